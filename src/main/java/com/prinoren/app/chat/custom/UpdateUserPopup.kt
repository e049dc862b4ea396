/*
 * Centered popup with a text field and cancel/confirm buttons; confirm hands the typed text to
 * onConfirmClick, then dismisses.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import android.text.InputFilter
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupUpdateUserBinding

class UpdateUserPopup(context: Context) : CenterPopupView(context) {
    private val bind by lazy { PopupUpdateUserBinding.bind(popupImplView) }
    /**
     * Must be assigned before confirm is tapped, because reading an unset lateinit throws.
     */
    lateinit var onConfirmClick: (String) -> Unit
    var hint = ""
    var title = ""
    var maxLength = 30
    override fun getImplLayoutId(): Int {
        return R.layout.popup_update_user
    }

    /**
     * The hint, maxLength and title are applied only here, so set them before showing; an empty
     * title keeps the layout's text.
     */
    override fun onCreate() {
        bind.tvCancel.setOnClickListener { dismiss() }
        bind.tvConfirm.setOnClickListener {
            onConfirmClick(bind.etName.text.toString())
            dismiss()
        }
        bind.etName.hint = hint
        bind.etName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        if (title.isNotEmpty()) {
            bind.tvTitle.text = title
        }
    }

}
