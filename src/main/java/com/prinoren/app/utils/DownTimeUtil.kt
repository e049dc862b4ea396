/*
 * Splits a millisecond duration into day, hour, minute and second counts and formats them as
 * strings for a countdown.
 */
package com.prinoren.app.utils

class DownTimeUtil private constructor(){
    companion object {

        private const val DAY = 24 * 60 * 60 * 1000L
        private const val HOUR = 60 * 60 * 1000L
        private const val MINUTE = 60 * 1000L
        private const val SECOND = 1000L

        /**
         * 返回天、时、分、秒集合
         */
        fun downTimeConvert(value: Long): List<Long> {
            // Each field takes what is left after the larger unit: 90061000 ms gives [1, 1, 1, 1].
            val day = value / DAY
            val hour = value % DAY / HOUR
            val minute = value % HOUR / MINUTE
            val second = value % MINUTE / SECOND
            return listOf(day, hour, minute, second)
        }

        /**
         * Pads every field except the first to two digits, so [1, 1, 1, 1] becomes [1, 01, 01,
         * 01]; the day count is never padded.
         */
        fun downTimeAppendZero(timeList: List<Long>): List<String> {
            val stringTimeList = mutableListOf<String>()
            timeList.forEachIndexed { index, value ->
                if (index == 0) {
                    stringTimeList.add(value.toString())
                } else {
                    val value = value.toString()
                    if (value.length == 1) {
                        stringTimeList.add("0$value")
                    } else {
                        stringTimeList.add(value)
                    }
                }
            }

            return stringTimeList
        }
    }
}
