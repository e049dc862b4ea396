/*
 * Shows quoted text full screen, formatted by CommunityTextUtil with empty lists for its two list
 * arguments. Set content before creation; tapping the layout view closes the popup.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.prinoren.app.R
import com.prinoren.app.utils.CommunityTextUtil

class QuoteDetailPopup(
    context: Context
) : FullScreenPopupView(context) {

    var content = ""

    override fun getImplLayoutId(): Int {
        return R.layout.popup_quote_detail
    }

    override fun onCreate() {
        CommunityTextUtil.handleText(findViewById<TextView>(R.id.tv_content), content, emptyList(), emptyList())

        findViewById<LinearLayout>(R.id.layout).setOnClickListener {
            dismiss()
        }
    }
}
