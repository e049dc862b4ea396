/*
 * Shows one market's K-line screen: a header with coin icon, market name and star, above a pager
 * of price data, an optional community page and a summary page. Market and coin ids come from the
 * launching intent and are replaced when a spot market is picked in a drawer popup; the activity
 * then refetches coin info and forwards the picked item to the pages. Coin info results go to the
 * first page (tags) and the last page (summary), while pages report back through onAction. The
 * star toggles collection through StarPresenter, updates MarketUtil and posts an EventBus event.
 * The activity stays registered on the default EventBus from initView until onDestroy.
 */
package com.prinoren.app.kline

import android.graphics.Typeface
import android.view.View
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.databinding.ActivityKLineBinding
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.screenShot
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.entity.CoinPlateResponse
import com.prinoren.app.kline.fragment.KLineCommunityFragment
import com.prinoren.app.kline.fragment.KLineDataFragment
import com.prinoren.app.kline.fragment.KLineSummaryFragment
import com.prinoren.app.kline.presenter.CoinInfoPresenter
import com.prinoren.app.kline.view.ICoinInfoView
import com.prinoren.app.main.entity.MarketData
import com.prinoren.app.main.entity.Param
import com.prinoren.app.quote.fragment.ViewPager2Delegate2
import com.prinoren.app.quote.presenter.StarPresenter
import com.prinoren.app.quote.view.IStarView
import com.prinoren.app.trading.custom.OnMarketItemClick
import com.prinoren.app.trading.custom.TradeDrawLayout
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class KLineActivity : BaseBindActivity(), IStarView, ICoinInfoView, BaseBindFragment.OnActionListener {

    private val bind by lazy { ActivityKLineBinding.inflate(layoutInflater) }
    private val starPresenter by lazy { StarPresenter(this) }
    private val coinPresenter by lazy { CoinInfoPresenter(this) }
    private val eventBus = EventBus.getDefault()

    /**
     * Both ids stay 0 until initView reads the intent, and they change only when a drawer item is
     * picked.
     */
    private var marketId = 0
    private var coinId = 0
    /**
     * Set only on a star click and in operateResult; initView declares its own local of the same
     * name instead.
     */
    private var isCollect = false

    private var drawerLayout: TradeDrawLayout? = null
    private var drawerPopup: BasePopupView? = null

    /**
     * Built on first access in initViewPager, after initView has read the ids, so the data page
     * gets the intent ids. The page count is fixed here at 3 when logged in or 2 otherwise, and
     * the summary page is always last.
     */
    private val pagerAdapter by lazy {
        val coinName = intent.getStringExtra("coin_name") ?: ""
        val fragments = arrayListOf<BaseBindFragment>(
            KLineDataFragment.create(coinId, marketId).also { it.actionFromFragment = this },
        )
        if (isLogin(this)) fragments.add(KLineCommunityFragment.create(coinName).also { it.actionFromFragment = this })
        fragments.add(KLineSummaryFragment().also { it.actionFromFragment = this })
        BaseViewPagerAdapter(this, fragments)
    }

    /**
     * LOAD_COIN_IMAGE arrives from a page through onAction; the other codes are sent to pages
     * through actionFromActivity.
     */
    companion object {
        const val LOAD_COIN_IMAGE = 1
        const val MARKET_CHANGE = 2
        const val UPDATE_PLATE = 3
        const val UPDATE_SUMMARY = 4
    }

    override fun getRoot() = bind.root
    override fun getTop(): View = bind.top

    override fun initView() {
        eventBus.register(this)
        marketId = intent.getIntExtra("market_id", 0)
        coinId = intent.getIntExtra("coin_id", 0)
        // Logged-out users cannot collect, so the star is hidden.
        bind.ivStar.visibility = if (!isLogin(this)) View.GONE else View.VISIBLE
        val isCollect = MarketUtil.isCollect(marketId)
        // A collected market shows the selected star in both themes; an uncollected one picks the
        // day or night outline.
        bind.ivStar.setImageResource(
            if (!isCollect && isDay()) R.drawable.star_un_select
            else if (!isCollect && !isDay()) R.drawable.star_un_select_night
            else R.drawable.star_select
        )
        initViewPager()
    }

    private fun initViewPager() {
        Glide.with(bind.ivHot).asGif().load(R.drawable.icon_hot_index)
            .override(getPxi(20), getPxi(10)).into(bind.ivHot)
        // Swiping is off, so only the tab layout changes pages.
        bind.viewPager.isUserInputEnabled = false
        bind.viewPager.adapter = pagerAdapter
        bind.tabLayout.tabIndicator.indicatorDrawable = generateBackground(0f, getColor(R.color.df_FF6A1B))
        // Positions 0, 1 and 2 map to the price, community and summary headers; without the
        // community page, position 1 maps to the summary header. The old header is greyed before
        // the new one is highlighted.
        ViewPager2Delegate2.install(bind.viewPager, bind.tabLayout) { oldPosition, newPosition ->
            val noCommunity = pagerAdapter.fragmentList.size < 3
            // Example with two pages: moving from 0 to 1 greys the price header (0) and highlights
            // the summary header (1 mapped to 2), leaving the community header untouched.
            when (if (noCommunity && oldPosition == 1) 2 else oldPosition) {
                0 -> {
                    bind.priceIndicator.visibility = View.GONE
                    bind.tvPrice.setTextColor(getColor(R.color.df_808080))
                }
                1 -> {
                    bind.communityIndicator.visibility = View.GONE
                    bind.tvCommunity.setTextColor(getColor(R.color.df_808080))
                }
                2 -> {
                    bind.summaryIndicator.visibility = View.GONE
                    bind.tvSummary.setTextColor(getColor(R.color.df_808080))
                }
            }
            when (if (noCommunity && newPosition == 1) 2 else newPosition) {
                0 -> {
                    bind.priceIndicator.visibility = View.VISIBLE
                    bind.tvPrice.setTypeface(Typeface.DEFAULT_BOLD)
                    bind.tvPrice.setTextColor(getDefaultTitleColor())
                }
                1 -> {
                    bind.communityIndicator.visibility = View.VISIBLE
                    bind.tvCommunity.setTypeface(Typeface.DEFAULT_BOLD)
                    bind.tvCommunity.setTextColor(getDefaultTitleColor())
                }
                2 -> {
                    bind.summaryIndicator.visibility = View.VISIBLE
                    bind.tvSummary.setTypeface(Typeface.DEFAULT_BOLD)
                    bind.tvSummary.setTextColor(getDefaultTitleColor())
                }
            }
        }
    }

    override fun initData() {
        // The first load passes no request state; a drawer pick later passes STATE_REFRESH.
        coinPresenter.getCoinInfo()
    }

    internal fun openDrawer() {
        // The drawer is created on the first open and reused, so its spotMarketId keeps the market
        // id from that moment.
        if (drawerLayout == null) {
            drawerLayout = TradeDrawLayout(this).apply {
                spotMarketId = this@KLineActivity.marketId
                onItemClick = object : OnMarketItemClick {
                    override fun onSpotItemClick(item: MarketData) {
                        // Set before the refresh because the presenters read the ids back through
                        // getCoinId() and getMarketId().
                        this@KLineActivity.coinId = item.coinId
                        this@KLineActivity.marketId = item.marketId
                        coinPresenter.getCoinInfo(RequestState.STATE_REFRESH)
                        getFragment(0).actionFromActivity(MARKET_CHANGE, item)
                        if (isLogin(this@KLineActivity)) {
                            // Position 1 is the community page only when the pager was built with
                            // three pages.
                            getFragment(1).actionFromActivity(MARKET_CHANGE, item)
                        }
                    }
                }
            }
        }
        drawerLayout?.fragmentType = "type_spot"
        // The popup wraps the same drawer view each time and is only shown again on later opens.
        if (drawerPopup == null) {
            drawerPopup = XPopup.Builder(this)
                .isViewMode(true)
                .hasStatusBar(false)
                .autoFocusEditText(false)
                .asCustom(drawerLayout)
        }
        drawerPopup?.show()
    }

    /**
     * Valid positions run from 0 to the adapter's last index, which is 1 or 2.
     */
    private fun getFragment(position: Int) = pagerAdapter.fragmentList[position]

    override fun initListener() {
        bind.ivBack.setOnClickListener { finish() }
        // Each button ignores clicks within 2 seconds of its previous accepted click
        var starLastClick = 0L
        bind.ivStar.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - starLastClick < 2000L) return@setOnClickListener
            starLastClick = currentTimeMillis
            // The state is reread from MarketUtil so the request asks for the opposite of what is
            // stored, not of a stale field.
            isCollect = MarketUtil.isCollect(marketId)
            starPresenter.operateMarket(!isCollect)
        }
        var selectLastClick = 0L
        bind.ivSelect.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - selectLastClick < 2000L) return@setOnClickListener
            selectLastClick = currentTimeMillis
            openDrawer()
        }
        var shareLastClick = 0L
        bind.ivShare.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - shareLastClick < 2000L) return@setOnClickListener
            shareLastClick = currentTimeMillis
            screenShot(this@KLineActivity, bind.root)
        }
    }

    /**
     * Only "to_trade" events act, closing this screen; other types are ignored.
     */
    @Subscribe
    fun onEvent(event: Event) {
        when (event.type) {
            "to_trade" -> finish()
        }
    }

    /**
     * Presenters read the current ids as strings, so they see a drawer pick made just before the
     * refresh.
     */
    override fun getCoinId(): String {
        return coinId.toString()
    }

    override fun getMarketId(): String {
        return marketId.toString()
    }

    override fun getCoinInfoSuccess(response: CoinPlateResponse) {
        // A response with no data updates nothing.
        response.data?.let {
            getFragment(0).actionFromActivity(UPDATE_PLATE, it.coinTagList)
            // The last index is the summary page, which is 2 with community and 1 without.
            getFragment(pagerAdapter.fragmentList.lastIndex).actionFromActivity(UPDATE_SUMMARY, it)
        }
    }

    override fun getCoinInfoFailure(msg: String) {
        makeToast(msg)
    }

    override fun operateResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            // Flips the value read from MarketUtil at click time, so it now matches the request
            // just confirmed.
            isCollect = !isCollect
            bind.ivStar.setImageResource(
                if (!isCollect && isDay()) R.drawable.star_un_select
                else if (!isCollect && !isDay()) R.drawable.star_un_select_night
                else R.drawable.star_select
            )
            // The size is taken before adding or removing. Example: with an empty list, collecting
            // posts Param(marketId, true, true); removing the only entry posts false; otherwise
            // the new state is posted.
            val size = MarketUtil.getCollectList().size
            if (isCollect) MarketUtil.addCollect(marketId) else MarketUtil.removeCollect(marketId)
            if (size == 0) eventBus.post(Event("market_collect", Param(marketId, true, true)))
            else if (MarketUtil.getCollectList().isEmpty()) eventBus.post(Event("market_collect", Param(marketId, false, true)))
            else eventBus.post(Event("market_collect", Param(marketId, isCollect, true)))
        } else {
            // On failure the icon, the field and MarketUtil stay unchanged.
            showMessagePopup(msg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }

    override fun onAction(action: Int, data: Any?) {
        if (action == LOAD_COIN_IMAGE) {
            @Suppress("UNCHECKED_CAST")
            val pair = data as Pair<String, String>
            loadPicture(bind.ivIcon, pair.first)
            // The width limit is set before the text so the name is measured against it.
            calculateMarketMaxWidth()
            bind.tvMarket.text = pair.second
        }
    }

    private fun calculateMarketMaxWidth() {
        // Subtracts a fixed getPxi(75) and the measured widths of five header views from the
        // screen width. Example: a 1080 px screen, 150 px fixed and five 60 px views leave 630 px.
        // Views not yet laid out report 0 width, which makes the limit larger.
        val allWidth = getScreenWidth() - (getPxi(75) + bind.ivBack.width + bind.ivShare.width +
                bind.ivStar.width + bind.ivSelect.width + bind.ivIcon.width)
        bind.tvMarket.maxWidth = allWidth
    }
}
