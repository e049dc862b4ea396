/*
 * Hosts the market screen: a tab strip over a ViewPager2 with spot, contract and plate pages, plus
 * a leading optional page when the user is logged in. initView registers on the EventBus and
 * builds the tabs and the adapter. Login and logout events later insert or drop the first tab and
 * the first page together, so tab index and page index stay aligned. Search text is upper-cased
 * and sent through the adapter to one page, chosen from the indices the tab-change callback
 * records. Visibility changes go on to the contract page, and onDestroy drops the binding and
 * unregisters.
 */
package com.prinoren.app.quote.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentMarketPlaceBinding
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.showStatusBar
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class MarketPlaceFragment : BaseBindFragment() {
    private var bind: FragmentMarketPlaceBinding? = null
    /**
     * The same instance is placed in the pager and also receives the onVisible and onInvisible
     * calls forwarded below.
     */
    private val contractMarketFragment: ContractMarketFragment by lazy { ContractMarketFragment() }
    /**
     * Inserted at position 0 when a login event arrives; the optional page built in initTabLayout
     * at start-up is a separate instance.
     */
    private val optionalFragment: CoinFragment by lazy {
        CoinFragment().also {
            it.arguments = bundleOf("quote_fragment_type" to "type_optional")
        }
    }
    private var vpAdapter: MarketViewPagerAdapter? = null
    /**
     * Indices reported by the last tab change; both start at 0, so before any switch every search
     * goes to page 0.
     */
    private var from: Int = 0
    private var to: Int = 0
    /**
     * Set by the tab-change callback just before it clears the search box, and reset after the
     * next text change, so that one change goes to the page being left.
     */
    private var isChangeTab: Boolean = false
    /**
     * Tab titles in page order; a size of 4 means the optional tab leads and 3 means it does not,
     * which the event handler relies on. Lazy so requireContext runs only once the fragment is
     * attached.
     */
    private val tabList: MutableList<Int> by lazy {
        mutableListOf(R.string.spot, R.string.contract, R.string.plate).also {
            if (requireContext().isLogin()) {
                it.add(0, R.string.home_optional)
            }
        }
    }
    private val eventBus = EventBus.getDefault()
    override fun initBinding() {
        bind = FragmentMarketPlaceBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout? {
        return bind?.root
    }

    override fun initImmersionBar() {
        bind?.let {
            showStatusBar(this@MarketPlaceFragment, it.top, isDay())
        }
    }

    override fun initView() {
        eventBus.register(this)
        initTabLayout()
    }

    override fun initListener() {
        // Captured by the click listener; starting at 0 lets the first click through.
        var clickTime = 0L
        bind?.let { binding ->
            binding.ivClear.setOnClickListener {
                // Ignore repeated clicks within two seconds
                val time = System.currentTimeMillis()
                // Example: clicks at t=5000 and t=6500 differ by 1500 < 2000, so the second is
                // ignored; a click at t=7100 clears the box.
                if (time - clickTime < 2000L) {
                    return@setOnClickListener
                }
                clickTime = time
                binding.etSearch.setText("")
            }
            binding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {


                }

                override fun afterTextChanged(s: Editable?) {
                    val keyword = s.toString()
                    binding.ivClear.visibility = if (keyword.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // Locale.ROOT keeps the upper-casing independent of the device language. After
                    // a tab switch from 1 to 2, this calls search("", 1) to reset the page being
                    // left; typing "btc" next calls search("BTC", 2).
                    vpAdapter?.search(
                        keyword.uppercase(Locale.ROOT),
                        if (isChangeTab) {
                            this@MarketPlaceFragment.from
                        } else {
                            to
                        }
                    )
                    // Later typing then goes to the current page `to`.
                    isChangeTab = false
                }

            })
        }
    }

    /**
     * 初始化TabLayout配置
     */
    private fun initTabLayout() {
        context?.let { context ->
            bind?.let {
                it.tabLayout.tabIndicator.setIndicatorDrawable(generateBackground(0f, context.getColor(R.color.df_FF6A1B)))
                it.tabLayout.setTabDefaultIndex(0)
                // Swiping is off, so pages change only through the tab strip.
                it.vpData.isUserInputEnabled = false
                val coinFragment = CoinFragment().also { coinFragment ->
                    coinFragment.arguments =
                        bundleOf("quote_fragment_type" to "type_spot")
                }

                // The order must match tabList, because a tab's index is used as its page index.
                val fragmentList = mutableListOf<BaseMarketFragment>(
                    coinFragment,
                    contractMarketFragment,
                    PlateFragment()
                ).also { list ->
                    if (requireContext().isLogin()) {
                        list.add(0, CoinFragment().also { optional ->
                            optional.arguments = bundleOf("quote_fragment_type" to "type_optional")
                        })
                    }
                }
                vpAdapter = MarketViewPagerAdapter(this@MarketPlaceFragment, fragmentList)
                it.vpData.adapter = vpAdapter
                // The indices and the flag are set before setText, because clearing the text runs
                // afterTextChanged, which reads them.
                ViewPager2Delegate2.install(it.vpData, it.tabLayout) { from, to ->
                    this@MarketPlaceFragment.from = from
                    this@MarketPlaceFragment.to = to
                    isChangeTab = true
                    it.etSearch.setText("")
                }
                addTabView()

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "logout" -> {
                // Only acts while the optional tab is present, so a repeated logout does nothing;
                // the title and the page at index 0 are removed together.
                if (tabList.size == 4) {
                    tabList.removeAt(0)
                    addTabView()
                    vpAdapter?.removeFragment()
                }
            }
            "login" -> {
                // Only acts while the optional tab is absent, so a repeated login adds nothing
                // twice.
                if (tabList.size == 3) {
                    tabList.add(0, R.string.home_optional)
                    addTabView()
                    vpAdapter?.addFragment(optionalFragment)
                }
            }
        }
    }

    /**
     * Rebuilds every tab view from tabList, removing the old ones first.
     */
    private fun addTabView() {
        bind?.let {
            it.tabLayout?.let { tl ->
                tl.removeAllViews()
                tabList.forEach { tabId ->
                    tl.addView(generateTab(tabId))
                }
            }
        }
    }

    /**
     * TAB样式生成
     */
    private fun generateTab(name: Int): TextView {
        val tv = TextView(context)
        tv.text = getString(name)
        tv.gravity = Gravity.CENTER
        return tv
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the event handler from touching views after destruction.
        bind = null
        eventBus.unregister(this)
    }

    override fun onVisible() {
        super.onVisible()
        contractMarketFragment.onVisible()
    }

    override fun onInvisible() {
        super.onInvisible()
        contractMarketFragment.onInvisible()
    }
}
