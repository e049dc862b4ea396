/*
 * Wraps order records; msg and data are nullable, so check both before reading list.
 */
package com.prinoren.app.trading.entity

class EntrustRecordResponse(
    val code:Int,
    val success:Boolean,
    val msg:String?,
    val data:EntrustRecordData?

) {

    //记录
    class EntrustRecordData(
        val list: List<Entrust>
    )
}
