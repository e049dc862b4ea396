/*
 * Click callbacks that let a host open other screens; only onTransferClick carries an argument, an
 * Int account.
 */
package com.prinoren.app.assets.view

interface OnFragmentClickListener {
    //跳转划转界面
    fun onTransferClick(account: Int)

    //跳转充币界面
    fun onDepositClick()

    //跳转提币界面
    fun onWithdrawClick()

    //跳转OTC界面
    fun onOtcClick()
}
