/*
 * Transfer contract: getters give the coin name, source, target and quantity as strings; index
 * data arrives through its own success or failure callback, and a transfer outcome arrives as a
 * flag plus a description.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.TransferIndexResponse
import com.prinoren.app.base.BaseView

interface ITransferView: BaseView {

    fun getCoinName(): String
    fun getFrom(): String
    fun getTo(): String
    fun getQuantity(): String
    fun getTransferIndexSuccess(transferIndexResponse: TransferIndexResponse)
    fun getTransferIndexFailure(msg: String)
    fun transferResult(status: Boolean, des : String)

}
