/*
 * Centered popup whose continue button opens IntegralActivity and then closes the popup.
 */
package com.prinoren.app.information.custom

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupTaskCompleteBinding
import com.prinoren.app.ext.startActivity
import com.prinoren.app.main.IntegralActivity

/**
 * 任务完成弹窗
 */
class TaskCompletePopup(context: Context) : CenterPopupView(context) {

    private val bind by lazy {
        PopupTaskCompleteBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.popup_task_complete

    override fun onCreate() {
        // The activity is started before dismiss, using the popup's context.
        bind.tvContinue.setOnClickListener {
            context.startActivity(IntegralActivity::class.java)
            dismiss()
        }
    }
}
