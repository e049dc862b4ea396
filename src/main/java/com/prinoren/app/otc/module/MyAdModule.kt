/*
 * Lists the current user's own ads and takes one ad off sale. getMyAdList posts a filter map and
 * separates successful replies from failed ones. takeOff sends a GET with the ad id in the path
 * and returns the parsed BaseResponse unchecked, leaving the caller to read its success flag.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.response.AdResponse
import java.lang.ref.WeakReference

/**
 * 我的广告
 */
class MyAdModule(activity: Activity) {

    private val activity = WeakReference(activity)

    /**
     * p is read by position as beginTime, endTime, pageNo, pageSize and status; fewer than five
     * values throws an index error before the activity is even checked.
     */
    fun getMyAdList(listener: OnBaseDataListener<AdResponse>, state: RequestState, vararg p: String) {
        val map: HashMap<String, String> = hashMapOf(
            "beginTime" to p[0],
            "endTime" to p[1],
            "pageNo" to p[2],
            "pageSize" to p[3],
            "status" to p[4]
        )
        activity.get()?.let { act ->
            NetWork.postLangIdToken("/ad/user/list", map, act,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = data.toObject(AdResponse::class.java)
                        if (response.success) {
                            listener.onNewData(response)
                        } else {
                            // The reply's msg is passed to onError as it stands, with no
                            // empty-string fallback.
                            listener.onError(response.msg)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }

                }, state)
        }
    }

    /**
     * The id is concatenated onto the pull-off path; if the activity has been collected, nothing
     * is sent and neither callback runs.
     */
    fun takeOff(listener: OnBaseDataListener<BaseResponse>, state: RequestState, id: String) {
        activity.get()?.let { act ->
            NetWork.getLangIdToken("/ad/pulloff/" + id, act,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = data.toObject(BaseResponse::class.java)
                        listener.onNewData(response)
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }

                }, state)
        }
    }

}
