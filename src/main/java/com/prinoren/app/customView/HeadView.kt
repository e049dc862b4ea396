/*
 * A reusable title bar whose title, back icon, image and right text are each shown only when init
 * receives a non-empty title or a non-zero resource id. Clicks on the back icon, image, right text
 * and left text go through one optional callback with a CLICK_* code. Listeners read the callback
 * at click time, so setOnClick works before or after init. Later setters change single pieces.
 * setImageVisibility and setLeftTextVisibility also change visibility, and the latter swaps the
 * left text with the back icon.
 */
package com.prinoren.app.customView

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinoren.app.databinding.HeadViewBinding

/**
 * 通用的xml头部
 */
class HeadView constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs){
    companion object{
        const val CLICK_BACK = 0
        const val CLICK_IMAGE = 1
        const val CLICK_LEFT_TEXT = 2
        const val CLICK_RIGHT_TEXT = 3
    }
    private var onClick:((Int) -> Unit)? = null

    fun setOnClick(onClick: (Int) -> Unit) {
        this.onClick = onClick
    }
    /**
     * Inflated into this layout at construction, so every element exists before init runs.
     */
    private val headViewBind  = HeadViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * titleColor is a colour value, while backIcon, image and rightText are resource ids, where 0
     * hides the element and attaches no listener.
     */
    fun init(
        title: String,
        titleColor: Int,
        backIcon: Int,
        image: Int = 0,
        rightText: Int = 0
    ) {
        headViewBind.run {
            if (title.isEmpty()) {
                tvTitle.visibility = View.GONE
            } else {
                tvTitle.visibility = View.VISIBLE
                tvTitle.setText(title)
                tvTitle.setTextColor(titleColor)
            }
            if (backIcon == 0) {
                ivBack.visibility = View.GONE
            } else {
                ivBack.visibility = View.VISIBLE
                ivBack.setImageResource(backIcon)
                ivBack.setOnClickListener {
                    // invoke returns Unit, which is never null, so the fallback runs only when no
                    // callback is set. It then finishes the host, which requires the view's
                    // context to be an Activity.
                    onClick?.invoke(CLICK_BACK) ?: run {
                        (context as Activity).finish()
                    }
                }
            }
            if (image == 0) {
                ivImage.visibility = View.GONE
            } else {
                ivImage.visibility = View.VISIBLE
                ivImage.setImageResource(image)
                ivImage.setOnClickListener {
                    onClick?.invoke(CLICK_IMAGE)
                }
            }
            if (rightText == 0) {
                tvRightText.visibility = View.GONE
            } else {
                tvRightText.visibility = View.VISIBLE
                tvRightText.setText(rightText)
                tvRightText.setOnClickListener {
                    onClick?.invoke(CLICK_RIGHT_TEXT)
                }
            }
        }
    }

    /**
     * Only replaces the text; if init was given 0, the view stays hidden.
     */
    fun setRightText(rightText: Int){
        headViewBind.tvRightText.setText(rightText)
    }

    fun setRightTextColor(color: Int){
        // Takes a colour resource id and resolves it, unlike init's titleColor, which is already a
        // colour value.
        headViewBind.tvRightText.setTextColor(context.getColor(color))
    }

    fun setTitle(title: String){
        headViewBind.tvTitle.text = title
    }

    fun setTitle(title: SpannableStringBuilder){
        headViewBind.tvTitle.text = title
    }

    fun setImageVisibility(visibility: Int){
        headViewBind.ivImage.visibility = visibility
    }

    /**
     * @param leftText 设置左边的文字
     */
    fun setLeftTextVisibility(isVisible: Boolean, leftText: Int = 0){
        // Showing the left text hides the back icon. Hiding it makes the back icon visible again,
        // even when init hid it for a 0 backIcon.
        if (isVisible){
            headViewBind.tvLeftText.visibility = View.VISIBLE
            headViewBind.tvLeftText.setText(leftText)
            headViewBind.ivBack.visibility = View.GONE
            headViewBind.tvLeftText.setOnClickListener {
                onClick?.invoke(CLICK_LEFT_TEXT)
            }
        }else{
            headViewBind.tvLeftText.visibility = View.GONE
            headViewBind.ivBack.visibility = View.VISIBLE
        }
    }

}
