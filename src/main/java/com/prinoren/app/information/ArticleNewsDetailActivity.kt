/*
 * Shows one article: the title, author and age come from intent extras, the detail presenter's
 * result fills a WebView and a horizontal tag list, and the header offers back and font-size
 * actions. The share button asks the same presenter for share data. The share popup then opens
 * after the login check and, below Android Q, after storage permission is granted. A Twitter share
 * is launched through a result launcher, and an OK result makes the task presenter report
 * completion, which result() answers with a popup. An EventBus event can also show that popup and
 * finish the screen. The bus is registered in initView and unregistered in onDestroy.
 */
package com.prinoren.app.information

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.doOnDetach
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.reflect.TypeToken
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.HorizontalDecoration
import com.prinoren.app.databinding.ActivityArticleNewsDetailBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.loginActionOrLogin
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.information.adapter.TagAdapter
import com.prinoren.app.information.custom.ArticleSetPopup
import com.prinoren.app.information.custom.NewsSharePopup
import com.prinoren.app.information.custom.TaskCompletePopup
import com.prinoren.app.information.presenter.ArticleNewsDetailPresenter
import com.prinoren.app.information.presenter.TaskCompletePresenter
import com.prinoren.app.information.response.ArticleNewsDetailResponse
import com.prinoren.app.information.response.ArticleShareResponse
import com.prinoren.app.information.response.TagResponse
import com.prinoren.app.information.view.IArticleNewsDetailView
import com.prinoren.app.information.view.ITaskCompleteView
import com.prinoren.app.utils.Share2AppUtil
import com.prinoren.app.utils.events.Event
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Serves as the view for both presenters, which call back into getId, newsUrl, getCompleteType and
 * the success, failure and result methods below.
 */
class ArticleNewsDetailActivity : BaseBindActivity(), IArticleNewsDetailView, ITaskCompleteView {

    private val bind by lazy { ActivityArticleNewsDetailBinding.inflate(layoutInflater) }
    override fun getRoot(): ConstraintLayout = bind.root
    override fun getTop(): View = bind.top

    private val detailPresenter by lazy { ArticleNewsDetailPresenter(this) }
    private val taskPresenter by lazy { TaskCompletePresenter(this) }
    /**
     * Set only in getShareDataSuccess; showPopWindow reads it later, including from the permission
     * callback, so no popup can appear before share data has arrived.
     */
    private var response: ArticleShareResponse.Share? = null
    /**
     * A tag click opens TagActivity with the clicked tag and the whole tag list from the intent,
     * both as JSON, plus the news type.
     */
    private val tagAdapter by lazy {
        TagAdapter().apply {
            setOnItemClickListener { _, _, position ->
                startActivity(
                        TagActivity::class.java,
                        bundleOf(
                                "tag_data" to data[position].toJson(),
                                "tag_list_data" to tagList.toJson(),
                                "news_type" to newsType
                        )
                )
            }
        }
    }
    /**
     * Registered while the activity is being constructed, as the Activity Result API requires;
     * only RESULT_OK from the share target reports the task as complete.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK)
            taskPresenter.taskComplete()
    }


    /**
     * An empty id is used when the extra is missing; getId hands this value to the presenter.
     */
    private val detailId by lazy { intent.getStringExtra("article_news_id") ?: "" }
    private val newsType by lazy { intent.getStringExtra("news_type") }
    /**
     * Font level from 0 to 3. It starts at 1, which changeFontSize maps to textZoom 100.
     */
    private var fontType = 1
    /**
     * Parsed lazily from the JSON extra, on the first detail success or tag click.
     */
    private val tagList: List<TagResponse.Tag> by lazy {
        GsonUtils.fromJson(
                intent.getStringExtra("tag_list_data"),
                object : TypeToken<List<TagResponse.Tag>>() {}.type
        )
    }
    private val eventBus: EventBus = EventBus.getDefault()

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        eventBus.register(this)
        bind.webView.apply {
            settings.apply {
                loadsImagesAutomatically = true
                javaScriptEnabled = true
                allowFileAccess = true
                javaScriptCanOpenWindowsAutomatically = true
                mediaPlaybackRequiresUserGesture = false
                domStorageEnabled = true
            }
            requestFocus(View.FOCUS_DOWN)
            // A transparent background lets the activity background show through, matching the
            // day/night text color set in the loaded HTML.
            setBackgroundColor(Color.TRANSPARENT)
            webChromeClient = WebChromeClient()
            webViewClient = WebViewClient()
        }
        initHeadView()
        initRecyclerView()
    }

    override fun initData() {
        // Age of the article in seconds. For example, 7200 falls in 3600..86400 and shows "2" plus
        // the hours suffix, and exactly 86400 still shows 24 hours. A negative age, from a release
        // time in the future, falls to the else branch.
        val timestamp = (System.currentTimeMillis() - TimeUtils.string2Millis(intent.getStringExtra("article_release_time") as String)) / 1000
        val timeFormat = when (timestamp) {
            in 0..59 -> "${timestamp}${getString(R.string.second_ago)}"
            in 60..3599 -> "${timestamp / 60}${getString(R.string.min_ago)}"
            in 3600..86400 -> "${timestamp / 3600}${getString(R.string.hours_ago)}"
            else -> "${timestamp / 86400}${getString(R.string.day_ago)}"
        }
        bind.tvCaption.text = intent.getStringExtra("article_title")
        // The author text falls back to "YIBI" and is followed by the relative time.
        bind.tvAuthor.text = (intent.getStringExtra("article_author") ?: "YIBI") + "   " + timeFormat

        // Only the "article_news" type requests the detail, so for other types the body and tags
        // stay empty.
        when (newsType) {
            "article_news" -> detailPresenter.getArticleNewsDetail()
        }
    }

    override fun initListener() {
        // Ignore clicks that come within 2 seconds of the last accepted one
        var lastClick = 0L
        bind.tvShare.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTimeMillis
            detailPresenter.getShareData()
        }
    }

    private fun showSizePopup() {
        XPopup.Builder(this)
            .asCustom(
                ArticleSetPopup(this).apply {
                    // The popup opens at the current level, and picking a level stores it and
                    // applies the zoom at once.
                    size = fontType
                    onSizeClick = {
                        fontType = it
                        changeFontSize()
                    }
                }
            )
            .show()
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.article_news_detail), getDefaultTitleColor(), getDefaultBackIcon(), if (isDay()) R.drawable.dot_black else R.drawable.dot_white)
        bind.headView.setOnClick {
            // The header reports 0 for the back action and 1 for the menu dot; any other code is
            // ignored.
            if (it == 0) {
                finish()
            } else if (it == 1) {
                showSizePopup()
            }
        }
    }

    private fun changeFontSize() {
        // Maps level to zoom percent, for example level 2 gives 125; any value outside 0..2 gives
        // 150.
        bind.webView.settings.textZoom =
            when (fontType) {
                0 -> 75
                1 -> 100
                2 -> 125
                else -> 150
            }
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bind.rvTag.apply {
            layoutManager = manager
            // Spaces the tags 15 units apart, converted to pixels.
            addItemDecoration(HorizontalDecoration(15.getPxi()))
            adapter = tagAdapter
        }
    }

    @Subscribe
    fun onEvent(event: Event) {
        // EventBus delivers every posted Event while this activity is registered, and only
        // "lottery_task_complete" is acted on.
        if (event.type == "lottery_task_complete") {
            val builder = XPopup.Builder(this)
            val popup = TaskCompletePopup(this)
            // The activity is asked to finish once the popup is dismissed, and the popup is
            // built from this activity.
            builder.asCustom(popup).show()
            popup.doOnDetach { finish() }
        }
    }

    /**
     * 文章id
     */
    override fun getId(): String = detailId

    override fun getArticleNewsDetailSuccess(response: ArticleNewsDetailResponse) {
        response.data?.let {
            // The content is wrapped in a font tag colored for day or night. Plain string
            // replacement caps image width and colors links, so it only touches tags written
            // exactly as "<img" or "<a href". With a null base URL, relative links in the content
            // have no base to resolve against.
            bind.webView.loadDataWithBaseURL(
                null,
                "<font color='${if (isDay()) "black" else "white"}'>${it.content.replace("<img", "<img style='max-width:100%;height:auto;'").replace("<a href", "<a style=\"color: #ff6a1b\" href")}</font>",
                "text/html",
                "utf-8",
                null
            )
            // Keeps only the tags whose id equals the article's type as a string.
            tagAdapter.setList(
                tagList.filter { tag -> tag.id == it.type.toString() }
            )
        }
    }

    override fun getArticleNewsDetailFailure(msg: String) {
        makeToast(msg)
    }

    override fun getShareDataSuccess(response: ArticleShareResponse) {
        this.response = response.data
        // On Android below Q, storage permission is requested with code 100 and the popup opens
        // later from onRequestPermissionsResult; on Q and above it opens right away.
        loginActionOrLogin {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
            } else {
                showPopWindow()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array means the request was interrupted. Otherwise only the first result
        // is checked, and 0 is PERMISSION_GRANTED.
        if (grantResults.isEmpty()) {
            makeToast(R.string.permissions_show)
        } else if (requestCode == 100 && grantResults[0] == 0) {
            showPopWindow()
        } else {
            makeToast(R.string.permissions_show)
        }
    }

    private fun showPopWindow() {
        // Does nothing when no share data has been stored.
        response?.let {
            XPopup.Builder(this)
                .asCustom(
                    NewsSharePopup(this).apply {
                        type = "share_type_article"
                        article = it
                        // Going through launcher makes the return from Twitter arrive at the
                        // launcher callback, where RESULT_OK completes the task.
                        onShareToTwitter = { data ->
                            Share2AppUtil.share2Twitter(
                                launcher,
                                data
                            )
                        }
                    }
                )
                .show()
        }
    }

    override fun getShareDataFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * Request path and completion type handed to the presenters when they build their calls.
     */
    override fun newsUrl(): String = "/article/getNewsShareDataById/"
    override fun getCompleteType(): String = "2"

    override fun result(isSuccess: Boolean, msg: String) {
        if (isSuccess){
            //弹起提示框
            XPopup.Builder(this).asCustom(TaskCompletePopup(this)).show()
        }else{
            // A failure whose message is "10001" is passed over silently, and any other message is
            // shown in a popup.
            if (msg != "10001")
                showMessagePopup(msg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initView so the bus stops delivering events to a destroyed
        // activity.
        eventBus.unregister(this)
    }
}
