/*
 * Bottom sheet for typing a payment note. A text watcher refreshes a length counter after every
 * edit. Confirm passes the field's current text to onConfirmClick before closing, while close
 * dismisses without calling it. onConfirmClick must be set before confirm is pressed.
 */
package com.prinoren.app.assets.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupPayMarkBinding

class PayMarkPopup(
    context: Context
) : BottomPopupView(context) {

    private val bind by lazy {
        PopupPayMarkBinding.bind(popupImplView)
    }

    lateinit var onConfirmClick: (String) -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.popup_pay_mark
    }

    override fun onCreate() {
        bind.apply {
            etMark.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Counts the characters of the whole field, so typing "abc" shows 3/10. The 10 is
                // fixed text in the label.
                override fun afterTextChanged(s: Editable?) {
                    val input = s.toString()
                    tvCount.text = "${input.length}/10"
                }
            })

            tvClose.setOnClickListener {
                dismiss()
            }

            tvConfirm.setOnClickListener {
                // An empty field passes an empty string.
                onConfirmClick.invoke(etMark.text.toString())
                dismiss()
            }
        }
    }

}
