/*
 * Shows one list of contract history, either trade records or cash-flow records, picked once from
 * the "fragment_type" argument. The first load and pull-to-refresh call the matching presenter,
 * whose success or failure callbacks fill the list's adapter or show a toast, and then toggle the
 * empty label. Only trades load more pages: fromId holds the id of the last shown trade, and
 * getLimit and getFromId expose the page size and that cursor through the view interfaces.
 */
package com.prinoren.app.trading.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.databinding.FragmentContractHistoryBinding
import com.prinoren.app.ext.makeToast
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.BaseContractRecordFragment
import com.prinoren.app.trading.adapter.CashFlowAdapter
import com.prinoren.app.trading.adapter.ContractTradeAdapter
import com.prinoren.app.trading.entity.CashFlowResponse
import com.prinoren.app.trading.entity.ContractTradeResponse
import com.prinoren.app.trading.presenter.ContractFlowPresenter
import com.prinoren.app.trading.presenter.ContractTradePresenter
import com.prinoren.app.trading.view.IContractFlowView
import com.prinoren.app.trading.view.IContractTradeView

class ContractHistoryFragment : BaseContractRecordFragment(), IContractFlowView, IContractTradeView {
    private var bind: FragmentContractHistoryBinding? = null
    private val flowPresenter by lazy { ContractFlowPresenter(this) }
    private val tradePresenter by lazy { ContractTradePresenter(this) }
    /**
     * A missing argument falls back to trade mode, and any value other than TYPE_TRADE selects
     * cash flow.
     */
    private val fragmentType by lazy { arguments?.getString("fragment_type") ?: TYPE_TRADE }
    /**
     * Paging cursor for trades: empty for a first page, otherwise the id of the last trade already
     * in the adapter.
     */
    private var fromId: String = ""
    private val tradeAdapter by lazy { ContractTradeAdapter() }
    private val flowAdapter by lazy { CashFlowAdapter() }

    override fun onRefresh() {
        if (fragmentType == TYPE_TRADE) {
            // The cursor is reset before refreshing so that the success callback replaces the list
            // instead of appending to it.
            fromId = ""
            tradePresenter.getContractTrade(RequestState.STATE_REFRESH)
        } else {
            flowPresenter.getCashFlow(RequestState.STATE_REFRESH)
        }
    }

    override fun onLoadMore() {
        // Cash flow never pages, and with no trades shown there is no id to continue from.
        if (fragmentType == TYPE_TRADE && tradeAdapter.data.isNotEmpty()) {
            fromId = tradeAdapter.data.last().id
            tradePresenter.getContractTrade(RequestState.STATE_REFRESH)
        }
    }

    override fun initBinding() {
        bind = FragmentContractHistoryBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    override fun initView() {
        initRecyclerView()
    }

    override fun initData() {
        if (fragmentType == TYPE_TRADE) {
            tradePresenter.getContractTrade()
        } else {
            flowPresenter.getCashFlow()
        }
    }

    private fun initRecyclerView() {
        bind?.rvHistory?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = if (fragmentType == TYPE_TRADE) tradeAdapter else flowAdapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, the callbacks' safe calls on bind skip the view updates.
        bind = null
    }

    override fun getLimit(): String {
        // Page size, fixed at 30 records per request.
        return "30"
    }

    override fun getFromId(): String {
        return fromId
    }

    override fun getContractTradeSuccess(response: ContractTradeResponse) {
        response.data?.apply {
            // An empty cursor marks a first page, so the response replaces the whole list.
            if (fromId.isEmpty()) {
                tradeAdapter.setList(this)
            } else {
                // follow-up page: its first item is skipped before appending
                toMutableList().apply { removeAt(0) }.let {
                    tradeAdapter.addData(it)
                }
            }
            // Visibility follows the adapter's whole list rather than this response, so an empty
            // follow-up page leaves the label hidden.
            bind?.tvEmpty?.visibility =
                    if (tradeAdapter.data.isNotEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun getContractTradeFailure(msg: String) {
        makeToast(msg)
    }

    override fun getCashFlowSuccess(response: CashFlowResponse) {
        response.data?.apply {
            // Each response replaces the whole list, and its items are shown in reverse order.
            flowAdapter.setList(reversed())
            bind?.tvEmpty?.visibility = if (flowAdapter.data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun getCashFlowFailure(msg: String) {
        makeToast(msg)
    }

    companion object {
        const val TYPE_FLOW = "type_flow"
        const val TYPE_TRADE = "type_trade"
    }
}
