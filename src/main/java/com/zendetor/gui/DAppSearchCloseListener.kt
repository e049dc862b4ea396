/*
 * Click handler that hides the soft keyboard from the search field, then finishes the DApp search
 * activity.
 */
package com.zendetor.gui

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.zendetor.gui.ui.browser.DAppBrowserSearchActivity

class DAppSearchCloseListener(val activity: DAppBrowserSearchActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        KeyboardUtils.hideSoftInput(activity.binding.etSearch)
        activity.finish()
    }
}
