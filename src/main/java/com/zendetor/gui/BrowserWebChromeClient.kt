package com.zendetor.gui

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.zendetor.gui.ui.browser.DAppBrowserFragment

/**
 * Ends the pull-to-refresh once a page has loaded, and shows the close button as soon as the page
 * has history to go back to.
 */
class BrowserWebChromeClient(private val fragment: DAppBrowserFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress == 100) {
            fragment.binding.refreshLayout.finishRefresh()
            fragment.updateBackButton()
        }
    }
}
