/*
 * A bottom sheet that asks the user to confirm clearing. Cancel only dismisses it, while confirm
 * runs onClearListener and then dismisses it. Callers set content, solid and onClearListener
 * before the popup is created, because onCreate reads them once.
 */
package com.prinoren.app.information.custom

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.ext.px

class ClearMessagePopup(context: Context) : BottomPopupView(context) {

    var content: String = ""
    var solid = 0
    /**
     * This must be assigned before confirm is tapped, or reading the lateinit throws.
     */
    lateinit var onClearListener: () -> Unit

    override fun getImplLayoutId() = R.layout.popup_clear_message

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).also {
            it.text = content.ifEmpty { context.getString(R.string.clear_chat_record) }
            it.setOnClickListener {
                onClearListener()
                dismiss()
            }
        }
        // With solid left at 0, the layout's own background stays unchanged.
        if (solid != 0) {
            // 仅上方两角圆角
            findViewById<LinearLayout>(R.id.popup).background = DrawableCreator.Builder()
                .setCornersRadius(0f, 0f, 15.px, 15.px)
                .setSolidColor(solid)
                .build()
        }
    }

}
