/*
 * Stores the chart interval tabs a user shows, and the selected interval, in an MMKV store named
 * "interval". Intervals are minute counts, with -1 as its own entry labelled kline_minute.
 * getMinTypeText maps each interval to a string resource.
 */
package com.prinoren.app.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.prinoren.app.R
import com.prinoren.app.ext.toJson

class KLineTabUtil private constructor(){
    companion object {

        private const val SHOW_MIN_TYPE_LIST = "show_min_type_list"

        private const val SELECT_MIN_TYPE = "select_min_type"

        const val INTERVAL = "interval"

        private val kv = MMKV.mmkvWithID(INTERVAL)

        /**
         * Master list of offered intervals. 1440 minutes is one day, 10080 is seven days, and
         * 43200 falls under the month label.
         */
        val ALL_MIN_TYPE_LIST = mutableListOf( -1, 1, 5, 10, 30, 60, 240, 1440, 10080, 43200)

        /**
         * Declared as a getter, so each read builds a new list and callers can change it without
         * altering the default.
         */
        val DEFAULT_MIN_TYPE_LIST: MutableList<Int>
            get() = mutableListOf(-1, 30, 60, 240, 1440)

        /**
         * With the default tabs shown, the result is 1, 5, 10, 10080, 43200.
         */
        fun getAllUnShowMinTypeList(): MutableList<Int> {
            val another = mutableListOf<Int>()
            another.addAll(ALL_MIN_TYPE_LIST)
            another.removeAll(getShowMinTypeList())
            return another
        }


        /**
         * Saved as a JSON array, so tabs come back in the order given here.
         */
        fun saveShowMinTypeList(minTypeList: List<Int>){
            kv.putString(
                SHOW_MIN_TYPE_LIST,
                minTypeList.toJson()
            )
        }

        fun getShowMinTypeList():MutableList<Int> {
            val cacheTypeList = kv.decodeString(
                SHOW_MIN_TYPE_LIST
            )
            // With no saved value, or an empty string, the five default tabs are returned.
            if (cacheTypeList.isNullOrEmpty()) {
                return DEFAULT_MIN_TYPE_LIST
            } else {
                return GsonUtils.fromJson(cacheTypeList, object : TypeToken<MutableList<Int>>() {}.type)
            }
        }

        fun getSelectMinType(): Int {
            // 240, four hours, is returned when no selection has been saved.
            return kv.decodeInt(
                SELECT_MIN_TYPE,
                240
            )
        }

        fun saveSelectMinType(minType: Int) {
            kv.putInt(SELECT_MIN_TYPE, minType)
        }


        /**
         * Returns a string resource id. Any value not listed, including 43200, gets the month
         * label.
         */
        fun getMinTypeText(minType: Int): Int {
            return when (minType) {
                -1 -> {
                    R.string.kline_minute
                }

                1 -> {
                    R.string.kline_one_min
                }

                5 -> {
                    R.string.kline_five_min
                }

                10 -> {
                    R.string.kline_ten_min
                }

                30 -> {
                    R.string.kline_thirty_min
                }

                60 -> {
                    R.string.kline_one_hour
                }

                240 -> {
                    R.string.kline_four_hour
                }

                1440 -> {
                    R.string.kline_one_day
                }

                10080 -> {
                    R.string.kline_seven_day
                }

                else -> {
                    R.string.kline_month_line
                }
            }
        }
    }
}
