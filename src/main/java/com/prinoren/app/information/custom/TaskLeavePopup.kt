/*
 * Centered popup that asks a yes/no question and reports the answer through onConfirmClick, then
 * closes.
 */
package com.prinoren.app.information.custom

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupTaskLeaveBinding

/**
 * 任务离开弹窗
 */
class TaskLeavePopup(context: Context) : CenterPopupView(context) {

    private val bind by lazy {
        PopupTaskLeaveBinding.bind(popupImplView)
    }

    /**
     * Must be assigned before either button is tapped, or it throws. It receives true for yes and
     * false for no, before dismiss runs.
     */
    lateinit var onConfirmClick: (Boolean) -> Unit

    override fun getImplLayoutId(): Int = R.layout.popup_task_leave

    override fun onCreate() {
        bind.tvYes.setOnClickListener {
            onConfirmClick(true)
            dismiss()
        }
        bind.tvNo.setOnClickListener {
            onConfirmClick(false)
            dismiss()
        }
    }

}
