/*
 * One record row; status, fee, txId and ensName are nullable, while createTime is a String.
 */
package com.prinoren.app.assets.entity

import java.math.BigDecimal

class Record(
    val id: Int,
    val image: String,
    val shortName: String,
    val qty: BigDecimal,
    val toAddress: String,
    val status: String?,
    val fee: BigDecimal?,
    val txId: String?,
    val createTime: String,
    val ensName: String?
)
