/*
 * Bottom sheet that collects a free-text reason for joining a group and hands it to
 * onConfirmClick, keeping the sheet open with a message when the text is too long.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupJoinGroupReasonBinding
import com.prinoren.app.ext.showMessagePopup

class JoinGroupReasonPopup(context: Context) : BottomPopupView(context) {
    private val bind by lazy { PopupJoinGroupReasonBinding.bind(popupImplView) }

    lateinit var onConfirmClick: (reason: String) -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.popup_join_group_reason
    }

    override fun onCreate() {
        val context = this.context
        bind.run {
            tvClose.setOnClickListener { dismiss() }
            tvConfirm.setOnClickListener {
                val reason = etReason.text.toString()
                // Above 200 characters the sheet stays open; an empty reason passes this check and
                // is delivered as is.
                if (reason.length > 200) {
                    showMessagePopup(context.getString(R.string.join_reason_length))
                } else {
                    onConfirmClick(reason)
                    dismiss()
                }
            }
        }
    }
}
