/*
 * Asks the server whether the current user may put up an ad, using a GET to a fixed path. It
 * passes the parsed BaseResponse to the listener unchecked, so a refusal arrives through onNewData
 * rather than onError. If the weakly held activity is gone, no request is made and the listener is
 * never called.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

/**
 * 发布广告前判断是否可以投放广告
 */
class CheckMerchantModule(activity: Activity) {

    private val activity = WeakReference(activity)

    fun checkMerchant(listener: OnBaseDataListener<BaseResponse>, state: RequestState) {
        activity.get()?.let { act ->
            NetWork.getLangIdToken("/ad/checkPutonAd", act,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = data.toObject(BaseResponse::class.java)
                        listener.onNewData(response)
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }

                }, state)
        }
    }
}
