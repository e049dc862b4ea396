/*
 * Bottom sheet offering three directions, where codes 0, 1 and 2 map to tv_total, tv_buy and
 * tv_sell. currentType must be set before creation because the highlight is applied only once, in
 * onCreate. A tap on a different option reports its code through onItemClickListener.
 */
package com.prinoren.app.trading.custom

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R

class DirectionPopup(context: Context) : BottomPopupView(context) {
    var currentType: Int = 0
    lateinit var onItemClickListener: (Int) -> Unit
    override fun getImplLayoutId(): Int = R.layout.popup_direction

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_total).apply {
            // The selected option gets the accent color; the others keep the layout's color.
            if (currentType == 0) {
                setTextColor(context.getColor(R.color.df_FF6A1B))
            }
            setOnClickListener {
                // Tapping the current option only closes the sheet, without a callback, so the
                // listener fires only on a real change.
                if (currentType != 0) {
                    onItemClickListener(0)
                }
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_buy).apply {
            if (currentType == 1) {
                setTextColor(context.getColor(R.color.df_FF6A1B))
            }
            setOnClickListener {
                if (currentType != 1) {
                    onItemClickListener(1)
                }
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_sell).apply {
            if (currentType == 2) {
                setTextColor(context.getColor(R.color.df_FF6A1B))
            }
            setOnClickListener {
                if (currentType != 2) {
                    onItemClickListener(2)
                }
                dismiss()
            }
        }
        // Cancel closes without reporting a choice.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }
}
