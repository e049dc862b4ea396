/*
 * Callback for opening a drawer, given a type and optional sign.
 */
package com.prinoren.app.trading.fragment

interface OnOperate {
    /**
     * 打开抽屉
     * */
    fun openDrawer(type: String, sign: String = "")
}
