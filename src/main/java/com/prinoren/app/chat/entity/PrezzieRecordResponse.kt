/*
 * Status wrapper whose data nests a read-only list of PrezzieRecord items.
 */
package com.prinoren.app.chat.entity

class PrezzieRecordResponse(
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: RecordData
) {
    class RecordData(
        val list: List<PrezzieRecord>
    )
}
