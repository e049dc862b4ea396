/*
 * Hosts a WebView DApp browser that shows either a home layout or a page loaded from the "URL"
 * argument or from the search activity's result. loadUrl normalizes and checks the address and
 * enables JavaScript and DOM storage. It then tags the user agent, attaches a JavaScript
 * interface, and installs a DAppWebViewClient carrying the wallet script and an init snippet built
 * from the current chain and project values. showHome, showError and loadUrl switch the visibility
 * of the home, error, browser and refresh layouts, and the back button reads that state through
 * isShowingPlaceholder. onResume and ChainChangeEvent keep the page's chain and the title bar in
 * step with ParticleNetwork.chainInfo.
 */
package com.zendetor.gui.ui.browser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.RegexUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.BrowserWebChromeClient
import com.zendetor.gui.ChainInfoUtils
import com.zendetor.gui.DAppBrowserBinding
import com.zendetor.gui.DAppBrowserRefreshListener
import com.zendetor.gui.DAppWebViewClient
import com.zendetor.gui.loadDApps
import com.zendetor.gui.ManageWalletClickListener
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.data.event.ChainChangeEvent
import com.zendetor.gui.ui.browser.webinterface.WebAppInterface
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.net.URL
import java.net.URLEncoder

class DAppBrowserFragment :
    BaseBindingFragment2<DAppBrowserBinding>(R.layout.pn_fragment_deep_browser) {

    /**
     * Assigned in setObserver; both search buttons launch it, so it must be registered before they
     * are clicked or the lateinit access throws.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    private var webViewClient: DAppWebViewClient? = null
    /**
     * True only when opened without a "URL" argument; back with no history then returns to home
     * instead of leaving the activity.
     */
    private var isHomePage = true
    /**
     * Holds the raw string passed to loadUrl, before trimming and scheme prefixing, so it can
     * differ from the URL actually loaded.
     */
    internal var currentUrl = ""

    fun updateChainTitle() {
        // Mainnet names lose the " Mainnet" suffix, e.g. "Ethereum Mainnet" shows as "Ethereum";
        // testnet names stay whole.
        binding.tvChainName.text = if (ParticleNetwork.chainInfo.isMainnet) {
            ParticleNetwork.chainInfo.fullname.replace(" Mainnet", "")
        } else {
            ParticleNetwork.chainInfo.fullname
        }
        binding.ivIcon.load(ChainInfoUtils.getChainIcon(null))
    }

    fun updateBackButton() {
        // The close button appears only while the WebView has history to go back through.
        if (binding.browser.canGoBack()) {
            binding.ivClose.visibility = View.VISIBLE
        } else {
            binding.ivClose.visibility = View.GONE
        }
    }

    override fun initView() {
        updateChainTitle()
        lifecycleScope.launch { loadDApps() }
        val urlArgs = arguments?.getString("URL")
        if (arguments?.getBoolean("hiddenTitle") == true) {
            binding.titleBar.visibility = View.GONE
        }
        // A non-empty argument skips home and loads at once; otherwise the title layout is hidden
        // and the search icon enlarged, matching setTitleText("").
        if (!TextUtils.isEmpty(urlArgs)) {
            isHomePage = false
            loadUrl(urlArgs!!)
        } else {
            binding.titleLayout.visibility = View.GONE
            binding.ivSearch.scaleX = 1.3f
            binding.ivSearch.scaleY = 1.3f
        }
        updateBackButton()
    }

    /**
     * Delivered on the main thread, so the handler can write views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChainChangeEvent) {
        updateChainTitle()
    }


    override fun onResume() {
        super.onResume()
        binding.ivAddressIcon.setAddress(ParticleWallet.getWalletAddress())
        // The numeric chain id becomes a hex literal, e.g. 137 gives "0x89".
        val chainIdHex = "0x${ParticleNetwork.chainInfo.id.toHexString()}"
        // Any non-EVM chain is addressed as the solana provider object.
        val chainType = if (ParticleNetwork.chainInfo.isEvmChain) "ethereum" else "solana"
        val chainChangedJavaScript = "window.${chainType}.onChainChanged('${chainIdHex}')"
        // Posted so it runs after pending view work; if the page defines no such provider the
        // script fails inside the page and the null callback ignores it.
        binding.browser.post {
            binding.browser.evaluateJavascript(chainChangedJavaScript, null)
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.ivAddressIcon.setSafeOnClickListener(ManageWalletClickListener(this@DAppBrowserFragment))
        binding.searchLayout.setOnClickListener {
            val intent =  Intent(requireActivity(), DAppBrowserSearchActivity::class.java)
            launcherResult.launch(intent)
        }
        binding.ivSearch.setOnClickListener {
            val intent =  Intent(requireActivity(), DAppBrowserSearchActivity::class.java)
            launcherResult.launch(intent)
        }
        // Order matters: a shown placeholder leaves, then page history is walked, then the home
        // page is restored only for fragments opened without a URL.
        binding.ivBack.setOnClickListener {
            if (isShowingPlaceholder()) {
                requireActivity().onBackPressed()
            } else {
                if (binding.browser.canGoBack()) {
                    binding.browser.goBack()
                } else if (binding.homeLayout.visibility == View.VISIBLE) {
                    requireActivity().onBackPressed()
                } else if (isHomePage) {
                    showHome()
                } else {
                    requireActivity().onBackPressed()
                }
            }
            // Refreshes close-button visibility after whichever branch ran.
            updateBackButton()
        }
        binding.ivClose.setOnClickListener {
            requireActivity().finish()
        }

        binding.ivHome.setOnClickListener {
            showHome()
        }

        // Ends any refresh indicator left over at setup; a pull then reloads the current page.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.setOnRefreshListener {
            binding.browser.reload()
        }
        binding.browser.setRefreshStateListener(
            DAppBrowserRefreshListener(this)
        )
    }

    override fun setObserver() {
        super.setObserver()

        // Only RESULT_OK loads anything; the returned extra is expected to be present then.
        launcherResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val urlArgs = data?.getStringExtra("SEARCH_HISTORY_RESULT_DATA")
                loadUrl(urlArgs!!)
            }
        }
    }

    fun showError() {
        try {
            // Replaces the failing page's content before the WebView is hidden; any exception
            // while doing so is printed rather than thrown.
            binding.browser.loadUrl("file:///android_asset/empty.html")
            binding.browser.visibility = View.GONE
            binding.errorLayout.visibility = View.VISIBLE

            binding.errorView.setTitle(ParticleNetwork.context.getString(R.string.pn_web_error_title))
            binding.errorView.setSubtitle(ParticleNetwork.context.getString(R.string.pn_web_error_tips))
            binding.refreshLayout.visibility = View.GONE
            setTitleText("")
            binding.ivFavicon.load("")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun loadFavicon(url: String) {
        try {
            binding.ivFavicon.load("https://www.google.com/s2/favicons?domain=${URLEncoder.encode(url)}&sz=256") {
                transformations(CircleCropTransformation())
            }
            val domain = try {
                URL(url).host
            }
            catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            setTitleText(domain)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            setTitleText("")
        }
    }

    fun showHome() {
        // Clearing history makes canGoBack false, so after returning home the close button hides
        // and back follows the placeholder branch.
        binding.browser.clearHistory()
        binding.browser.visibility = View.GONE
        binding.refreshLayout.visibility = View.GONE
        binding.errorLayout.visibility = View.GONE
        binding.homeLayout.visibility = View.VISIBLE
        binding.ivFavicon.load("")
        setTitleText("")
    }

    /**
     * Empty titles hide the title layout and enlarge the search icon to 1.3x; any other title
     * shows it at 1x.
     */
    fun setTitleText(title: String) {
        binding.tvTitle.text = title
        if (TextUtils.isEmpty(title)) {
            binding.titleLayout.visibility = View.GONE
            binding.ivSearch.scaleX = 1.3f
            binding.ivSearch.scaleY = 1.3f
        } else {
            binding.titleLayout.visibility = View.VISIBLE
            binding.ivSearch.scaleX = 1f
            binding.ivSearch.scaleY = 1f
        }
    }

    /**
     * Home or error visible counts as a placeholder; if reading the binding throws, true is
     * returned so back leaves the activity.
     */
    fun isShowingPlaceholder(): Boolean {
        return try {
            binding.homeLayout.visibility == View.VISIBLE || binding.errorLayout.visibility == View.VISIBLE
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadUrl(url: String) {
        binding.homeLayout.visibility = View.GONE
        binding.titleLayout.visibility = View.VISIBLE
        binding.browser.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.VISIBLE
        binding.errorLayout.visibility = View.GONE
        val webView = binding.browser
        currentUrl = url
        val currentUrlString = url.trimStart().trimEnd()
        val finalUrl = if (currentUrlString.startsWith("http://") || currentUrlString.startsWith("https://")) {
            currentUrlString
        } else {
            "https://$currentUrlString"
        }
        if (!finalUrl.contains(".")
            || !RegexUtils.isMatch(
                "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]",
                finalUrl
            )
        ) {
            showError()
            return
        }
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        // This is a static setting, so it applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false)
        // The suffix is added only if missing, so repeated loads do not stack it.
        if (!binding.browser.settings.userAgentString.contains(" Particle/DAppBrowser")) {
            binding.browser.settings.userAgentString = binding.browser.settings.userAgentString + " Particle/DAppBrowser"
        }
        binding.browser.webChromeClient = BrowserWebChromeClient(this@DAppBrowserFragment)

        // Pages can reach WebAppInterface's exposed methods through the global name "_particle_".
        webView.addJavascriptInterface(
            WebAppInterface(
                webView,
                lifecycleScope,
                childFragmentManager,
                requireActivity()
            ),
            "_particle_"
        )

        // The bundled script is read fully as text on each load; use closes the reader.
        val js = resources.openRawResource(R.raw.particle_wallet).bufferedReader().use { it.readText() }
        // Initializes the injected wallet provider with the current chain and project credentials
        val injectParticleWalletScript = """
           (function() {
                const options = {
                    config: {                
                        chainId: ${ParticleNetwork.chainInfo.id},
                        projectUuid: '${ParticleNetwork.projectUUID}',
                        projectKey: '${ParticleNetwork.projectClientID}'
                    },
                    rpcBaseUrl: '${ParticleNetwork.serverRoot()}/chain',
                };
                particlewallet.initialize(options);
            })();
        """
        // The client receives both scripts and the final URL; when they are injected is decided by
        // DAppWebViewClient.
        webViewClient = DAppWebViewClient(js, injectParticleWalletScript,this@DAppBrowserFragment, finalUrl)
        webView.webViewClient = webViewClient!!
        webView.loadUrl(finalUrl)
        // Runs after the load starts, so the title shows the new host straight away.
        loadFavicon(finalUrl)
    }
}
