/*
 * Displays a community user's profile page: a header with banner, avatar, counters, follow, chat
 * and edit buttons, tags and media links, above a paged list of that user's posts. initView reads
 * the shown id from the "community_user_id" extra. initData then checks the cached
 * "community_user_info" JSON to decide whether the viewer owns the profile, and starts the user
 * and post requests. Each presenter's result comes back through one of the implemented view
 * callbacks, which fills the header or the list. Row actions first store a position and topic id
 * in shared fields and then call a presenter, and the callbacks read those same fields. EventBus
 * events posted elsewhere update labels, follow counts, the open comment popup and chat state,
 * from registration in initView until onDestroy.
 */
package com.prinoren.app.information

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lxj.xpopup.XPopup
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.ScopeHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.account.LoginActivity
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.HorizontalDecoration
import com.prinoren.app.databinding.ActivityUserDetailBinding
import com.prinoren.app.ext.checkAppInstall
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.getStatusBarHeight
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.loginAction
import com.prinoren.app.ext.loginActionOrLogin
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.removeSpData
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.toObject
import com.prinoren.app.ext.toWeb
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.adapter.CommunityPostAdapter
import com.prinoren.app.information.adapter.CommunityUserLabelAdapter
import com.prinoren.app.main.custom.MediaAdapter
import com.prinoren.app.information.custom.CommentBottomPopup
import com.prinoren.app.information.custom.CustomAttachListCommunityPopup
import com.prinoren.app.information.custom.DynamicDeletePopup
import com.prinoren.app.information.presenter.ChatStatusPresenter
import com.prinoren.app.information.presenter.CommunityDeletePresenter
import com.prinoren.app.information.presenter.CommunityFollowPresenter
import com.prinoren.app.information.presenter.CommunityLikePresenter
import com.prinoren.app.information.presenter.CommunityNotInterestPresenter
import com.prinoren.app.information.presenter.CommunityUserPresenter
import com.prinoren.app.information.presenter.CommunityVotePresenter
import com.prinoren.app.information.presenter.UserDynamicPresenter
import com.prinoren.app.information.response.ChatStatusResponse
import com.prinoren.app.information.response.CommunityPostResponse
import com.prinoren.app.information.response.IdName
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.information.response.CommunityVoteResponse
import com.prinoren.app.information.response.FollowResponse
import com.prinoren.app.information.response.LikeResponse
import com.prinoren.app.information.response.NotInterestResponse
import com.prinoren.app.information.response.Topic
import com.prinoren.app.information.view.IChatStatusView
import com.prinoren.app.information.view.ICommunityDeleteView
import com.prinoren.app.information.view.ICommunityUserView
import com.prinoren.app.information.view.IFollowView
import com.prinoren.app.information.view.ILikeView
import com.prinoren.app.information.view.INotInterestView
import com.prinoren.app.information.view.IUserDynamicView
import com.prinoren.app.information.view.IVoteView
import com.prinoren.app.main.UserDataActivity
import com.prinoren.app.main.custom.Media
import com.prinoren.app.chat.PrivateChatActivity
import com.prinoren.app.chat.ShowGroupActivity
import com.prinoren.app.utils.showCommentPopWindow
import com.prinoren.app.utils.showCommunitySharePopWindow
import com.prinoren.app.utils.events.Event

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Serves as the view for eight presenters at once, so one set of fields such as topicId feeds
 * several kinds of requests.
 */
class UserDetailActivity : BaseBindActivity(), IUserDynamicView, ICommunityUserView, ILikeView,
    IFollowView, IVoteView, ICommunityDeleteView, INotInterestView, IChatStatusView {
    /**
     * getRoot hands back this binding's root, a SmartRefreshLayout, so the whole page is the
     * pull-to-refresh container.
     */
    private val bind: ActivityUserDetailBinding by lazy { ActivityUserDetailBinding.inflate(layoutInflater) }

    override fun getRoot(): SmartRefreshLayout {
        return bind.root
    }

    /**
     * Each presenter is created on first use with this activity as its view, so its results arrive
     * in the callbacks further down.
     */
    private val userPresenter by lazy { CommunityUserPresenter(this) }
    private val dynamicPresenter by lazy { UserDynamicPresenter(this) }
    private val likePresenter by lazy { CommunityLikePresenter(this) }
    val followPresenter by lazy { CommunityFollowPresenter(this) }
    private val votePresenter by lazy { CommunityVotePresenter(this) }
    private val noInterestPresenter by lazy { CommunityNotInterestPresenter(this) }
    private val deletePresenter by lazy { CommunityDeletePresenter(this) }
    private val statusPresenter by lazy { ChatStatusPresenter(this) }
    /**
     * Post list adapter; every row action either opens another screen or records which row and
     * topic are involved before a presenter call.
     */
    private val dynamicAdapter by lazy {
        CommunityPostAdapter().apply {
            // The callback supplies the row index, topic id and option id; vote() is called
            // without arguments, so getOptionIdId and getTopicId expose what is stored here, and
            // getVoteSuccess uses votePosition to pick the row to update.
            setVoteListener { i, topicId, optionId ->
                loginAction({
                    votePosition = i
                    voteItemId = optionId
                    this@UserDetailActivity.topicId = topicId
                    votePresenter.vote()
                }, {
                    startActivity(LoginActivity::class.java)
                })
            }
            addChildClickViewIds(R.id.llLike, R.id.llShare, R.id.llComment, R.id.ivOption, R.id.tvContent)
            setOnItemChildClickListener { _, view, position ->
                optionCurPosition = position
                when (view.id) {
                    R.id.llLike -> {
                        loginActionOrLogin {
                            // Requests the opposite of the row's current state: is_like 0 sends
                            // "1", and any other value sends "0".
                            likeStatus = if (data[position].is_like == 0) "1" else "0"
                            topicId = data[position].id
                            likeCurPosition = position
                            likePresenter.getCommunityLike()
                        }
                    }

                    R.id.llShare -> {
                        loginActionOrLogin {
                            this@UserDetailActivity.showCommunitySharePopWindow(data[position])
                        }
                    }

                    R.id.llComment -> {
                        loginActionOrLogin {
                            commentView = this@UserDetailActivity.showCommentPopWindow(
                                data[position].category_id,
                                data[position].id
                            )
                        }
                    }

                    R.id.ivOption -> {
                        // The viewer owns the profile only when the cached own user has the shown
                        // id; with me still null the comparison is false and the report menu is
                        // used.
                        if (showCommunityId == me?.id) {
                            XPopup.Builder(this@UserDetailActivity)
                                .asCustom(DynamicDeletePopup(this@UserDetailActivity).apply {
                                    content = getString(R.string.delete_dynamic)
                                    // topicId is set only when deletion is confirmed; the result
                                    // reaches operateResult.
                                    listener = {
                                        topicId = data[position].id
                                        deletePresenter.deleteDynamic()
                                    }
                                }).show()
                        } else {
                            showOptionDialog(view, data[position])
                        }
                    }

                    R.id.tvContent -> {
                        // A tap on the text and a tap on the row both open DynamicDetailActivity
                        // with the topic id.
                        startActivity("community_topic_id", data[position].id, DynamicDetailActivity::class.java)
                    }
                }
            }
            setOnItemClickListener { _, _, position ->
                startActivity("community_topic_id", data[position].id, DynamicDetailActivity::class.java)
            }
        }
    }
    /**
     * The comment popup opened last, kept so "community_at" and "community_topic_tag" events can
     * reach it; those events are ignored while it is null.
     */
    private var commentView: CommentBottomPopup? = null

    /**
     * Tag chips; a tap opens the label editor with the current names as JSON, but only when the
     * shown id equals myCommunityId, which is set only for the owner.
     */
    val labelAdapter by lazy {
        CommunityUserLabelAdapter().apply {
            type = 2
            setOnItemClickListener { _, _, _ ->
                if (showCommunityId == myCommunityId) {
                    startActivity(
                        "user_label", data.toJson(), CommunityUserLabelActivity::class.java
                    )
                }
            }
        }
    }
    /**
     * me is the logged-in viewer's own community record, from the cache or the first fetch;
     * showUser is the record being displayed, which is the same user when viewing one's own page.
     */
    private var me: CommunityUserResponse.CommunityUser? = null
    var showUser: CommunityUserResponse.CommunityUser? = null

    /**
     * The shown id comes from the intent and is "" when the extra is missing.
     */
    var showCommunityId = ""
    /**
     * Set only after the viewer is found to be the shown user, so it stays "" on other people's
     * pages.
     */
    private var myCommunityId = ""
    /**
     * Returned by getCommunityId for the user request; "" makes getCommunityUserSuccess treat the
     * answer as the viewer's own record.
     */
    private var requestCommunityId = ""
    private var topicId = ""
    /**
     * Paging cursor for the post list: "" asks for the first page and makes the result replace the
     * list, while a topic id makes it append.
     */
    private var lastTopicId = ""

    /**
     * Local counter copies, seeded in showData and then adjusted by follow events and follow
     * results without a refetch.
     */
    private var follow = 0L
    private var fan = 0L
    private var likeStatus = "0"
    /**
     * -1 until a row action sets them.
     */
    private var likeCurPosition = -1
    private var optionCurPosition = -1
    private var votePosition = -1
    private var voteItemId = ""

    /**
     * Floating button built with ScopeHelper at RIGHT_OR_BOTTOM using layout float_community; a
     * tap opens PostDynamicActivity with category "1" behind a login check. It is shown only on
     * the viewer's own page.
     */
    private val fx by lazy(LazyThreadSafetyMode.NONE) {
        ScopeHelper.Builder().apply {
            setGravity(FxGravity.RIGHT_OR_BOTTOM)
            setLayout(R.layout.float_community)
            setOnClickListener {
                loginActionOrLogin {
                    startActivity("community_category_id", "1", PostDynamicActivity::class.java)
                }
            }
        }.build().toControl(this)
    }

    /**
     * Set by getChatStatusSuccess; the chat button does nothing until both this and showUser are
     * non-null.
     */
    var chatStatus: ChatStatusResponse.ChatStatus? = null

    /**
     * Used to open the profile editor; whenever that screen returns, the user is fetched again so
     * edits appear.
     */
    val launcherForData: ActivityResultLauncher<Intent> = getLauncher(this) {
        userPresenter.getCommunityUser(RequestState.STATE_REFRESH)
    }

    /**
     * Starts with three entries whose URLs are empty, so taps do nothing until showData fills in
     * the real handles.
     */
    private val mediaAdapter: MediaAdapter by lazy {
        MediaAdapter().apply {
            setList(
                listOf(
                    Media(R.drawable.icon_media_twitter, ""),
                    Media(R.drawable.icon_media_youtube, ""),
                    Media(R.drawable.icon_media_instagram, "")
                )
            )
            setOnItemClickListener { _, _, position ->
                val media = data[position]
                if (media.url.isNotEmpty()) {
                    // Uses an ACTION_VIEW intent when the entry's package is installed, otherwise
                    // opens the URL through toWeb.
                    if (this@UserDetailActivity.checkAppInstall(media.packageName)) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(media.url))
                        startActivity(intent)
                    } else {
                        this@UserDetailActivity.toWeb(media.url)
                    }
                }
            }
        }
    }

    val eventBus = EventBus.getDefault()

    override fun fullScreen(): Boolean {
        return true
    }

    override fun getTop(): View? {
        return null
    }

    /**
     * Registers for events before any request, reads the shown id that initData depends on, then
     * sets up the back-button margin and the lists.
     */
    override fun initView() {
        eventBus.register(this)
        showCommunityId = intent.getStringExtra("community_user_id") ?: ""
        setParam()
        initRecyclerView()
    }

    /**
     * Chooses one of three ways to fetch the user, and always loads the first page of posts.
     */
    override fun initData() {
        if (isLogin()) {
            val userInfo = getSpString("community_user_info")
            if (userInfo.isEmpty()) {
                // myCommunityId is still "" here, so this request returns the viewer's own record
                // and getCommunityUserSuccess decides from it whether a second fetch is needed.
                requestCommunityId = myCommunityId
                userPresenter.getCommunityUser()
            } else {
                requestCommunityId = showCommunityId
                me = userInfo.toObject(CommunityUserResponse.CommunityUser::class.java)
                // With a cached record, ownership is decided at once: the owner gets the edit
                // button and the floating button, and a visitor gets the follow button.
                if (showCommunityId == me!!.id) {
                    myCommunityId = showCommunityId
                    bind.tvEdit.visibility = View.VISIBLE
                    bind.tvOperate.visibility = View.GONE
                    bind.tvGroup.text = getString(R.string.my_group)
                    fx.show()
                } else {
                    bind.tvEdit.visibility = View.GONE
                    bind.tvOperate.visibility = View.VISIBLE
                    bind.tvGroup.text = getString(R.string.his_group)
                }
                userPresenter.getCommunityUser()
            }
        } else {
            // A logged-out viewer must not keep a previous account's cached record.
            removeSpData("community_user_info")
            requestCommunityId = showCommunityId
            bind.tvEdit.visibility = View.GONE
            bind.tvOperate.visibility = View.VISIBLE
            userPresenter.getCommunityUser()
        }
        // lastTopicId is still "", so this is the first page.
        dynamicPresenter.getUserDynamic()
    }

    // Ignores clicks that come within 2 seconds of the last handled one.
    private fun View.setDebounceListener(action: () -> Unit) {
        // Each view gets its own lastClick, and the first click always passes because it starts at
        // 0. Example: clicks at 10000 and 11500 ms give a gap of 1500, so the second is dropped; a
        // click at 12100 gives 2100 and runs.
        var lastClick = 0L
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick < 2000L) {
                return@setOnClickListener
            }
            lastClick = currentTimeMillis
            action()
        }
    }

    override fun initListener() {
        bind.ivBack.setDebounceListener {
            finish()
        }
        bind.tvOperate.setDebounceListener {
            // followPresenter targets getFollowUserId, which is the shown id; the result is
            // handled by getFollowSuccess.
            loginAction({
                followPresenter.follow()
            }, {
                startActivity(LoginActivity::class.java)
            })
        }
        bind.tvEdit.setDebounceListener {
            // Launched through launcherForData so the user is fetched again when the editor
            // returns.
            launcherForData.launch(newIntent(UserDataActivity::class.java))
        }
        bind.tvFan.setDebounceListener {
            startActivity(
                FanOrFollowActivity::class.java, bundleOf(
                    "view_type" to "type_fan",
                    "community_user_id" to showCommunityId
                )
            )
        }
        bind.tvFollow.setDebounceListener {
            startActivity(
                FanOrFollowActivity::class.java, bundleOf(
                    "view_type" to "type_follow",
                    "community_user_id" to showCommunityId
                )
            )
        }
        bind.ivChat.setDebounceListener {
            if (chatStatus != null && showUser != null) {
                // Any chat screen already in the stack is finished first, so only one
                // PrivateChatActivity exists after this.
                if (ActivityUtils.isActivityExistsInStack(PrivateChatActivity::class.java)) {
                    ActivityUtils.finishActivity(PrivateChatActivity::class.java)
                }
                startActivity(
                    PrivateChatActivity::class.java, bundleOf(
                        "chat_name" to showUser!!.name,
                        "chat_avatar" to showUser!!.avatar,
                        "chat_user_id" to showUser!!.id
                    )
                )
                // peer_id comes from the chat status response and is only forwarded when present.
                if (chatStatus!!.peer_id != null) {
                    eventBus.post(Event("chat_message_clear", chatStatus!!.peer_id))
                }
            }
        }
        bind.ivCode.setDebounceListener {
            if (showUser != null) {
                // Passes the shown user's name, avatar, description and poster_QRCode to the code
                // screen.
                startActivity(
                    CommunityCodeActivity::class.java, bundleOf(
                        "group_name" to showUser!!.name,
                        "group_avatar" to showUser!!.avatar,
                        "community_user_description" to showUser!!.description,
                        "community_user_share_url" to showUser!!.poster_QRCode
                    )
                )
            }
        }
        bind.tvGroup.setDebounceListener {
            startActivity("community_user_id", showCommunityId, ShowGroupActivity::class.java)
        }
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting the cursor makes getDynamicSuccess replace the list; the header user
                // is fetched again alongside.
                lastTopicId = ""
                dynamicPresenter.getUserDynamic(RequestState.STATE_REFRESH)
                userPresenter.getCommunityUser(RequestState.STATE_REFRESH)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The last loaded topic id is the next page's cursor; with no rows there is no
                // cursor, so loading stops at once.
                if (dynamicAdapter.data.isNotEmpty()) {
                    lastTopicId = dynamicAdapter.data.last().id
                    dynamicPresenter.getUserDynamic(RequestState.STATE_REFRESH)
                } else {
                    bind.refresh.finishLoadMore()
                }
            }
        })
        bind.tvLabel.setDebounceListener {
            startActivity("user_label", labelAdapter.data.toJson(), CommunityUserLabelActivity::class.java)
        }
    }

    /**
     * Posts scroll vertically, media icons scroll horizontally with an 8.pxi gap, and tags wrap in
     * flexbox rows from the left.
     */
    private fun initRecyclerView() {
        val linearManager = LinearLayoutManager(this)
        val linearLabelManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val flexBoxManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        bind.rvDynamic.layoutManager = linearManager
        bind.rvDynamic.adapter = dynamicAdapter
        bind.rvMedia.layoutManager = linearLabelManager
        bind.rvMedia.addItemDecoration(HorizontalDecoration(8.pxi))
        bind.rvMedia.adapter = mediaAdapter
        bind.rvLabel.layoutManager = flexBoxManager
        bind.rvLabel.adapter = labelAdapter
        // When the tag area's height changes, the summary moves, so the banner is resized to reach
        // tvSummary's bottom plus 25.pxi. post waits for layout; e.g. top 600 and height 80 give
        // 680 plus 25.pxi.
        bind.rvLabel.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom != oldBottom) {
                bind.tvSummary.post {
                    val height = bind.tvSummary.height + bind.tvSummary.top + 25.pxi
                    bind.ivTop.layoutParams = bind.ivTop.layoutParams.apply { this.height = height }
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so every branch can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "community_at" -> {
                if (commentView != null) {
                    commentView!!.setAtMap(event.data as Map<String, Mention>)
                }
            }

            "community_topic_tag" -> {
                if (commentView != null) {
                    commentView!!.setTag(event.data as Mention)
                }
            }

            "login" -> {
                // After a login elsewhere, the user is fetched again using the current
                // requestCommunityId.
                userPresenter.getCommunityUser()
            }

            "update_community_user_label" -> {
                (event.data as List<String>).let {
                    // Shows the edited labels; the placeholder is visible only when the list is
                    // empty.
                    labelAdapter.setList(it)
                    bind.tvLabel.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                }
            }

            "community_follow_other" -> {
                // Marks the shown user as followed and changes the button text, leaving the
                // counters alone.
                showUser?.is_following = 1
                bind.tvOperate.text = getString(R.string.followed)
            }

            "community_follow" -> {
                // Pair.first tells whether someone was followed; e.g. follow 12 with true becomes
                // 13, and with false becomes 11.
                val isFollow = (event.data as Pair<Boolean, String>).first
                follow = if (isFollow) {
                    follow + 1
                } else {
                    follow - 1
                }
                bind.tvFollow.text = specialText(follow.toString(), getString(R.string.follow))
            }

            "chat_socket_data" -> {
                // Pair of message kind and JSON text; the text is parsed before the kind is
                // checked.
                val streamData = event.data as Pair<String, String>
                val jsonObject = JSONObject(streamData.second)
                when {
                    streamData.first == "message" && streamData.second.contains("chatContact:update") -> {
                        // peerId is split on "-", and the user is fetched again when any part
                        // equals the shown id; e.g. "a-b" with shown id "b" matches.
                        val isItself = jsonObject.getString("peerId").split("-").contains(showCommunityId)
                        if (isItself) {
                            userPresenter.getCommunityUser(RequestState.STATE_REFRESH)
                        }
                    }

                    // A removal is handled the same way as an update.
                    streamData.first == "message" && streamData.second.contains("chatContact:remove") -> {
                        val isItself = jsonObject.getString("peerId").split("-").contains(showCommunityId)
                        if (isItself) {
                            userPresenter.getCommunityUser(RequestState.STATE_REFRESH)
                        }
                    }
                }
            }
        }
    }

    /**
     * Popup 200.pxi wide, anchored to the tapped view. Choice 0 sends a not-interested request for
     * the topic, and the row at optionCurPosition is removed on success; choice 1 opens
     * ReportDynamicActivity.
     */
    private fun showOptionDialog(view: View, item: Topic) {
        XPopup.Builder(this)
            .isDarkTheme(false)
            .popupWidth(200.pxi)
            .atView(view)
            .asCustom(
                CustomAttachListCommunityPopup(
                    this,
                    arrayOf(
                        getString(R.string.not_interested_information),
                        getString(R.string.report_this_dynamic)
                    ),
                    intArrayOf(R.drawable.not_interest_icon, R.drawable.icon_report)
                ).apply {
                    setOnItemSelectListener { position, _ ->
                        when (position) {
                            0 -> {
                                topicId = item.id
                                noInterestPresenter.notInterest()
                            }

                            1 -> startActivity(
                                "community_topic_id", item.id, ReportDynamicActivity::class.java
                            )
                        }
                    }
                }).show()
    }

    private fun setParam() {
        // Pushes the back button down by the status bar height, so it is not drawn under the
        // status bar.
        bind.ivBack.layoutParams = (bind.ivBack.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.topMargin = this@UserDetailActivity.getStatusBarHeight()
        }
    }

    override fun getNotInterestSuccess(notInterestResponse: NotInterestResponse) {
        // No refetch: the row is removed locally at the recorded index.
        dynamicAdapter.removeAt(optionCurPosition)
    }

    override fun getNotInterestFailure(msg: String) {
        msg.showMessagePopup()
    }

    /**
     * Like, vote, delete and not-interest all read the topic id from this one field; getParentId
     * returns it too.
     */
    override fun getTopicId(): String {
        return topicId
    }

    /**
     * Result of the delete request: the message is always shown, and on success the row is removed
     * and the empty text appears if no rows remain.
     */
    override fun operateResult(isSuccess: Boolean, msg: String) {
        msg.makeToast()
        if (isSuccess) {
            dynamicAdapter.removeAt(optionCurPosition)
            bind.tvEmpty.visibility = if (dynamicAdapter.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun getCommunityId(): String {
        return requestCommunityId
    }

    /**
     * Logged in with requestCommunityId "" means the data is the viewer's own record: it is
     * cached, and if it is not the shown profile the shown id is requested again with
     * STATE_DIALOG, and that second answer takes the else branch.
     */
    override fun getCommunityUserSuccess(response: CommunityUserResponse) {
        val data = response.data
        if (isLogin()) {
            if (requestCommunityId.isEmpty()) {
                me = data
                saveSpString("community_user_info", data.toJson())
                if (data.id == showCommunityId) {
                    myCommunityId = data.id
                    showUser = data
                    showData()
                    fx.show()
                } else {
                    requestCommunityId = showCommunityId
                    userPresenter.getCommunityUser(RequestState.STATE_DIALOG)
                }
            } else {
                showUser = data
                // myCommunityId is "" on other people's pages, so every visited profile also
                // fetches chat status for the chat button.
                if (data.id != myCommunityId) {
                    statusPresenter.getChatStatus(RequestState.STATE_REFRESH)
                } else {
                    // On one's own page, the fresh record also replaces me, so showData shows the
                    // current tags.
                    me = data
                }
                showData()
            }
        } else {
            showUser = data
            showData()
        }
    }

    /**
     * Renders showUser and does nothing while it is null.
     */
    private fun showData() {
        showUser?.let {
            if (it.banner.isNotEmpty()) {
                // The banner loads as a bitmap, and the shadow is shown only once the image is
                // ready; an empty banner URL leaves both untouched.
                Glide.with(bind.ivTop).asBitmap().load(it.banner).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        bind.shadow.visibility = View.VISIBLE
                        bind.ivTop.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                })
            }
            bind.ivHead.loadRoundPicture(it.avatar)
            bind.tvName.text = it.name
            // A null or empty description shows the no_summary text.
            bind.tvSummary.text = if (!it.description.isNullOrEmpty()) {
                it.description
            } else {
                getString(R.string.no_summary)
            }
            // Keeps numeric copies of the counters so follow changes can add or subtract without a
            // refetch.
            fan = it.follower.toLong()
            bind.tvFan.text = specialText(it.follower, getString(R.string.fans))
            bind.tvLike.text = specialText(it.likes_count, getString(R.string.like_count))
            follow = it.following.toLong()
            bind.tvFollow.text = specialText(it.following, getString(R.string.follow))
            // Mutual when both is_follower and is_following are 1, followed when only is_following
            // is 1, otherwise the add-follow text.
            bind.tvOperate.text = getString(
                when {
                    it.is_follower == 1 && it.is_following == 1 -> R.string.mutual_follow
                    it.is_following == 1 -> R.string.followed
                    else -> R.string.add_follow
                }
            )
            bind.tvOperate.visibility = if (showCommunityId != me?.id) View.VISIBLE else View.GONE
            // Chat is offered only to users the viewer follows.
            bind.ivChat.visibility = if (it.is_following == 1) View.VISIBLE else View.GONE
            // A blank handle gives the plain icon and an empty URL, so taps are ignored; a filled
            // handle gives the "_on" icon. The third value is the package checked by
            // checkAppInstall.
            val mediaList = listOf(
                Media(
                    if (it.twitter.isNullOrBlank()) R.drawable.icon_media_twitter else R.drawable.icon_media_twitter_on,
                    it.twitter ?: "", "com.twitter.android"
                ),
                Media(
                    if (it.youtube.isNullOrBlank()) R.drawable.icon_media_youtube else R.drawable.icon_media_youtube_on,
                    it.youtube ?: "", "com.google.android.youtube"
                ),
                Media(
                    if (it.instagram.isNullOrBlank()) R.drawable.icon_media_instagram else R.drawable.icon_media_instagram_on,
                    it.instagram ?: "", "com.instagram.android"
                )
            )
            mediaAdapter.setList(mediaList)
            // Same banner sizing as the tag layout listener, run here because the summary text has
            // just changed.
            bind.tvSummary.post {
                val height = bind.tvSummary.height + bind.tvSummary.top + 25.pxi
                bind.ivTop.layoutParams = bind.ivTop.layoutParams.apply { this.height = height }
            }
            var labels: List<IdName>? = null
            // Ownership is checked again here and overrides the earlier tvOperate visibility: the
            // owner sees their own tags with an add-label placeholder when empty, and others see
            // the shown user's tags or nothing.
            if (isLogin()) {
                if (showCommunityId == me?.id) {
                    bind.tvEdit.visibility = View.VISIBLE
                    bind.tvOperate.visibility = View.GONE
                    labels = me?.tags
                    if (!labels.isNullOrEmpty()) {
                        bind.tvLabel.visibility = View.GONE
                        bind.rvLabel.visibility = View.VISIBLE
                        labelAdapter.setList(labels.map { tag -> tag.name })
                    } else {
                        bind.tvLabel.visibility = View.VISIBLE
                        bind.rvLabel.visibility = View.GONE
                    }
                } else {
                    bind.tvEdit.visibility = View.GONE
                    bind.tvOperate.visibility = View.VISIBLE
                    bind.tvLabel.visibility = View.GONE
                    labels = showUser?.tags
                    if (!labels.isNullOrEmpty()) {
                        bind.rvLabel.visibility = View.VISIBLE
                        labelAdapter.setList(labels.map { tag -> tag.name })
                    } else {
                        bind.rvLabel.visibility = View.GONE
                    }
                }
            } else {
                // Logged-out viewers get no edit, label or follow controls.
                bind.tvEdit.visibility = View.GONE
                bind.tvLabel.visibility = View.GONE
                bind.tvOperate.visibility = View.GONE
            }
        }

    }

    override fun getCommunityUserFailure(msg: String) {
        msg.makeToast()
    }

    override fun getFollowSuccess(followResponse: FollowResponse) {
        // followResponse.data of 1 means the shown user is now followed; mutual follow also
        // requires that they follow the viewer.
        bind.tvOperate.text = getString(
            when {
                showUser != null && showUser!!.is_follower == 1 && followResponse.data == 1 -> R.string.mutual_follow
                followResponse.data == 1 -> R.string.followed
                else -> R.string.add_follow
            }
        )
        if (showUser != null) {
            val wasFollowing = showUser!!.is_following == 1
            showUser!!.is_following = followResponse.data
            bind.ivChat.visibility = if (followResponse.data == 1) View.VISIBLE else View.GONE
            // Fans change only when the state actually flips; e.g. 40 becomes 41 on a new follow,
            // while a repeated 1 when already following leaves 40.
            if (followResponse.data == 1 && !wasFollowing) {
                fan++
            } else if (followResponse.data != 1 && wasFollowing) {
                fan--
            }
            bind.tvFan.text = specialText(fan.toString(), getString(R.string.fans))
        }
    }

    override fun getFollowFailure(msg: String) {
        msg.makeToast()
    }

    override fun getFollowUserId(): String {
        return showCommunityId
    }

    override fun getVoteSuccess(communityVoteResponse: CommunityVoteResponse) {
        // Replaces the vote data of the recorded row and redraws the list; post_dynamic tells
        // other screens to refresh.
        dynamicAdapter.data[votePosition].vote = communityVoteResponse.data
        dynamicAdapter.notifyDataSetChanged()
        eventBus.post(Event("post_dynamic"))
    }

    override fun getVoteFailure(msg: String) {
        msg.makeToast()
    }

    override fun getOptionIdId(): String {
        return voteItemId
    }

    override fun getLastTopicId(): String {
        return lastTopicId
    }

    /**
     * Ends the refresh or load-more, then replaces or appends depending on the cursor, and shows
     * the empty text when no posts are left.
     */
    override fun getDynamicSuccess(response: CommunityPostResponse) {
        bind.refresh.finishAction()
        val data = response.data
        if (lastTopicId.isEmpty()) {
            dynamicAdapter.setList(data.topics)
        } else {
            dynamicAdapter.addData(data.topics)
        }
        bind.tvEmpty.visibility = if (dynamicAdapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun getDynamicFailure(msg: String) {
        msg.makeToast()
        bind.refresh.finishAction()
    }

    /**
     * Builds a two-size label; e.g. "25" and a caption give "25" bold at 18 followed by " caption"
     * at 12.
     */
    private fun specialText(number: String, text: String): SpannableStringBuilder {
        return SimplifySpanBuild()
            .append(SpecialTextUnit(number).setTextSize(18f).setTextStyle(Typeface.BOLD))
            .append(SpecialTextUnit(" $text").setTextSize(12f)).build()
    }

    override fun getCommunityLikeSuccess(likeResponse: LikeResponse) {
        // The count comes from the server, while is_like is flipped from the row's value when the
        // response arrives: 0 becomes 1, and anything else becomes 0.
        val isLike = dynamicAdapter.data[likeCurPosition].is_like
        dynamicAdapter.data[likeCurPosition].like = likeResponse.data.count
        dynamicAdapter.data[likeCurPosition].is_like = if (isLike == 0) 1 else 0
        dynamicAdapter.notifyItemChanged(likeCurPosition)
        eventBus.post(Event("post_dynamic"))
    }

    override fun getCommunityLikeFailure(msg: String) {
        msg.makeToast()
    }

    /**
     * "1" when the tapped row had is_like 0, otherwise "0", as set in the row click handler.
     */
    override fun getLikeStatus(): String {
        return likeStatus
    }

    override fun getParentId(): String {
        return topicId
    }

    /**
     * Tells other screens to update after this page closes, then drops the bus subscription and
     * the result launcher.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventBus.post(Event("update_integral"))
        eventBus.unregister(this)
        launcherForData.unregister()
    }

    /**
     * The chat status request is about the shown user.
     */
    override fun toUserId(): String {
        return showCommunityId
    }

    override fun getChatStatusSuccess(response: ChatStatusResponse) {
        // Once this is stored, the chat button opens a chat.
        chatStatus = response.data
    }

    override fun getChatStatusFailure(msg: String) {
        msg.makeToast()
    }
}
