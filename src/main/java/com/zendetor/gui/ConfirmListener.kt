package com.zendetor.gui

/** Told when the user confirms a ConfirmDialog. */
interface ConfirmListener {
    fun onConfirm()
}
