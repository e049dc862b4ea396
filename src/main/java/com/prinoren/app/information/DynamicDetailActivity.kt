/*
 * Shows one community post with its photos, vote options, top-level comments and nested replies,
 * and handles liking, following, voting, translating, sharing, replying and deleting. The activity
 * is the view for several presenters, and they read their request parameters back through getters
 * such as getTopicId, getParentId, getLastTopicId and getLikeStatus, which return shared mutable
 * fields. So each action first sets fields like topic, lastTopicId and likeStatus and then calls a
 * presenter. The matching callback then uses operateType, loadType, deleteType, translateType,
 * outIndex and inIndex to decide which list entry to update. These fields are read when the answer
 * arrives, not when the request was sent. EventBus is registered in initView and unregistered in
 * onDestroy.
 */
package com.prinoren.app.information

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.custom.GifImageLoader
import com.prinoren.app.customView.GridSpacingItemDecoration
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityDynamicDetailBinding
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.loadPictureDrawable
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.loginActionOrLogin
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.adapter.CommentAdapter
import com.prinoren.app.information.adapter.CommunityPhotoAdapter
import com.prinoren.app.information.adapter.DynamicVoteAdapter
import com.prinoren.app.information.custom.CommentBottomPopup
import com.prinoren.app.information.custom.CommunitySharePopup
import com.prinoren.app.information.custom.DynamicDeletePopup
import com.prinoren.app.information.presenter.CommentPresenter
import com.prinoren.app.information.presenter.CommunityDeletePresenter
import com.prinoren.app.information.presenter.CommunityDynamicDetailPresenter
import com.prinoren.app.information.presenter.CommunityFollowPresenter
import com.prinoren.app.information.presenter.CommunityLikePresenter
import com.prinoren.app.information.presenter.CommunityVotePresenter
import com.prinoren.app.information.response.CommentDetailResponse
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.information.response.CommunityVoteResponse
import com.prinoren.app.information.response.DynamicDetailResponse
import com.prinoren.app.information.response.FollowResponse
import com.prinoren.app.information.response.LikeResponse
import com.prinoren.app.information.response.Topic
import com.prinoren.app.information.view.ICommentView
import com.prinoren.app.information.view.ICommunityDeleteView
import com.prinoren.app.information.view.IDynamicDetailView
import com.prinoren.app.information.view.IFollowView
import com.prinoren.app.information.view.ILikeView
import com.prinoren.app.information.view.IVoteView
import com.prinoren.app.utils.CommunityTextUtil
import com.prinoren.app.utils.showCommentPopWindow
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicDetailActivity : BaseBindActivity(), IDynamicDetailView, ILikeView, IFollowView, ICommentView,
    IVoteView, ICommunityDeleteView {
    /**
     * The binding is inflated lazily, and its root and top views are handed to the base activity
     * through getRoot and getTop.
     */
    private val bind by lazy { ActivityDynamicDetailBinding.inflate(layoutInflater) }
    override fun getRoot() = bind.root
    override fun getTop() = bind.top

    /**
     * Each presenter is created on first use with this activity as its view, so it reads its
     * parameters from the getters further down.
     */
    private val dynamicPresenter by lazy { CommunityDynamicDetailPresenter(this) }

    internal val likePresenter by lazy { CommunityLikePresenter(this) }

    internal val followPresenter by lazy { CommunityFollowPresenter(this) }

    private val deletePresenter by lazy { CommunityDeletePresenter(this) }

    private val votePresenter by lazy { CommunityVotePresenter(this) }

    private val commentPresenter by lazy { CommentPresenter(this) }

    /**
     * 动态的图片adapter
     */
    private val communityPhotoAdapter by lazy {
        // A tap on a photo opens a full-screen viewer over every photo of the post, starting at
        // the tapped index.
        CommunityPhotoAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                dynamicTopic?.let {
                    // Paths come from dynamicTopic rather than from the adapter list, so taps
                    // before the detail has loaded do nothing.
                    val images = it.photos.map { it.path }
                    XPopup.Builder(this@DynamicDetailActivity)
                        .asImageViewer(
                            adapter.getViewByPosition(position, R.id.ivPhoto) as ImageView,
                            position,
                            images,
                            { popupView, pos -> popupView.updateSrcView(adapter.getViewByPosition(pos, R.id.ivPhoto) as ImageView) },
                            GifImageLoader(R.drawable.banner_error, true)
                        ).show()
                }
            }
        }
    }

    /**
     * 动态的投票adapter
     */
    private val voteAdapter by lazy {
        // A tap on a vote option is checked against the expiry time and the choice limits before
        // vote() sends it.
        DynamicVoteAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                dynamicTopic?.let {
                    // vote_end_at is compared in whole seconds. For example, a post with
                    // vote_end_at 1000 can still be voted on at 999.9 s, because 999900 / 1000 is
                    // 999.
                    if (System.currentTimeMillis() / 1000 < it.vote_end_at) {
                        //1.未过期，单选：未投过票，或者当前点击的和之前投的是同一个
                        //2.未过期，多选：选项数超过最大选项数量或者没超过最大选项数量但是是已选中的选项
                        val selected = it.vote.user_selected
                        if (it.vote_max_choice == 1) {
                            // With a single choice, an option is sent only if nothing is chosen
                            // yet or this option is the one already chosen. A tap on any other
                            // option is ignored without a message.
                            if (selected.isEmpty() || selected.contains(item.id)) {
                                vote(position, item.id, it.id)
                            }
                        } else {
                            // With several choices, any option is sent while fewer than
                            // vote_max_choice are chosen. Otherwise only an already selected
                            // option is sent.
                            if (selected.size < it.vote_max_choice) {
                                vote(position, item.id, it.id)
                            } else {
                                // For example, with vote_max_choice 3 and three options already
                                // chosen, a tap on an unchosen option (is_selected 0) is ignored.
                                if (item.is_selected == 1) {
                                    vote(position, item.id, it.id)
                                }
                            }
                        }
                    } else {
                        // Expired votes only show a message, whichever option was tapped.
                        showMessagePopup(getString(R.string.vote_expired))
                    }
                }
            }
        }
    }

    /**
     * 动态的评论adapter
     */
    private val commentAdapter by lazy {
        // The adapter's outPosition and inPosition mark the comment and the reply the user is
        // working on. The handlers below copy them into outIndex and inIndex or read them
        // directly.
        CommentAdapter().apply {
            //评论和回复的翻译点击事件
            this.onTranslateClickListener = {
                translateType = it
                when (it) {
                    // Both translation branches set topic to the id of the comment or reply.
                    // dynamicTranslateResult later uses translateType and the adapter's current
                    // positions to decide where to store the text.
                    TRANSLATE_OUT -> {//评论翻译
                        topic = data[outPosition].id
                        dynamicPresenter.dynamicTranslate()
                    }
                    TRANSLATE_IN -> {//回复翻译
                        topic = data[outPosition].comment.data[inPosition].id
                        dynamicPresenter.dynamicTranslate()
                    }
                }
            }
            //二级回复点击事件
            this.inItemChildListener = OnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_like -> {//点赞的点击事件
                        // The adapter positions are copied here because getCommunityLikeSuccess
                        // uses outIndex and inIndex in case 3 to find the reply whose like
                        // changed.
                        inIndex = inPosition
                        outIndex = outPosition
                        val comment = data[outPosition].comment.data[position]
                        topic = comment.id
                        loginActionOrLogin {
                            operateType = 3
                            // likeStatus holds the requested state, so a reply with is_like 0
                            // sends 1 and one with is_like 1 sends 0.
                            likeStatus = if (comment.is_like == 0) 1 else 0
                            likePresenter.getCommunityLike()
                        }
                    }
                    R.id.tv_community_content -> {
                        inIndex = inPosition
                        outIndex = outPosition
                        operateType = 3
                        val comment = data[outPosition].comment.data[position]
                        // This opens a reply popup under the tapped reply. After the reply is
                        // posted, the callback reloads this comment's replies from the start
                        // (lastTopicId "" and loadType 1).
                        commentView = showCommentPopWindow(
                            this@DynamicDetailActivity,
                            comment.category_id,
                            comment.parent_id,
                            comment.id
                        ) {
                            lastTopicId = ""
                            loadType = 1
                            topic = data[outIndex].id
                            // The total is raised locally before the reload because the tv_more
                            // handler compares total with the number of loaded replies.
                            data[outIndex].comment.total = data[outIndex].comment.total.plus(1)
                            commentPresenter.getCommentList(RequestState.STATE_REFRESH)
                        }
                    }
                }
            }

            //二级回复长按事件
            this.inItemLongClickListener = OnItemLongClickListener { _, _, _ ->
                inIndex = inPosition
                outIndex = outPosition
                //只有回复者自己可以长按删除评论
                if (communityUser.id == data[outIndex].comment.data[inIndex].user_id) {
                    loginActionOrLogin {
                        // deleteType 1 makes operateResult reload the parent comment's replies
                        // instead of removing a row.
                        deleteType = 1
                        XPopup.Builder(this)
                            .asCustom(DynamicDeletePopup(this).apply {
                                content = this@loginActionOrLogin.getString(R.string.delete_reply)
                                listener = {
                                    topic = data[outIndex].comment.data[inIndex].id
                                    deletePresenter.deleteDynamic()
                                }
                            })
                            .show()
                    }
                }
                // Returning true consumes the long press so no ordinary click follows it.
                true
            }
            //设置默认的子列表点击控件，包括一级评论的头像和回复、点赞、更多的点击事件
            this.addChildClickViewIds(R.id.iv_head, R.id.tv_reply, R.id.tv_like, R.id.tv_more)
            this.setOnItemChildClickListener { _, view, position ->
                val comment = data[position]
                when (view.id) {
                    R.id.iv_head -> startActivity("community_user_id", comment.user_id, UserDetailActivity::class.java)
                    R.id.tv_reply -> {
                        loginActionOrLogin {
                            // This replies directly to a top-level comment. The callback sets
                            // outIndex to this row so getCommentListSuccess refreshes that
                            // comment's reply list.
                            commentView = showCommentPopWindow(this@DynamicDetailActivity, comment.category_id, comment.id) {
                                lastTopicId = ""
                                loadType = 1
                                outIndex = position
                                topic = comment.id
                                data[outIndex].comment.total = data[outIndex].comment.total.plus(1)
                                commentPresenter.getCommentList(RequestState.STATE_REFRESH)
                            }
                        }
                    }
                    R.id.tv_like -> {
                        loginActionOrLogin {
                            // operateType 2 makes getCommunityLikeSuccess update the top-level
                            // comment at outIndex.
                            operateType = 2
                            outIndex = position
                            likeStatus = if (comment.is_like == 0) 1 else 0
                            topic = comment.id
                            likePresenter.getCommunityLike()
                        }
                    }
                    R.id.tv_more -> {
                        outIndex = position
                        // For example, with total 5 and all 5 replies loaded, the list is cut back
                        // to its first 3 and collapsed. With total 8 and 3 loaded, the replies
                        // after the last loaded id are fetched.
                        if (comment.comment.total <= data[outIndex].comment.data.size) {//子列表已全部加载，只保留前3条，加载更多按钮改为收起
                            data[outIndex].comment.data = data[outIndex].comment.data.subList(0, 3)
                            isExpansion = false
                            notifyDataSetChanged()
                        } else {
                            isExpansion = true
                            // The id of the last loaded reply acts as the paging cursor. A
                            // non-empty lastTopicId makes getCommentListSuccess append instead of
                            // replace.
                            lastTopicId = comment.comment.data.last().id
                            topic = comment.id
                            loadType = 1
                            commentPresenter.getCommentList(RequestState.STATE_REFRESH)
                        }
                    }
                }
            }
            //一级评论长按事件
            this.setOnItemLongClickListener { _, _, position ->
                //只有回复者自己可以长按删除评论
                if (communityUser.id == data[position].user_id) {
                    loginActionOrLogin {
                        outIndex = position
                        // deleteType 0 makes operateResult remove the row at outIndex once
                        // deletion succeeds.
                        deleteType = 0
                        XPopup.Builder(this)
                            .asCustom(DynamicDeletePopup(this).apply {
                                content = this@loginActionOrLogin.getString(R.string.delete_reply)
                                listener = {
                                    topic = data[position].id
                                    deletePresenter.deleteDynamic()
                                }
                            })
                            .show()
                    }
                }
                true
            }
        }
    }

    /**
     * The post id comes from the launching intent and falls back to an empty string when the extra
     * is missing.
     */
    internal val dynamicId by lazy {
        intent.getStringExtra("community_topic_id").orEmpty()
    }

    //0=动态翻译 1=评论翻译 2=回复翻译
    private var translateType: Int = 0

    //当前选择的动态话题
    internal var dynamicTopic: Topic? = null

    //当前的点赞状态
    internal var likeStatus = 0

    //操作的类型 1=动态点赞，2=评论点赞，3=回复点赞
    private var operateType = 1

    //用户id
    private var userId = ""

    //选项的id
    private var voteItemId = ""

    //投票列表中被点击的下标
    private var votePosition = -1

    //删除类型 0=删除评论  1=删除回复
    private var deleteType = 0

    //外部列表的下标
    private var outIndex = -1

    //内部列表的下标
    private var inIndex = -1

    //最后一条评论的topicId
    private var lastTopicId = ""

    //当前操作的动态或评论id
    private var topic = ""

    //是否展示翻译
    private var isShowTranslate = false

    //0=加载更多一级 1=加载更多二级
    private var loadType = 0

    //用户信息
    private val communityUser by lazy {
        // The current user's profile is parsed once, on first use, from the stored
        // "community_user_info" string. Its id decides who may delete, and whether the follow
        // button is hidden.
        getSpString("community_user_info").toObject(CommunityUserResponse.CommunityUser::class.java)
    }
    /**
     * The cached translation of the post. While it is empty, tapping the translate link requests
     * it instead of showing it.
     */
    private var translateText = ""


    /**
     * The comment popup opened most recently. Mention and tag events from the bus are forwarded to
     * it.
     */
    private var commentView: CommentBottomPopup? = null

    private val eventBus = EventBus.getDefault()

    override fun initView() {
        // Registration happens before any request is made, so events posted while the screen is
        // open reach onEventMainThread.
        eventBus.register(this)
        bind.headView.init(
            getString(R.string.dynamic_details),
            getDefaultTitleColor(),
            getDefaultBackIcon()
        )
        // isShowTranslate starts false, so the first render shows only the translate link.
        showTranslate()
        initRecyclerView()
        bind.ivUserAvatar.loadRoundPicture(communityUser.avatar)
    }

    override fun initData() {
        // topic must hold the post id before both requests, because the presenters read it back
        // through the getters. The comment list starts with lastTopicId empty and loadType 0, so
        // its result replaces the adapter list.
        topic = dynamicId
        dynamicPresenter.getDynamicDetail()
        commentPresenter.getCommentList()
    }

    private fun initRecyclerView() {
        // Photos use a 3-column grid and vote options a vertical list, each with its own
        // decoration. Every list gets its own layout manager, because a layout manager cannot be
        // shared between lists.
        val imageLayoutManager = GridLayoutManager(this, 3)
        val imageDecoration = GridSpacingItemDecoration(3, 5.getPxi(), false)
        val imageLinearLayoutManager = LinearLayoutManager(this)
        val voteDecoration = VerticalDecoration(7.getPxi())
        val commentLinearLayoutManager = LinearLayoutManager(this)
        bind.run {
            rvImage.layoutManager = imageLayoutManager
            rvImage.addItemDecoration(imageDecoration)
            rvImage.adapter = communityPhotoAdapter
            rvVote.layoutManager = imageLinearLayoutManager
            rvVote.addItemDecoration(voteDecoration)
            rvVote.adapter = voteAdapter
            rvComment.layoutManager = commentLinearLayoutManager
            rvComment.adapter = commentAdapter
        }
    }

    /**
     * 投票
     */
    private fun vote(position: Int, optionId: String, dynamicId: String) {
        // The login gate runs first. The clicked position, the option id and the post id are
        // stored only when the request is actually sent, for getOptionIdId, getTopicId and
        // getVoteSuccess to read.
        loginActionOrLogin {
            votePosition = position
            voteItemId = optionId
            topic = dynamicId
            votePresenter.vote()
        }
    }

    override fun initListener() {
        bind.run {
            tvShare.setDebounceListener {
                showSharePopup()
            }
            tvLike.setDebounceListener {
                loginActionOrLogin {
                    operateType = 1
                    topic = dynamicId
                    // If the detail has not loaded yet, dynamicTopic?.is_like == 0 is false, so
                    // the request asks for likeStatus 0.
                    likeStatus = if (dynamicTopic?.is_like == 0) 1 else 0
                    likePresenter.getCommunityLike()
                }
            }
            tvComment.setDebounceListener {
                onCommentClick()
            }
            tvFollow.setDebounceListener {
                loginActionOrLogin {
                    // followPresenter reads the author id through getFollowUserId, which stays
                    // empty until the detail response sets userId.
                    followPresenter.follow()
                }
            }
            ivAvatar.setDebounceListener {
                dynamicTopic?.let {
                    startActivity("community_user_id", it.user_id, UserDetailActivity::class.java)
                }
            }
            tvComment1.setDebounceListener {
                onCommentClick()
            }
            tvComment2.setDebounceListener {
                onCommentClick()
            }
            // A pull to refresh reloads top-level comments from the start. Load more pages after
            // the last loaded comment's id. Both pass STATE_REFRESH, and loadType plus lastTopicId
            // decide whether the result replaces or appends.
            refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    lastTopicId = ""
                    loadType = 0
                    topic = dynamicId
                    commentPresenter.getCommentList(RequestState.STATE_REFRESH)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // With no comments loaded there is no cursor, so the load-more spinner is
                    // stopped right away.
                    if (commentAdapter.isEmpty()) {
                        refresh.finishLoadMore()
                    } else {
                        lastTopicId = commentAdapter.data.last().id
                        loadType = 0
                        topic = dynamicId
                        commentPresenter.getCommentList(RequestState.STATE_REFRESH)
                    }
                }
            })
        }
    }

    /**
     * 点击事件，2秒内的重复点击不响应
     */
    private fun View.setDebounceListener(action: () -> Unit) {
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

    /**
     * 评论
     */
    internal fun onCommentClick() {
        // Nothing happens before the detail has loaded, because the popup needs the post's
        // category_id and id. After a comment is posted, the top-level list is reloaded from the
        // start.
        if (dynamicTopic != null)
            loginActionOrLogin {
                commentView = showCommentPopWindow(this, dynamicTopic!!.category_id, dynamicTopic!!.id) {
                    lastTopicId = ""
                    loadType = 0
                    topic = dynamicId
                    commentPresenter.getCommentList(RequestState.STATE_REFRESH)
                }
            }
    }


    /**
     * 分享
     */
    internal fun showSharePopup() {
        // The share popup gets the loaded post as its topic, and the call does nothing while
        // dynamicTopic is null.
        if (dynamicTopic != null) {
            XPopup.Builder(this@DynamicDetailActivity)
                .asCustom(CommunitySharePopup(this@DynamicDetailActivity).apply { topic = dynamicTopic })
                .show()
        }
    }

    /**
     * Delivered on the main thread. "community_at" carries a map of mentions and
     * "community_topic_tag" a single tag, and both go to the open comment popup if there is one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "community_at" -> commentView?.setAtMap(event.data as Map<String, Mention>)
            "community_topic_tag" -> commentView?.setTag(event.data as Mention)
            else -> {
            }
        }

    }

    /**
     * This stores the loaded post in dynamicTopic, which later actions depend on, and fills the
     * header, the photos, the like state and the vote options.
     */
    override fun getDynamicDetailSuccess(response: DynamicDetailResponse) {

        bind.run {
            dynamicTopic = response.data
            response.data.run {
                //头像
                ivAvatar.loadRoundPicture(user.avatar)
                tvUserName.text = user.name
                tvTotal.text = getString(R.string.total_comment, comment.total.toString())
                userId = user.id
                // The follow button is hidden on the user's own post, but showFollow still styles
                // it.
                if (communityUser.id == user.id) {
                    tvFollow.visibility = View.GONE
                }
                showFollow(user.is_following.toInt())
                tvTime.text = created_at
                // The translate link is shown only for posts that have text.
                if (content.length > 0) {
                    CommunityTextUtil.handleText(
                        bind.tvContent,
                        content,
                        at,
                        tags
                    )
                    tvTranslate.visibility = View.VISIBLE
                }
                communityPhotoAdapter.setList(this.photos)
                // likeStatus is set before showLike because showLike reads it to pick the colour
                // and icon.
                likeStatus = is_like
                showLike(like.toLong())
                // The vote list is shown only when is_vote is 1. Any other value hides it.
                when (is_vote) {
                    1 -> {
                        rvVote.visibility = View.VISIBLE
                        voteAdapter.setList(vote.options)
                    }
                    else -> rvVote.visibility = View.GONE
                }


            }
        }
    }

    /**
     * This rebuilds the translate text for one of two states. Collapsed shows a link that either
     * requests the translation (none cached yet) or expands it. Expanded shows a collapse link, a
     * blank line and the cached translation.
     */
    private fun showTranslate() {
        val blue = getColor(R.color.df_FF6A1B)
        val mixBuild = SimplifySpanBuild()
        if (isShowTranslate) {
            mixBuild
                .append(
                    SpecialTextUnit(getString(R.string.translate_by_yibi))
                        .setTextColor(blue)
                        .setClickableUnit(SpecialClickableUnit(bind.tvTranslate) { _, _ ->
                            isShowTranslate = false
                            // Collapsing keeps translateText, so expanding again needs no new
                            // request.
                            showTranslate()
                        })
                )
                .append("\n\n")
                .append(translateText)
        } else {
            mixBuild.append(
                SpecialTextUnit(getString(R.string.translate_dynamic))
                    .setTextColor(blue)
                    .setClickableUnit(SpecialClickableUnit(bind.tvTranslate) { _, _ ->
                        if (translateText.isEmpty()) {
                            topic = dynamicId
                            translateType = TRANSLATE_DYNAMIC
                            // translateType TRANSLATE_DYNAMIC makes dynamicTranslateResult store
                            // the text for the post and expand it.
                            dynamicPresenter.dynamicTranslate()
                        } else {
                            isShowTranslate = true
                            showTranslate()
                        }
                    })
            )
        }
        bind.tvTranslate.text = mixBuild.build()
    }


    private fun showLike(like: Long) {

        // A count of 0 always shows the plain like label with the grey unselected icon, whatever
        // likeStatus is. Otherwise the count is shown, and likeStatus 1 switches to df_FF6A1B with
        // the selected icon. For example, like 5 and likeStatus 1 show "5" highlighted.
        val (text, color, pic) = if (like == 0L) {
            Triple(
                getString(R.string.like),
                R.color.df_808080,
                R.drawable.like_unselect
            )
        } else {
            if (likeStatus == 0) {
                Triple(
                    like.toString(),
                    R.color.df_808080,
                    R.drawable.like_unselect
                )
            } else {
                Triple(
                    like.toString(),
                    R.color.df_FF6A1B,
                    R.drawable.like_select
                )
            }
        }
        bind.tvLike.run {
            setText(text)
            setTextColor(context.getColor(color))
            // loadPictureDrawable is given the icon resource with the arguments 20 and false.
            loadPictureDrawable(pic, 20, false)
        }

    }

    override fun getDynamicDetailFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * On success the text goes to the post, a reply or a comment according to translateType. A
     * null text is ignored.
     */
    override fun dynamicTranslateResult(isSuccess: Boolean, msg: String?) {
        if (isSuccess) {
            msg?.let { text ->
                when (translateType) {
                    //动态翻译
                    TRANSLATE_DYNAMIC -> {
                        translateText = text
                        isShowTranslate = true
                        showTranslate()
                    }
                    //回复翻译
                    TRANSLATE_IN -> {
                        // The reply is found with the adapter's positions as they are when the
                        // result arrives, and only the parent row is redrawn.
                        commentAdapter.data[commentAdapter.outPosition].apply {
                            comment.data[commentAdapter.inPosition].apply {
                                isShowTranslate = true
                                translate = text
                            }
                        }
                        commentAdapter.notifyItemChanged(commentAdapter.outPosition)
                    }
                    //评论翻译
                    TRANSLATE_OUT -> {
                        commentAdapter.data[commentAdapter.outPosition].apply {
                            isShowTranslate = true
                            translate = text
                        }
                        commentAdapter.notifyItemChanged(commentAdapter.outPosition)
                    }
                    else -> {
                    }
                }
            }
        } else if (msg != null && msg.isNotEmpty()) {
            showMessagePopup(msg)
        }

    }

    override fun getCommunityLikeSuccess(likeResponse: LikeResponse) {
        when (operateType) {
            //更新动态点赞
            1 -> {
                // Other screens receive the new count paired with likeStatus. Afterwards the
                // stored post's is_like is updated and the count redrawn.
                eventBus.post(
                    Event(
                        "community_like",
                        likeResponse.data.count to likeStatus
                    )
                )
                dynamicTopic?.is_like = likeStatus
                showLike(likeResponse.data.count.toLong())
            }
            //更新评论点赞
            2 -> {
                // Comment and reply likes flip is_like on the item itself instead of copying
                // likeStatus. They take the count from the server.
                commentAdapter.data[outIndex].apply {
                    is_like = if (is_like == 0) 1 else 0
                    like = likeResponse.data.count.toInt()
                }
                commentAdapter.notifyItemChanged(outIndex)
            }
            //更新回复点赞
            3 -> {
                commentAdapter.data[outIndex].comment.data[inIndex].apply {
                    is_like = if (is_like == 0) 1 else 0
                    like = likeResponse.data.count.toInt()
                }
                commentAdapter.notifyItemChanged(outIndex)
            }
            else -> {
            }
        }
    }

    override fun getCommunityLikeFailure(msg: String) {
        makeToast(msg)
        // A failed request flips likeStatus back, so a requested 1 returns to 0 for the next
        // attempt.
        likeStatus = if (likeStatus == 0) 1 else 0
    }


    /**
     * The like request takes the requested state as a string, "0" or "1".
     */
    override fun getLikeStatus() = likeStatus.toString()


    /**
     * The same topic field serves as the parent id for comment lists and as the target id for
     * other requests.
     */
    override fun getParentId() = topic


    /**
     * An empty value here means the list starts from the beginning.
     */
    override fun getLastTopicId() = lastTopicId

    override fun getFollowSuccess(followResponse: FollowResponse) {
        // Other screens receive a pair: whether the server reports 1 (following), and the author's
        // id.
        eventBus.post(Event("community_follow", (followResponse.data == 1) to userId))
        showFollow(followResponse.data)
    }

    private fun showFollow(follow: Int) {
        bind.tvFollow.run {
            // 0 gives a grey background, black text and the follow label. Any other value gives
            // df_FF6A1B, white text and the unfollow label.
            background = generateBackground(
                50.getPx(),
                if (follow == 0) getColor(
                    R.color.df_EEEEEE
                ) else getColor(R.color.df_FF6A1B)
            )
            setTextColor(if (follow == 0) Color.BLACK else Color.WHITE)
            text = getString(if (follow == 0) R.string.add_follow else R.string.unfollow)
        }
    }

    override fun getFollowFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * userId is empty until getDynamicDetailSuccess sets it from the post's author.
     */
    override fun getFollowUserId() = userId

    override fun getVoteSuccess(communityVoteResponse: CommunityVoteResponse) {
        voteAdapter.run {
            // Only the tapped option is replaced, by the option at the same index in the response.
            // The adapter is then fully redrawn.
            this.data[votePosition] = communityVoteResponse.data.options[votePosition]
            notifyDataSetChanged()
        }
        // "post_dynamic" is posted without data once a vote succeeds.
        eventBus.post(Event("post_dynamic"))
    }

    override fun getVoteFailure(msg: String) {
        makeToast(msg)
    }

    override fun getOptionIdId() = voteItemId

    override fun getTopicId() = topic

    override fun operateResult(isSuccess: Boolean, msg: String) {
        // The message is shown whether or not the deletion succeeded.
        makeToast(msg)
        if (isSuccess) {
            commentAdapter.run {
                if (deleteType == 0)
                    this.removeAt(outIndex)
                else {
                    // After a reply is deleted, the parent's total is lowered and its replies are
                    // reloaded from the start, so the list and the tv_more check stay in step.
                    loadType = 1
                    lastTopicId = ""
                    topic = data[outIndex].id
                    data[outIndex].comment.total = data[outIndex].comment.total.minus(1)
                    commentPresenter.getCommentList()
                }
            }
        }
    }

    override fun getCommentListSuccess(response: CommentDetailResponse) {
        // The refresh and load-more spinners are finished first, whatever the result.
        bind.refresh.finishAction()
        commentAdapter.run {
            when (loadType) {
                0 -> {
                    // Top-level results replace the list when there is no cursor and are appended
                    // when paging.
                    if (lastTopicId.isEmpty()) setList(response.data) else addData(response.data)
                }
                else -> {
                    if (lastTopicId.isEmpty()) {
                        data[outIndex].comment.data.clear()
                        // A fresh reply load keeps at most 3 replies. For example, 5 fetched keeps
                        // the first 3, and 3 fetched keeps all 3. Paging then appends everything
                        // it receives.
                        data[outIndex].comment.data.addAll(if (response.data.size >= 4) response.data.subList(0, 3) else response.data)
                    } else {
                        data[outIndex].comment.data.addAll(response.data)
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        private const val TRANSLATE_DYNAMIC = 0
        /**
         * TRANSLATE_OUT and TRANSLATE_IN are public so that the adapter's translate callback can
         * pass them back.
         */
        const val TRANSLATE_OUT = 1
        const val TRANSLATE_IN = 2
    }

    override fun getCommentListFailure(msg: String) {
        // Like success, failure stops the spinners so the list can be pulled again.
        bind.refresh.finishAction()
        makeToast(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here balances the register call in initView.
        eventBus.unregister(this)
    }
}
