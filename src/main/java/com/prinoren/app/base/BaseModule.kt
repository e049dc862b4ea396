/*
 * Base for modules that parse server JSON and report the result to an OnBaseDataListener, holding
 * the activity only weakly. Both checks decode the string as BaseResponse and branch on success.
 * On success, checkData decodes the same string again as the target class.
 */
package com.prinoren.app.base

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.OnBaseDataListener
import java.lang.ref.WeakReference

open class BaseModule(activity: Activity?) {
    /**
     * Kept as a weak reference, so activity is null when none was given or the activity
     * has been collected.
     */
    private var _activity: WeakReference<Activity>? = null

    init {
        activity?.let {
            _activity = WeakReference(it)
        }
    }

    protected val activity: Activity? get() = _activity?.get()

    protected fun checkBaseData(data: String, listener: OnBaseDataListener<BaseResponse>) {
        val response = data.toObject(BaseResponse::class.java)
        if (response.success) {
            listener.onNewData(response)
        }else{
            // A null msg is passed on as an empty error string.
            listener.onError(response.msg?:"")
        }
    }

    protected fun <T> checkData(data: String, clazz: Class<out T>, listener: OnBaseDataListener<T>) {
        val response = data.toObject(BaseResponse::class.java)
        if (response.success) {
            listener.onNewData(data.toObject(clazz))
        }else{
            listener.onError(response.msg?:"")
        }
    }
}
