/*
 * Declares a single no-argument callback, at(), that implementers supply.
 */
package com.prinoren.app.chat.listener

interface OnInputAtListener {

    fun at()
}
