/*
 * Lists system notices in pages, marks single notices read through the presenter, and puts notices
 * delivered over EventBus at the top of the list. The presenter-facing getters expose notifyId, a
 * fixed read type, the page number and the page size. notifyId is one shared field that is
 * overwritten before every checkNotify call, so it always names the notice most recently chosen.
 * The activity subscribes to EventBus in initView and unsubscribes in onDestroy, which keeps
 * pushed notices flowing only while the screen exists. Paging follows the same pattern as the
 * refresh layout: index is reset on refresh, incremented on load-more and rolled back on failure.
 */
package com.prinoren.app.main

import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityNotifyBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.adapter.NoticeAdapter
import com.prinoren.app.main.entity.NoticeList
import com.prinoren.app.main.entity.NoticeResponse
import com.prinoren.app.main.presenter.NotifyPresenter
import com.prinoren.app.main.view.INotifyView
import com.prinoren.app.otc.OrderDetailActivity
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotifyActivity : BaseBindActivity(), INotifyView {

    private val bind by lazy { ActivityNotifyBinding.inflate(layoutInflater) }
    private val notifyPresenter by lazy { NotifyPresenter(this) }
    private val noticeAdapter by lazy {
        NoticeAdapter().apply {
            // Only taps on these two child views reach the listener below.
            addChildClickViewIds(R.id.tv_more, R.id.tv_read)
            setOnItemChildClickListener { _, view, position ->
                val notice = data[position]
                when (view.id) {
                    R.id.tv_more -> {
                        // A tap on "more" does something only for notices that carry an OTC order
                        // id: it marks the notice read and then opens OrderDetailActivity with
                        // that id. Without an id, the tap is ignored.
                        if (!notice.otcOrderId.isNullOrEmpty()) {
                            notifyId = notice.id
                            notifyPresenter.checkNotify()
                            this@NotifyActivity.startActivity(
                                "otc_order_id",
                                notice.otcOrderId,
                                OrderDetailActivity::class.java)
                        }
                    }
                    R.id.tv_read -> {
                        notifyId = notice.id
                        notifyPresenter.checkNotify()
                    }
                }
            }
        }
    }
    private val eventBus = EventBus.getDefault()

    override fun getRoot(): LinearLayout = bind.root
    override fun getTop() = bind.top

    override fun initView() {
        eventBus.register(this)
        initHeadView()
        initRecyclerView()
    }

    override fun initData() {
        notifyPresenter.getNotifyList(RequestState.STATE_DIALOG)
    }

    private fun initHeadView() {
        bind.headView.init(
            getString(R.string.system_info),
            getDefaultTitleColor(),
            getDefaultBackIcon(),
            if (isDay()) R.drawable.icon_clear else R.drawable.icon_clear_night
        )
        // 0: back icon, 1: right icon marks every listed notice as read
        bind.headView.setOnClick {
            when (it) {
                0 -> finish()
                1 -> {
                    // Sends one checkNotify per loaded notice. notifyId is set before each call
                    // because getNotifyId() returns whatever the field holds at that moment.
                    // Notices on pages not yet loaded are not covered.
                    noticeAdapter.data.forEach { n ->
                        notifyId = n.id
                        notifyPresenter.checkNotify()
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        bind.rvNotice.run {
            layoutManager = LinearLayoutManager(this@NotifyActivity)
            adapter = noticeAdapter
        }
    }

    private var index = 1

    override fun initListener() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                index = 1
                notifyPresenter.getNotifyList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With an empty list, load-more only stops the indicator and leaves index
                // unchanged, so no request asks for page 2.
                if (noticeAdapter.isEmpty()) {
                    refreshLayout.finishLoadMore()
                    return
                }
                index += 1
                notifyPresenter.getNotifyList()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event) {
        // Only events of type "system_notify" are handled. Their data must be a Pair whose second
        // element is a list of notices; the first element is not used.
        if (event.type == "system_notify") {
            @Suppress("UNCHECKED_CAST")
            val data = event.data as Pair<Int, List<NoticeList.Notice>>
            val notice = data.second
            // The pushed notices go in at position 0, ahead of the loaded ones, in the order they
            // arrive.
            noticeAdapter.addData(0, notice)
            bind.tvEmpty.isVisible = noticeAdapter.isEmpty()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }

    /**
     * Id of the notice that the next checkNotify refers to; it stays 0 until a notice is chosen.
     */
    private var notifyId = 0

    override fun getNotifyId(): String = notifyId.toString()

    override fun hasReadType(): String = "2"

    override fun getPageNo(): String = index.toString()

    /**
     * Twenty notices per page, against ten on the market warning screen.
     */
    override fun getPageSize(): String = "20"

    override fun getNotifyListSuccess(response: NoticeResponse) {
        bind.refresh.finishAction()
        val notice = response.data.list
        // Page 1 replaces the list and later pages append. Unlike the warning screen, the list is
        // read directly from response.data without a null check.
        if (index == 1) noticeAdapter.setList(notice) else noticeAdapter.addData(notice)
        bind.tvEmpty.isVisible = noticeAdapter.isEmpty()
    }

    override fun getNotifyListFailure(msg: String) {
        bind.refresh.finishAction()
        showMessagePopup(msg)
        // Reverts the load-more increment so the failed page is requested again next time; a
        // failed refresh keeps index at 1.
        if (index != 1) index -= 1
    }

}
