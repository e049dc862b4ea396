package com.zendetor.gui.router

/** Told whether a route was pushed or an interceptor stopped it. */
interface NavigationCallback {
    fun onArrival(metadata: RouterMeta)

    fun onInterrupt(metadata: RouterMeta, error: Throwable)
}
