/*
 * Shows a contract's order book as two lists, bids and asks, in a depth panel. A presenter fetches
 * a snapshot on start and on symbol change. Live depth frames arrive as EventBus events posted
 * from the contract socket. Both paths end in updateDepth, which hands each side to its adapter.
 * The socket subscription follows visibility: it is made in onVisible and on a resubscribe event,
 * and dropped in onInvisible and before a symbol switch. currentSymbol drives the stream name, the
 * adapter precision and the header units, so it must be set before any of those are built.
 */
package com.prinoren.app.kline.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.R
import com.prinoren.app.databinding.FragmentKEntrustBinding
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.ContractSocketManger
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.BaseContractKLineFragment
import com.prinoren.app.kline.adapter.ContractKEntrustAdapter
import com.prinoren.app.trading.entity.ContractDepth
import com.prinoren.app.trading.entity.ContractDepthResponse
import com.prinoren.app.trading.presenter.ContractDepthPresenter
import com.prinoren.app.trading.view.IContractDepthView
import com.prinoren.app.utils.ContractUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Locale

/**
 * @Description: kline-委托深度图的Fragment
 */
class ContractKEntrustFragment : BaseContractKLineFragment(), IContractDepthView {
    /**
     * Set to null in onDestroy; view updates go through bind?. and do nothing once it is null.
     */
    private var bind: FragmentKEntrustBinding? = null

    //上次更新市场深度的时间戳
    private var depthUpdateTime: Long = 0L

    //当前市场深度币对
    private var currentSymbol: String = ""

    private val depthPresenter by lazy {
        ContractDepthPresenter(this)
    }

    /**
     * Bid-side adapter marked with type 1; its precision and symbol are assigned in
     * initRecyclerView and again in onSymbolChange.
     */
    private val buyAdapter by lazy {
        ContractKEntrustAdapter().apply {
            //设置类型
            type = 1
            //设置稳定的ID
            setHasStableIds(true)
        }
    }

    /**
     * Ask-side counterpart of buyAdapter, marked with type 2 and kept in step with it on every
     * symbol change.
     */
    private val sellAdapter by lazy {
        ContractKEntrustAdapter().apply {
            //设置类型
            type = 2
            //设置稳定的ID
            setHasStableIds(true)
        }
    }

    private val eventBus = EventBus.getDefault()


    override fun initBinding() {
        bind = FragmentKEntrustBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? = bind?.root
    override fun initView() {
        //注册事件总线
        eventBus.register(this)
        //默认是BTCUSDT
        currentSymbol = requireActivity().getSpString("contract_default", "BTCUSDT")
        // An argument symbol, when present, overrides the saved default; initRecyclerView must run
        // after this because it reads currentSymbol for precision.
        arguments?.getString("contract_symbol")?.let {
            //传递过来的交易对
            currentSymbol = it
        }
        initRecyclerView()
        bind?.apply {
            // Quantity headers append the getSide result for the pair in parentheses;
            // onSymbolChange repeats this so the headers follow the pair.
            val side = ContractUtil.getSide(currentSymbol)
            tvBuyQuantity.text = getString(R.string.entrust_buy_quantity) + "($side)"
            tvSellQuantity.text = getString(R.string.sell_quantity) + "($side)"
            tvBuyPrice.textSize = 10F
            tvSellPrice.textSize = 10F
            tvBuyQuantity.textSize = 10F
            tvSellQuantity.textSize = 10F
        }
    }

    override fun initData() {
        //获取合约的深度信息
        depthPresenter.getContractDepth(RequestState.STATE_REFRESH)
    }

    /**
     * @Description: 初始化recyclerView
     */
    private fun initRecyclerView() {
        bind?.apply {
            rvBuy.layoutManager = LinearLayoutManager(requireContext())
            buyAdapter.priceDecimal = ContractUtil.getPriceDecimal(currentSymbol)
            buyAdapter.symbol = currentSymbol
            rvBuy.adapter = buyAdapter
            rvSell.layoutManager = LinearLayoutManager(requireContext())
            sellAdapter.priceDecimal = ContractUtil.getPriceDecimal(currentSymbol)
            sellAdapter.symbol = currentSymbol
            rvSell.adapter = sellAdapter
        }
    }

    /**
     * @Description: 操作深度K线Socket
     */
    private fun operateEntrustSocket(method: String) {
        // The stream key is the lowercased pair plus "@depth20@500ms"; for BTCUSDT this gives the
        // pair ("btcusdt", "@depth20@500ms").
        val params = currentSymbol.lowercase(Locale.ROOT)
        if (method == "SUBSCRIBE") {
            ContractSocketManger.operate(method, Pair(params, "@depth20@500ms"))
        } else {
            ContractSocketManger.operate(method, Pair(params, "@depth20@500ms"))
        }
    }

    /**
     * @Description: 接收以及处理Socket数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        // Events of other types are ignored; the cast assumes that socket-data events carry a
        // String.
        if (event.type == "contract_socket_data") {
            val value = (event.data as String)
            // The symbol check is case-sensitive against currentSymbol. A frame that contains the
            // lowercased stream name is treated as a wrapper whose "data" field holds the depth
            // payload; any other matching frame is parsed whole.
            if (value.contains("depthUpdate") && value.contains(currentSymbol)) {
                val params = currentSymbol.lowercase(Locale.ROOT)
                if (value.contains("$params@depth20@500ms")) {
                    val jsonObject = JSONObject(value)
                    updateDepthData(jsonObject.getString("data"))
                } else {
                    updateDepthData(value)
                }
            }
        } else if (event.type == "contract_to_kline_subscribe") {
            //深度K线数据
            operateEntrustSocket("SUBSCRIBE")
        }
    }

    /**
     * @Description: 更新深度数据
     */
    private fun updateDepthData(value: String) {
        val timestamp = System.currentTimeMillis()
        // Frames arriving less than 1000 ms after the last applied one are dropped, not queued.
        // With an update applied at 5000 ms, a frame at 5600 ms is skipped and one at 6000 ms is
        // applied.
        if (timestamp - depthUpdateTime >= 1000) {
            //更新时间
            val contractDepth = value.toObject(ContractDepth::class.java)
            updateDepth(contractDepth.buyList, contractDepth.sellList)
            depthUpdateTime = timestamp
        }
    }


    /**
     * @Description: 更新买卖深度数据
     */
    private fun updateDepth(
        buyList: List<Array<BigDecimal>>,
        sellList: List<Array<BigDecimal>>
    ) {
        // The largest quantity is passed along with the rows; an empty side passes zero and has no
        // rows.
        buyAdapter.setNewData(
            ContractUtil.getQuantityDecimal(currentSymbol),
            buyList.maxOfOrNull { it[1] } ?: BigDecimal.ZERO,
            buyList
        )
        sellAdapter.setNewData(
            ContractUtil.getQuantityDecimal(currentSymbol),
            sellList.maxOfOrNull { it[1] } ?: BigDecimal.ZERO,
            sellList
        )
    }

    override fun onResume() {
        super.onResume()
        bind?.root?.requestLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
        //反注册事件总接口
        eventBus.unregister(this)
    }

    /**
     * Because the subscription is tied to visibility, a hidden page stops receiving depth frames;
     * the contract_to_kline_subscribe event triggers the same subscribe call.
     */
    override fun onVisible() {
        super.onVisible()
        operateEntrustSocket("SUBSCRIBE")
    }

    override fun onInvisible() {
        super.onInvisible()
        operateEntrustSocket("UNSUBSCRIBE")
    }

    /**
     * @Description: IContractDepthView实现接口
     */
    override fun getSymbol(): String {
        return currentSymbol
    }

    override fun getLimit(): String {
        // Returns 20, the same number of levels as the depth20 socket stream.
        return "20"
    }

    override fun getContractDepthSuccess(response: ContractDepthResponse) {
        // A null data field leaves both lists unchanged.
        response.data?.apply {
            updateDepth(buyList, sellList)
        }
    }

    /**
     * Only a toast is shown; rows already displayed stay as they are.
     */
    override fun getContractDepthFailure(msg: String) {
        msg.makeToast()
    }

    /**
     * @Description: 在个堆界面币对切换之前和之后的操作工作
     */
    override fun onSymbolChange(symbol: String) {
        //取消旧的订阅
        operateEntrustSocket("UNSUBSCRIBE")
        //更新交易对信息
        currentSymbol = symbol
        // operateEntrustSocket reads currentSymbol, so the unsubscribe above must run before the
        // symbol is replaced, or the old stream would never be cancelled. Rows already on screen
        // keep the old pair's data until the new snapshot or frame arrives.
        buyAdapter.priceDecimal = ContractUtil.getPriceDecimal(currentSymbol)
        buyAdapter.symbol = currentSymbol
        sellAdapter.priceDecimal = ContractUtil.getPriceDecimal(currentSymbol)
        sellAdapter.symbol = currentSymbol
        //订阅新的交易对
        operateEntrustSocket("SUBSCRIBE")
        //重新获取深度数据
        depthPresenter.getContractDepth()
        // Only the quantity headers are rewritten here; the text sizes set in initView carry over.
        bind?.apply {
            val side = ContractUtil.getSide(currentSymbol)
            tvBuyQuantity.text = getString(R.string.entrust_buy_quantity) + "($side)"
            tvSellQuantity.text = getString(R.string.sell_quantity) + "($side)"
        }

    }
}
