/*
 * Wraps the quick-trade reply; data defaults to an empty string when the constructor omits it.
 */
package com.prinoren.app.otc.response

class QuickTransactionResponse(val code: Int, val success: Boolean, val msg: String?, val data: String = "") {
}
