/*
 * Response wrapper around one ContractDepth, which may be null.
 */
package com.prinoren.app.trading.entity

class ContractDepthResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: ContractDepth?
)
