/*
 * Fetches coin info for one coin id and passes the parsed response to the listener. The activity
 * is held weakly, so nothing happens and no callback fires if it has been collected. Success goes
 * to onNewData, and a failed reply goes to onError.
 */
package com.prinoren.app.kline.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.entity.CoinPlateResponse
import java.lang.ref.WeakReference

class CoinInfoModule(activity: Activity) {

    private val activity = WeakReference(activity)

    fun getCoinPlate(listener: OnBaseDataListener<CoinPlateResponse>, state: RequestState, coinId: String) {
        val activity = activity.get() ?: return
        // The coin id is placed directly into the path.
        NetWork.getLangIdToken("/college/getCoinInfo/$coinId", activity, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                val entity = data.toObject(CoinPlateResponse::class.java)
                if (entity.success) {
                    listener.onNewData(entity)
                } else {
                    // A null message becomes an empty string, so onError always receives a
                    // non-null value.
                    listener.onError(entity.msg ?: "")
                }
            }

            override fun onError(code: String) {
                listener.onError(code)
            }
        }, state)
    }
}
