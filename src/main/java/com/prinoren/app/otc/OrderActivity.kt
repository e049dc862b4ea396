/*
 * Lists the user's orders in a paged, pull-to-refresh recycler view, with a filter dialog opened
 * from the header. The activity acts as the presenter's view: each fetch reads the filter and
 * paging values back through getStatus, getType, getPageIndex and getPageSize, and the result
 * returns through getOrderSuccess or getOrderFailure. Pull-to-refresh, a filter change and a
 * "refresh_order" event each reset to page 1 before fetching, while load-more moves to the next
 * page. The activity registers with the default EventBus in initView and unregisters in onDestroy.
 */
package com.prinoren.app.otc

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityOrderBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.otc.adapter.OrdersAdapter
import com.prinoren.app.otc.presenter.OrdersPresenter
import com.prinoren.app.otc.response.OrderResponse
import com.prinoren.app.otc.view.IOrdersView
import com.prinoren.app.utils.events.Event
import com.prinoren.app.utils.getOrderFilterDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OrderActivity : BaseBindActivity(), IOrdersView {
    private val bind by lazy { ActivityOrderBinding.inflate(layoutInflater) }
    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    private lateinit var orderAdapter: OrdersAdapter
    private val orderPresenter by lazy {
        OrdersPresenter(this)
    }
    /**
     * The single backing list for the adapter; page 1 replaces its contents and later pages are
     * appended.
     */
    private val orderList = mutableListOf<OrderResponse.OrderData.Order>()
    /**
     * -1 means no status filter, which getStatus sends as an empty string.
     */
    private var orderStatus = -1
    /**
     * 0 means no type filter, which getType sends as an empty string.
     */
    private var orderType = 0
    private var pageIndex = 1
    /**
     * Row to scroll to after a load: 0 after a reset, or the last row already shown before a
     * load-more.
     */
    private var itemPosition = 0

    private val eventBus = EventBus.getDefault()

    override fun initView() {
        eventBus.register(this)
        initHeadView()
        initRecyclerView()
    }

    override fun initData() {
        orderPresenter.getOrderList()
    }

    @Subscribe
    fun onEventMainThread(event: Event) {
        if (event.type == "refresh_order") {
            pageIndex = 1
            itemPosition = 0
            orderPresenter.getOrderList()
        }
    }

    private fun initRecyclerView() {
        orderAdapter = OrdersAdapter()
        bind.rvOrder.apply {
            layoutManager = LinearLayoutManager(this@OrderActivity)
            addItemDecoration(VerticalDecoration(10.getPxi(), false))
            adapter = orderAdapter
        }
        orderAdapter.setOnItemClickListener { _, _, position ->
            val item = orderList[position]
            // Orders with status -1 do not open the detail screen.
            if (item.status != -1) {
                startActivity(
                    OrderDetailActivity::class.java,
                    bundleOf("otc_order_id" to item.id)
                )
            }
        }
    }

    private var dialog: Dialog? = null

    private fun initHeadView() {
        bind.headView.init(
            getString(R.string.order_record),
            getDefaultTitleColor(),
            getDefaultBackIcon(),
            if (isDay()) R.drawable.icon_filter else R.drawable.icon_filter_white
        )
        bind.headView.setOnClick {
            when (it) {
                0 -> finish()
                1 -> showDialog()
            }
        }
    }

    private fun showDialog() {
        dialog =
            getOrderFilterDialog(this@OrderActivity, orderType, orderStatus) { type, status ->
                orderType = type
                orderStatus = status
                pageIndex = 1
                itemPosition = 0
                orderPresenter.getOrderList()
                dialog?.dismiss()
                // Cleared so the next tap builds a new dialog seeded with the current filter.
                dialog = null
            }
        dialog?.apply {
            show()
            // Pins the dialog to the top of the screen at full app width, with height fitted to
            // its content.
            window?.apply {
                val layoutParams = attributes
                layoutParams.gravity = Gravity.TOP
                layoutParams.width = ScreenUtils.getAppScreenWidth()
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes = layoutParams
            }
        }
    }

    override fun initListener() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                itemPosition = 0
                orderPresenter.getOrderList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

                ++pageIndex
                // For example, with 50 rows loaded this becomes 49, so the view stays at the old
                // end once the new page arrives.
                itemPosition = orderList.size - 1
                orderPresenter.getOrderList()
            }
        })
    }

    override fun getStatus(): String {
        // For example, status 2 is sent as "2".
        return if (orderStatus == -1) "" else orderStatus.toString()
    }

    override fun getType(): String {
        return if (orderType == 0) "" else orderType.toString()
    }

    override fun getPageIndex(): String {
        return pageIndex.toString()
    }

    override fun getPageSize(): String {
        return "50"
    }

    override fun getOrderSuccess(response: OrderResponse) {
        // finishAction runs on both success and failure, before any data checks.
        bind.refresh.finishAction()
        val orderData = response.data
        // With null data, the list, the adapter and the empty label are left unchanged.
        if (orderData != null) {
            // Only a first-page load clears the list, so a refresh replaces it and a load-more
            // appends to it.
            if (pageIndex == 1) {
                orderList.clear()
            }
            orderList.addAll(orderData.list)
            orderAdapter.setList(orderList)
            bind.tvEmpty.visibility = if (orderList.isEmpty()) View.VISIBLE else View.GONE
            // For example, itemPosition 49 with 80 rows scrolls to row 49; an empty later page
            // leaves 50 rows, which still exceeds 49.
            if (orderList.size > itemPosition) {
                bind.rvOrder.scrollToPosition(itemPosition)
            }
        }
    }

    override fun getOrderFailure(msg: String) {
        bind.refresh.finishAction()
        makeToast(msg)
        // Undoes the increment from a failed load-more so the next attempt asks for the same page;
        // page 1 is never decremented.
        if (pageIndex != 1) {
            --pageIndex
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }
}
