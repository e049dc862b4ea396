/*
 * Shows a contract's latest aggregated trades as a list held at 20 rows once full. initData loads
 * a history through AggTradePresenter. It also subscribes to the pair's aggTrade socket stream,
 * unless ContractSocketManger already reports that stream subscribed. Live trades then arrive as
 * EventBus events and are prepended by updateTrade. currentSymbol drives the stream name, the
 * header units and the adapter precision, and onSymbolChange swaps all of them, resubscribes and
 * reloads the history. Unlike the depth fragment, this fragment releases its subscription in
 * onDestroy rather than on visibility changes.
 */
package com.prinoren.app.kline.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.R
import com.prinoren.app.databinding.FragmentKTradeBinding
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.ContractSocketManger
import com.prinoren.app.kline.BaseContractKLineFragment
import com.prinoren.app.kline.adapter.AggTradeAdapter
import com.prinoren.app.kline.entity.AggTrade
import com.prinoren.app.kline.entity.AggTradeResponse
import com.prinoren.app.kline.presenter.AggTradePresenter
import com.prinoren.app.kline.view.IAggTradeView
import com.prinoren.app.utils.ContractUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.Locale

/**
 * @Description: kline界面委托成交的Fragment
 */
class ContractKTradeFragment : BaseContractKLineFragment(), IAggTradeView {
    //当前的交易对
    private var currentSymbol: String = ""

    /**
     * Set to null in onDestroy, after which view updates through bind?. do nothing.
     */
    private var bind: FragmentKTradeBinding? = null

    //上次最新成交的时间戳
    private var depthUpdateTime: Long = 0L

    private val tradePresenter by lazy {
        AggTradePresenter(this)
    }

    /**
     * The adapter is created on first use, which is initRecyclerView after initView has settled
     * currentSymbol, so its precision matches the pair; setData assigns the same values again, and
     * onSymbolChange reassigns them.
     */
    private val tradeAdapter by lazy {
        AggTradeAdapter().apply {
            //币对是否是左侧
            isLeft = currentSymbol.startsWith(ContractUtil.getSide(currentSymbol))
            priceDecimal = ContractUtil.getPriceDecimal(currentSymbol)
            quantityDecimal = ContractUtil.getQuantityDecimal(currentSymbol)
        }
    }

    private val eventBus = EventBus.getDefault()

    override fun initBinding() {
        bind = FragmentKTradeBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? = bind?.root

    override fun initView() {
        //注册事件总接口
        eventBus.register(this)
        // A symbol stored by onSymbolChange before the fragment was added is kept. Only an empty
        // symbol falls back to the saved default, which an argument then overrides.
        if (currentSymbol.isEmpty()) {
            currentSymbol = requireActivity().getSpString("contract_default", "BTCUSDT")
            arguments?.getString("contract_symbol")?.let {
                //传递过来的交易对
                currentSymbol = it
            }
        }
        //初始化recyclerView
        initRecyclerView()
        //设置数据
        setData()
    }

    override fun initData() {
        //委托成交数据
        tradePresenter.getAggTrade()
        val params = currentSymbol.lowercase(Locale.ROOT)
        // The history request runs regardless of this check; for BTCUSDT the checked key is
        // ("btcusdt", "@aggTrade"), the same pair that operateTickerSocket sends.
        if (!ContractSocketManger.isSubscribe(Pair(params, "@aggTrade"))) {
            //所有页面都没有subscribeSymbol,才操作aggTrade
            operateTickerSocket("SUBSCRIBE")
        }
    }

    private fun setData() {
        //价格和数量展示的位置
        bind?.apply {
            // Price is labelled with getRightSide and quantity with getSide of the pair.
            tvPrice.text = getString(R.string.price) + "(" + ContractUtil.getRightSide(currentSymbol) + ")"
            tvQuantity.text = getString(R.string.quantity) + "(" + ContractUtil.getSide(currentSymbol) + ")"
        }
        //动态更新数据的展示
        tradeAdapter.apply {
            //币对是否是左侧
            isLeft = currentSymbol.startsWith(ContractUtil.getSide(currentSymbol))
            priceDecimal = ContractUtil.getPriceDecimal(currentSymbol)
            quantityDecimal = ContractUtil.getQuantityDecimal(currentSymbol)
        }
    }


    /**
     * @Description: 初始化recyclerView
     */
    private fun initRecyclerView() {
        bind?.apply {
            rvTransfer.layoutManager = LinearLayoutManager(rvTransfer.context)
            rvTransfer.adapter = tradeAdapter
        }
    }

    /**
     * @Description: 操作委托成交K线Socket
     */
    private fun operateTickerSocket(method: String) {
        val params = currentSymbol.lowercase(Locale.ROOT)
        ContractSocketManger.operate(method, Pair(params, "@aggTrade"))
    }

    /**
     * @Description: 接收以及处理Socket数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        if (event.type == "contract_socket_data") {
            val value = (event.data as String)
            // A frame must mention aggTrade and the pair as currentSymbol spells it. One
            // containing the lowercased pair plus "@aggTrade" is unwrapped through its "data"
            // field; others are parsed whole.
            if (value.contains("aggTrade") && value.contains(currentSymbol)) {
                val params = currentSymbol.lowercase(Locale.ROOT)
                if (value.contains("$params@aggTrade")) {
                    val jsonObject = JSONObject(value)
                    updateTrade(jsonObject.getString("data"))
                } else {
                    updateTrade(value)
                }
            }
        }
    }

    /**
     * @Description: 更新委托成交数据
     */
    private fun updateTrade(value: String) {
        val timestamp = System.currentTimeMillis()
        // At most one live trade per second is applied; trades arriving inside the window are
        // discarded and never appear.
        if (timestamp - depthUpdateTime >= 1000) {
            //更新时间,相同币对相差1s更新一遍
            val aggTrade = value.toObject(AggTrade::class.java)
            with(tradeAdapter) {
                // Below 20 rows every trade is prepended, so the list grows to 20. From then on, a
                // trade is prepended and the bottom row removed only if the trade's time is later
                // than the bottom row's time, so 20 rows become 21 and then 20 again; an older
                // trade is dropped.
                if (data.isEmpty() || data.size < 20) {
                    //历史成交数据不足20条,直接添加进去即可
                    addData(0, aggTrade)
                } else if (aggTrade.time > data.last().time) {
                    //更新的时间戳要比已有的更大,从头部添加数据
                    addData(0, aggTrade)
                    //然后移除列表最后的一位
                    removeAt(data.lastIndex)
                }
            }
            // The window restarts even when the trade was dropped by the time check.
            depthUpdateTime = timestamp
        }
    }

    override fun onResume() {
        super.onResume()
        bind?.root?.requestLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing here is not guarded by the isSubscribe check that initData applies before
        // subscribing.
        bind = null
        //反注册事件总接口
        eventBus.unregister(this)
        //取消K线订阅
        operateTickerSocket("UNSUBSCRIBE")
    }

    /**
     * @Description: 实现IAggTradaView接口
     */
    override fun getSymbol(): String {
        return currentSymbol
    }

    override fun getAggTradeSuccess(response: AggTradeResponse) {
        // The history replaces every current row, including live trades already prepended, and is
        // shown in the reverse of the response order; a null data field leaves the list alone.
        response.data?.apply {
            //更新委托成交的数据
            tradeAdapter.setList(reversed())
        }
    }

    override fun getAggTradeFailure(msg: String) {
        msg.makeToast()
    }

    /**
     * @Description: Kline-index通知比较细节，主要是通知子Fragment进行页面更新
     */
    override fun onSymbolChange(symbol: String) {
        // Before the fragment is added, only the symbol is stored: initView keeps it because it is
        // no longer empty, and initData then loads history and subscribes for it. Once added, the
        // old stream is unsubscribed before currentSymbol changes, because operateTickerSocket
        // reads currentSymbol.
        if (!isAdded) {
            //更新交易对信息
            currentSymbol = symbol
            return
        }
        //取消旧的subscribe
        operateTickerSocket("UNSUBSCRIBE")
        //更新交易对信息
        currentSymbol = symbol
        //设置数据
        setData()
        //然后重新获取历史数据
        tradePresenter.getAggTrade()
        //然后设置socket即可
        operateTickerSocket("SUBSCRIBE")
    }
}
