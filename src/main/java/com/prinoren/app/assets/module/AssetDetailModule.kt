/*
 * Loads two views of one coin. getAssetDetail and getAssetIncome each post to an endpoint with the
 * coin id in its path, decode the string reply into their own response type, and call onNewData on
 * success or onError with msg otherwise. Both skip the request entirely when the weakly held
 * activity is gone, and transport errors pass their code through unchanged.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.AssetDetailResponse
import com.prinoren.app.assets.entity.AssetIncomeResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class AssetDetailModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getAssetDetail(
        listener: OnBaseDataListener<AssetDetailResponse>,
        state: RequestState, coinId: String,
    ) {
        val myActivity = activity.get()
        if (myActivity != null) {
            // coinId is sent twice: in the path and as the body's only entry.
            NetWork.postLangIdToken("/userCoin/rechargeShow/$coinId",
                hashMapOf("coinId" to coinId),
                myActivity,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val detail = data.toObject(AssetDetailResponse::class.java)
                        if (detail.success) {
                            listener.onNewData(detail)
                        } else {
                            // msg is forwarded as is, with no empty-string fallback for null as
                            // getAddress and getAsset use.
                            listener.onError(detail.msg)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state)
        }
    }

    fun getAssetIncome(
        listener: OnBaseDataListener<AssetIncomeResponse>,
        state: RequestState, coinId: String,
    ) {
        val myActivity = activity.get()
        if (myActivity != null) {
            // Here the id travels only in the path, and the body map is empty.
            NetWork.postLangIdToken("/userCoin/getUserCoinProfitDetail/$coinId",
                emptyMap(),
                myActivity,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val detail = data.toObject(AssetIncomeResponse::class.java)
                        if (detail.success) {
                            listener.onNewData(detail)
                        } else {
                            listener.onError(detail.msg)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state)
        }
    }
}
