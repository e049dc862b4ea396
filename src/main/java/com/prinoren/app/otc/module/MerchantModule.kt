/*
 * Reads a merchant's profile and a page of that merchant's ads, both through the shared NetWork
 * helpers with the weakly held activity. Each call parses the raw string and forwards it only when
 * its success flag is set. Otherwise it reports the reply's msg as an error, so callers receive
 * data and server refusals on separate callbacks.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.response.MerchantAdResponse
import com.prinoren.app.otc.response.MerchantResponse
import java.lang.ref.WeakReference

class MerchantModule(activity: Activity) {

    private val activity = WeakReference(activity)

    /**
     * The user id goes straight into the detail path, and the listener is never called if the
     * activity has been collected.
     */
    fun getMerchantData(listener: OnBaseDataListener<MerchantResponse>, state: RequestState, userId: String) {
        activity.get()?.let { act ->
            NetWork.getLangIdToken("/business/detail/$userId", act,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = data.toObject(MerchantResponse::class.java)
                        response.let {
                            if (it.success) {
                                listener.onNewData(it)
                            } else {
                                // A failed reply whose msg is null reaches onError as empty.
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

    /**
     * p is mapped by position to userId, type, pageNo and pageSize; fewer than four values throws
     * an index error before any request. This list pages with pageNo, whereas the trading hall
     * list uses pageIndex.
     */
    fun getMerchantAd(listener: OnBaseDataListener<MerchantAdResponse>, state: RequestState, vararg p: String) {
        val map: HashMap<String, String> = hashMapOf(
            "userId" to p[0],
            "type" to p[1],
            "pageNo" to p[2],
            "pageSize" to p[3]
        )
        activity.get()?.let { act ->
            NetWork.postLangIdToken("/business/adList", map, act,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = data.toObject(MerchantAdResponse::class.java)
                        response.let {
                            if (it.success) {
                                listener.onNewData(it)
                            } else {
                                listener.onError(it.msg ?: "")
                            }
                        }
                    }

                    // Transport errors reach the caller with their code unchanged.
                    override fun onError(code: String) {
                        listener.onError(code)
                    }

                }, state)
        }
    }

}
