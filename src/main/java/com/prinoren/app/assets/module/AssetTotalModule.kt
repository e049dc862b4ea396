/*
 * Fetches the total asset summary with a GET through NetWork and parses the string reply into
 * AssetTotalResponse. The listener receives the response only when its success flag is set;
 * otherwise the reply's msg goes to onError.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.AssetTotalResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class AssetTotalModule(activity: Activity){

    /**
     * Held weakly so the request never keeps the activity alive; if it has been collected,
     * getAssetTotal sends nothing and the listener is never called.
     */
    private val activity = WeakReference(activity)

    fun getAssetTotal(listener: OnBaseDataListener<AssetTotalResponse>, state: RequestState){
        activity.get()?.let {
            NetWork.getLangIdToken("/userCoin/propertyListAllCount", it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    data.toObject(AssetTotalResponse::class.java).let {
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
