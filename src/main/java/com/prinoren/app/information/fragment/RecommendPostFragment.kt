/*
 * Shows a paged feed of community posts for one category, and on the recommend page with no tag it
 * also shows a header of hot tags and two-option votes. A tap on a row or on the option popup
 * stores its target post, row and mode in fields such as topicId, optionCurPosition,
 * likeCurPosition, voteItemIndex and voteType, then calls a presenter. The presenter reads those
 * fields back through the getter overrides, and the matching success callback uses the same fields
 * to patch the adapter row. getData copies topicId into requestedParentId so the list callbacks
 * know whether to replace the list or append to it. EventBus events, received between registration
 * in initView and onDestroy, sync follow and like state, pass mentions to an open comment popup,
 * or start a fresh reload.
 */
package com.prinoren.app.information.fragment

import android.view.View
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.account.LoginActivity
import com.prinoren.app.databinding.FragmentRecommendPostBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.loginAction
import com.prinoren.app.ext.loginActionOrLogin
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.DynamicDetailActivity
import com.prinoren.app.information.HotTopicActivity
import com.prinoren.app.information.Mention
import com.prinoren.app.information.ReportDynamicActivity
import com.prinoren.app.information.TagDetailActivity
import com.prinoren.app.information.adapter.CommunityHotTopicAdapter
import com.prinoren.app.information.adapter.CommunityPostAdapter
import com.prinoren.app.information.adapter.CommunityVoteAdapter
import com.prinoren.app.information.custom.CommentBottomPopup
import com.prinoren.app.information.custom.CustomAttachListCommunityPopup
import com.prinoren.app.information.custom.DynamicDeletePopup
import com.prinoren.app.information.presenter.CommunityDeletePresenter
import com.prinoren.app.information.presenter.CommunityFollowPresenter
import com.prinoren.app.information.presenter.CommunityLikePresenter
import com.prinoren.app.information.presenter.CommunityNotInterestPresenter
import com.prinoren.app.information.presenter.CommunityPostPresenter
import com.prinoren.app.information.presenter.CommunityVotePresenter
import com.prinoren.app.information.response.CommunityFollowPostResponse
import com.prinoren.app.information.response.CommunityPostResponse
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.information.response.CommunityVoteResponse
import com.prinoren.app.information.response.FollowResponse
import com.prinoren.app.information.response.LikeResponse
import com.prinoren.app.information.response.NotInterestResponse
import com.prinoren.app.information.response.Topic
import com.prinoren.app.information.view.ICommunityDeleteView
import com.prinoren.app.information.view.IFollowView
import com.prinoren.app.information.view.ILikeView
import com.prinoren.app.information.view.INotInterestView
import com.prinoren.app.information.view.IPostView
import com.prinoren.app.information.view.IVoteView
import com.prinoren.app.utils.events.Event
import com.prinoren.app.utils.showCommentPopWindow
import com.prinoren.app.utils.showCommunitySharePopWindow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 推荐
 */
class RecommendPostFragment : BaseCommunityFragment(), IPostView, ILikeView, IFollowView, INotInterestView, IVoteView,
    ICommunityDeleteView {
    /**
     * Set from the fragment arguments in initView; getData picks the list endpoint from it, and
     * any value other than the three constants falls back to the recommend list call.
     */
    private var categoryId: String = CATEGORY_RECOMMEND
    override fun getCategoryId(): String = categoryId

    /**
     * This one field serves two purposes. getParentId() sends it as the paging cursor, where empty
     * means the first page and otherwise it holds the id of the last loaded post. Like, vote,
     * delete and not-interest requests also reuse it as their target post id. A list response for
     * a request sent while it was non-empty is appended rather than replacing the list, so every
     * full reload must clear it first.
     */
    private var topicId: String = ""
    /**
     * Copy of topicId taken when getData runs. The list callbacks test this copy instead of
     * topicId, because a like, vote, delete or not-interest tap can overwrite topicId while the
     * list request is still pending.
     */
    private var requestedParentId: String = ""
    override fun getTopicId(): String = topicId
    /**
     * Target like state sent with the like request: "1" when the tapped row is not yet liked, "0"
     * when it is.
     */
    private var likeStatus: String = "0"
    override fun getLikeStatus(): String = likeStatus
    private var voteOptionId = ""
    /**
     * Row whose like request is pending; getCommunityLikeSuccess patches this row.
     */
    private var likeCurPosition = -1
    /**
     * Row of the last child-view tap of any kind; follow, not-interest, report, delete and
     * getFollowUserId all read this row.
     */
    private var optionCurPosition = -1
    /**
     * Row last opened in DynamicDetailActivity by a whole-row tap; the "community_like" event
     * patches this row.
     */
    private var itemClickPosition = -1
    /**
     * Index into the post adapter when voteType is 0, and into the header vote adapter when
     * voteType is 1.
     */
    private var voteItemIndex = -1
    private var commentView: CommentBottomPopup? = null
    /**
     * 0 means the vote came from a post row, 1 from the header vote list; getVoteSuccess branches
     * on it.
     */
    private var voteType = 0
    /**
     * Comes from the arguments or from updateTag; a non-empty value hides the recommend header in
     * initView.
     */
    private var tagId: String = ""
    override fun getTagId(): String = tagId
    /**
     * Set by updateSearch and sent through getSearch.
     */
    private var searchText = ""
    /**
     * Category ids as the server strings they are compared against in getData and elsewhere.
     */
    companion object {
        const val CATEGORY_RECOMMEND = "0"
        const val CATEGORY_SQUARE = "-1"
        const val CATEGORY_FOLLOW = "-2"
    }

    /**
     * Set to null in onDestroy, so every access goes through a safe call.
     */
    private var bind: FragmentRecommendPostBinding? = null
    /**
     * Each presenter gets this fragment as its view: it asks for request parameters through the
     * overrides and reports results back to the matching callbacks.
     */
    private val postPresenter by lazy {
        CommunityPostPresenter(this)
    }
    private val likePresenter by lazy {
        CommunityLikePresenter(this)
    }
    private val followPresenter by lazy {
        CommunityFollowPresenter(this)
    }
    private val notInterestPresenter by lazy {
        CommunityNotInterestPresenter(this)
    }

    private val votePresenter by lazy {
        CommunityVotePresenter(this)
    }
    private val deletePresenter by lazy {
        CommunityDeletePresenter(this)
    }
    /**
     * Main feed adapter. Because initRecyclerView sets changeDuration to 0, the notifyItemChanged
     * calls below redraw a row with no change animation.
     */
    private val communityPostAdapter by lazy {
        CommunityPostAdapter().apply {
            setHasStableIds(true)
            // A logged-in vote from a post row sets voteType 0 and the row, option and post before
            // calling the presenter; a logged-out user is sent to LoginActivity instead.
            setVoteListener { itemPosition, id, optionId ->
                requireActivity().loginAction({
                    voteType = 0
                    voteItemIndex = itemPosition.toInt()
                    voteOptionId = optionId
                    topicId = id
                    votePresenter.vote()
                }, {
                    startActivity(LoginActivity::class.java)
                })

            }
            // Saves the row so a like made later on the detail screen can be copied back to it.
            setOnItemClickListener { _, _, position ->
                itemClickPosition = position
                requireContext().startActivity(
                    "community_topic_id",
                    data[position].id,
                    DynamicDetailActivity::class.java
                )
            }
            // Only these child view ids reach the child click listener below.
            addChildClickViewIds(
                R.id.llLike,
                R.id.llShare,
                R.id.llComment,
                R.id.ivOption,
                R.id.tvContent
            )
            setOnItemChildClickListener { _, view, position ->
                optionCurPosition = position
                val itemData = data[position]
                when (view.id) {
                    R.id.llLike -> {
                        context.loginActionOrLogin {
                            // Example: is_like 0 sends "1" to like; is_like 1 sends "0" to unlike.
                            likeStatus = if (itemData.is_like == 0) "1" else "0"
                            topicId = itemData.id
                            likeCurPosition = position
                            likePresenter.getCommunityLike()
                        }
                    }
                    R.id.llShare -> {
                        context.loginActionOrLogin {
                            requireActivity().showCommunitySharePopWindow(itemData)
                        }
                    }
                    R.id.llComment -> {
                        context.loginActionOrLogin {
                            // The callback adds one to the row's local comment total and redraws
                            // that row without fetching anything; position is the row captured at
                            // tap time.
                            val popup = requireContext().showCommentPopWindow(
                                itemData.category_id,
                                itemData.id,
                                null
                            ) {
                                itemData.comment.total++
                                notifyItemChanged(position)
                            }
                            // Cleared on dismiss, so mention and tag events are only passed on
                            // while a popup is open.
                            popup.onDismissListener = {
                                commentView = null
                            }
                            commentView = popup
                        }
                    }
                    R.id.ivOption->{
                        context.loginActionOrLogin {
                            // Compares the post author with the user profile cached under
                            // "community_user_info": the user's own post gets a delete
                            // confirmation, anyone else's gets the follow, not-interest and report
                            // menu.
                            val user = getSpString("community_user_info").toObject(CommunityUserResponse.CommunityUser::class.java)
                            if (itemData.user_id == user.id){
                                XPopup.Builder(this).asCustom(DynamicDeletePopup(this).apply {
                                    content = this@loginActionOrLogin.getString(R.string.delete_dynamic)
                                    // topicId is set only after confirmation, so the delete
                                    // request targets this post; operateResult then removes the
                                    // row at optionCurPosition.
                                    listener = {
                                        topicId = itemData.id
                                        deletePresenter.deleteDynamic()
                                    }
                                }).show()
                            }else{
                                showOptionPopup(view,itemData)
                            }
                        }

                    }
                    // Opens the detail screen like a whole-row tap, but this path leaves
                    // itemClickPosition unchanged.
                    R.id.tvContent->{
                        context.startActivity(
                            "community_topic_id",
                            data[position].id,
                            DynamicDetailActivity::class.java
                        )
                    }
                }

            }
        }
    }
    /**
     * Hot tag list without counts; a tap opens TagDetailActivity for that tag's id.
     */
    private val communityHotTopicAdapter by lazy {
        CommunityHotTopicAdapter().apply {
            isShowNum = false
            setOnItemClickListener { _, _, position ->
                activity?.startActivity(
                    "community_tag_id",
                    data[position].id,
                    TagDetailActivity::class.java
                )
            }
        }
    }
    private val communityVoteAdapter by lazy {
        CommunityVoteAdapter()
    }

    override fun getRoot(): SmartRefreshLayout? {
        return bind?.root
    }

    override fun initBinding() {
        bind = FragmentRecommendPostBinding.inflate(layoutInflater)
    }

    /**
     * autoRefresh plays the pull animation and runs onRefresh below, which reloads from the first
     * page.
     */
    fun refresh() {
        bind?.refresh?.autoRefresh()
    }

    fun scrollTop() {
        bind?.rvPost?.scrollToPosition(0)
    }

    override fun initView() {
        // Paired with unregister in onDestroy. Because onEvent is sticky, the latest sticky Event
        // posted before this point is delivered right away.
        EventBus.getDefault().register(this)
        arguments?.let {
            categoryId = it.getString("community_category_id") ?: CATEGORY_RECOMMEND
            tagId = it.getString("community_tag_id") ?: ""
        }
        bind?.apply {
            // The hot tag and vote header appears only on the recommend category with no tag
            // filter; updateTag does not recompute this.
            llRecommendTopContent.visibility = if (categoryId == CATEGORY_RECOMMEND && tagId.isEmpty()) View.VISIBLE else View.GONE
        }
        initRecyclerView()
    }

    override fun initData() {
        // The first load uses the dialog request state; later loads use the STATE_REFRESH default.
        getData(RequestState.STATE_DIALOG)
    }

    override fun initListener() {
        bind?.apply {
            refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Outer scrolling stays off while loading; the list callbacks turn it back on
                    // one second after a reply.
                    onRefreshListener?.canScroll(false)
                    // An empty cursor asks for the first page and makes the reply replace the
                    // list.
                    topicId = ""
                    getData()
                    // Pull-to-refresh is disabled for two seconds as a throttle; the delayed
                    // re-enable runs whether or not the request has replied.
                    refresh.setEnableRefresh(false)
                    refresh.postDelayed( {
                        refresh.setEnableRefresh(true)
                    },2000)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // With no rows there is no cursor to page from, so the load-more indicator is
                    // just closed.
                    if (communityPostAdapter.isEmpty()){
                        refresh.finishLoadMore()
                    }else{
                        onRefreshListener?.canScroll(false)
                        // Example: with posts a, b and c loaded, the cursor becomes c's id and the
                        // reply is appended after c. Load-more is then throttled for two seconds,
                        // like refresh.
                        topicId = communityPostAdapter.data.last().id
                        getData()
                        refresh.setEnableLoadMore(false)
                        refresh.postDelayed( {
                            refresh.setEnableLoadMore(true)
                        },2000)
                    }

                }

            })
            // Ignore repeated taps within 2 seconds
            var lastClick = 0L
            tvMore.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClick < 2000L) {
                    return@setOnClickListener
                }
                lastClick = currentTime
                startActivity(HotTopicActivity::class.java)
            }
            // In each header vote row, the left view stands for options[0] and the right view for
            // options[1].
            communityVoteAdapter.addChildClickViewIds(R.id.llLeft, R.id.llRight)
            communityVoteAdapter.setOnItemChildClickListener { _, view, position ->
                activity?.let {
                    if (it.isLogin()) {
                        val communityVoteTopic = communityVoteAdapter.data[position]
                        when (view.id) {
                            R.id.llLeft -> {
                                // In a single-choice vote (max_choice 1) a tap is ignored once the
                                // other option is selected: with the right option chosen, a left
                                // tap returns here. Multi-choice votes accept both taps.
                                if (communityVoteTopic.vote.max_choice == 1 && communityVoteTopic.vote.options[1].is_selected == 1) {
                                    return@setOnItemChildClickListener
                                }
                                voteOptionId = communityVoteAdapter.data[position].vote.options[0].id
                            }
                            R.id.llRight -> {
                                if (communityVoteTopic.vote.max_choice == 1 && communityVoteTopic.vote.options[0].is_selected == 1) {
                                    return@setOnItemChildClickListener
                                }
                                voteOptionId = communityVoteAdapter.data[position].vote.options[1].id
                            }
                        }
                        // voteType 1 sends getVoteSuccess to the header adapter at this position.
                        topicId = communityVoteTopic.id
                        voteItemIndex = position
                        voteType = 1
                        votePresenter.vote()
                    } else {
                        activity?.startActivity(LoginActivity::class.java)
                    }

                }

            }
        }
    }

    private fun initRecyclerView() {
        bind?.apply {
            rvTopic.adapter = communityHotTopicAdapter
            rvVote.adapter = communityVoteAdapter
            // A change duration of 0 stops the crossfade when a like, vote or comment count
            // updates a row.
            val itemAnimator = rvPost.itemAnimator
            itemAnimator?.changeDuration = 0
            rvPost.adapter = communityPostAdapter
        }
    }

    private fun getData(state: RequestState = RequestState.STATE_REFRESH) {
        // Snapshot read later by the list callbacks to choose between replace and append.
        requestedParentId = topicId
        activity?.let {
            when (categoryId) {
                CATEGORY_RECOMMEND -> {
                    postPresenter.getCommunityPostList(state)
                }
                CATEGORY_SQUARE -> {
                    postPresenter.getCommunitySquarePost(state)
                }
                CATEGORY_FOLLOW -> {
                    // The follow feed needs a login; without one, no request is sent, the
                    // indicator stops, scrolling is turned back on and the list is left as it is.
                    if (it.isLogin()){
                        postPresenter.getCommunityFollowPost(state)
                    } else {
                        finishRefresh()
                        onRefreshListener?.canScroll(true)
                    }
                }
                else -> {
                    postPresenter.getCommunityPostList(state)
                }
            }
        }

    }

    /**
     * Sticky delivery means events posted before this fragment registered still reach it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event) {
        when (event.type) {
            "community_follow" -> {
                // first is the new follow state and second is the user id. Only the data is
                // changed, with no notify; showOptionPopup reads is_following when it opens.
                val pair = event.data as Pair<Boolean, String>
                // The pair names the followed user: every row by that user shows the change,
                // wherever the follow was made.
                for (itemData in communityPostAdapter.data) {
                    if (itemData.user.id == pair.second) itemData.user.is_following = if (pair.first) "1" else "0"
                }
            }
            "community_like" -> {
                // first is copied into like and second into is_like on the row saved in
                // itemClickPosition.
                val pair = event.data as Pair<String, Int>
                val adapter = communityPostAdapter
                // itemClickPosition is the row that opened DynamicDetailActivity, -1 on the pages
                // that opened none.
                if (itemClickPosition !in adapter.data.indices) return
                adapter.data[itemClickPosition].is_like = pair.second
                adapter.data[itemClickPosition].like = pair.first
                communityPostAdapter.notifyItemChanged(itemClickPosition)
            }
            "logout" -> {
                // Logout and login both clear the cursor and reload the feed from its first page.
                topicId = ""
                getData()
            }
            "login" -> {
                topicId = ""
                getData()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "community_topic_tag" -> {
                // Passed on only when a comment popup is open; otherwise commentView is null and
                // the event is dropped.
                commentView?.setTag(event.data as Mention)
            }
            "community_at" -> {
                commentView?.setAtMap(event.data as Map<String, Mention>)
            }
            "post_dynamic" -> {
                // A newly posted item leads to a first-page reload.
                topicId = ""
                getData()
            }
        }
    }


    /**
     * Resets the cursor so the reload replaces the list; the header visibility set in initView is
     * not recomputed.
     */
    fun updateTag(tagId:String){
        topicId = ""
        this.tagId = tagId
        getData()
    }

    /**
     * Same reset-then-reload pattern as updateTag, with the new text sent through getSearch.
     */
    fun updateSearch(search:String){
        topicId = ""
        this.searchText = search
        getData()
    }

    private fun finishRefresh() {
        bind?.refresh?.finishAction()
    }

    private fun showOptionPopup(view: View, data: Topic) {
        val followStatus = data.user.is_following == "1"
        // Unfollowed in day mode uses star_un_select, unfollowed in night mode uses
        // star_un_select_night, and followed uses star_select in both modes.
        val followIcon = if (!followStatus && isDay()) R.drawable.star_un_select else if (!followStatus && !isDay()) R.drawable.star_un_select_night else R.drawable.star_select
        XPopup.Builder(requireContext()).atView(view).popupWidth(200.pxi).asCustom(
            CustomAttachListCommunityPopup(
                requireContext(),
                arrayOf(
                    getString(if (followStatus) R.string.unfollow else R.string.follow),
                    getString(R.string.not_interested_information),
                    getString(R.string.report_this_dynamic)
                ),
                intArrayOf(
                    followIcon,
                    if (isDay()) R.drawable.not_interest_icon else R.drawable.not_interest_icon_night,
                    if (isDay()) R.drawable.icon_report else R.drawable.icon_report_night
                )
            ).setOnItemSelectListener { position, _ ->
                when (position) {
                    // The follow request takes its user from getFollowUserId, the author of the
                    // row at optionCurPosition.
                    0 -> {//follow
                        followPresenter.follow()
                    }
                    1 -> {//not interest
                        // The target post is stored in the shared topicId field;
                        // getNotInterestSuccess then removes the row at optionCurPosition.
                        topicId = communityPostAdapter.data[optionCurPosition].id
                        notInterestPresenter.notInterest()
                    }
                    2->{//report
                        // Opens the report screen for the tapped post by its id.
                        requireContext().startActivity("community_topic_id", communityPostAdapter.data[optionCurPosition].id, ReportDynamicActivity::class.java)
                    }
                }
            }
        ).show()
    }

    override fun getSearch(): String = searchText
    /**
     * Serves both as the paging cursor and as the target post id for single-post requests, as
     * described on topicId.
     */
    override fun getParentId(): String = topicId

    override fun getOptionIdId(): String {
        return voteOptionId
    }

    override fun getFollowUserId(): String {
        // Reads the row at optionCurPosition, so it must be called only after a child tap has set
        // it.
        return communityPostAdapter.data[optionCurPosition].user.id
    }

    override fun getCommunityLikeSuccess(likeResponse: LikeResponse) {
        val adapter = communityPostAdapter
        // Flips the row's current is_like and takes the count from the server. Example: is_like 0
        // with count 5 becomes is_like 1 and like 5.
        val likeStatus = adapter.data[likeCurPosition].is_like
        adapter.data[likeCurPosition].like = likeResponse.data.count
        if (likeStatus == 0) {
            adapter.data[likeCurPosition].is_like = 1
        } else {
            adapter.data[likeCurPosition].is_like = 0
        }
        adapter.notifyItemChanged(likeCurPosition)

    }

    override fun getCommunityLikeFailure(msg: String) {
        msg.makeToast()
    }

    override fun getVoteSuccess(communityVoteResponse: CommunityVoteResponse) {
        communityVoteResponse.message.makeToast()
        // A post-row vote replaces the row's whole vote object; a header vote copies only
        // is_selected and rate into the existing options.
        if (voteType == 0){
            communityPostAdapter.data[voteItemIndex].vote = communityVoteResponse.data
            communityPostAdapter.notifyItemChanged(voteItemIndex)
        }else{
            // -1 means no header vote was stored, so nothing is patched.
            if (voteItemIndex==-1){
                return
            }
            val oldData = communityVoteAdapter.data
            val newData = communityVoteResponse.data.options
            // Response options are matched to header options by index, so option i of the reply
            // updates option i of the row.
            newData.forEachIndexed { index, options ->
                oldData[voteItemIndex].vote.options[index].is_selected = options.is_selected
                oldData[voteItemIndex].vote.options[index].rate = options.rate
            }
            communityVoteAdapter.notifyItemChanged(voteItemIndex)
        }

    }

    override fun getVoteFailure(msg: String) {
        msg.makeToast()
    }

    override fun getCommunityPostListSuccess(communityPostResponse: CommunityPostResponse) {
        finishRefresh()
        // Scrolling comes back on one second after the reply, whether it was a first page or a
        // later one.
        bind?.rvPost?.postDelayed({
            onRefreshListener?.canScroll(true)
        }, 1000)
        // A first-page reply refreshes the header and replaces the list; a paged reply only
        // appends topics and leaves the header alone.
        if (requestedParentId.isEmpty()) {
            bind?.apply {
                if (communityPostResponse.data.top.vote.isNotEmpty()) {
                    rvVote.visibility = View.VISIBLE
                    communityVoteAdapter.setList(communityPostResponse.data.top.vote)
                } else {
                    rvVote.visibility = View.GONE
                }
            }
            // Shows at most four tags: a reply with six tags shows the first four.
            if (communityPostResponse.data.top.tag.size > 4){
                communityHotTopicAdapter.setList(communityPostResponse.data.top.tag.subList(0,4))
            }else{
                communityHotTopicAdapter.setList(communityPostResponse.data.top.tag)
            }

            // Both branches end with the reply's topics as the whole list.
            if (communityPostAdapter.isEmpty()){
                communityPostAdapter.setList(communityPostResponse.data.topics)
            }else{
                communityPostAdapter.setList(emptyList())
                communityPostAdapter.setList(communityPostResponse.data.topics)
            }

        } else {
            communityPostAdapter.addData(communityPostResponse.data.topics)
        }
    }

    /**
     * On failure the indicator stops, scrolling comes back on after one second and the current
     * list is kept.
     */
    override fun getCommunityPostListFailure(msg: String) {
        finishRefresh()
        bind?.rvPost?.postDelayed({
            onRefreshListener?.canScroll(true)
        }, 1000)
        msg.makeToast()
    }

    /**
     * The follow feed reply carries the post list directly and no header section, so only the list
     * is replaced or appended.
     */
    override fun getCommunityFollowPostSuccess(response: CommunityFollowPostResponse) {
        finishRefresh()
        bind?.rvPost?.postDelayed({
            onRefreshListener?.canScroll(true)
        }, 1000)

        if (requestedParentId.isEmpty()) {
            if (communityPostAdapter.isEmpty()){
                communityPostAdapter.setList(response.data)
            }else{
                communityPostAdapter.setList(emptyList())
                communityPostAdapter.setList(response.data)
            }
        } else {
            communityPostAdapter.addData(response.data)
        }
    }

    override fun getFollowSuccess(followResponse: FollowResponse) {
        // The numeric result is stored as its string form, which is what showOptionPopup compares
        // with "1".
        val followStatus = followResponse.data.toString()
        val itemData = communityPostAdapter.data[optionCurPosition]
        itemData.user.is_following = followStatus
        // As the other follow screens do: every screen (this feed's other rows too) marks the author.
        EventBus.getDefault().post(Event("community_follow", (followResponse.data == 1) to itemData.user.id))
        // In the follow feed an unfollow removes every post by that author: unfollowing a user
        // with three loaded posts drops three rows, then the whole list is redrawn.
        if (categoryId == CATEGORY_FOLLOW && followStatus=="0"){
            communityPostAdapter.data.removeAll {
                it.user.id == itemData.user.id
            }
            communityPostAdapter.notifyDataSetChanged()
        }
    }

    override fun getFollowFailure(msg: String) {
        msg.makeToast()
    }

    override fun getNotInterestSuccess(notInterestResponse: NotInterestResponse) {
        notInterestResponse.message.makeToast()
        // Removes the row that opened the option popup.
        communityPostAdapter.removeAt(optionCurPosition)
    }

    override fun getNotInterestFailure(msg: String) {
        msg.makeToast()
    }

    /**
     * Result of a delete: the message is shown either way, and on success the row at
     * optionCurPosition is removed.
     */
    override fun operateResult(isSuccess: Boolean, msg: String) {
        msg.makeToast()
        if (isSuccess){
            communityPostAdapter.removeAt(optionCurPosition)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding; the postDelayed and callback code above use safe calls on bind, so
        // they do nothing after this point.
        bind = null
        EventBus.getDefault().unregister(this)
    }

}
