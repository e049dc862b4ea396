/*
 * An interceptor outcome that carries the error that stopped the chain, with value semantics:
 * equality and hashCode depend only on that error.
 */
package com.zendetor.gui

import com.zendetor.gui.router.InterceptorResult

internal class InterruptInterceptorResult (val error: Throwable) : InterceptorResult() {
    override fun equals(
        other: Any?,
    ): Boolean {
        if (this === other) return true
        if (other !is InterruptInterceptorResult) return false
        // Compares errors with equals, so two distinct exception instances are unequal unless the
        // Throwable type overrides equals.
        if (error != other.error) return false
        return true
    }

    override fun hashCode() = error.hashCode()
    override fun toString() = "Interrupt(error=$error)"

}
