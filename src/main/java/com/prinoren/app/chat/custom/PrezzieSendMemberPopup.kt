/*
 * Bottom sheet where the sender toggles whether they count among prize recipients. attend (0 when
 * the switch is on) and the hint follow the switch, and onSwitchChange notifies the caller, which
 * has to read attend back from this popup.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupPrezzieSendMemberBinding

class PrezzieSendMemberPopup(context: Context) : BottomPopupView(context) {
    private val bind by lazy { PopupPrezzieSendMemberBinding.bind(popupImplView) }

    /**
     * Used only in the hint, as count - 1 when the sender is excluded; set it with attend before
     * showing.
     */
    var count = 0
    var attend = 0
    var onSwitchChange: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_prezzie_send_member
    }

    override fun onCreate() {
        bind.run {
            switchButton.isChecked = attend == 0
            tvHint.text = if (attend == 0) {
                context.getString(R.string.chat_prezzie_not_attend_send_hint, count - 1)
            } else {
                context.getString(R.string.chat_prezzie_attend_send_hint)
            }

            tvClose.setOnClickListener { dismiss() }
            switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    if (isChecked) {
                        attend = 0
                        tvHint.text = context.getString(R.string.chat_prezzie_not_attend_send_hint, count - 1)
                    } else {
                        attend = 1
                        tvHint.text = context.getString(R.string.chat_prezzie_attend_send_hint)
                    }
                    onSwitchChange?.invoke()
                }
            }
        }
    }
}
