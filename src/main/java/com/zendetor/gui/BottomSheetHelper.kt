/*
 * Shows a message bottom sheet: a SwapTipsDialog receives the title and content as string
 * arguments under KEY_TITLE and KEY_CONTENT and is shown with a fixed tag.
 */
package com.zendetor.gui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

object BottomSheetHelper{
    @JvmStatic
    fun showMessageSheet(fm: FragmentManager, title: String, content: String) {
        val dialog: BottomSheetDialogFragment = SwapTipsDialog()
        val bundle = Bundle()
        bundle.putString("KEY_TITLE", title)
        bundle.putString("KEY_CONTENT", content)
        dialog.arguments = bundle
        dialog.show(fm, "javaClass")
    }

}
