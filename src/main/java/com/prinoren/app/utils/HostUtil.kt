/*
 * Keeps the server host list in memory, mirrored as JSON in shared preferences under "host_list",
 * and points the Http client at the host chosen by hostIndex. Saving writes both memory and
 * preferences. Reading falls back to preferences only while memory is empty.
 */
package com.prinoren.app.utils

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.Http
import com.prinoren.app.main.entity.Host

class HostUtil private constructor() {

    companion object {

        private val hostStore = ArrayList<Host>()

        /**
         * changeHost reads the list at this index, so it must stay below hostSize().
         */
        var hostIndex = 0

        /**
         * Returns the live list, not a copy. Only the first call with an empty list decodes the
         * cache, and later calls reuse what it loaded.
         */
        fun getHostList(): List<Host> {
            if (hostStore.isEmpty()) {
                val top = ActivityUtils.getTopActivity()
                val cacheHostList = top.getSpString("host_list")

                // A missing or empty cache string leaves the list empty.
                if (cacheHostList.isNotEmpty()) {
                    val type = object : TypeToken<List<Host>>() {}.type
                    val cacheList: List<Host> = GsonUtils.fromJson(cacheHostList, type)
                    hostStore.addAll(cacheList)
                }
            }
            return hostStore
        }

        fun saveHostList(dataList: List<Host>) {
            hostStore.clear()
            hostStore.addAll(dataList)

            val top = ActivityUtils.getTopActivity()
            top.saveSpString("host_list", hostStore.toJson())
        }


        /**
         * Counts only what is already in memory, because unlike getHostList it never loads the
         * cache. It reads 0 until the list is loaded or saved.
         */
        fun hostSize(): Int {
            return hostStore.size
        }

        fun changeHost() {
            // Going through getHostList first means a cold start loads the cached hosts before
            // hostStore is indexed.
            if (getHostList().isNotEmpty()) {
                Http.changeHost(
                    hostStore[hostIndex].http,
                    hostStore[hostIndex].io,
                    hostStore[hostIndex].futures
                )
            }
        }
    }
}
