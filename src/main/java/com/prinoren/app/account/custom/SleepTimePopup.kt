/*
 * Attached popup that shows a bubble text pointing upward. onCreate sets the bubble colour from
 * the day or night theme, and its corner radius and triangle size and offset in pixels from
 * getPxi.
 */
package com.prinoren.app.account.custom

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupSleepTimeBinding
import com.prinoren.app.ext.getPxi
import com.prinoren.app.utils.Theme

class SleepTimePopup(context: Context) : AttachPopupView(context) {

    private val bind by lazy { PopupSleepTimeBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.popup_sleep_time

    override fun onCreate() {
        bind.tvContent.run {
            direction = BubbleTextView.Direction.TOP
            bgColor = context.getColor(if (Theme.isDay()) R.color.df_B3000000 else R.color.df_B3FFFFFF)
            cornerRadius = getPxi(10)
            triangleWidth = getPxi(12)
            triangleHeight = getPxi(8)
            triangleMarginH = getPxi(60)
        }
    }
}
