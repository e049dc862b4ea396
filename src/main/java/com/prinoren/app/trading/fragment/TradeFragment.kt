/*
 * Hosts the trading screen, which shows a spot page and a contract page in a pager with swiping
 * turned off. The shared `index` field records the current page. Tab taps, EventBus events and an
 * intent extra all change it, and refresh uses it to choose a child. Whenever `index` changes,
 * onTabChange restyles the two tab labels. Each child fragment calls back through OnOperate to
 * open a market drawer, and a pick in that drawer goes to the matching child's onMarketChange. The
 * fragment registers with the default EventBus in initView and unregisters in onDestroy.
 */
package com.prinoren.app.trading.fragment

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.base.BaseFragmentViewPagerAdapter
import com.prinoren.app.databinding.FragmentTradeBinding
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.loginActionOrLogin
import com.prinoren.app.ext.showStatusBar
import com.prinoren.app.ext.startActivity
import com.prinoren.app.main.FlashExchangeActivity
import com.prinoren.app.main.entity.MarketData
import com.prinoren.app.otc.OptionalTransactionActivity
import com.prinoren.app.trading.custom.OnMarketItemClick
import com.prinoren.app.trading.custom.TradeDrawLayout
import com.prinoren.app.trading.entity.Contract
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TradeFragment : BaseBindFragment(), OnOperate {

    private var bind: FragmentTradeBinding? = null

    private var drawerPopup: BasePopupView? = null
    private var drawerLayout: TradeDrawLayout? = null

    /**
     * Created lazily and then reused, so the pager adapter, the refresh handler and the drawer
     * callbacks all work with these same two instances. Each one gets this fragment as its
     * onOperate, which is how openDrawer is reached.
     */
    private val spotFragment by lazy { SpotFragment().apply { onOperate = this@TradeFragment } }
    private val contractFragment by lazy { ContractFragment().apply { onOperate = this@TradeFragment } }

    override fun initBinding() {
        bind = FragmentTradeBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout? {
        return bind?.root
    }

    override fun initImmersionBar() {
        bind?.let {
            showStatusBar(this, it.top, isDay())
        }
    }

    override fun initView() {
        eventBus.register(this)

        initViewPager()

        bind?.let {
            // This depends on initViewPager having already set index from the intent, so the tab
            // styling matches the page that opens first.
            val from = if (index == 0) it.tvSpot else it.tvContract
            val to = if (index == 0) it.tvContract else it.tvSpot
            onTabChange(from, to)
        }
    }

    override fun initListener() {
        bind?.let {
            // Each button ignores clicks within 2 seconds of its last accepted click.
            var lastC2cClick = 0L
            it.tvC2c.setOnClickListener { _ ->
                val now = System.currentTimeMillis()
                if (now - lastC2cClick < 2000) return@setOnClickListener
                lastC2cClick = now
                startActivity(OptionalTransactionActivity::class.java)
            }
            var lastSpotClick = 0L
            it.tvSpot.setOnClickListener { _ ->
                val now = System.currentTimeMillis()
                if (now - lastSpotClick < 2000) return@setOnClickListener
                lastSpotClick = now
                // A tap on the tab that is already selected still uses up the two-second window
                // but changes nothing else.
                if (index == 0) return@setOnClickListener
                index = 0
                onTabChange(it.tvSpot, it.tvContract)
                it.viewpager.currentItem = index
            }
            var lastContractClick = 0L
            it.tvContract.setOnClickListener { _ ->
                val now = System.currentTimeMillis()
                if (now - lastContractClick < 2000) return@setOnClickListener
                lastContractClick = now
                if (index == 1) return@setOnClickListener
                index = 1
                onTabChange(it.tvContract, it.tvSpot)
                it.viewpager.currentItem = index
            }
            var lastFlashClick = 0L
            it.tvFlash.setOnClickListener { _ ->
                val now = System.currentTimeMillis()
                if (now - lastFlashClick < 2000) return@setOnClickListener
                lastFlashClick = now
                activity?.loginActionOrLogin {
                    startActivity(FlashExchangeActivity::class.java)
                }
            }
            // The refresh goes to whichever child matches index. The indicator closes after 1000
            // ms whether or not the child has finished reloading.
            it.refresh.setOnRefreshListener { layout ->
                if (index == 0) {
                    spotFragment.onRefresh()
                } else {
                    contractFragment.onRefresh()
                }
                it.refresh.finishRefresh(1000)
            }
        }
    }

    /**
     * A value of 0 selects the spot page and 1 the contract page, matching the order of the
     * adapter's fragment list.
     */
    var index = 0
    private fun initViewPager() {
        // A missing extra becomes an empty string, so index stays 0 and the spot page opens.
        val symbol = requireActivity().intent.getStringExtra("contract_symbol") ?: ""
        // Open the contract tab when a contract symbol was passed in.
        index = if (symbol.isEmpty()) 0 else 1
        bind?.viewpager?.let {
            it.isUserInputEnabled = false
            it.adapter =
                BaseFragmentViewPagerAdapter(
                    this, listOf(spotFragment, contractFragment)
                )
            // The page is selected only after the pager's first layout pass has run.
            it.doOnLayout { _ ->
                it.currentItem = index
            }
        }
    }

    /**
     * The selected label gets the title colour and a background with radius getPx(10), tinted by
     * day or night mode. The other label gets a dimmed colour and a zero-radius background with
     * colour 0, which is fully transparent.
     */
    internal fun onTabChange(select: TextView, unSelect: TextView) {
        context?.let {
            select.setTextColor(defaultTitleColor)
            select.background = generateBackground(getPx(10), it.getColor(if (isDay()) R.color.df_1A808080 else R.color.df_1AFFFFFF))
            unSelect.setTextColor(it.getColor(if (isDay()) R.color.df_80000000 else R.color.df_80FFFFFF))
            unSelect.background = generateBackground(0f, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing bind turns later callbacks that use bind?.let into no-ops.
        bind = null
        eventBus.unregister(this)
    }

    override fun onVisible() {
        super.onVisible()
        // Only the contract child is told about visibility changes.
        contractFragment.onVisible()
    }

    override fun onInvisible() {
        super.onInvisible()
        contractFragment.onInvisible()
    }

    private val eventBus = EventBus.getDefault()
    @Subscribe
    fun onEvent(event: Event) {
        // These events switch the page directly. Unlike tab taps, they are not debounced and they
        // run even when that page is already showing.
        when (event.type) {
            "to_contract_trade" -> {
                bind?.let {
                    index = 1
                    onTabChange(it.tvContract, it.tvSpot)
                    it.viewpager.currentItem = 1
                }
            }
            "to_trade" -> {
                bind?.let {
                    index = 0
                    onTabChange(it.tvSpot, it.tvContract)
                    it.viewpager.currentItem = 0
                }
            }
        }
    }

    override fun openDrawer(type: String, sign: String) {
        // The drawer view is built on the first call and reused after that; fragmentType is set
        // again on every call.
        if (drawerLayout == null) {
            drawerLayout = TradeDrawLayout(requireContext()).let { w ->
                if (type == "type_spot") {
                    w.spotMarketId = sign.toInt()
                } else {
                    w.contractSymbol = sign
                }
                // A pick in the drawer goes to the child that matches the kind of item picked.
                w.onItemClick = object : OnMarketItemClick {
                    override fun onSpotItemClick(data: MarketData) {
                        spotFragment.onMarketChange(data)
                    }
                    override fun onContractItemClick(data: Contract) {
                        contractFragment.onMarketChange(data)
                    }
                }
                w
            }
        }
        drawerLayout!!.fragmentType = type
        if (drawerPopup == null) {
            // The popup is built once in view mode, with no status bar and no automatic focus on
            // text fields.
            drawerPopup = XPopup.Builder(requireContext())
                .isViewMode(true)
                .hasStatusBar(false)
                .autoFocusEditText(false)
                .asCustom(drawerLayout)
        }
        drawerPopup!!.show()
    }
}
