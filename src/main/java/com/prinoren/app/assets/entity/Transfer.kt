/*
 * Holds one transfer record that Gson fills from JSON. Several fields accept either a camelCase or
 * a snake_case key, so this one class reads replies that use either naming. Nullable fields may be
 * absent. Gson can still leave the non-null fields null when a key is missing, because it does not
 * run the Kotlin constructor checks.
 */
package com.prinoren.app.assets.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class Transfer(
    @SerializedName("transfer_id")
    val id: String,
    @SerializedName(value = "toUserName", alternate = ["to_user_name"])
    val toUserName: String,
    @SerializedName("from_user_name")
    val fromUserName: String,
    @SerializedName(value = "toUserId", alternate = ["to_user_id"])
    val toUserId: String,
    @SerializedName("from_user_id")
    val fromUserId: String,
    val qty: BigDecimal,
    @SerializedName(value = "coinName", alternate = ["coin_name"])
    val coinName: String,
    @SerializedName(value = "image", alternate = ["coin_icon"])
    val image: String,
    val orderNo: String,
    @SerializedName(value = "createTime", alternate = ["created_time"])
    val createTime: String,
    val coinId: String,
    val status: Int,
    val type: Int,
    val remark: String?,
    val toAddress: String?, //区块链转账
    val txId: String?,  //区块链转账
    val fiatName: String?, //法币转账
    val fiatQty: BigDecimal?, //法币转账
    val avatar: String
) {
    /**
     * Class-level compile-time constants 1, 2 and 3, reachable without an instance.
     */
    companion object {
        const val SEND = 1
        const val RECEIVE = 2
        const val DEPOSIT = 3
    }
}
