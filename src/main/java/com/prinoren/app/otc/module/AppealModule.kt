/*
 * Posts an appeal for an OTC order through postLangIdToken and passes the decoded BaseResponse to
 * the listener without checking its success flag. The activity is held weakly, so no request goes
 * out once it is gone.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class AppealModule(activity: Activity) {

    private val activity = WeakReference(activity)

    //提交申诉
    fun appeal(listener: OnBaseDataListener<BaseResponse>, state: RequestState, vararg p:String) {
        // p must hold at least three values, in this order: order id, type and reason.
        val map = hashMapOf("otcOrderId" to p[0],"type" to p[1],"reason" to p[2])
        activity.get()?.let {
            NetWork.postLangIdToken("/appeal/apply",map,it,object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    listener.onNewData(data.toObject<BaseResponse>())
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            },state)
        }

    }

}
