/*
 * Renders weekly estimated-income rows and builds a shareable poster image for any one of them.
 * convert fills each row from an Income item, adds the coin name stored by setCoinName, and wires
 * the share icon to showPopWindows. That method inflates a separate share layout off screen and
 * fills it with the same figures. It then measures and lays the layout out at screen width,
 * snapshots it to a bitmap and hands the bitmap to a SharePopup. Rows whose id is empty are drawn
 * as placeholders that show 0 in plain styling instead of the reward and rates.
 */
package com.prinoren.app.financial.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.customView.SharePopup
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getChangeHeight
import com.prinoren.app.ext.screenWidth
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.ext.toBitmap
import com.prinoren.app.ext.viewInflater
import com.prinoren.app.ext.getSpString
import com.prinoren.app.financial.response.IncomeDetailResponse
import com.prinoren.app.utils.QrUtil
import com.prinoren.app.utils.Theme
import java.math.BigDecimal

class IncomeAdapter : BaseQuickAdapter<IncomeDetailResponse.Income, BaseViewHolder> (R.layout.item_estimated_income) {

    /**
     * Appended after the income figure in both the row and the poster. It stays empty until
     * setCoinName is called.
     */
    private var coinName = ""

    override fun convert(holder: BaseViewHolder, item: IncomeDetailResponse.Income) {
        context.apply {
            // The week label comes from the row position, not from the item. Positions 0, 1 and 2
            // get week one to three, and every other position, including a negative one, gets
            // week_four.
            holder.setText(R.id.tv_week, getString(
                when (holder.absoluteAdapterPosition) {
                    0 -> R.string.week_one
                    1 -> R.string.week_two
                    2 -> R.string.week_three
                    else -> R.string.week_four
                }))
            holder.setText(R.id.tv_date, item.sendTime.timeConvert())
            // There are three cases. An empty id shows "0" at 18f in normal style and
            // defaultTitleColor. Otherwise a reward above zero gets a "+" prefix and any other
            // reward is shown without one, both at 16f in bold and df_FF6A1B.
            holder.setText(R.id.tv_expect, SimplifySpanBuild(getString(R.string.estimated_income))
                .append(
                    SpecialTextUnit(
                        " ${if (item.id.isEmpty()){ "0" }else if(item.rewardQty > BigDecimal.ZERO) "+" + item.rewardQty.downStripZeroString(2) else "${item.rewardQty.downStripZeroString(2)}"}"
                    ).setTextSize(if (item.id.isEmpty()) 18f else 16f)
                        .setTextStyle(if (item.id.isEmpty()) Typeface.NORMAL else Typeface.BOLD)
                        .setTextColor(if (item.id.isEmpty()) defaultTitleColor else getColor(R.color.df_FF6A1B))
                ).append(
                    SpecialTextUnit(" $coinName")
                        .setTextSize(14f)
                        .setTextColor(getColor(R.color.df_808080))
                ).build()
            )
            // Each rate is multiplied by HUNDRED, formatted with downStripZeroString(2) and given
            // a "%" suffix. The placeholder case shows a bare 0 with no percent sign.
            holder.setText(R.id.tv_weekly, SimplifySpanBuild(getString(R.string.expect_weekly))
                .append(SpecialTextUnit(" ${if (item.id.isEmpty()) "0" else (item.rateWeek * HUNDRED).downStripZeroString(2) + "%"}")
                    .setTextStyle(if (item.id.isEmpty()) Typeface.NORMAL else Typeface.BOLD)
                    .setTextColor(if (item.id.isEmpty()) defaultTitleColor else getColor(R.color.df_FF6A1B))
                ).build())
            holder.setText(R.id.tv_yearly, SimplifySpanBuild(getString(R.string.expect_yearly))
                .append(SpecialTextUnit(" ${if (item.id.isEmpty()) "0" else (item.rateYear * HUNDRED).downStripZeroString(2) + "%"}")
                    .setTextStyle(if (item.id.isEmpty()) Typeface.NORMAL else Typeface.BOLD)
                    .setTextColor(if (item.id.isEmpty()) defaultTitleColor else getColor(R.color.df_FF6A1B))
                ).build())
            // layoutPosition is read when the icon is clicked, not when the row is bound, so the
            // poster's week label follows the row's position at click time.
            holder.getView<ImageView>(R.id.ivShare).setOnClickListener {
                showPopWindows(item, holder.layoutPosition, context)
            }
        }
    }

    /**
     * Only the stored name changes here. Rows that are already bound keep the old name until they
     * are bound again.
     */
    fun setCoinName(coinName: String){
        this.coinName = coinName
    }

    /**
     * 生成分享海报
     */
    private fun showPopWindows(item: IncomeDetailResponse.Income, position:Int, context: Context) {
        // The EXACTLY width spec pins the poster to the screen width. The UNSPECIFIED height lets
        // the content choose its own height, so the bitmap covers the whole layout.
        val width = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val view = context.viewInflater(R.layout.layout_share_financial_income)
        val tv_period = view.findViewById<TextView>(R.id.tv_period)
        val tv_income = view.findViewById<TextView>(R.id.tv_income)
        val tv_week_rate = view.findViewById<TextView>(R.id.tv_week_rate)
        val tv_year_rate = view.findViewById<TextView>(R.id.tv_year_rate)
        val iv_picture = view.findViewById<ImageView>(R.id.iv_picture)
        // The picture view is given screenWidth as its width and whatever getChangeHeight returns
        // for these arguments as its height.
        iv_picture.layoutParams = ConstraintLayout.LayoutParams(screenWidth, getChangeHeight(735, 1131, 0))
        tv_period.text = when (position) {
            0 -> context.getString(R.string.week_one)
            1 -> context.getString(R.string.week_two)
            2 -> context.getString(R.string.week_three)
            else -> context.getString(R.string.week_four)
        }
        // Unlike the list row, the poster shows the reward with no "+" sign, and the rate lines
        // put a space before "%".
        tv_income.text = "${if (item.id.isEmpty()) "0" else item.rewardQty.downStripZeroString(2)} $coinName"
        tv_week_rate.text = "${context.getString(R.string.expect_weekly)} ${if (item.id.isEmpty()) "0" else (item.rateWeek * HUNDRED).downStripZeroString(2)} %"
        tv_year_rate.text = "${context.getString(R.string.expect_yearly)} ${if (item.id.isEmpty()) "0" else (item.rateYear * HUNDRED).downStripZeroString(2)} %"
        //获取自己的邀请码生成二维码
        var qrCodeInfo = context.getSpString("invite_address")
        view.findViewById<ImageView>(R.id.iv_code).setImageBitmap(QrUtil.createQrcode(qrCodeInfo))
        // The inflated view is never attached to a window, so measure and then layout must run
        // before toBitmap. Without them its size stays zero and the snapshot has nothing to draw.
        view.measure(width, height)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = view.toBitmap()
        // Each click builds a fresh poster and popup, and isDestroyOnDismiss(true) lets the popup
        // be released once it closes. Outside the day theme, the popup's bottomColor is switched
        // to df_333333.
        XPopup.Builder(context).isDestroyOnDismiss(true)
            .asCustom(SharePopup(context)
                .setShareType("share_type_financial")
                .setShareBitmap(bitmap).apply {
                    if (!Theme.isDay()){
                        bottomColor = context.getColor(R.color.df_333333)
                    }
                })
            .show()
    }
}
