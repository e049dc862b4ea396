/*
 * Shows a centered dialog in one of two modes, picked from type when the popup is created. In the
 * no-draws-left mode, it formats the pay points and invite reward into a tip and offers a button
 * that opens the invitation screen. In the draw-success mode, it shows the reward icon and the
 * reward text in a highlight color. Callers set the public fields before showing the popup, and
 * dismissal is passed on to the optional listener.
 */
package com.prinoren.app.main.custom

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.account.InvitationActivity
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.startActivity

class DrawTipPopup(context: Context) : CenterPopupView(context) {

    companion object {
        const val TYPE_NO_COUNT = "type_no_count"      //获取次数为0
        const val TYPE_DRAW_SUCCESS = "type_draw_success" //抽取成功
    }

    /**
     * Read only in onCreate, so changing it after creation does not redraw the views; any value
     * other than TYPE_NO_COUNT takes the success branch.
     */
    var type = TYPE_NO_COUNT
    var iconUrl = "" //图标路径
    var reward = "" //币种和数量

    /**
     * These two fill the two format arguments of the no-count tip, in this order.
     */
    var payPoint = 0
    var inviteReward = 0

    var onDismissListener: (() -> Unit)? = null

    private val ivCenter: ImageView by lazy { findViewById(R.id.iv_center) }
    private val tvTip: TextView by lazy { findViewById(R.id.tv_tip) }
    private val tvConfirm: TextView by lazy { findViewById(R.id.tv_confirm) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_draw_tip
    }

    override fun onCreate() {
        val context = context
        if (type == TYPE_NO_COUNT) {
            //没有次数
            val tip = context.getString(R.string.no_count_tip)
            // The argument order must match no_count_tip; for example, payPoint 10 and
            // inviteReward 5 go into the first and second placeholders.
            val s = String.format(tip, payPoint, inviteReward)
            tvTip.text = s
            tvConfirm.text = context.getString(R.string.to_invite)
            tvConfirm.setOnClickListener {
                context.startActivity(InvitationActivity::class.java)
                dismiss()
            }
        } else {
            ivCenter.apply {
                // The icon's parent in popup_draw_tip must be a LinearLayout, or this cast throws;
                // the icon is resized to 52 units through the pxi extension.
                val layoutParams = ivCenter.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = 52.pxi
                layoutParams.height = 52.pxi
                ivCenter.layoutParams = layoutParams
            }
            Glide.with(context).load(iconUrl).into(ivCenter)
            // Builds the tip as prefix string, then the reward in the accent color, then the
            // suffix string.
            tvTip.text = SimplifySpanBuild(context.getString(R.string.draw_success_one))
                .append(
                    SpecialTextUnit(reward)
                        .setTextColor(context.getColor(R.color.df_FF6A1B))
                )
                .append(context.getString(R.string.draw_success_two))
                .build()
            tvConfirm.text = context.getString(R.string.continue_draw)
            tvConfirm.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Runs on every dismissal, whether it comes from the confirm button or elsewhere.
     */
    override fun onDismiss() {
        onDismissListener?.invoke()
    }
}
