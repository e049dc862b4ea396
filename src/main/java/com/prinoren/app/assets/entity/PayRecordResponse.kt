/*
 * Envelope whose optional data is a PayTransfer that holds a list of transfers.
 */
package com.prinoren.app.assets.entity

class PayRecordResponse (
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: PayTransfer?
)
