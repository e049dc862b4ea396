/*
 * Wraps one ContractEntrust result with code, success and msg; data is nullable.
 */
package com.prinoren.app.trading.entity

class ContractOrderResponse(
        val code: String,
        val success: Boolean,
        val msg: String,
        val data: ContractEntrust?
)
