/*
 * Callbacks for confirm, cancel and add actions in a payment selection.
 */
package com.prinoren.app.utils

interface OnSelectPaymentListener {

    fun onConfirm()

    fun onCancel()

    fun onAdd()
}
