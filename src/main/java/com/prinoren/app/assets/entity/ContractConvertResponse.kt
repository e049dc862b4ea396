/*
 * Wraps an optional payload that reuses ContractData for both one total and an account list.
 */
package com.prinoren.app.assets.entity

class ContractConvertResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: ConvertData?
) {
    class ConvertData(
            val total: ContractData,
            val accountList: List<ContractData>
        )
    }
