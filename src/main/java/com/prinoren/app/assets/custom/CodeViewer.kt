/*
 * Shows the bitmap full screen, and a tap anywhere on the image closes it.
 */
package com.prinoren.app.assets.custom

import android.content.Context
import android.graphics.Bitmap
import com.lxj.xpopup.impl.FullScreenPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.CodeViewerBinding

class CodeViewer(context: Context) : FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.code_viewer
    }

    /**
     * Bound lazily because popupImplView exists only once the layout has been inflated.
     */
    private val bind by lazy { CodeViewerBinding.bind(popupImplView) }

    /**
     * Read once in onCreate, so it must be set before the popup is shown.
     */
    var bitmap: Bitmap? = null

    override fun onCreate() {
        bind.photoView.apply {
            setImageBitmap(bitmap)
            setOnClickListener { dismiss() }

        }
    }
}
