/*
 * Describes one contract order and names its status values. Gson fills each annotated field from
 * either a short stream key or a long REST name, and writes the short key when serializing. The
 * companion constants give the status strings as plain text.
 */
package com.prinoren.app.trading.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * updateTime has no annotation, so Gson only fills it from a key named updateTime. Keys differ by
 * case, as with S for side and s for symbol, or AP for activatePrice and ap for avgPrice, so they
 * must not be merged or lowercased.
 */
class ContractEntrust(

    @SerializedName(value = "i", alternate = ["orderId"])
    val orderId: String,

    @SerializedName(value = "s", alternate = ["symbol"])
    val symbol: String,

    @SerializedName(value = "ap", alternate = ["avgPrice"])
    val avgPrice: BigDecimal,

    @SerializedName(value = "z", alternate = ["executedQty"])
    val executedQty: BigDecimal,

    @SerializedName(value = "q", alternate = ["origQty"])
    val origQty: BigDecimal,

    @SerializedName(value = "ot", alternate = ["origType"])
    val origType: String,


    @SerializedName(value = "p", alternate = ["price"])
    val price: BigDecimal,

    @SerializedName(value = "S", alternate = ["side"])
    val side: String,

    @SerializedName(value = "ps", alternate = ["positionSide"])
    val positionSide: String,

    @SerializedName(value = "X", alternate = ["status"])
    val status: String,

    @SerializedName(value = "sp", alternate = ["stopPrice"])
    val stopPrice: BigDecimal,

    @SerializedName(value = "cp", alternate = ["closePosition"])
    val closePosition: Boolean,

    @SerializedName(value = "T", alternate = ["time"])
    val time: Long,

    @SerializedName(value = "f", alternate = ["timeInForce"])
    val timeInForce: String,

    @SerializedName(value = "o", alternate = ["type"])
    val type: String,

    @SerializedName(value = "AP", alternate = ["activatePrice"])
    val activatePrice: BigDecimal,

    @SerializedName(value = "cr", alternate = ["priceRate"])
    val priceRate: BigDecimal,

    @SerializedName(value = "wt", alternate = ["workingType"])
    val workingType: String,

    val updateTime: Long
) {

    // As plain Strings, these only equal a status value that matches exactly, case included.
    companion object {
        //新订单被交易引擎接受 NEW
        //部分订单被成交 PARTIALLY_FILLED
        //订单完全成交 FILLED
        //用户撤销了订单 CANCELED
        //订单在待处理时被拒绝 REJECTED
        //订单被交易引擎取消 EXPIRED
        const val NEW = "NEW"
        const val PARTIALLY_FILLED = "PARTIALLY_FILLED"
        const val FILLED = "FILLED"
        const val CANCELED = "CANCELED"
        const val REJECTED = "REJECTED"
        const val EXPIRED = "EXPIRED"
    }

}
