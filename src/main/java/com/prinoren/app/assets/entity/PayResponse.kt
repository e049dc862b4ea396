/*
 * Envelope whose data is a single non-null Transfer.
 */
package com.prinoren.app.assets.entity

class PayResponse (
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: Transfer
)
