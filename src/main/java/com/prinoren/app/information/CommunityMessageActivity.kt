package com.prinoren.app.information

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityCommunityMessageBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.adapter.CommunityMessageAdapter
import com.prinoren.app.information.presenter.CommunityNotifyPresenter
import com.prinoren.app.information.response.CommunityNotifyResponse
import com.prinoren.app.information.view.ICommunityNotifyView

class CommunityMessageActivity : BaseBindActivity(), ICommunityNotifyView {

    companion object {
        const val COMMUNITY_INFO_TYPE = "community_info_type"
        const val INFO_TYPE_COMMENT = "0"
        const val INFO_TYPE_AT = "1"
        const val INFO_TYPE_LIKE = "2"
    }

    private var infoType = ""
    private var lastId = ""
    private var middleId = ""
    private val bind by lazy { ActivityCommunityMessageBinding.inflate(layoutInflater) }
    private val notifyPresenter by lazy { CommunityNotifyPresenter(this) }
    private val itemAdapter by lazy { CommunityMessageAdapter(infoType) }

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        infoType = intent.getStringExtra(COMMUNITY_INFO_TYPE) ?: INFO_TYPE_COMMENT
        initRefresh()
        initHeadView()
        initRecyclerView()
    }

    override fun initData() {
        notifyPresenter.getCommunityNotify()
    }

    private fun initRecyclerView() {
        bind.rvData.layoutManager = LinearLayoutManager(this)
        bind.rvData.addItemDecoration(VerticalDecoration(getPxi(5)))
        bind.rvData.adapter = itemAdapter.apply {
            addChildClickViewIds(R.id.iv_head)
            setOnItemChildClickListener { _, view, position ->
                val data = getItem(position)
                when (view.id) {
                    R.id.iv_head -> { //用户头像
                        startActivity(
                            this@CommunityMessageActivity,
                            "community_user_id", data.from_user.id,
                            UserDetailActivity::class.java
                        )
                    }
                }
            }
            setOnItemClickListener { adapter, view, position ->
                val data = getItem(position)
                when (infoType) {
                    INFO_TYPE_COMMENT -> { //评论和自己发布的帖子
                        checkToDynamicDetail(if (data.deep == 2) data.topic else data.parent_topic)
                    }
                    INFO_TYPE_AT -> { //@我
                        checkToDynamicDetail(
                            when (data.deep) {
                                1 -> data.reply_topic
                                2 -> data.topic
                                else -> data.parent_topic
                            }
                        )
                    }
                    INFO_TYPE_LIKE -> { //点赞
                        if (infoType == INFO_TYPE_LIKE) return@setOnItemClickListener
                    }
                }
            }
        }
    }

    private fun checkToDynamicDetail(data: CommunityNotifyResponse.CommunityNotify.NotifyTopic?) {
        if (data == null) {
            makeToast(this, R.string.dynamic_delete)
        } else {
            startActivity(
                this@CommunityMessageActivity,
                "community_topic_id", data.id,
                DynamicDetailActivity::class.java
            )
        }
    }


    private fun initRefresh() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                middleId = ""
                notifyPresenter.getCommunityNotify(RequestState.STATE_REFRESH)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (itemAdapter.data.isNotEmpty()) {
                    middleId = itemAdapter.data.last().id
                    notifyPresenter.getCommunityNotify(RequestState.STATE_REFRESH)
                } else {
                    finishAction(bind.refresh)
                }
            }
        })
    }

    private fun initHeadView() {
        val resId = when (infoType) {
            INFO_TYPE_COMMENT -> R.string.comment_and_reply //评论
            INFO_TYPE_AT -> R.string.at_me //@我
            INFO_TYPE_LIKE -> R.string.be_like //点赞
            else -> R.string.at_me
        }
        bind.headView.init(getString(resId), getDefaultTitleColor(), getDefaultBackIcon())
    }


    override fun getLastId(): String = middleId

    override fun getType(): String = infoType

    override fun getDataSuccess(response: CommunityNotifyResponse) {
        lastId = middleId
        finishAction(bind.refresh)
        itemAdapter.apply {
            if (lastId.isEmpty()) setList(response.data)
            else addData(response.data)
        }
    }

    override fun getDataFailure(msg: String) {
        makeToast(msg)
        finishAction(bind.refresh)
        middleId = lastId
    }
}
