/*
 * Shows a list of contract orders in one of two modes chosen by the "fragment_type" argument:
 * current open orders, with single and cancel-all actions, or a history of filled and canceled
 * orders that pages by order id. The presenters load or cancel orders and report back through the
 * view callbacks, reading the symbol and order id this fragment exposes through its getters. Live
 * socket events arriving over EventBus patch the adapter rows in place. The binding is built in
 * initBinding, and the EventBus registration made in initView is undone in onDestroy.
 */
package com.prinoren.app.trading.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.FragmentContractRecordBinding
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.BaseContractRecordFragment
import com.prinoren.app.trading.ContractEntrustDetailActivity
import com.prinoren.app.trading.adapter.ContractEntrustAdapter
import com.prinoren.app.trading.custom.ContractOperateAllPopup
import com.prinoren.app.trading.entity.ContractEntrust
import com.prinoren.app.trading.entity.ContractEntrustResponse
import com.prinoren.app.trading.presenter.AllContractEntrustPresenter
import com.prinoren.app.trading.presenter.ContractCancelPresenter
import com.prinoren.app.trading.presenter.ContractEntrustPresenter
import com.prinoren.app.trading.view.IAllContractEntrustView
import com.prinoren.app.trading.view.IContractCancelView
import com.prinoren.app.trading.view.IContractEntrustView
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ContractRecordFragment : BaseContractRecordFragment(), IContractCancelView,
    IContractEntrustView, IAllContractEntrustView {
    /**
     * Set to null in onDestroy; view access goes through bind?, so callbacks that arrive after
     * that skip their UI updates.
     */
    private var bind: FragmentContractRecordBinding? = null
    private val allPresenter by lazy { AllContractEntrustPresenter(this) }
    private val entrustPresenter by lazy { ContractEntrustPresenter(this) }
    private val cancelPresenter by lazy { ContractCancelPresenter(this) }
    /**
     * A missing argument means TYPE_CURRENT; most branches test only for TYPE_CURRENT, so any
     * other string acts as history there.
     */
    private val fragmentType by lazy {
        arguments?.getString("fragment_type") ?: TYPE_CURRENT
    }
    /**
     * Inputs for the cancel presenter, read back through getCancelSymbol and getOrderId, so they
     * are set just before each cancel call.
     */
    private var cancelSymbol: String = ""
    private var entrustId: String = ""
    /**
     * Removes duplicate symbols so cancel-all sends one request per symbol; for example, three
     * orders on two symbols give two requests.
     */
    private val cancelSet = mutableSetOf<String>()
    private val entrustAdapter by lazy {
        ContractEntrustAdapter().apply {
            addChildClickViewIds(R.id.tv_status)
            // Only filled or partially filled orders open the detail screen, which receives the
            // row serialized as JSON.
            setOnItemClickListener { _, _, i ->
                data[i].apply {
                    if (status == "FILLED" || status == "PARTIALLY_FILLED") {
                        requireActivity().startActivity(
                            "contract_entrust_detail",
                            toJson(this),
                            ContractEntrustDetailActivity::class.java
                        )
                    }
                }
            }
            // Tapping the status text cancels only orders that are still open (NEW or
            // PARTIALLY_FILLED).
            setOnItemChildClickListener { _, _, i ->
                data[i].apply {
                    if (status == "NEW" || status == "PARTIALLY_FILLED") {
                        cancelSymbol = symbol
                        entrustId = orderId
                        cancelPresenter.cancelEntrustById()
                    }
                }
            }
        }
    }
    /**
     * History paging cursor: empty asks for the first page, which replaces the list; otherwise it
     * holds the last loaded order id, and that page is appended.
     */
    private var orderId: String = ""

    companion object {
        const val TYPE_CURRENT = "type_current"
        const val TYPE_HISTORY = "type_history"
    }

    /**
     * Several supertypes supply getLimit, so this picks the default from IAllContractEntrustView.
     */
    override fun getLimit() = super<IAllContractEntrustView>.getLimit()

    override fun initBinding() {
        bind = FragmentContractRecordBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? = bind?.root

    override fun initView() {
        EventBus.getDefault().register(this)
        initRecyclerView()
        // The cancel-all button exists only in the current-orders list.
        bind?.tvCancelTotal?.visibility = if (fragmentType == TYPE_CURRENT) View.VISIBLE else View.GONE
    }

    override fun initData() {
        if (fragmentType == TYPE_CURRENT) {
            entrustPresenter.getContractEntrust(RequestState.STATE_DIALOG)
        } else {
            allPresenter.getAllContractEntrust(RequestState.STATE_DIALOG)
        }
    }

    override fun initListener() {
        bind?.tvCancelTotal?.apply {
            // Kept in the listener's closure, so the two-second guard applies to this button
            // alone.
            var lastClick = 0L
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore clicks within 2 seconds of the previous one
                if (currentTimeMillis - lastClick < 2000L) {
                    return@setOnClickListener
                }
                lastClick = currentTimeMillis
                // With no rows there is nothing to cancel, so no dialog is shown.
                if (entrustAdapter.data.isNotEmpty()) {
                    XPopup.Builder(requireContext())
                        .asCustom(ContractOperateAllPopup(requireContext()).apply {
                            content = R.string.confirm_cancel_all
                            onConfirmListener = {
                                cancelSet.apply {
                                    clear()
                                    entrustAdapter.data.forEach {
                                        add(it.symbol)
                                    }
                                }
                                cancelSet.forEach {
                                    cancelSymbol = it
                                    cancelPresenter.cancelEntrustBySymbol(RequestState.STATE_REFRESH)
                                }
                            }
                        }).show()
                }
            }
        }
    }

    private fun initRecyclerView() = bind?.rvData?.apply {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(VerticalDecoration(10.pxi))
        adapter = entrustAdapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "contract_socket_data" -> {
                (event.data as String).run {
                    if (contains("ORDER_TRADE_UPDATE")) {
                        val entrust = JSONObject(this).getString("o")
                            .toObject(ContractEntrust::class.java)
                        bind?.run {
                            when (entrust.status) {
                                "PARTIALLY_FILLED" -> {
                                    // A partial fill only updates a row already in the current
                                    // list; unknown order ids are ignored.
                                    if (fragmentType == TYPE_CURRENT) {
                                        val index = entrustAdapter.data.indexOfFirst { it.orderId == entrust.orderId }
                                        if (index != -1) {
                                            entrustAdapter.data[index] = entrust
                                            entrustAdapter.notifyItemChanged(index)
                                        }
                                    }
                                }
                                "NEW" -> {
                                    // New orders go to the top of the list, so the view scrolls
                                    // there and the empty and cancel-all views are rechecked.
                                    if (fragmentType == TYPE_CURRENT) {
                                        addNewOrder(entrust)
                                        rvData.smoothScrollToPosition(0)
                                        tvEmpty.visibility = if (entrustAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                                        tvCancelTotal.visibility = if (entrustAdapter.data.isEmpty()) View.GONE else View.VISIBLE
                                    }
                                }
                                //完全成交、订单被拒、订单撤单、订单过期
                                "FILLED", "REJECTED", "CANCELED", "EXPIRED" -> {
                                    // Finished orders leave the current list but are added to, or
                                    // updated in, the history list.
                                    if (fragmentType == TYPE_CURRENT) {
                                        itemRemove(entrust.orderId)
                                        tvEmpty.visibility = if (entrustAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                                        tvCancelTotal.visibility = if (entrustAdapter.data.isEmpty()) View.GONE else View.VISIBLE
                                    } else {
                                        addNewOrder(entrust)
                                        tvEmpty.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An order already shown is replaced at its position; an unseen one is inserted at the top
     * unless its type is MARKET.
     */
    private fun addNewOrder(item: ContractEntrust) = entrustAdapter.run {
        val index = data.indexOfFirst { it.orderId == item.orderId }
        when (index) {
            -1 -> {
                if (item.type != "MARKET") {
                    addData(0, item)
                }
            }
            else -> {
                data[index] = item
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Removes the first row with that id, and does nothing if none matches.
     */
    private fun itemRemove(orderId: String) = entrustAdapter.run {
        val index = data.indexOfFirst { it.orderId == orderId }
        if (index != -1) {
            removeAt(index)
        }
    }

    /** The history's paging cursor for its allOrders pages, the order to cancel for the current list. */
    override fun getOrderId(): String {
        // One getter serves both presenters, so the mode decides which id it returns.
        return if (fragmentType == TYPE_HISTORY) orderId else entrustId
    }

    override fun getCancelSymbol(): String {
        return cancelSymbol
    }

    override fun cancelOrderResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            // Removes the row for entrustId, which still holds the id of the order just cancelled.
            itemRemove(entrustId)
        } else {
            makeToast(msg)
        }
    }

    override fun cancelAllResult(isSuccess: Boolean, symbol: String) {
        // Rows of the cancelled symbol are left out of the copy, and only when no other rows
        // remain is the list cleared and the empty state shown; otherwise this method leaves the
        // adapter as it was.
        if (isSuccess) {
            entrustAdapter.data.filter {
                it.symbol != symbol
            }.apply {
                if (isEmpty()) {
                    entrustAdapter.setList(listOf())
                    bind?.run {
                        tvEmpty.visibility = View.VISIBLE
                        tvCancelTotal.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        if (fragmentType == TYPE_CURRENT) {
            entrustPresenter.getContractEntrust()
        } else {
            // Clearing the cursor makes the next success callback replace the history list.
            orderId = ""
            allPresenter.getAllContractEntrust()
        }
    }

    override fun onLoadMore() {
        if (fragmentType == TYPE_HISTORY) {
            // Load-more uses the last row's order id as the cursor and does nothing while the list
            // is empty.
            if (entrustAdapter.data.isNotEmpty()) {
                orderId = entrustAdapter.data.last().orderId
                allPresenter.getAllContractEntrust()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    override fun getContractEntrustSuccess(response: ContractEntrustResponse) {
        bind?.run {
            entrustAdapter.run {
                // A null data list leaves the screen unchanged; inside this block, data refers to
                // the adapter's rows after the update.
                response.data?.apply {
                    if (fragmentType == TYPE_CURRENT) {
                        setList(this)
                        tvCancelTotal.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
                    } else {
                        // History keeps only FILLED and CANCELED orders; for example, a page of 20
                        // with 5 still open adds 15 rows.
                        filter { it.status == "FILLED" || it.status == "CANCELED"
                        }.apply {
                            if (orderId.isEmpty()) {
                                setList(this)
                            } else {
                                addData(this)
                            }
                        }
                    }
                    tvEmpty.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun getContractEntrustFailure(msg: String) {
        makeToast(msg)
    }
}
