/*
 * Uploads a single file. uploadFile hands the file and the Activity to NetWork.postFile and
 * converts the returned string into a FileUploadResponse. On success the response goes to the
 * listener. Otherwise the listener's onError receives the response's message, a transport error
 * code, or the localized http_server_error string.
 */
package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.R
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.FileUploadResponse
import java.io.File
import java.lang.ref.WeakReference

class CommunityUploadModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun uploadFile(listener: OnBaseDataListener<FileUploadResponse>, state: RequestState, file: File) {
        activity.get()?.let { activity ->
            NetWork.postFile(file, activity, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // Conversion and the listener's onNewData both sit inside this try, so an
                    // exception from either is caught and reported as http_server_error rather
                    // than propagating.
                    try {
                        val response: FileUploadResponse = data.toObject(FileUploadResponse::class.java)
                        if (response.success)
                            listener.onNewData(response)
                        else
                            listener.onError(response.message)
                    } catch (e: Exception) {
                        listener.onError(activity.getString(R.string.http_server_error))
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }

}
