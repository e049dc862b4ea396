/*
 * Shows market rows for one of two page kinds, chosen by the quote_fragment_type argument.
 * "type_optional", the default, lists favorite spot markets and favorite contracts under two tabs.
 * Other values list all spot markets from MarketUtil.coinMap in category tabs matched by tag.
 * Sorting is shared state: priceState and quoteState count header taps, are read modulo 3 (0
 * unsorted, 1 descending, 2 ascending), and at most one is non-zero. search, showMarketList and
 * the event handlers reapply that order whenever they rebuild a list. EventBus events, registered
 * in initView and unregistered in onDestroy, keep the lists in step with favorites and prices.
 */
package com.prinoren.app.quote.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.noober.background.view.BLConstraintLayout
import com.prinoren.app.R
import com.prinoren.app.customView.HorizontalDecoration
import com.prinoren.app.databinding.FragmentCoinBinding
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.loginAction
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.kline.ContractKLineActivity
import com.prinoren.app.kline.KLineActivity
import com.prinoren.app.main.entity.MarketData
import com.prinoren.app.main.entity.MarketDefault
import com.prinoren.app.main.entity.Param
import com.prinoren.app.quote.FavoriteEditActivity
import com.prinoren.app.quote.adapter.ContractMarketAdapter
import com.prinoren.app.quote.adapter.DefaultMarketAdapter
import com.prinoren.app.quote.adapter.MarketTab
import com.prinoren.app.quote.adapter.QuoteAdapter
import com.prinoren.app.quote.adapter.TabAdapter
import com.prinoren.app.quote.custom.CollectPopup
import com.prinoren.app.quote.presenter.DefaultMarketPresenter
import com.prinoren.app.quote.view.IDefaultMarketView
import com.prinoren.app.trading.entity.Contract
import com.prinoren.app.utils.ContractUtil
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Argument key read by fragmentType; its value is compared with the literal strings
 * "type_optional" and "type_spot".
 */
const val QUOTE_FRAGMENT_TYPE = "quote_fragment_type"

class CoinFragment : BaseMarketFragment(), IDefaultMarketView {

    /**
     * Null before initBinding and after onDestroy. Views are reached through ?. or after a null
     * check, so late callbacks do nothing.
     */
    private var bind: FragmentCoinBinding? = null
    /**
     * Count of price-header taps. Four taps give 4 % 3 = 1, a descending price order.
     */
    private var priceState: Int = 0
    /**
     * Count of change-header taps, read the same way. A tap on either header resets the other
     * counter to 0.
     */
    private var quoteState: Int = 0
    /**
     * Selected tab. On the favorites page 0 is spot and 1 is contracts; on other pages 0 shows
     * every market.
     */
    private var tabIndex = 0

    /**
     * Built on first use in initRecyclerView. The favorites page gets two fixed tabs; other pages
     * get one tab per category from MarketUtil, with the first selected.
     */
    private val tabAdapter: TabAdapter by lazy {
        val tabAdapter = TabAdapter()
        val mutableList = if (fragmentType == "type_optional") {
            mutableListOf(
                MarketTab(getString(R.string.spot), true),
                MarketTab(getString(R.string.contract), false)
            )
        } else {
            val tabList = MarketUtil.getCategoryList()
            tabList.mapIndexed { index, classify ->
                MarketTab(classify, index == 0)
            }.toMutableList()
        }
        tabAdapter.setOnItemClickListener { adapter, _, position ->
            if (fragmentType == "type_optional") {
                if (bind != null) {
                    // A tap on the tab that is already selected changes nothing.
                    if (tabIndex != position) {
                        val marketTab = adapter.data[tabIndex] as MarketTab
                        marketTab.isSelect = false
                        (adapter.data[position] as MarketTab).isSelect = true
                        adapter.notifyItemChanged(tabIndex)
                        adapter.notifyItemChanged(position)
                        tabIndex = position
                        // With no search, an empty spot favorites list shows the recommendation
                        // grid instead of the empty label. The label appears only when a search is
                        // active and favorites are empty.
                        if (position == 0) {
                            val collectList = MarketUtil.getCollectList()
                            bind!!.defaultCollect.visibility = if (collectList.isEmpty()) View.VISIBLE else View.GONE
                            bind!!.rvMarket.adapter = marketAdapter
                            bind!!.tvEmpty.visibility =
                                if (if (search.isEmpty()) false else collectList.isEmpty()) View.VISIBLE else View.GONE
                        } else {
                            // The contracts tab hides recommendations, and the empty label follows
                            // the rows the contract adapter already holds.
                            bind!!.defaultCollect.visibility = View.GONE
                            bind!!.tvEmpty.visibility =
                                if (contractAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                            bind!!.rvMarket.adapter = contractAdapter
                        }
                    }
                }
            } else if (tabIndex != position) {
                (adapter.data[tabIndex] as MarketTab).isSelect = false
                (adapter.data[position] as MarketTab).isSelect = true
                adapter.notifyItemChanged(position)
                adapter.notifyItemChanged(tabIndex)
                tabIndex = position
                // Tab 0 shows every market. Other tabs keep markets whose tagName contains the tab
                // name, so a coin with several tags appears under each of them.
                val tabValues = MarketUtil.coinMap//行情列表
                val list = tabValues.values.toList()
                if (position == 0) {
                    marketAdapter.setList(list)
                } else {
                    val tabName = (adapter.data[position] as MarketTab).name
                    val tagList = list.filter { it.tagName.contains(tabName) }
                    marketAdapter.setList(tagList)
                }
            }
        }
        tabAdapter.setList(mutableList)
        return@lazy tabAdapter
    }

    /**
     * Each tap toggles the item and adds or removes its id in marketSet, so marketSet holds
     * exactly the ids that addDefaultMarket sends.
     */
    private val defaultAdapter: DefaultMarketAdapter by lazy {
        val defaultAdapter = DefaultMarketAdapter()
        defaultAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as MarketDefault
            item.isSelect = !item.isSelect
            if (item.isSelect) {
                marketSet.add(item.marketId)
            } else {
                marketSet.remove(item.marketId)
            }
            adapter.notifyDataSetChanged()
        }
        return@lazy defaultAdapter
    }
    /**
     * Ids of the selected recommended markets. showDefaultCollect fills it, getMarketList reads
     * it, and a successful add clears it.
     */
    private val marketSet = mutableSetOf<Int>()

    //行情列表
    private val marketAdapter = QuoteAdapter().apply {
        setHasStableIds(true)
        //币币
        setOnItemClickListener { adapter, _, position ->
            this@CoinFragment.startActivity(
                KLineActivity::class.java,
                bundleOf("min_type" to 60,
                    "coin_id" to (adapter.data[position] as MarketData).coinId,
                    "market_id" to (adapter.data[position] as MarketData).marketId,
                    "coin_name" to (adapter.data[position] as MarketData).coinName)
            )
        }
        //加自选
        setOnItemLongClickListener { adapter, v, position ->
            context.loginAction({
                // Built inside the loginAction block. The popup sits above the pressed row,
                // centred, and is shifted up by half the row height.
                XPopup.Builder(context)
                    .atView(v)
                    .isCenterHorizontal(true)
                    .popupPosition(PopupPosition.Top)
                    .offsetY(-(v.height * 0.5).toInt())
                    .asCustom(CollectPopup(context).apply {
                        val item = adapter.data[position] as MarketData
                        // On the favorites page the popup type also shows the edit button.
                        popupType = if (fragmentType == "type_optional") {
                            "type_spot_optional"
                        } else {
                            "type_spot"
                        }
                        // The start state comes from MarketUtil so the button reads "add" or
                        // "cancel" correctly.
                        setData(if (MarketUtil.isCollect(item.marketId)) 1 else 0, item.marketId)
                        onCollectListener = {
                            val state = it
                            if (fragmentType == "type_optional") {
                                // On the favorites spot tab a removal drops the row at the
                                // position captured at long press. The recommendation grid appears
                                // once no rows remain.
                                if (tabIndex == 0) {//取消收藏，刷新列表
                                    if (state == 0) {
                                        adapter.removeAt(position)
                                        if (adapter.data.isEmpty()) {
                                            showDefaultCollect()
                                        }
                                    }
                                }
                            } else {
                                // On other pages every successful change is broadcast with a third
                                // flag of false. The popup itself posts market_collect with true
                                // only on the empty/non-empty transitions.
                                val param = Param(item.marketId, state == 1, false)
                                eventBus.post(Event("market_collect", param))
                            }
                        }
                    })
                    .show()
            })
            // Marks the long press as handled.
            true
        }
    }

    //合约列表
    private val contractAdapter: ContractMarketAdapter by lazy {
        // Built lazily; initData and the event handlers fill it even while the spot tab is
        // visible.
        val contractAdapter = ContractMarketAdapter()
        contractAdapter.apply {
            setHasStableIds(true)
            //合约
            setOnItemClickListener { adapter, _, position ->
                requireActivity().startActivity(
                    "contract_symbol",
                    (adapter.data[position] as Contract).symbol,
                    ContractKLineActivity::class.java
                )
            }
            //加自选
            setOnItemLongClickListener { adapter, v, position ->
                context.loginAction({
                    XPopup.Builder(context)
                        .atView(v)
                        .isCenterHorizontal(true)
                        .popupPosition(PopupPosition.Top)
                        .offsetY(-(v.height * 0.5).toInt())
                        .asCustom(CollectPopup(context).apply {
                            // Contracts always use the optional type, so the popup updates
                            // ContractUtil and offers the editor.
                            popupType = "type_contract_optional"
                            symbol = (adapter.data[position] as Contract).symbol
                            val isCollect = ContractUtil.isCollect(symbol)
                            setData(if (isCollect) 1 else 0, (adapter.data[position] as Contract).id.toInt())
                            // Left empty because the popup's contract_collect event updates this
                            // list through onEventMainThread.
                            onCollectListener = { }
                        })
                        .show()
                })
                true
            }
        }
    }

    private val eventBus: EventBus = EventBus.getDefault()

    /**
     * Reads the selection through getMarketList and reports back through operateResult.
     */
    private val marketPresenter: DefaultMarketPresenter by lazy {
        DefaultMarketPresenter(this)
    }

    /**
     * Current search text; empty means no filter. It is kept so that sort resets and event
     * handlers filter the same way.
     */
    private var search = ""

    /**
     * A missing bundle or key falls back to "type_optional".
     */
    private val fragmentType: String by lazy {
        val string = arguments?.getString("quote_fragment_type")
        return@lazy string ?: "type_optional"
    }

    override fun initBinding() {
        bind = FragmentCoinBinding.inflate(layoutInflater)
    }

    override fun getRoot(): BLConstraintLayout? = bind?.root

    /**
     * Registers for events before the lists are built; onDestroy unregisters.
     */
    override fun initView() {
        eventBus.register(this)
        initRecyclerView()
        // The favorites page shows the edit icon. The Spot page picks the arrow by isDay(), and
        // any other type uses the white arrow.
        bind?.ivEdit?.setImageResource(
            when (fragmentType) {
                "type_optional" -> {
                    R.drawable.icon_favorite_edit
                }
                "type_spot" -> {
                    if (isDay()) R.drawable.next_right_black else R.drawable.next_right_white
                }
                else -> {
                    R.drawable.next_right_white
                }
            }
        )
    }

    /**
     * The favorites page loads both lists at once, so switching tabs needs no fetch, and it shows
     * recommendations if spot favorites are empty. Other pages load every market and show the
     * empty label when there are none.
     */
    override fun initData() {
        bind?.run {
            if (fragmentType == "type_optional") {
                val collectList = MarketUtil.getCollectList()//自选列表
                if (collectList.isEmpty()) {
                    showDefaultCollect()
                }
                marketAdapter.setList(collectList)

                val contractMap = ContractUtil.getCollectMap()//合约列表
                contractAdapter.setList(contractMap.values.toList())
            } else {
                val coinMap = MarketUtil.coinMap//行情列表：现货
                val list = coinMap.values.toList()
                marketAdapter.setList(list)
                tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    private fun initRecyclerView() {
        bind?.run {
            rvTab.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rvTab.addItemDecoration(HorizontalDecoration(getPxi(5)))
            rvTab.adapter = tabAdapter

            rvMarket.layoutManager = LinearLayoutManager(context)
            rvMarket.adapter = marketAdapter

            // On a 6-span grid the first item takes 3 spans and the rest take 2. The first row
            // holds items 0 and 1, since a third item would need 7 spans; later rows hold three
            // items each.
            rvDefault.layoutManager = GridLayoutManager(context, 6).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0) 3 else 2
                    }
                }
            }
            rvDefault.adapter = defaultAdapter
        }
    }

    override fun initListener() {
        bind?.let { binding ->
            binding.tvPrice.setOnClickListener {
                // Price sorting is ignored on the favorites contracts tab.
                if (fragmentType != "type_optional" || tabIndex == 0) {
                    priceState++
                    quoteState = 0
                    binding.tvIncrease.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_normal, 0)
                    // Dispatch: on the favorites page only tab 0 reaches here, so it always uses
                    // sortByPrice.
                    if (fragmentType != "type_spot" && tabIndex != 0) sortByContractPrice() else sortByPrice()
                }
            }
            binding.tvIncrease.setOnClickListener {
                quoteState++
                priceState = 0
                binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_normal, 0)
                // On the favorites contracts tab the change header sorts contracts; elsewhere it
                // sorts spot rows.
                if (fragmentType != "type_spot" && tabIndex != 0) sortByContractQuote() else sortByQuote()
            }
            // taps within 2 seconds of the last handled one are ignored
            var lastAllClick = 0L
            binding.tvAll.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastAllClick < 2000L) return@setOnClickListener
                lastAllClick = currentTimeMillis
                // A request is sent only when at least one recommendation is selected.
                if (marketSet.isNotEmpty()) {
                    marketPresenter.addDefaultMarket()
                }
            }
            var lastEditClick = 0L
            binding.ivEdit.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastEditClick < 2000L) return@setOnClickListener
                lastEditClick = currentTimeMillis
                // Opens the editor only on the favorites page, for the list of the selected tab.
                if (fragmentType == "type_optional") {
                    requireActivity().startActivity(
                        "market_edit_type",
                        if (tabIndex == 0) "type_spot_optional" else "type_contract_optional",
                        FavoriteEditActivity::class.java
                    )
                }
            }
        }
    }

    /**
     * State 0 reloads favorite contracts from ContractUtil and reapplies the search, restoring
     * store order. States 1 and 2 reorder the rows already shown by priceChangePercent, descending
     * then ascending, so any search filter stays.
     */
    private fun sortByContractQuote() {
        bind?.tvIncrease?.let {
            when (quoteState % 3) {
                0 -> {
                    val collectMap = ContractUtil.getCollectMap()
                    var collectList = collectMap.values.toList()
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_normal, 0)
                    if (search.isNotEmpty()) {
                        collectList = collectList.filter { it.symbol.contains(search) }
                    }
                    contractAdapter.setList(collectList)
                }

                1 -> {
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_up, 0)
                    // Lists of zero or one row are left as they are.
                    if (contractAdapter.data.size > 1) contractAdapter.data.sortByDescending { it.priceChangePercent }
                    contractAdapter.notifyDataSetChanged()
                }

                else -> {
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_down, 0)
                    if (contractAdapter.data.size > 1) contractAdapter.data.sortBy { it.priceChangePercent }
                    contractAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Same three-state cycle as sortByContractQuote, keyed on lastPrice.
     */
    private fun sortByContractPrice() {
        bind?.tvPrice?.let {
            when (priceState % 3) {
                0 -> {
                    val collectMap = ContractUtil.getCollectMap()
                    var collectList = collectMap.values.toList()
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_normal, 0)
                    if (search.isNotEmpty()) {
                        collectList = collectList.filter { it.symbol.contains(search) }
                    }
                    contractAdapter.setList(collectList)
                }

                1 -> {
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_up, 0)
                    if (contractAdapter.data.size > 1) contractAdapter.data.sortByDescending { it.lastPrice }
                    contractAdapter.notifyDataSetChanged()
                }

                else -> {
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_down, 0)
                    if (contractAdapter.data.size > 1) contractAdapter.data.sortBy { it.lastPrice }
                    contractAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun sortByPrice() {
        bind?.tvPrice?.let {
            // The unsorted state re-applies the search to the page's own list: the Spot page's tab, or
            // the spot favorites.
            var collectList = MarketUtil.getCollectList()
            when (priceState % 3) {
                0 -> {
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_normal, 0)
                    // On the Spot page search(search) rebuilds the current tab's list. With
                    // priceState at 0 and quoteState reset, that list stays in source order. The
                    // return leaves sortByPrice.
                    if (fragmentType == "type_spot") return search(search)
                    if (search.isNotEmpty()) {
                        collectList = collectList.filter {
                            it.coinName.contains(search)
                        }
                    }
                    marketAdapter.setList(collectList)
                }

                1 -> {
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_up, 0)
                    // States 1 and 2 reorder the rows already shown in place, by lastTradePrice.
                    if (marketAdapter.data.size > 1) marketAdapter.data.sortByDescending { it.lastTradePrice }
                    marketAdapter.notifyDataSetChanged()
                }

                else -> {
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_down, 0)
                    if (marketAdapter.data.size > 1) marketAdapter.data.sortBy { it.lastTradePrice }
                    marketAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Same cycle as sortByPrice, keyed on incRate; state 0 again defers to search on the Spot
     * page.
     */
    private fun sortByQuote() {
        bind?.tvIncrease?.let {
            var collectList = MarketUtil.getCollectList()
            when (quoteState % 3) {
                0 -> {
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_normal, 0)
                    if (fragmentType == "type_spot") return search(search)
                    if (search.isNotEmpty()) {
                        collectList = collectList.filter {
                            it.coinName.contains(search)
                        }
                    }
                    marketAdapter.setList(collectList)
                }

                1 -> {
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_up, 0)
                    if (marketAdapter.data.size > 1) marketAdapter.data.sortByDescending { it.incRate }
                    marketAdapter.notifyDataSetChanged()
                }

                else -> {
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_down, 0)
                    if (marketAdapter.data.size > 1) marketAdapter.data.sortBy { it.incRate }
                    marketAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Stores the text, then rebuilds what the selected tab shows. On the favorites page that is
     * spot favorites filtered by coinName or contracts filtered by symbol. On other pages it is
     * all markets or the tab's tag subset, then filtered. The active order is reapplied, with
     * price taking priority over change, and the empty label is updated last.
     */
    override fun search(searchText: String) {
        search = searchText
        if (fragmentType == "type_optional") {
            if (tabIndex == 0) {
                var collectList = MarketUtil.getCollectList()//自选列表:现货
                if (search.isNotEmpty()) {
                    collectList = collectList.filter {
                        it.coinName.contains(search)
                    }
                }
                showMarketList(collectList.toMutableList())
            } else {
                val collectMap = ContractUtil.getCollectMap()//自选列表:合约
                var collectList = collectMap.values.toList()
                if (search.isNotEmpty()) {
                    collectList = collectList.filter { it.symbol.contains(search) }
                }
                val data = collectList.toMutableList()
                if (data.isEmpty()) contractAdapter.setList(emptyList())
                else {
                    // Price order wins; the change order here keys on priceChange.
                    if (priceState % 3 != 0) {
                        if (priceState % 3 == 1) {
                            if (data.size > 1) data.sortByDescending { it.lastPrice }
                        } else {
                            if (data.size > 1) data.sortBy { it.lastPrice }
                        }
                    } else {
                        if (quoteState % 3 != 0) {
                            if (quoteState % 3 == 1) {
                                if (data.size > 1) data.sortByDescending { it.priceChange }
                            } else {
                                if (data.size > 1) data.sortBy { it.priceChange }
                            }
                        }
                    }
                    contractAdapter.setList(data)
                }
            }
        } else {
            val tabValues = MarketUtil.coinMap//行情列表：现货
            val marketValues = tabValues.values.toList()
            // Tab 0 skips the tag filter; other tabs filter by tag first, then by name.
            val data = if (tabIndex == 0) {
                var marketList = marketValues
                if (searchText.isNotEmpty()) {
                    marketList = marketList.filter {
                        it.coinName.contains(searchText)
                    }
                }
                marketList.toMutableList()
            } else {
                val tabName = tabAdapter.data[tabIndex].name
                var marketList = marketValues.filter {
                    it.tagName.contains(tabName)
                }
                if (searchText.isNotEmpty()) {
                    marketList = marketList.filter { it.coinName.contains(searchText) }
                }
                marketList
            }.toMutableList()
            showMarketList(data)
        }
        // Checks marketAdapter on the Spot page or on tab 0, and contractAdapter otherwise.
        bind?.tvEmpty?.visibility =
            if (if (fragmentType == "type_spot" || tabIndex == 0) marketAdapter.data.isEmpty() else contractAdapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Sorts the given list in place by the active order before showing it. With priceState 5, 5 %
     * 3 = 2 gives ascending lastTradePrice. The change order applies only while priceState % 3 is
     * 0.
     */
    private fun showMarketList(data: MutableList<MarketData>) {
        if (data.isEmpty()) marketAdapter.setList(emptyList())
        else {
            if (priceState % 3 != 0) {
                if (priceState % 3 == 1) {
                    if (data.size > 1) data.sortByDescending { it.lastTradePrice }
                } else {
                    if (data.size > 1) data.sortBy { it.lastTradePrice }
                }
            } else {
                if (quoteState % 3 != 0) {
                    if (quoteState % 3 == 1) {
                        if (data.size > 1) data.sortByDescending { it.incRate }
                    } else {
                        if (data.size > 1) data.sortBy { it.incRate }
                    }
                }
            }
            marketAdapter.setList(data)
        }
    }

    @Subscribe
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "market_collect" -> {
                // Acts only on the favorites spot tab. A first value of 0 asks for a full reload,
                // as posted by operateResult; otherwise the second value says whether the market
                // was added or removed.
                if (fragmentType == "type_optional" && tabIndex == 0) {
                    val param = event.data as Param<Int, Boolean, Boolean>
                    if (param.first == 0) {
                        val collectList = MarketUtil.getCollectList()
                        marketAdapter.setList(collectList)
                        bind?.defaultCollect?.visibility = if (collectList.isEmpty()) View.VISIBLE else View.GONE
                    } else {
                        if (param.second) {//收藏
                            // The added market is appended from coinMap and the rows are resorted
                            // in place by the active order. A market missing from coinMap adds
                            // nothing but still triggers the resort.
                            val data = MarketUtil.coinMap[param.first]
                            if (data != null) {
                                marketAdapter.data.add(data)
                            }
                            if (priceState % 3 != 0) {
                                if (priceState % 3 == 1) {
                                    if (marketAdapter.data.size > 1) marketAdapter.data.sortByDescending { it.lastTradePrice }
                                } else {
                                    if (marketAdapter.data.size > 1) marketAdapter.data.sortBy { it.lastTradePrice }
                                }
                            } else {
                                if (quoteState % 3 != 0) {
                                    if (quoteState % 3 == 1) {
                                        if (marketAdapter.data.size > 1) marketAdapter.data.sortByDescending { it.incRate }
                                    } else {
                                        if (marketAdapter.data.size > 1) marketAdapter.data.sortBy { it.incRate }
                                    }
                                }
                            }
                            marketAdapter.notifyDataSetChanged()
                        } else {//取消收藏
                            // Finds the row by marketId. When none matches, indexOf(null) returns
                            // -1 and nothing is removed.
                            val data = marketAdapter.data.find { it.marketId == param.first }
                            val index = marketAdapter.data.indexOf(data)
                            if (index != -1) {
                                marketAdapter.removeAt(index)
                            }
                        }
                    }
                }
            }

            "spot_update_market" -> {
                // Rows are updated in place through update(), keeping their order. Ids missing
                // from the fresh map keep their old values, and no resort happens.
                activity?.runOnUiThread {
                    if (fragmentType == "type_optional" && tabIndex == 0) {
                        val collectList = MarketUtil.getCollectList()//更新自选列表
                        val tabValues = MarketUtil.coinMap
                        if (collectList.isEmpty()) marketAdapter.setList(emptyList())
                        else {
                            marketAdapter.data.forEach {
                                val data = tabValues[it.marketId]
                                if (data != null) {
                                    it.update(data)
                                }
                            }
                            marketAdapter.notifyDataSetChanged()
                        }
                    } else if (fragmentType == "type_optional" && tabIndex == 1) {
                        // Emptiness is judged by ContractUtil's favorites map, not by the
                        // adapter's rows.
                        val contractMap = ContractUtil.getContractMap()
                        val collectMap = ContractUtil.getCollectMap()
                        if (collectMap.isEmpty()) contractAdapter.setList(emptyList())
                        else {
                            contractAdapter.data.forEach { data ->
                                val contract = contractMap[data.symbol]
                                if (contract != null) {
                                    data.update(contract)
                                }
                            }
                            contractAdapter.notifyDataSetChanged()
                        }
                    } else if (fragmentType == "type_spot") {
                        val tabValues = MarketUtil.coinMap//更新行情列表：现货
                        marketAdapter.data.forEach {
                            val data = tabValues[it.marketId]
                            if (data != null) {
                                it.update(data)
                            }
                        }
                        marketAdapter.notifyDataSetChanged()
                    }
                }
            }

            "contract_collect" -> {
                // Handled on every tab, so the hidden contracts list stays current. An add appends
                // from the contract map and resorts by the active order; the empty label is
                // touched only while tab 1 is visible.
                val param = event.data as Pair<String, Boolean>
                if (param.second) {//收藏
                    val contractMap = ContractUtil.getContractMap()
                    val data = contractMap[param.first]
                    if (data != null) {
                        contractAdapter.data.add(data)
                    }
                    if (priceState % 3 != 0) {
                        if (priceState % 3 == 1) {
                            if (contractAdapter.data.size > 1) contractAdapter.data.sortByDescending { it.lastPrice }
                        } else {
                            if (contractAdapter.data.size > 1) contractAdapter.data.sortBy { it.lastPrice }
                        }
                    } else {
                        if (quoteState % 3 != 0) {
                            if (quoteState % 3 == 1) {
                                if (contractAdapter.data.size > 1) contractAdapter.data.sortByDescending { it.priceChangePercent }
                            } else {
                                if (contractAdapter.data.size > 1) contractAdapter.data.sortBy { it.priceChangePercent }
                            }
                        }
                    }
                    contractAdapter.notifyDataSetChanged()
                    if (tabIndex == 1) bind?.tvEmpty?.visibility = View.GONE
                } else {//取消收藏
                    // Removal finds the row by symbol; an unknown symbol gives -1 and changes
                    // nothing.
                    val data = contractAdapter.data.find { it.symbol == param.first }
                    val index = contractAdapter.data.indexOf(data)
                    if (index != -1) {
                        contractAdapter.removeAt(index)
                    }
                    if (tabIndex == 1) bind?.tvEmpty?.visibility =
                        if (contractAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                }
            }

            "contract_edit" -> {
                // Rebuilds favorite contracts from ContractUtil with the current search and active
                // order, the same way the contracts branch of search does.
                val collectMap = ContractUtil.getCollectMap()
                var collectList = collectMap.values.toList()
                if (search.isNotEmpty()) {
                    collectList = collectList.filter { it.symbol.contains(search) }
                }
                val data = collectList.toMutableList()
                if (data.isEmpty()) contractAdapter.setList(emptyList())
                else {
                    if (priceState % 3 != 0) {
                        if (priceState % 3 == 1) {
                            if (data.size > 1) data.sortByDescending { it.lastPrice }
                        } else {
                            if (data.size > 1) data.sortBy { it.lastPrice }
                        }
                    } else {
                        if (quoteState % 3 != 0) {
                            if (quoteState % 3 == 1) {
                                if (data.size > 1) data.sortByDescending { it.priceChange }
                            } else {
                                if (data.size > 1) data.sortBy { it.priceChange }
                            }
                        }
                    }
                    contractAdapter.setList(data)
                }
            }

            "change_color" -> {
                // Redraws whichever adapter is visible so rows pick up the new colors.
                if (fragmentType == "type_spot" || tabIndex == 0) {
                    marketAdapter.notifyDataSetChanged()
                } else {
                    contractAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Fills the grid only when it is empty, preselecting every recommended market and adding its
     * id to marketSet. Repeat calls only show the grid. After a successful add, operateResult
     * empties it, so the next empty state reloads and preselects again.
     */
    private fun showDefaultCollect() {
        bind?.defaultCollect?.visibility = View.VISIBLE

        if (defaultAdapter.data.isEmpty()) {//推荐
            val marketDefault = MarketUtil.getMarketDefault()
            marketDefault.forEach {
                it.isSelect = true
                marketSet.add(it.marketId)
            }
            defaultAdapter.setList(marketDefault)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so late listeners and events that use bind?. touch no views.
        bind = null
        eventBus.unregister(this)
    }

    override fun getMarketList(): List<Int> {
        // Returns a copy, so later taps do not change a list the presenter already holds.
        return marketSet.toList()
    }

    /**
     * On success it saves the selected ids as favorites, clears the grid and selection, and shows
     * the new favorites. It then posts market_collect with id 0, which onEventMainThread treats as
     * a full reload. On failure it only shows the message and keeps the selection for another try.
     */
    override fun operateResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            MarketUtil.saveCollectById(marketSet.toList())
            defaultAdapter.setList(emptyList())
            marketSet.clear()
            bind?.defaultCollect?.visibility = View.GONE
            marketAdapter.setList(MarketUtil.getCollectList())
            eventBus.post(Event("market_collect", Param(0, true, true)))
        } else {
            makeToast(msg)
        }
    }
}
