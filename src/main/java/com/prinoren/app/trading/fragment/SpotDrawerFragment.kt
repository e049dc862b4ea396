/*
 * Drawer list of markets grouped by category tabs and narrowed by a search box, from which the
 * user picks a market. Tab selection and every search edit both lead to showData, which builds the
 * list from MarketUtil and hands it to marketAdapter. EventBus events keep the list current: price
 * updates refresh rows in place, while login, logout and collect changes add or drop a leading
 * favorites tab. A row click on a different market notifies onMarketClickListener and then sets
 * marketId, which moves the adapter's highlight. The fragment registers with EventBus in initView
 * and unregisters in onDestroy.
 */
package com.prinoren.app.trading.fragment

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentSpotDrawerBinding
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.isLogin
import com.prinoren.app.main.entity.Param
import com.prinoren.app.trading.adapter.MarketAdapter
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpotDrawerFragment(
) : BaseBindFragment() {

    /**
     * Set to null in onDestroy; every use goes through a null check, so calls after that do
     * nothing.
     */
    private var bind: FragmentSpotDrawerBinding? = null

    /*** 创建Adapter*/
    private val marketAdapter: MarketAdapter by lazy {
        // Created on first access, and the marketId setter reads it, so the first assignment to
        // marketId also builds the adapter with curMarketId taken from the field at that moment.
        MarketAdapter().apply {
            setHasStableIds(true)
            curMarketId = marketId
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                // A click on the market already highlighted is ignored; otherwise the listener is
                // called before marketId changes, and an unset onMarketClickListener throws at
                // this point.
                if (curMarketId != item.marketId) {
                    onMarketClickListener.onItemClick(item)
                    marketId = item.marketId
                }
            }
        }
    }

    /**
     * Tab titles in tab order; index 0 is the favorites title only while that tab exists, and
     * showData indexes this list by tab position.
     */
    private var categoryList = mutableListOf<String>()

    private val eventBus: EventBus = EventBus.getDefault()

    /*** 当前选中的币种ID*/
    var marketId: Int = 35
        set(value) {
            // Compares against the adapter's curMarketId rather than the field; an equal value
            // changes nothing, and a new one redraws every row because both the old and new
            // highlighted rows change.
            if (value != marketAdapter.curMarketId) {
                field = value
                marketAdapter.curMarketId = value
                marketAdapter.notifyDataSetChanged()
            }
        }

    /*** 币种点击监听*/
    lateinit var onMarketClickListener: OnMarketClickListener

    override fun initBinding() {
        bind = FragmentSpotDrawerBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout? = bind?.root

    override fun initView() {
        // A missing "market_id" key falls back to 35, and when there are no arguments marketId
        // keeps its current value.
        arguments?.getInt("market_id", 35)?.let {
            marketId = it
        }
        // Registration is undone in onDestroy; tabs are built before the RecyclerView is attached.
        eventBus.register(this)
        initTabLayout()
        initRecyclerView()
    }

    override fun initData() {
        // Loads the first tab, which is favorites when firstIsFavorite holds.
        showData(0)
    }

    override fun initListener() {
        bind?.let {
            it.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The clear icon stays in the layout but hides while the box is empty.
                    if (s.toString().isEmpty()) {
                        it.ivClear.visibility = View.INVISIBLE
                    } else {
                        it.ivClear.visibility = View.VISIBLE
                    }

                    // currentItemIndex of -1 means no tab is selected, so tab 0 is used; each
                    // keystroke refilters the whole list.
                    showData(if (it.tabLayout.currentItemIndex != -1) it.tabLayout.currentItemIndex else 0)
                }

            })

            var lastClick = 0L
            it.ivClear.setOnClickListener { _ ->
                // 2 秒内的重复点击不处理
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClick < 2000) return@setOnClickListener
                lastClick = currentTimeMillis
                // Setting empty text fires afterTextChanged, which hides the clear icon and
                // reloads the list with no search filter.
                it.etSearch.setText("")
            }
        }
    }

    private fun initRecyclerView() {
        bind?.rvMarket?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = marketAdapter
        }
    }

    private fun initTabLayout() {
        // Added before the categories so favorites sits at index 0, matching the position check in
        // showData.
        if (firstIsFavorite()) {
            categoryList.add(getString(R.string.home_optional))
        }
        categoryList.addAll(MarketUtil.getCategoryList())

        bind?.tabLayout?.apply {
            tabIndicator.indicatorDrawable = DrawableCreator.Builder()
                .setCornersRadius(getPx(2))
                .setSolidColor(requireContext().getColor(R.color.df_FF6A1B))
                .build()
            setTabDefaultIndex(0)
            configTabLayoutConfig {
                // Reloads the list only for a selected tab whose view is a TextView, which holds
                // for every tab addTabView adds.
                onSelectItemView = { itemView, index, select, isInterceptSelect ->
                    if (select) {
                        if (itemView is TextView) {
                            showData(index)
                        }
                    }
                    false
                }
            }
        }

        addTabView()
    }

    private fun firstIsFavorite(): Boolean {
        // Evaluated afresh on each call, from the login state and the current collect list.
        return isLogin(requireActivity()) && MarketUtil.getCollectList().isNotEmpty()
    }

    private fun addTabView() {
        bind?.tabLayout?.apply {
            // Rebuilds every tab from categoryList, each a centered TextView 60 units wide via
            // getPxi.
            removeAllViews()
            categoryList.forEach {
                val textView = TextView(requireContext()).apply {
                    text = it
                    gravity = Gravity.CENTER
                    width = getPxi(60)
                }
                addView(textView)
            }
        }
    }

    private fun addFavorite() {
        // Inserting at 0 shifts every category tab right by one, so the first tab is then selected
        // to keep the index and list in step.
        categoryList.add(0, getString(R.string.home_optional))
        addTabView()
        bind?.tabLayout?.setCurrentItem(0)
    }

    private fun removeFavorite() {
        // Removes whatever is first, and throws on an empty categoryList.
        categoryList.removeAt(0)
        addTabView()
        bind?.tabLayout?.setCurrentItem(0)
    }

    fun showData(position: Int) {
        // Any exception, such as an index of -1 or past the end of categoryList, is swallowed and
        // the adapter keeps its previous list.
        try {
            bind?.let {
                val searchText = it.etSearch.text.toString()
                // Index 0 with favorites shown gives the collect list; any other index gives
                // coinMap values whose tagName contains that tab's title; then coinName must
                // contain the uppercased search, so "eth" keeps names containing "ETH" and an
                // empty search keeps all.
                val tempList = if (firstIsFavorite() && position == 0) {
                    MarketUtil.getCollectList()
                } else {
                    MarketUtil.coinMap.map { item -> item.value }
                        .filter { item -> item.tagName.contains(categoryList[position]) }
                }.toMutableList().filter { item ->
                    item.coinName.contains(searchText.uppercase())
                }
                marketAdapter.setList(tempList)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on the main thread; "change_color" only redraws rows, and "market_collect" rebuilds
     * tabs and the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "change_color" -> {
                marketAdapter.notifyDataSetChanged()
            }

            "market_collect" -> {
                bind?.let {
                    // An empty collect list drops the favorites tab; otherwise a true third flag
                    // adds it, and data of another type throws ClassCastException here.
                    val param = event.data as Param<Int, Boolean, Boolean>
                    if (MarketUtil.getCollectList().isEmpty()) {
                        removeFavorite()
                    } else {
                        if (param.third) {
                            addFavorite()
                        }
                    }
                    showData(it.tabLayout.currentItemIndex)
                }
            }
        }
    }

    /**
     * Uses EventBus's default posting mode, so it runs on the thread that posted the event; both
     * subscriber methods receive every Event and each acts only on its own types.
     */
    @Subscribe
    fun onEvent(event: Event) {
        bind?.let { binding ->
            when (event.type) {
                "spot_update_market" -> {
                    MarketUtil.coinMap.let {
                        // Updates only the rows already shown, matched by marketId in coinMap, and
                        // leaves rows with no matching entry as they are.
                        marketAdapter.data.forEach { spotCoin ->
                            val market = it[spotCoin.marketId]
                            market?.let { spotCoin.update(it) }
                        }
                    }
                    marketAdapter.notifyDataSetChanged()
                }
                "login" -> {
                    // Waits 1500 ms on the main looper, and the isAdded check skips the work if
                    // the fragment was detached meanwhile.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (!isAdded) return@postDelayed
                        if (MarketUtil.getCollectList().isNotEmpty()) {
                            addFavorite()
                        }
                        showData(binding.tabLayout.currentItemIndex)
                    }, 1500)
                }
                "logout" -> {
                    // Removes the first tab only when its title is the favorites string, so logout
                    // without that tab leaves the tabs untouched.
                    if (categoryList.firstOrNull() == getString(R.string.home_optional)) {
                        removeFavorite()
                    }
                    showData(binding.tabLayout.currentItemIndex)
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroy() {
        // Clears the binding and unregisters, so later events are neither received nor able to
        // touch views.
        super.onDestroy()
        bind = null
        eventBus.unregister(this)
    }

}
