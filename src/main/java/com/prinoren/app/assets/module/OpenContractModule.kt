/*
 * Asks the server to open a contract account through NetWork.getLangIdToken and passes the reply,
 * parsed as BaseResponse, to the caller.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class OpenContractModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun openContract(listener: OnBaseDataListener<BaseResponse>, state: RequestState) {
        activity.get()?.let {
            NetWork.getLangIdToken("/contract/openContractAccount", it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // The success flag is not checked here, so a failed BaseResponse still arrives
                    // through onNewData and the caller must inspect it.
                    listener.onNewData(data.toObject(BaseResponse::class.java))
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }
}
