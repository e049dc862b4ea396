/*
 * Bottom sheet for choosing the "from" (cost) and "to" (receive) coin of an exchange. The left and
 * right tabs set changeType, which decides which side is being edited and which id the adapter
 * highlights. A search box filters the list by name. Tapping a coin not already used on either
 * side stores it, updates that side's header, reports it through onSelectCoinListener and closes
 * the sheet. dataList and both ids must be set before onCreate, because onCreate looks each id up
 * in dataList.
 */
package com.prinoren.app.main.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.ext.px
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.main.adapter.FlashCoinAdapter
import com.prinoren.app.main.entity.FlashCoinResponse
import com.prinoren.app.utils.Theme

class FlashCoinPopup(context: Context) : BottomPopupView(context) {
    /**
     * Guards the changeType setter so it only touches views after onCreate has assigned the
     * lateinit tabs.
     */
    private var isInit = false

    private val tvFrom: TextView by lazy { findViewById(R.id.tv_from) }
    private val tvTo: TextView by lazy { findViewById(R.id.tv_to) }
    private val ivFrom: ImageView by lazy { findViewById(R.id.iv_from) }
    private val ivTo: ImageView by lazy { findViewById(R.id.iv_to) }
    private val tvCost: TextView by lazy { findViewById(R.id.tv_cost) }
    private val tvReceive: TextView by lazy { findViewById(R.id.tv_receive) }
    private val etSearch: EditText by lazy { findViewById(R.id.et_search) }
    private val rvCoin: RecyclerView by lazy { findViewById(R.id.rv_coin) }

    /**
     * Built once at construction, so the day or night color is fixed for this instance.
     */
    private val selectDrawer: Drawable = DrawableCreator.Builder()
        .setCornersRadius(22.px.toFloat())
        .setSolidColor(if (Theme.isDay()) Color.WHITE else context.getColor(R.color.df_262626))
        .build()

    private lateinit var left: LinearLayout
    private lateinit var right: LinearLayout

    //当前选择的币种
    var fromId = ""
        set(value) {
            field = value
        }

    var toId = ""
        set(value) {
            field = value
        }

    //币种数据
    var dataList = mutableListOf<FlashCoinResponse.FlashCoin>()
        set(value) {
            // Replaces the contents in place; the adapter is not refreshed here, so new data shows
            // when the adapter is first built or on the next search change.
            field.clear()
            field.addAll(value)
        }

    var changeType = "from"
        set(value) {
            // Returning early on an unchanged value skips needless restyling.
            if (field == value) {
                return
            }
            field = value
            if (isInit) { //视图初始化完成
                selectTab()
                if (dataList.isNotEmpty())
                    // The highlighted id follows the side now being edited.
                    coinAdapter.selectId = if (value == "from") fromId else toId
            }
        }

    //回调
    lateinit var onSelectCoinListener: (type: String, item: FlashCoinResponse.FlashCoin) -> Unit

    private val coinAdapter: FlashCoinAdapter by lazy {
        FlashCoinAdapter().apply {
            setList(dataList)
            selectId = if (changeType == "from") fromId else toId
            setOnItemClickListener { _, _, position ->
                val coin = data[position]
                // With fromId "A" and toId "B", tapping A or B on the from tab does nothing, while
                // tapping C sets fromId to C and closes the sheet; no coin can be on both sides.
                when {
                    (changeType == "from" && (coin.coinId != fromId) && (coin.coinId != toId)) -> {
                        fromId = coin.coinId
                        selectId = coin.coinId
                        tvFrom.text = coin.coinName
                        ivFrom.loadPicture(coin.image)
                        onSelectCoinListener.invoke("from", coin)
                        dismiss()
                    }
                    (changeType == "to" && (coin.coinId != toId) && (coin.coinId != fromId)) -> {
                        toId = coin.coinId
                        selectId = coin.coinId
                        tvTo.text = coin.coinName
                        ivTo.loadPicture(coin.image)
                        onSelectCoinListener.invoke("to", coin)
                        dismiss()
                    }
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_flash_coin
    }

    /**
     * Updates both ids and both headers at once; getSelectItem throws if either id is not in
     * dataList.
     */
    fun setCoinId(fromId: String, toId: String) {
        this.fromId = fromId
        this.toId = toId
        coinAdapter.selectId = if (changeType == "from") fromId else toId
        tvFrom.text = getSelectItem(fromId).coinName
        ivFrom.loadPicture(getSelectItem(fromId).image)
        tvTo.text = getSelectItem(toId).coinName
        ivTo.loadPicture(getSelectItem(toId).image)
    }

    override fun onCreate() {
        // Set first so later changeType changes restyle the tabs.
        isInit = true
        left = findViewById(R.id.left)
        right = findViewById(R.id.right)
        tvFrom.text = getSelectItem(fromId).coinName
        ivFrom.loadPicture(getSelectItem(fromId).image)
        tvTo.text = getSelectItem(toId).coinName
        ivTo.loadPicture(getSelectItem(toId).image)
        // Only the backgrounds are set here; tab text colors are applied by selectTab when the tab
        // changes.
        left.background = if (changeType == "from") selectDrawer else null
        right.background = if (changeType == "to") selectDrawer else null
        initListener()
        initRecyclerView()
    }

    override fun onDismiss() {
        // Clearing the search fires afterTextChanged with a blank query, which restores the full
        // list for the next showing.
        etSearch.setText("")
    }

    private fun initListener() {
        left.setOnClickListener {
            if (this.changeType == "from") {
                return@setOnClickListener
            }
            this.changeType = "from"
            coinAdapter.selectId = fromId
            selectTab()
        }
        right.setOnClickListener {
            if (this.changeType == "to") {
                return@setOnClickListener
            }
            this.changeType = "to"
            coinAdapter.selectId = toId
            selectTab()
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A blank query shows all coins; otherwise the match is a case-insensitive
                // substring of coinName, so "bt" matches "BTC".
                if (s.toString().isBlank()) {
                    coinAdapter.setList(dataList)
                } else {
                    coinAdapter.setList(dataList.filter {
                        it.coinName.contains(s.toString(), true)
                    })
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    // Finds the coin with the given id; throws if it is not in the list
    private fun getSelectItem(coinId: String): FlashCoinResponse.FlashCoin {
        return dataList.first { it.coinId == coinId }
    }

    private fun selectTab() {
        // In the day theme both colors are black, so the tabs differ only by background; at night
        // the active side is white and the other is grey.
        val selectFontColor = if (Theme.isDay()) Color.BLACK else Color.WHITE
        val unSelectFontColor = if (Theme.isDay()) Color.BLACK else context.getColor(R.color.df_808080)
        if (changeType == "from") {
            left.background = selectDrawer
            right.background = null
            tvCost.setTextColor(selectFontColor)
            tvFrom.setTextColor(selectFontColor)
            tvReceive.setTextColor(unSelectFontColor)
            tvTo.setTextColor(unSelectFontColor)
        } else {
            left.background = null
            right.background = selectDrawer
            tvCost.setTextColor(unSelectFontColor)
            tvFrom.setTextColor(unSelectFontColor)
            tvReceive.setTextColor(selectFontColor)
            tvTo.setTextColor(selectFontColor)
        }
    }

    private fun initRecyclerView() {
        rvCoin.apply {
            // Qualified so that it uses the popup's context rather than the RecyclerView
            // receiver's.
            layoutManager = LinearLayoutManager(this@FlashCoinPopup.context)
            adapter = coinAdapter
        }
    }
}
