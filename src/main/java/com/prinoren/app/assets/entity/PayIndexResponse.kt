/*
 * Top-level SUCCESS (1) and FAILURE (0) constants compile into the Java class PayIndexResponseKt,
 * alongside the envelope for pay index data.
 */
@file:JvmName("PayIndexResponseKt")

package com.prinoren.app.assets.entity

const val SUCCESS = 1

const val FAILURE = 0

class PayIndexResponse (
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: PayIndex?
) {
    /**
     * transferList is a single PayTransfer, not a list.
     */
    class PayIndex (
        val qrCodeUrl: String,
        val qrCodePath: String,
        val nickName: String,
        val allowCheckTypeList: List<Int>,
        val coinList: List<PayCoin>,
        val transferList: PayTransfer
    ) {
        class PayCoin(val id: Int, val name: String, val image: String)
    }
}
