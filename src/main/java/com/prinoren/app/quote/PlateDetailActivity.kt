/*
 * Shows one plate's markets in a sortable list, with the plate's overall rate and its rising and
 * falling counts. initView registers with EventBus and draws the three column headers; initData
 * asks PlateDetailPresenter for the plate, and the result comes back through getPlateDetailSuccess
 * or getPlateDetailFailure. Success fills the header, description and list, and records the server
 * order in idList. Header taps cycle that column through three sort states. Each
 * "spot_update_market" event refreshes rows from MarketUtil.coinMap and recomputes the rate and
 * counts, and onDestroy unregisters from the bus.
 */
package com.prinoren.app.quote

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialImageUnit
import com.blankj.utilcode.util.ImageUtils
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityPlateDetailBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.downStripZeroStringNoFormat
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.screenShot
import com.prinoren.app.ext.startActivity
import com.prinoren.app.kline.KLineActivity
import com.prinoren.app.main.entity.MarketData
import com.prinoren.app.quote.adapter.QuoteAdapter
import com.prinoren.app.quote.presenter.PlateDetailPresenter
import com.prinoren.app.quote.response.PlateDetailResponse
import com.prinoren.app.quote.view.IPlateDetailView
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.utils.events.Event
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlateDetailActivity : BaseBindActivity(), IPlateDetailView {

    private val bind: ActivityPlateDetailBinding by lazy { ActivityPlateDetailBinding.inflate(layoutInflater) }

    /**
     * Falls back to an empty string when the intent carries no "plate_id"; getCoinTagId returns
     * this value.
     */
    private val plateId by lazy { intent.getStringExtra("plate_id") ?: "" }

    private val detailPresenter by lazy { PlateDetailPresenter(this) }

    /**
     * Tapping a row opens KLineActivity with min_type 60 and that row's coin id, market id and
     * coin name, read from the adapter data at the clicked position.
     */
    private val marketAdapter by lazy {
        QuoteAdapter().apply {
            setHasStableIds(true)
            setOnItemClickListener { _, _, pos ->
                this@PlateDetailActivity.startActivity(
                    KLineActivity::class.java,
                    bundleOf(
                        "min_type" to 60,
                        "coin_id" to data[pos].coinId,
                        "market_id" to data[pos].marketId,
                        "coin_name" to data[pos].coinName
                    )
                )
            }
        }
    }

    /**
     * Starts as the plate's incRate from the response, then is replaced on every market update by
     * the sum of the listed rows' incRate.
     */
    private var rate = BigDecimal.ZERO

    /**
     * Market ids in the order the server returned them, so sort state 0 can restore that order
     * after sorting; filled once per successful load.
     */
    private val idList = mutableListOf<Int>()

    private val eventBus = EventBus.getDefault()

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        eventBus.register(this)
        initRecyclerView()
        showState(bind.tvVolume, R.drawable.sort_normal)
        showState(bind.tvPrice, R.drawable.sort_normal)
        showState(bind.tvQuote, R.drawable.sort_normal)
        showTextColor(bind.tvIncrease, getUpColor(this))
        showTextColor(bind.tvDecrease, getDownColor(this))
    }

    override fun initData() {
        detailPresenter.getPlateDetail()
    }

    override fun initListener() {
        // Each header resets the other two counters and icons, so only one column shows a sort
        // arrow. Repeated taps cycle the order: the first gives descending, the second ascending
        // and the third (3 % 3 = 0) the original order.
        bind.tvVolume.setOnClickListener {
            ++volumeState
            priceState = 0
            increaseState = 0
            showState(bind.tvPrice, R.drawable.sort_normal)
            showState(bind.tvQuote, R.drawable.sort_normal)
            sort(bind.tvVolume, volumeState)
        }

        bind.tvPrice.setOnClickListener {
            volumeState = 0
            ++priceState
            increaseState = 0
            showState(bind.tvVolume, R.drawable.sort_normal)
            showState(bind.tvQuote, R.drawable.sort_normal)
            sort(bind.tvPrice, priceState)
        }

        bind.tvQuote.setOnClickListener {
            volumeState = 0
            priceState = 0
            ++increaseState
            showState(bind.tvVolume, R.drawable.sort_normal)
            showState(bind.tvPrice, R.drawable.sort_normal)
            sort(bind.tvQuote, increaseState)
        }
    }

    private var volumeState = 0

    private var priceState = 0

    private var increaseState = 0

    // state % 3: 0 restores the original order, 1 sorts descending, 2 sorts ascending
    private fun sort(view: TextView, state: Int) {
        // Picks the sort key from the tapped view's id; any view other than volume or price sorts
        // by incRate.
        val function: (MarketData) -> BigDecimal = {
            when (view.id) {
                R.id.tv_volume -> it.tradeQty
                R.id.tv_price -> it.lastTradePrice
                else -> it.incRate
            }
        }
        val resId = when (state % 3) {
            0 -> {
                // Rebuilds the list from idList, preferring the latest coinMap entry and falling
                // back to the row already shown; an id found in neither place is dropped.
                marketAdapter.setList(idList.mapNotNull { id ->
                    MarketUtil.coinMap[id] ?: marketAdapter.data.find { it.marketId == id }
                })
                R.drawable.sort_normal
            }
            1 -> {
                with(marketAdapter.data) {
                   // Sorts the adapter's backing list in place, which is why notifyDataSetChanged
                   // must follow; lists of zero or one row are left untouched.
                   if (size > 1) sortByDescending(function)
                }
                marketAdapter.notifyDataSetChanged()
                // Descending order shows sort_up, and ascending order shows sort_down.
                R.drawable.sort_up
            }
            else -> {
                with(marketAdapter.data) {
                    if (size > 1) sortBy(function)
                }
                marketAdapter.notifyDataSetChanged()
                R.drawable.sort_down
            }
        }
        showState(view, resId)
    }

    private fun initHeadView(plateName: String) {
        bind.headView.run {
            init(plateName, defaultTitleColor, defaultBackIcon, R.drawable.icon_plate_share)
            // Index 0 from the head view closes the screen; index 1, the share icon, takes a
            // screenshot of the whole root layout.
            setOnClick {
                when (it) {
                    0 -> finish()
                    1 -> screenShot(bind.root)
                }
            }
        }
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        with(bind.rvMarket) {
            layoutManager = linearLayoutManager
            adapter = marketAdapter
        }
    }

    private fun showTextColor(textView: TextView, color: Int) {
        textView.setTextColor(color)
    }

    /**
     * Rebuilds the header as its label, a space and the icon bitmap; the label is chosen by view
     * id, and any other view gets the increase label.
     */
    private fun showState(view: TextView, imageId: Int) {
        val resId = when (view.id) {
            R.id.tv_volume -> R.string.coin_and_volume
            R.id.tv_price -> R.string.price
            else -> R.string.increase
        }
        view.text = SimplifySpanBuild(getString(resId))
            .append(" ")
            .append(SpecialImageUnit(this, ImageUtils.getBitmap(imageId)))
            .build()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "spot_update_market" -> {
                // Rate is reset and then summed over the rows that have a coinMap entry. For
                // example, incRates of 1.5, -0.5 and 0 give a rate of 1.0 with one up and one
                // down; a zero counts as neither, and rows missing from the map add nothing.
                rate = BigDecimal.ZERO
                var upQty = 0
                var downQty = 0
                val coinMap = MarketUtil.coinMap
                for (marketData in marketAdapter.data) {
                    coinMap[marketData.marketId]?.run {
                        marketData.update(this)
                        rate += marketData.incRate
                        when {
                            marketData.incRate > BigDecimal.ZERO -> upQty++
                            marketData.incRate < BigDecimal.ZERO -> downQty++
                        }
                    }
                }
                marketAdapter.notifyDataSetChanged()
                updateTop(upQty, downQty)
            }
            "to_trade" -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so the destroyed activity no longer receives
        // events.
        eventBus.unregister(this)
    }

    override fun getCoinTagId(): String {
        return plateId
    }

    override fun getPlateDetailSuccess(response: PlateDetailResponse) {
        response.data?.run {
            initHeadView(name)
            rate = incRate
            bind.tvDescription.text = description
            updateTop(upQty, downQty)

            // Captured before setList so later sorts can always return to this server order.
            idList += marketList.map { it.marketId }
            marketAdapter.setList(marketList)
        }
    }

    private fun updateTop(up: Int, down: Int) {
        with(bind.tvRate) {
            // Only a positive rate gets an explicit "+"; the extension formats the value to 2
            // places. The colour follows the sign, and exactly zero is grey.
            text = (if (rate > BigDecimal.ZERO) "+" else "") +
                    rate.downStripZeroStringNoFormat(2) +
                    "%"
            showTextColor(this,
                when {
                    rate > BigDecimal.ZERO -> getUpColor(this@PlateDetailActivity)
                    rate < BigDecimal.ZERO -> getDownColor(this@PlateDetailActivity)
                    else -> getColor(R.color.df_808080)
                }
            )
        }
        bind.tvIncrease.text = up.toString()
        bind.tvDecrease.text = down.toString()
    }

    override fun getPlateDetailFailure(msg: String) {
        // On failure the list stays empty and the headers keep their defaults; only the message is
        // shown.
        makeToast(msg)
    }
}
