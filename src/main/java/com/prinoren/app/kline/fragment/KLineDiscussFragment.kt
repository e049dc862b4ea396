/*
 * Shows a feed of community posts filtered by a coin name and lets the user vote, like, comment,
 * share, delete, follow, mark posts not interested or report them. Each presenter is created
 * lazily with this fragment as its view, and its calls take no arguments: the values it needs are
 * exposed through overridden getters backed by this class's mutable fields. So every click handler
 * first writes those fields (topic id, row position, like status, option id) and then calls the
 * presenter. The matching success callback later uses the stored position to patch that adapter
 * row. topicId also works as the paging cursor: empty replaces the list, non-empty appends to it.
 */
package com.prinoren.app.kline.fragment

import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.ScopeHelper
import com.prinoren.app.R
import com.prinoren.app.account.LoginActivity
import com.prinoren.app.databinding.FragmentKLineDiscussBinding
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.loginAction
import com.prinoren.app.ext.loginActionOrLogin
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.DynamicDetailActivity
import com.prinoren.app.information.PostDynamicActivity
import com.prinoren.app.information.ReportDynamicActivity
import com.prinoren.app.information.adapter.CommunityPostAdapter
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
import com.prinoren.app.utils.showCommentPopWindow
import com.prinoren.app.utils.showCommunitySharePopWindow

class KLineDiscussFragment : BaseKLineCommunityFragment(), IPostView, IVoteView, ICommunityDeleteView, ILikeView,
    IFollowView, INotInterestView {
    companion object {
        /**
         * The coin name is stored under "coin_name", and initData reads it back as the first
         * search value.
         */
        fun create(coinName: String) = KLineDiscussFragment().apply {
            arguments = bundleOf(
                "coin_name" to coinName
            )
        }
    }

    /**
     * Set in initBinding and cleared in onDestroy, so every access goes through a null-safe call.
     */
    private var bind: FragmentKLineDiscussBinding? = null
    /**
     * Holds the open comment popup, and its dismiss listener sets it back to null.
     */
    private var commentView: CommentBottomPopup? = null
    private val postPresenter: CommunityPostPresenter by lazy {
        CommunityPostPresenter(this)
    }
    private val votePresenter: CommunityVotePresenter by lazy {
        CommunityVotePresenter(this)
    }
    private val deletePresenter: CommunityDeletePresenter by lazy {
        CommunityDeletePresenter(this)
    }
    private val likePresenter: CommunityLikePresenter by lazy {
        CommunityLikePresenter(this)
    }
    private val followPresenter: CommunityFollowPresenter by lazy {
        CommunityFollowPresenter(this)
    }
    private val notInterestPresenter: CommunityNotInterestPresenter by lazy {
        CommunityNotInterestPresenter(this)
    }
    /**
     * Built lazily, so the click listeners below are attached once, on first use by initView.
     */
    private val communityPostAdapter: CommunityPostAdapter by lazy {
        CommunityPostAdapter().apply {
            setHasStableIds(true)
            // Position, option id and topic id are stored only after the login check passes;
            // getVoteSuccess later uses voteItemIndex to decide which row gets the new vote data.
            setVoteListener { position, topicId, optionId ->
                requireActivity().loginAction({
                    voteItemIndex = position
                    voteOptionId = optionId
                    this@KLineDiscussFragment.topicId = topicId
                    votePresenter.vote()
                }, { this@KLineDiscussFragment.startActivity(LoginActivity::class.java) })

            }
            // Records the clicked row and opens the detail screen with that post's id.
            setOnItemClickListener { _, _, position ->
                itemClickPosition = position
                requireContext().startActivity("community_topic_id", data[position].id, DynamicDetailActivity::class.java)
            }
            // Child clicks are delivered only for the view ids registered here, so a new clickable
            // view in the item layout must be added to this list.
            addChildClickViewIds(R.id.llLike, R.id.llShare, R.id.llComment, R.id.ivOption, R.id.tvContent)
            setOnItemChildClickListener { _, view, position ->
                optionCurPosition = position
                // This local shadows the adapter's data list, which is why the tvContent branch
                // has to write this.data.
                val data = data[position]
                when (view.id) {
                    R.id.llLike -> {
                        context.loginActionOrLogin {
                            // likeStatus is the state being requested, not the current one: a post
                            // with is_like 0 sends "1", and any other value sends "0".
                            likeStatus = if (data.is_like == 0) {
                                "1"
                            } else {
                                "0"
                            }
                            topicId = data.id
                            likeCurPosition = position
                            likePresenter.getCommunityLike()
                        }
                    }

                    R.id.llShare -> {
                        context.loginActionOrLogin {
                            requireActivity().showCommunitySharePopWindow(data)
                        }
                    }

                    R.id.llComment -> {
                        context.loginActionOrLogin {
                            // When a comment is posted, the callback raises the local comment
                            // total and redraws only that row, with no reload of the list.
                            commentView = requireContext().showCommentPopWindow(data.category_id, data.id, null) {
                                data.comment.total++
                                notifyItemChanged(position)
                            }.apply {
                                onDismissListener = {
                                    commentView = null
                                }
                            }
                        }
                    }

                    R.id.ivOption -> {
                        context.loginActionOrLogin {
                            // Inside loginActionOrLogin, this is the context. The post author is
                            // compared with the user id read from the "community_user_info"
                            // preference: the author gets a delete confirmation, and anyone else
                            // gets the follow, not interested and report menu.
                            if (data.user_id == getSpString("community_user_info").toObject(CommunityUserResponse.CommunityUser::class.java).id){
                                XPopup.Builder(this).asCustom(DynamicDeletePopup(this).apply {
                                    content = this@loginActionOrLogin.getString(R.string.delete_dynamic)
                                    listener = {
                                        this@KLineDiscussFragment.topicId = data.id
                                        deletePresenter.deleteDynamic()
                                    }
                                }).show()
                            }else{
                                showOptionPopup(view, data)
                            }
                        }
                    }

                    R.id.tvContent -> {
                        context.startActivity("community_topic_id", this.data[position].id, DynamicDetailActivity::class.java)
                    }

                }
            }
        }
    }
    /**
     * The coin name sent as the search filter.
     */
    private var search = ""
    /**
     * Holds the post being acted on and also the paging cursor; getTopicId and getParentId both
     * return it.
     */
    private var topicId = ""
    /**
     * Row positions use -1 to mean that nothing has been selected yet.
     */
    private var voteItemIndex = -1
    private var voteOptionId = ""
    /**
     * The like state sent next, as "1" or "0", returned by getLikeStatus.
     */
    private var likeStatus = "0"
    private var likeCurPosition = -1
    /**
     * Set on any child click and read by the follow, not interested and delete callbacks, and by
     * getFollowUserId.
     */
    private var optionCurPosition = -1
    private var itemClickPosition = -1
    override fun getCommunityFollowPostSuccess(response: CommunityFollowPostResponse) {
        super.getCommunityFollowPostSuccess(response)
    }

    override fun getTagId(): String {
        return super.getTagId()
    }

    /**
     * A null coin name keeps the current search. topicId is cleared so that
     * getCommunityPostListSuccess replaces the list. The isAdded check skips the request while the
     * fragment is not attached.
     */
    override fun onRefresh(coinName: String?) {
        coinName?.let {
            search = it
        }
        topicId = ""
        if (isAdded){
            postPresenter.getCommunityPostList(RequestState.STATE_REFRESH)
        }
    }

    /**
     * The id of the last loaded post becomes the cursor, so the next page is appended. With an
     * empty list, topicId keeps whatever value it already had.
     */
    override fun onLoadMore() {
        if (!communityPostAdapter.isEmpty()) {
            topicId = communityPostAdapter.data.last().id
        }
        postPresenter.getCommunityPostList(RequestState.STATE_REFRESH)
    }

    override fun initBinding() {
        bind = FragmentKLineDiscussBinding.inflate(layoutInflater)
    }

    override fun getRoot(): FrameLayout? {
        return bind?.root
    }

    /**
     * Attaches the lazily built adapter and shows the floating post button.
     */
    override fun initView() {
        bind?.rvDiscuss?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = communityPostAdapter
        }
        fx.show()
    }

    override fun initData() {
        // A missing argument falls back to an empty search before the first page is requested.
        search = arguments?.getString("coin_name") ?: ""
        postPresenter.getCommunityPostList()
    }

    private fun showOptionPopup(view: View, data: Topic) {
        // An unfollowed author gets the day or night empty star. A followed author gets
        // star_select in both themes.
        val isFollowed = data.user.is_following == "1"
        val ivDrawable = if (isFollowed.not() && isDay()) R.drawable.star_un_select else if (isFollowed
                .not() && isDay().not()
        ) R.drawable.star_un_select_night else R.drawable.star_select
        XPopup.Builder(requireContext()).atView(view).popupWidth(200.getPxi())
            .asCustom(
                CustomAttachListCommunityPopup(
                    requireContext(), arrayOf(
                        getString(if (isFollowed) R.string.unfollow else R.string.follow),
                        getString(R.string.not_interested_information),
                        getString(R.string.report_this_dynamic)
                    ), intArrayOf(
                        ivDrawable, if (isDay()) R.drawable.not_interest_icon else R.drawable.not_interest_icon_night, if (isDay()) R.drawable.icon_report else R.drawable.icon_report_night
                    )
                ).setOnItemSelectListener { pos, _ ->
                    when (pos) {
                        0 -> {
                            // Sends no id from here; the presenter gets the user through
                            // getFollowUserId, which reads the row at optionCurPosition.
                            followPresenter.follow()
                        }

                        1 -> {
                            // topicId is set just before the call because the presenter reads the
                            // post through getTopicId.
                            topicId = data.id
                            notInterestPresenter.notInterest()
                        }

                        2 -> {
                            requireContext().startActivity("community_topic_id", data.id, ReportDynamicActivity::class.java)
                        }
                    }
                }
            ).show()
    }

    /**
     * A floating button scoped to this fragment. After the login check, a tap opens the post
     * editor with category id "1".
     */
    private val fx by lazy(LazyThreadSafetyMode.NONE) {
        ScopeHelper.Builder().apply {
            setGravity(FxGravity.RIGHT_OR_BOTTOM)
            setLayout(R.layout.float_community)
            setOnClickListener {
                activity?.apply {
                    loginActionOrLogin {
                        startActivity("community_category_id", "1", PostDynamicActivity::class.java)
                    }
                }
            }
        }.build().toControl(this)
    }

    /**
     * Dropping the binding here lets late presenter callbacks skip their view updates through the
     * null-safe calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

    override fun getSearch() = search

    override fun getNotInterestSuccess(notInterestResponse: NotInterestResponse) {
        showMessagePopup(notInterestResponse.message)
        // Removes the row recorded by the most recent child click.
        communityPostAdapter.removeAt(optionCurPosition)
    }

    override fun getNotInterestFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun getTopicId() = topicId

    /**
     * Reports the result of the delete request and removes the row at optionCurPosition only when
     * it succeeded.
     */
    override fun operateResult(isSuccess: Boolean, msg: String) {
        showMessagePopup(msg)
        if (isSuccess) {
            communityPostAdapter.removeAt(optionCurPosition)
        }
    }

    override fun getCategoryId() = ""

    /**
     * topicId decides replace versus append. Because likes, deletes and votes also write topicId,
     * a list load depends on onRefresh or onLoadMore setting it just before the request.
     */
    override fun getCommunityPostListSuccess(communityPostResponse: CommunityPostResponse) {
        if (topicId.isEmpty()) {
            communityPostAdapter.setList(communityPostResponse.data.topics)
        } else {
            communityPostAdapter.addData(communityPostResponse.data.topics)
        }
        bind?.tvEmpty?.isVisible = communityPostAdapter.isEmpty()
    }

    override fun getCommunityPostListFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun getVoteSuccess(communityVoteResponse: CommunityVoteResponse) {
        showMessagePopup(communityVoteResponse.message)
        // Replaces the whole vote object of the voted row with the server's data, then redraws
        // that row only.
        communityPostAdapter.data[voteItemIndex].vote = communityVoteResponse.data
        communityPostAdapter.notifyItemChanged(voteItemIndex)
    }

    override fun getVoteFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun getOptionIdId() = voteOptionId


    /**
     * The like count is taken from the server, while is_like is flipped locally: for example, 0
     * becomes 1 with the returned count, and the row is redrawn.
     */
    override fun getCommunityLikeSuccess(likeResponse: LikeResponse) {
        val data = communityPostAdapter
        val currentIsLike = data.data[likeCurPosition].is_like
        data.data[likeCurPosition].like = likeResponse.data.count
        if (currentIsLike == 0) {
            data.data[likeCurPosition].is_like = 1
        } else {
            data.data[likeCurPosition].is_like = 0
        }
        data.notifyItemChanged(likeCurPosition)
    }

    override fun getCommunityLikeFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun getLikeStatus() = likeStatus

    override fun getParentId() = topicId


    override fun getFollowSuccess(followResponse: FollowResponse) {
        communityPostAdapter.data[optionCurPosition].apply {
            user.apply {
                // The response data is stored as a string, which showOptionPopup compares to "1"
                // the next time the menu is opened; the row itself is not redrawn.
                is_following = followResponse.data.toString()
            }
        }
    }

    override fun getFollowFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * Looks up the author of the row chosen through the option menu, so optionCurPosition must
     * still point at that row.
     */
    override fun getFollowUserId() = communityPostAdapter.data[optionCurPosition].user.id
}
