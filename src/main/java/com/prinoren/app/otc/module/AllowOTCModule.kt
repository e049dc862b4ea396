/*
 * Wraps two tradeCenter requests, one listing allowed OTC entries for a currency and one fetching
 * an OTC article. Each decodes the raw string reply into its response type, passes it on when
 * success is true, and otherwise sends msg to onError. The activity is held weakly; once it has
 * been collected, no request is sent and the listener is never called.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.response.AllowOTCResponse
import com.prinoren.app.otc.response.OTCArticle
import java.lang.ref.WeakReference

class AllowOTCModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getAllowOTCList(listener:OnBaseDataListener<AllowOTCResponse>,state: RequestState,vararg p:String){
        // Only the first vararg is sent, as currencyId; calling with no values throws before any
        // request is made.
        val map = hashMapOf("currencyId" to p[0])
        activity.get()?.let {
            NetWork.postLang("/tradeCenter/coin/allowOtcList",map,it,object :OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    // A decode failure is caught and reported through onError with the exception
                    // message, or "" when the message is null.
                    try {
                        val response = data.toObject<AllowOTCResponse>()
                        if (response.success)
                            listener.onNewData(response)
                        else
                            listener.onError(response.msg ?: "")
                    }catch (e:java.lang.Exception){
                        listener.onError(e.message ?: "")
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            },state)
        }
    }

    //查看OTC交易须知
    fun getOTCArticle(listener:OnBaseDataListener<OTCArticle>,state: RequestState){
        activity.get()?.let {
            NetWork.getLang("/tradeCenter/getOtcArticle",it,object :OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    val response = data.toObject<OTCArticle>()
                    if (response.success)
                        listener.onNewData(response)
                    else
                        listener.onError(response.msg ?: "")
                }

                override fun onError(code: String) {
                    // Transport errors pass through unchanged as the code string from NetWork.
                    listener.onError(code)
                }
            },state)
        }
    }

}
