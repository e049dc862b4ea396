/*
 * Models a reply listing Prezzie entries, each with names in two forms, an image, a type and a
 * coin price.
 */
package com.prinoren.app.chat.entity

import java.math.BigDecimal

class ChatPrezzieResponse (
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: ChatPrezzie
) {

    class ChatPrezzie (
        val list: List<Prezzie>
    ) {
        /**
         * coinQty is a BigDecimal, so the price stays exact rather than being rounded as a
         * floating value.
         */
        class Prezzie (
            val id: String,
            val name: String,
            val nameEn: String,
            val image: String,
            val typeName: String,
            val typeNameEn: String,
            val coinId: Int,
            val coinName: String,
            val coinQty: BigDecimal
        )
    }

}
