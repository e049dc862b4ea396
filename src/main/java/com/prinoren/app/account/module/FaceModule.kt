/*
 * Calls the server for face-based identity certification. getCertifyId posts the name, ID number
 * and metaInfo to Http.CERTIFY_DATA and returns a CertifyResponse. checkResult posts a certifyId
 * to Http.FACE_RESULT. Both send token-bearing requests through a weakly held Activity.
 * getCertifyId passes on only successful replies, while checkResult forwards every parsed reply.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.account.entity.CertifyResponse
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class FaceModule(activity: Activity) {
    /**
     * If the Activity has been collected, neither method sends anything or calls the listener.
     */
    private val activity = WeakReference<Activity>(activity)

    fun checkResult(
            listener: OnBaseDataListener<BaseResponse>,
            state: RequestState,
            certifyId: String
    ) {
        activity.get()?.let {
            // The body carries only the certifyId.
            NetWork.postLangIdToken(Http.FACE_RESULT, mapOf("certifyId" to certifyId), it
                    , object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // There is no success check, so the caller must read the success flag of the
                    // BaseResponse itself.
                    listener.onNewData(toObject(data, BaseResponse::class.java))
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }

    fun getCertifyId(
            listener: OnBaseDataListener<CertifyResponse>,
            state: RequestState,
            vararg p: String
    ) {
        // The map is built before the Activity check, so fewer than three arguments throw even
        // when the Activity is gone.
        val map = mapOf(
                "idName" to p[0],
                "idNo" to p[1],
                "metaInfo" to p[2]
        )
        activity.get()?.let {
            NetWork.postLangIdToken(Http.CERTIFY_DATA, map, it
                    , object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val entity = toObject(data, CertifyResponse::class.java)
                    if (entity.success)
                        listener.onNewData(entity)
                    else listener.onError(entity.msg ?: "")
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }

}
