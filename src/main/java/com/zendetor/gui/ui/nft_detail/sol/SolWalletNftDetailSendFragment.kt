/*
 * Shows one Solana NFT and sends it to an address the user types, scans or picks from an address
 * book or recent list. initView builds a Filament ModelViewer over the 3D surface and starts
 * loading the NFT info through the shared view model. bindNftContent, which needs nftInfo set,
 * then sizes the preview and either sets up lighting and starts a model download for 3D NFTs or
 * loads a flat image with Coil. A frame callback is posted on the Choreographer while the fragment
 * is resumed and removed on pause and destroy. The send button checks the address, locks itself
 * and runs sendNftCoroutine, while view-model events observed in setObserver report progress and
 * resetSendButton unlocks it.
 */
package com.zendetor.gui.ui.nft_detail.sol

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Choreographer
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.filament.Fence
import com.google.android.filament.IndirectLight
import com.google.android.filament.utils.AutomationEngine
import com.google.android.filament.utils.KTXLoader
import com.google.android.filament.utils.ModelViewer
import com.google.android.filament.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.SolNftSendEventObserver
import com.zendetor.gui.AddNftClickAction
import com.zendetor.gui.SolNftSendDoubleTapGestureListener
import com.zendetor.gui.FileDownloader
import com.zendetor.gui.LoadNftInfoCoroutine
import com.zendetor.gui.ModelLoadCallback
import com.zendetor.gui.ModelViewerFrameCallback
import com.zendetor.gui.NftSendProgressListener
import com.zendetor.gui.NftSendScanClick
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.RecentAddress
import com.zendetor.gui.RecentClickAction
import com.zendetor.gui.ReceiverAddressObserver
import com.zendetor.gui.RoundedOutlineProvider
import com.zendetor.gui.SendAddressBookClick
import com.zendetor.gui.SendAddressViewModel2
import com.zendetor.gui.SendFinishCallback
import com.zendetor.gui.sendNftCoroutine
import com.zendetor.gui.SetSendButtonTextLambda
import com.zendetor.gui.SolAddressTextWatcher
import com.zendetor.gui.SolNftSendBinding
import com.zendetor.gui.updateRecentAddress
import com.zendetor.gui.ScreenWidthProvider
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import java.nio.ByteBuffer
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SolWalletNftDetailSendFragment : BaseBindingFragment2<SolNftSendBinding>(R.layout.pn_fragment_wallet_nft_detail_send_sol) {
    lateinit var activityLauncher: ActivityResultLauncher<Intent>
    lateinit var modelViewer: ModelViewer
    /**
     * Scoped to the host activity, so this fragment shares one view model instance with anything
     * else in that activity that asks for it.
     */
    internal val viewModel: SendAddressViewModel2 by activityViewModels()

    /**
     * The initializer runs on the first read of value in fitNftViewSize, and the result is cached
     * for every later call.
     */
    private val sizeLazy = lazy(ScreenWidthProvider)

    var loadJob: Job? = null

    private val gestureListener = SolNftSendDoubleTapGestureListener()
    lateinit var doubleTapDetector: GestureDetector
    private val viewerContent = AutomationEngine.ViewerContent()

    internal val automationEngine = AutomationEngine()

    internal var choreographer: Choreographer? = null

    /**
     * A single instance is kept so that removeFrameCallback in onPause and onDestroy removes the
     * very callback that onResume posted.
     */
    private val frameCallback = ModelViewerFrameCallback(this)
    internal var fence: Fence? = null
    lateinit var nftDetailParams: NftDetailParams
    /**
     * Must be non-null before bindNftContent runs, which throws otherwise.
     */
    internal var nftInfo: NftInfo? = null
    var recentAddress: RecentAddress? = null


    /**
     * Assigned only in the send click handler, so reading it before the first send attempt throws.
     */
    lateinit var receiver: String

    /**
     * Held so onDestroyView can cancel a send still in flight.
     */
    private var sendJob: Job? = null

    override fun initView() {
        LogUtils.d("initView")
        nftDetailParams = viewModel.nftDetailParams
        val mint = nftDetailParams.mint
        // Runs in the view model's scope, not the fragment's, so the load continues across view
        // recreation.
        viewModel.viewModelScope.launch(block = LoadNftInfoCoroutine(mint, viewModel))

        modelViewer = ModelViewer(binding.svGltf)


        // Initialize ViewerContent
        viewerContent.view = modelViewer.view
        // These point at the same light, engine light manager, scene and renderer that modelViewer
        // draws with, so changes made through viewerContent act on the live scene.
        viewerContent.sunlight = modelViewer.light
        viewerContent.lightManager = modelViewer.engine.lightManager
        viewerContent.scene = modelViewer.scene
        viewerContent.renderer = modelViewer.renderer

        // Stays null until initView runs, which is why the lifecycle methods call it with ?.
        choreographer = Choreographer.getInstance()

        // 手势识别
        doubleTapDetector = GestureDetector(requireContext().applicationContext, gestureListener)
        // Stops parent views from intercepting the gesture. Each event goes to both the model
        // viewer and the double-tap detector, and returning true consumes it.
        binding.svGltf.setOnTouchListener { _, event ->
            binding.svGltf.parent.requestDisallowInterceptTouchEvent(true)
            modelViewer.onTouchEvent(event)
            doubleTapDetector.onTouchEvent(event)
            true
        }

        // The loading flag is set before the preset address is filled in, so whatever reacts to
        // the text change finds loading already on.
        if (!nftDetailParams.receiverAddress.isNullOrEmpty()) {
            viewModel.setLoading(true)
            binding.etAddress.setText(nftDetailParams.receiverAddress)
        }
        // Picks the spinner animation resource that matches the current theme.
        if (ParticleNetwork.isDarkMode()) {
            binding.loadingAnimation.setAnimation(com.zendetor.base.R.raw.circle_dark)
        } else {
            binding.loadingAnimation.setAnimation(com.zendetor.base.R.raw.circle_light)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        choreographer?.removeFrameCallback(frameCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the send job is cancelled here. The info load and the model download live in
        // viewModelScope and are not cancelled.
        sendJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        choreographer?.removeFrameCallback(frameCallback)
    }

    override fun onResume() {
        super.onResume()
        // Rendering callbacks run only between onResume and onPause.
        choreographer?.postFrameCallback(frameCallback)
        binding.tvClickToAdd.visibility = View.INVISIBLE
        // Recent addresses are refreshed only when the field holds nothing but whitespace, so an
        // address already entered is not overwritten.
        if (TextUtils.isEmpty(binding.etAddress.text.toString().trim())) {
            lifecycleScope.launch { updateRecentAddress(this@SolWalletNftDetailSendFragment) }
        }
    }

    override fun setListeners() {
        binding.ivScan.setSafeOnClickListener(NftSendScanClick(this))

        binding.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        binding.etAddress.addTextChangedListener(SolAddressTextWatcher(this))
        binding.btnSend.setOnClickListener {
            // Three checks run in order and stop at the first failure: empty input, wrong format,
            // then the user's own wallet address. Each one refocuses the field and shows its own
            // error.
            receiver = binding.etAddress.text.toString().trim()
            if (receiver.length == 0) {
                binding.etAddress.requestFocus()
                ToastyUtil.showError(getString(R.string.pn_address_is_empty))
                return@setOnClickListener
            }
            if (!Pattern.matches("^[1-9A-HJ-NP-Za-km-z]{32,44}$", receiver)) {
                binding.etAddress.requestFocus()
                ToastyUtil.showError(getString(R.string.pn_address_incorrect))
                return@setOnClickListener
            }
            if (receiver == ParticleWallet.getWalletAddress()) {
                binding.etAddress.requestFocus()
                ToastyUtil.showError(getString(R.string.pn_trade_failed))
                return@setOnClickListener
            }
            // Dims the button and stops its clicks until resetSendButton undoes all three changes.
            binding.btnSend.alpha = 0.4f
            binding.btnSend.isClickable = false
            binding.loadingAnimation.visibility = View.VISIBLE
            sendJob = lifecycleScope.launch { sendNftCoroutine() }
        }
        binding.ivAddressBook.setSafeOnClickListener(SendAddressBookClick(this))
        binding.tvRecent.setSafeOnClickListener(RecentClickAction(this))

        binding.tvClickToAdd.setSafeOnClickListener(AddNftClickAction(this))
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val distanceToTop = (0 - verticalOffset).toFloat()
            try {
                var ratio = distanceToTop / ConvertUtils.dp2px(100f)
                binding.flNFT.scaleX = 1 - (ratio / 4)
                binding.flNFT.scaleY = 1 - (ratio / 4)
                binding.flNFT.translationY = -verticalOffset / 2f
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Reapplied on every offset change so the bar stays transparent while it scrolls.
            binding.appBarLayout.setBackgroundColor(Color.TRANSPARENT)
        })
    }

    override fun setObserver() {
        // Each LiveData is observed with this fragment as the lifecycle owner, and each handler is
        // wrapped in SolNftSendEventObserver.
        viewModel.confirmEvent.observe(this, SolNftSendEventObserver(ReceiverAddressObserver(this)))
        viewModel.addressEvent.observe(this, SolNftSendEventObserver(ModelLoadCallback(this)))
        viewModel.sendEvent.observe(this, SolNftSendEventObserver(NftSendProgressListener(this)))

        // A single launcher serves two kinds of result, told apart by result code. Any other code,
        // including cancel, leaves the field untouched.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { activityResult ->
            val resultCode = activityResult.resultCode
            if (resultCode == Activity.RESULT_OK) {
                val data = activityResult.data
                // handle the result
                val scanResult = data?.getStringExtra("QR_SCAN_RESULT")
                binding.etAddress.setText(scanResult)
                // The cursor moves to the end of the scanned text. A null scan result sets empty
                // text, so the length is 0.
                binding.etAddress.setSelection(binding.etAddress.text!!.length)
            } else if (activityResult.resultCode == Constants.ADDRESS_BOOK_ITEM_RESULT_OK) {
                val data = activityResult.data
                val address =
                    data?.getStringExtra("ADDRESS_BOOK_ITEM_RESULT") ?: ""
                binding.etAddress.setText(address)
                binding.etAddress.setSelection(address.length)
                binding.etAddress.error = null
            }

        }

        viewModel.loadingEvent.observe(this, SolNftSendEventObserver(SetSendButtonTextLambda(this)))
        viewModel.hideLoadingEvent.observe(this, SolNftSendEventObserver(SendFinishCallback(this)))
        // The address card gets the theme accent stroke while the field has focus and a
        // transparent stroke otherwise.
        binding.etAddress.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) {
                binding.mcvAddress.strokeColor = PnThemeUtils.getThemeColor(
                    requireContext(), network.particle.theme.R.attr.pnAccent)
            } else {
                binding.mcvAddress.strokeColor = Color.TRANSPARENT
            }
        }
    }

    fun resetSendButton() {
        // Any exception thrown while touching the views is swallowed.
        try {
            binding.btnSend.alpha = 1f
            binding.btnSend.isClickable = true
            binding.loadingAnimation.visibility = View.INVISIBLE
        } catch (_: Exception) {
        }
    }

    fun bindNftContent() {
        val nftInfo = this.nftInfo ?: throw RuntimeException("No information on NFTs")

        // For 3D NFTs the surface, frame and image view are all resized. For flat NFTs only the
        // frame is resized and the surface is removed from layout.
        if (nftInfo.is3d()) {
            binding.svGltf.visibility = View.VISIBLE
            binding.label3d.visibility = View.VISIBLE
            fitNftViewSize(binding.svGltf)
            fitNftViewSize(binding.mcvNFT)
            fitNftViewSize(binding.ivNFT)

            // The outline clips the surface to 25dp rounded corners, matching the corner radius
            // Coil applies to flat images.
            binding.svGltf.outlineProvider = RoundedOutlineProvider(ConvertUtils.dp2px(25f))
            binding.svGltf.clipToOutline = true
            // 环境光
            modelViewer.engine.apply {
                val ktxFileName = "envs/default_env/default_env_ibl.ktx"
                // readAssetBuffer returns an empty buffer when the asset cannot be read, and that
                // buffer is still handed to KTXLoader.
                val ktxByteBuffer: ByteBuffer = readAssetBuffer(ktxFileName)

                val indirectLight: IndirectLight = KTXLoader.createIndirectLight(this, ktxByteBuffer)

                //  灯光强度
                modelViewer.scene.indirectLight = indirectLight
                // The !! holds because the light was assigned on the line above.
                modelViewer.scene.indirectLight!!.intensity = 30000.0f

                // Gives viewerContent the same IndirectLight object that the scene uses.
                viewerContent.indirectLight = modelViewer.scene.indirectLight

                //  天空和背景一致
                modelViewer.scene.skybox = KTXLoader.createSkybox(modelViewer.engine, readAssetBuffer("envs/default_env/default_env_skybox.ktx"))
            }
            // model glb
            val animationUrl = nftInfo.animationUrl
            // With no animation URL nothing is downloaded, and the surface stays visible but shows
            // no model.
            if (animationUrl != null) {
                viewModel.viewModelScope.launch(block = FileDownloader(animationUrl, viewModel))
            }
        } else {
            binding.svGltf.visibility = View.GONE
            binding.ivNFT.visibility = View.VISIBLE
            binding.label3d.visibility = View.GONE
            fitNftViewSize(binding.mcvNFT)
        }

        binding.setViewModel(viewModel)
        binding.setNftInfo(nftInfo)

        // The scam artwork replaces the NFT image only when the setting is on and isScam() returns
        // exactly 1. Any other value loads the real image.
        if (ParticleWalletSetting.isHideSuspiciousNFT && nftInfo.isScam() == 1) {
            binding.ivNFT.let { imageView ->

                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(R.drawable.pn_ic_nft_scam_nft).target(
                        imageView
                    ).transformations(
                        RoundedCornersTransformation(ConvertUtils.dp2px(25f).toFloat())
                    ).build()
                )

            }
        } else {
            binding.ivNFT.let { imageView ->
                val data = nftInfo.image
                Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).apply {
                    data(data)
                    target(imageView)
                    placeholder(R.drawable.pn_nft_loading_nft)
                    error(R.drawable.pn_nft_loading_nft)
                    // The test is a plain substring match on the image string, so any URL
                    // containing "gif" anywhere skips the rounded corners.
                    if (!nftInfo.image.contains("gif")) {
                        transformations(
                            RoundedCornersTransformation(ConvertUtils.dp2px(25f).toFloat())
                        )
                    }
                }.build()
            ) }
        }
    }

    /**
     * Makes the view square at the cached size minus both side margins, using flNFT's start margin
     * for each. For example, 1080 with a 48-pixel margin gives 984 by 984.
     */
    private fun fitNftViewSize(view: View) {
        val layoutParams = view.layoutParams
        val parentLayoutParams = binding.flNFT.layoutParams
        val margin = if (parentLayoutParams is ViewGroup.MarginLayoutParams) {
            parentLayoutParams.marginStart
        } else 0
        val size = sizeLazy.value - 2 * margin
        layoutParams.width = size
        layoutParams.height = size
    }

    /**
     * Reads an asset file into a ByteBuffer.
     */
    fun readAssetBuffer(drawable: String): ByteBuffer {
        return try {
            // Paths under models/data return an empty buffer without opening the asset.
            if (drawable.startsWith("models/data")) {
                return ByteBuffer.wrap(ByteArray(0))
            }
            requireContext().assets.open(drawable).use { input ->
                val bytes = ByteArray(input.available())
                input.read(bytes)
                ByteBuffer.wrap(bytes)
            }
        } catch (e: Exception) {
            // Return an empty buffer on error
            ByteBuffer.wrap(ByteArray(0))
        }
    }

    companion object {
        @JvmField
        val INIT_FLAG = 0

        // 初始化
        init {
            // Runs once, when the class is first loaded and before any instance exists, so the
            // Filament utils library is initialised before initView builds a ModelViewer.
            Utils.init()
        }
    }
}
