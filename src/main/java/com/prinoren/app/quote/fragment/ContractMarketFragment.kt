/*
 * Shows contract markets in a list that the user can filter by symbol and sort by last price or by
 * price change, and keeps the rows current from EventBus events. Rows come from
 * ContractUtil.getContractMap(). initData loads all of them, search builds a filtered and sorted
 * copy, and the column-header clicks re-sort the adapter's own list in place. priceState and
 * quoteState are shared click counters read modulo 3, and clicking one column resets the other to
 * 0. The ticker stream is subscribed while the fragment is visible, and EventBus registration
 * lasts from initView to onDestroy.
 */
package com.prinoren.app.quote.fragment

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.noober.background.view.BLConstraintLayout
import com.prinoren.app.R
import com.prinoren.app.databinding.FragmentContractMarketBinding
import com.prinoren.app.ext.loginAction
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.ContractSocketManger
import com.prinoren.app.kline.ContractKLineActivity
import com.prinoren.app.quote.adapter.ContractMarketAdapter
import com.prinoren.app.quote.custom.CollectPopup
import com.prinoren.app.utils.ContractUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContractMarketFragment : BaseMarketFragment() {

    /**
     * Set in initBinding and cleared in onDestroy, and every use goes through a safe call, so view
     * work after onDestroy does nothing.
     */
    private var bind: FragmentContractMarketBinding? = null

    private val contractAdapter by lazy {
        ContractMarketAdapter().apply {
            setHasStableIds(true)
            // A tap opens ContractKLineActivity, passing the row's symbol under the key
            // "contract_symbol".
            setOnItemClickListener { adapter, view, position ->
                requireActivity().startActivity(
                    "contract_symbol",
                    data[position].symbol,
                    ContractKLineActivity::class.java
                )
            }
            // The popup only appears through loginAction. It is anchored above the row and moved
            // up by half the row height, so a 120 px row gives an offsetY of -60. Returning true
            // consumes the long press.
            setOnItemLongClickListener { adapter, view, position ->
                context.loginAction({
                    val popupView = CollectPopup(context)
                    popupView.popupType = "type_contract"
                    popupView.symbol = data[position].symbol
                    // The first argument is 1 when the symbol is already collected and 0 when it
                    // is not. The row id is narrowed to Int.
                    popupView.setData(if (ContractUtil.isCollect(popupView.symbol)) 1 else 0, data[position].id.toInt())
                    popupView.onCollectListener = { }
                    XPopup.Builder(context)
                        .atView(view)
                        .isCenterHorizontal(true)
                        .popupPosition(PopupPosition.Top)
                        .offsetY(-(view.height.toFloat() * 0.5).toInt())
                        .asCustom(popupView).show()
                })
                true
            }
        }
    }

    private val eventBus = EventBus.getDefault()
    private var quoteState = 0 // 涨跌排序，按 3 取余：0-不排序，1-降序，2-升序
    /**
     * Same modulo-3 scheme as quoteState but for lastPrice. For example, four clicks give 4 % 3 =
     * 1, which means descending.
     */
    private var priceState = 0
    /**
     * Remembers the last filter text so that a sort reset to state 0 can rebuild the same filtered
     * list.
     */
    private var search = ""

    override fun search(searchText: String) {
        this.search = searchText
        // The match is a case-sensitive substring test on symbol, and empty text keeps every
        // contract.
        var list = ContractUtil.getContractMap().values.toList()
            .let { if (searchText.isEmpty()) it else it.filter { s -> s.symbol.contains(search) } }.toMutableList()

        if (list.isEmpty()) {
            contractAdapter.setList(emptyList())
        } else {
            // A price sort wins over a quote sort here. The header clicks keep only one counter
            // non-zero, so both are never active together.
            if (priceState % 3 != 0) {
                when (priceState % 3) {
                    1 -> {
                        if (list.size > 1) list.sortByDescending { it.lastPrice }
                    }

                    else -> {
                        if (list.size > 1) list.sortBy { it.lastPrice }
                    }
                }
            } else {
                if (quoteState % 3 != 0) {
                    when (quoteState % 3) {
                        1 -> {
                            if (list.size > 1) list.sortByDescending { it.priceChangePercent }
                        }

                        else -> {
                            if (list.size > 1) list.sortBy { it.priceChangePercent }
                        }
                    }
                }
            }
            contractAdapter.setList(list)
        }
        // Toggles the empty label from the adapter's data, so it also covers a non-empty search
        // that matches nothing.
        bind?.tvEmpty?.isVisible = contractAdapter.data.isEmpty()
    }

    override fun initBinding() {
        bind = FragmentContractMarketBinding.inflate(layoutInflater)
    }

    override fun getRoot(): BLConstraintLayout? {
        return bind?.root
    }

    override fun initView() {
        // Must be balanced by the unregister call in onDestroy, otherwise events would keep
        // reaching a destroyed fragment.
        eventBus.register(this)
        initRecyclerView()
    }

    override fun initData() {
        // 初始数据
        contractAdapter.setList(ContractUtil.getContractMap().values.toList())
    }

    override fun initListener() {
        bind?.run {
            // 价格
            tvPrice.setOnClickListener {
                // Starting another column resets the other counter and its icon, so only one
                // column shows a sort arrow.
                priceState++
                quoteState = 0
                tvIncrease.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_normal, 0)
                sortByPrice()
            }
            // 涨跌
            tvIncrease.setOnClickListener {
                quoteState++
                priceState = 0
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_normal, 0)
                sortByQuote()
            }
        }
    }

    private fun initRecyclerView() {
        bind?.rvMarket?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = contractAdapter
        }
    }

    private fun sortByPrice() {
        bind?.run {
            when (priceState % 3) {
                0 -> {
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_normal, 0)
                    contractAdapter.setList(ContractUtil.getContractMap().values.toList().let {
                        if (search.isEmpty()) it else it.filter { s -> s.symbol.contains(search) }
                    })
                }

                1 -> {
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_up, 0)
                    // States 1 and 2 sort the adapter's list in place and then refresh everything.
                    // State 0 instead replaces the list with a fresh filtered copy in map order,
                    // so a third click undoes the sort.
                    contractAdapter.data.let { if (it.size > 1) it.sortByDescending { it.lastPrice } }
                    contractAdapter.notifyDataSetChanged()
                }

                else -> {
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_down, 0)
                    contractAdapter.data.let { if (it.size > 1) it.sortBy { it.lastPrice } }
                    contractAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun sortByQuote() {
        bind?.run {
            when (quoteState % 3) {
                0 -> {
                    tvIncrease.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_normal, 0)
                    // Restores the unsorted view with the current search filter applied, the same
                    // way the price reset does.
                    contractAdapter.setList(ContractUtil.getContractMap().values.toList().let {
                        if (search.isEmpty()) it else it.filter { s -> s.symbol.contains(search) }
                    })
                }

                1 -> {
                    tvIncrease.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_up, 0)
                    contractAdapter.data.let { if (it.size > 1) it.sortByDescending { it.priceChangePercent } }
                    contractAdapter.notifyDataSetChanged()
                }

                else -> {
                    tvIncrease.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_down, 0)
                    contractAdapter.data.let { if (it.size > 1) it.sortBy { it.priceChangePercent } }
                    contractAdapter.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * On "spot_update_market", each row is looked up by symbol and updated in place. Rows with no
     * entry in the map stay as they are. The list is not re-sorted, so an active sort can drift
     * until the next click or search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "spot_update_market" -> {
                contractAdapter.run {
                    val contractMap = ContractUtil.getContractMap()
                    data.forEach {
                        contractMap[it.symbol]?.let { topic ->
                            it.update(topic)
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Subscribes to "!ticker@arr" only if the fragment is actually visible, while onInvisible
        // unsubscribes without that check.
        if (isVisible)
            ContractSocketManger.operate("SUBSCRIBE", arrayOf("" to "!ticker@arr"))
    }

    override fun onInvisible() {
        super.onInvisible()
        ContractSocketManger.operate("UNSUBSCRIBE", arrayOf("" to "!ticker@arr"))
    }


    override fun onDestroy() {
        super.onDestroy()
        // The binding is dropped before unregistering, and any event already queued still finds
        // bind null in search and the sort methods.
        bind = null
        eventBus.unregister(this)
    }
}
