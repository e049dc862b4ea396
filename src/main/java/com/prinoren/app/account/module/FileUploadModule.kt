/*
 * Uploads one file through NetWork.postImage and passes the raw String reply on unchanged. No
 * RequestState is passed and no parsing is done.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import java.lang.ref.WeakReference

class FileUploadModule(activity: Activity) {
    private val activity = WeakReference<Activity>(activity)

    fun uploadFile(
            listener: OnBaseDataListener<String>,
            vararg param: String
    ) {
        activity.get()?.let {
            // param[0] and param[1] go to postImage by position; at least two arguments are
            // required.
            NetWork.postImage(it, param[0], param[1], object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    listener.onNewData(data)
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            })
        }
    }
}
