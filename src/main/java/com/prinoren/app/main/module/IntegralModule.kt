/*
 * Wraps two lottery-points requests around an activity that is held only weakly. Each method sends
 * its request through NetWork with that activity, parses the raw string reply into a response type
 * and hands it to the caller's listener. The index request passes on only successful results and
 * turns a failure into onError with the server message. The reward request forwards the parsed
 * result whatever its success flag. If the activity has already been collected, no request is sent
 * and the listener is never called.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.LotteryIndexResponse
import java.lang.ref.WeakReference

class IntegralModule(activity: Activity) {
    /**
     * get() returns null once the activity is collected, which makes each method skip its request
     * silently.
     */
    private val activity: WeakReference<Activity> = WeakReference(activity)
    // 积分抽奖首页
    fun getIntegralIndex(listener: OnBaseDataListener<LotteryIndexResponse>, state: RequestState, url: String) {
        activity.get()?.let {
            // The caller supplies the whole url, and it is used unchanged for a GET with no
            // parameters.
            NetWork.getLangIdToken(url, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val result = data.toObject(LotteryIndexResponse::class.java)
                    if (result.success) {
                        listener.onNewData(result)
                    } else {
                        // A failed response with a null msg reaches onError as empty.
                        listener.onError(result.msg ?: "")
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }

    // 发放积分奖励
    fun getReward(listener: OnBaseDataListener<BaseResponse>, state: RequestState, taskId: String) {
        activity.get()?.let {
            // The parsed BaseResponse is forwarded even when it reports failure, so callers must
            // check its success flag themselves.
            NetWork.postLangIdToken("/lottery/getPoint", mapOf("id" to taskId), it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val result = data.toObject(BaseResponse::class.java)
                    listener.onNewData(result)
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}
