package com.prinoren.app.main

import com.prinoren.app.App
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.saveSpString

private const val CALL_SDK_ID = 1600000599
/**
 * Held in memory only, so it resets with the process; the prepare id goes through saveSpString
 * instead.
 */
private var privateInCall = false
private const val CALL_PREPARE_ID = "call_prepare_id"

fun getPrepareId(): String? {
    return App.mContext.getSpString(CALL_PREPARE_ID)
}

fun setPrepareId(id: String) {
    App.mContext.saveSpString(CALL_PREPARE_ID, id)
}

fun isPrivateInCall(): Boolean{
    return privateInCall
}

fun setPrivateInCall(boolean: Boolean){
    privateInCall = boolean
}
