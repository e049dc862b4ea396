/*
 * Bottom sheet that lets the user pick a video or a voice call, or cancel. Each choice passes the
 * matching MediaType to onClick and then dismisses the sheet; cancel only dismisses.
 */
package com.prinoren.app.chat.custom

import android.content.Context

import com.lxj.xpopup.core.BottomPopupView
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine.MediaType
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupCallKitBinding

class CallKitPopup(context: Context) : BottomPopupView(context) {

    /**
     * Binds popupImplView on first use, which happens in onCreate.
     */
    private val bind by lazy { PopupCallKitBinding.bind(popupImplView) }
    /**
     * Must be assigned before the user taps video or voice, or the tap throws.
     */
    lateinit var onClick: (MediaType) -> Unit

    override fun getImplLayoutId() = R.layout.popup_call_kit

    override fun onCreate() {
        bind.apply {
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvVideo.setOnClickListener {
                onClick.invoke(MediaType.Video)
                dismiss()
            }
            tvVoice.setOnClickListener {
                onClick.invoke(MediaType.Audio)
                dismiss()
            }
        }
    }

}
