/*
 * Reads and updates the flash-exchange settings: one GET loads the settings data, and two POSTs
 * switch exchange on or off for everything or for one entry. Each call first resolves the weakly
 * held Activity and does nothing if it has been collected, so the listener may never be called.
 * Replies arrive as text, are parsed to a response type and routed to onNewData or onError by the
 * success flag.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.account.entity.OnlyReceiveResponse
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class OnlyReceiveModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    /**
     * Fetches the settings with a GET that sends no parameters; a successful parse is passed on
     * whole.
     */
    fun getOnlyReceiveIndex(listener: OnBaseDataListener<OnlyReceiveResponse>, state: RequestState) {
        activity.get()?.run {
            NetWork.getLangIdToken("/yibiPay/confIndex", this, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(OnlyReceiveResponse::class.java)
                    if (response.success) {
                        listener.onNewData(response)
                    } else {
                        listener.onError(response.msg)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }

    }


    /**
     * 全部闪兑接口
     */
    fun changeTotalOpen(listener: OnBaseDataListener<BaseResponse>, state: RequestState, isOpen: String) {
        activity.get()?.run {
            // isOpen is sent exactly as given; the string is not checked here.
            val data = mapOf("isOpen" to isOpen)
            NetWork.postLangIdToken("/yibiPay/updateToCoinConf", data, this, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(BaseResponse::class.java)
                    if (response.success) {
                        listener.onNewData(response)
                    } else {
                        listener.onError(response.msg ?: "")
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }

    }

    /**
     * 个人闪兑接口
     */
    fun changeCoinOpen(listener: OnBaseDataListener<BaseResponse>, state: RequestState, vararg p: String) {
        activity.get()?.run {
            // p[0] is the isOpen value and p[1] the id of the entry to change; p needs at least
            // two values or indexing throws.
            val data = mapOf(
                    "isOpen" to p[0],
                    "id" to p[1]
            )

            NetWork.postLangIdToken("/yibiPay/updateFromCoinConf", data, this, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(BaseResponse::class.java)
                    if (response.success) {
                        listener.onNewData(response)
                    } else {
                        // A null msg becomes an empty string, so onError always gets a non-null
                        // value.
                        listener.onError(response.msg ?: "")
                    }
                }

                override fun onError(code: String) {

                    listener.onError(code)
                }

            }, state)
        }

    }


}
