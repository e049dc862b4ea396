/*
 * Response wrapper whose nullable data holds a ReceiveGift: a BigDecimal coin amount, account
 * fields, url, wishWords and an Int hasAccount.
 */
package com.prinoren.app.gift.entity

import java.math.BigDecimal

class ReceiveGiftResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: ReceiveGift?
) {
    class ReceiveGift(
        val code: String,
        val coinQty: BigDecimal,
        val coinName: String,
        val accountNumber: String,
        val url: String,
        val wishWords: String,
        val hasAccount: Int,
        val accountId: String
    )

}
