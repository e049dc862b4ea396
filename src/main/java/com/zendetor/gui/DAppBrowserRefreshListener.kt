package com.zendetor.gui

import com.zendetor.gui.ui.browser.DAppBrowserFragment

/** Lets the browser's PnWebView turn the pull-to-refresh of [fragment]'s layout on and off. */
class DAppBrowserRefreshListener(val fragment: DAppBrowserFragment) : RefreshStateListener
