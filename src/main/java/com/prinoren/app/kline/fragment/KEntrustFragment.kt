/*
 * Shows the buy and sell order lists for one market in two RecyclerViews, fed by a presenter
 * subscription and kept in step with other screens through EventBus. initView registers on the
 * bus, reads the market id from the host activity's intent, takes price and quantity decimals from
 * MarketUtil.coinMap, then sets up both lists, and initData starts the subscription. onTradeList
 * forwards any non-empty trade list as a KLINE_TRADE_DATA event and refreshes both adapters on the
 * UI thread, with the sell list reversed. A KLINE_CHANGE_MARKET event swaps the market and
 * decimals, clears both lists and resubscribes. onDestroy unregisters, unsubscribes and posts
 * SUBSCRIBE_COIN.
 */
package com.prinoren.app.kline.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentKEntrustBinding
import com.prinoren.app.ext.makeToast
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.ChangeMarket
import com.prinoren.app.kline.adapter.KEntrustAdapter
import com.prinoren.app.kline.presenter.KEntrustPresenter
import com.prinoren.app.kline.view.IKEntrustView
import com.prinoren.app.trading.entity.TradeListResponse
import com.prinoren.app.trading.entity.TradeResponse
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KEntrustFragment : BaseBindFragment(), IKEntrustView {

    /**
     * Event type strings: onEventMainThread matches three of them and the fragment posts the other
     * two, so they must equal the strings the other bus users pass.
     */
    companion object {
        private const val TO_TRADE_PAGE = "to_trade"
        private const val KLINE_CHANGE_MARKET = "kline_change_market"
        private const val KLINE_TRADE_DATA = "kline_trade_data"
        private const val SUBSCRIBE_KLINE = "coin_to_kline_subscribe"
        private const val SUBSCRIBE_COIN = "kline_to_coin_subscribe"
    }

    private var bind: FragmentKEntrustBinding? = null

    /**
     * Stays 0 when the intent has no "market_id"; getMarketId hands it to the presenter as a
     * string.
     */
    private var marketId: Int = 0
    /**
     * Lazy, so the presenter is built on first use, normally in initData, with this fragment as
     * its view.
     */
    private val tradePresenter by lazy {
        KEntrustPresenter(this, RequestState.STATE_REFRESH)
    }
    private val buyAdapter by lazy {
        KEntrustAdapter(1, 2)
    }
    private val sellAdapter by lazy {
        KEntrustAdapter(2, 1)
    }
    /**
     * The 8-digit defaults stay in force when coinMap has no entry for the market.
     */
    private var priceDecimal: Int = 8          //价格精度
    private var quantityDecimal: Int = 8       //数量精度

    private val eventBus = EventBus.getDefault()

    override fun initBinding() {
        bind = FragmentKEntrustBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    override fun initView() {
        // Paired with unregister in onDestroy; until then every Event posted on the default bus
        // reaches onEventMainThread.
        eventBus.register(this)

        activity?.run {
            bind?.run {
                marketId = intent.getIntExtra("market_id", 0)
                MarketUtil.coinMap[marketId]?.let {
                    priceDecimal = it.priceDecimals
                    quantityDecimal = it.qtyDecimals
                }
            }
            // Called inside activity?.run, so the lists are only wired up when the fragment has an
            // activity.
            initRecyclerView()
        }
    }

    override fun initData() {
        tradePresenter.topicTradeList()
    }

    private fun initRecyclerView() {
        bind?.run {
            rvBuy.run {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(activity)
                adapter = buyAdapter
            }
        }
        bind?.run {
            rvSell.run {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(activity)
                adapter = sellAdapter
            }
        }
    }

    /**
     * Read by the presenter on each subscribe, so after a market change the next topicTradeList
     * uses the new id.
     */
    override fun getMarketId(): String {
        return marketId.toString()
    }

    /**
     * Returns the same fixed value for every market.
     */
    override fun getMinType(): String {
        return "60"
    }

    override fun getTradeDataSuccess(response: TradeResponse) {

    }

    /**
     * Does nothing once the fragment is detached; a null buy or sell list leaves that adapter's
     * rows unchanged.
     */
    fun setData(data: TradeResponse.TradeData) {
        if (activity == null || !isAdded) {
            return
        }

        //买入列表
        data.marketOrdersMap.buyList?.let {
            buyAdapter.setNewData(priceDecimal, quantityDecimal, it)
        }
        //卖出列表
        data.marketOrdersMap.sellList?.let {
            // Sell rows are shown in reverse of the received order, e.g. [a, b, c] becomes [c, b,
            // a], the same as in onTradeList.
            sellAdapter.setNewData(priceDecimal, quantityDecimal, it.reversed())
        }
    }

    override fun getTradeDataFailure(msg: String) {
        makeToast(msg)
    }

    override fun onResume() {
        super.onResume()
        bind?.root?.requestLayout()
    }

    /**
     * The bus is unregistered before SUBSCRIBE_COIN is posted, so this fragment does not receive
     * its own event.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind = null

        eventBus.unregister(this)
        tradePresenter.unTopicTradeList()
        eventBus.post(Event(SUBSCRIBE_COIN))
    }

    /**
     * Delivered on the main thread; unmatched types are ignored. TO_TRADE_PAGE only drops the
     * subscription, and SUBSCRIBE_KLINE starts it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        val data = event.data
        when (event.type) {
            TO_TRADE_PAGE -> tradePresenter.unTopicTradeList()
            KLINE_CHANGE_MARKET -> {
                // Unchecked cast: a KLINE_CHANGE_MARKET event whose data is not a ChangeMarket
                // throws here.
                val market = data as ChangeMarket
                marketId = market.marketId
                priceDecimal = market.priceDecimal
                quantityDecimal = market.qtyDecimal
                // Clearing first keeps rows of the old market, formatted with the old decimals,
                // off screen until new data arrives.
                buyAdapter.empty()
                sellAdapter.empty()

                // Dropping the old subscription before subscribing again means the new
                // subscription is made with the updated marketId.
                tradePresenter.unTopicTradeList()
                tradePresenter.topicTradeList()
            }
            SUBSCRIBE_KLINE -> tradePresenter.topicTradeList()
        }
    }

    /**
     * The event is posted on the calling thread, while the adapter updates are moved to the UI
     * thread. An empty but non-null buy or sell list still replaces that adapter's rows.
     */
    override fun onTradeList(response: TradeListResponse) {
        activity?.run {
            if (!response.tradeList.isNullOrEmpty()) {
                eventBus.post(Event(KLINE_TRADE_DATA, response.tradeList))
            }

            runOnUiThread {
                // isAdded is checked inside the runnable because the fragment can detach between
                // posting and running it.
                if (isAdded) {
                    //买入列表
                    response.buyList?.let {
                        buyAdapter.setNewData(priceDecimal, quantityDecimal, it)
                    }
                    //卖出列表
                    response.sellList?.let {
                        sellAdapter.setNewData(priceDecimal, quantityDecimal, it.reversed())
                    }
                }
            }
        }
    }
}
