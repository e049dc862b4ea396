/*
 * Keeps in-memory caches of market data, favourite market ids, category names and default market
 * entries, and mirrors each to shared preferences as JSON under its own key. Each getter loads
 * from preferences only when its in-memory collection is empty, and returns that live collection.
 * Each saver clears the collection, refills it and writes it back. Favourite ids are resolved to
 * MarketData through coinMap, so ids with no cached coin are dropped from results. updateCoin
 * merges live data into cached entries and writes to preferences at most once per PERIOD.
 */
package com.prinoren.app.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.prinoren.app.App
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.toJson
import com.prinoren.app.main.entity.MarketData
import com.prinoren.app.main.entity.MarketDefault

// 市场数据缓存工具
class MarketUtil {

    companion object {

        /**
         * Minimum gap in milliseconds between two writes made by updateCoin, here 30 seconds.
         */
        private const val PERIOD = 30 * 1000

        /**
         * Time of the last write made by updateCoin; starting at 0 makes the first call always
         * write.
         */
        private var updateTime: Long = 0L

        /**
         * Keyed by marketId; a repeated id replaces the value but keeps the position of its first
         * insertion.
         */
        private val coinStore = LinkedHashMap<Int, MarketData>()
        private val collectList = arrayListOf<Int>()
        private val categoryList = arrayListOf<String>()
        private val marketDefaultList = arrayListOf<MarketDefault>()

        private fun getCurrentTime(): Long {
            return System.currentTimeMillis()
        }

        /**
         * Replaces the whole cache and writes at once, without the PERIOD throttle; a duplicate
         * marketId keeps the later entry.
         */
        fun saveCoin(dataList: List<MarketData>) {
            coinStore.clear()
            dataList.forEach {
                coinStore[it.marketId] = it
            }
            saveSpCoin()
        }

        /**
         * Only entries already cached are changed, through MarketData.update; unknown ids are
         * ignored and never added. Example: a first call writes, a call 10 s later skips the
         * write, and a call 31 s after the write writes again.
         */
        fun updateCoin(dataList: List<MarketData>) {
            dataList.forEach {
                coinMap[it.marketId]?.update(it)
            }
            if (isNeedUpdate()) {
                updateTime = getCurrentTime()
                saveSpCoin()
            }
        }

        /**
         * While both the store and the saved JSON are empty, every access reads preferences again;
         * the mutable store is returned, so later saves show through it.
         */
        val coinMap: Map<Int, MarketData>
            get() {
                if (coinStore.isEmpty()) {
                    val json = App.mContext.getSpString("coins_info_map")
                    val dataMap = if (json.isEmpty()) emptyMap() else GsonUtils.fromJson<Map<Int, MarketData>>(json, object : TypeToken<Map<Int, MarketData>>() {}.type)
                    coinStore.putAll(dataMap)
                }
                return coinStore
            }

        fun saveCollectById(idList: List<Int>) {
            collectList.clear()
            collectList.addAll(idList)
            saveSpCollect()
        }

        fun saveCollect(dataList: List<MarketData>) {
            collectList.clear()
            collectList.addAll(dataList.map { it.marketId })
            saveSpCollect()
        }

        /**
         * Ids come back in stored order.
         */
        fun getCollectList(): List<MarketData> {
            val dataList = arrayListOf<MarketData>()
            if (collectList.isEmpty()) {
                val json = App.mContext.getSpString("collect_map")
                val idList = if (json.isEmpty()) emptyList() else GsonUtils.fromJson<List<Int>>(json, object : TypeToken<List<Int>>() {}.type)
                collectList.addAll(idList!!)
            }
            collectList.forEach {
                val data = coinMap[it]
                data?.let { dataList.add(it) }
            }
            return dataList
        }

        fun addCollect(marketId: Int) {
            // Loads the saved ids first, so the write below keeps them rather than saving only the
            // new id.
            getCollectList()
            collectList.add(marketId)
            saveSpCollect()
        }

        fun removeCollect(marketId: Int) {
            getCollectList()
            // Only the first matching id is removed, and the list is written even when nothing
            // matched.
            val index = collectList.indexOfFirst { it == marketId }
            if (index != -1)
                collectList.removeAt(index)
            saveSpCollect()
        }

        /**
         * Checks only what is already in memory and does not read preferences.
         */
        fun isCollect(marketId: Int): Boolean {
            return collectList.contains(marketId)
        }

        fun clearCollect() {
            // The saved JSON is left as it is, so the next getCollectList reloads it.
            collectList.clear()
        }

        fun saveCategory(dataList: List<String>) {
            categoryList.clear()
            categoryList.addAll(dataList)
            App.mContext.saveSpString("category_list", dataList.toJson())
        }

        /**
         * Follows the same lazy-load rule as getCollectList and returns the live list.
         */
        fun getCategoryList(): List<String> {
            if (categoryList.isEmpty()) {
                val json = App.mContext.getSpString("category_list")
                val dataList = if (json.isEmpty()) emptyList() else GsonUtils.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
                categoryList.addAll(dataList!!)
            }
            return categoryList
        }

        fun updateMarketDefault(dataList: List<MarketDefault>) {
            marketDefaultList.clear()
            marketDefaultList.addAll(dataList)
            App.mContext.saveSpString("market_default_data", dataList.toJson())
        }

        fun getMarketDefault(): List<MarketDefault> {
            if (marketDefaultList.isEmpty()) {
                val json = App.mContext.getSpString("market_default_data")
                val dataList = if (json.isEmpty()) emptyList() else GsonUtils.fromJson<List<MarketDefault>>(json, object : TypeToken<List<MarketDefault>>() {}.type)
                marketDefaultList.addAll(dataList!!)
            }
            return marketDefaultList
        }

        //存入本地缓存
        private fun saveSpCoin() {
            App.mContext.saveSpString("coins_info_map", coinStore.toJson())
        }

        private fun saveSpCollect() {
            App.mContext.saveSpString("collect_map", collectList.toJson())
        }

        /**
         * True once at least PERIOD milliseconds have passed since updateTime.
         */
        private fun isNeedUpdate(): Boolean {
            return getCurrentTime() - updateTime >= PERIOD
        }

    }
}
