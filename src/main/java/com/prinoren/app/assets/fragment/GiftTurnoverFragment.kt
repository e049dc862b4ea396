/*
 * Shows a paged, pull-to-refresh list of gift turnover records, either sent or received depending
 * on the fragment_type argument. The fragment passes itself to GiftTurnoverPresenter as the view,
 * and its getters supply the request values: page number from index, coin id and direction.
 * Refresh resets index to 1, and load-more increments it before requesting. The success callback
 * replaces the list on page 1 or appends to it on later pages, and a failure undoes the increment.
 * Tapping a row opens the detail screen with that row serialized to JSON.
 */
package com.prinoren.app.assets.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.assets.GiftTurnoverDetailActivity
import com.prinoren.app.assets.adapter.GiftTurnoverAdapter
import com.prinoren.app.assets.entity.GiftTurnoverResponse
import com.prinoren.app.assets.presenter.GiftTurnoverPresenter
import com.prinoren.app.assets.view.IGiftTurnoverView
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentGiftTurnoverBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState

/**
 * 包赠流水界面
 */
class GiftTurnoverFragment : BaseBindFragment(), IGiftTurnoverView {

    /**
     * Set to null in onDestroy; the callbacks read it through null checks, so a response that
     * arrives after destruction changes no views.
     */
    private var bind : FragmentGiftTurnoverBinding ?= null

    private val giftPresenter by lazy {
        GiftTurnoverPresenter(this)
    }

    /**
     * Any value other than TYPE_SEND, including TYPE_RECEIVE, is treated as received by
     * getDirection.
     */
    private val fragmentType: String by lazy { arguments?.getString("fragment_type") ?: TYPE_SEND }

    /**
     * Null when the fragment has no arguments; 0 when the bundle lacks the coin_id key.
     */
    private val coinIdValue : Int ? by lazy {
        arguments?.getInt("coin_id", 0)
    }

    /**
     * 1-based page number sent with each request; refresh, load-more and both result callbacks
     * read or change it.
     */
    private var index : Int = 1

    override fun initBinding() {
        bind = FragmentGiftTurnoverBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout ? {
        return bind?.root
    }

    override fun initView() {
        initRefresh()
        initRecyclerView()
    }

    override fun initData() {
        // Only the first load uses the dialog request state; pull gestures call the presenter with
        // its default state.
        giftPresenter.getGiftTurnover(RequestState.STATE_DIALOG)
    }

    private fun initRefresh() {
        bind?.refresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                index = 1
                giftPresenter.getGiftTurnover()
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                index += 1
                giftPresenter.getGiftTurnover()
            }
        })
    }

    private val giftAdapter by lazy {
        GiftTurnoverAdapter().also {
            it.setOnItemClickListener { _, _, position ->
                startActivity(requireActivity(),
                    "gift_turnover_detail", it.data[position].toJson(), GiftTurnoverDetailActivity::class.java
                )
            }
        }
    }

    private fun initRecyclerView() {
        bind?.rvRecord?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = giftAdapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

    override fun getPageSize(): String {
        return super.getPageSize()
    }

    override fun getCoinId(): String {
        // A coin_id of 0 means no coin filter, so an empty string is sent instead of "0".
        return if (coinIdValue != 0) coinIdValue.toString() else ""
    }

    override fun getDirection(): String {
        // TYPE_SEND maps to "2"; anything else, such as TYPE_RECEIVE, maps to "1".
        return if (fragmentType == TYPE_SEND) "2" else "1"
    }

    override fun getPageNum(): String {
        return index.toString()
    }

    override fun getGiftTurnoverSuccess(response: GiftTurnoverResponse) {
        val bind = bind ?: return
        // Ends the refresh or load-more indicator before the data is applied.
        bind.refresh.finishAction()
        response.data?.let {
            // Index 1 means a fresh load, so the rows are replaced; otherwise the page is
            // appended, e.g. index 3 is added after pages 1 and 2.
            if (index == 1) {
                giftAdapter.setList(it.list)
            }else {
                giftAdapter.addData(it.list)
            }
            // Evaluated after the update; a null data leaves both the rows and the empty label
            // unchanged.
            bind.tvEmpty.visibility = if (giftAdapter.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun getGiftTurnoverFailure(msg: String) {
        makeToast(msg)
        bind?.refresh?.finishAction()
        // Rolls back a failed load-more: index 3 becomes 2, so the next load-more asks for page 3
        // again; page 1 is left as is.
        if (index != 1) {
            index--
        }
    }

    companion object {

        const val TYPE_SEND = "type_send"

        const val TYPE_RECEIVE = "type_receive"

    }
}
