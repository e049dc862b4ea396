/*
 * Transfer page reply. Its nullable data carries Int fromType and toType, the account type options
 * with names and images, a balance and a coin list.
 */
package com.prinoren.app.assets.entity

class TransferIndexResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: TransferData?
) {
    class TransferData(
        val fromType: Int,
        val toType: Int,
        val accountTypeList: List<AccountType>,
        val balance: Balance,
        val coinList: List<Coin>
    ) {
        class AccountType(
            val type: Int,
            val cnName: String,
            val enName: String,
            val image: String
        )
        /**
         * Each coin pairs a numeric coinId with its display fields and an Int qtyDecimals.
         */
        class Coin(
            val coinId: Int,
            val coinName: String,
            val image: String,
            val fullName: String,
            val qtyDecimals: Int
        )
    }
}
