/*
 * A centred confirm/cancel dialog: callers set the message, button labels, confirm colour and a
 * click callback before it is shown, and onCreate copies them into the inflated layout. Both
 * buttons dismiss the popup first and then report CANCEL or CONFIRM through the one callback.
 */
package com.prinoren.app.customView

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupCommonBinding

class CommonPopup constructor(context: Context) : CenterPopupView(context) {
    companion object{
        const val CANCEL = 0
        const val CONFIRM = 1
    }
    /**
     * Bound lazily, so the binding is made against popupImplView on first use in onCreate.
     */
    private val bind by lazy { PopupCommonBinding.bind(popupImplView) }
    private var content = ""
    private var confirmText = ""
    private var cancelText = ""
    var confirmColor = context.getColor(R.color.df_FF6A1B)
    /**
     * Must be set before either button is clicked, since an unset lateinit throws when the click
     * handler reads it.
     */
    private lateinit var onConfirmClick: (Int) -> Unit

    fun setContent(content: String) {
        this.content = content
    }

    fun setConfirmText(confirmText: String) {
        this.confirmText = confirmText
    }

    fun setCancelText(cancelText: String) {
        this.cancelText = cancelText
    }

    fun setOnConfirmClick(onConfirmClick: (Int) -> Unit) {
        this.onConfirmClick = onConfirmClick
    }
    override fun getImplLayoutId(): Int {
        return R.layout.popup_common
    }

    override fun onCreate() {
        bind.tvContent.text = content
        bind.tvConfirm.text = confirmText
        bind.tvConfirm.setTextColor(confirmColor)
        // An empty cancel label keeps whatever text the layout defines, while the confirm label is
        // always overwritten, even with an empty string.
        if (cancelText.isNotEmpty()) bind.tvCancel.text = cancelText
        bind.tvCancel.setOnClickListener {
            dismiss()
            onConfirmClick.invoke(CANCEL)
        }
        bind.tvConfirm.setOnClickListener {
            dismiss()
            onConfirmClick.invoke(CONFIRM)
        }
    }
}
