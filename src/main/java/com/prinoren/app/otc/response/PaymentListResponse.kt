/*
 * Wraps the payment-method reply; its data list may be null.
 */
package com.prinoren.app.otc.response

/**
 * 拿到付款方式返回值
 */
class PaymentListResponse(val code: Int, val success:Boolean, val msg: String?, val data: List<PaymentData>?) {

    /**
     * isSelect alone is var, so selection can change after the object is built.
     */
    class PaymentData(val id: String, val account: String, val username: String, val qrcodeOrBankname: String, val type: Int,
                      var isSelect: Boolean)

}
