/*
 * Loads the contract list and the per-symbol exchange information, each with one call to
 * NetWork.getLangIdToken on a fixed path with no parameters. The two methods share the weak
 * Activity reference and the same reply handling. The raw text is parsed into the target response
 * type, and a false success flag is turned into onError with the reply's msg, so onNewData only
 * gets successful responses. Nothing is cached, and each call starts a new request.
 */
package com.prinoren.app.trading.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.ContractDataResponse
import com.prinoren.app.trading.entity.ContractSymbolResponse
import java.lang.ref.WeakReference

class ContractDataModule(activity: Activity) {

    /**
     * Held weakly. Once the Activity is gone, both methods return without a request or a callback.
     */
    private val activity: WeakReference<Activity> = WeakReference(activity)

    /**
     * 获取合约列表
     * */
    fun getContractList(
        listener: OnBaseDataListener<ContractDataResponse>,
        state: RequestState
    ) {

        activity.get()?.let {

            val finalUrl = "/contract/transactionPage"

            NetWork.getLangIdToken(finalUrl, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    data.toObject(ContractDataResponse::class.java).let { it1 ->
                        if (it1.success) {
                            listener.onNewData(it1)
                        } else listener.onError(it1.msg)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }


    /**
     * 合约品种信息
     * */
    fun getSymbolList(
        listener: OnBaseDataListener<ContractSymbolResponse>,
        state: RequestState
    ) {

        activity.get()?.let {

            val finalUrl = "/contract/publicApi/fapi/v1/exchangeInfo"

            NetWork.getLangIdToken(finalUrl, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // Same success check as getContractList, so a failed reply never reaches
                    // onNewData and arrives as onError with its msg.
                    data.toObject(ContractSymbolResponse::class.java).let { it1 ->
                        if (it1.success) {
                            listener.onNewData(it1)
                        } else listener.onError(it1.msg)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }
}
