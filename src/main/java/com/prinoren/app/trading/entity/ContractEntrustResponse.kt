/*
 * Response wrapper whose order list may be null.
 */
package com.prinoren.app.trading.entity

class ContractEntrustResponse (
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: List<ContractEntrust>?
)
