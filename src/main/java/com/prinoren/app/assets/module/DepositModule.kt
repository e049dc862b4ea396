/*
 * Fetches deposit details for one coin by GET through NetWork and parses the reply into
 * DepositResponse. Successful responses go to the listener; otherwise the reply's message is
 * reported as an error.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.DepositResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class DepositModule(activity: Activity){

    private val activity = WeakReference(activity)

    fun getDepositData(listener: OnBaseDataListener<DepositResponse>, state: RequestState, coinId:String){
        activity.get()?.let {
           // coinId becomes the last path segment: for "5" the request goes to
           // /userCoin/recharge/5.
           NetWork.getLangIdToken("/userCoin/recharge/$coinId", it, object : OnBaseDataListener<String>{
               override fun onNewData(data: String) {
                   data.toObject(DepositResponse::class.java).let {
                       if (it.success){
                           listener.onNewData(it)
                       }else{
                           // A null msg is replaced by an empty string.
                           listener.onError(it.msg ?: "")
                       }
                   }
               }

               override fun onError(code: String) {
                   listener.onError(code)
               }

           }, state)
        }
    }

}
