/*
 * Shows the user's open contract orders in a list, keeping every order in entrustList and showing
 * either all of them or only those whose symbol matches currentSymbol, depending on isHideOther.
 * Orders arrive through setEntrust, then change live through ORDER_TRADE_UPDATE messages from
 * EventBus, which add, replace or remove rows in both the adapter data and entrustList. Cancels go
 * through ContractCancelPresenter, which gets the order id and symbol from getOrderId and
 * getCancelSymbol, so entrustId and cancelSymbol are set just before each presenter call. initView
 * registers for events and onDestroy unregisters and clears the binding, which is why every view
 * access uses safe calls.
 */
package com.prinoren.app.trading.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.FragmentContractEntrustBinding
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.adapter.ContractEntrustAdapter
import com.prinoren.app.trading.custom.ContractOperateAllPopup
import com.prinoren.app.trading.entity.ContractEntrust
import com.prinoren.app.trading.presenter.ContractCancelPresenter
import com.prinoren.app.trading.view.IContractCancelView
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ContractEntrustFragment : BaseBindFragment(), IContractCancelView {

    private var _binding: FragmentContractEntrustBinding? = null
    /**
     * Created on first use and given this fragment as its view, so results come back through
     * cancelOrderResult and cancelAllResult.
     */
    internal val cancelPresenter: ContractCancelPresenter by lazy { ContractCancelPresenter(this) }
    private var cancelSymbol: String = ""
    /**
     * Holds the order id from the last row whose cancel button was tapped; cancelOrderResult later
     * removes that same id.
     */
    private var entrustId: String = ""
    override fun getOrderId(): String = entrustId

    override fun getCancelSymbol(): String = cancelSymbol

    /**
     * When true, only orders whose symbol equals currentSymbol are shown, while entrustList still
     * keeps every order.
     */
    internal var isHideOther: Boolean = false

    var currentSymbol: String = ""
    set(value) {
        field = value
        //点击切换当前交易币种 重新选中
        if (entrustList.isNotEmpty() && isHideOther) {
            val tempList = entrustList.filter {
                it.symbol == value
            }
            entrustAdapter.setList(tempList)
            bind?.tvEmpty?.isVisible = tempList.isEmpty()
            bind?.tvCancelTotal?.isInvisible = tempList.isEmpty()
        }
    }
    /**
     * A set so that each symbol gets one cancel-all request; for example, three orders on two
     * symbols give two requests.
     */
    internal val cancelSet = mutableSetOf<String>()
    /**
     * The full, unfiltered order list; the adapter's data is either all of it or the subset for
     * currentSymbol.
     */
    val entrustList = mutableListOf<ContractEntrust>()
    internal val entrustAdapter by lazy {
        ContractEntrustAdapter().apply {
            addChildClickViewIds(R.id.tv_status)
            // The position indexes the adapter's data, which may be the filtered subset, not
            // entrustList.
            setOnItemChildClickListener { _, _, position ->
                val item = data[position]
                cancelSymbol = item.symbol
                entrustId = item.orderId
                cancelPresenter.cancelEntrustById()
            }
        }
    }
    private val bind get() = _binding
    private val eventBus = EventBus.getDefault()

    override fun initBinding() {
        _binding = FragmentContractEntrustBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    override fun initView() {
        eventBus.register(this)
        showHide()
        initRecyclerView()
    }

    override fun initListener() {
        bind?.run {
            tvHide.setOnClickListener {
                // Toggling rebuilds the adapter from entrustList, so hidden orders come back when
                // the filter is turned off.
                isHideOther = !isHideOther
                showHide()
                showEntrust()
                tvCancelTotal.isInvisible = entrustAdapter.data.isEmpty()
            }


            // Kept local and captured by the click lambda, so the time lives as long as this
            // listener does.
            var lastClickTime = 0L
            tvCancelTotal.setOnClickListener {
                val clickTime = System.currentTimeMillis()
                // Taps less than 2000 ms apart are ignored; taps at 1000 ms and 2500 ms leave only
                // the first one acted on.
                if (clickTime - lastClickTime < 2000) {
                    return@setOnClickListener
                }
                lastClickTime = clickTime

                if (entrustAdapter.data.isEmpty()) {
                    return@setOnClickListener
                }

                XPopup.Builder(requireContext()).asCustom(
                    ContractOperateAllPopup(requireContext()).apply {
                        content = R.string.confirm_cancel_all
                        onConfirmListener = {
                            if (isHideOther) {
                                cancelSymbol = currentSymbol
                                cancelPresenter.cancelEntrustBySymbol()
                            } else {
                                cancelSet.clear()
                                entrustAdapter.data.forEach { cancelSet.add(it.symbol) }
                                cancelSet.forEach {
                                    cancelSymbol = it
                                    cancelPresenter.cancelEntrustBySymbol(RequestState.STATE_REFRESH)
                                }
                            }
                        }
                    }
                ).show()
            }

        }
    }

    private fun showHide() {
        val drawable = if (isHideOther) {
            R.drawable.icon_select
        } else {
            // The unselected icon follows the day or night theme, while the selected icon is the
            // same in both.
            if (isDay()) R.drawable.icon_un_select else R.drawable.icon_un_select_night
        }
        bind?.tvHide?.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
    }

    private fun initRecyclerView() {
        bind?.rvEntrust?.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(VerticalDecoration(getPxi(10)))
            adapter = entrustAdapter
        }
    }

    private fun showEntrust() {
        // Without the filter the adapter gets entrustList itself; with the filter it gets a
        // filtered copy.
        var tempData = entrustList
        if (isHideOther) {
            tempData = entrustList.filter { it.symbol == currentSymbol }.toMutableList()
        }
        entrustAdapter.setList(tempData)
        bind?.tvEmpty?.isVisible = tempData.isEmpty()
    }

    /**
     * Replaces the whole list, redraws it, then updates the hide toggle and cancel-all button.
     */
    fun setEntrust(dataList: List<ContractEntrust>) {
        entrustList.clear()
        entrustList.addAll(dataList)
        showEntrust()
        checkHide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "contract_socket_data" -> {
                val value = event.data as String
                if (value.contains("ORDER_TRADE_UPDATE")) {
                    // Only the "o" object inside the message is parsed into a ContractEntrust.
                    val obj = JSONObject(value).getString("o").toObject(ContractEntrust::class.java)
                    // Any status not listed here, such as a new or unknown one, leaves the list
                    // unchanged.
                    when(obj.status) {
                        "NEW" -> {
                            addNewOrder(obj)
                            bind?.rvEntrust?.smoothScrollToPosition(0)
                            checkHide()
                        }
                        "FILLED", "CANCELED", "EXPIRED", "REJECTED" -> {
                            itemRemove(obj.orderId)
                            checkHide()
                        }
                        "PARTIALLY_FILLED" -> {
                            // Both the adapter and entrustList are updated, each at its own index,
                            // because the adapter may hold only a subset; an order found in
                            // neither is not added.
                            val adapterIndex = entrustAdapter.data.indexOfFirst { it.orderId == obj.orderId }
                            if (adapterIndex != -1) {
                                entrustAdapter.data[adapterIndex] = obj
                                entrustAdapter.notifyItemChanged(adapterIndex)
                            }

                            val listIndex = entrustList.indexOfFirst { it.orderId == obj.orderId }
                            if (listIndex != -1) {
                                entrustList[listIndex] = obj
                            }
                        }
                    }
                }
            }
        }
    }

    private fun addNewOrder(item: ContractEntrust) {
        // An orderId already in the adapter replaces that row instead of adding a duplicate, even
        // for a MARKET order.
        val adapterIndex = entrustAdapter.data.indexOfFirst { it.orderId == item.orderId }
        if (adapterIndex == -1) {
            // New MARKET orders are never added. A new order for another symbol while the filter
            // is on goes only into entrustList, so it appears once the filter is turned off.
            if (item.type != "MARKET") {
                if (!isHideOther || (isHideOther && item.symbol == currentSymbol)) {
                    entrustAdapter.addData(0, item)
                }
                entrustList.add(0, item)
            }
        } else {
            entrustAdapter.data[adapterIndex] = item
            entrustAdapter.notifyItemChanged(adapterIndex)
        }

        bind?.tvEmpty?.isVisible = entrustAdapter.data.isEmpty()
    }

    private fun checkHide() {
        bind?.run {
            // The toggle stays visible while any order exists, even if the filter leaves nothing
            // shown; cancel-all is hidden when no row is shown.
            tvHide.isVisible = entrustList.isNotEmpty()
            tvCancelTotal.isInvisible = entrustAdapter.data.isEmpty()
        }
    }

    private fun itemRemove(orderId: String) {
        // The adapter and entrustList are searched separately because their indexes differ when
        // the filter is on.
        val adapterIndex = entrustAdapter.data.indexOfFirst { it.orderId == orderId }
        if (adapterIndex != -1) {
            // The adapter removal is posted to the UI thread through the activity and is skipped
            // if there is no activity.
            activity?.runOnUiThread {
                entrustAdapter.removeAt(adapterIndex)
            }
        }

        val listIndex = entrustList.indexOfFirst { it.orderId == orderId }
        if (listIndex != -1) {
            entrustList.removeAt(listIndex)
        }

        bind?.tvEmpty?.isVisible = entrustAdapter.data.isEmpty()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        eventBus.unregister(this)
    }

    override fun cancelOrderResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            // Uses the entrustId set by the last single-cancel tap.
            itemRemove(entrustId)
            checkHide()
        } else {
            makeToast(msg)
        }
    }

    override fun cancelAllResult(isSuccess: Boolean, symbol: String) {
        if (isSuccess) {
            // Drops every order of the cancelled symbol from entrustList; the adapter is rebuilt
            // here only when no orders remain.
            val filterWhere = entrustList.filter { it.symbol != symbol }
            entrustList.clear()
            entrustList.addAll(filterWhere)
            if (entrustList.isEmpty()) {
                showEntrust()
            }
            checkHide()
        }
    }
}
