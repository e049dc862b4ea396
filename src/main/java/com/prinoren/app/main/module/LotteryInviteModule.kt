/*
 * Fetches one page of lottery invite records by POST and forwards successful results to the
 * listener. A failure sends the server message, or an empty string, to onError. Transport error
 * codes go to onError unchanged. The activity is held weakly and is checked before the page map is
 * built.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.LotteryInviteResponse
import java.lang.ref.WeakReference

/**
 * desc：积分邀请请求
 */
class LotteryInviteModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    // 积分邀请记录
    fun getLotteryInviteRecord(listener: OnBaseDataListener<LotteryInviteResponse>, state: RequestState, vararg p: String) {
        activity.get()?.let {
            // p[0] is pageNo and p[1] is pageSize, the reverse of LabModule's order. Because the
            // map is built inside let, too few values throw only while the activity is still
            // alive.
            val map =
                mapOf(
                    "pageNo" to p[0],
                    "pageSize" to p[1]
                )


            NetWork.postLangIdToken(
                "/lottery/getInviteList", map, it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(LotteryInviteResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            // A failed response whose msg is null reaches onError as empty.
                            listener.onError(result.msg ?: "")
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
