/*
 * Shows a searchable list of contracts in a drawer, with an optional favorites tab ahead of the
 * full list and three sortable columns. showData rebuilds the adapter list from ContractUtil's
 * maps using the selected tab and the search text. The sort handlers reorder that list in place.
 * EventBus events refresh prices, recolor rows, and add or remove the favorites tab when
 * favorites, login or logout change. Tapping a row sets symbol and passes the item to
 * onMarketClickListener, which must be assigned before any row is tapped.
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
import com.prinoren.app.databinding.FragmentContractDrawerBinding
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isLogin
import com.prinoren.app.trading.adapter.ContractAdapter
import com.prinoren.app.utils.ContractUtil
import com.prinoren.app.utils.events.Event

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContractDrawerFragment : BaseBindFragment() {
    private var bind: FragmentContractDrawerBinding? = null
    /**
     * Each click counter is read modulo 3: 0 restores id order, and 1 and 2 are the two sort
     * directions.
     */
    private var nameStatus = 0
    private var priceStatus = 0
    private var quoteStatus = 0
    var symbol = ""
        set(value) {
            // Reading contractAdapter here creates the adapter on first use, and it copies the
            // current field value. A value equal to the adapter's selection changes neither the
            // field nor the adapter.
            if (value != contractAdapter.selectSymbol) {
                field = value
                contractAdapter.selectSymbol = value
            }
        }
    private val contractAdapter: ContractAdapter by lazy {
        ContractAdapter().apply {
            setHasStableIds(true)
            selectSymbol = symbol
            // A tap on the symbol already selected is ignored. Otherwise the setter pushes the new
            // symbol to the adapter before the listener is told.
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                if (selectSymbol != item.symbol) {
                    symbol = item.symbol
                    onMarketClickListener.onItemClick(item)
                }
            }
        }
    }
    private val categoryList = mutableListOf<String>()
    lateinit var onMarketClickListener: OnMarketClickListener
    private val eventBus = EventBus.getDefault()

    override fun initBinding() {
        bind = FragmentContractDrawerBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout? {
        return bind?.root
    }

    override fun initView() {
        eventBus.register(this)
        val b = arguments
        if (b != null) {
            // The symbol is read only when arguments exist. A missing "contract_symbol" falls back
            // to getSpString("contract_default", "BTCUSDT"), and with no arguments at all symbol
            // stays empty.
            this.symbol = b.getString(
                "contract_symbol",
                requireActivity().getSpString("contract_default", "BTCUSDT")
            )
        }

        initTabLayout()
        initRecyclerView()
    }

    override fun initData() {
        // Index 0 is the favorites tab when it exists, otherwise the full list.
        showData(0)
    }

    override fun initListener() {
        val b = bind ?: return
        b.tvName.setOnClickListener {
            // Three clicks give status 1 (A to Z by symbol), 2 (Z to A), then 3 % 3 = 0 (back to
            // id order).
            nameStatus++
            changeSortImage(b.tvName, b.tvPrice, b.tvQuote, nameStatus)
            sortByName()
        }
        b.tvPrice.setOnClickListener {
            priceStatus++
            changeSortImage(b.tvPrice, b.tvName, b.tvQuote, priceStatus)
            sortByPrice()
        }
        b.tvQuote.setOnClickListener {
            quoteStatus++
            changeSortImage(b.tvQuote, b.tvName, b.tvPrice, quoteStatus)
            sortByQuote()
        }
        b.ivClear.setOnClickListener {
            // Setting empty text fires afterTextChanged, which hides this icon and reloads the
            // list.
            b.etSearch.setText("")
        }

        b.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    b.ivClear.visibility = View.INVISIBLE
                } else {
                    b.ivClear.visibility = View.VISIBLE
                }
                // setList replaces the data with a fresh list from the maps, so an earlier sort is
                // not reapplied after typing.
                showData(b.tabLayout.currentItemIndex)
            }
        })
    }

    private fun sortByName() {
        val data = contractAdapter.data
        when (nameStatus % 3) {
            // The size check skips sorting when there are zero or one rows.
            0 -> if (data.size > 1) data.sortBy { it.id }
            1 -> if (data.size > 1) data.sortBy { it.symbol }
            2 -> if (data.size > 1) data.sortByDescending { it.symbol }
        }
        contractAdapter.notifyDataSetChanged()
    }

    private fun sortByPrice() {
        val data = contractAdapter.data
        when (priceStatus % 3) {
            0 -> if (data.size > 1) data.sortBy { it.id }
            // The first click puts the highest lastPrice at the top, and the second puts the
            // lowest at the top.
            1 -> if (data.size > 1) data.sortByDescending { it.lastPrice }
            2 -> if (data.size > 1) data.sortBy { it.lastPrice }
        }
        contractAdapter.notifyDataSetChanged()
    }

    private fun sortByQuote() {
        val data = contractAdapter.data
        when (quoteStatus % 3) {
            0 -> if (data.size > 1) data.sortBy { it.id }
            // The first click puts the largest priceChangePercent at the top.
            1 -> if (data.size > 1) data.sortByDescending { it.priceChangePercent }
            2 -> if (data.size > 1) data.sortBy { it.priceChangePercent }
        }
        contractAdapter.notifyDataSetChanged()
    }

    private fun changeSortImage(
        select: TextView,
        unSelect1: TextView,
        unSelect2: TextView,
        status: Int,
    ) {
        // Both other columns go back to the neutral icon, but their click counters keep their
        // values.
        unSelect1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_normal, 0)
        unSelect2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_normal, 0)
        val drawable = when (status % 3) {
            0 -> R.drawable.sort_normal
            1 -> R.drawable.sort_up
            else -> R.drawable.sort_down
        }
        select.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
    }

    fun showData(position: Int) {
        val b = bind ?: return
        // The search text is uppercased with Locale.ROOT and matched as a substring of symbol, so
        // "btc" matches "BTCUSDT". An empty search keeps every row.
        val search = b.etSearch.text.toString().uppercase(Locale.ROOT)
        val contractMap = ContractUtil.getContractMap()
        // toMutableList copies the map values into a new list, so the in-place sorts reorder only
        // the adapter's list, not the maps.
        val list = if (firstIsFavorite() && position == 0) {
            ContractUtil.getCollectMap().values.toMutableList()
        } else {
            contractMap.values.toMutableList()
        }
        list.filter {
            search.isEmpty() ||
                    it.symbol.contains(search)
        }.let {
            contractAdapter.setList(it)
        }
    }

    private fun firstIsFavorite(): Boolean {
        // The favorites tab exists only when isLogin() is true and the collect map has at least
        // one entry.
        return requireActivity().isLogin() && ContractUtil.getCollectMap().isNotEmpty()
    }

    /**
     * 重新加载分类栏的信息
     */
    private fun initTabLayout() {
        if (firstIsFavorite()) {
            // The favorites entry is added first so that it becomes tab 0 and lines up with
            // showData's position check.
            categoryList.add(getString(R.string.home_optional))
        }
        categoryList.add(getString(R.string.sustainable))

        val b = bind ?: return
        b.tabLayout.tabIndicator.setIndicatorDrawable(
            DrawableCreator.Builder().setCornersRadius(2.getPx())
                .setSolidColor(requireContext().getColor(R.color.df_FF6A1B)).build()
        )
        b.tabLayout.setTabDefaultIndex(0)

        b.tabLayout.configTabLayoutConfig {
            //配置选中回调
            setOnSelectItemView { view, index, select, _ ->
                if (select && view is TextView) {
                    showData(index)
                }
                false
            }
        }
        addTabView()

    }

    private fun addTabView() {
        val b = bind ?: return
        // The whole tab strip is rebuilt from categoryList, so each change to the list must be
        // followed by this call.
        b.tabLayout.removeAllViews()
        categoryList.forEach {
            val tabView = TextView(requireContext())
            tabView.text = it
            tabView.gravity = Gravity.CENTER
            tabView.width = 60.getPxi()
            b.tabLayout.addView(tabView)
        }
    }

    private fun addFavorite() {
        // Favorites goes in at index 0, the tabs are rebuilt, and the first tab is selected.
        categoryList.add(0, getString(R.string.home_optional))
        addTabView()
        val b = bind ?: return
        b.tabLayout.setCurrentItem(0)
    }

    /**
     * 移除第一个分类（自选）并选中第一个分类
     */
    private fun removeFavorite() {
        // This assumes index 0 holds favorites. removeAt throws on an empty list, so callers check
        // for a favorites tab first.
        categoryList.removeAt(0)
        addTabView()
        val b = bind ?: return
        b.tabLayout.setCurrentItem(0)
    }


    private fun initRecyclerView() {
        val b = bind ?: return
        b.rvContract.layoutManager = LinearLayoutManager(requireContext())
        b.rvContract.adapter = contractAdapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "change_color" -> {
                // Only the rows are rebound, because their data has not changed.
                contractAdapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * With no thread mode, EventBus runs this on the thread that posted the event.
     */
    @Subscribe
    fun onEvent(event: Event) {
        val b = bind ?: return
        when (event.type) {
            "spot_update_market" -> {
                val contractMap = ContractUtil.getContractMap()
                // Existing rows are updated in place by id. Rows missing from the map keep their
                // old values, and no rows are added or removed.
                contractAdapter.data.forEach {
                    contractMap[it.id]?.let { contract ->
                        it.update(contract)
                    }
                }
                contractAdapter.notifyDataSetChanged()
            }

            "contract_collect" -> {
                // The pair's Boolean is true when a symbol was added to favorites and false when
                // one was removed.
                val pair = event.data as Pair<String, Boolean>
                b.tabLayout.let {
                    val collectMap = ContractUtil.getCollectMap()
                    if (pair.second) {
                        // One favorite after an add means the first favorite was just created, so
                        // the tab is needed. An empty map after a removal means the tab must go.
                        if (collectMap.size == 1) {
                            addFavorite()
                        }
                    } else {
                        if (collectMap.isEmpty()) {
                            removeFavorite()
                        }
                    }
                    showData(
                        it.currentItemIndex
                    )
                }

            }

            "logout" -> {
                // More than one category means the favorites tab is present, because the full-list
                // tab is always there.
                if (categoryList.size > 1) {
                    removeFavorite()
                }
                showData(b.tabLayout.currentItemIndex)
            }

            "login" -> {
                // The callback runs 1500 ms later. It reads bind again because the binding may
                // have been cleared by onDestroy in the meantime.
                Handler(Looper.getMainLooper()).postDelayed({
                    val b = bind ?: return@postDelayed
                    val collectMap = ContractUtil.getCollectMap()
                    if (collectMap.isNotEmpty()) {
                        addFavorite()
                    }
                    showData(b.tabLayout.currentItemIndex)
                }, 1500)

            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing bind makes every bind-guarded method return early. Unregistering stops further
        // events from reaching this fragment.
        bind = null
        eventBus.unregister(this)
    }
}
