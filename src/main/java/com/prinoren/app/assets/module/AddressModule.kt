/*
 * Lists and deletes a user's saved coin addresses. Both methods first read the weakly held
 * activity and send nothing if it has been cleared, then post through NetWork.postLangIdToken and
 * decode the string reply. Network-level failures pass their code straight to the caller's
 * listener.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.AddressResponse
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class AddressModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getAddress(
        listener: OnBaseDataListener<AddressResponse>,
        state: RequestState,
        vararg p: String,
    ) {
        val myActivity = activity.get()
        if (myActivity != null) {
            // p holds the coin id, page index and page size in that order; the map is built only
            // after the activity check, so with the activity gone a short p is never indexed.
            val params = mapOf(
                "coinId" to p[0], "pageIndex" to p[1], "pageSize" to p[2]
            )
            NetWork.postLangIdToken(
                "/coinAddress/list",
                params,
                myActivity,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val address = data.toObject(AddressResponse::class.java)
                        if (address.success) {
                            listener.onNewData(address)
                        } else {
                            // A null msg becomes an empty string, so onError always receives a
                            // non-null value when listing fails.
                            listener.onError(address.msg ?: "")
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state
            )
        }
    }

    fun deleteAddress(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        addressId: String,
    ) {
        val myActivity = activity.get()
        if (myActivity != null) {
            val params = mapOf(
                "addressId" to addressId
            )
            // The id goes both into the path and into the body map.
            NetWork.postLangIdToken(
                "/coinAddress/deleteById/$addressId",
                params,
                myActivity,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val delete = data.toObject(BaseResponse::class.java)
                        // Unlike getAddress, the delete reply is passed on without checking
                        // success, so the caller must read it.
                        listener.onNewData(delete)
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state
            )
        }
    }

}
