/*
 * Requests a server-side transcription of a voice message, or a translation of a message, each by
 * message id. Each method runs only while the weakly held activity still exists. It converts the
 * reply with toObject and calls onNewData when success is true, otherwise onError with the reply's
 * message. Network errors pass through as their code.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.chat.entity.VoiceAndTranslateResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.LanguageUtil
import java.lang.ref.WeakReference

class VoiceAndTranslateModule(activity: Activity) {

    /**
     * If the activity has been collected, neither method sends anything and the listener gets no
     * callback.
     */
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun voice2Text(listener: OnBaseDataListener<VoiceAndTranslateResponse>, state: RequestState, id: String) {

        activity.get()?.let {
            NetWork.getLangIdToken("/chat/message/voiceToText?messageId=" + id, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val result = toObject(data, VoiceAndTranslateResponse::class.java)
                    if (result.success) {
                        listener.onNewData(result)
                    } else {
                        listener.onError(result.message)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }

    fun translate(listener: OnBaseDataListener<VoiceAndTranslateResponse>, state: RequestState, id: String) {
        activity.get()?.let {
            // The lang value is read from LanguageUtil on every call rather than stored, so each
            // request uses whatever it returns at that moment. The id is appended after it as
            // messageId.
            NetWork.getLangIdToken("/chat/message/translate?lang=" + LanguageUtil.getLanguageStringType() + "&messageId=" + id, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val result = toObject(data, VoiceAndTranslateResponse::class.java)
                    if (result.success) {
                        listener.onNewData(result)
                    } else {
                        listener.onError(result.message)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}
