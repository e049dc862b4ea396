/*
 * Sends two requests for one project: reserve posts a buy, and getFinancialDetail loads the
 * project's details. Both read the Activity through the shared weak reference and skip the call
 * when it is gone. Both convert the string reply with toObject before calling the typed listener.
 * Only getFinancialDetail checks success; reserve forwards whatever it parses.
 */
package com.prinoren.app.financial.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.financial.response.FinancialDetailResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class FinancialDetailModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    /**
     * p is read by position: p[0] is the project id, p[1] the hand and p[2] the lock day. With the
     * Activity alive, fewer than three values throws ArrayIndexOutOfBoundsException before
     * anything is sent.
     */
    fun reserve(
            listener: OnBaseDataListener<BaseResponse>,
            state: RequestState,
            vararg p: String
    ) {
        val act = activity.get()
        if(act != null){
            NetWork.postLangIdToken("/quantization/buy",
                mapOf(
                    "quantizationProjectId" to p[0],
                    "hand" to p[1],
                    "lockDay" to p[2]

                ), act, object : OnBaseDataListener<String>{
                    override fun onNewData(data: String) {
                        // There is no success check here, so a failed buy still arrives at
                        // onNewData and the caller must inspect the BaseResponse.
                        listener.onNewData(data.toObject(BaseResponse::class.java))
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }

                }, state)
        }
    }

    fun getFinancialDetail(
            listener: OnBaseDataListener<FinancialDetailResponse>,
            state: RequestState,
            id: String
    ) {
        val act = activity.get()
        if(act != null){
            // The id goes into the path as given; for example, id 7 gives
            // /quantization/getProjectDetail/7.
            NetWork.getLang("/quantization/getProjectDetail/$id", act, object : OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    val bean = data.toObject(FinancialDetailResponse::class.java)
                    if(bean.success){
                        listener.onNewData(bean)
                    }else{
                        // A failed reply's null msg reaches onError as empty.
                        listener.onError(bean.msg ?: "")
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }

}
