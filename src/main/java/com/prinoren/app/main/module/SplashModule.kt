/*
 * Fetches captcha data with NetWork.getLang and delivers a parsed CaptchaResponse to the caller's
 * listener. The inner listener forwards successful responses to onNewData and sends failures to
 * onError, using msg or an empty string. Network errors pass through unchanged. Nothing is
 * requested when the weakly held activity is gone.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.CaptchaResponse
import java.lang.ref.WeakReference

class SplashModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)


    fun getCaptchaData(
        listener: OnBaseDataListener<CaptchaResponse>,
        state: RequestState
    ) {

        activity.get()?.let {
            NetWork.getLang("/thirdApi/getCaptchaId", it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // Any exception from parsing or from the listener calls is caught and
                    // reported to the listener through onError.
                    try {
                        data.toObject(CaptchaResponse::class.java).apply {
                            if (success) {
                                listener.onNewData(this)
                            } else {
                                listener.onError(msg ?: "")
                            }
                        }
                    } catch (e: Exception) {
                        // An exception thrown by a listener callback also lands here, so the
                        // caller can receive onNewData followed by onError; an exception with no
                        // message is reported as an empty string.
                        listener.onError(e.message ?: "")
                    }

                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)

        }

    }
}
