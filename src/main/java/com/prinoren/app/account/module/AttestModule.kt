/*
 * Packs the identity-verification form into named fields, posts it with language and token, and
 * parses the string reply into a BaseResponse for the caller's listener.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.base.BaseModule
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.constant.USER_IDENTITY_AUTH
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class AttestModule(activity: Activity) : BaseModule(activity) {

    /**
     * p is read by position: name, attestType, attestNumber, positivePicture, negativePicture,
     * country. The parsed reply is passed on whatever its success flag.
     */
    fun uploadIdentity(listener: OnBaseDataListener<BaseResponse>, state: RequestState, vararg p: String) {
        // p needs at least six values, or indexing throws before any request is sent; extra values
        // are ignored.
        val map = mapOf(
            "name" to p[0],
            "attestType" to p[1],
            "attestNumber" to p[2],
            "positivePicture" to p[3],
            "negativePicture" to p[4],
            "country" to p[5]
        )
        // The request state is passed straight through to NetWork.
        NetWork.postLangIdToken(USER_IDENTITY_AUTH, map, activity, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                listener.onNewData(data.toObject(BaseResponse::class.java))
            }

            override fun onError(code: String) {
                listener.onError(code)
            }
        }, state)
    }
}
