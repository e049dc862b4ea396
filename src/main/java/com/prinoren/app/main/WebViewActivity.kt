/*
 * Hosts a web page in a WebView and lets the app's own pages call back into native code. The page
 * URL comes from the intent and gets a lang parameter, and it may switch the screen to landscape;
 * a document URL, when given, is loaded instead. The JsInterface object, registered as "Android",
 * turns JSON actions into chat, profile, deposit, image-saving and wallet-address flows, but only
 * while pageUrl, kept current by the WebViewClient, passes isOwnPage. Deposits need cached asset
 * data, which AssetPresenter fetches when it is missing; wallet addresses need a logged-in wallet,
 * which WalletJWTPresenter and a JWT login create when it is absent. Results reach the page
 * through evaluateJavascript calls to Android.appCallbackFn.
 */
package com.prinoren.app.main

import com.zendetor.network.ParticleNetworkAuth.switchChain
import com.zendetor.network.ParticleNetworkAuth.login
import com.zendetor.network.ParticleNetworkAuth.isLogin
import com.zendetor.network.ParticleNetworkAuth.getAddress
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.ResultCallback
import com.zendetor.base.model.SupportAuthType
import com.zendetor.base.model.UserInfo
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.network.ParticleNetworkAuth
import com.prinoren.app.R
import com.prinoren.app.assets.DepositActivity
import com.prinoren.app.assets.entity.AssetResponse
import com.prinoren.app.assets.entity.WalletJWTResponse
import com.prinoren.app.assets.presenter.AssetPresenter
import com.prinoren.app.assets.presenter.WalletJWTPresenter
import com.prinoren.app.assets.view.IAssetView
import com.prinoren.app.assets.view.IWalletJWTView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.PrivateChatActivity
import com.prinoren.app.customView.CommonPopup
import com.prinoren.app.databinding.ActivityWebViewBinding
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.download
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.operatePhoto
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.showStatusBar
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.toObject
import com.prinoren.app.ext.toWeb
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.information.UserDetailActivity
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.main.custom.WebViewDotPopup
import com.prinoren.app.utils.DocumentUtil
import com.prinoren.app.utils.LanguageUtil

import java.io.File

import kotlinx.coroutines.launch

import network.particle.chains.ChainInfo

import org.json.JSONObject

/**
 * Acts as the view for both presenters, so the success and failure callbacks below finish the
 * deposit and wallet flows.
 */
class WebViewActivity : BaseBindActivity() , IAssetView, IWalletJWTView {

    private val bind by lazy { ActivityWebViewBinding.inflate(layoutInflater) }

    private val assetPresenter: AssetPresenter by lazy { AssetPresenter(this) }

    private val jwtPresenter: WalletJWTPresenter by lazy { WalletJWTPresenter(this) }

    /**
     * Set by the menu's refresh item and reset in onPageFinished, so only the first page that
     * finishes after a refresh clears the back history.
     */
    private var isRefresh = false

    /**
     * Coin picked by the last deposit request, from either an intent link or the bridge; toDeposit
     * reads it, possibly only after an asset fetch completes.
     */
    private var coinId = 0

    /**
     * True once checkOrientation has chosen landscape; passed on to the menu popup.
     */
    private var isHorizontal = false

    override fun getAccount(): String = "1"

    private val url by lazy {
        (intent.getStringExtra("web_view_url") ?: "").run {
            "${this}${if (contains("?")) "&" else "?"}lang=${LanguageUtil.getLanguageStringType()}"
        }
    }

    /**
     * Pending answer for the page's file input; kept so that a new chooser request can settle the
     * old one first.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null

    /** The page shown now; the bridge answers only the app's own pages. */
    @Volatile
    private var pageUrl: String? = null

    /**
     * Looked up only when a wallet login succeeds; first throws NoSuchElementException if no
     * adapter has that name.
     */
    internal val pnAdapter by lazy {
        ParticleConnect.getAdapters().first {
            it.name == "Particle"
        }
    }

    /**
     * Shown as the title when set, and also the name of the local file the menu opens.
     */
    private val fileName by lazy {
        intent.getStringExtra(DOCUMENT_NAME) ?: ""
    }

    private val documentUrl by lazy {
        intent.getStringExtra(DOCUMENT_URL) ?: ""
    }

    override fun getRoot(): ConstraintLayout {
        return bind.root
    }
    override fun getTop(): View {
        return bind.top
    }
    override fun initStatusBar() {
        showStatusBar(getTop(), true)
    }

    override fun initView() {
        val name = intent.getStringExtra("web_view_name")
        bind.tvTitle.text = if (fileName.isNotEmpty()) fileName else name

        checkOrientation()
    }

    private fun checkOrientation() {
        // The display parameter is read from the final URL; landscape is chosen if that parameter
        // equals horizontal or if winner_prediction appears anywhere in the URL text.
        val display = Uri.parse(url).getQueryParameter(DISPLAY)
        if (url.contains(WINNER_PREDICTION) || display == HORIZONTAL) {
            isHorizontal = true
            // API 30 and later hide only the navigation bars through the insets controller; older
            // versions fall back to the full-screen window flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                window.insetsController?.hide(WindowInsets.Type.navigationBars())
            else
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun initListener() {
        bind.run {
            ivBack.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            ivClose.setOnClickListener {
                finish()
            }
            // Builds a fresh menu popup on each tap; onClick receives the index of the chosen
            // item.
            ivDot.setOnClickListener {
                val popup = XPopup.Builder(this@WebViewActivity)
                    .popupWidth(ScreenUtils.getScreenWidth())
                    .maxWidth(ScreenUtils.getScreenWidth())
                    .isViewMode(true)
                    .asCustom(WebViewDotPopup(this@WebViewActivity).apply {
                        isDocument = documentUrl.isNotEmpty()
                        isHorizontal = this@WebViewActivity.isHorizontal
                        onClick = {
                            when(it) {
                                0 -> {
                                    // Marks the load as a refresh so that onPageFinished clears
                                    // the back stack, then reloads url with its lang parameter.
                                    isRefresh = true
                                    bind.webView.loadUrl(url)
                                }
                                1 -> {
                                    // Asks the page for its share data. evaluateJavascript returns
                                    // the result JSON-encoded, so an empty string or the literal
                                    // null means the page returned nothing and sharing is refused.
                                    webView.evaluateJavascript("Android.miniProgramSharing()") {
                                        if (it.isEmpty() || "null" == it) {
                                            showMessagePopup(getString(R.string.forbid_share))
                                        } else {
                                            // The WebView snapshot is clipped to a square as wide
                                            // as the view, from the top-left corner, and cached on
                                            // disk for the share screen; that screen receives the
                                            // page's result as chat link data.
                                            val bitmap = ImageUtils.view2Bitmap(webView)
                                            CacheDiskStaticUtils.put("share_image_bitmap", ImageUtils.clip(bitmap, 0, 0, bitmap.width, bitmap.width))
                                            startActivity(SelfShareActivity::class.java, bundleOf("chat_link_data" to it.toString(), "share_type" to "share_type_chat_link"))
                                        }
                                    }
                                }
                                2 -> {
                                    // Opens the copy saved under the download path with the
                                    // document's name; if the file is missing, a message is shown
                                    // instead.
                                    val pdfFile = File("${DocumentUtil.FILE_DOWNLOAD_PATH}/${fileName}")
                                    if (pdfFile.exists()) {
                                        DocumentUtil.openDocument(this@WebViewActivity, pdfFile)
                                    } else {
                                        showMessagePopup(getString(R.string.no_app_to_open))
                                    }
                                }
                                3 -> {
                                    var cUrl = bind.webView.url
                                    // drop the query so the access token is not copied
                                    if (cUrl != null && cUrl.contains("accessToken")) {
                                        cUrl = cUrl.substringBefore("?")
                                    }
                                    copyText(this@WebViewActivity, cUrl)
                                }
                            }
                        }
                    })
                popup.show()
            }
        }
    }

    override fun backPress(): OnBackPressedCallback = object : OnBackPressedCallback(true) {
        // Walks back through the WebView history first and closes the screen only when no history
        // is left; any exception from the WebView is ignored.
        override fun handleOnBackPressed() {
            try {
                if (bind.webView.canGoBack()) {
                    bind.webView.goBack()
                } else {
                    finish()
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun initData() {
        bind.run {
            val webSettings = webView.settings
            // JavaScript and DOM storage are needed by the pages and by the bridge registered
            // below under the name Android, which the menu's share call also relies on.
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.userAgentString = "Android" // 将 User-Agent 修改为 "Android"
            bind.webView.addJavascriptInterface(JsInterface(), "Android")

            // A document URL takes priority; the page url is loaded only when the document URL is
            // empty.
            webView.loadUrl(documentUrl.ifEmpty { url })
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    if (newProgress == 100) {
                        progressBar.visibility = View.GONE
                    } else {
                        progressBar.visibility = View.VISIBLE
                        progressBar.progress = newProgress
                    }
                }
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?,
                ):Boolean {
                    // A callback that is still pending is answered with null before it is
                    // replaced, so the page's earlier request ends as cancelled.
                    fileCallback?.onReceiveValue(null)
                    fileCallback = filePathCallback

                    // Limits the pick to one item; an empty result passes null, which the WebView
                    // treats as no file. Returning true tells the WebView that the app shows the
                    // chooser.
                    operatePhoto(this@WebViewActivity, isTakeSelect = true, maxNumber = 1) {
                        val uri = it.firstOrNull()?.uri
                        fileCallback?.onReceiveValue(uri?.let { u -> arrayOf(u) })
                        fileCallback = null
                    }
                    return true
                }
            }
            webView.webViewClient = Vie()
        }
    }

    private inner class Vie : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Records each page as it starts loading, so the bridge's origin check reflects the
            // page now loading rather than the previous one.
            pageUrl = url
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // after a manual refresh the old pages should not be reachable via back
            if (isRefresh) {
                bind.webView.clearHistory()
            }
            isRefresh = false
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            request.url.let {
                if ("intent" == it.scheme && COIN_DEPOSIT == it.getQueryParameter("url")) {
                    coinId = it.getQueryParameter("coinId")?.toInt() ?: 0
                    if (getSpString(this@WebViewActivity, "asset_data").isEmpty()) {
                        assetPresenter.getAsset(RequestState.STATE_DIALOG)
                    } else {
                        toDeposit()
                    }
                    return true
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /** Whether [url] is on the app's H5 host or its server: same scheme, host and port. */
    private fun isOwnPage(url: String?): Boolean {
        val page = Uri.parse(url ?: return false)
        return listOf(getSpString(this, "h5_host"), getString(R.string.server_root)).any {
            val own = Uri.parse(it)
            !own.host.isNullOrEmpty() && own.host.equals(page.host, ignoreCase = true) &&
                    own.scheme.equals(page.scheme, ignoreCase = true) && own.port == page.port
        }
    }

    private fun toDeposit() {
        // Opens the deposit screen for the coin last stored in coinId.
        startActivity("coin_id", coinId, DepositActivity::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears the WebView down after the activity's own cleanup: loading stops, JavaScript is
        // switched off, history and child views are cleared, and destroy runs last because the
        // view is unusable afterwards.
        bind.webView.stopLoading()
        bind.webView.settings.javaScriptEnabled = false
        bind.webView.clearHistory()
        bind.webView.removeAllViews()
        bind.webView.destroy()
    }

    override fun getAssetSuccess(response: AssetResponse) {
        // Caches the asset data as JSON, which the intent-link path checks later, then opens
        // deposit; when data is null neither happens, so no deposit screen opens.
        response.data?.let {
            saveSpString(this, "asset_data", it.toJson())
            toDeposit()
        }
    }

    override fun getAssetFailure(msg: String) {
        // Failure only shows the message; coinId keeps its value until the next request.
        showMessagePopup(msg)
    }

    private fun showWalletLoginPopup() {
        // Confirming with value 1 starts the JWT fetch. getWalletJWTSuccess then logs in and sets
        // the wallet, but the page gets no address until it asks again.
        XPopup.Builder(this).asCustom(CommonPopup(this).apply {
            setContent(getString(R.string.no_wallet))
            setConfirmText(getString(R.string.create))
            setOnConfirmClick {
                if (it == 1) {
                    jwtPresenter.getWalletJWT()
                }
            }
        }).show()
    }

    private fun switchChain(chain: ChainInfo) {
        // On success the address for the newly selected chain is sent to the page; on failure the
        // user sees a message and the page gets nothing.
        ParticleNetwork.switchChain(
            chain,
            object : ResultCallback {
                override fun success() {
                    sendAddress()
                }

                override fun failure() {
                    showMessagePopup(getString(R.string.get_web3_address_failure))
                }
            },
        )
    }

    private fun sendAddress() {
        // The address is read on the calling thread, but evaluateJavascript must run on the UI
        // thread, so the call is posted there; the page's appCallbackFn receives the address as a
        // quoted string.
        val address = ParticleWallet.getWalletAddress()
        runOnUiThread {
            bind.webView.evaluateJavascript("Android.appCallbackFn(\"${address}\")", null)
        }
    }

    /**
     * Methods marked JavascriptInterface run on a WebView background thread, so any work that
     * touches views is posted with runOnUiThread.
     */
    inner class JsInterface {

        /**
         * Parsed from the stored community user once per interface instance, on the first userInfo
         * action, and reused after that.
         */
        private val communityId by lazy {
            getSpString(this@WebViewActivity, "community_user_info").toObject(CommunityUserResponse.CommunityUser::class.java).id
        }

        @JavascriptInterface
        fun action(value: String) {
            // Requests from any page outside the app's hosts are dropped before the JSON is
            // parsed. A value that is not JSON, or that lacks type or a needed field, makes
            // JSONObject throw.
            if (!isOwnPage(pageUrl)) return
            val json = JSONObject(value)
            val type = json.getString("type")
            when(type) {
                OPEN_WEB -> {
                    val url = json.getString("url")
                    toWeb(this@WebViewActivity, url)
                }
                REDIRECT -> {
                    val host = json.getString("host")
                    val path = json.getString("path")
                    val url = "${host}${LanguageUtil.getLanguageStringType()}/$path"
                    runOnUiThread {
                        bind.webView.loadUrl(url)
                    }
                }
                COIN_DEPOSIT -> {
                    // Unlike the intent link, this path fetches assets every time, even when they
                    // are already cached.
                    coinId = json.getInt("coinId")
                    assetPresenter.getAsset(RequestState.STATE_DIALOG)
                }
                USER_CHAT -> {
                    val userName = json.getString("userName")
                    val userAvatar = json.getString("userAvatar")
                    val userId = json.getString("userId")
                    startActivity(PrivateChatActivity::class.java,
                        bundleOf(
                            "chat_name" to userName,
                            "chat_avatar" to userAvatar,
                            "chat_user_id" to userId,
                        ))
                }
                USER_INFO -> {
                    startActivity("community_user_id", communityId, UserDetailActivity::class.java)
                }
                WALLET_ADDRESS -> {
                    val name = json.getString("name")
                    val chainInfo = ParticleNetwork.chainInfo
                    // A logged-in user gets the address for the requested family, with a switch to
                    // Ethereum or Solana first when the current chain differs; any other name gets
                    // no reply. Without a login, the create-wallet popup opens.
                    if (ParticleNetwork.isLogin()) {
                        if (name == EVM) {
                            if (chainInfo.isEvmChain) {
                                sendAddress()
                            } else {
                                switchChain(ChainInfo.ethereum)
                            }
                        } else if (name == SOLANA) {
                            if (chainInfo.isSolanaChain) {
                                sendAddress()
                            } else {
                                switchChain(ChainInfo.solana)
                            }
                        }
                    } else {
                        showWalletLoginPopup()
                    }
                }
                SAVE_IMAGE -> {
                    val url = json.getString("url")
                    val name = json.getString("name")
                    // The download starts on the UI thread and uses the file name the page gave.
                    runOnUiThread {
                        downloadImage(url, name)
                    }
                }
            }
        }
    }

    private fun downloadImage(url: String, name: String) {
        download(this@WebViewActivity, url, name)
    }

    override fun getWalletJWTSuccess(response: WalletJWTResponse) {
        // Logs in with the JWT issued by the server and allows every auth type.
        ParticleNetwork.login(
            loginType = LoginType.JWT,
            account = response.data.jwt,
            supportAuthTypeValues = SupportAuthType.ALL.value,
            prompt = null,
            loginCallback = object : WebServiceCallback<UserInfo> {
                override fun success(output: UserInfo) {
                    // Inside a coroutine tied to the activity's lifecycle, the new address is
                    // wrapped with pnAdapter as the selected wallet under the app's wallet name.
                    lifecycleScope.launch {
                        val address = ParticleNetwork.getAddress()
                        ParticleWallet.setWallet(WalletUtils.createSelectedWallet(address, pnAdapter).apply { name = getString(R.string.wallet_name) })
                        showMessagePopup(getString(R.string.create_wallet_success))
                    }
                }

                override fun failure(errMsg: ErrorInfo) {
                    showMessagePopup(errMsg.message)
                }
            },
        )
    }

    override fun getWalletJWTFailure(msg: String) {
        showMessagePopup(msg)
    }

    companion object {

        /**
         * Intent extra keys for a document's name and URL; when they are set, the document is
         * shown instead of the page.
         */
        const val DOCUMENT_NAME = "file_name"

        const val DOCUMENT_URL = "document_url"

        /**
         * Action type values that the page sends in the bridge JSON; recharge is also the url
         * query value in intent links.
         */
        private const val COIN_DEPOSIT = "recharge"

        private const val OPEN_WEB = "openWeb"

        private const val REDIRECT = "reload"

        private const val USER_CHAT = "userChat"

        private const val USER_INFO = "userInfo"

        private const val WALLET_ADDRESS = "getAddress"

        /**
         * Chain family names accepted by the getAddress action.
         */
        private const val EVM = "EVM"

        private const val SOLANA = "SOLANA"

        private const val SAVE_IMAGE = "saveImage"

        /**
         * Markers that force landscape: text anywhere in the URL, or the display parameter set to
         * horizontal.
         */
        private const val WINNER_PREDICTION = "winner_prediction"

        private const val DISPLAY = "display"

        private const val HORIZONTAL = "horizontal"
    }
}
