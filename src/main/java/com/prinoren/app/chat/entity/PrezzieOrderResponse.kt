/*
 * Status wrapper for one order, holding item details, the gift quantity against the successful
 * claim count, the recipient name and a mutable winners list.
 */
package com.prinoren.app.chat.entity

class PrezzieOrderResponse(
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: PrezzieOrder
) {
    class PrezzieOrder(
        val id: String,
        val image: String,
        val status: Int,
        val name: String,
        val nameEn: String,
        val typeName: String,
        val typeNameEn: String,
        val giftQty: Int,
        val giftSuccessClaimCount: Int,
        val toName: String,
        val userList: MutableList<Winner>
    ) {
        /**
         * Only a nickname and an avatar are kept for each winner.
         */
        class Winner(val nickname: String, val avatar: String) {}
    }
}
