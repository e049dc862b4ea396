/*
 * Supplies a three-page ViewPager of shareable asset-analysis cards. Each page is inflated fresh
 * in instantiateItem with a QR code built from the stored invite address, a day or night
 * background with a rounded-corner transform, and the current time. The position then picks which
 * figure the card shows. Pages 0 and 1 read yesterday's change from assetResponse, and every later
 * position reads entry 1 of countUserCoinChange from assetAnalysisResponse. The inflated view
 * itself serves as the page key, so isViewFromObject compares identity and destroyItem removes it
 * directly.
 */
package com.prinoren.app.assets.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.github.fujianlian.klinechart.utils.DateUtil
import com.prinoren.app.R
import com.prinoren.app.assets.entity.AssetAnalysisResponse
import com.prinoren.app.assets.entity.AssetResponse
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.utils.QrUtil
import com.prinoren.app.utils.RoundedCornersTransform
import com.prinoren.app.utils.Theme
import java.math.BigDecimal
import java.util.Date

class ShareAssetAnalysisAdapter(
    val context: Context,
    val assetResponse: AssetResponse.DataBean,
    private val assetAnalysisResponse: AssetAnalysisResponse
) : PagerAdapter() {
    /**
     * The count matches the three branches below; because the last branch is an else, a larger
     * count would repeat the thirty-day card on every extra page.
     */
    override fun getCount(): Int {
        return 3
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Builds the page, attaches it to the container and returns the same view as its key, which is
     * what lets destroyItem cast it back to View.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val contentView = LayoutInflater.from(context).inflate(R.layout.item_asset_analysis_share, container, false)
        contentView.findViewById<ImageView>(R.id.iv_code).setImageBitmap(QrUtil.createQrcode(getSpString(context, "invite_address")))
        val ivBg = contentView.findViewById<ImageView>(R.id.ivBg)
        val transform = RoundedCornersTransform(context, 20.getPx())
        transform.setNeedCorner(true, true, false, false)
        // The drawable follows Theme.isDay() when the page is built, so a page that already exists
        // is not redrawn after a theme change.
        Glide.with(context).load(if (Theme.isDay()) {
            R.drawable.bg_asset_analysis
        } else {
            R.drawable.bg_asset_analysis_night
        }).transform(transform).into(ivBg)
        // The timestamp is taken when the page is instantiated, so a page kept alive by the pager
        // shows its creation time, not the time of sharing.
        contentView.findViewById<TextView>(R.id.tvTime).text = DateUtil.DateFormat.format(Date(System.currentTimeMillis()))
        val tvValueText = contentView.findViewById<TextView>(R.id.tvValueText)
        val tvValue = contentView.findViewById<TextView>(R.id.tvValue)
        when (position) {
            0 -> {
                val assetResponse = this.assetResponse
                tvValueText.text = context.getString(R.string.yesterday_income)
                // A strictly positive qty gets "+¥" and the up colour; zero and negative values
                // get a plain "¥" and the down colour.
                tvValue.text =
                    if (assetResponse.propertyChange.qty > java.math.BigDecimal.ZERO) "+¥${assetResponse.propertyChange.qty.downString(2)}" else "¥${assetResponse.propertyChange.qty.downString(2)}"
                tvValue.setTextColor(if (assetResponse.propertyChange.qty > java.math.BigDecimal.ZERO) getUpColor(context) else getDownColor(
                    context
                ))
            }
            1 -> {
                val assetResponse = this.assetResponse
                tvValueText.text = context.getString(R.string.yesterday_income_rate)
                // The rate is scaled by 100 before formatting: 0.0123 times 100 is 1.2300, which
                // is passed to downString(2) and suffixed with %. A positive rate also gets a
                // leading "+".
                tvValue.text = if (assetResponse.propertyChange.rate > java.math.BigDecimal.ZERO) "+" + assetResponse.propertyChange.rate.multiply(
                    java.math.BigDecimal(100)
                ).downString(2) + "%" else assetResponse.propertyChange.rate.multiply(java.math.BigDecimal(100)).downString(2) + "%"
                tvValue.setTextColor(if (assetResponse.propertyChange.rate > java.math.BigDecimal.ZERO) getUpColor(context) else getDownColor(
                    context
                ))
            }
            else -> {
                // Every position from 2 upward lands here and reads index 1 of
                // countUserCoinChange, so that list needs at least two entries or an
                // IndexOutOfBoundsException is thrown.
                val assetAnalysisResponse = this.assetAnalysisResponse.data
                tvValueText.text = context.getString(R.string.thirty_day_income_rate)
                // Unlike pages 0 and 1, both branches put a leading space before the sign or the
                // number.
                tvValue.text = if (assetAnalysisResponse.countUserCoinChange[1].rate > java.math.BigDecimal.ZERO) " +" + assetAnalysisResponse.countUserCoinChange[1].rate.multiply(
                    java.math.BigDecimal(100)
                ).downString(2) + "%" else " " + assetAnalysisResponse.countUserCoinChange[1].rate.multiply(java.math.BigDecimal(100)).downString(2) + "%"
                tvValue.setTextColor(if (assetAnalysisResponse.countUserCoinChange[1].rate > java.math.BigDecimal.ZERO) getUpColor(context) else getDownColor(
                    context
                ))
            }
        }
        // The page must be attached here, because PagerAdapter expects instantiateItem to add the
        // view to the container itself.
        container.addView(contentView)
        return contentView
    }
}
