/*
 * Hosts a WebView that shows either the growth-college page or the customer-service page, chosen
 * by the web_service_type extra. initHeadView must run before initWebView, because it reads that
 * extra into type, and type decides the URL. The dot menu can reload the page, and the isRefresh
 * flag it sets makes onPageFinished clear the history so back does not return to pages from before
 * the reload. File inputs in the page are answered through operatePhoto, with fileCallback holding
 * the pending WebView callback until a result arrives.
 */
package com.prinoren.app.main

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityWebServiceBinding
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.hiddenNavBar
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.operatePhoto
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.main.custom.WebViewDotPopup
import com.prinoren.app.utils.LanguageUtil

class WebServiceActivity: BaseBindActivity() {

    /**
     * Pending file-chooser callback from the page. It is answered and set to null once
     * operatePhoto returns a result.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null

    private val bind by lazy { ActivityWebServiceBinding.inflate(layoutInflater) }

    private var type = ""

    private var urlStr = ""

    override fun getRoot(): ConstraintLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initStatusBar() {
        showStatusBarForResize(this, getTop(), true)
    }

    override fun initView() {
        initHeadView()
        initWebView()
    }

    private fun initWebView() {
        bind.webView.let {
            // For to_college the URL is the stored h5_host plus a language path. For example, host
            // "h" with language type 2 gives "h/cn/college". Every other type uses the service
            // host.
            val url = when(type == "to_college"){
                true -> {
                    val languageType = if (LanguageUtil.getLanguageType() == 2) "/cn/college" else "/en/college"
                    val hostUrl = getSpString("h5_host") + languageType
                    hostUrl
                }
                else -> {
                    // lang is joined with & when the host already has a query and with ?
                    // otherwise, so "h/livechat/" becomes "h/livechat/?lang=x". userId is added
                    // with & only for a logged-in user.
                    var url = serviceHost + "${if (serviceHost.contains("?")) "&" else "?"}lang=${LanguageUtil.getLanguageStringType()}"
                    if (isLogin()){
                        url += "&userId=${getSpString("user_id")}"
                    }
                    url
                }
            }
            // Every "/apis" substring is removed from the finished URL. The stored urlStr is also
            // what the refresh action reloads.
            urlStr = url.replace("/apis", "")
            it.loadUrl(urlStr)
            it.webViewClient = object : WebViewClient(){
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // After a reload from the menu, history is cleared once the page finishes. The
                    // flag is then reset so ordinary navigations keep their history.
                    if (isRefresh) it.clearHistory()
                    isRefresh = false
                }
            }
            it.webChromeClient = object : WebChromeClient(){
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Calls hiddenNavBar only at 100, the final progress value.
                    if (newProgress == 100){
                        hiddenNavBar(it)
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Any earlier unanswered callback is resolved with null first, since WebView
                    // expects a value on each chooser callback. Returning true tells WebView that
                    // this code handles the chooser.
                    fileCallback?.onReceiveValue(null)
                    fileCallback = filePathCallback
                    operatePhoto(this@WebServiceActivity, true, 1){ result ->
                        fileCallback?.onReceiveValue(result.firstOrNull()?.uri?.let { arrayOf(it) })
                        fileCallback = null
                    }
                    return true
                }
            }
        }
    }

    private var isRefresh = false

    private val serviceHost by lazy { getSpString("service_host", "https://cs-cdn.service.example/livechat/") }

    private fun initHeadView() {
        type = intent.getStringExtra("web_service_type") ?: ""
        bind.tvTitle.text = getString(if(type == "to_college") R.string.growth_college else R.string.customer_service)
        bind.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        bind.ivClose.setOnClickListener {
            finish()
        }
        bind.ivDot.setOnClickListener {
            XPopup.Builder(this).asCustom(
                WebViewDotPopup(this).apply {
                    // Index 0 is the reload action, and this handler ignores any other index.
                    onClick = {
                        if (it == 0){
                            isRefresh = true
                            bind.webView.loadUrl(urlStr)
                        }
                    }
                }
            ).show()
        }
    }

    override fun backPress(): OnBackPressedCallback {
        return object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                try {
                    // Back steps through the WebView history first and closes the activity only
                    // when no earlier page is left.
                    if (bind.webView.canGoBack()) bind.webView.goBack()
                    else finish()
                }catch (e: Exception) {

                }
            }
        }
    }

}
