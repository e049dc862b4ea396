package com.prinoren.app.chat.custom

import android.content.Context
import com.lxj.xpopup.core.PositionPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupFileSelectBinding

/**
 * The source menu of the file picker: the downloaded files the screen lists, or the phone's own
 * files through the system chooser.
 */
class FileSelectPopup(context: Context) : PositionPopupView(context) {

    private val bind by lazy { PopupFileSelectBinding.bind(popupImplView) }

    private var onLocalClick: (() -> Unit)? = null

    fun setOnLocalClick(listener: () -> Unit) {
        onLocalClick = listener
    }

    override fun getImplLayoutId() = R.layout.popup_file_select

    override fun onCreate() {
        bind.tvDownload.setOnClickListener { dismiss() }
        bind.tvLocal.setOnClickListener {
            onLocalClick?.invoke()
            dismiss()
        }
    }
}
