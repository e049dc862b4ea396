/*
 * Adds markets and contracts to the user's favourites or removes them through token-carrying
 * requests, decoding each string reply into a BaseResponse for the caller. Market operations take
 * their endpoint from the caller. Contract operations choose between a save GET and a cancel POST.
 * Both methods hold the Activity weakly and do nothing once it is gone.
 */
package com.prinoren.app.quote.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

/**
 *<pre>
 *    desc   : 自选 Module
 *</pre>
 */
class StarModule(
    activity: Activity
) {

    private val activity = WeakReference(activity)

    /**
     * 用户交易对相关操作
     * @param url           接口
     * @param marketId      交易对
     */
    fun operateMarket(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        url: String,
        marketId: String
    ) {
        activity.get()?.let {
            // The ID is appended with no separator, so url must already end with a slash; for
            // example, url /a/ with marketId 12 gives /a/12.
            NetWork.getLangIdToken(url + marketId, it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        listener.onNewData(data.toObject(BaseResponse::class.java))
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state)
        }
    }

    /**
     * 用户合约相关操作
     * @param p             p[0] 判断是否需要添加（收藏），p[1] 合约ID
     */
    fun operateContract(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            // p must hold at least two entries or the indexing throws. toBoolean is true only for
            // "true" in any letter case, so any other first value, such as yes or 1, takes the
            // cancel branch.
            if (p[0].toBoolean()) {  // 添加
                NetWork.getLangIdToken(
                    "/userContractMarket/save/${p[1]}",
                    it,
                    object : OnBaseDataListener<String> {
                        override fun onNewData(data: String) {
                            listener.onNewData(data.toObject(BaseResponse::class.java))
                        }

                        override fun onError(code: String) {
                            listener.onError(code)
                        }
                    }, state)
            } else { // 取消
                // Cancel sends an empty body; the contract ID travels only in the path.
                NetWork.postLangIdToken("/userContractMarket/cancel/${p[1]}", mapOf(), it,
                    object : OnBaseDataListener<String> {
                        override fun onNewData(data: String) {
                            listener.onNewData(data.toObject(BaseResponse::class.java))
                        }

                        override fun onError(code: String) {
                            listener.onError(code)
                        }
                    }, state)
            }
        }
    }

}
