/*
 * Shows one announcement article in a WebView. Intent extras fill in the id, category label and
 * header, and AnnouncementDetailPresenter then fetches the article body. The activity is the
 * presenter's view: getArticleId hands over the id from the intent, the success callback renders
 * the returned HTML in day or night text colour, and failure shows a toast. Two debounced links
 * lead to the announcement list and the help center. Back and the header's first action both go
 * through toMain, which reopens MainActivity only when the screen was launched from the start ad.
 */
package com.prinoren.app.main

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityWebBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.ext.toWeb
import com.prinoren.app.main.entity.AnnouncementDetail
import com.prinoren.app.main.presenter.AnnouncementDetailPresenter
import com.prinoren.app.main.view.IAnnouncementDetailView

class WebActivity: BaseBindActivity(), IAnnouncementDetailView {

    private val detailPresenter by lazy { AnnouncementDetailPresenter(this) }

    private var articleId = ""
    var noticeType = 0
    var fromAd = false
    private var showFork = false

    /**
     * Times of the last accepted click on each link, in milliseconds. Both start at 0, so the
     * first click always passes the 2000 ms check.
     */
    private var lastClick = 0L
    private var helpLastClick = 0L

    /**
     * Last non-PDF request seen by the WebView client. Only shouldInterceptRequest sets it, so
     * every read must check isInitialized first.
     */
    private lateinit var request: WebResourceRequest

    private val bind by lazy { ActivityWebBinding.inflate(layoutInflater) }
    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        fromAd = intent.getBooleanExtra("from_start_ad", false)
        // The article id extra is required, and the !! throws if the caller left it out.
        articleId = intent.getStringExtra("article_id")!!
        noticeType = intent.getIntExtra("notice_type", 0)
        showFork = intent.getBooleanExtra("show_fork", false)
        // Shows the passed release time until a successful detail response overwrites it with the
        // converted server value.
        bind.tvDate.text = intent.getStringExtra("release_time") ?: ""
        // Maps the notice type to its category label. For example, 3 shows the common-problem
        // string, and any value outside 1 to 5, including the default 0, falls back to the
        // about-us string.
        bind.tvNoticeType.text = "> ${getString(when(noticeType){
            1 -> R.string.sgd_go_online
            2 -> R.string.new_announcement
            3 -> R.string.common_problem
            4 -> R.string.term_description
            5 -> R.string.message_publicity
            else -> R.string.about_us
        })}  >"
        bind.headView.init(
            getString(R.string.detail),
            defaultTitleColor,
            defaultBackIcon,
            if (showFork) {
                // The fork icon is passed only when show_fork was set, in the variant for the
                // current day or night theme. Otherwise 0 is passed.
                if (isDay()) R.drawable.fork else R.drawable.fork_white
            } else 0
        )
        bind.headView.setOnClick {
            when(it){
                0 -> {
                    toMain()
                }
                1 -> {
                    // CLEAR_TOP brings an existing MainActivity forward and drops the activities
                    // above it instead of stacking a new copy.
                    newIntent(MainActivity::class.java)
                        .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
                        .also { startActivity(it) }
                }
            }
        }
    }

    override fun initData() {
        initWeb()
        initClickListener()
        detailPresenter.getAnnouncementDetail()
    }

    private fun initClickListener() {
        bind.tvNoticeType.setOnClickListener {
            // Ignore clicks within 2 seconds of the previous one
            val current = System.currentTimeMillis()
            if (current - lastClick < 2000L){
                return@setOnClickListener
            }
            lastClick = current
            startActivity(AnnouncementActivity::class.java, bundleOf(
                "notice_type" to noticeType,
                "show_fork" to true,
                "from_start_ad" to fromAd
            ))
        }

        bind.tvHelpCenter.setOnClickListener {
            val current = System.currentTimeMillis()
            // Uses the same 2-second debounce as the category link but its own timestamp, so the
            // two links don't block each other. Unlike the category link, it also finishes this
            // screen.
            if (current - helpLastClick < 2000L){
                return@setOnClickListener
            }
            helpLastClick = current
            startActivity(HelpCenterActivity::class.java, bundleOf(
                "show_fork" to true,
                "from_start_ad" to fromAd
            ))
            finish()
        }
    }

    private fun initWeb() {
        bind.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = true
        }
        bind.webView.setBackgroundColor(Color.TRANSPARENT)
        bind.webView.webChromeClient = WebChromeClient()
        bind.webView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Every resource request passes through here, not only page navigations. Any URL
                // whose text contains ".pdf" anywhere is handed to toWeb.
                val url = request!!.url.toString()
                // PDF links are opened outside this page; the last regular request is passed on instead
                return if (url.contains(".pdf")) {
                    toWeb(this@WebActivity, url)
                    super.shouldInterceptRequest(view, if (this@WebActivity::request.isInitialized) this@WebActivity.request else request)
                } else {
                    this@WebActivity.request = request
                    super.shouldInterceptRequest(view, request)
                }
            }
        }
    }

    override fun getArticleId(): String = articleId

    override fun getAnnouncementDetailSuccess(response: AnnouncementDetail) {
        response.data?.let {
            // Caps images at the WebView width and scales their height in proportion. The content
            // must not be null, or the !! throws.
            val content = it.content!!.replace("<img", "<img style='max-width:100%;height:auto;'")
            // Wraps the HTML in a font tag so plain text is black by day and white by night over
            // the transparent background set in initWeb.
            val text = "<font color='${if (isDay()) "black" else "white"}'>${content}</font>"
            bind.webView.loadDataWithBaseURL(
                null,
                text,
                "text/html", "utf-8", null
            )
            bind.tvDate.text = it.releaseTime.timeConvert()
            bind.tvText.text = it.name
        }
    }

    override fun failure(msg: String) {
        makeToast(msg)
    }

    override fun backPress(): OnBackPressedCallback {
        return object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                toMain()
            }
        }
    }

    private fun toMain() {
        // A screen opened from the start ad may have nothing beneath it, so MainActivity is
        // started before finishing. Otherwise the screen only finishes.
        if (fromAd){
            startActivity(MainActivity::class.java)
        }
        finish()
    }

}
