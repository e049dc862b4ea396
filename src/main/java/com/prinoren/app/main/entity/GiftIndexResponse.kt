/*
 * Response envelope whose nullable data carries three status ints, the gift list and notification
 * entries.
 */
package com.prinoren.app.main.entity

class GiftIndexResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: GiftIndex?
) {
    class GiftIndex(
        val checkStatus: Int,

        val canRewardStatus: Int,

        val newStatus: Int,

        val pack: List<Gift>,
        val notify: List<Notify>
    ) {
        /**
         * qty is kept as a String here, unlike the BigDecimal amounts in Gift.
         */
        class Notify(
            val account: String,
            val qty: String,
            val coinName: String
        )
    }
}
