/*
 * Envelope with an Int code whose optional data wraps a list of Record.
 */
package com.prinoren.app.assets.entity

class RecordResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: RecordData?
) {
    class RecordData(val list: List<Record>)
}
