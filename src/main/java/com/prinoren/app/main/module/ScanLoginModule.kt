/*
 * Handles both steps of a QR-code login over NetWork.postLangIdToken. getLoginData sends the login
 * token and returns a parsed ScanLoginResponse, or the server message on failure. scanLogin sends
 * the token with a status to the check endpoint. Both hold the activity weakly and skip the
 * request when it has been cleared.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.ScanLoginResponse
import java.lang.ref.WeakReference

class ScanLoginModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)


    fun getLoginData(
        listener: OnBaseDataListener<ScanLoginResponse>,
        state: RequestState,
        token: String
    ) {

        activity.get()?.let {

            NetWork.postLangIdToken(
                "/qrCodeLogin/getMsgByLoginToken",
                mapOf("token" to token),
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        data.toObject(ScanLoginResponse::class.java).apply {
                            if (success) {
                                listener.onNewData(this)
                            } else {
                                listener.onError(msg)
                            }
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }

                },
                state
            )
        }
    }

    /**
     * Takes its values by position: p[0] is the token and p[1] the status, so scanLogin(l, s, a,
     * b) posts token=a and status=b, and passing fewer than two strings throws
     * ArrayIndexOutOfBoundsException.
     */
    fun scanLogin(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            val map = mapOf(
                "token" to p[0],
                "status" to p[1]
            )
            NetWork.postLangIdToken("/qrCodeLogin/checkLoginToken", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // Unlike getLoginData, there is no success check here: every parsed
                    // BaseResponse, successful or not, reaches onNewData, so the caller must
                    // inspect it.
                    listener.onNewData(data.toObject(BaseResponse::class.java))
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)

        }
    }

}
