/*
 * Bottom popup that shows an invite QR code and code text from value, with buttons to save the QR
 * image to the gallery or copy the code. Everything is bound in onCreate, so value must be set
 * before showing. If value or its inviteCode is null, nothing is filled in or wired.
 */
package com.prinoren.app.account.custom

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import com.king.zxing.util.CodeUtils
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.account.entity.InviteDefaultResponse
import com.prinoren.app.databinding.PopupInviteCodeBinding
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.saveImageToGallery
import com.prinoren.app.ext.showMessagePopup

@SuppressLint("ViewConstructor")
class InviteCodePopup(context: Context) : BottomPopupView(context) {

    var value: InviteDefaultResponse.InviteDefault? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_invite_code
    }

    /**
     * Bound lazily to popupImplView, so it is first touched in onCreate after the layout exists.
     */
    private val bind: PopupInviteCodeBinding by lazy {
        PopupInviteCodeBinding.bind(popupImplView)
    }

    override fun onCreate() {
        val context = this@InviteCodePopup.context
        value?.let {
            it.inviteCode?.also { code ->
                code.inviteUrl?.let { url ->
                    bind.ivCode.setImageBitmap(
                        CodeUtils.createQRCode(
                            url,
                            getPxi(150)
                        )
                    )
                }
                bind.tvInviteCode.text = "${context.getString(R.string.my_invite_code)} ${code.code}"
                bind.tvSave.setOnClickListener {
                    // When no QR bitmap was set and the view has no drawable, the save is reported
                    // as failed instead of converting an empty image.
                    if (bind.ivCode.drawable == null) {
                        showMessagePopup(context.getString(R.string.save_failure))
                    } else {
                        val bitmap = bind.ivCode.drawable.toBitmap()
                        val result = saveImageToGallery(context, bitmap)
                        showMessagePopup(context.getString(if (result) R.string.save_success else R.string.save_failure))
                    }
                    // Dismissed whether the save worked or not.
                    dismiss()
                }
                bind.tvCopy.setOnClickListener {
                    copyText(context, code.code)
                    dismiss()
                }
            }
        }
    }

}
