/*
 * Caches OTC coin entries by currencyId in memory and mirrors them as JSON under
 * "otc_coin_type_map". saveOTCCoin replaces the map and writes it at once. getOTCCoinMap reads
 * preferences only while the map is empty, and returns the live map, so callers see later saves.
 */
package com.prinoren.app.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.prinoren.app.App
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.toJson
import com.prinoren.app.otc.response.OTCCoinResponse.Coin

//OTC法币类型缓存
class OTCCoinUtil private constructor() {

    companion object {

        private val coinMap = LinkedHashMap<Int, Coin>()

        fun saveOTCCoin(dataList: List<Coin>) {
            // A repeated currencyId keeps the later coin at the position of its first insertion.
            coinMap.clear()
            dataList.forEach {
                coinMap[it.currencyId] = it
            }
            App.mContext.saveSpString("otc_coin_type_map", coinMap.toJson())
        }

        fun getOTCCoinMap(): LinkedHashMap<Int, Coin> {
            if (coinMap.isEmpty()) {
                val json = App.mContext.getSpString("otc_coin_type_map")
                if (json.isNotEmpty()) {
                    val map = GsonUtils.fromJson<LinkedHashMap<Int, Coin>>(json, object : TypeToken<LinkedHashMap<Int, Coin>>() {}.type)
                    coinMap.putAll(map)
                }
            }
            return coinMap
        }

    }
}
