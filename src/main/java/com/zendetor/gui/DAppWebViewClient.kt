/*
 * Drives the dApp browser's WebView. Each page start injects initJs and callbackJs, and when
 * callbackJs completes, DAppConnectNotifier is launched in the fragment's lifecycleScope. Page
 * finishes, load errors and URL overrides are routed back to DAppBrowserFragment to go back, show
 * home, show the error view or load favicons. WalletConnect links are handed to
 * ParticleWalletConnect.
 */
package com.zendetor.gui

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.zendetor.gui.ui.browser.DAppBrowserFragment
import com.zendetor.walletconnect.ParticleWalletConnect
import kotlinx.coroutines.launch

class DAppWebViewClient(
    private val initJs: String,
    private val callbackJs: String,
    private val browserFragment: DAppBrowserFragment,
    private val webUrl: String
) : WebViewClient() {
    private fun logJsResult(s: String?) {
        LogUtils.d("initJs", s)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // When the bundled empty page finishes loading, the view steps back in history, or shows
        // home when there is nothing to go back to.
        if (browserFragment.isShowingPlaceholder()) {
            view?.goBack()
        } else {
            if (url?.startsWith("file:///android_asset/empty.html") == true) {
                if (view?.canGoBack() == true) {
                    view.goBack()
                } else {
                    browserFragment.showHome()
                }
            } else {
                browserFragment.loadFavicon(url!!)
                LogUtils.d("onPageFinished", url)
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        view?.evaluateJavascript(initJs) { logJsResult(it) }
        view?.evaluateJavascript(callbackJs) { if (url != null) onJsEvaluated(browserFragment, url, it) }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        val url = request?.url?.toString()
        LogUtils.e("onReceivedError", url, error!!.errorCode, error.description)

        if (url != null) {
            if (!url.startsWith("http")) {
                browserFragment.showError()
            } else {
                val currentUrl = browserFragment.currentUrl
                val errorUrl = if (url.isEmpty()) {
                    ""
                } else {
                    (if (url.endsWith("/")) {
                        url.substring(0, url.length - 1)
                    } else {
                        url
                    }).replace("https://", "").replace("http://", "")
                }

                if (currentUrl == errorUrl) {
                    browserFragment.showError()
                }
            }
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Every SSL error cancels the load, so such pages never display.
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        LogUtils.d("shouldOverrideUrlLoading url = $url")
        var uri: String? = null
        // getQueryParameter throws for opaque URIs, so a bare wc: link lands in the catch and
        // falls back to the full url below.
        try {
            uri = Uri.parse(url).getQueryParameter("uri")
        } catch (e: java.lang.Exception) {
        }

        if (TextUtils.isEmpty(uri)) {
            uri = url
        }

        if (uri != null) {
            // wc: URIs that fail isWCUri are dropped; anything else loads the original url, not
            // the extracted uri, in this view.
            if (uri.startsWith("wc:")) {
                if (ParticleWalletConnect.isWCUri(uri)) {
                    ParticleWalletConnect.connect(uri)
                }
            } else {
                view?.loadUrl(url!!)
            }
        }
        // Returning true keeps the WebView from loading the request itself.
        return true
    }

    private fun onJsEvaluated(fragment: DAppBrowserFragment, webUrl: String, s: String?) {
        LogUtils.d("initJs", s)
        fragment.lifecycleScope.launch {
            DAppConnectNotifier(fragment, webUrl).notifyConnected()
        }
    }
}
