/*
 * Chart interval codes: two negative markers for minute and candle modes, then interval lengths in
 * minutes, plus one-character unit labels for minute, hour, day and month.
 */
package com.prinoren.app.constant

const val KLINE_MINUTE = -1

const val KLINE_CANDLE = -2

const val KLINE_MIN_TYPE_1_MINUTE = 1

const val KLINE_MIN_TYPE_5_MINUTE = 5

const val KLINE_MIN_TYPE_10_MINUTE = 10

const val KLINE_MIN_TYPE_30_MINUTE = 30

const val KLINE_MIN_TYPE_1_HOUR = 60

const val KLINE_MIN_TYPE_4_HOUR = 240

const val KLINE_MIN_TYPE_1_DAY = 1440

const val KLINE_MIN_TYPE_1_WEEK = 10080

/**
 * 30 × 1440 = 43200, so a month is counted as a fixed thirty days.
 */
const val KLINE_MIN_TYPE_1_MONTH = 43200

const val CHART_MINUTE = "分"

const val CHART_HOUR = "时"

const val CHART_DAY = "日"

const val CHART_MONTH = "月"
