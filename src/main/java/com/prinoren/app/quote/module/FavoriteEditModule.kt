/*
 * Saves a new ordering of favourite markets by posting the ID list to one of two sort endpoints,
 * then forwards the parsed BaseResponse or the error code to the caller. The Activity is held
 * weakly, so a collected Activity turns the call into a silent no-op.
 */
package com.prinoren.app.quote.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class FavoriteEditModule(
    activity: Activity
) {

    private val activity = WeakReference(activity)

    fun edit(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        dataType: String,
        marketIdList: List<Int>
    ) {
        activity.get()?.let {

            // Only the exact string type_spot_optional picks the spot endpoint; any other
            // dataType, including a misspelt one, updates the contract sort instead.
            val url =
                if (dataType == "type_spot_optional")
                    "/userMaket/updateSort"
                else
                    "/userContractMarket/updateSort"

            val map = mapOf("marketIdList" to marketIdList)

            NetWork.postLangIdToken(url, map, it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        listener.onNewData(data.toObject(BaseResponse::class.java))
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state)
        }
    }

}
