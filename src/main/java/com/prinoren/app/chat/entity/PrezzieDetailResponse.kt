/*
 * Status wrapper around a coin name, a BigDecimal balance and a list of detail rows.
 */
package com.prinoren.app.chat.entity

import java.math.BigDecimal

class PrezzieDetailResponse(
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: PrezzieDetail
) {
    class PrezzieDetail(
        val coinName: String,
        val balance: BigDecimal,
        val list: List<Detail>
    ) {
        /**
         * Each row keeps plain and En-suffixed name and type fields side by side, with a coin id,
         * coin name and BigDecimal quantity.
         */
        class Detail(
            val id: String,
            val name: String,
            val nameEn: String,
            val image: String,
            val typeName: String,
            val typeNameEn: String,
            val coinId: String,
            val coinName: String,
            val coinQty: BigDecimal
        )
    }
}
