/*
 * Shows the detail screen for a Solana-wallet NFT, drawing either a flat image or a Filament 3D
 * view with the description, external link and attribute list. initView reads NftDetailParams from
 * the activity-scoped SendAddressViewModel2, asks it to load info for the mint, and builds the
 * ModelViewer. setObserver attaches handler objects, each given this fragment, to the view model's
 * events, and bindNftDetails fills the views from nftInfo. A Choreographer frame callback is
 * posted on resume and removed on pause and destroy, so it only runs while the fragment is
 * resumed.
 */
package com.zendetor.gui.ui.nft_detail.sol

import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.Choreographer
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.filament.Engine
import com.google.android.filament.Fence
import com.google.android.filament.Scene
import com.google.android.filament.utils.AutomationEngine
import com.google.android.filament.utils.KTXLoader
import com.google.android.filament.utils.ModelViewer
import com.google.android.filament.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.DoubleTapGuard
import com.zendetor.gui.FragmentNftDetailSolBinding
import androidx.lifecycle.Observer
import com.zendetor.gui.SolNftDetailModelFrameCallback
import com.zendetor.gui.NftAttrAdapter
import com.zendetor.gui.AttributeItem
import com.zendetor.gui.CopyNftAddressClickAction
import com.zendetor.gui.NftDetailExplorerClickListener
import com.zendetor.gui.NftInfoConsumer
import com.zendetor.gui.NftPriceObserver
import com.zendetor.gui.NftDetailProgressCallback
import com.zendetor.gui.NftLoadingObserver
import com.zendetor.gui.SolNftDetailSendLauncher
import com.zendetor.gui.RoundedOutlineProvider
import com.zendetor.gui.ScreenWidthProvider
import com.zendetor.gui.SendAddressViewModel2
import com.zendetor.gui.R
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import java.io.InputStream
import java.nio.ByteBuffer

class SolWalletNftDetailFragment : BaseBindingFragment2<FragmentNftDetailSolBinding>(R.layout.pn_fragment_wallet_nft_detail_sol) {
    companion object {
        const val initialValue = 0

        /**
         * Runs once, when the class is first loaded, so Filament's utilities are set up before
         * initView builds any ModelViewer.
         */
        init {
            Utils.init()
        }
    }
    internal val viewModel: SendAddressViewModel2 by activityViewModels()
    /**
     * Computed once on first use; resizeNftView starts every square size from this value.
     */
    private val frameSize by lazy(ScreenWidthProvider)
    lateinit var modelViewer: ModelViewer
    private val gestureListener = DoubleTapGuard()
    private lateinit var doubleTapDetector: GestureDetector
    /**
     * Filled from modelViewer in initView, and given the indirect light later in bindNftDetails.
     */
    private val viewerContent = AutomationEngine.ViewerContent()
    internal val automationEngine = AutomationEngine()
    /**
     * The same instance is posted and removed, which is what lets removeFrameCallback find it.
     */
    private val frameCallback = SolNftDetailModelFrameCallback(this)
    internal var choreographer: Choreographer? = null
    var fence: Fence? = null
    internal lateinit var nftDetailParams: NftDetailParams
    /**
     * Stays null until something assigns it; bindNftDetails throws while it is null and the
     * external-URL row ignores taps.
     */
    internal var nftInfo: NftInfo? = null

    override fun initView() {
        LogUtils.d("initView")

        // The params must already be on the activity-scoped view model before this fragment's
        // initView runs.
        nftDetailParams = viewModel.nftDetailParams
        viewModel.loadNftInfo(nftDetailParams.mint)

        modelViewer = ModelViewer(binding.svGltf)

        // The ModelViewer must be built first, since each of these fields is copied from it.
        viewerContent.view = modelViewer.view
        viewerContent.sunlight = modelViewer.light
        viewerContent.lightManager = modelViewer.engine.lightManager
        viewerContent.scene = modelViewer.scene
        viewerContent.renderer = modelViewer.renderer

        choreographer = Choreographer.getInstance()
        doubleTapDetector = GestureDetector(requireContext().applicationContext, gestureListener)

        binding.svGltf.setOnTouchListener { _, event ->
            binding.svGltf.parent.requestDisallowInterceptTouchEvent(true)
            modelViewer.onTouchEvent(event)
            doubleTapDetector.onTouchEvent(event)
            // Returning true consumes every event, so the surface view's own touch handling never
            // runs.
            true
        }

        binding.tvExternalUrl.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG//下划线
            isAntiAlias = true
        }
        // Only when a receiver address was supplied does the screen start in the loading state.
        if (!nftDetailParams.receiverAddress.isNullOrEmpty()) {
            viewModel.setLoading(true)
        }
        binding.rlAddress.setSafeOnClickListener(CopyNftAddressClickAction(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing a callback that is not queued does nothing, so running this after onPause is
        // harmless.
        choreographer?.removeFrameCallback(frameCallback)
    }

    override fun onPause() {
        super.onPause()
        choreographer?.removeFrameCallback(frameCallback)
    }

    override fun onResume() {
        super.onResume()
        choreographer?.postFrameCallback(frameCallback)
    }

    override fun setListeners() {
        binding.btBack.setOnClickListener { requireActivity().finish() }
        binding.btQuery.setSafeOnClickListener(NftDetailExplorerClickListener(this))
        binding.llExternalUrl.setOnClickListener {
            if (nftInfo != null) {
                // externalUrl is parsed as it stands; Uri.parse does not check that it is a valid
                // link.
                BrowserUtils.loadURI(requireActivity(), Uri.parse(nftInfo!!.externalUrl))
            }
        }

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            val verticalOffset = 0 - i // 当前偏移量是负数,所以要相反
            val absVerticalOffset = verticalOffset.toFloat()
            try {
                // i is 0 when the bar is fully expanded and grows more negative as it collapses.
                // With dp2px(100f) = 300 px and i = -150: fraction 0.5, scale 1 - 0.125 = 0.875
                // and translationY 75 px, so the NFT frame shrinks and moves down at half the
                // scroll speed. At i = -300 the scale reaches 0.75.
                val fraction = absVerticalOffset / ConvertUtils.dp2px(100f)
                binding.flNFT.scaleX = 1 - fraction / 4
                binding.flNFT.scaleY = 1 - fraction / 4
                binding.flNFT.translationY = -i / 2f
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Set on every offset change, so the bar stays transparent at every scroll position.
            binding.appBarLayout.setBackgroundColor(Color.TRANSPARENT)
        })
    }

    /**
     * The fragment itself is the lifecycle owner, so these observers stay attached until the
     * fragment is destroyed.
     */
    override fun setObserver() {
        viewModel.confirmEvent.observe(
            this,
            Observer(NftInfoConsumer(this))
        )
        viewModel.addressEvent.observe(
            this,
            Observer(NftPriceObserver(this))
        )
        viewModel.sendEvent.observe(
            this,
            Observer(NftDetailProgressCallback(this))
        )
        viewModel.hideLoadingEvent.observe(
            this,
            Observer(NftLoadingObserver(this))
        )
        viewModel.loadingEvent.observe(
            this,
            Observer(SolNftDetailSendLauncher(this))
        )
    }

    /**
     * Makes the view square at frameSize minus flNFT's start margin on both sides; with frameSize
     * 1080 and marginStart 40 it becomes 1000 by 1000. The argument must not be null, and only the
     * existing layout params object is changed.
     */
    fun resizeNftView(pNftImage: View?) {
        val lp = pNftImage!!.layoutParams
        var dimension = frameSize
        val margin = binding.flNFT.layoutParams
        if (margin is ViewGroup.MarginLayoutParams) {
            dimension -= margin.marginStart * 2
        }
        lp.height = dimension
        lp.width = dimension
    }

    fun bindNftDetails() {
        // Precondition: nftInfo must be assigned before this is called.
        val nftInfo = nftInfo ?: throw RuntimeException("No information on NFTs")
        if (nftInfo.is3d()) {
            binding.svGltf.visibility = View.VISIBLE
            binding.gltfIndicator.visibility = View.VISIBLE
            resizeNftView(binding.flGltf)
            resizeNftView(binding.svGltf)
            resizeNftView(binding.ivNFT)
            // A 25 dp rounded outline with clipping gives the 3D surface the same corners as the
            // rounded image.
            binding.svGltf.outlineProvider = RoundedOutlineProvider(ConvertUtils.dp2px(25f))
            binding.svGltf.clipToOutline = true

            val filamentEngine: Engine = modelViewer.engine
            val filamentScene: Scene = modelViewer.scene
            // Both lighting files are read from assets under envs/default_env/; if one is missing,
            // loadAssetBuffer returns an empty buffer instead of throwing.
            val ibl = "default_env"
            KTXLoader.createIndirectLight(
                filamentEngine, loadAssetBuffer("envs/$ibl/${ibl}_ibl.ktx")
            ).let { indirectLight ->
                filamentScene.indirectLight = indirectLight
                indirectLight.intensity = 30_000.0f
                viewerContent.indirectLight = modelViewer.scene.indirectLight
            }
            KTXLoader.createSkybox(
                filamentEngine,
                loadAssetBuffer("envs/$ibl/${ibl}_skybox.ktx")
            ).let { skybox -> filamentScene.skybox = skybox }
            // Only a non-null animationUrl leads to a model load request through the view model.
            var animationUrl = nftInfo.animationUrl
            if (animationUrl != null) {
                viewModel.load3DModelNft(animationUrl)
            }
        } else {
            binding.svGltf.visibility = View.GONE
            binding.ivNFT.visibility = View.VISIBLE
            binding.gltfIndicator.visibility = View.GONE
            resizeNftView(binding.mcvNFT)
        }
        binding.setViewModel(viewModel)
        binding.setNftInfo(nftInfo)
        // When the wallet setting hides suspicious NFTs and this one is flagged as a scam, a local
        // scam drawable replaces the remote image.
        if (ParticleWalletSetting.isHideSuspiciousNFT() && nftInfo.isScamNFT) {
            binding.ivNFT.load(R.drawable.pn_ic_nft_scam_nft) {
                transformations(RoundedCornersTransformation(ConvertUtils.dp2px(25f).toFloat()))
            }
        } else {
            binding.ivNFT.load(nftInfo.image) {
                placeholder(R.drawable.pn_nft_loading_nft)
                error(R.drawable.pn_nft_loading_nft)
                // Any URL containing "gif" anywhere, for example one ending in .gif, skips the
                // corner rounding.
                if (!nftInfo.image.contains("gif")) {
                    transformations(RoundedCornersTransformation(ConvertUtils.dp2px(25f).toFloat()))
                }
            }
        }
        binding.tvExternalUrl.text = nftInfo.externalUrl
        // A null or empty description shows the no-description label instead of the text view.
        if (TextUtils.isEmpty(nftInfo.description)) {
            binding.tvNoDescription.visibility = View.VISIBLE
            binding.etvDescription.visibility = View.GONE
        } else {
            binding.etvDescription.visibility = View.VISIBLE
            binding.etvDescription.text = nftInfo.description
        }
        val list = ArrayList<AttributeItem>()
        // A null at any link of this chain leaves the list empty, which shows the no-attributes
        // label.
        nftInfo.solData?.data?.uriData?.attributes?.forEach {
            list.add(
                AttributeItem(
                    it.trait_type, it.value
                )
            )
        }
        if (list.isEmpty()) {
            binding.tvNoAttributes.visibility = View.VISIBLE
        } else {
            // Attributes scroll horizontally, one AttributeItem per trait_type and value pair.
            binding.rvAttributes.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.rvAttributes.adapter = NftAttrAdapter(list)
        }
    }

    /**
     * Returns the asset's bytes wrapped in a heap ByteBuffer; paths starting with models/data, and
     * any exception such as a missing asset, give an empty buffer instead. The file is read with a
     * single read sized by available().
     */
    fun loadAssetBuffer(filepath: String): ByteBuffer {
        try {
            if (filepath.startsWith("models/data")) {
                return ByteBuffer.wrap(ByteArray(0))
            }
            val input: InputStream = requireContext().assets.open(filepath)
            input.use {
                val bytes = ByteArray(input.available())
                val read = input.read(bytes)
                return ByteBuffer.wrap(bytes)
            }
        } catch (e: Exception) {
            return ByteBuffer.wrap(ByteArray(0))
        }
    }
}
