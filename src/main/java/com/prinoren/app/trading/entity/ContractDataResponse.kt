/*
 * Response wrapper whose data, when present, carries user, all and categorized contract lists.
 */
package com.prinoren.app.trading.entity

class ContractDataResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: ContractData?
) {

    class ContractData(
        val userMarket: List<Contract>,
        val allMarket: List<Contract>,
        val categoryList: List<ContractCategory>
    )

}
