package com.zendetor.gui

/** What a PnWebView reports its pull-to-refresh state to. */
interface RefreshStateListener
