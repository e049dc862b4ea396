package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.UnReadMsgResponse
import java.lang.ref.WeakReference

class UnReadMsgModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun getUnReadMsg(listener: OnBaseDataListener<UnReadMsgResponse>, state: RequestState) {
        activity.get()?.let {
            NetWork.getLangIdToken(
                Http.GET_UNREAD_MSG + "roomId=1", it,
                object : OnBaseDataListener<String>{
                    override fun onNewData(data: String) {
                        data.toObject(UnReadMsgResponse::class.java).let {
                            if (it.success)
                                listener.onNewData(it) else listener.onError(it.message)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }

                }, state
            )
        }
    }
}
