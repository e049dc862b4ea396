/*
 * Shows the details of one EVM NFT. initView reads NftDetailParams from the activity-scoped
 * SendAddressViewModel2, starts fetching the NFT, and binds a Filament ModelViewer to the svGltf
 * surface. setObserver sends the view-model LiveData events to callback objects built around this
 * fragment. showNftInfo then fills the layout from nftInfo, choosing a 3D model path or an image
 * path. Rendering is driven by frameCallback, which is posted to the Choreographer in onResume and
 * removed in onPause and onDestroy.
 */
package com.zendetor.gui.ui.nft_detail.evm

import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.Choreographer
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.filament.Fence
import com.google.android.filament.utils.AutomationEngine
import com.google.android.filament.utils.KTXLoader
import com.google.android.filament.utils.ModelViewer
import com.google.android.filament.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.AttributeItem
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.RoundedOutlineProvider
import com.zendetor.gui.DoubleTapListener
import com.zendetor.gui.EvmNftSendLauncher
import com.zendetor.gui.FetchNftTask
import com.zendetor.gui.FileDownloader
import com.zendetor.gui.GasFeeViewModel
import com.zendetor.gui.EvmNftDetailModelFrameCallback
import com.zendetor.gui.EvmNftDetailModelLoadCallback
import com.zendetor.gui.NftAttrAdapter
import com.zendetor.gui.NftDetailBinding
import com.zendetor.gui.NftDetailGasCallback
import com.zendetor.gui.NftDetailProgressListener
import com.zendetor.gui.NftExplorerOpener
import com.zendetor.gui.NftImageLoader
import com.zendetor.gui.NftInfoCallback
import androidx.lifecycle.Observer
import com.zendetor.gui.EvmNftDetailScreenWidthProvider
import com.zendetor.gui.SendAddressViewModel2
import com.zendetor.gui.R
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.viewmodel.EvmGasParams
import java.nio.ByteBuffer
import java.util.ArrayList
import kotlinx.coroutines.launch

class EvmWalletNftDetailFragment :
    BaseBindingFragment2<NftDetailBinding>(R.layout.pn_fragment_wallet_nft_detail_evm) {
    companion object {
        /**
         * Runs once, when the class is first loaded and before any instance builds a ModelViewer,
         * so Filament's native libraries are ready.
         */
        init {
            Utils.init()
        }

        const val DEFAULT_FLAG = 0

    }


    /**
     * Created in initView and used by showNftInfo, so showNftInfo must not run before initView.
     */
    lateinit var modelViewer: ModelViewer
    lateinit var doubleTapDetector: GestureDetector
    /**
     * Null until initView, so the safe calls in onResume, onPause and onDestroy do nothing before
     * then.
     */
    var choreographer: Choreographer? = null
    var fence: Fence? = null
    lateinit var nftDetailParams: NftDetailParams
    var nftInfo: NftInfo? = null
    var evmGasParams: EvmGasParams? = null
    var gasPriceGwei: Double = 0.0
    var gasLimitValue: Double = 0.0
    /**
     * Activity-scoped, so this instance is shared with the host activity, while
     * transferViewModelLazy below is scoped to this fragment only.
     */
    val nftViewModelLazy = activityViewModels<SendAddressViewModel2>()
    val transferViewModelLazy = viewModels<GasFeeViewModel>()
    val screenWidthLazy = lazy(EvmNftDetailScreenWidthProvider())
    val gestureListener = DoubleTapListener()
    /**
     * Filled from modelViewer in initView, and given its indirect light later in showNftInfo.
     */
    val viewerContent = AutomationEngine.ViewerContent()
    val automationEngine = AutomationEngine()
    val frameCallback = EvmNftDetailModelFrameCallback(this)
    var gasFeeMode = GasFeeMode.none

    override fun initView() {
        LogUtils.d("initView")
        this.nftDetailParams = this.nftViewModelLazy.value.nftDetailParams
        val mint = nftDetailParams.mint
        // Throws a NullPointerException if the params carry no token id.
        val tokenId = nftDetailParams.tokenId!!
        with(this.nftViewModelLazy.value) {
            // Launched in the activity-scoped view model's scope, so the fetch is not tied to this
            // fragment's lifetime.
            viewModelScope.launch { FetchNftTask(mint, tokenId, this@with).run() }
        }
        modelViewer = ModelViewer(this.binding.svGltf)


        with(this.viewerContent) {
            view = modelViewer.view
            sunlight = modelViewer.light
            lightManager = modelViewer.engine.lightManager
            scene = modelViewer.scene
            renderer = modelViewer.renderer
        }
        this.choreographer = Choreographer.getInstance()
        doubleTapDetector = GestureDetector(requireContext().applicationContext, gestureListener)
        binding.tvUnderlined.let {
            it.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            it.paint.isAntiAlias = true
        }
        // Each touch goes to both the model viewer and the double-tap detector, and returning true
        // consumes it so the surface keeps getting the rest of the gesture.
        binding.svGltf.setOnTouchListener { _, event ->
            modelViewer.onTouchEvent(event)
            doubleTapDetector.onTouchEvent(event)
            true
        }


        // A null or empty receiverAddress leaves the loading flag untouched.
        if (nftDetailParams.receiverAddress?.isNotEmpty() == true) {
            nftViewModelLazy.value.setLoading(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        choreographer?.removeFrameCallback(frameCallback)

    }

    override fun onPause() {
        super.onPause()
        choreographer?.removeFrameCallback(frameCallback)
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the removal in onPause, so frames are requested only while the fragment is
        // resumed.
        choreographer?.postFrameCallback(frameCallback)
    }

    override fun setListeners() {
        binding.btBack.setOnClickListener {
            this.requireActivity().finish()
        }
        binding.btQuery.setSafeOnClickListener(NftExplorerOpener(this))
        binding.btExternalUrl.setOnClickListener {
            // Does nothing until nftInfo has been set.
            if (nftInfo != null) {
                BrowserUtils.loadURI(requireActivity(), Uri.parse(nftInfo!!.externalUrl))
            }
        }
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _: AppBarLayout?, verticalOffset: Int ->
            val range: Int = 0 - verticalOffset
            try {
                val scalefalt = 1 - (range / ConvertUtils.dp2px(100f).toFloat()) / 4f
                binding.flNFT.scaleX = scalefalt
                binding.flNFT.scaleY = scalefalt
                binding.flNFT.translationY = -verticalOffset / 2f
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.appBarLayout.setBackgroundColor(Color.TRANSPARENT)
        })
        binding.tvContractAddress.setOnClickListener {
            ClipboardUtils.copyText(binding.tvContractAddress.text.toString().trim())
            ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
        }
        binding.tvTokenId.setOnClickListener {
            ClipboardUtils.copyText(binding.tvTokenId.text.toString().trim())
            ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
        }
    }


    override fun setObserver() {
        // Each LiveData is observed with this fragment as the lifecycle owner, and each callback
        // object is built with the fragment so it can update it.
        transferViewModelLazy.value.estimateLiveData.observe(
            this, Observer(NftDetailGasCallback(this))
        )
        nftViewModelLazy.value.confirmEvent.observe(
            this, Observer(NftInfoCallback(this))
        )
        nftViewModelLazy.value.addressEvent.observe(
            this, Observer(EvmNftDetailModelLoadCallback(this))
        )
        nftViewModelLazy.value.sendEvent.observe(
            this, Observer(NftDetailProgressListener(this))
        )
        nftViewModelLazy.value.loadingEvent.observe(
            this, Observer(EvmNftSendLauncher(this))
        )
    }

    fun showNftInfo() {
        // Precondition: nftInfo must be set before this is called, or it throws.
        if (nftInfo == null) {
            throw RuntimeException("No information on NFTs")
        }
        binding.tvNftName.text = nftInfo!!.nftName
        if (nftInfo!!.is3d()) {
            binding.svGltf.visibility = View.VISIBLE
            binding.viewGltfTip.visibility = View.VISIBLE
            // The surface and the card are both made the same square size.
            adjustMediaSize(binding.svGltf)
            adjustMediaSize(binding.mcvNFT)
            binding.svGltf.outlineProvider = RoundedOutlineProvider(ConvertUtils.dp2px(25f))
            binding.svGltf.clipToOutline = true
            val engine = modelViewer.engine
            val scene = modelViewer.scene
            // The indirect light and the skybox come from bundled KTX assets. If loadAsset fails,
            // it hands an empty buffer to KTXLoader.
            val iblBuffer = loadAsset("envs/default_env/default_env_ibl.ktx")
            scene.indirectLight = KTXLoader.createIndirectLight(engine, iblBuffer)
            scene.indirectLight!!.intensity = 30000f
            // Keeps the automation content's indirect light the same as the scene's.
            viewerContent.indirectLight = modelViewer.scene.indirectLight
            scene.skybox = KTXLoader.createSkybox(engine, loadAsset("envs/default_env/default_env_skybox.ktx"))
            val animationUrl = nftInfo!!.animationUrl
            // The model is downloaded only when animationUrl is not null.
            if (animationUrl != null) {
                with(nftViewModelLazy.value) {
                    viewModelScope.launch(block = FileDownloader(animationUrl, this@with))
                }
            }
        } else {
            binding.svGltf.visibility = View.GONE
            binding.ivNFT.visibility = View.VISIBLE
            binding.viewGltfTip.visibility = View.GONE
            adjustMediaSize(binding.mcvNFT)
        }
        binding.setViewModel(nftViewModelLazy.value)
        binding.setNftInfo(nftInfo)
        val info = nftInfo!!
        // Shows a placeholder only when both the setting and the scam check are true. Otherwise
        // the NFT's own image is loaded.
        if (ParticleWalletSetting.isHideSuspiciousNFT && info.isScamNFT()) {
            // Suspicious NFTs show a placeholder image instead of their own media
            val imageView = binding.ivNFT
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(R.drawable.pn_ic_nft_scam_nft)
                .target(imageView)
                .transformations(RoundedCornersTransformation(ConvertUtils.dp2px(25f).toFloat()))
                .build()
            imageLoader.enqueue(request)
        } else {
            // lifecycleScope cancels this load when the fragment is destroyed.
            lifecycleScope.launch { NftImageLoader(this@EvmWalletNftDetailFragment, info).load() }
        }
        binding.setName(ParticleNetwork.chainInfo.name)
        // TextUtils.isEmpty is true for both null and "", so a missing evmData also shows the
        // empty-description label.
        if (TextUtils.isEmpty(nftInfo!!.evmData?.description)) {
            binding.tvEmptyDescription.visibility = View.VISIBLE
            binding.tvDescription.visibility = View.GONE
        } else {
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.setText(nftInfo!!.evmData?.description)
        }
        val list = ArrayList<AttributeItem>()
        // A null evmData or a null attribute list leaves the list empty.
        nftInfo?.evmData?.attributes?.forEach { attribute ->
            list.add(AttributeItem(attribute.trait_type, attribute.value))
        }
        // With no attributes, no layout manager or adapter is set on the RecyclerView.
        if (list.isEmpty()) {
            binding.tvEmptyAttributes.visibility = View.VISIBLE
        } else {
            binding.rvAttributes.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.rvAttributes.adapter = NftAttrAdapter(list)
        }
    }

    /**
     * Makes the view square, with a side of the screen width minus twice flNFT's start margin. For
     * example, a width of 1080 and a margin of 48 give 984 by 984.
     */
    fun adjustMediaSize(view: View) {
        val lp = view.layoutParams
        val screenWidth = screenWidthLazy.value.toInt()

        val margin = (binding.flNFT.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0

        lp.height = screenWidth - margin * 2
        lp.width = lp.height
    }

    /**
     * Returns the asset's bytes wrapped in a heap ByteBuffer. Paths starting with "models/data",
     * and any exception, produce an empty buffer instead.
     */
    fun loadAsset(path: String): ByteBuffer {
        try {
            if (path.startsWith("models/data")) {
                return ByteBuffer.wrap(byteArrayOf())
            }

            val input = requireContext().assets.open(path)
            val buffer = input.use { stream ->
                ByteArray(stream.available()).also { bytes -> stream.read(bytes) }
            }

            return ByteBuffer.wrap(buffer)
        } catch (e: Exception) {
            return ByteBuffer.wrap(byteArrayOf())
        }
    }

}
