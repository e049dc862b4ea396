/*
 * Hosts a tab pager of information lists (a news-flash tab shown only for some languages, plus an
 * article tab) with shared search, tag-filter, refresh and load-more controls that all act on the
 * child at the pager's current item. Selecting a different tab sets infoType and refetches tags
 * through tagPresenter, and getTagListSuccess stores them for the filter popup. A sticky EventBus
 * event starts a 60-second reading countdown on tvTask. At zero the countdown reports completion
 * with type 1, and a share that returns RESULT_OK reports with type 2. The top-level isTask flag,
 * the countdown fields and the leave popup are shared between these paths.
 */
package com.prinoren.app.information.fragment

import android.app.Activity
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.noober.background.drawable.DrawableCreator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.base.BaseFragmentViewPagerAdapter
import com.prinoren.app.databinding.FragmentInfoBinding
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.showStatusBar
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.custom.ArticleTypePopup
import com.prinoren.app.information.custom.TaskCompletePopup
import com.prinoren.app.information.custom.TaskLeavePopup
import com.prinoren.app.information.presenter.InfoTagPresenter
import com.prinoren.app.information.presenter.TaskCompletePresenter
import com.prinoren.app.information.response.TagResponse
import com.prinoren.app.information.view.IInfoTagView
import com.prinoren.app.information.view.ITaskCompleteView
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.Share2AppUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.prinoren.app.information.response.ChatItem

/**
 * Top-level mutable flag: set when a reading task starts, and cleared when the countdown ends,
 * when leaving is confirmed, or in result while no countdown Runnable exists.
 */
var isTask = false

/**
 * Orders a chat list in place: chats set on top first, then the rest; within each, the chat with
 * the latest message first. A chat with no message yet counts as the oldest.
 */
fun chatListSort(list: MutableList<ChatItem>) {
    // Example: A(top=false, time=500), B(top=true, time=100), C(top=false, no message) sort as B,
    // A, C, because true ranks above false in descending order.
    list.sortWith(compareByDescending<ChatItem> { it.is_top }.thenByDescending { it.last_message?.created_time ?: 0L })
}

class InfoFragment : BaseBindFragment(), IInfoTagView, BaseInfoFragment.OnActionListener, ITaskCompleteView {

    /**
     * Set in initBinding and nulled in onDestroy; initImmersionBar dereferences it with !!, so it
     * must run between those two calls.
     */
    private var bind: FragmentInfoBinding? = null
    private val taskPresenter by lazy { TaskCompletePresenter(this) }
    /**
     * Decides at countdown end whether to show the completion popup here or post an event instead.
     */
    private var isShow: Boolean = false
    /**
     * One Runnable reused for every tick; null means no countdown chain exists, which result
     * relies on.
     */
    private var runnable: Runnable? = null
    private var taskTime = 0//阅读任务剩余秒数
    private var popup: ArticleTypePopup? = null
    /**
     * Main tab position received with "task_leave" and sent back with "task_leave_action".
     */
    private var mainTabIndex = 0

    //任务完成类型，type=1时阅读计时结束，type=2时分享返回
    private var taskType = 2

    //当前tab索引
    private var currentIndex = 0

    //类型管理，标签列表获取类型
    var infoType = TYPE_QUICK

    private val eventBus = EventBus.getDefault()

    /**
     * ArticleFragment is always last; NewsLetterFragment is inserted at index 0 only when
     * isShowQuick, giving [news, article] or [article].
     */
    val fragmentList: MutableList<BaseInfoFragment> by lazy {
        mutableListOf<BaseInfoFragment>(ArticleFragment().apply {
            onActionListener = this@InfoFragment
        }).apply {
            if (isShowQuick) add(0, NewsLetterFragment().apply {
                onActionListener = this@InfoFragment
            })
        }
    }
    private val pagerAdapter by lazy {
        BaseFragmentViewPagerAdapter(this, fragmentList)
    }
    val tagPresenter: InfoTagPresenter by lazy { InfoTagPresenter(this) }
    val tagList = mutableListOf<TagResponse.Tag>()
    /**
     * Registered as a field initializer so it exists before the fragment is created; taskType is
     * set to 2 before taskComplete so getCompleteType reports a share.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            taskType = 2
            taskPresenter.taskComplete()
        }
    }
    /**
     * Starts true so the first popup receives tag data; reset after each setTagData.
     */
    private var isTabChange = true

    override fun initImmersionBar() {
        showStatusBar(this, bind!!.top, isDay())
    }

    /**
     * 是否显示快讯tab
     */
    private val isShowQuick by lazy {
        // Evaluated once and cached; if read before a context exists, the quick tab counts as
        // shown.
        context == null
                || LanguageUtil.isCn()
                || LanguageUtil.isTrCn()
                || LanguageUtil.isKr()
    }

    override fun initBinding() {
        bind = FragmentInfoBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? = bind?.root

    override fun initView() {
        // The sticky subscription delivers an already-posted sticky Event as soon as registration
        // happens; unregistered in onDestroy.
        eventBus.register(this)
        setMarqueeText()
        initTabLayout()
        initViewPager()
        initRefreshLayout()
    }

    override fun initData() {
        tagPresenter.getTagList()
    }

    private fun setMarqueeText() {
        bind?.tvNotice?.let {
            it.ellipsize = TextUtils.TruncateAt.MARQUEE
            it.isSingleLine = true
            it.isSelected = true
            it.isFocusable = true
            it.isFocusableInTouchMode = true
        }
    }

    override fun initListener() {
        bind?.apply {
            // Captured by the listener as a debounce stamp: with taps at 0, 1500 and 2100 ms, the
            // second is ignored and the third runs.
            var lastClick = 0L
            ivSearch.setOnClickListener {
                val current = System.currentTimeMillis()
                if (current - lastClick < 2000) {
                    return@setOnClickListener
                }
                lastClick = current
                KeyboardUtils.hideSoftInput(requireActivity())
                val str = etSearch.text.toString()
                fragmentList[viewPager.currentItem].search(str)
            }
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(requireActivity())
                    val str = etSearch.text.toString()
                    fragmentList[viewPager.currentItem].search(str)
                }
                // Returning false leaves the editor's default action handling in place.
                false
            }

            var lastFilterClick = 0L
            ivFilter.setOnClickListener {
                val current = System.currentTimeMillis()
                if (current - lastFilterClick < 2000) return@setOnClickListener
                lastFilterClick = current

                // Without tags it only fetches; success does not open the popup, so a second tap
                // is needed.
                if (tagList.isEmpty()) {
                    tagPresenter.getTagList()
                } else {
                    showSelectPopup()
                }
            }
        }
    }

    fun showSelectPopup() {
        val bind = this.bind ?: return
        // The popup is built once and reused, and its listener reads the pager item at selection
        // time; tag id "0" becomes an empty filter.
        if (popup == null) {
            popup = ArticleTypePopup(requireContext())
                .apply {
                    itemSelectListener = {
                        fragmentList[bind.viewPager.currentItem].filter(
                            if (it == "0") "" else it
                        )
                        this.dismiss()
                    }
                }
        }
        XPopup.Builder(requireContext()).apply {
            popup!!.type = infoType
            if (isTabChange) {
                // Needs a non-empty tagList, as the filter button checks; the "0" total entry is
                // added only if not already first, and reappears after each refetch clears the
                // list.
                if (tagList.first().id != "0") {
                    tagList.add(0, TagResponse.Tag("0", getString(R.string.total)))
                }
                popup!!.setTagData(tagList)
            }
            isTabChange = false
            asCustom(popup)
                .show()
        }
    }

    private fun initViewPager() {
        bind?.viewPager?.let {
            // Swiping is off, so pages change only through tab selection.
            it.isUserInputEnabled = false
            it.adapter = pagerAdapter
        }
    }

    private fun initTabLayout() {
        bind?.apply {
            // Matches infoType to the first tab before any tag fetch.
            infoType = if (isShowQuick) TYPE_QUICK else TYPE_ARTICLE
            tvQuick.isVisible = isShowQuick
            tabLayout.tabIndicator.indicatorDrawable =
                DrawableCreator.Builder()
                    .setCornersRadius(getPx(2))
                    .setSolidColor(requireContext().getColor(R.color.df_FF6A1B))
                    .build()
            tabLayout.configTabLayoutConfig {
                setOnSelectItemView { tabLayout, index, select, isInit ->
                    if (select) {
                        // Re-selecting the current tab scrolls to top instead of reloading.
                        if (currentIndex == index) {
                            fragmentList[index].scrollToTop()
                        } else {
                            // The last index is always the article list: with two tabs, 0 gives
                            // TYPE_QUICK and 1 gives TYPE_ARTICLE.
                            infoType = if (index == fragmentList.lastIndex) TYPE_ARTICLE else TYPE_QUICK
                            isTabChange = true
                            currentIndex = index
                            viewPager.currentItem = currentIndex
                            tagPresenter.getTagList(RequestState.STATE_REFRESH)
                        }
                    }
                    false
                }
            }
        }
    }

    private fun initRefreshLayout() {
        bind?.apply {
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // The header closes after 2000 ms whatever the child's request does.
                    refreshLayout.finishRefresh(2000);
                    fragmentList[viewPager.currentItem].refresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    refreshLayout.finishLoadMore(2000)
                    fragmentList[viewPager.currentItem].loadMore()
                }
            })
        }

    }

    @Subscribe(sticky = true)
    fun onEvent(event: Event) {
        when (event.type) {
            "lottery_to_news" -> {
                // Only data 14 starts the task; removing the sticky event stops it from being
                // redelivered on a later registration.
                if (event.data == null || event.data != 14) return
                eventBus.removeStickyEvent(event)
                isTask = true
                bind?.tvTask?.isVisible = true
                taskTime = 60
                // Cancelling any pending tick before restarting keeps a single countdown chain.
                bind?.tvTask?.removeCallbacks(runnable)
                showTask()
            }

            "task_leave" -> {
                eventBus.removeStickyEvent(event)
                val position = event.data
                // The data is expected as the Int position of the main tab.
                mainTabIndex = position as Int
                showLeavePopup()
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        isShow = true
    }

    override fun onInvisible() {
        super.onInvisible()
        isShow = false
    }

    /**
     * Each tick shows the remaining seconds and reposts itself after one second: 60 shows "60s",
     * the Runnable lowers it to 59 and calls back, and so on until 0 triggers completion.
     */
    private fun showTask() {
        val context = context ?: return
        val bind = bind ?: return
        bind.tvTask?.apply {
            if (taskTime == 0) {
                isTask = false
                taskTime = 60
                removeCallbacks(runnable)
                runnable = null
                isVisible = false

                // Set before taskComplete so getCompleteType reports "1".
                taskType = 1
                taskPresenter.taskComplete()
                if (isShow) {
                    XPopup.Builder(requireContext())
                        .asCustom(TaskCompletePopup(requireContext()))
                        .show()
                } else {
                    eventBus.post(Event(type = "lottery_task_complete"))
                }
            } else {
                // Flag 0 is the legacy HTML mode; the string resource receives the seconds with an
                // "s" suffix.
                text = HtmlCompat.fromHtml(context.run {
                    getString(
                        R.string.read_task, "${taskTime}s"
                    )
                }, 0)
                // Created once so removeCallbacks(runnable) elsewhere can cancel the pending tick.
                if (runnable == null) {
                    runnable = Runnable {
                        taskTime--
                        showTask()
                    }
                }
                postDelayed(runnable, 1000)
            }
        }
    }

    /**
     * A null leaveAction comes from the "task_leave" event and posts "task_leave_action";
     * leavePage passes its own action. Only a confirm stops and hides the countdown.
     */
    private fun showLeavePopup(leaveAction: (() -> Unit)? = null) {
        XPopup.Builder(requireContext())
            .asCustom(TaskLeavePopup(requireContext()).apply {
                onConfirmClick = {
                    if (it) {
                        if (leaveAction == null) {
                            eventBus.post(Event("task_leave_action", mainTabIndex))
                        } else {
                            leaveAction()
                        }
                        isTask = false
                        taskTime = 60
                        bind?.tvTask?.removeCallbacks(runnable)
                        runnable = null
                        bind?.tvTask?.isVisible = false
                    }
                }
            })
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
        eventBus.unregister(this)
    }

    companion object {
        const val TYPE_QUICK = 1
        const val TYPE_ARTICLE = 2
    }

    /**
     * Gives "1" or "2", following the current tab.
     */
    override fun getInfoType(): String = infoType.toString()

    override fun getTagListSuccess(response: TagResponse) {
        // Null data keeps the previous tags; only the article tab gets them pushed directly.
        response.data?.let {
            tagList.clear()
            tagList.addAll(it)
            if (infoType == TYPE_ARTICLE) (fragmentList.last() as ArticleFragment).setTagList(tagList)
        }
    }

    override fun getTagListFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * The share result comes back through launcher, which reports completion on RESULT_OK.
     */
    override fun shareTo(data: Any) {
        if (context == null || !isAdded) return
        Share2AppUtil.share2Twitter(launcher, data)
    }

    override fun leavePage(action: () -> Unit) {
        // Asks for confirmation only while a reading countdown is still running; otherwise it
        // leaves at once.
        if (isTask && taskTime != 0) {
            showLeavePopup(action)
        } else action.invoke()
    }

    /**
     * "1" after the countdown ends, "2" after a share returns, and "2" before either has happened.
     */
    override fun getCompleteType(): String = taskType.toString()
    override fun result(isSuccess: Boolean, msg: String) {
        if (runnable == null) isTask = false
        // The task flag is cleared whatever the outcome, unless a reading countdown is still running. A message appears only on failure, and
        // only while the fragment is attached.
        if (context == null || !isAdded || isSuccess) return
        showMessagePopup(msg)
    }
}
