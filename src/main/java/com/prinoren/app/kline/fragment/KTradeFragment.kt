/*
 * Shows the recent trade list for the current market. The market id is read from the activity's
 * "market_id" extra, and the decimals come from MarketUtil.coinMap, falling back to 8. Trades
 * arrive through setData from the host, which replaces the list or buffers it until the adapter
 * exists. They also arrive through EventBus "kline_trade_data" events, whose trades are put on
 * top. "kline_change_market" events switch the market and its decimals. The fragment registers
 * with the bus in initView and unregisters in onDestroy.
 */
package com.prinoren.app.kline.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentKTradeBinding
import com.prinoren.app.kline.ChangeMarket
import com.prinoren.app.kline.adapter.KTradeAdapter
import com.prinoren.app.kline.entity.TradeListBean
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KTradeFragment : BaseBindFragment() {


    private var bind: FragmentKTradeBinding? = null

    private var marketId = 0

    /**
     * Created on first access, which comes after construction, so the decimals and any list
     * buffered by setData are already set and are loaded then.
     */
    private val tradeAdapter: KTradeAdapter by lazy {
        KTradeAdapter().apply {
            if (this.data.isEmpty()) setList(priceDecimal, quantityDecimal, tradeList)
        }
    }

    private var priceDecimal = 8
    private var quantityDecimal = 8
    private val eventBus = EventBus.getDefault()
    /**
     * Holds the latest list from setData while the fragment is not added.
     */
    private val tradeList = arrayListOf<TradeListBean>()

    override fun initBinding() {
        bind = FragmentKTradeBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? = bind?.root

    override fun initView() {
        eventBus.register(this)
        activity?.apply {
            // Without the extra the id is 0; if coinMap has no entry for it, both decimals stay 8.
            marketId = this.intent.getIntExtra("market_id", 0)
            MarketUtil.coinMap[marketId]?.apply {
                priceDecimal = this.priceDecimals
                quantityDecimal = this.qtyDecimals
            }
        }
        initRecyclerView()
    }

    fun setData(dataList: List<TradeListBean>) {
        // When added, the list goes straight to the adapter with the current decimals; otherwise
        // the buffer is cleared first so only the latest list is kept.
        if (isAdded) {
            tradeAdapter.setList(priceDecimal, quantityDecimal, dataList)
        } else {
            this.tradeList.run {
                clear()
                addAll(dataList)
            }
        }
    }

    private fun initRecyclerView() {
        bind?.rvTransfer?.run {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(activity)
            adapter = tradeAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        bind?.root?.requestLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
        bind = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "kline_change_market" -> {
                (event.data as ChangeMarket).apply {
                    // The new decimals apply to later setData calls, and the adapter's empty() is
                    // called for the switched market.
                    this@KTradeFragment.marketId = this.marketId
                    this@KTradeFragment.priceDecimal = this.priceDecimal
                    this@KTradeFragment.quantityDecimal = this.qtyDecimal
                    tradeAdapter.empty()
                }
            }
            "kline_trade_data" -> {
                activity?.apply {
                    // Events are handled only while an activity exists and the fragment is added.
                    if (isAdded) {
                        try {
                            runOnUiThread {
                                // New trades go on top, the list keeps at most 29 rows
                                val list = (event.data as List<TradeListBean>).toMutableList()
                                // Example: 5 new trades plus 27 shown rows make 32; the first 29
                                // are kept, which are the 5 new rows and the 24 newest older ones.
                                list.addAll(tradeAdapter.data)
                                tradeAdapter.setList(list.subList(0, minOf(29, list.size)))
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }
}
