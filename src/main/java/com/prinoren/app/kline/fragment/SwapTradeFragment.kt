/*
 * Shows the swap trade history for one chain and token contract on three pages: all trades, buys
 * and sells. The chain and contract come from the arguments set in createInstance; the presenter
 * reads them back through getChain and getContract when initData calls getSwapTrade. The
 * presenter's result comes back in getSwapTradeSuccess, which splits the list by side and hands
 * each list to the matching page fragment, or in getSwapTradeFailure, which shows a popup. The
 * binding exists from initBinding until onDestroy, so every view access goes through the nullable
 * bind and returns early without it.
 */
package com.prinoren.app.kline.fragment

import android.graphics.Typeface
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.base.BaseFragmentViewPagerAdapter
import com.prinoren.app.databinding.FragmentSwapTradeBinding
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.kline.entity.SwapTrade
import com.prinoren.app.kline.entity.SwapTradeResponse
import com.prinoren.app.kline.presenter.SwapTradePresenter
import com.prinoren.app.kline.view.ISwapTradeView

class SwapTradeFragment : BaseBindFragment(), ISwapTradeView {

    private var bind: FragmentSwapTradeBinding? = null
    /**
     * Index of the highlighted tab and current pager page. It starts at INDEX_TOTAL, so a first
     * click on the total tab changes nothing.
     */
    private var tabIndex:Int = INDEX_TOTAL


    private val tradePresenter: SwapTradePresenter by lazy { SwapTradePresenter(this) }

    /**
     * The key must match the one written in createInstance. Missing arguments give an empty
     * string, and the same holds for the contract below.
     */
    private val chainName: String by lazy { arguments?.getString("swap_chain") ?: "" }

    private val tokenContract: String by lazy { arguments?.getString("swap_contract") ?: "" }


    /**
     * Three separate page instances whose list positions match the INDEX constants;
     * getTradeFragment and the pager both rely on that order.
     */
    private val pagerAdapter by lazy {
        val fragments = listOf(
            SwapTradeDataFragment.getInstance(),
            SwapTradeDataFragment.getInstance(),
            SwapTradeDataFragment.getInstance()
        )
        BaseFragmentViewPagerAdapter(this, fragments)
    }

    companion object {
        fun createInstance(chain: String, contract: String): SwapTradeFragment {
            val fragment = SwapTradeFragment()
            val arg = bundleOf(
                "swap_chain" to chain,
                "swap_contract" to contract
            )
            fragment.arguments = arg
            return fragment
        }


        /**
         * These values serve as tab ids, pager positions and positions in the page list all at
         * once.
         */
        private const val INDEX_TOTAL = 0

        private const val INDEX_BUY = 1

        private const val INDEX_SELL = 2
    }


    override fun initBinding() {
        bind = FragmentSwapTradeBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    override fun initView() {
        initViewPager()
    }

    private fun initViewPager() {
        with(bind?.viewPager ?: return) {
            // Swiping is off, so the page changes only through onTabClick and stays in step with
            // the tab styling.
            isUserInputEnabled = false
            adapter = pagerAdapter
        }

    }

    override fun initData() {
        tradePresenter.getSwapTrade()
    }

    override fun initListener() {
        with(bind ?: return) {
            tvTotal.setOnClickListener {
                onTabClick(INDEX_TOTAL)
            }


            // ignore repeated clicks within 2 seconds
            var lastBuyClick = 0L
            // Each timestamp lives in its listener's closure and starts at 0, so the first click
            // always passes. For example, with clicks at 10000, 11500 and 12100 ms, the second is
            // dropped (1500 < 2000) and the third goes through (2100). The total tab has no such
            // check.
            tvBuy.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastBuyClick < 2000L) {
                    return@setOnClickListener
                }
                lastBuyClick = now
                onTabClick(INDEX_BUY)
            }


            // ignore repeated clicks within 2 seconds
            var lastSellClick = 0L
            tvSell.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastSellClick < 2000L) {
                    return@setOnClickListener
                }
                lastSellClick = now
                onTabClick(INDEX_SELL)
            }
        }
    }


    /**
     * The order matters: tabUnSelect restyles the old tab while tabIndex still holds it, then
     * tabSelect styles the new one.
     */
    fun onTabClick(index: Int) {
        if (tabIndex != index) {
            tabUnSelect()
            tabIndex = index
            tabSelect()
            bind?.viewPager?.currentItem = index

        }
    }


    private fun tabSelect() {
        with(bind ?: return) {
            val context = context ?: return
            // Any index other than INDEX_TOTAL or INDEX_BUY falls through to the sell tab.
            val view = when (tabIndex) {
                INDEX_TOTAL -> tvTotal
                INDEX_BUY -> tvBuy
                else -> tvSell
            }
            with(view) {
                setTextColor(getDefaultTitleColor())
                typeface = Typeface.DEFAULT_BOLD
                // The background fill colour switches between two resources, depending on isDay.
                background = generateBackground(
                    3.getPx(),
                    context.getColor(
                        if (isDay()) {
                            R.color.df_EDEDED
                        } else {
                            R.color.df_262626
                        }
                    )
                )

            }
        }
    }

    private fun tabUnSelect() {
        with(bind ?: return) {
            val context = context ?: return
            val view = when (tabIndex) {
                INDEX_TOTAL -> tvTotal
                INDEX_BUY -> tvBuy
                else -> tvSell
            }
            with(view) {
                setTextColor(context.getColor(R.color.df_808080))
                background = null
                typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Dropping the binding releases the views; any later tab or pager call then returns early.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

    override fun getChain(): String {
        return chainName
    }

    override fun getContract(): String {
        return tokenContract
    }

    /**
     * Trades whose side is neither "buy" nor "sell" appear only on the total page.
     */
    override fun getSwapTradeSuccess(response: SwapTradeResponse) {
        val trades = response.data.data.list

        //买
        val buyTrades = mutableListOf<SwapTrade>()

        //卖
        val sellTrades = mutableListOf<SwapTrade>()

        for (t in trades) {
            when (t.side) {
                "buy" -> buyTrades.add(t)
                "sell" -> sellTrades.add(t)
            }
        }
        getTradeFragment(INDEX_TOTAL).updateData(trades)
        getTradeFragment(INDEX_BUY).updateData(buyTrades)
        getTradeFragment(INDEX_SELL).updateData(sellTrades)
    }


    private fun getTradeFragment(index: Int): SwapTradeDataFragment {
        // The cast and the index both depend on the fixed list built in pagerAdapter, so the index
        // must be 0 to 2.
        return pagerAdapter.fragmentList[index] as SwapTradeDataFragment
    }

    override fun getSwapTradeFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun onResume() {
        super.onResume()
        //update layout
        bind?.root?.requestLayout()
    }

}
