/*
 * Names a contract category in two forms and lists its contracts.
 */
package com.prinoren.app.trading.entity

class ContractCategory (
    val typeName:String,
    val enTypeName:String,
    val coinTypeId:Int,
    val type:Int,
    val marketList:List<Contract>
)
