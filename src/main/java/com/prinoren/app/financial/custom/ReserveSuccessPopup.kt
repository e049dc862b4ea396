/*
 * Shows a centered XPopup dialog from popup_reserve_success, binding its view lazily on first use
 * and dismissing the dialog when the confirm text is tapped.
 */
package com.prinoren.app.financial.custom

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupReserveSuccessBinding

class ReserveSuccessPopup(context: Context) : CenterPopupView(context) {

    private val bind by lazy { PopupReserveSuccessBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_reserve_success
    }

    override fun onCreate() {
        bind.tvConfirm.setOnClickListener { dismiss() }
    }
}
