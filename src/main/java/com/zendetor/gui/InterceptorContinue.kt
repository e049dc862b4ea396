package com.zendetor.gui

import com.zendetor.gui.router.InterceptorResult
import com.zendetor.gui.router.RouterMeta

/** An interceptor's answer that lets the route to [meta] go on. */
internal data class InterceptorContinue(val meta: RouterMeta) : InterceptorResult()
