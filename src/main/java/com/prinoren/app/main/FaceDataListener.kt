/*
 * Handles a face data response by making sure a face folder exists in app storage, then parsing
 * the JSON into a FaceBean and handing its non-empty data to ChatFaceUtil; errors are shown as a
 * toast.
 */
package com.prinoren.app.main

import android.os.Build
import com.prinoren.app.App
import com.prinoren.app.chat.entity.FaceBean
import com.prinoren.app.ext.makeToast
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.utils.ChatFaceUtil
import com.prinoren.app.utils.FastJsonUtils
import java.io.File

internal class FaceDataListener : OnBaseDataListener<String> {
    override fun onNewData(data: String) {
        // dataDir only exists from Android N (API 24), so older versions put the folder under
        // cacheDir instead.
        @Suppress("DEPRECATION")
        val path =
            "${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) App.mContext.dataDir.absolutePath else App.mContext.cacheDir.absolutePath}/face"
        val file = File(path)
        if (!file.exists()) file.mkdirs()
        val bean = FastJsonUtils.getJsonToBean(data, FaceBean::class.java)
        if (bean.data.isNotEmpty()) ChatFaceUtil.saveFaceData(bean.data)
    }

    override fun onError(code: String) {
        makeToast(code)
    }
}
