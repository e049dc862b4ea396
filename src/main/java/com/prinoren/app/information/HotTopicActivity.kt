/*
 * Shows a list of hot topic tags under a full-screen header image, and tapping a tag opens its
 * detail page. Data comes from CommunityPostPresenter's post-list request, and only data.top.tag
 * from each response is used. Paging works by cursor: lastTopicId is empty for the first page and
 * holds the id of the last loaded tag for later pages. The presenter reads this cursor through
 * getTopicId, and getCommunityPostListSuccess uses the same value to decide whether to replace or
 * append. getCategoryId always returns an empty string, and the follow-post callback does nothing.
 */
package com.prinoren.app.information

import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.noober.background.drawable.DrawableCreator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityCommunityHotTopicBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getChangeHeight
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getStatusBarHeight
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.adapter.CommunityHotTopicAdapter
import com.prinoren.app.information.presenter.CommunityPostPresenter
import com.prinoren.app.information.response.CommunityFollowPostResponse
import com.prinoren.app.information.response.CommunityPostResponse
import com.prinoren.app.information.view.IPostView

/**
 *热门话题
 */
class HotTopicActivity : BaseBindActivity(), IPostView {
    private val bind by lazy { ActivityCommunityHotTopicBinding.inflate(layoutInflater) }
    private val communityHotTopicAdapter by lazy {
        CommunityHotTopicAdapter().apply {
            isShowNum = true
            setOnItemClickListener { adapter, view, position ->
                startActivity(
                    "community_tag_id",
                    data[position].id,
                    TagDetailActivity::class.java
                )
            }
        }
    }
    private val communityPostPresenter by lazy { CommunityPostPresenter(this) }
    /**
     * Empty means the first page; otherwise it holds the id of the last tag already shown.
     */
    private var lastTopicId: String = ""
    override fun getRoot(): ConstraintLayout {
        return bind.root
    }

    override fun initView() {
        initHeadView()
        initRecyclerView()
        setTopLayoutParam()
    }

    private fun setTopLayoutParam() {
        // Replaces the header image's layout height with a value computed at runtime.
        bind.ivTop.setLayoutParams(
            bind.ivTop.layoutParams.apply {
                height = getChangeHeight(1125, 528, 0)
            }
        )
    }

    private fun initRecyclerView() {
        bind.rvTopic.apply {
            layoutManager = LinearLayoutManager(this@HotTopicActivity)
            adapter = communityHotTopicAdapter
        }
        // Rounds only the bottom two corners by 10 units converted to pixels; the fill is white in
        // day mode and the dark color otherwise.
        bind.refresh.setBackground(DrawableCreator.Builder()
            .setCornersRadius(0f, 0f, getPx(10), getPx(10))
            .setSolidColor(if (isDay()) Color.WHITE else getColor(R.color.df_171717)).build())
    }

    override fun initData() {
        communityPostPresenter.getCommunityPostList()
    }

    override fun initListener() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing the cursor makes the next success replace the whole list.
                lastTopicId = ""
                communityPostPresenter.getCommunityPostList(RequestState.STATE_REFRESH)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With no items there is no cursor to send, so load-more ends at once without a
                // request.
                if (communityHotTopicAdapter.isEmpty())
                    refreshLayout.finishLoadMore()
                else {
                    // For example, if the list holds tags a, b and c, c's id becomes the cursor
                    // for the next request.
                    lastTopicId = communityHotTopicAdapter.data.last().id
                    communityPostPresenter.getCommunityPostList(RequestState.STATE_REFRESH)
                }
            }
        })
    }

    private fun initHeadView() {
        val headView = bind.headView
        headView.init("", 0, R.drawable.back_white)
        headView.layoutParams = (headView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The screen is laid out full screen, so the head view is pushed down by the status
            // bar height to keep it clear of the bar.
            topMargin = getStatusBarHeight(this@HotTopicActivity)
        }
    }

    override fun getCategoryId(): String {
        return ""
    }

    override fun getCommunityPostListSuccess(communityPostResponse: CommunityPostResponse) {
        bind.refresh.finishAction()
        // This reads the same cursor the request was built from, so a refresh replaces the list
        // and a load-more appends to it.
        if (lastTopicId.isEmpty())
            communityHotTopicAdapter.setList(communityPostResponse.data.top.tag)
        else
            communityHotTopicAdapter.addData(communityPostResponse.data.top.tag)
    }

    /**
     * Only the toast and the end of the refresh animation happen here; the list and cursor are
     * left as they were.
     */
    override fun getCommunityPostListFailure(msg: String) {
        makeToast(msg)
        bind.refresh.finishAction()
    }

    override fun getCommunityFollowPostSuccess(response: CommunityFollowPostResponse) {

    }

    override fun getTopicId(): String {
        return lastTopicId
    }

    override fun fullScreen(): Boolean {
        return true
    }

    override fun getTop(): Nothing? {
        return null
    }
}
