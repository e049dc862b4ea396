/*
 * Shows an attached bubble with one text. content must be set before onCreate, because later
 * changes are not copied to the view.
 */
package com.prinoren.app.assets.custom

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.BubbleAttachPopupView
import com.prinoren.app.R

class VerticalBubblePopup(context: Context) : BubbleAttachPopupView(context) {
    var content = ""
    override fun getImplLayoutId(): Int {
        return R.layout.popup_horizontal_bubble
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_content).text = content

    }

}
