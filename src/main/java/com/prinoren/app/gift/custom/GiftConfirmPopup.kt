/*
 * Bottom popup that summarises a pending gift and forwards it to GiftValidateActivity. Set gift,
 * fromValue and peerIdValue before it is created; if gift is null, onCreate binds nothing and
 * neither button gets a listener.
 */
package com.prinoren.app.gift.custom

import android.content.Context
import androidx.core.os.bundleOf
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupGiftConfirmBinding
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.gift.GiftValidateActivity

class GiftConfirmPopup(context: Context) : BottomPopupView(context) {

    var gift: GiftConfirm? = null

    var fromValue = 0

    var peerIdValue = ""

    private val bind by lazy { PopupGiftConfirmBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.popup_gift_confirm

    override fun onCreate() {
        gift?.let { confirm ->
            bind.tvTotal.text = confirm.coinQuantity + " " + confirm.coinName
            bind.tvConvert.text = confirm.convert
            bind.tvQuantity.text = confirm.coinQuantity + " " + confirm.coinName
            // Sources 1 and 2 switch the detail label to the red packet payment text; any other
            // value keeps the layout's own text.
            if (fromValue == 1 || fromValue == 2) {
                bind.tvDetail.text = context.getString(R.string.red_packet_pay)
            }
            bind.ivClose.setOnClickListener { dismiss() }
            // Sends the whole confirm object as JSON along with the peer id and source, then
            // closes the popup.
            bind.tvNext.setOnClickListener {
                startActivity(
                    context, GiftValidateActivity::class.java,
                    bundleOf(
                        "chat_peer_id" to peerIdValue,
                        "from" to fromValue,
                        "send_gift_data" to toJson(confirm)
                    )
                )
                dismiss()
            }
        }
    }
}
