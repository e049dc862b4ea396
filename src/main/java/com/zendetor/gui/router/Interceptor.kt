package com.zendetor.gui.router

/** Runs before a route is pushed and lets it go on or stops it; a higher [priority] runs earlier. */
interface Interceptor {
    fun process(metadata: RouterMeta): InterceptorResult

    fun priority(): Int
}
