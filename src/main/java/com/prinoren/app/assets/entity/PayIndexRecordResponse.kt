/*
 * Envelope whose data is a non-null list of Transfer records.
 */
package com.prinoren.app.assets.entity

class PayIndexRecordResponse (
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: List<Transfer>
)
