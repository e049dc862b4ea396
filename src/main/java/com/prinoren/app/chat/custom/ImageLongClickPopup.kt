/*
 * Bottom sheet for an image long-press with save, forward and an optional code action. Each tap
 * reports one of the companion TYPE_ constants through onClick and then closes the sheet, while
 * cancel only closes it.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupImageLongClickBinding

class ImageLongClickPopup(context: Context) : BottomPopupView(context) {
    private val bind by lazy { PopupImageLongClickBinding.bind(popupImplView) }

    /**
     * Must be assigned before any action is tapped, or the lateinit access throws.
     */
    lateinit var onClick: (type: Int) -> Unit
    /**
     * Read only once, in onCreate, so it must be set before the popup is shown.
     */
    var codeVisible = false


    override fun getImplLayoutId(): Int {
        return R.layout.popup_image_long_click
    }

    override fun onCreate() {
        bind.run {
            tvCancel.setOnClickListener { dismiss() }
            tvSave.setOnClickListener {
                onClick(TYPE_SAVE)
                dismiss()
            }
            tvForward.setOnClickListener {
                onClick(TYPE_FORWARD)
                dismiss()
            }
            tvCode.visibility = if (codeVisible) View.VISIBLE else View.GONE
            tvCode.setOnClickListener {
                onClick(TYPE_CODE)
                dismiss()
            }
        }
    }

    companion object {
        const val TYPE_SAVE = 0
        const val TYPE_FORWARD = 1
        const val TYPE_CODE = 2
    }

}
