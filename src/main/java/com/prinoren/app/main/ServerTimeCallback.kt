/*
 * Records one latency sample per host and, once every host has answered, switches Http to the host
 * with the smallest value. Each callback appends to the shared timeList. A network failure, an
 * empty body, bad JSON or success=false is stored as Long.MAX_VALUE, so it loses every comparison.
 */
package com.prinoren.app.main

import com.prinoren.app.https.Http
import com.prinoren.app.main.entity.Host
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

internal class ServerTimeCallback(
    private val timeList: MutableList<Pair<String, Long>>,
    private val host: Host,
    private val hostList: List<Host>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        timeList.add(Pair(host.http, Long.MAX_VALUE))
        selectFastestIfComplete()
    }

    override fun onResponse(call: Call, response: Response) {
        val result = response.body?.string()
        if (!result.isNullOrEmpty()) {
            try {
                val data = JSONObject(result)
                if (data.getBoolean("success")) {
                    val info = data.getJSONObject("data")
                    val first = info.getString("host")
                    // Latency is local time minus the server's time, e.g. 1000500 - 1000000 gives
                    // 500 ms.
                    val last = System.currentTimeMillis() - info.getLong("time")
                    timeList.add(Pair(first, last))
                } else {
                    timeList.add(Pair(host.http, Long.MAX_VALUE))
                }
            } catch (_: Exception) {
                timeList.add(Pair(host.http, Long.MAX_VALUE))
            }
        } else {
            timeList.add(Pair(host.http, Long.MAX_VALUE))
        }
        selectFastestIfComplete()
    }

    private fun selectFastestIfComplete() {
        // Only the callback that brings the list to one entry per host picks a host. If all
        // entries are Long.MAX_VALUE, minByOrNull returns the first one added.
        if (timeList.size == hostList.size) {
            timeList.minByOrNull { it.second }?.run {
                val find = hostList.find { item -> item.http == this.first }
                Http.changeHost(this.first, find!!.io, find.futures)
            }
        }
    }
}
