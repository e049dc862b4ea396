/*
 * Loads paged record lists for the asset screens. Each method maps its string arguments to request
 * parameters and posts them through NetWork with the held activity. It then parses the string
 * reply into a response object and forwards either that object or the reply's message as an error.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.RecordResponse
import com.prinoren.app.assets.entity.RewardResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class AssetRecordModule(activity: Activity){

    /**
     * Held weakly so a pending request does not keep the activity alive; once it has been
     * collected, both methods return without sending anything and the listener is never called.
     */
    private val activity = WeakReference(activity)

    /**
     * Expects at least four arguments in order: request path, coin name, page index and page size.
     * Fewer throws ArrayIndexOutOfBoundsException before any request is made; for example (path,
     * "X", "1", "20") posts coinName X, pageIndex 1 and pageSize 20.
     */
    fun getWithdrawOrDepositRecord(listener: OnBaseDataListener<RecordResponse>, state: RequestState, vararg param:String){
        val params = hashMapOf(
            "coinName" to param[1],
            "pageIndex" to param[2],
            "pageSize" to param[3]
        )
        activity.get()?.let {
            NetWork.postLangIdToken(param[0], params, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    data.toObject(RecordResponse::class.java).let {
                        if (it.success){
                            listener.onNewData(it)
                        }else{
                            // A null msg becomes an empty string, so onError always gets a
                            // non-null value.
                            listener.onError(it.msg?:"")
                        }
                    }
                }
                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }


    /**
     * Here the path is fixed and arguments start at index 0: coin id, page number, page size, so
     * three are required.
     */
    fun getRewardRecord(listener: OnBaseDataListener<RewardResponse>, state: RequestState, vararg param:String){
        val params = hashMapOf(
            "coinId" to param[0],
            "pageNo" to param[1],
            "pageSize" to param[2]
        )
        activity.get()?.let {
            NetWork.postLangIdToken("/ActivityReward/findListByPage", params, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    data.toObject(RewardResponse::class.java).let {
                        if (it.success){
                            listener.onNewData(it)
                        }else{
                            listener.onError(it.msg?:"")
                        }
                    }
                }
                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}
