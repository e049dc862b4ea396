package com.prinoren.app.information

import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityCommunityInfoBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.information.adapter.MessageAdapter
import com.prinoren.app.information.presenter.MessageCountPresenter
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.information.response.MessageCountResponse
import com.prinoren.app.information.view.IMessageCountView
import com.prinoren.app.main.MarketWarningActivity
import com.prinoren.app.main.NotifyActivity
import com.prinoren.app.utils.MarketWarningUtil

//类描述：未读消息聚合
class CommunityInfoActivity : BaseBindActivity(), IMessageCountView {

    private var infoType = ""
    private val bind by lazy { ActivityCommunityInfoBinding.inflate(layoutInflater) }
    //消息的枚举
    private val itemList = mutableListOf(
        MessageInfo(
            R.string.at_me,
            R.drawable.information_at,
            0
        ),
        MessageInfo(
            R.string.comment_and_reply,
            R.drawable.information_reply,
            1
        ),
        MessageInfo(
            R.string.be_like,
            R.drawable.information_like,
            2
        ),
        MessageInfo(
            R.string.follow_me,
            R.drawable.information_follow,
            3
        ),
        MessageInfo(
            R.string.system_info,
            R.drawable.information_notice,
            4
        ),
        MessageInfo(
            R.string.market_warning,
            R.drawable.information_price,
            5,
            count = MarketWarningUtil.marketWarningCount
        )
    )
    //消息适配器
    private val itemAdapter by lazy {
        MessageAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val data = this.data[position]
                when (data.type) {
                    0 -> { //@我
                        infoType = CommunityMessageActivity.INFO_TYPE_AT
                        startActivity(
                            this@CommunityInfoActivity,
                            CommunityMessageActivity.COMMUNITY_INFO_TYPE,
                            CommunityMessageActivity.INFO_TYPE_AT,
                            CommunityMessageActivity::class.java
                        )
                        countPresenter.readMessage()
                    }
                    1 -> { //评论
                        infoType = CommunityMessageActivity.INFO_TYPE_COMMENT
                        startActivity(
                            this@CommunityInfoActivity,
                            CommunityMessageActivity.COMMUNITY_INFO_TYPE,
                            CommunityMessageActivity.INFO_TYPE_COMMENT,
                            CommunityMessageActivity::class.java
                        )
                        countPresenter.readMessage()
                    }
                    2 -> { //点赞
                        infoType = CommunityMessageActivity.INFO_TYPE_LIKE
                        startActivity(
                            this@CommunityInfoActivity,
                            CommunityMessageActivity.COMMUNITY_INFO_TYPE,
                            CommunityMessageActivity.INFO_TYPE_LIKE,
                            CommunityMessageActivity::class.java
                        )
                        countPresenter.readMessage()
                    }
                    3 -> { //粉丝
                        startActivity(
                            this@CommunityInfoActivity, FanOrFollowActivity::class.java,
                            bundleOf(
                                "view_type" to "type_fan",
                                "community_user_id" to communityId
                            )
                        )
                        data.count = 0
                        this.notifyItemChanged(position)
                    }
                    4 -> { //系统通知
                        startActivity(this@CommunityInfoActivity, NotifyActivity::class.java)
                    }
                    5 -> { //行情预警
                        startActivity(this@CommunityInfoActivity, MarketWarningActivity::class.java)
                    }
                }
            }
            setList(itemList)
        }
    }
    //当前用户的ID
    private val communityId: String by lazy {
        getSpString("community_user_info").toObject(CommunityUserResponse.CommunityUser::class.java).id
    }
    //请求消息条数的网络请求
    private val countPresenter: MessageCountPresenter by lazy { MessageCountPresenter(this) }

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        initHeadView()
        initRecyclerView()
    }

    override fun initData() {
        countPresenter.getMessageCount() //获取消息的条数
    }

    private fun initHeadView() {
        bind.headView.init(
            getString(R.string.notice),
            getDefaultTitleColor(),
            getDefaultBackIcon()
        )
    }

    private fun initRecyclerView() {
        bind.rvItem.layoutManager = LinearLayoutManager(this)
        bind.rvItem.adapter = itemAdapter
    }

    override fun getType(): String = infoType

    override fun readAllResult(isSuccess: Boolean) {
        if (isSuccess) {
            val index = when (infoType) {
                CommunityMessageActivity.INFO_TYPE_COMMENT -> 1 //评论
                CommunityMessageActivity.INFO_TYPE_AT -> 0 //@我
                CommunityMessageActivity.INFO_TYPE_LIKE -> 2 //点赞
                else -> 4
            }
            itemList[index].count = 0
            itemAdapter.notifyItemChanged(index)
        }
    }

    override fun getMessageCountSuccess(response: MessageCountResponse) { //获取条数结果
        itemList[0].count = response.data.at
        itemList[1].count = response.data.comment
        itemList[2].count = response.data.like
        itemList[3].count = response.data.follow
        itemList[4].count = response.data.system
        itemAdapter.notifyDataSetChanged()
    }

    override fun getMessageCountFailure(msg: String) {
    }
}
