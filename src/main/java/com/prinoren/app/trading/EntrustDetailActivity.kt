/*
 * Shows one trade order that arrives as JSON in the "entrust_detail" extra. The extra is parsed
 * once, on first use, into an Entrust. initView then fills the header, the summary fields and the
 * list of fills from that object. showEntrustData chooses labels, colors and units by order type,
 * and setData draws each "part/total" pair as one span with the total in grey. Tapping the order
 * number copies the order id, and repeated taps are throttled.
 */
package com.prinoren.app.trading

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.HeadView
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityEntrustDetailBinding
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.toObject
import com.prinoren.app.trading.adapter.EntrustDetailAdapter
import com.prinoren.app.trading.entity.Entrust
import java.math.BigDecimal

class EntrustDetailActivity : BaseBindActivity() {
    private val bind by lazy { ActivityEntrustDetailBinding.inflate(layoutInflater) }
    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top
    /**
     * Parsed lazily on first access, so the intent must carry the "entrust_detail" string, or the
     * !! throws.
     */
    private val item: Entrust by lazy { intent.getStringExtra("entrust_detail")!!.toObject(Entrust::class.java) }

    override fun initView() {
        initHeadView()
        showEntrustData()
        initRecyclerView()
    }

    override fun initListener() {
        // The listener lambda captures this value, so the throttle state lasts as long as the
        // listener. It starts at zero, which lets the first tap through.
        var lastClick = 0L
        bind.tvOrderNo.setOnClickListener {
            // ignore taps within 2 seconds of the previous one
            val now = System.currentTimeMillis()
            if (now - lastClick < 2000L) return@setOnClickListener
            lastClick = now
            copyText(this, item.id)
        }
    }

    private fun showEntrustData() {
        bind.tvPair.text = item.marketName
        // tradeRate arrives as a percentage string. The "%" is stripped so BigDecimal can parse
        // it, so "25%" becomes 25.
        val ratio = BigDecimal(item.tradeRate.replace("%", ""))
        // compareTo is used instead of equals so that 100 and 100.00 both count as complete,
        // whatever their scale.
        val title = if (ratio.compareTo(HUNDRED) == 0) getString(R.string.completely_sold)
        else getString(R.string.transfer_ratio)
        bind.tvRatio.text = "$title(${downStripZeroString(ratio, 0)}%)"
        bind.tvOrderNo.text = item.id
        bind.tvCreate.text = item.createTime
        bind.tvUpdate.text = item.updateTime

        // Splits the market name into its two symbols. Index 0 and index 1 serve below as the
        // units for fees and traded amounts.
        val split = item.marketName.split("/")
        // Types 1 and 2 are limit orders, and 3 and 4 are market orders. Any other value leaves
        // the type, quantity, price, fee and transfer fields unset.
        when (item.type) {
            1 -> {
                bind.tvType.text = getString(R.string.limit_buy)
                bind.tvType.setTextColor(getColor(R.color.kline_buy_bg))
                // The filled quantity comes from the ratio: qty is divided by HUNDRED, then
                // multiplied by the ratio. It is shown to 8 places against the full qty.
                setData(
                    bind.tvQuantity, downStripZeroString(item.qty.divide(HUNDRED).multiply(ratio), 8),
                    downStripZeroString(item.qty, 8)
                )
                setData(
                    bind.tvPrice, downStripZeroString(item.price, 8),
                    downStripZeroString(item.price, 8)
                )
                // The buy fee is labeled with the first symbol of the pair. The transferred value
                // is tradeQty times averagePrice, in the second symbol.
                bind.tvFee.text = "${downStripZeroString(item.fee, 8)} ${split[0]}"
                bind.tvTransfer.text =
                    "${downStripZeroString(item.tradeQty.multiply(item.averagePrice), 8)} ${split[1]}"
            }
            2 -> {
                bind.tvType.text = getString(R.string.limit_sell)
                bind.tvType.setTextColor(getColor(R.color.kline_sell_bg))
                setData(
                    bind.tvQuantity, downStripZeroString(item.qty.divide(HUNDRED).multiply(ratio), 8),
                    downStripZeroString(item.qty, 8)
                )
                setData(
                    bind.tvPrice, downStripZeroString(item.price, 8),
                    downStripZeroString(item.price, 8)
                )
                // For a limit sell, the fee unit is the second symbol instead.
                bind.tvFee.text = "${downStripZeroString(item.fee, 8)} ${split[1]}"
                bind.tvTransfer.text =
                    "${downStripZeroString(item.tradeQty.multiply(item.averagePrice), 8)} ${split[1]}"
            }
            3 -> {
                bind.tvType.text = getString(R.string.market_buy)
                bind.tvType.setTextColor(getColor(R.color.kline_buy_bg))
                // A market buy shows hasQty as the filled part instead of deriving it from the
                // ratio.
                setData(
                    bind.tvQuantity, downStripZeroString(item.hasQty, 8),
                    downStripZeroString(item.qty, 8)
                )
                // Market orders carry no set price, so the average price is shown against the
                // literal "Market".
                setData(
                    bind.tvPrice, downStripZeroString(item.averagePrice, 8),
                    "Market"
                )
                bind.tvFee.text = "${downStripZeroString(item.fee, 8)} ${split[0]}"
                // Here the transfer is tradeQty alone, in the first symbol, with no multiplication
                // by price.
                bind.tvTransfer.text = "${downStripZeroString(item.tradeQty, 8)} ${split[0]}"
            }
            4 -> {
                bind.tvType.text = getString(R.string.market_sell)
                bind.tvType.setTextColor(getColor(R.color.kline_sell_bg))
                setData(
                    bind.tvQuantity, downStripZeroString(item.qty.divide(HUNDRED).multiply(ratio), 8),
                    downStripZeroString(item.qty, 8)
                )
                setData(
                    bind.tvPrice, downStripZeroString(item.averagePrice, 8),
                    "Market"
                )
                bind.tvFee.text = "${downStripZeroString(item.fee, 8)} ${split[1]}"
                bind.tvTransfer.text =
                    "${downStripZeroString(item.tradeQty.multiply(item.averagePrice), 8)} ${split[1]}"
            }
        }
    }

    /**
     * Builds the text as left followed by "/right", with only the "/right" part in grey, as in
     * "2/8".
     */
    private fun setData(view: TextView, left: String, right: String) {
        view.text = SimplifySpanBuild()
            .append(left)
            .append(
                SpecialTextUnit("/${right}").setTextColor(getColor(R.color.df_808080))
            ).build()
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.detail), defaultTitleColor, defaultBackIcon)
    }

    private fun initRecyclerView() {
        bind.rvDetail.layoutManager = LinearLayoutManager(this)
        bind.rvDetail.addItemDecoration(VerticalDecoration(getPxi(10), false))
        // The adapter receives the market name and type so it can label each fill. A null
        // tradeDealList leaves the adapter with no rows set.
        val adapter = EntrustDetailAdapter(item.marketName, item.type)
        item.tradeDealList?.apply {
            adapter.setList(this)
        }
        bind.rvDetail.adapter = adapter
    }
}
