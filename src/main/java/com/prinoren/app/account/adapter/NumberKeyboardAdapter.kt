/*
 * Drives a numeric keypad grid in which each key is a Pair of a payload and a kind. Digits show
 * their text, DELETE shows a start drawable and CLEAR shows a string resource. A touch listener
 * makes digit keys flash grey while pressed.
 */
package com.prinoren.app.account.adapter

import android.graphics.Color
import android.view.MotionEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.customView.DrawableTextView

class NumberKeyboardAdapter : BaseQuickAdapter<Pair<Any, Int>, BaseViewHolder>(
    R.layout.item_keyboard_number
) {
    override fun convert(holder: BaseViewHolder, item: Pair<Any, Int>) {
//数字键盘的适配器
        val tv = holder.getView<DrawableTextView>(R.id.tv_value)
        when (item.second) {
            NUMBER -> {
                tv.setText((item.first).toString())
                tv.setBackgroundColor(Color.WHITE)
            }

            DELETE -> {
                // For DELETE and CLEAR, first must be an Int resource id; any other type throws a
                // ClassCastException at the cast.
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds((item.first as Int), 0, 0, 0)
                tv.setBackgroundColor(context.getColor(R.color.df_EDEDED))
            }

            CLEAR -> {
                tv.setText(context.getString((item.first as Int)))
                tv.setBackgroundColor(context.getColor(R.color.df_EDEDED))
            }
        }
        tv.setOnTouchListener { view, motionEvent ->
            if (item.second == NUMBER) {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_BUTTON_PRESS -> tv.setBackgroundColor(
                        context.getColor(R.color.df_EDEDED)
                    )

                    else -> tv.setBackgroundColor(Color.WHITE)
                }
            }
            // Returning false leaves the event unconsumed, so the view still handles clicks after
            // the colour change.
            false
        }
    }

    companion object {
        const val NUMBER = 0
        const val DELETE = 1
        const val CLEAR = 2
    }
}
