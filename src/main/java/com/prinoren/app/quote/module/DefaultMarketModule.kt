/*
 * Posts a list of market IDs under the key marketList to the default-market endpoint, then turns
 * the raw string reply into a BaseResponse for the caller's listener. Only a weak reference to the
 * Activity is kept, so once it has been collected the call sends nothing and neither listener
 * method runs.
 */
package com.prinoren.app.quote.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

/**
 *<pre>
 *    desc   : 设置默认交易对
 *</pre>
 */
class DefaultMarketModule(
    activity: Activity
) {

    private val activity = WeakReference(activity)

    fun addDefaultMarket(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        marketList: List<Int>
    ) {
        activity.get()?.let {

            val map = mapOf("marketList" to marketList)

            NetWork.postLangIdToken("/userMaket/saveListByMarketId", map, it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        // Every decoded reply is passed on here, whether or not it reports
                        // success.
                        listener.onNewData(data.toObject(BaseResponse::class.java))
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state)
        }
    }

}
