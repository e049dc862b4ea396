/*
 * Stores and reads the user's chart interval choices in an MMKV store with ID "interval": the
 * ordered list of intervals to show and the single selected interval. The show list is kept as a
 * JSON string; when it is missing or empty, a fresh copy of a five-code default is returned
 * instead. The unshown list is the full list minus the shown one. getIntervalText maps an interval
 * code to a string resource id, and any code it does not match gets the month text.
 */
package com.prinoren.app.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.prinoren.app.R
import com.prinoren.app.ext.toJson

class ContractIntervalUtil {
    companion object {
        /**
         * Every read and write in this class goes through this one store, keyed by the two private
         * key constants below.
         */
        private val kv = MMKV.mmkvWithID("interval")

        const val ONE_MIN = "1m"
        const val FIVE_MIN = "5m"
        const val FIFTEEN_MIN = "15m"
        const val THIRTY_MIN = "30m"
        const val ONE_HOUR = "1h"
        const val FOUR_HOUR = "4h"
        const val ONE_DAY = "1d"
        const val ONE_WEEK = "1w"
        /**
         * Differs from ONE_MIN only by letter case, and the when in getIntervalText compares
         * case-sensitively.
         */
        const val ONE_MONTH = "1M"

        private const val CONTRACT_SELECT_INTERVAL = "contract_select_interval"
        private const val CONTRACT_SHOW_INTERVAL_LIST = "contract_show_interval_list"

        /**
         * Its order sets the order of getAllUnShowIntervalList's result.
         */
        val ALL_INTERVAL_LIST = mutableListOf(
            ONE_MIN,
            FIVE_MIN,
            FIFTEEN_MIN,
            THIRTY_MIN,
            ONE_HOUR,
            FOUR_HOUR,
            ONE_DAY,
            ONE_WEEK,
            ONE_MONTH
        )

        /**
         * A getter builds a new list on each access, so a caller that edits the default list it
         * got back does not change later defaults.
         */
        val DEFAULT_INTERVAL_LIST
            get() = mutableListOf(
                FIVE_MIN,
                THIRTY_MIN,
                ONE_HOUR,
                FOUR_HOUR,
                ONE_DAY,
            )

        fun getShowIntervalList(): MutableList<String> {
            val listString = kv.decodeString(CONTRACT_SHOW_INTERVAL_LIST)
            return if (!listString.isNullOrEmpty()) {
                GsonUtils.fromJson<MutableList<String>>(
                    listString, object : TypeToken<MutableList<String>>() {}.type
                )!!
            } else {
                DEFAULT_INTERVAL_LIST
            }
        }

        /**
         * Example: with the default shown list [5m, 30m, 1h, 4h, 1d], the result is [1m, 15m, 1w,
         * 1M]; saved codes that are not in the full list have no effect.
         */
        fun getAllUnShowIntervalList(): List<String> {
            val list = ArrayList<String>()
            list.addAll(ALL_INTERVAL_LIST)
            list.removeAll(getShowIntervalList())
            return list
        }

        fun saveShowIntervalList(intervalList: List<String>) {
            kv.putString(CONTRACT_SHOW_INTERVAL_LIST, intervalList.toJson())
        }

        fun getSelectInterval(): String {
            // decodeString gives null when the key was never written, so "4h" is the selection
            // until saveSelectInterval is called.
            return kv.decodeString(CONTRACT_SELECT_INTERVAL) ?: FOUR_HOUR
        }

        fun saveSelectInterval(interval: String) {
            kv.putString(CONTRACT_SELECT_INTERVAL, interval)
        }

        fun getIntervalText(interval: String): Int {
            return when (interval) {
                ONE_MIN -> R.string.kline_one_min
                FIVE_MIN -> R.string.kline_five_min
                FIFTEEN_MIN -> R.string.kline_fifteen_min
                THIRTY_MIN -> R.string.kline_thirty_min
                ONE_HOUR -> R.string.kline_one_hour
                FOUR_HOUR -> R.string.kline_four_hour
                ONE_DAY -> R.string.kline_one_day
                ONE_WEEK -> R.string.kline_seven_day
                else -> R.string.kline_month_line
            }
        }
    }
}
