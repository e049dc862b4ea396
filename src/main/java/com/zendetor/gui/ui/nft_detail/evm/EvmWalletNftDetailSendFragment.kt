/*
 * Shows one NFT from an EVM chain and sends it to an address the user enters, by QR scan, from the
 * address book or as a name resolved through addressMap. initView wires the 3D viewer and starts
 * fetching the NFT through the activity-scoped view model. updateMediaView, which needs nftInfo
 * already set, then shows either a 3D scene or a flat image. Observers registered in setObserver
 * pass view model events to helper callbacks that hold this fragment. onSendClicked checks the
 * input and launches the fee coroutine; in ERC-4337 mode gas estimation is skipped, and the chosen
 * fee mode comes back through onScanResult into sendAATrans.
 */
package com.zendetor.gui.ui.nft_detail.evm

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Choreographer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.connect.common.IParticleConnectAdapter
import com.solvetra.adapter.EVMConnectAdapter
import com.google.android.filament.Fence
import com.google.android.filament.utils.AutomationEngine
import com.google.android.filament.utils.KTXLoader
import com.google.android.filament.utils.ModelViewer
import com.google.android.filament.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.iaa.FeeModeGasless
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.isSupportedDID
import com.zendetor.base.model.ChainType
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.AddClickListener
import com.zendetor.gui.AddressListAdapter
import com.zendetor.gui.AmountFormatUtils
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.ConnectAdapterFactory
import com.zendetor.gui.DidColorAdapter
import com.zendetor.gui.DoubleTapGestureListener
import com.zendetor.gui.EvmNftDetailPriceLoader
import com.zendetor.gui.EthUtils
import com.zendetor.gui.EvmSendTransactionCallback
import com.zendetor.gui.FetchNftTask
import com.zendetor.gui.FileDownloader
import com.zendetor.gui.FillAddressClickHandler
import com.zendetor.gui.GasFeeDisplayUpdater
import com.zendetor.gui.GasFeeViewModel
import com.zendetor.gui.EvmNftSendGasParamsCallback
import com.zendetor.gui.GasPollingCoroutine
import com.zendetor.gui.GasQuoteCallback
import com.zendetor.gui.ModelFileLoadedLambda
import com.zendetor.gui.ModelFrameCallback
import com.zendetor.gui.NetworkFee
import com.zendetor.gui.NftDetailSendBinding
import com.zendetor.gui.NftGasFeeClickAction
import com.zendetor.gui.NftGasFeeRefreshCallback
import com.zendetor.gui.NftImageLoadCoroutine
import com.zendetor.gui.RoundedOutlineProvider
import com.zendetor.gui.NftSelectedHandler
import com.zendetor.gui.NftSendAmountWatcher
import com.zendetor.gui.NftSendBalanceCheck
import com.zendetor.gui.NftSendConnectClickListener
import com.zendetor.gui.NftSendFeeCoroutine
import com.zendetor.gui.NftSendFinishCallback
import com.zendetor.gui.NumberFormatter
import com.zendetor.gui.OpenAddressBookClick
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.RecentAddress
import com.zendetor.gui.ScanQrLaunchClick
import com.zendetor.gui.SendAddressViewModel2
import com.zendetor.gui.SendButtonLabelObserver
import com.zendetor.gui.SendProgressUpdater
import com.zendetor.gui.TextFieldUtils
import com.zendetor.gui.WalletAddressUtils
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectQRFragment
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.viewmodel.EvmGasParams
import java.nio.ByteBuffer
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EvmWalletNftDetailSendFragment :
    BaseBindingFragment2<NftDetailSendBinding>(R.layout.pn_fragment_wallet_nft_detail_send_evm) {

    companion object {
        /**
         * Runs once, when the companion object is first initialized, so the Filament utility
         * natives are loaded before any ModelViewer or KTXLoader call in an instance.
         */
        init {
            Utils.init()
        }
    }

    /**
     * Assigned only in setObserver; using it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>

    /**
     * Both view models are activity-scoped, so they outlive this fragment's view and are shared
     * with other fragments of the same activity.
     */
    val nftDetailViewModel by activityViewModels<SendAddressViewModel2>()

    val sendViewModel by activityViewModels<GasFeeViewModel>()

    /**
     * Screen width in pixels, read on first use; adjustNftSize subtracts the frame margins from it
     * to get the square media size.
     */
    val imageSize by lazy {
        ScreenUtils.getAppScreenWidth()
    }

    lateinit var nftDetailParams: NftDetailParams

    /**
     * Insertion-ordered map from a typed name to its address. requestGasEstimate and onSendClicked
     * look an entry up whenever the field text contains a decimal point.
     */
    val addressMap = LinkedHashMap<String, String>()

    val addressBookAdapter = DidColorAdapter()
    val recentAddressAdapter = AddressListAdapter()

    val gestureListener = DoubleTapGestureListener()

    /**
     * Filled in initView and updateMediaView with the viewer's view, light, scene, renderer and
     * indirect light, so the automation engine drives the same scene the ModelViewer draws.
     */
    val viewerContent = AutomationEngine.ViewerContent()
    val automationEngine = AutomationEngine()

    lateinit var modelViewer: ModelViewer

    var loadingAnimator: ValueAnimator? = null

    var gasJob: Job? = null

    /**
     * none means no mode has been chosen yet; onSendClicked and the fee label fall back to
     * standard in that case, and updateFeeDisplay switches to evmGasResult.
     */
    var gasFeeMode: GasFeeMode = GasFeeMode.none

    var evmGasParams: EvmGasParams? = null

    /**
     * Both are overwritten by each updateFeeDisplay call with the per-gas values of the estimate
     * it used.
     */
    var maxPriorityFee: Double = 0.0
    var maxFee: Double = 0.0

    var exchangeRate: Double = 0.0

    /**
     * Multiplier in the fallback fee formula of updateFeeDisplay; while it is 0, onSendClicked
     * refuses to send outside ERC-4337 mode.
     */
    var tokenAmount = 0

    /**
     * Set by updateConnectButton: it is the adapter's answer when the adapter supports EVM,
     * otherwise true.
     */
    var connected = false

    var nftInfo: NftInfo? = null

    lateinit var doubleTapDetector: GestureDetector
    val frameCallback = ModelFrameCallback(this)
    var choreographer: Choreographer? = null
    /**
     * Read by requestGasEstimate to skip gas polling when the chosen fee mode holds a known gas
     * limit.
     */
    var frameFence: Fence? = null

    lateinit var receiver: String
    var recentAddress: RecentAddress? = null

    var sendJob: Job? = null
    var walletConnectQrFragment: WalletConnectQRFragment? = null

    /**
     * Must be set before sendAATrans runs, because that method dereferences it with !!.
     */
    var encodedTransaction: String? = null

    var feeQuotes: FeeQuotesResult? = null
    lateinit var evmGasResult: EvmGasResult

    /**
     * Delegates.notNull throws IllegalStateException if this is read before initView assigns it,
     * so listeners reading it must not fire earlier.
     */
    var isChainEnableAndSupportedERC4337 by Delegates.notNull<Boolean>()

    override fun initView() {
        // Read once per view creation; a later change of the network flag does not reach this
        // screen until initView runs again.
        isChainEnableAndSupportedERC4337 = ParticleNetwork.isAAModeEnable
        LogUtils.d("initView")
        nftDetailParams = nftDetailViewModel.nftDetailParams
        val detailViewModel = nftDetailViewModel
        // The coroutine bodies launched in this class are compiled suspend lambda classes.
        detailViewModel.viewModelScope.launch {
            // tokenId is force-unwrapped, so the incoming NftDetailParams must carry a token id.
            // The task runs in the view model scope and survives view recreation.
            FetchNftTask(nftDetailParams.mint, nftDetailParams.tokenId!!, detailViewModel).run()
        }

        // The ModelViewer attaches to the surface view; the fields copied below let the automation
        // engine reach the same engine objects.
        modelViewer = ModelViewer(binding.svGltf)
        viewerContent.view = modelViewer.view
        viewerContent.sunlight = modelViewer.light
        viewerContent.lightManager = modelViewer.engine.lightManager
        viewerContent.scene = modelViewer.scene
        viewerContent.renderer = modelViewer.renderer

        choreographer = Choreographer.getInstance()

        // The application context is passed so the detector holds no reference to the activity.
        doubleTapDetector = GestureDetector(requireContext().applicationContext, gestureListener)
        binding.svGltf.setOnTouchListener { v, event -> onModelTouch(v, event) }
        // A non-empty preset receiver fills the address field and marks the view model, so later
        // code can tell that the address was supplied by the caller.
        nftDetailParams.receiverAddress?.let {
            if (it.isNotEmpty()) {
                nftDetailViewModel.receiverPreset = true
                binding.etAddress.setText(nftDetailParams.receiverAddress)
            }
        }
        // Builds a hint such as the chain's full name followed by the localized word for address,
        // with the DID suffix added only on chains that support DID.
        binding.etAddress.hint =
            (ParticleNetwork.getChainInfo().fullname + " " + ParticleNetwork.context.getString(
                R.string.pn_address
            ) +
                    if (ParticleNetwork.getChainInfo().isSupportedDID) " ${
                        getString(R.string.pn_or_did)
                    }"
                    else
                        "")

        updateConnectButton()

        // Picks the loader animation that matches the current theme.
        if (ParticleNetwork.isDarkMode()) {
            binding.loadingIndicator.setAnimation(com.zendetor.base.R.raw.circle_dark)
        } else {
            binding.loadingIndicator.setAnimation(com.zendetor.base.R.raw.circle_light)
        }
    }

    /**
     * Returns true so the surface consumes every event. Each event goes to the ModelViewer for
     * orbit and zoom gestures and also to the double-tap detector.
     */
    fun onModelTouch(view: View, event: MotionEvent): Boolean {
        modelViewer.onTouchEvent(event)
        doubleTapDetector.onTouchEvent(event)
        return true
    }

    /**
     * Makes the view a square whose side is the screen width minus the frame's start margin on
     * both sides. Example: width 1080 px and marginStart 40 px give a side of 1080 − 40 × 2 = 1000
     * px. A frame without margin params gives the full width.
     */
    fun adjustNftSize(view: View) {
        val layoutParams = view.layoutParams
        val params = binding.flNFT.layoutParams
        val viewWidth =
            imageSize - when (params) {
                is ViewGroup.MarginLayoutParams -> params.marginStart
                else -> 0
            } * 2
        layoutParams.width = viewWidth
        layoutParams.height = viewWidth
    }

    /**
     * Throws if nftInfo has not been loaded yet, so callers must run it only after the NFT data
     * has arrived.
     */
    fun updateMediaView() {
        val nftInfo = nftInfo ?: throw RuntimeException("No information on NFTs")
        if (nftInfo.is3d) {
            binding.svGltf.visibility = View.VISIBLE
            binding.ivContentBackground.visibility = View.VISIBLE
            adjustNftSize(binding.svGltf)
            adjustNftSize(binding.mcvNFT)
            binding.svGltf.outlineProvider = RoundedOutlineProvider(ConvertUtils.dp2px(25f))
            binding.svGltf.clipToOutline = true
            val engine = modelViewer.engine
            val scene = modelViewer.scene
            // Image-based lighting and a skybox are built from bundled KTX assets; loadAssetBuffer
            // returns an empty buffer if an asset cannot be read.
            val kTXLoader = KTXLoader.createIndirectLight(
                engine,
                loadAssetBuffer("envs/default_env/default_env_ibl.ktx")
            )
            scene.indirectLight = kTXLoader
            // Sets the strength of the image-based lighting for the model scene.
            scene.indirectLight!!.intensity = 30_000f
            viewerContent.indirectLight = modelViewer.scene.indirectLight
            scene.skybox = KTXLoader.createSkybox(
                engine,
                loadAssetBuffer("envs/default_env/default_env_skybox.ktx")
            )
            // Only 3D NFTs with an animation URL start a download. It runs in the view model
            // scope, so leaving the fragment does not stop it.
            nftInfo.animationUrl?.let {
                val detailViewModel = nftDetailViewModel
                detailViewModel.viewModelScope.launch(
                    block = FileDownloader(it, detailViewModel)
                )
            }
        } else {
            // Flat NFTs hide the 3D surface and its background and size only the card.
            binding.svGltf.visibility = View.GONE
            binding.ivNFT.visibility = View.VISIBLE
            binding.ivContentBackground.visibility = View.GONE
            adjustNftSize(binding.mcvNFT)
        }

        binding.viewModel = nftDetailViewModel
        binding.nftInfo = this.nftInfo
        // Suspicious NFTs are shown as a fixed placeholder only when the wallet setting hides
        // them; otherwise the real image loads in the fragment's lifecycle scope.
        if (ParticleWalletSetting.isHideSuspiciousNFT && nftInfo.isScamNFT) {
            binding.ivNFT.load(R.drawable.pn_ic_nft_scam_nft) {
                transformations(
                    RoundedCornersTransformation(ConvertUtils.dp2px(25f).toFloat())
                )
            }
        } else {
            lifecycleScope.launch(block = NftImageLoadCoroutine(this@EvmWalletNftDetailSendFragment, nftInfo))
        }
    }

    /**
     * Returns the whole asset as a heap buffer. Paths starting with models/data, and any read or
     * open failure, give an empty buffer instead of throwing.
     */
    fun loadAssetBuffer(assetPath: String): ByteBuffer {
        try {
            if (assetPath.startsWith("models/data")) {
                return ByteBuffer.wrap(ByteArray(0))
            }
            requireContext().assets.open(assetPath).use { likeDefaultEnv ->
                val bytes = ByteArray(likeDefaultEnv.available())
                likeDefaultEnv.read(bytes)
                return ByteBuffer.wrap(bytes)
            }
        } catch (e: Exception) {
            return ByteBuffer.wrap(ByteArray(0))
        }
    }

    /**
     * Wires the click, text, focus and scroll handlers. Most clicks go through
     * setSafeOnClickListener to helper classes that call back into this fragment.
     */
    override fun setListeners() {
        binding.ivScan.setSafeOnClickListener(ScanQrLaunchClick(this))

        binding.headerBack.setOnClickListener {
            onBackClicked(it)
        }

        binding.mcvSend.setSafeOnClickListener(NftSendConnectClickListener(this))

        binding.clGasFee.setSafeOnClickListener(NftGasFeeClickAction(this))

        binding.ivAddressBook.setSafeOnClickListener(OpenAddressBookClick(this))

        binding.tvRecent.setSafeOnClickListener(FillAddressClickHandler(this))

        binding.tvClickToAdd.setSafeOnClickListener(AddClickListener(this))

        // The address field uses the same watcher class as the amount field, which setObserver
        // attaches.
        binding.etAddress.addTextChangedListener(NftSendAmountWatcher(this))

        binding.appbar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                onAppBarOffsetChanged(appBarLayout, verticalOffset)
            }
        )

        binding.etAddress.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                onAddressCardFocusChange(view, hasFocus)
            }

        binding.etAmount.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                onAmountFocusChange(view, hasFocus)
            }

        binding.maxButton.setOnClickListener {
            onMaxAmountClicked(it)
        }

        // Tapping an address book or recent entry copies that row's text to the clipboard; it does
        // not fill the address field.
        addressBookAdapter.setOnItemClickListener { adapter, view, position ->
            onAddressBookCopied(adapter, view, position)
        }

        recentAddressAdapter.setOnItemClickListener { adapter, view, position ->
            onRecentAddressCopied(adapter, view, position)
        }
    }

    /**
     * Registers observers tied to the fragment's own lifecycle, not the view lifecycle, plus the
     * activity result launcher.
     */
    override fun setObserver() {
        binding.etAmount.addTextChangedListener(NftSendAmountWatcher(this))

        sendViewModel.feeLiveData.observe(this, Observer(GasQuoteCallback(this)))
        nftDetailViewModel.confirmEvent.observe(this, Observer(NftSelectedHandler(this)))
        nftDetailViewModel.addressEvent.observe(this, Observer(ModelFileLoadedLambda(this)))
        nftDetailViewModel.loadingEvent.observe(this, Observer(SendButtonLabelObserver(this)))

        // Results from the QR scanner, the address book and the ERC-4337 fee picker all arrive
        // here and are told apart by result code in onScanResult.
        launcherResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onScanResult(it)
        }

        nftDetailViewModel.sendEvent.observe(this, Observer(SendProgressUpdater(this)))
        nftDetailViewModel.hideLoadingEvent.observe(this, Observer(NftSendFinishCallback(this)))
        // estimateLiveData has two observers, so every estimate reaches both the gas-params
        // callback and the fee display updater.
        sendViewModel.estimateLiveData.observe(this, Observer(EvmNftSendGasParamsCallback(this)))
        sendViewModel.errorLiveData.observe(this, Observer(NftGasFeeRefreshCallback(this)))
        sendViewModel.estimateLiveData.observe(this, Observer(GasFeeDisplayUpdater(this)))
    }

    /**
     * Does nothing in ERC-4337 mode. Otherwise it resolves a name through addressMap, cancels any
     * running estimate and starts one polling job for this NFT. It needs a non-empty receiver,
     * token id and mint.
     */
    fun requestGasEstimate() {
        if (isChainEnableAndSupportedERC4337) return
        val toAddress = TextFieldUtils.getTextOrDefault(binding.etAddress, "").let {
            if (AmountFormatUtils.hasDecimalPoint(it)) {
                // A name containing a decimal point must already be in addressMap, or the !!
                // throws.
                addressMap[it]!!
            } else {
                it
            }
        }
        nftInfo?.let { nft ->
            val viewModel = sendViewModel
            // A null semi-fungible flag counts as a plain NFT.
            val isSemiFungible = nft.isSemiFungible ?: false
            val mintAddress = nft.mint
            val tokenId = nft.tokenId
            if (!TextUtils.isEmpty(toAddress) && !TextUtils.isEmpty(tokenId) && !TextUtils.isEmpty(
                    mintAddress
                )
            ) {
                // Cancelling first keeps only one polling job alive at a time in the shared view
                // model.
                viewModel.estimateJob?.cancel()
                viewModel.estimateJob = viewModel.viewModelScope.launch {
                    GasPollingCoroutine(viewModel, isSemiFungible, mintAddress, toAddress, tokenId).poll()
                }
            }
        }
    }

    /**
     * Fades the gas fee block from 5% to full opacity over 2.5 s to show that a fee is loading. It
     * is skipped in ERC-4337 mode; onDetach cancels it.
     */
    fun startLoadingAnimation() {
        if (isChainEnableAndSupportedERC4337) return
        try {
            loadingAnimator = ValueAnimator.ofFloat(0.05f, 1f).apply {
                addUpdateListener {
                    binding.clGasFee.alpha = it.animatedValue as Float
                }
                interpolator = AccelerateDecelerateInterpolator()
                duration = 2500
                start()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Undoes the disabled state that onSendClicked sets and cancels the pending send job. Errors,
     * for example when the view is already gone, are only printed.
     */
    fun resetSendButton() {
        try {
            sendJob?.cancel()
            binding.mcvSend.alpha = 1f
            binding.mcvSend.isClickable = true
            binding.loadingIndicator.visibility = View.INVISIBLE
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Sends encodedTransaction from the EOA address with the fee mode chosen in the picker. A
     * failure thrown at once re-enables the button and shows an error toast; results arrive
     * through EvmSendTransactionCallback.
     */
    fun sendAATrans(feeMode: FeeMode) {
        val adapter = ConnectAdapterFactory.getConnectAdapter(ParticleWallet, WalletUtils)
        // An adapter of neither type resets the button, but a non-null adapter is still called
        // below.
        if (adapter !is IParticleConnectAdapter && adapter !is EVMConnectAdapter) {
            resetSendButton()
        }
        // Sets the connect layer to the current chain before signing.
        ParticleConnect.setChain(ParticleNetwork.getChainInfo())
        if (adapter != null) {
            try {
                adapter.signAndSendTransaction(
                    ParticleWallet.eoaPublicAddress,
                    encodedTransaction!!,
                    feeMode,
                    EvmSendTransactionCallback(this)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                resetSendButton()
                ToastyUtil.showErrorLong(getString(R.string.pn_send_failed))
            }
        }
    }

    /**
     * When the current adapter supports EVM, the button shows connect or send according to whether
     * the wallet address is connected. Any other case, including no adapter, counts as connected
     * and shows send.
     */
    fun updateConnectButton() {
        ConnectAdapterFactory.getConnectAdapter(ParticleWallet, WalletUtils)?.apply {
            if (supportChains?.contains(ChainType.EVM) == true) {
                val walletInfo = ParticleWallet.wallet!!
                val isConnected = connected(WalletAddressUtils.getAddressForWallet(walletInfo))
                if (isConnected.not()) {
                    binding.btnConnect.text = getString(R.string.pn_connect)
                } else {
                    binding.btnConnect.text = getString(R.string.pn_send)
                }
                this@EvmWalletNftDetailSendFragment.connected = isConnected
                // Returns early so the fallback below does not overwrite the state just set.
                return
            }
        }
        connected = true
        binding.btnConnect.text = getString(R.string.pn_send)
    }

    /**
     * The frame callback is removed both here and in onPause, so the choreographer never holds it
     * after the fragment is paused or destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        choreographer?.removeFrameCallback(frameCallback)
    }

    /**
     * A send still running when the view goes away is cancelled, since its completion would touch
     * the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        sendJob?.cancel()
    }

    override fun onDetach() {
        super.onDetach()
        loadingAnimator?.cancel()
    }

    override fun onPause() {
        super.onPause()
        choreographer?.removeFrameCallback(frameCallback)
    }

    /**
     * Restarts per-frame rendering and hides the add-address prompt. The price loader runs only
     * while the address field is empty or blank.
     */
    override fun onResume() {
        super.onResume()
        choreographer?.postFrameCallback(frameCallback)
        binding.tvClickToAdd.visibility = View.INVISIBLE
        if (TextUtils.isEmpty(binding.etAddress.text.toString().trim())) {
            lifecycleScope.launch { EvmNftDetailPriceLoader(this@EvmWalletNftDetailSendFragment)() }
        }
    }

    fun onScanResult(result: ActivityResult) {
        // RESULT_OK carries the scanned QR text, ADDRESS_BOOK_ITEM_RESULT_OK an address book entry.
        if (result.resultCode == Activity.RESULT_OK) {
            val generatedAddressResult = result.data?.getStringExtra("QR_SCAN_RESULT")
            binding.etAddress.setText(generatedAddressResult)
            binding.etAddress.setSelection(binding.etAddress.text!!.length)
            binding.etAddress.error = null
        } else if (result.resultCode == Constants.ADDRESS_BOOK_ITEM_RESULT_OK) {
            val generatedAddressResult = result.data?.getStringExtra("ADDRESS_BOOK_ITEM_RESULT") ?: ""
            binding.etAddress.setText(generatedAddressResult)
            binding.etAddress.setSelection(generatedAddressResult.length)
            binding.etAddress.error = null
        } else if (result.resultCode == Constants.ChoiceERC4337FeeQuotesNO) {
            resetSendButton()
        } else if (result.resultCode == Constants.ChoiceERC4337TokenPaid) {
            // send Diff AA Trans
            val feeQuote = result.data?.getParcelableExtra<FeeQuote>("ChoiceERC4337FeeQuoteInfo")!!
            sendAATrans(
                FeeModeToken(
                    feeQuote, this.feeQuotes?.tokenPaymaster?.tokenPaymasterAddress!!,
                )
            )
        } else if (result.resultCode == Constants.ChoiceERC4337Gasless) {
            sendAATrans(FeeModeGasless(this.feeQuotes?.verifyingPaymasterGasless))
        } else if (result.resultCode == Constants.ChoiceERC4337NativePaid) {
            sendAATrans(
                FeeModeNative(this.feeQuotes?.verifyingPaymasterNative)
            )
        }
    }

    /**
     * Shows the accent-colored border while the amount field has focus and hides it otherwise.
     */
    fun onAmountFocusChange(
        v: View,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            binding.cardAmount.strokeColor =
                PnThemeUtils.getThemeColor(
                    requireContext(),
                    network.particle.theme.R.attr.pnAccent
                )
        } else {
            binding.cardAmount.strokeColor =
                Color.TRANSPARENT
        }
    }

    /**
     * Fees are in gwei per gas, so dividing by 10^9 gives native units. The normal fee is (base +
     * priority) × units and the max fee is (base + maxFee) × units. Base fee counts only on
     * EIP-1559 chains. Example: base 30, priority 2, max 50, 21000 units give 0.000672 and
     * 0.00168.
     */
    fun updateFeeDisplay() {
        val gasFee: NetworkFee
        val currentNetwork = ParticleNetwork
        // A chosen mode takes its gas limit from evmGasParams; with no mode set, the medium tier
        // of evmGasResult is used with tokenAmount as the multiplier.
        if (gasFeeMode != GasFeeMode.none) {
            // In this branch evmGasParams, its gas info and the base fee must all be set, or the
            // !! throws.
            val gasParams = evmGasParams!!
            val gasInfo = gasParams.evmGasInfo!!
            val gasLimitValue = gasParams.gasLimit
            maxPriorityFee = gasInfo.maxPriorityFeePerGas.toDouble()
            maxFee = gasInfo.maxFeePerGas.toDouble()
            val rate = exchangeRate
            val baseFeeValue = gasInfo.baseFee!!.toDouble()
            val priorityFeeValue = maxPriorityFee
            val maxFeeValue = maxFee
            val effectiveBaseFee = if (currentNetwork.getChainInfo().isEIP1559Supported) {
                baseFeeValue
            } else {
                0.0
            }
            val total = gasLimitValue.toDouble()
            val decimals = 9.0
            // Each fiat string multiplies the native amount by exchangeRate and formats it to 3
            // decimals with a ≈ and the fiat symbol in front.
            val fee1 = (priorityFeeValue + effectiveBaseFee) * total / Math.pow(10.0, decimals)
            gasFee = NetworkFee(
                fee1,
                NumberFormatter.formatDouble(
                    fee1 * rate,
                    "≈" + ParticleNetwork.getFiatCoin().symbol,
                    "",
                    3
                ),
                ((effectiveBaseFee + maxFeeValue) * total / Math.pow(10.0, decimals)),
                NumberFormatter.formatDouble(
                    rate * ((effectiveBaseFee + maxFeeValue) * total / Math.pow(10.0, decimals)),
                    "≈" + ParticleNetwork.getFiatCoin().symbol,
                    "",
                    3
                )
            )
        } else {
            // evmGasResult is lateinit, so reaching this branch before a quote arrives throws
            // UninitializedPropertyAccessException.
            val gasQuotes = evmGasResult
            maxPriorityFee = gasQuotes.medium.maxPriorityFeePerGas.toDouble()
            maxFee = gasQuotes.medium.maxFeePerGas.toDouble()
            val tokenValue = tokenAmount.toDouble()
            val rate = exchangeRate
            val baseFeeValue = gasQuotes.baseFee.toDouble()
            val priorityFeeValue = gasQuotes.medium.maxPriorityFeePerGas.toDouble()
            val maxFeeValue = gasQuotes.medium.maxFeePerGas.toDouble()
            val effectiveBaseFee = if (currentNetwork.getChainInfo().isEIP1559Supported) {
                baseFeeValue
            } else {
                0.0
            }
            val decimals = 9.0
            val fee2 = ((effectiveBaseFee + priorityFeeValue) * tokenValue / Math.pow(10.0, decimals))
            gasFee = NetworkFee(
                fee2,
                NumberFormatter.formatDouble(
                    fee2 * rate,
                    "≈" + ParticleNetwork.getFiatCoin().symbol,
                    "",
                    3
                ),
                ((effectiveBaseFee + maxFeeValue) * tokenValue) / Math.pow(10.0, decimals),
                NumberFormatter.formatDouble(
                    rate * ((effectiveBaseFee + maxFeeValue) * tokenValue / Math.pow(10.0, decimals)),
                    "≈" + ParticleNetwork.getFiatCoin().symbol,
                    "",
                    3
                )
            )
        }
        // Native amounts are shown to 6 decimals, followed by the chain's native currency symbol.
        binding.tvNetworkFee.text = NumberFormatter.formatDouble(
            gasFee.normalFee,
            "",
            " ${currentNetwork.getChainInfo().nativeCurrency.symbol}",
            6
        )
        binding.tvNetworkFeeUSD.text = gasFee.normalFeeUSD
        binding.tvMaxFee.text = NumberFormatter.formatDouble(
            gasFee.maxFee,
            "Max Fee: ",
            " ${currentNetwork.getChainInfo().nativeCurrency.symbol}",
            6
        )
        binding.tvMaxFeeUSD.text = gasFee.maxFeeUSD
        binding.tvFastestFeeMode.text =
            (if (gasFeeMode != GasFeeMode.none) gasFeeMode else GasFeeMode.standard).toString()

        // The balance check runs after every fee refresh with the fee just computed.
        lifecycleScope.launch { NftSendBalanceCheck(gasFee, this@EvmWalletNftDetailSendFragment).check() }
    }

    /**
     * Checks run in this order and each failure stops the send: amount for semi-fungible NFTs, a
     * set network fee outside ERC-4337 mode, a non-empty receiver, a known name, a valid address,
     * and not the wallet's own address. On success the button is disabled and the fee coroutine
     * starts.
     */
    fun onSendClicked() {
        nftInfo?.let {
            if (it.isSemiFungible == true) {
                // Only semi-fungible NFTs need a positive amount; a plain NFT is sent without
                // reading the amount field.
                if (binding.etAmount.text.toString().isEmpty() || (binding.etAmount.text.toString().toInt() <= 0)) {
                    binding.etAmount.error = getString(R.string.pn_amount_is_empty)
                    return
                }
            }
        }
        if (isChainEnableAndSupportedERC4337.not()) {
            if (tokenAmount == 0) {
                ToastyUtil.showError(R.string.pn_network_fee_must_set)
                return
            }
        }
        receiver = binding.etAddress.text.toString().trim()
        if (receiver.isEmpty()) {
            binding.etAddress.requestFocus()
            binding.etAddress.error = getString(R.string.pn_address_is_empty)
            return
        }

        // A receiver containing a decimal point is treated as a name and replaced by its mapped
        // address before the address check.
        if (AmountFormatUtils.hasDecimalPoint(receiver)) {
            if (addressMap.containsKey(receiver).not()) {
                binding.etAddress.error = getString(R.string.pn_address_incorrect)
                return
            }
            receiver = addressMap.get(receiver)!!
        }
        if (EthUtils.isAddress(receiver).not()) {
            binding.etAddress.requestFocus()
            binding.etAddress.error = getString(R.string.pn_address_incorrect)
            return
        }
        if (receiver == ParticleWallet.walletAddress) {
            binding.etAddress.requestFocus()
            binding.etAddress.error = getString(R.string.pn_trade_failed)
            return
        }
        // Dims and locks the button and shows the loader until resetSendButton is called.
        binding.mcvSend.alpha = 0.4f
        binding.mcvSend.isClickable = false
        binding.loadingIndicator.visibility = View.VISIBLE
        val gasFeeMode = gasFeeMode.let {
            if (it == GasFeeMode.none) {
                GasFeeMode.standard
            } else {
                it
            }
        }
        // The job is stored so resetSendButton and onDestroyView can cancel it.
        sendJob = lifecycleScope.launch { NftSendFeeCoroutine(this@EvmWalletNftDetailSendFragment, gasFeeMode)() }
    }

    fun onBackClicked(v: View) {
        requireActivity().finish()
    }

    /**
     * verticalOffset is 0 when expanded and grows negative while collapsing. Scale is 1 − offset /
     * (100 dp in px) / 4, so after 100 dp of scroll the media is at 0.75. Moving it down by half
     * the offset makes it trail the scroll.
     */
    fun onAppBarOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        val offset = (0 - verticalOffset).toFloat()
        try {
            val ratio = offset / ConvertUtils.dp2px(100f)
            val scale = 1 - ratio / 4f
            binding.flNFT.scaleX = scale
            binding.flNFT.scaleY = scale

            binding.flNFT.translationY =
                -verticalOffset / 2f
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reset on every offset change so the app bar stays see-through while it scrolls.
        binding.appbar.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Fills the amount field with the NFT's whole token balance and puts the cursor at the end;
     * does nothing when the balance is unknown.
     */
    fun onMaxAmountClicked(v: View) {
        val amount = nftInfo?.tokenBalance
        if (amount != null) {
            binding.etAmount.setText(amount.toString())
            binding.etAmount.setSelection(binding.etAmount.text.toString().length)
        }
    }

    /**
     * Shows the accent-colored border around the address card while the address field has focus.
     */
    fun onAddressCardFocusChange(
        v: View,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            binding.cardTo.strokeColor =
                PnThemeUtils.getThemeColor(
                    requireContext(),
                    network.particle.theme.R.attr.pnAccent
                )
        } else {
            binding.cardTo.strokeColor =
                Color.TRANSPARENT
        }
    }

    fun onAddressBookCopied(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The row text is read from the adapter's own data at the tapped position.
        ClipboardUtils.copyText(addressBookAdapter.data[position])
        ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
    }

    fun onRecentAddressCopied(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The row text is read from the adapter's own data at the tapped position.
        ClipboardUtils.copyText(recentAddressAdapter.data[position])
        ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
    }
}
