/*
 * Requests an OAuth login for a client id and reports the result to the caller's listener.
 * oauthLogin passes NetWork.getLangIdToken the Http.OAUTH_WEB endpoint, the held activity and a
 * clientId map. Its inner listener parses the raw JSON string into an OauthResponse and forwards
 * either the response or its message.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.OauthResponse
import java.lang.ref.WeakReference

class OauthModule(activity: Activity){
    /**
     * Held weakly so the module does not keep the activity alive; once it is cleared, oauthLogin
     * sends nothing and the listener is never called.
     */
    private var activity: WeakReference<Activity> = WeakReference(activity)
    fun oauthLogin(
            listener: OnBaseDataListener<OauthResponse>, state: RequestState, clientId: String) {

        activity.get()?.let {

            NetWork.getLangIdToken(Http.OAUTH_WEB,it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {

                    val response =
                            GsonUtils.fromJson(data, OauthResponse::class.java)

                    response.apply {
                        if (success) {
                            listener.onNewData(this)

                        } else {
                            listener.onError(msg?:"")
                        }

                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state, mapOf("clientId" to clientId))

        }

    }


}
