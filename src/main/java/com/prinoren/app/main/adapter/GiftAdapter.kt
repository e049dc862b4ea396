/*
 * Draws gift task cards, where each item pairs a caller-built span for the description with its
 * Gift. Card shape, progress text and the status control depend on the gift's fields and on three
 * adapter-wide settings: giftType, rewardStatus and participate. Callers set these before rows
 * bind, because assigning them does not redraw existing rows by itself. The status branch chooses
 * between an enabled claim or trade button, a disabled grey label, and showing the deposit view in
 * place of the label.
 */
package com.prinoren.app.main.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.iwgang.simplifyspan.SimplifySpanBuild
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.loadImage
import com.prinoren.app.ext.stripZeroStringNoFormat
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.main.entity.Gift
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.Theme

class GiftAdapter : BaseQuickAdapter<Pair<SimplifySpanBuild, Gift>, BaseViewHolder>(R.layout.item_gift) {

    /**
     * Experience cards hide R.id.view and get four equal 15 corners. Other cards get mixed 3 and
     * 15 corner radii.
     */
    var giftType = GiftType.TYPE_EXPERIENCE

    private val isDay = Theme.isDay()

    /**
     * Shared by every row: 1 makes in-progress gifts claimable, and any other value shows them as
     * timed out.
     */
    var rewardStatus = 0
    /**
     * When 0, every status-0 or unknown-status gift is shown as unable to participate.
     */
    var participate = 0

    override fun convert(
        holder: BaseViewHolder,
        item: Pair<SimplifySpanBuild, Gift>
    ) {
        val context = context
        // The span arrives unbuilt and build() runs on each bind.
        val (content, gift) = item

        holder.setGone(R.id.view, giftType == GiftType.TYPE_EXPERIENCE)
        val view = holder.getView<ConstraintLayout>(R.id.root)
        val creatorBuilder = DrawableCreator.Builder()
        if (giftType == GiftType.TYPE_EXPERIENCE) {
            creatorBuilder.setCornersRadius(getPx(15))
        } else {
            creatorBuilder.setCornersRadius(getPx(3), getPx(15), getPx(3), getPx(15))
        }
        creatorBuilder.setSolidColor(if (isDay) Color.WHITE else context.getColor(R.color.df_262626))
        view.background = creatorBuilder.build()


        holder.loadImage(R.id.iv_icon, gift.rewardCoinImage)
        holder.setText(R.id.tv_reward, gift.rewardQty.stripZeroStringNoFormat() + " " + gift.rewardCoinName)
        holder.setText(R.id.tv_content, content.build())


        // Type 1 gifts count days, and other types count coin amounts passed through
        // downStripZeroString with 2. For example, type 1 with playDays 3 and requireDays 7 gives
        // "(3/7)", a space except in English, then the day string.
        val tops = if (gift.type == 1) gift.playDays else gift.nowQty.downStripZeroString(2)
        val bottom = if (gift.type == 1) gift.requireDays else gift.requireQty.downStripZeroString(2)
        // English drops the space between the bracket and the unit.
        val space = if (LanguageUtil.isEng()) "" else " "
        val type = if (gift.type == 1) context.getString(R.string.day) else gift.requireCoinName
        holder.setText(R.id.tv_progress, context.getString(R.string.order_finish) + ": " + "($tops/$bottom)$space$type")


        val tvStatus = holder.getView<TextView>(R.id.tv_status)
//        0=待开始，1=进行中，2=已领取
        when (gift.status) {
            // In progress: the gift is claimable only while rewardStatus is 1, otherwise the label
            // is disabled and reads timed out.
            1 -> {
                tvStatus.visibility = View.VISIBLE
                holder.setGone(R.id.deposit, true)
                if (rewardStatus == 1) {
                    tvStatus.isEnabled = true
                    tvStatus.setTextColor(Color.BLACK)
                    tvStatus.text = context.getString(R.string.gift_receive)
                    tvStatus.background = generateBackground(getPx(2), context.getColor(R.color.df_61E6B3))
                } else {
                    tvStatus.isEnabled = false
                    tvStatus.setTextColor(if (isDay) Color.WHITE else context.getColor(R.color.df_666666))
                    tvStatus.text = context.getString(R.string.timeout)
                    tvStatus.background = generateBackground(getPx(2),
                        context.getColor(if (isDay) R.color.df_E3E4E6 else R.color.df_333333)
                    )
                }
            }
            // Already claimed: the label is disabled and uses fixed light colours that ignore the
            // theme.
            2 -> {
                tvStatus.visibility = View.VISIBLE
                holder.setGone(R.id.deposit, true)
                tvStatus.isEnabled = false
                tvStatus.setTextColor(Color.WHITE)
                tvStatus.text = context.getString(R.string.gift_received)
                tvStatus.background = generateBackground(getPx(2), context.getColor(R.color.df_E3E4E6))
            }
            else -> {
                // Status 0 and any unknown status land here. The gift is blocked when participate
                // is 0, or when rewardStatus is 0 for a status-0 gift.
                if (participate == 0 || (rewardStatus == 0 && gift.status == 0)) {
                    tvStatus.visibility = View.VISIBLE
                    holder.setGone(R.id.deposit, true)
                    tvStatus.isEnabled = false
                    tvStatus.setTextColor(if (isDay) Color.WHITE else context.getColor(R.color.df_666666))
                    tvStatus.text = context.getString(R.string.unable_to_participate)
                    tvStatus.background = generateBackground(getPx(2),
                        context.getColor(if (isDay) R.color.df_E3E4E6 else R.color.df_333333)
                    )
                } else {
                    // Type 1 gifts hide the status label and show the deposit view instead. Other
                    // types get an enabled orange button.
                    if (gift.type == 1) {
                        tvStatus.visibility = View.GONE
                        holder.setGone(R.id.deposit, false)
                    } else {
                        tvStatus.visibility = View.VISIBLE
                        holder.setGone(R.id.deposit, true)
                        tvStatus.isEnabled = true
                        tvStatus.text = context.getString(if (gift.type == 1) R.string.recharge else R.string.trading)
                        tvStatus.setTextColor(Color.WHITE)
                        tvStatus.background = generateBackground(getPx(2), context.getColor(R.color.df_FF6A1B))
                    }
                }
            }
        }
    }

    /**
     * Chosen through giftType. It changes card corners and the visibility of R.id.view.
     */
    enum class GiftType {
        TYPE_EXPERIENCE,
        TYPE_ADVANCED
    }
}
