/*
 * A horizontal bubble attached to an anchor that shows content, which must be set before onCreate
 * copies it into the text view.
 */
package com.prinoren.app.customView

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BubbleHorizontalAttachPopupView
import com.prinoren.app.R

class HorizontalBubblePopup(context: Context) : BubbleHorizontalAttachPopupView(context) {
    var content = ""
    override fun getImplLayoutId(): Int {
        return R.layout.popup_horizontal_bubble
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_content).text = content
    }
}
