/*
 * Adds a coin address with a remark and three verification codes. addAddress builds the request
 * map from its vararg arguments, posts it through NetWork.postLangIdToken, and hands the decoded
 * BaseResponse to the listener.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class AddAddressModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun addAddress(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        vararg p: String,
    ) {

        // p needs six values in this order: coin id, address, remark, SMS code, email code, Google
        // code. The map is built before the activity check, so fewer values throws
        // ArrayIndexOutOfBoundsException even when the activity is gone.
        val params = mapOf(
            "coinId" to p[0],
            "address" to p[1],
            "remark" to p[2],
            "smsCode" to p[3],
            "emailCode" to p[4],
            "googleCode" to p[5]
        )
        val myActivity = activity.get()
        if (myActivity != null) {
            NetWork.postLangIdToken(
                "/coinAddress/add",
                params,
                myActivity,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val base = data.toObject(BaseResponse::class.java)
                        // There is no success check here, so a rejected add still arrives through
                        // onNewData and the caller must inspect the response itself.
                        listener.onNewData(base)
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state
            )
        }
    }
}
