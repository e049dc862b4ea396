/*
 * Suspending error handler that only prints the throwable's stack trace.
 */
package com.zendetor.gui

class ErrorPrintingCoroutine {
    suspend operator fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
