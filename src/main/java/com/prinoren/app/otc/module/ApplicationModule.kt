/*
 * Wraps two business requests made through getLangIdToken: applying as a merchant with a nickname,
 * and fetching the deposit needed to become one. The activity is held weakly, so nothing is sent
 * and no callback fires once it is gone.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.response.ApplyNeedResponse
import java.lang.ref.WeakReference

class ApplicationModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    //申请商户
    fun application(listener: OnBaseDataListener<BaseResponse>, state: RequestState, nickName:String){
        activity.get()?.let {
            // nickName goes in the map passed after state, since this is a GET call.
            NetWork.getLangIdToken("/business/apply",it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        // success is not checked here, so the caller receives failed replies
                        // through onNewData and must inspect the response itself.
                        val response = data.toObject<BaseResponse>()
                        listener.onNewData(response)
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },state, mapOf("nickName" to nickName))
        }
    }

    //成为商户所需的保证金
    fun getApplyNeed(listener: OnBaseDataListener<ApplyNeedResponse>, state: RequestState){
        activity.get()?.let {
            NetWork.getLangIdToken(Http.MERCHANT_APPLY_BALANCE,it,
                object: OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = data.toObject<ApplyNeedResponse>()
                        // A reply with success false is turned into onError with msg, or "" when
                        // msg is null.
                        if (response.success){
                            listener.onNewData(response)
                        }else listener.onError(response.msg ?: "")
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },state)
        }
    }

}
