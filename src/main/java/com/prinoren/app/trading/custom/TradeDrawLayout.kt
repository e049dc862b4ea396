/*
 * Shows a drawer popup whose ViewPager2 holds a spot market list page and a contract list page,
 * with the visible page picked from fragmentType. Both fragments are built lazily when onCreate
 * attaches the adapter. Values of spotMarketId and contractSymbol set before that are passed in as
 * fragment arguments. Later changes are pushed to the live fragments through the setters. A tap in
 * either list sends the item to onItemClick and then closes the popup.
 */
package com.prinoren.app.trading.custom

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.util.KeyboardUtils
import com.prinoren.app.R
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.main.entity.MarketData
import com.prinoren.app.trading.entity.Contract
import com.prinoren.app.trading.fragment.ContractDrawerFragment
import com.prinoren.app.trading.fragment.OnMarketClickListener
import com.prinoren.app.trading.fragment.SpotDrawerFragment

class TradeDrawLayout(context: Context) : TradeDrawerPopupView(context) {

    companion object {
        const val TYPE_SPOT = "type_spot"
        const val TYPE_CONTRACT = "type_contract"
    }

    private val viewPager by lazy { findViewById<ViewPager2>(R.id.view_pager) }

    private val spotFragment by lazy {
        SpotDrawerFragment().apply {
            arguments = bundleOf("market_id" to spotMarketId)
            onMarketClickListener = (object : OnMarketClickListener {
                override fun onItemClick(item: Any?) {
                    // The cast assumes the spot list only reports MarketData items. onItemClick
                    // must be assigned before any tap, or the lateinit access throws.
                    onItemClick.onSpotItemClick(item as MarketData)
                    dismiss()
                }
            })
        }
    }

    private val contractFragment by lazy {
        ContractDrawerFragment().apply {
            arguments = bundleOf("contract_symbol" to contractSymbol)
            onMarketClickListener = (object : OnMarketClickListener {
                override fun onItemClick(item: Any?) {
                    // The cast assumes the contract list only reports Contract items.
                    onItemClick.onContractItemClick(item as Contract)
                    dismiss()
                }
            })
        }
    }

    private val pagerAdapter by lazy {
        // The host context must be a FragmentActivity or this cast throws. The list order fixes
        // spot at page 0 and contract at page 1.
        BaseViewPagerAdapter(
            context as FragmentActivity,
            listOf(spotFragment, contractFragment)
        )
    }

    /** 初始化完成标识 */
    private var isCreateView = false

    /** 市场列表点击回调 */
    lateinit var onItemClick: OnMarketItemClick

    /** 币币行情id */
    var spotMarketId = 35
        set(value) {
            if (field != value) {
                field = value
                // Before onCreate the fragment is not touched, so it is not created early. The
                // lazy block then reads the new value as its argument.
                if (isCreateView) spotFragment.marketId = field
            }
        }

    /** 合约品种 */
    var contractSymbol = ""
        set(value) {
            if (field != value) {
                field = value
                if (isCreateView) contractFragment.symbol = field
            }
        }

    /** 行情列表类型 */
    var fragmentType = TYPE_SPOT
        set(value) {
            // Unlike the other setters this has no equality check, so setting the same type again
            // still reselects the page. Any value other than TYPE_SPOT maps to page 1; for
            // example, TYPE_CONTRACT gives 1.
            field = value
            if (isCreateView) {
                val item = if (fragmentType == TYPE_SPOT) 0 else 1
                viewPager.currentItem = item
            }
        }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_trade_drawer
    }

    override fun onCreate() {
        // This is set first so the setters start forwarding to the fragments that the adapter
        // creates just below.
        isCreateView = true

        // Pages change only through fragmentType, never by swiping.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = pagerAdapter

        // If the pager has not finished a layout pass, selecting the page waits for the first
        // layout change. The listener removes itself so it runs only once.
        if (!viewPager.isLaidOut || viewPager.isLayoutRequested) {
            viewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    val item = if (fragmentType == TYPE_SPOT) 0 else 1
                    viewPager.currentItem = item
                }
            })
        } else {
            val item = if (fragmentType == TYPE_SPOT) 0 else 1
            viewPager.currentItem = item
        }
    }

    override fun onDismiss() {
        // This keeps a keyboard opened while the drawer was showing from staying up after it
        // closes.
        KeyboardUtils.hideSoftInput(this)
    }
}
