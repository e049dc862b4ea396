/*
 * Wraps current orders and trades; msg and data are nullable, so check both first.
 */
package com.prinoren.app.trading.entity

class EntrustResponse(
    val code:Int,
    val success:Boolean,
    val msg:String?,
    val data:EntrustData?

) {

    //当前委托与交易
    class EntrustData(
        val list: List<Entrust>
    )
}
