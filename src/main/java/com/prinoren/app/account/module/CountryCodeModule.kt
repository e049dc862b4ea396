/*
 * Loads the list of country dialling codes for the login or the register screen and hands the
 * parsed CountryCodeResponse to the caller. Only replies whose success flag is set reach
 * onNewData; a failed reply or a network error goes to onError.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.account.entity.CountryCodeResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class CountryCodeModule(activity: Activity) {
    private val activity = WeakReference<Activity>(activity)

    fun getCountryCode(
            listener: OnBaseDataListener<CountryCodeResponse>,
            state: RequestState,
            type: Int//1登录2注册
    ) {
        activity.get()?.let {
            // Only type 1 picks the login list. Any other value, such as 2 or 0, picks the
            // register list.
            val url = if (type == 1) "/countryCode/list" else "/countryCode/registerList"
            // This uses the variant without a token and sends an empty body, so it works before
            // the user has logged in.
            NetWork.postLang(url, emptyMap(), it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val entity = toObject(data, CountryCodeResponse::class.java)
                    if (entity.success)
                        listener.onNewData(entity)
                    else
                        listener.onError(entity.msg ?: "")
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}
