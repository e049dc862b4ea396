/*
 * Loads the "banner_url" extra in a WebView with JavaScript and DOM storage turned on. Once
 * loading reaches 100 percent, it hides the page's first element with class m-navbar. The header
 * back button and the system back both end in backPress, which returns to MainActivity only when
 * the screen was opened from the start ad.
 */
package com.prinoren.app.main

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityBannerWebBinding
import com.prinoren.app.ext.startActivity

class BannerWebActivity : BaseBindActivity() {

    private val bind by lazy { ActivityBannerWebBinding.inflate(layoutInflater) }
    override fun getRoot() = bind.root

    override fun getTop(): View = bind.top

    private val fromAd by lazy { intent.getBooleanExtra("from_start_ad", false) }

    override fun initData() {
        initHeadView()
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val bannerUrl = intent.getStringExtra("banner_url")
        bind.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowContentAccess = true
            }
            // A plain WebViewClient keeps clicked links inside this WebView rather than handing
            // them to another app.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    if (newProgress == 100) hideNavBar()
                }
            }
        }
        // With no URL extra, the WebView stays blank.
        bannerUrl?.let { bind.webView.loadUrl(it) }
    }

    private fun initHeadView() {
        val webViewName = intent.getStringExtra("web_view_name") ?: getString(R.string.detail)
        bind.headView.apply {
            init(webViewName, Color.BLACK, R.drawable.back_black)
            setOnClick {
                // Click id 0 is routed through the back dispatcher so that it follows the same
                // logic as the system back.
                if (it == 0) onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun backPress() = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (fromAd) startActivity(MainActivity::class.java)
            finish()
        }
    }

    private fun hideNavBar() {
        // The first call only defines the function and the second runs it, so their order must
        // stay as it is.
        bind.webView.loadUrl("javascript:function hideNavBar() {document.getElementsByClassName('m-navbar')[0].style.display='none'}")
        bind.webView.loadUrl("javascript:hideNavBar();")
    }
}
