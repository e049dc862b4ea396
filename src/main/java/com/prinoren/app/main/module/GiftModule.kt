/*
 * Reads the /newUserPack index and claims a reward, each through NetWork using the weakly held
 * activity. getGiftIndex unwraps its reply like the other modules, sending a false success to
 * onError. getGiftReward instead hands every parsed BaseResponse to onNewData and leaves the
 * success check to the caller. Nothing here ties the two calls together; the pack id for a claim
 * comes from the caller.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.GiftIndexResponse
import java.lang.ref.WeakReference

class GiftModule(activity: Activity) {

    /**
     * After the activity is collected, both methods return silently and their listeners are never
     * invoked.
     */
    private val activity = WeakReference(activity)

    /**
     * 获取新人礼信息
     * @param listener 请求回调
     * @param state 请求状态
     * return 新人礼数据
     */
    fun getGiftIndex(
        listener: OnBaseDataListener<GiftIndexResponse>,
        state: RequestState
    ) {
        activity.get()?.let {
            NetWork.getLangIdToken(
                "/newUserPack/getUserIndex",
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = data.toObject(GiftIndexResponse::class.java)
                        // success false routes msg to onError instead of delivering the object.
                        if (response.success) listener.onNewData(response)
                        else listener.onError(response.msg)
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }

    /**
     * 领取新人礼
     * @param listener 请求回调
     * @param state 请求状态
     * @param packId 礼包Id
     * return 基础数据
     */
    fun getGiftReward(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        packId: String,
    ) {
        activity.get()?.let {
            NetWork.postLangIdToken(
                "/newUserPack/getReward",
                mapOf("id" to packId),
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        // There is no success check here, so a rejected claim still arrives
                        // through onNewData and the listener must inspect the response itself.
                        // onError in this method only carries transport error codes.
                        val response = data.toObject(BaseResponse::class.java)
                        listener.onNewData(response)
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state,
                false
            )
        }
    }

}
