/*
 * Loads three paged record lists: orders, rewards and redemptions. Each method takes pageSize and
 * pageNo as p[0] and p[1] and posts them to its own endpoint through NetWork.postLangIdToken. The
 * reply is parsed into that method's own response type and forwarded only when success is set. All
 * three share the weak Activity reference and send nothing once it has been collected.
 */
package com.prinoren.app.financial.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.financial.response.FinancialDealListResponse
import com.prinoren.app.financial.response.FinancialIncomeResponse
import com.prinoren.app.financial.response.FinancialRedeemResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class FinancialRecordModule(activity: Activity) {
    /**
     * Held weakly so this module does not extend the Activity's lifetime. Each call reads it once
     * and uses that strong reference for the whole request.
     */
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getFinancialDealList(listener: OnBaseDataListener<FinancialDealListResponse>, state: RequestState, vararg p: String) {
        val act = activity.get()
        if(act != null){
            // Order matters: p[0] is pageSize and p[1] is pageNo, so ("20", "3") sends pageSize 20
            // and pageNo 3. Fewer than two values throws ArrayIndexOutOfBoundsException while the
            // Activity is alive.
            val params = mapOf(
                "pageSize" to p[0],
                "pageNo" to p[1],
            )
            NetWork.postLangIdToken("/quantization/orderList", params, act, object : OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    val bean = data.toObject(FinancialDealListResponse::class.java)
                    if(bean.success){
                        listener.onNewData(bean)
                    }else{
                        // A failed reply is routed to onError with its msg, a null msg as empty.
                        listener.onError(bean.msg ?: "")
                    }
                }

                override fun onError(code: String) {
                    // Network-level failures pass their code through unchanged and share onError
                    // with the server's msg.
                    listener.onError(code)
                }

            }, state)
        }
    }

    fun getFinancialIncomeList(listener: OnBaseDataListener<FinancialIncomeResponse>, state: RequestState, vararg p: String) {
        val act = activity.get()
        if(act != null){
            val params = mapOf(
                "pageSize" to p[0],
                "pageNo" to p[1],
            )
            // Sends the same page parameters as the order list to the reward list endpoint and
            // parses the reply as FinancialIncomeResponse.
            NetWork.postLangIdToken("/quantization/rewardList", params, act, object : OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    val bean = data.toObject(FinancialIncomeResponse::class.java)
                    if(bean.success){
                        listener.onNewData(bean)
                    }else{
                        listener.onError(bean.msg ?: "")
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }

    fun getFinancialRedeemList(listener: OnBaseDataListener<FinancialRedeemResponse>, state: RequestState, vararg p: String) {
        val act = activity.get()
        if(act != null){
            val params = mapOf(
                "pageSize" to p[0],
                "pageNo" to p[1],
            )
            // Redemption records use the same two page values; only the endpoint and the response
            // type differ from the other two lists.
            NetWork.postLangIdToken("/quantization/redeemList", params, act, object : OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    val bean = data.toObject(FinancialRedeemResponse::class.java)
                    if(bean.success){
                        listener.onNewData(bean)
                    }else{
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
