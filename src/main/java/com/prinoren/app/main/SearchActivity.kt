/*
 * Runs a search screen that looks up coins, app functions and swap tokens, and opens the matching
 * detail, web, wallet or share page. initView registers with EventBus and sets up the header and
 * four lists; initData restores saved history and calls searchPresenter.searchIndex(). Each edit
 * to the search box is queued and checked again 500 ms later; if the text is unchanged, the local
 * coin map is filtered and both presenters run a search. The presenters read the page index, page
 * size and search text back through this view's getters and answer through the success and failure
 * callbacks. Up to six clicked market ids are kept as JSON under "search_history".
 */
package com.prinoren.app.main

import com.zendetor.network.ParticleNetworkAuth.switchChain
import com.zendetor.network.ParticleNetworkAuth.login
import com.zendetor.network.ParticleNetworkAuth.isLogin
import com.zendetor.network.ParticleNetworkAuth.getAddress
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.connect.common.IConnectAdapter
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.noober.background.drawable.DrawableCreator
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.ResultCallback
import com.zendetor.base.model.SupportAuthType
import com.zendetor.base.model.UserInfo
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.network.ParticleNetworkAuth
import com.prinoren.app.R
import com.prinoren.app.assets.entity.SwapSearchResponse
import com.prinoren.app.assets.entity.WalletJWTResponse
import com.prinoren.app.assets.presenter.SwapSearchPresenter
import com.prinoren.app.assets.presenter.WalletJWTPresenter
import com.prinoren.app.assets.view.ISwapSearchView
import com.prinoren.app.assets.view.IWalletJWTView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.CommonPopup
import com.prinoren.app.customView.HorizontalDecoration
import com.prinoren.app.databinding.ActivitySearchBinding
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.px
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.loginActionOrLogin
import com.prinoren.app.ext.removeSpData
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.gift.WebGiftActivity
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.kline.KLineActivity
import com.prinoren.app.kline.SwapKLineActivity
import com.prinoren.app.main.adapter.SearchCoinAdapter
import com.prinoren.app.main.adapter.SearchFunctionAdapter
import com.prinoren.app.main.adapter.SearchRecommendAdapter
import com.prinoren.app.main.adapter.SwapSearchAdapter
import com.prinoren.app.main.entity.Function
import com.prinoren.app.main.entity.MarketData
import com.prinoren.app.main.entity.SearchRecommendResponse
import com.prinoren.app.main.entity.SearchResponse
import com.prinoren.app.main.presenter.SearchPresenter
import com.prinoren.app.main.view.ISearchView
import com.prinoren.app.utils.InternalUrlUtil
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.utils.events.Event
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.reflect.Type
import java.util.LinkedList

/**
 * Acts as the view for three presenters, which report results through the interface callbacks
 * below.
 */
class SearchActivity : BaseBindActivity(), ISearchView, IWalletJWTView, ISwapSearchView {
    /**
     * True while the coin list shows search results, false while it shows history. Only clicks
     * made in search mode are added to history.
     */
    private var isSearch = false
    private val bind: ActivitySearchBinding by lazy {
        ActivitySearchBinding.inflate(layoutInflater)
    }

    private val searchPresenter: SearchPresenter by lazy {
        SearchPresenter(this)
    }

    private val jwtPresenter: WalletJWTPresenter by lazy {
        WalletJWTPresenter(this)
    }

    private val swapPresenter: SwapSearchPresenter by lazy {
        SwapSearchPresenter(this)
    }

    /**
     * The same adapter holds either the history list or the local search results, depending on
     * isSearch.
     */
    private val coinAdapter: SearchCoinAdapter by lazy {
        val adapter = SearchCoinAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = data[position]
                if (isSearch) {
                    // keep at most 6 history entries, dropping the oldest
                    if (historyList.size == 6 && !historyList.contains(item.marketId)) {
                        historyList.poll()
                    }
                    if (!historyList.contains(item.marketId)) {
                        historyList.offer(item.marketId)
                    }
                    // Saved as JSON and read back in initHistory as LinkedList<Int>, so both
                    // places must keep the same type.
                    saveSpString("search_history", historyList.toJson())
                }

                startActivity(
                    KLineActivity::class.java,
                    bundleOf(
                        "coin_id" to item.coinId,
                        "market_id" to item.marketId,
                        "coin_name" to item.coinName
                    )
                )
            }
        }
        adapter
    }

    private val recommendAdapter: SearchRecommendAdapter by lazy {
        val adapter = SearchRecommendAdapter().apply {
            // Recommended items use the same routing by type as the function search results.
            setOnItemClickListener { adapter, view, position ->
                onSearchClick(data[position])
            }
        }
        adapter
    }

    private val searchAdapter: SearchFunctionAdapter by lazy {
        val adapter = SearchFunctionAdapter().apply {
            // Registering the share icon here is what makes setOnItemChildClickListener fire for
            // it.
            addChildClickViewIds(R.id.iv_share)
            setOnItemClickListener { adapter, view, position ->
                onSearchClick(data[position])
            }
            setOnItemChildClickListener { adapter, view, position ->
                val item = data[position]
                // Type 3 items (the gift page) have no share data. Types 1 and 2 send the same
                // JSON under different bundle keys and share types, and any other type does
                // nothing.
                if (item.type != 3) {
                    val obj = createJsonObj(
                        "photo" to item.icon,
                        "title" to if (LanguageUtil.isCn()) item.name else item.nameEn,
                        "path" to item.shareUrl
                    )
                    when (item.type) {
                        1 -> {
                            startActivity(
                                SelfShareActivity::class.java,
                                bundleOf("chat_link_data" to obj.toString(), "share_type" to "share_type_chat_link")
                            )
                        }
                        2 -> {
                            startActivity(
                                SelfShareActivity::class.java,
                                bundleOf("d_app_share_data" to obj.toString(), "share_type" to "share_type_d_app")
                            )
                        }
                    }
                }
            }
        }
        adapter
    }

    private val swapAdapter: SwapSearchAdapter by lazy {
        val adapter = SwapSearchAdapter().apply {
            // Opens the swap chart for a token, identified by its chain and contract address.
            onTokenClick = {
                startActivity(
                    SwapKLineActivity::class.java,
                    bundleOf("swap_chain" to it.chain, "swap_contract" to it.contract)
                )
            }
        }
        adapter
    }

    /**
     * Picks the first connect adapter named "Particle". Because it is lazy, it is only looked up
     * when a wallet is built after JWT login, and first throws if no such adapter exists.
     */
    private val pnAdapter: IConnectAdapter by lazy {
        ParticleConnect.getAdapters().first { it.name == "Particle" }
    }

    /**
     * Market ids in order, oldest first. initHistory replaces the whole list with the saved copy.
     */
    private var historyList = LinkedList<Int>()
    private val lang: String = LanguageUtil.getLanguageStringType()
    /**
     * Read lazily from preferences. onSearchClick joins host, lang and the item url with no
     * separators added, so any separators must already be in the stored values.
     */
    private val host: String by lazy {
        getSpString("h5_host")
    }
    /**
     * Never changed here, so every request asks for page 1 with a page size of 100.
     */
    private var index = 1
    /**
     * Text of the last search that passed the delay check. getSearchText returns it to the
     * presenters.
     */
    private var search = ""
    /**
     * Queue of typed texts waiting for the delay. Each edit adds one entry and each delayed check
     * removes one.
     */
    private val searchList = ArrayList<String>()

    private val eventBus: EventBus = EventBus.getDefault()

    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initView() {
        // Paired with unregister in onDestroy.
        eventBus.register(this)
        initHeadView()
        initRecyclerView()
    }

    override fun initData() {
        // History is restored before the index request goes out.
        initHistory()
        searchPresenter.searchIndex()
    }

    /**
     * Every branch runs through loginActionOrLogin. Type 1 opens an internal web page, type 2
     * opens the DApp browser, type 3 opens the gift page, and other types are ignored.
     */
    private fun onSearchClick(data: Function) {
        when (data.type) {
            1 -> {
                loginActionOrLogin {
                    val url = host + lang + data.url
                    val web_url = InternalUrlUtil.handleInternalUrl(url)
                    val title = if (LanguageUtil.isCn()) data.name else data.nameEn
                    startActivity(
                        WebViewActivity::class.java,
                        bundleOf("web_view_name" to title, "web_view_url" to web_url)
                    )
                }
            }

            2 -> {
                loginActionOrLogin {
                    if (ParticleNetwork.isLogin()) {
                        // The item named PEFI needs the base chain. The browser opens only after
                        // the switch succeeds, and a failed switch shows an error.
                        if (data.name == PEFI && ParticleNetwork.chainName != ChainInfo.base.name) {
                            ParticleNetwork.switchChain(
                                ChainInfo.base,
                                object : ResultCallback {
                                    override fun success() {
                                        ParticleWallet.navigatorDAppBrowser(data.url)
                                    }

                                    override fun failure() {
                                        showMessagePopup(getString(R.string.unknown_error))
                                    }
                                })
                        } else {
                            ParticleWallet.navigatorDAppBrowser(data.url)
                        }
                    } else {
                        // With no wallet logged in, a popup offers to create one. A confirm code
                        // of 1 requests a JWT, and the flow continues in getWalletJWTSuccess.
                        val popup = XPopup.Builder(this)
                            .asCustom(CommonPopup(this).apply {
                                setContent(getString(R.string.no_wallet))
                                setConfirmText(getString(R.string.create))
                                setOnConfirmClick {
                                    if (it == 1) {
                                        jwtPresenter.getWalletJWT()
                                    }
                                }
                            })
                        popup.show()
                    }

                }
            }
            3 -> {
                loginActionOrLogin {
                    startActivity(WebGiftActivity::class.java)
                }
            }
            else -> {}
        }

    }

    override fun initListener() {
        bind.apply {
            // Captured by the click lambda, so its value carries over between clicks.
            var lastClick = 0L
            tvDelete.setOnClickListener {
                // ignore repeated clicks within 2 seconds
                val currentTimeMillis = System.currentTimeMillis()
                // For example, clicks at 1000 ms and 2500 ms: the second is ignored. A click at
                // 3100 ms is accepted.
                if (currentTimeMillis - lastClick < 2000L) {
                    return@setOnClickListener
                }
                lastClick = currentTimeMillis
                // Clears the saved copy, the in-memory list and the adapter together, so saved and
                // shown history stay in step.
                removeSpData("search_history")
                historyList.clear()
                coinAdapter.setList(emptyList())
                rvCoin.visibility = View.GONE
                tvDelete.visibility = View.GONE
            }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()

                    if (text.isEmpty()) {
                        // Clearing the queue leaves any pending delayed checks with nothing to
                        // compare, so they do nothing. The screen then goes back to history and
                        // hides the function and swap results.
                        searchList.clear()
                        coinAdapter.setList(emptyList())
                        showHistory()
                        rvSearch.visibility = View.GONE
                        searchAdapter.setList(emptyList())
                        emptySwap()
                    } else {
                        // For example, typing "b" then "bt" within 500 ms queues ["b","bt"]. The
                        // first check takes "b", which does not match "bt", and skips. The second
                        // takes "bt", which matches, and searches once.
                        searchList.add(text)
                        // search only if the text has not changed during the delay
                        etSearch.postDelayed({
                            val currText = etSearch.text.toString()
                            val searchText = if (searchList.isNotEmpty()) searchList.removeAt(0) else ""
                            // Blank text such as spaces never triggers a search.
                            if (currText == searchText && currText.isNotBlank()) {
                                // Must be set before the presenters run, because they read it
                                // through getSearchText.
                                search = searchText
                                showSearch()
                                searchPresenter.search()
                                swapPresenter.swapSearch()
                            }
                        }, 500)
                    }
                }

            })
        }

    }

    /**
     * Hides the swap heading and list and asks the adapter to show its empty state.
     */
    private fun emptySwap() {
        bind.tvSwap.visibility = View.GONE
        bind.rvSwap.visibility = View.GONE
        swapAdapter.emptyView()
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.search), defaultTitleColor, defaultBackIcon)
    }

    /**
     * Filters coins locally by substring: the query is upper-cased but coin names are not. For
     * example, "bt" becomes "BT" and matches "BTC". The delete button stays hidden while results
     * are shown.
     */
    private fun showSearch() {
        isSearch = true
        bind.tvType.text = getString(com.prinoren.app.R.string.search_result)
        val coinName = bind.etSearch.text.toString().uppercase()
        val searchCoinList = MarketUtil.coinMap.filter { it.value.coinName.contains(coinName) }.values.toList()
        bind.rvCoin.visibility = if (searchCoinList.isNotEmpty()) View.VISIBLE else View.GONE
        bind.tvDelete.visibility = View.GONE
        bind.tvType.visibility = if (searchCoinList.isNotEmpty()) View.VISIBLE else View.GONE
        coinAdapter.setList(searchCoinList)
    }

    /**
     * Switches the coin list back to history mode. The list and delete button show only when
     * history exists.
     */
    private fun showHistory() {
        isSearch = false
        bind.tvType.visibility = View.VISIBLE
        bind.tvType.text = getString(R.string.search_history)
        if (historyList.isEmpty()) {
            bind.rvCoin.visibility = View.GONE
            bind.tvDelete.visibility = View.GONE
        } else {
            bind.rvCoin.visibility = View.VISIBLE
            bind.tvType.visibility = View.VISIBLE
            bind.tvDelete.visibility = View.VISIBLE
            checkHistory()
        }
    }

    /**
     * Maps stored ids to current MarketData in history order and skips ids missing from coinMap.
     * If an exception is thrown, the adapter keeps its previous contents.
     */
    private fun checkHistory() {
        try {
            if (historyList.isNotEmpty()) {
                val list = ArrayList<MarketData>()

                for (marketId in historyList) {
                    MarketUtil.coinMap[marketId]?.let {
                        list.add(it)
                    }
                }
                coinAdapter.setList(list)
            }
        } catch (ex: Exception) {
        }

    }

    private fun initRecyclerView() {
        bind.rvCoin.apply {
            // Rounded backgrounds change with day or night mode. Only the swap list rounds just
            // its bottom corners.
            background = generateBackground(
                5.px, if (isDay()) Color.WHITE
                else getColor(R.color.df_262626)
            )
            layoutManager = LinearLayoutManager(this@SearchActivity)
            adapter = coinAdapter
        }
        bind.rvRecommend.apply {
            // The recommend row scrolls horizontally, with a 10-px gap between items.
            layoutManager = LinearLayoutManager(this@SearchActivity, RecyclerView.HORIZONTAL, false)
            adapter = recommendAdapter
            addItemDecoration(HorizontalDecoration(10.pxi))
        }
        bind.rvSearch.apply {
            background = generateBackground(
                5.px, if (isDay()) Color.WHITE else
                    getColor(R.color.df_262626)
            )
            layoutManager = LinearLayoutManager(this@SearchActivity)
            adapter = searchAdapter
        }
        bind.rvSwap.apply {
            background = DrawableCreator.Builder()
                .setCornersRadius(0f, 0f, 10.px, 10.px)
                .setSolidColor(if (isDay()) Color.WHITE else getColor(R.color.df_262626)).build()
            layoutManager = LinearLayoutManager(this@SearchActivity)
            adapter = swapAdapter
        }
    }

    /**
     * With no saved history, the history section is hidden. Otherwise the saved JSON replaces
     * historyList and is shown.
     */
    private fun initHistory() {
        val search_history = getSpString("search_history")

        if (search_history.isEmpty()) {
            bind.rvCoin.visibility = View.GONE
            bind.tvType.visibility = View.GONE
            bind.tvDelete.visibility = View.GONE
        } else {
            bind.rvCoin.visibility = View.VISIBLE
            bind.tvDelete.visibility = View.VISIBLE
            bind.tvType.visibility = View.VISIBLE
            val type: Type = object : TypeToken<LinkedList<Int>>() {}.type
            historyList = GsonUtils.fromJson(search_history, type)
            checkHistory()
        }
    }

    /**
     * "spot_update_market" refreshes each shown coin in place from coinMap and then redraws the
     * list. "to_trade" closes this screen.
     */
    @Subscribe
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "spot_update_market" -> {
                if (!coinAdapter.isEmpty()) {
                    for (item in coinAdapter.data) {
                        MarketUtil.coinMap[item.marketId]?.let {
                            item.update(it)
                        }
                    }
                    coinAdapter.notifyDataSetChanged()
                }
            }

            "to_trade" -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }

    /**
     * The three getters below supply the presenters' request parameters.
     */
    override fun getPageIndex(): String {
        return index.toString()
    }

    override fun getPageSize(): String {
        return "100"
    }

    override fun getSearchText(): String {
        return search
    }

    /**
     * Null data leaves the recommend list unchanged.
     */
    override fun getSearchRecommendSuccess(response: SearchRecommendResponse) {
        response.data?.let {
            recommendAdapter.setList(it.recommendList)
        }
    }

    override fun getSearchRecommendFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * Null data leaves the current results unchanged. An empty list hides the results view.
     */
    override fun searchSuccess(response: SearchResponse) {
        response.data?.let {
            if (it.list.isEmpty()) {
                bind.rvSearch.visibility = View.GONE
                searchAdapter.setList(emptyList())
            } else {
                bind.rvSearch.visibility = View.VISIBLE
                searchAdapter.setList(it.list)
            }
        }
    }

    override fun searchFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * Logs in with the returned JWT, then builds a wallet for the logged-in address and sets it as
     * current. This runs in lifecycleScope, so it is cancelled if the activity is destroyed.
     */
    override fun getWalletJWTSuccess(response: WalletJWTResponse) {
        ParticleNetwork.login(LoginType.JWT, response.data.jwt, SupportAuthType.ALL.value, null, object : WebServiceCallback<UserInfo> {
            override fun success(output: UserInfo) {
                lifecycleScope.launch {
                    val address = ParticleNetwork.getAddress()
                    val selectedWallet = WalletUtils.createSelectedWallet(address, pnAdapter).apply {
                        name = getString(R.string.wallet_name)
                    }
                    ParticleWallet.setWallet(selectedWallet)
                    showMessagePopup(getString(R.string.create_wallet_success))
                }
            }

            override fun failure(errMsg: ErrorInfo) {
                showMessagePopup(errMsg.message)
            }
        })
    }

    override fun getWalletJWTFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun searchSwapTokenSuccess(response: SwapSearchResponse) {
        val tempList = response.data.data.list
        // An empty result hides the swap section instead of showing an empty list.
        if (tempList.isEmpty()) return emptySwap()
        // each token is followed by its coins; 2 marks a separator between tokens
        val list = ArrayList<Any>()
        // For example, tokens A (coins a1, a2) and B (coin b1) give [A, a1, a2, 2, B, b1], with no
        // separator after the last token.
        for ((index, item) in tempList.withIndex()) {
            list.add(item)
            list.addAll(item.coins)
            if (index != tempList.lastIndex) list.add(2)
        }
        bind.tvSwap.visibility = View.VISIBLE
        bind.rvSwap.visibility = View.VISIBLE
        swapAdapter.dataList = list
    }

    override fun searchSwapTokenFailure(msg: String) {
        showMessagePopup(msg)
    }

    companion object {
        /**
         * Compared with the function name in onSearchClick to decide whether the base chain is
         * required.
         */
        const val PEFI = "PeFi APP"
    }

}
