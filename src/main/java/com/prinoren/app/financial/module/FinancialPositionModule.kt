/*
 * Lists held positions page by page and ends a position by order id. Both methods post through
 * NetWork.postLangIdToken, using the Activity from a weak reference, and stop without a callback
 * when it is gone. getPositionList parses PositionDetailResponse and filters on success. redeem
 * passes the parsed BaseResponse on without checking it.
 */
package com.prinoren.app.financial.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.financial.response.PositionDetailResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class FinancialPositionModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    /**
     * p holds coinName, pageSize and pageNo in that order; for example, ("ABC", "10", "1") sends
     * pageSize 10 and pageNo 1. The map is built before the Activity check, so fewer than three
     * values throws even when the Activity is gone.
     */
    fun getPositionList(listener: OnBaseDataListener<PositionDetailResponse>, state: RequestState, vararg p: String) {
        val params = mapOf(
            "coinName" to p[0],
            "pageSize" to p[1],
            "pageNo" to p[2],
        )
        val act = activity.get()
        if(act != null){
            NetWork.postLangIdToken("/quantization/holdList", params, act, object : OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    val bean = data.toObject(PositionDetailResponse::class.java)
                    if(bean.success){
                        listener.onNewData(bean)
                    }else{
                        // A failed list reply's null msg reaches onError as empty.
                        listener.onError(bean.msg ?: "")
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }

    fun redeem(listener: OnBaseDataListener<BaseResponse>, state: RequestState, orderId: String) {
        val act = activity.get()
        if(act != null){
            NetWork.postLangIdToken("/quantization/endOrder", mapOf("quantizationOrderId" to orderId), act, object : OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    // A failed redeem still arrives here, so the caller must read its success
                    // flag.
                    listener.onNewData(data.toObject(BaseResponse::class.java))
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }



}
