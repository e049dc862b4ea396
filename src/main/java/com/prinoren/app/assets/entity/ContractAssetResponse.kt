/*
 * Wraps an optional payload that holds only a list of ContractData entries.
 */
package com.prinoren.app.assets.entity

class ContractAssetResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: ContractAsset?
) {
    class ContractAsset(
        val accountBalanceList: List<ContractData>
    )
}
