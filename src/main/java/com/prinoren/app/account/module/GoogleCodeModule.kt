/*
 * Wraps the two-step verification code requests: fetching the QR barcode data and binding a key
 * with a code. Both methods re-read the weakly held activity. If it has been collected, nothing is
 * sent and the listener is never called. Each hands NetWork a String callback, parses the reply
 * into a response type and forwards it, and passes any transport error text through unchanged.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.account.entity.GoogleCodeResponse
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class GoogleCodeModule(activity: Activity) {
    /**
     * Weak so a pending request does not keep a finished activity alive.
     */
    private val activity: WeakReference<Activity>

    init {
        this.activity = WeakReference(activity)
    }

    /**
     * p[0] is only used when not logged in
     */
    fun getGoogleData(
        listener: OnBaseDataListener<GoogleCodeResponse>,
        state: RequestState,
        vararg p: String
    ) {
        // The login check picks the endpoint. A logged-in user gets the fixed path; otherwise p[0]
        // is appended as a path segment, so an argument is required only in that case.
        activity.get()?.let {
            NetWork.getLangIdToken(
                if (it.isLogin()) "/user/getGoogleQRBarcodeUrl" else "/user/getGoogleQRBarcodeUrlForForget/" + p[0],
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val bean: GoogleCodeResponse = data.toObject(GoogleCodeResponse::class.java)
                        if (bean.success)
                            listener.onNewData(bean)
                        else
                            listener.onError(bean.msg ?: "")
                    }

                    override fun onError(error: String) {
                        listener.onError(error)
                    }
                },
                state
            )
        }
    }

    fun operateGoogle(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        vararg param: String
    ) {
        // param[0] is the key and param[1] the code. The map is built before the activity check,
        // so fewer than two values throws even when the activity is gone.
        val req = mapOf("googleKey" to param[0], "googleCode" to param[1])
        activity.get()?.let {
            NetWork.postLangIdToken(
                "/user/bindGoogleCode",
                req,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        // No success check here: a rejected bind still arrives in onNewData, and
                        // the caller must read the BaseResponse flag.
                        listener.onNewData(data.toObject(BaseResponse::class.java))
                    }

                    override fun onError(error: String) {
                        listener.onError(error)
                    }
                },
                state
            )
        }
    }
}
