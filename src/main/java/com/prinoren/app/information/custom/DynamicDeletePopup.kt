/*
 * A bottom sheet whose delete row shows the caller-supplied content. Tapping it runs listener and
 * then dismisses, while cancel only dismisses.
 */
package com.prinoren.app.information.custom

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R

//删除动态的弹窗
class DynamicDeletePopup(context: Context) : BottomPopupView(context) {
    private val tvDelete: TextView by lazy {
        findViewById(R.id.tv_delete)
    }

    var content: String = ""

    /**
     * This must be assigned before the delete row is tapped, or reading the lateinit property
     * throws.
     */
    lateinit var listener: () -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.popup_dynamic_delete
    }

    override fun onCreate() {
        tvDelete.text = content
        tvDelete.setOnClickListener {
            listener()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
