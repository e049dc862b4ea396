/*
 * Fetches candlestick entries as a static JSON file and hands the parsed list to a typed listener;
 * if the weakly held Activity is gone, no request is made and no callback runs.
 */
package com.prinoren.app.kline.module

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.github.fujianlian.klinechart.KLineEntity
import com.google.gson.reflect.TypeToken
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class KLineModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getKLineData(
        listener: OnBaseDataListener<List<KLineEntity>>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            // format binds to the literal before the concatenation, so only the path is formatted:
            // with p = (x, y) it becomes /kline/x/kline_x_y.json, and p needs at least two values
            // or indexing throws.
            val url = Http.FORMAL_ROOT + "/kline/%1\$s/kline_%1\$s_%2\$s.json"
                .format(p[0], p[1])
            NetWork.getLang(url, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    try {
                        val type = object : TypeToken<List<KLineEntity>>() {}.type
                        val resp: List<KLineEntity> = GsonUtils.fromJson<List<KLineEntity>>(data, type)
                        listener.onNewData(resp)
                    } catch (e: Exception) {
                        // Any decoding failure reaches the caller as an empty list, which looks
                        // the same as a file with no entries.
                        listener.onNewData(emptyList())
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}
