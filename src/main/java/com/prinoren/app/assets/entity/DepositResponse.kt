/*
 * Deposit reply with an Int code, a success flag, a nullable message and nullable data.
 */
package com.prinoren.app.assets.entity

class DepositResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: DepositData?
) {
    /**
     * Pairs one address with a list of Address entries that carry chain details.
     */
    class DepositData(val hasMoreChain: Int, val address: String, val allAddressList: List<Address>) {
        class Address(val type: String, val address: String, val chainName: String, val contractType: String, val fullChainName: String)
    }
}
