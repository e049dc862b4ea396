/*
 * Resolves a name to an address for a coin. getAddressByEns posts the coin id and name through
 * NetWork and parses the reply into EnsAddressResponse. It then reports either the response data
 * or the reply's msg to the listener.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.EnsAddressResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class ChainWithdrawModule(activity: Activity){

    private val activity = WeakReference(activity)


    /**
     * Needs at least two arguments, coin id then name; extra ones are ignored and fewer throw
     * ArrayIndexOutOfBoundsException. If the activity is gone, no request is made.
     */
    fun getAddressByEns(listener: OnBaseDataListener<EnsAddressResponse>, state: RequestState, vararg p:String){
        activity.get()?.let {
            val map = mapOf("coinId" to p[0], "name" to p[1])
            NetWork.postLangIdToken("/userCoin/ensResolve", map, it, object : OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                   data.toObject(EnsAddressResponse::class.java).let {
                       if (it.success){
                           listener.onNewData(it)
                       }else{
                           listener.onError(it.msg)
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
