/*
 * Shows a centered message popup that closes when its close view is tapped.
 */
package com.prinoren.app.account.custom

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R

@SuppressLint("ViewConstructor")
class FaceCertifyPopup(context: Context) : CenterPopupView(context) {

    /**
     * Read only once in onCreate, so it has to be set before the popup is first shown.
     */
    var message = ""

    override fun getImplLayoutId(): Int {
        return R.layout.popup_face_certify
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_message).text = message
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }

}
