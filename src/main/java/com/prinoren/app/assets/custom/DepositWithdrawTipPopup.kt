/*
 * Walks the user through a four-step deposit or withdrawal guide in a bottom sheet. The type field
 * picks which string and image set is used, and it must be set before onCreate. Step 1 is drawn in
 * onCreate. Each tap on the right button then raises index and redraws the counter, picture and
 * texts for the next step, and a tap on the last step closes the sheet. Dismissal always calls
 * onDismissListener.
 */
package com.prinoren.app.assets.custom

import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R

class DepositWithdrawTipPopup(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_deposit_withdraw_tip
    /**
     * Must be assigned before the sheet is dismissed, since onDismiss calls it unconditionally.
     */
    lateinit var onDismissListener: () -> Unit

    private val tvClose: TextView by lazy { findViewById(R.id.tv_close) }
    private val ivPicture: ImageView by lazy { findViewById(R.id.iv_picture) }
    private val tvIndex: TextView by lazy { findViewById(R.id.tv_index) }
    private val tvTitle: TextView by lazy { findViewById(R.id.tv_title) }
    private val tvContent: TextView by lazy { findViewById(R.id.tv_content) }
    private val tvLeft: TextView by lazy { findViewById(R.id.tv_left) }
    private val tvRight: TextView by lazy { findViewById(R.id.tv_right) }
    /**
     * Current step, 1 to 4; it drives both the counter text and the branch taken on the next
     * right-button tap.
     */
    private var index = 1
    var type: String = TYPE_DEPOSIT

    companion object {
        const val TYPE_DEPOSIT = "type_deposit"
        const val TYPE_WITHDRAW = "type_withdraw"
    }

    override fun onCreate() {
        updateIndex()
        initClickListener()
        tvLeft.text =
            context.getString(if (type == TYPE_DEPOSIT) R.string.deposit_now else R.string.withdraw_now)
        tvTitle.text =
            context.getString(if (type == TYPE_DEPOSIT) R.string.deposit_guidance_title_one else R.string.withdraw_guidance_title_one)
        tvContent.text =
            context.getString(if (type == TYPE_DEPOSIT) R.string.deposit_guidance_content_one else R.string.withdraw_guidance_content_one)
    }

    private fun initClickListener() {
        tvClose.setOnClickListener { dismiss() }
        tvLeft.setOnClickListener { dismiss() }
        // For example, at index 1 a tap sets it to 2, shows "2/4" and the second picture; at index
        // 4 the else branch closes the sheet.
        tvRight.setOnClickListener {
            context.also {
                when (index) {
                    1 -> {
                        index += 1
                        updateIndex()
                        ivPicture.setImageResource(if (type == TYPE_DEPOSIT) R.drawable.deposit_tip_two else R.drawable.withdraw_tip_two)
                        tvTitle.text = it.getString(R.string.guidance_title_two)
                        tvContent.text =
                            it.getString(if (type == TYPE_DEPOSIT) R.string.deposit_guidance_content_two else R.string.withdraw_guidance_content_two)
                    }


                    2 -> {
                        index += 1
                        updateIndex()
                        ivPicture.setImageResource(if (type == TYPE_DEPOSIT) R.drawable.deposit_tip_three else R.drawable.withdraw_tip_three)
                        tvTitle.text = it.getString(R.string.guidance_title_three)
                        tvContent.text = it.getString(R.string.guidance_content_three)
                    }

                    3 -> {
                        index += 1
                        updateIndex()
                        // On the last step only the right button remains, and it takes over the
                        // action label.
                        tvLeft.visibility = GONE
                        tvRight.text =
                            context.getString(if (type == TYPE_DEPOSIT) R.string.deposit_now else R.string.withdraw_now)
                        ivPicture.setImageResource(R.drawable.deposit_withdraw_tip_four)
                        tvTitle.text =
                            context.getString(if (type == TYPE_DEPOSIT) R.string.deposit_guidance_content_four else R.string.withdraw_guidance_content_four)
                        tvContent.text =
                            context.getString(if (type == TYPE_DEPOSIT) R.string.deposit_guidance_content_four else R.string.withdraw_guidance_content_four)
                    }

                    else -> dismiss()
                }
            }
        }
    }

    /**
     * Renders "n/4" with the current step enlarged, bold and coloured, followed by the plain
     * total.
     */
    private fun updateIndex() {
        tvIndex.text = SimplifySpanBuild()
            .append(
                SpecialTextUnit("$index").setTextSize(18f)
                    .setTextColor(context.getColor(R.color.df_FF6A1B))
                    .setTextStyle(Typeface.BOLD)
            )
            .append("/4")
            .build()
    }

    override fun onDismiss() {
        onDismissListener.invoke()
    }
}
