package com.prinoren.app.otc.response

/**
 * 点击交易后的回调
 */
class TransactionResponse(val code: Int, val success: Boolean, val msg: String = "", val data: String = "") {
}
