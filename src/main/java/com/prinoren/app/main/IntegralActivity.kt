/*
 * Shows the user's point and YBP balances, NFT shortcuts and lottery tasks split into tabs, all
 * built from one lottery-index response. initData asks IntegralPresenter for that index, and
 * getLotteryIndexSuccess caches the banners and passes the data to showLottery. showLottery stores
 * it in lotteryIndex, rebuilds the ViewPager and hands each TaskFragment page its tasks according
 * to dailyType. Task taps arrive in onTaskClick: a task still to do jumps to another screen
 * through toFinishPage, and a finished task records taskId and operateIndex before the presenter
 * claims its points, with the outcome coming back in getRewardResult. Login, binding and integral
 * events on the EventBus trigger a reload; the subscription is registered in initView and removed
 * in onDestroy.
 */
package com.prinoren.app.main

import android.graphics.Typeface
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.account.DeclareActivity
import com.prinoren.app.account.InvitationActivity
import com.prinoren.app.account.SafeActivity
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.chat.PublicChatActivity
import com.prinoren.app.databinding.ActivityIntegralBinding
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.getStatusBarHeight
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.loginActionOrLogin
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.UserDetailActivity
import com.prinoren.app.main.adapter.NftAdapter
import com.prinoren.app.main.custom.DrawRewardPopup
import com.prinoren.app.main.entity.LotteryIndexResponse
import com.prinoren.app.main.entity.LotteryIndexResponse.LotteryIndex
import com.prinoren.app.main.entity.LotteryIndexResponse.LotteryIndex.LotteryTask
import com.prinoren.app.main.fragment.TaskFragment
import com.prinoren.app.main.presenter.IntegralPresenter
import com.prinoren.app.main.view.IIntegralView
import com.prinoren.app.otc.OptionalTransactionActivity
import com.prinoren.app.quote.fragment.ViewPager2Delegate2
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.Theme
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.view.View

/**
抽奖日常
 */
class IntegralActivity : BaseBindActivity(), IIntegralView,
    BaseTaskFragment.OnTaskClickListener {

    /**
     * The three type codes are matched against each task's dailyType to decide which tab list it
     * joins; the community user id is passed to UserDetailActivity for redirect type 2.
     */
    companion object {

        //达人成长
        private const val TYPE_GROWTH = 1

        //日常参与
        private const val TYPE_DAILY = 2

        //活动
        private const val TYPE_ACTIVITY = 3

        //社区官方账号ID
        private const val YIBI_COMMUNITY_USER_ID = "61b024b2adba1"
    }

    private val bind by lazy { ActivityIntegralBinding.inflate(layoutInflater) }
    /**
     * The presenter is given this activity as its view, and the IIntegralView overrides below are
     * the callbacks it works with.
     */
    private val integralPresenter by lazy { IntegralPresenter(this) }

    /**
     * Assigned only in initViewPager, which runs after a successful load, so getRewardResult
     * reached before any load would fail with an uninitialized-property error.
     */
    private lateinit var pagerAdapter: BaseViewPagerAdapter

    //当前积分信息
    var lotteryIndex: LotteryIndex? = null

    /**
     * Any NFT item tap opens the user's blind-box web page. The URL is h5_host plus a language
     * path segment, the stored token and user id, and theme 1 for day or 0 for night.
     */
    private val nftAdapter by lazy {
        NftAdapter().apply {
            setOnItemClickListener { _, _, _ ->
                loginActionOrLogin {
                    val url = String.format(
                        getSpString("h5_host") + "%1\$s/nft_myblindbox?accessToken=%2\$s&userId=%3\$s&theme=%4\$s",
                        LanguageUtil.getLanguageStringType(),
                        getSpString("user_token"),
                        getSpString("user_id"),
                        if (Theme.isDay()) 1 else 0
                    )
                    startActivity(
                        WebViewActivity::class.java,
                        bundleOf("web_view_name" to getString(R.string.nft), "web_view_url" to url)
                    )
                }
            }
        }
    }

    /**
     * Id of the task being claimed, set in onTaskClick and read back through getOperateId.
     */
    private var taskId = ""

    //点击项所在的下标
    private var operateIndex = -1

    //点击的任务类型
    private var operateType = TYPE_DAILY

    /**
     * The default EventBus instance is used both for this screen's subscription and for posting
     * navigation events to other screens.
     */
    private val eventBus = EventBus.getDefault()

    override fun getRoot(): ConstraintLayout {
        return bind.root
    }

    override fun getTop(): View? {
        return null
    }

    override fun initView() {
        // Registration happens first, so events arriving while the first load is running still
        // trigger a refresh.
        eventBus.register(this)
        initHeadView()
        initRecyclerView()
        // Blank units with the same 26sp bold two-line layout as showPoint reserve the label's
        // height until real balances arrive.
        bind.tvIntegral.text =
            SimplifySpanBuild().append(SpecialTextUnit(" ").setTextSize(26F).setTextStyle(Typeface.BOLD)).append("\n")
                .append(SpecialTextUnit(" ").setTextSize(26F).setTextStyle(Typeface.BOLD)).build()

        // The GIF is decoded at a fixed 564×677 size.
        Glide.with(this).asGif().load(R.drawable.icon_lucky_draw_picture).override(564, 677).into(bind.ivPicture)
    }

    override fun initData() {
        // The first load uses the presenter's default state; later reloads pass STATE_REFRESH.
        integralPresenter.getLotteryIndex()
    }

    private fun initHeadView() {
        //动态设置topMargin
        bind.headView.layoutParams = (bind.headView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Pushing the header down by the status bar height keeps it from sitting under the
            // status bar.
            topMargin = getStatusBarHeight()
        }

        bind.headView.init("", 0, defaultBackIcon, 0, R.string.rule_detail)
        bind.headView.setRightTextColor(if (isDay()) R.color.black else R.color.white)
        // Click index 0 closes the screen and 3 opens the rules article; any other index is
        // ignored.
        bind.headView.setOnClick {
            when (it) {
                0 -> finish()
                3 -> startActivity(
                    WebActivity::class.java, bundleOf(
                        "article_id" to "202",
                        "notice_type" to 2,
                        "release_time" to "2022-112 15:00:00",
                        "show_fork" to false
                    )
                )
            }
        }
    }

    override fun initListener() {
        //两次点击间隔小于2秒时忽略
        var lastRewardClick = 0L
        bind.tvReward.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastRewardClick < 2000L) return@setOnClickListener
            lastRewardClick = currentTimeMillis
            loginActionOrLogin { showRewardPopup() }
        }

        var lastDrawClick = 0L
        bind.tvDraw.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastDrawClick < 2000L) return@setOnClickListener
            lastDrawClick = currentTimeMillis
            loginActionOrLogin {
                if (lotteryIndex == null) {
                    makeToast(getString(R.string.data_loading))
                } else {
                    // This clears the task list on the shared lotteryIndex object itself, not on a
                    // copy. The JSON sent to LuckyDrawActivity therefore carries no tasks, and the
                    // screen's own copy has none until the next load.
                    lotteryIndex!!.missionList = listOf()
                    startActivity(LuckyDrawActivity::class.java, bundleOf("lottery_index_data" to lotteryIndex!!.toJson()))
                }
            }
        }

        var lastNftClick = 0L
        bind.tvNft.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastNftClick < 2000L) return@setOnClickListener
            lastNftClick = currentTimeMillis
            loginActionOrLogin {
                val url = String.format(
                    getSpString("h5_host") + "%1\$s/nft?accessToken=%2\$s&userId=%3\$s&theme=%4\$s",
                    LanguageUtil.getLanguageStringType(),
                    getSpString("user_token"),
                    getSpString("user_id"),
                    if (Theme.isDay()) 1 else 0
                )
                startActivity(
                    WebViewActivity::class.java,
                    bundleOf("web_view_name" to getString(R.string.nft), "web_view_url" to url)
                )
            }
        }

        var lastQuestionClick = 0L
        bind.tvQuestion.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastQuestionClick < 2000L) return@setOnClickListener
            lastQuestionClick = currentTimeMillis
            // Taps before the first load are silently dropped, unlike the draw button, which shows
            // a toast.
            if (lotteryIndex != null) {
                startActivity(
                    WebActivity::class.java, bundleOf(
                        "article_id" to lotteryIndex?.articleId,
                        "notice_type" to 2,
                        "show_fork" to false
                    )
                )
            }
        }
    }

    fun showRewardPopup() {
        // The popup has dragging disabled and is given dataType "record_type_point".
        XPopup.Builder(this)
            .enableDrag(false)//拖拽
            .asCustom(
                DrawRewardPopup(this).apply { dataType = "record_type_point" }
            ).show()
    }

    private fun initRecyclerView() {
        // NFT images are laid out in a six-column grid.
        bind.rvNft.layoutManager = GridLayoutManager(this, 6)
        bind.rvNft.adapter = nftAdapter
    }

    private fun initViewPager() {
        bind.tabLayout.tabIndicator.setIndicatorDrawable(
            generateBackground(
                0F,
                getColor(R.color.df_FF6A1B)
            )
        )
        bind.tabLayout.setTabDefaultIndex(0)
        // Swiping is disabled, so pages change only through the tab layout.
        bind.viewPager.isUserInputEnabled = false

        // Two pages always exist, and a third is added only when isOpenActivity is 1. Otherwise
        // the activity tab label and the question button are hidden. This page count must match
        // the index mapping in showLottery.
        val fragmentList: MutableList<BaseBindFragment> =
            mutableListOf(
                TaskFragment.getInstance(this),
                TaskFragment.getInstance(this)
            )
        //活动
        if (lotteryIndex?.isOpenActivity == 1) {
            fragmentList.add(TaskFragment.getInstance(this))
        } else {
            bind.tvActivity.visibility = View.GONE
            bind.tvQuestion.visibility = View.GONE
        }

        pagerAdapter = BaseViewPagerAdapter(this, fragmentList)
        // Each load attaches the pages it fills, so a refresh shows the tasks it brought.
        bind.viewPager.adapter = pagerAdapter
        // The question button shows only on page 0 with activities open, because page 0 then holds
        // the activity tasks.
        ViewPager2Delegate2.install(bind.viewPager, bind.tabLayout) { _, position ->
            if (position == 0 && lotteryIndex?.isOpenActivity == 1) {
                bind.tvQuestion.visibility = View.VISIBLE
            } else bind.tvQuestion.visibility = View.GONE
        }
    }

    @Subscribe
    fun onEvent(event: Event) {
        when (event.type) {
            "bind_verify", "update_integral", "login" -> {
                // Any of these three event types reloads in refresh state; other event types are
                // ignored.
                integralPresenter.getLotteryIndex(RequestState.STATE_REFRESH)
            }
        }
    }

    override fun getUrl(): String {
        // Login status is checked on each call, so a load made after logging in uses the
        // user-specific endpoint.
        return if (isLogin()) "/lottery/getUserIndexV1" else "/lottery/getIndexV1"
    }

    override fun getOperateId(): String {
        return taskId
    }

    override fun getLotteryIndexSuccess(response: LotteryIndexResponse) {
        //缓存基本信息
        response.data?.run {
            // The banner list is cached as JSON before display; a response with null data changes
            // nothing on screen.
            saveSpString("lucky_draw_banner", bannerList.toJson())
            showLottery(this)
        }
    }

    /**
     * finishType comes from the task's redirectType, and actionType from its missionType, which
     * only case 4 uses. Cases 3, 4, 10 and 11 post an event and close this screen so another
     * screen can navigate. Case 4 is sticky, so a subscriber that registers later still receives
     * it. Values outside 1–11 do nothing.
     */
    private fun toFinishPage(finishType: Int, actionType: Int) {
        //根据任务的跳转类型打开对应页面
        when (finishType) {
            1 -> startActivity(DeclareActivity::class.java)

            2 -> {
                startActivity(
                    "community_user_id",
                    YIBI_COMMUNITY_USER_ID,
                    UserDetailActivity::class.java
                )
            }

            3 -> {
                eventBus.post(Event("to_community"))
                finish()
            }

            4 -> {
                eventBus.postSticky(Event("lottery_to_news", actionType))
                finish()
            }

            5 -> startActivity(OptionalTransactionActivity::class.java)

            6 -> startActivity(InvitationActivity::class.java)

            7 -> startActivity(PublicChatActivity::class.java)

            8 -> startActivity(SafeActivity::class.java)

            9 -> {
                if (lotteryIndex == null) {
                    // This mirrors the draw button, but shows a message popup instead of a toast
                    // when data is missing.
                    showMessagePopup(getString(R.string.data_loading))
                } else {
                    lotteryIndex!!.missionList = listOf()
                    startActivity(LuckyDrawActivity::class.java, bundleOf("lottery_index_data" to lotteryIndex!!.toJson()))
                }
            }

            10 -> {
                eventBus.post(Event("to_trade_page"))
                finish()
            }

            11 -> {
                eventBus.post(Event("to_chat"))
                finish()
            }
        }
    }

    private fun showLottery(lotteryIndex: LotteryIndex) {
        this.lotteryIndex = lotteryIndex
        showPoint(lotteryIndex.pointBalance, lotteryIndex.ybpBalance)

        // The pager is rebuilt on every load, and the fragments created here are the ones filled
        // below.
        initViewPager()

        // The NFT label appends the point bonus: pointAddRate multiplied by HUNDRED, formatted by
        // stripZeroString, with "%" appended, in small orange text.
        bind.tvNft.text = SimplifySpanBuild(getString(R.string.my_nft)).append("  ").append(
            SpecialTextUnit(
                java.lang.String.format(
                    getString(R.string.point_bonus),
                    lotteryIndex.lotteryNft.pointAddRate.multiply(HUNDRED).stripZeroString() + "%"
                )
            ).setTextSize(12F).setTextColor(getColor(R.color.df_FF6A1B))
        )
            .build()

        nftAdapter.setList(lotteryIndex.lotteryNft.imageList)

        val listActivity = ArrayList<LotteryTask>()
        val listDailyParticipation = ArrayList<LotteryTask>()
        val listGrowth = ArrayList<LotteryTask>()
        // Tasks whose dailyType is not 1, 2 or 3 join no list and are not shown.
        lotteryIndex.missionList.forEach {
            when (it.dailyType) {
                TYPE_GROWTH -> listGrowth.add(it)
                TYPE_DAILY -> listDailyParticipation.add(it)
                TYPE_ACTIVITY -> listActivity.add(it)
            }
        }

        // With activities open, pages 0, 1 and 2 get activity, daily and growth tasks; otherwise
        // pages 0 and 1 get daily and growth tasks. The cast holds because initViewPager fills the
        // adapter only with TaskFragment instances.
        pagerAdapter.fragmentList.forEachIndexed { index, fragment ->
            fragment as TaskFragment
            if (lotteryIndex.isOpenActivity == 1) {
                when (index) {
                    0 -> fragment.taskList = listActivity

                    1 -> fragment.taskList = listDailyParticipation

                    2 -> fragment.taskList = listGrowth
                }
            } else {
                when (index) {
                    0 -> fragment.taskList = listDailyParticipation
                    1 -> fragment.taskList = listGrowth
                }
            }
        }
    }

    private fun showPoint(pointBalance: Int, ybpBalance: Int) {
        // With pointBalance 120 and ybpBalance 5, the label reads "120" plus the integral string
        // on the first line and "5YBP" in orange on the second.
        bind.tvIntegral.text =
            SimplifySpanBuild().append(
                SpecialTextUnit(pointBalance.toString()).setTextSize(26F).setTextStyle(Typeface.BOLD)
                    .setTextColor(defaultTitleColor)
            )
                .append(getString(R.string.integral)).append("\n")
                .append(
                    SpecialTextUnit(ybpBalance.toString() + "YBP").setTextSize(26F).setTextStyle(Typeface.BOLD)
                        .setTextColor(getColor(R.color.df_FF6A1B))
                ).build()
    }

    override fun getLotteryIndexFailure(msg: String) {
        // A failed load only shows the message; any earlier data and pages stay as they were.
        makeToast(msg)
    }

    override fun getRewardResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            showMessagePopup(getString(R.string.receive_success))
            // The row is found through the tab selected now and the operateIndex saved at tap
            // time. Its status is set to 2 and redrawn at once, then the full refresh reloads the
            // server's data.
            val fragment = pagerAdapter.fragmentList[bind.tabLayout.currentItemIndex]
            val taskAdapter = (fragment as TaskFragment).taskAdapter
            taskAdapter.data[operateIndex].status = 2
            taskAdapter.notifyItemChanged(operateIndex)
            integralPresenter.getLotteryIndex(RequestState.STATE_REFRESH)
        } else {
            makeToast(msg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here balances the register call in initView, so events stop reaching a
        // destroyed activity.
        eventBus.unregister(this)
    }

    override fun onTaskClick(task: LotteryTask, position: Int) {
        loginActionOrLogin {
            // Status 0 redirects and status 1 claims; any other status, such as 2 after a claim,
            // is ignored.
            when (task.status) {
                //去完成
                0 -> loginActionOrLogin {
                    toFinishPage(task.redirectType, task.missionType)
                }

                //去领取
                1 -> {
                    // Id, type and position are stored before the request, so getOperateId and
                    // getRewardResult can read them when it completes.
                    taskId = task.id
                    operateType = task.dailyType
                    operateIndex = position
                    integralPresenter.getLotteryPoint()
                }
            }
        }
    }
}
