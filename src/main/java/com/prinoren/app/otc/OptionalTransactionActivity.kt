/*
 * Runs the OTC market screen: a coin list, a fiat currency picker, and a paged list of buy or sell
 * ads for the chosen pair. Three presenters call back into it. AllowOTCPresenter supplies the
 * coins and the tip article, and OtcCoinTypeListPresenter fills the OTCCoinUtil currency cache
 * when it is empty. MarketAdPresenter reads type, coin id, currency id and paging through the
 * getters. The coin choice lives as isSelect flags on the coin adapter's items, and refreshAds
 * asks for ads only once both a coin and currencyId exist, so the two responses may arrive in
 * either order.
 */
package com.prinoren.app.otc

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityOptionalTransactionBinding
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivityForValidateLogin
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.adapter.CoinAdapter
import com.prinoren.app.otc.adapter.MarketAdAdapter
import com.prinoren.app.otc.presenter.AllowOTCPresenter
import com.prinoren.app.otc.presenter.MarketAdPresenter
import com.prinoren.app.otc.presenter.OtcCoinTypeListPresenter
import com.prinoren.app.otc.response.AllowOTCResponse
import com.prinoren.app.otc.response.MarketAdResponse
import com.prinoren.app.otc.response.OTCArticle
import com.prinoren.app.otc.response.OTCCoinResponse
import com.prinoren.app.otc.view.IAllowOTCView
import com.prinoren.app.otc.view.ICoinTypeListView
import com.prinoren.app.otc.view.IMarketAdView
import com.prinoren.app.utils.OTCCoinUtil

/**
 * Intent extra key read in initView for the starting side; if the extra is absent, the screen
 * starts on BUY.
 */
const val OTC_TYPE = "otc_type"

/**
 * The C2C market: coins allowed for OTC on the left, the ads of the chosen coin and currency on
 * the right, buy or sell side from [OTC_TYPE] (1 buy, 2 sell).
 */
class OptionalTransactionActivity : BaseBindActivity(), IAllowOTCView, IMarketAdView, ICoinTypeListView {

    private val bind by lazy { ActivityOptionalTransactionBinding.inflate(layoutInflater) }

    override fun getRoot() = bind.root

    override fun getTop() = bind.top

    private val allowPresenter by lazy { AllowOTCPresenter(this, RequestState.STATE_REFRESH) }
    private val marketAdPresenter by lazy { MarketAdPresenter(this) }
    private val coinTypePresenter by lazy { OtcCoinTypeListPresenter(this) }

    private val coinAdapter by lazy {
        CoinAdapter().apply {
            setOnItemClickListener { _, _, position ->
                data.forEachIndexed { index, coin -> coin.isSelect = index == position }
                notifyDataSetChanged()
                refreshAds()
            }
        }
    }

    private val adAdapter by lazy {
        MarketAdAdapter().apply {
            addChildClickViewIds(R.id.tv_operate)
            // Only taps on tv_operate open an ad, using that row's data.
            setOnItemChildClickListener { _, _, position -> openAd(data[position]) }
        }
    }

    private var type = MarketAdAdapter.BUY
    private var currencyId = ""
    private var pageIndex = 1

    /**
     * Null before the coin list arrives or when no item is flagged; getCoinId then sends an empty
     * id.
     */
    private val currentCoin get() = coinAdapter.data.firstOrNull { it.isSelect }

    override fun initView() {
        type = intent.getIntExtra(OTC_TYPE, MarketAdAdapter.BUY)
        bind.rvCoin.layoutManager = LinearLayoutManager(this)
        bind.rvCoin.adapter = coinAdapter
        bind.rvAd.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        bind.rvAd.adapter = adAdapter
        showType()
        // Uses the first cached currency when the cache already has entries; otherwise
        // getOTCCoinListSuccess sets one later.
        OTCCoinUtil.getOTCCoinMap().values.firstOrNull()?.let { showCurrency(it) }
    }

    override fun initData() {
        // The currency list is fetched only when the cache is empty.
        if (OTCCoinUtil.getOTCCoinMap().isEmpty()) coinTypePresenter.getCoinTypeList()
        allowPresenter.getAllowOTCList()
        allowPresenter.getOTCArticle()
    }

    override fun initListener() {
        bind.apply {
            ivBack.setOnClickListener { finish() }
            tvBuy.setOnClickListener { changeType(MarketAdAdapter.BUY) }
            tvSell.setOnClickListener { changeType(MarketAdAdapter.SELL) }
            ivOrder.setOnClickListener { startActivityForValidateLogin(OrderActivity::class.java) }
            tvUnit.setOnClickListener { selectCurrency() }
            ivFilter.setOnClickListener { selectCurrency() }
            ivMenu.setOnClickListener {
                // pages and names are matched by index, so the popup position opens the activity
                // at the same position; both lists must keep the same order and length.
                val pages = listOf(
                    PlaceAdActivity::class.java, AdActivity::class.java, MerchantActivity::class.java,
                    PaymentMethodActivity::class.java, ApplicationActivity::class.java, QuickTransactionActivity::class.java
                )
                val names = listOf(
                    R.string.release_ad, R.string.my_ad, R.string.merchant_message, R.string.payment_set, R.string.apply_merchant,
                    R.string.quick_transaction
                )
                XPopup.Builder(this@OptionalTransactionActivity).atView(ivMenu).asAttachList(
                    names.map { getString(it) }.toTypedArray(),
                    null
                ) { position, _ -> startActivityForValidateLogin(pages[position]) }.show()
            }
            refresh.setOnRefreshListener { refreshAds() }
            // Raised before the request because the presenter reads it through getPageIndex;
            // getMarketAdFailure lowers it back.
            refresh.setOnLoadMoreListener {
                pageIndex++
                marketAdPresenter.getMarketAd(RequestState.STATE_LOAD_MORE)
            }
        }
    }

    private fun changeType(value: Int) {
        // Tapping the active side again does not reload the list.
        if (type == value) return
        type = value
        showType()
        refreshAds()
    }

    private fun showType() {
        bind.tvBuy.setTextColor(if (type == MarketAdAdapter.BUY) getColor(R.color.df_FF6A1B) else getColor(R.color.df_808080))
        bind.tvSell.setTextColor(if (type == MarketAdAdapter.SELL) getColor(R.color.df_FF6A1B) else getColor(R.color.df_808080))
        adAdapter.type = type
    }

    private fun selectCurrency() {
        val coins = OTCCoinUtil.getOTCCoinMap().values.toList()
        // With no cached currencies, no picker is shown.
        if (coins.isEmpty()) return
        XPopup.Builder(this).asBottomList("", coins.map { it.isoCode }.toTypedArray()) { position, _ ->
            showCurrency(coins[position])
            refreshAds()
        }.show()
    }

    private fun showCurrency(coin: OTCCoinResponse.Coin) {
        // Stored as text because getCurrencyId returns it as is, and refreshAds treats empty as
        // not yet chosen.
        currencyId = coin.currencyId.toString()
        bind.tvUnit.text = coin.isoCode
        adAdapter.unit = coin.isoCode
    }

    private fun refreshAds() {
        // asked once both the coin and the currency are known: an earlier ask could answer last, with no ads
        if (currentCoin == null || currencyId.isEmpty()) return
        pageIndex = 1
        marketAdPresenter.getMarketAd()
    }

    private fun openAd(ad: MarketAdResponse.MarketAdData.MarketAdInfo.MarketAd) {
        // Without a selected coin, tapping an ad does nothing.
        val coin = currentCoin ?: return
        val page = if (type == MarketAdAdapter.BUY) BuyActivity::class.java else SellActivity::class.java
        // Users who are not logged in go through startActivityForValidateLogin without the ad and
        // coin extras.
        if (!isLogin()) return startActivityForValidateLogin(page)
        startActivity(newIntent(page).apply {
            putExtra("market_ad", ad.toJson())
            putExtra("current_otc_coin", coin.toJson())
        })
    }

    override fun getCurrencyId() = currencyId

    override fun getCoinId() = currentCoin?.id?.toString() ?: ""

    /**
     * Currency amount and payment type filters are always sent empty.
     */
    override fun getCny() = ""

    override fun getPaymentType() = ""

    override fun getType() = type.toString()

    override fun getPageIndex() = pageIndex.toString()

    override fun getPageSize() = "20"

    override fun getAllowListSuccess(response: AllowOTCResponse) {
        val list = response.data ?: return
        // The first coin becomes selected whenever the list arrives, replacing any earlier choice.
        list.forEachIndexed { index, coin -> coin.isSelect = index == 0 }
        coinAdapter.setList(list)
        refreshAds()
    }

    override fun getOTCArticleSuccess(response: OTCArticle) {
        // When content is null, the return exits before the assignment, leaving the tip text
        // unchanged.
        bind.tvTip.text = Html.fromHtml(response.data?.content ?: return, Html.FROM_HTML_MODE_LEGACY)
    }

    override fun failure(msg: String) {
        showMessagePopup(msg)
    }

    override fun getMarketAdSuccess(response: MarketAdResponse) {
        bind.refresh.finishRefresh()
        bind.refresh.finishLoadMore()
        val data = response.data ?: return
        // hasOrder equal to 1 shows the dot on the order icon; any other value hides it.
        bind.orderDot.visibility = if (data.hasOrder == 1) View.VISIBLE else View.GONE
        adAdapter.coinName = currentCoin?.shortName ?: ""
        if (pageIndex == 1) adAdapter.setList(data.pageInfo.list) else adAdapter.addData(data.pageInfo.list)
        // Load-more stays enabled only after a full page: 20 rows keeps it on, and 13 rows turns
        // it off.
        bind.refresh.setEnableLoadMore(data.pageInfo.list.size >= 20)
    }

    override fun getMarketAdFailure(msg: String) {
        // Undoes the load-more increment so a retry asks for the same page.
        if (pageIndex > 1) pageIndex--
        bind.refresh.finishRefresh()
        bind.refresh.finishLoadMore()
        showMessagePopup(msg)
    }

    override fun getOTCCoinListSuccess(response: OTCCoinResponse) {
        val list = response.data
        OTCCoinUtil.saveOTCCoin(list)
        // Applies only when no currency was chosen yet: the first entry is shown and ads are
        // requested.
        if (currencyId.isEmpty()) list.firstOrNull()?.let {
            showCurrency(it)
            refreshAds()
        }
    }

    override fun getOTCCoinListFailure(msg: String) {
        showMessagePopup(msg)
    }
}
