/*
 * Shows a bottom sheet with a gift's value: image, count, unit price and total. All of these come
 * from the public fields, which must be set before the sheet is created.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupPrezzieValueBinding
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.stripZeroString
import java.math.BigDecimal

class PrezzieValuePopup(
    context: Context
) : BottomPopupView(context) {

    private val bind by lazy { PopupPrezzieValueBinding.bind(popupImplView) }

    var image: String = ""

    var count = 1

    var price: BigDecimal = BigDecimal.ONE

    var coinName = ""

    override fun getImplLayoutId(): Int {
        return R.layout.popup_prezzie_value
    }

    override fun onCreate() {
        bind.ivImage.loadPicture(image)

        bind.tvCount.text = context.getString(R.string.chat_prezzie_total_count, count)
        bind.tvPrice.text = "${price.stripZeroString()} $coinName"
        // The total uses exact BigDecimal multiplication. For example, price 2.50 and count 3 give
        // 7.50, which is shown both as the total and as the amount to pay, formatted through
        // stripZeroString.
        val total = price.multiply(count.toBigDecimal())
        bind.tvTotal.text = "${total.stripZeroString()} $coinName"
        bind.tvPay.text = "${total.stripZeroString()} $coinName"

        bind.tvClose.setOnClickListener {
            dismiss()
        }
    }
}
