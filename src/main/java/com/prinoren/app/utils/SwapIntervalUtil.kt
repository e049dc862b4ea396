/*
 * Stores chart interval choices in an MMKV store named "interval": the selected interval, the
 * ordered list of intervals shown in the picker, and a guide flag. ALL_INTERVAL_LIST fixes the
 * eight known codes. The shown list falls back to five defaults, and allUnShowIntervalList derives
 * the remaining codes from it. getIntervalText maps a code to its string resource.
 */
package com.prinoren.app.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.prinoren.app.R
import com.prinoren.app.ext.toJson

class SwapIntervalUtil private constructor() {
    companion object {
        //五分钟
        const val INTERVAL_5_MINUTE = "5min"

        //十五分钟
        const val INTERVAL_15_MINUTE = "15min"

        //三十分钟
        const val INTERVAL_30_MINUTE = "30min"

        //一小时
        const val INTERVAL_1_HOUR = "1hour"

        //四小时
        const val INTERVAL_4_HOUR = "4hour"

        //一天
        const val INTERVAL_1_DAY = "1day"

        //一周
        const val INTERVAL_1_WEEK = "1week"

        //一分钟
        const val INTERVAL_1_MINUTE = "1min"

        //一共8种，其中默认展示5种，第一个为1min
        val ALL_INTERVAL_LIST = mutableListOf(
            INTERVAL_1_MINUTE,
            INTERVAL_5_MINUTE,
            INTERVAL_15_MINUTE,
            INTERVAL_30_MINUTE,
            INTERVAL_1_HOUR,
            INTERVAL_4_HOUR,
            INTERVAL_1_DAY,
            INTERVAL_1_WEEK
        )

        /**
         * Subclassing TypeToken keeps the generic MutableList<String> type at runtime so Gson can
         * build the list.
         */
        private class ShowIntervalListType: TypeToken<MutableList<String>>()

        private const val IS_SHOW_INTERVAL_GUIDE = "is_show_interval_guide"

        private const val SELECT_INTERVAL = "select_interval"

        private const val SHOW_INTERVAL_LIST = "show_interval_list"

        private val kv = MMKV.mmkvWithID("interval")

        /**
         * Any code not matched, including INTERVAL_1_WEEK and unknown strings, falls into else and
         * gets kline_seven_day.
         */
        fun getIntervalText(interval: String): Int {
            return when (interval) {
                INTERVAL_1_MINUTE -> {
                    R.string.kline_one_min
                }
                INTERVAL_5_MINUTE -> {
                    R.string.kline_five_min
                }
                INTERVAL_15_MINUTE -> {
                    R.string.kline_fifteen_min
                }
                INTERVAL_30_MINUTE -> {
                    R.string.kline_thirty_min
                }
                INTERVAL_1_HOUR -> {
                    R.string.kline_one_hour
                }
                INTERVAL_4_HOUR -> {
                    R.string.kline_four_hour
                }
                INTERVAL_1_DAY -> {
                    R.string.kline_one_day
                }
                else -> {
                    R.string.kline_seven_day
                }
            }
        }

        //默认周期为4小时
        fun getSelectInterval(): String = kv.decodeString(SELECT_INTERVAL) ?: INTERVAL_4_HOUR

        fun saveSelectInterval(interval: String) {
            kv.putString(SELECT_INTERVAL, interval)
        }

        fun getShowIntervalList(): MutableList<String> {
            val showIntervalListJson = kv.decodeString(SHOW_INTERVAL_LIST)
            // Both a missing key and an empty string mean no saved list, so the defaults are
            // returned.
            return if (showIntervalListJson.isNullOrEmpty()) {
                // DEFAULT_INTERVAL_LIST's getter builds a new list on each call, so callers can
                // mutate the result without altering the defaults.
                DEFAULT_INTERVAL_LIST
            } else {
                // The !! throws if the stored JSON parses to null, such as the literal null.
                GsonUtils.fromJson<MutableList<String>>(showIntervalListJson, ShowIntervalListType().type)!!
            }
        }

        fun saveShowIntervalList(intervalList: List<String>) {
            kv.putString(SHOW_INTERVAL_LIST, intervalList.toJson())
        }

        //默认展示的5个周期列表
        val DEFAULT_INTERVAL_LIST: MutableList<String>
            get() = mutableListOf(
                INTERVAL_1_MINUTE,
                INTERVAL_1_HOUR,
                INTERVAL_4_HOUR,
                INTERVAL_1_DAY,
                INTERVAL_1_WEEK
            )

        /**
         * Each read builds a fresh copy that callers may modify; for example, with the default
         * shown list it yields 5min, 15min and 30min.
         */
        val allUnShowIntervalList: MutableList<String>
            get() {
                val copy = ArrayList<String>()
                copy.addAll(ALL_INTERVAL_LIST)
                // removeAll drops every match, and the order stays that of ALL_INTERVAL_LIST.
                copy.removeAll(getShowIntervalList())
                return copy
            }

        /**
         * Defaults to false when the flag was never stored.
         */
        fun isShowIntervalGuide(): Boolean = kv.decodeBool(IS_SHOW_INTERVAL_GUIDE, false)

        fun setShowIntervalGuide(value: Boolean) {
            kv.putBoolean(IS_SHOW_INTERVAL_GUIDE, value)
        }

    }
}
