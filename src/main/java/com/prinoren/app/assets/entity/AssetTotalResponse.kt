/*
 * Holds a response envelope whose optional payload pairs one Total with a list of accounts.
 * Account extends Total, adding an Int type and passing its three prices to Total's var
 * properties.
 */
package com.prinoren.app.assets.entity

import java.math.BigDecimal

class AssetTotalResponse(
    val success: Boolean,
    val msg: String,
    val data: AssetTotal?
) {
    class AssetTotal(
        val total: Total,
        val accountList: List<Account>
    ){
        open class Total(var usdtPrice: BigDecimal,
                    var cnyPrice: BigDecimal,
                    var btcPrice: BigDecimal
)

        class Account(val type:Int,
                      usdtPrice: BigDecimal,
                      cnyPrice: BigDecimal,
                      btcPrice: BigDecimal
        ): Total(usdtPrice,cnyPrice,btcPrice)
    }

}
