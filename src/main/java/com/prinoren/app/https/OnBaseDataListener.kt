/*
 * Callback for a load: onNewData receives a T, onError a string code.
 */
package com.prinoren.app.https

interface OnBaseDataListener<T> {
    fun onNewData(data: T)
    fun onError(code: String)

}
