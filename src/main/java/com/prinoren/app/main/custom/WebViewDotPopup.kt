/*
 * Bottom action sheet for a web page. The caller sets isDocument, isHorizontal and onClick before
 * the popup is created. Each action button passes its TYPE_ code to onClick and then dismisses the
 * sheet, while cancel dismisses without calling onClick.
 */
package com.prinoren.app.main.custom

import android.content.Context
import android.view.View
import android.view.WindowInsets
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupWebViewDotBinding

class WebViewDotPopup(context: Context) : BottomPopupView(context) {

    private val bind by lazy { PopupWebViewDotBinding.bind(popupImplView) }

    /**
     * Read only in onCreate to decide whether the open item is shown.
     */
    var isDocument = false

    var isHorizontal = false

    override fun getImplLayoutId(): Int = R.layout.popup_web_view_dot

    /**
     * Must be assigned before any action button is tapped, because every action invokes it.
     */
    lateinit var onClick: (Int) -> Unit

    override fun onCreate() {
        if (isHorizontal) {
            // In horizontal mode the navigation bars are hidden while the sheet shows; a null
            // controller skips this.
            windowInsetsController?.hide(WindowInsets.Type.navigationBars())
        }

        bind.tvOpen.visibility = if (isDocument) View.VISIBLE else View.GONE

        bind.tvReenter.setOnClickListener {
            onClick.invoke(TYPE_REFRESH)
            dismiss()
        }

        bind.tvShare.setOnClickListener {
            onClick.invoke(TYPE_SHARE)
            dismiss()
        }

        bind.tvCopy.setOnClickListener {
            onClick.invoke(TYPE_COPY_LINK)
            dismiss()
        }

        bind.tvOpen.setOnClickListener {
            onClick.invoke(TYPE_OPEN)
            dismiss()
        }

        bind.tvCancel.setOnClickListener { dismiss() }
    }

    /**
     * These are the codes passed to onClick, one distinct value per action button.
     */
    companion object {
        const val TYPE_REFRESH = 0

        const val TYPE_SHARE = 1

        const val TYPE_OPEN = 2

        const val TYPE_COPY_LINK = 3
    }
}
