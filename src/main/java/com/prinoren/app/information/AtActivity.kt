/*
 * Shows a paged, searchable list of users fetched through FanOrFollowPresenter, and lets the user
 * tick users into a selection that is handed back on finish. initView wires the refresh layout,
 * the search box and the list, and initData asks for the first page. The presenter then pulls its
 * parameters back through getCommunityUserId, getPage, getType and getSearch, and answers with
 * getDataSuccess or getDataFailure. pageIndex is shared by refresh, search, load-more and both
 * callbacks: page 1 replaces the list and any other page appends to it. atMap is keyed by user id
 * and outlives every reload, so selections persist across searches and pages.
 */
package com.prinoren.app.information

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityAtBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.adapter.AtAdapter
import com.prinoren.app.information.presenter.FanOrFollowPresenter
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.information.response.FanOrFollowResponse
import com.prinoren.app.information.view.IFanOrFollowView
import com.prinoren.app.utils.events.Event
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus

/**
 * 用户列表
 */
class AtActivity : BaseBindActivity(), IFanOrFollowView {
    private val bind: ActivityAtBinding by lazy {
        ActivityAtBinding.inflate(layoutInflater)
    }

    private val followPresenter by lazy {
        FanOrFollowPresenter(this)
    }
    private val atAdapter by lazy {
        AtAdapter().apply {
            // A click toggles the user in and out of atMap and flips its select flag to match; the
            // two must stay in step because getDataSuccess rebuilds the flags from atMap alone.
            setOnItemClickListener { _, _, i ->
                val user = data[i].user
                if (user.select) {
                    atMap.remove(user.id)
                    user.select = false
                } else {
                    atMap[user.id] = Mention(user.id, user.name, 0)
                    user.select = true
                }
                // Redraws the whole list even though only one row changed.
                notifyDataSetChanged()
            }
        }
    }
    /**
     * Sent to the presenter as a string through getPage.
     */
    private var pageIndex = 1

    private val communityId by lazy {
        // Parsed from the stored JSON on first access, that is the first time the presenter calls
        // getCommunityUserId.
        getSpString("community_user_info").toObject(CommunityUserResponse.CommunityUser::class.java).id
    }

    /**
     * Keyed by user id, so a user can appear once; mutableMapOf keeps insertion order, so the JSON
     * lists mentions in the order they were picked.
     */
    val atMap = mutableMapOf<String, Mention>()

    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View? {
        return bind.top
    }

    override fun initView() {
        initRefresh()
        initEditText()
        initRecyclerView()
    }

    override fun initData() {
        followPresenter.getFanOrFollowData()
    }

    override fun initListener() {
        bind.tvCancel.setOnClickListener {
            finish()
        }
        // Ignore clicks within 2 seconds of the previous one
        var lastClick = 0L
        bind.tvFinish.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTimeMillis
            val intent = Intent()
            // The selection is delivered twice: as JSON in the result intent and as the map itself
            // in an EventBus event.
            intent.putExtra("at_map", atMap.toJson())
            setResult(RESULT_OK, intent)
            EventBus.getDefault().post(Event("community_at", atMap))
            finish()
        }
    }

    private fun initEditText() {
        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each edit resets to page 1, so the search result replaces the list instead of
                // appending to it.
                pageIndex = 1
                followPresenter.getFanOrFollowData(RequestState.STATE_REFRESH)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun initRecyclerView() {
        bind.rvFollow.layoutManager = LinearLayoutManager(bind.rvFollow.context)
        bind.rvFollow.adapter = atAdapter
    }

    private fun initRefresh() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                followPresenter.getFanOrFollowData(RequestState.STATE_REFRESH)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request so getPage already reports the next page;
                // getDataFailure steps it back if the request fails.
                pageIndex++
                followPresenter.getFanOrFollowData(RequestState.STATE_REFRESH)
            }
        })
    }

    override fun getCommunityUserId(): String {
        return communityId
    }

    override fun getPage(): String {
        return pageIndex.toString()
    }

    override fun getType(): String {
        // A fixed value, sent with every request whatever the search text.
        return "type_follow"
    }

    override fun getSearch(): String {
        return bind.etSearch.text.toString()
    }

    override fun getDataSuccess(response: FanOrFollowResponse) {
        bind.refresh.finishAction()
        // Every page brings fresh user objects, so users already in atMap are marked selected
        // again before the list is replaced or extended.
        if (atMap.isNotEmpty()) {
            response.data.forEach { entity ->
                if (atMap.containsKey(entity.user.id)) {
                    entity.user.select = true
                }
            }
        }
        // For example, a refresh or search gives page 1 and replaces the rows, while a load-more
        // to page 3 appends its rows below pages 1 and 2.
        if (pageIndex == 1) {
            atAdapter.setList(response.data)
        } else {
            atAdapter.addData(response.data)
        }
        // The empty view depends on the whole list, so an empty later page leaves earlier rows
        // visible.
        bind.noData.visibility = if (atAdapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun getDataFailure(msg: String) {
        bind.refresh.finishAction()
        makeToast(msg)
        // For example, a failed load of page 3 returns pageIndex to 2, so the next load-more asks
        // for page 3 again; page 1 is never lowered to 0.
        if (pageIndex != 1) pageIndex--
    }
}
