/*
 * Wraps one funding rate result; data is nullable, so check it before reading it.
 */
package com.prinoren.app.trading.entity

class ContractFeeRateResponse(
        val code: String,
        val success: Boolean,
        val msg: String,
        val data: ContractFeeRate?
)
