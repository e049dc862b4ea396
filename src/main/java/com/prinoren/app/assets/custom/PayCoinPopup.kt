/*
 * Bottom sheet with a wheel of payment coins from PayCoinUtil.coinList and a confirm button that
 * passes the coin under the wheel to onConfirmClick. The wheel is filled once in onCreate. The
 * confirm handler reads the list again at click time and indexes it with the wheel's current
 * position. onConfirmClick must be set before confirm is pressed.
 */
package com.prinoren.app.assets.custom

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.assets.entity.PayIndexResponse
import com.prinoren.app.databinding.PopupPayCoinBinding
import com.prinoren.app.utils.PayCoinUtil

class PayCoinPopup(
    context: Context
) : BottomPopupView(context) {

    private val bind by lazy {
        PopupPayCoinBinding.bind(popupImplView)
    }

    lateinit var onConfirmClick: (PayIndexResponse.PayIndex.PayCoin) -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.popup_pay_coin
    }

    override fun onCreate() {
        bind.apply {
            tvCancel.setOnClickListener {
                dismiss()
            }

            // Ignores repeated clicks within two seconds
            tvConfirm.setOnClickListener(object : View.OnClickListener {

                // Starts at zero, so the first click always passes the two-second check.
                private var lastClick = 0L

                override fun onClick(view: View) {
                    val nowMill = System.currentTimeMillis()

                    if (nowMill - lastClick < 2000) return

                    lastClick = nowMill

                    // When the list is empty, nothing is reported, but the sheet still closes.
                    if (PayCoinUtil.coinList.isNotEmpty()) {
                        onConfirmClick.invoke(PayCoinUtil.coinList[wheelView.getCurrentPosition()])
                    }
                    dismiss()
                }

            })

            wheelView.adapter = PayCoinAdapter().apply {
                setValues(PayCoinUtil.coinList)
            }
        }
    }

}
