package com.prinoren.app.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** Countdowns: a span in milliseconds shown as days, hours, minutes and seconds. */
class TimeConvertTest {

    @Test
    fun spanSplitsIntoDaysHoursMinutesSeconds() {
        // 1 day, 1 hour, 1 minute, 1 second and 999 ms: the part below a second is dropped.
        assertEquals(listOf(1L, 1L, 1L, 1L), DownTimeUtil.downTimeConvert(90_061_999L))
        assertEquals(listOf(0L, 23L, 59L, 59L), DownTimeUtil.downTimeConvert(86_399_000L))
    }

    @Test
    fun allButTheDaysArePaddedToTwoDigits() {
        assertEquals(listOf("3", "05", "30", "07"), DownTimeUtil.downTimeAppendZero(listOf(3L, 5L, 30L, 7L)))
        assertEquals(listOf("12", "10", "00", "09"), DownTimeUtil.downTimeAppendZero(listOf(12L, 10L, 0L, 9L)))
    }
}
