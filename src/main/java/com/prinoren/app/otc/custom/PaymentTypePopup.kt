/*
 * Bottom sheet with a wheel picker over the eight payment method names, using the same ids 1 to 8
 * in the same order as AddPaymentPopup. The preselected row comes from type, and confirming turns
 * the wheel position back into an id for onConfirmClick.
 */
package com.prinoren.app.otc.custom

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupPaymentTypeBinding
import com.prinoren.app.ext.stringListOf

class PaymentTypePopup(context: Context) : BottomPopupView(context) {
    private val bind by lazy {
        PopupPaymentTypeBinding.bind(popupImplView)
    }

    lateinit var onConfirmClick: (Int) -> Unit

    /**
     * Payment id to preselect; it is read only in onCreate, so it must be set before the sheet is
     * shown.
     */
    var type = 1

    override fun getImplLayoutId(): Int = R.layout.popup_payment_type

    override fun onCreate() {
        val data = context.stringListOf(
            R.string.we_chat,
            R.string.ali_pay,
            R.string.bankcard,
            R.string.cash,
            R.string.paytm,
            R.string.phonepe,
            R.string.upi,
            R.string.gpay,
        )
        bind.wheelView.setData(data)
        // Id n from 1 to 7 maps to position n - 1. Any other value, including 0 or 9, falls to the
        // last position, 7. For example, type 3 selects position 2.
        bind.wheelView.setSelectedPosition(
            when (type) {
                1 -> 0
                2 -> 1
                3 -> 2
                4 -> 3
                5 -> 4
                6 -> 5
                7 -> 6
                else -> 7
            }, false
        )

        bind.tvCancel.setOnClickListener { dismiss() }
        bind.tvConfirm.setOnClickListener {
            onConfirmClick(
                when (bind.wheelView.selectedPosition) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    3 -> 4
                    4 -> 5
                    5 -> 6
                    6 -> 7
                    else -> 8
                }
            )
            dismiss()
        }
    }
}
