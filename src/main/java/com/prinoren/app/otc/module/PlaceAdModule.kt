/*
 * Posts a new advertisement and loads the configuration used to build one, parsing replies into
 * BaseResponse and PlaceDataResponse. placeAd passes its parsed response through unchecked, while
 * getAdIndex turns a false success flag into onError with the server message. Both read the
 * Activity through a weak reference and do nothing once it has been collected.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.response.PlaceDataResponse
import java.lang.ref.WeakReference

class PlaceAdModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    // 发布广告
    fun placeAd(
        listener: OnBaseDataListener<BaseResponse>, state: RequestState,
        vararg p: String
    ) {
        // Fourteen positional values map to fixed keys, from p[0] coinId through p[13] currencyId.
        // Callers must keep this exact order, since every value is a string and a swap is not
        // caught here, and fewer than fourteen values throws.
        val map: MutableMap<String, Any> = hashMapOf(
            "coinId" to p[0],
            "type" to p[1],
            "price" to p[2],
            "qty" to p[3],
            "singleMinQty" to p[4],
            "singleMaxQty" to p[5],
            "useBankcards" to p[6],
            "useWx" to p[7],
            "useZfb" to p[8],
            "needverify" to p[9],
            "mark" to p[10],
            "initMsg" to p[11],
            "useCash" to p[12],
            "currencyId" to p[13]
        )

        activity.get()?.let {
            NetWork.postLangIdToken("/ad/puton", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    listener.onNewData(data.toObject(BaseResponse::class.java))
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }

    // 基础配置
    fun getAdIndex(listener: OnBaseDataListener<PlaceDataResponse>, state: RequestState,
                   vararg p: String) {
        // Only p[0] is read, as currencyId. It travels as the trailing argument of getLangIdToken
        // rather than in the path.
        val map = hashMapOf("currencyId" to p[0])

        activity.get()?.let {
            NetWork.getLangIdToken("/ad/index", it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(PlaceDataResponse::class.java)
                    when (response.success) {
                        true -> listener.onNewData(response)
                        // A false success flag becomes onError with msg; a null msg as empty.
                        false -> listener.onError(response.msg ?: "")
                    }
                }

                override fun onError(code: String) { listener.onError(code) }
            }, state, map)
        }
    }
}
