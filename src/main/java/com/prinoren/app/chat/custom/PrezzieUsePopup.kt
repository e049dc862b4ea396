/*
 * Shows a centered result popup after a gift is used, with a success or failure message and a
 * matching icon above it. Set isSuccess and content before the popup is created.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupPrezzieUseBinding
import com.prinoren.app.ext.DrawableSide
import com.prinoren.app.ext.loadPictureDrawable

class PrezzieUsePopup(
    context: Context
) : CenterPopupView(context) {

    private val bind by lazy { PopupPrezzieUseBinding.bind(popupImplView) }

    var content: String? = ""

    /** 是否使用成功 */
    var isSuccess = false

    override fun getImplLayoutId(): Int {
        return R.layout.popup_prezzie_use
    }

    override fun onCreate() {
        // On success the fixed success string is shown and content is ignored. On failure a
        // non-empty content is shown, and null or empty content falls back to the generic failure
        // string.
        bind.tvContent.text = if (isSuccess) {
            context.getString(R.string.chat_prezzie_use_success)
        } else {
            if (!content.isNullOrEmpty()) content else context.getString(R.string.chat_prezzie_use_failure)
        }

        bind.tvContent.loadPictureDrawable(
            if (isSuccess) R.drawable.icon_prezzie_use_success else R.drawable.icon_prezzie_use_failure,
            side = DrawableSide.TOP
        )

        bind.tvConfirm.setOnClickListener {
            dismiss()
        }
    }
}
