/*
 * Centered notice that shows the content text and closes itself two seconds after it is created.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R

class MasterJoinGroupSuccessPopup(context: Context) : CenterPopupView(context) {
    /**
     * Assign before showing; onCreate copies it into the text view once.
     */
    var content: String = ""

    override fun getImplLayoutId(): Int {
        return R.layout.popup_master_join_group_success
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_content).run {
            text = content
            postDelayed({ dismiss() }, 2000)
        }
    }
}
