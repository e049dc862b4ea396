/*
 * Checks the BigDecimal formatting extensions under the US locale, which is set before each test
 * and restored after, so grouping commas and decimal points are fixed. The cases cover cutting to
 * a scale, stripping or padding trailing zeros, plain output, unit suffixes and swap prices.
 */
package com.prinoren.app.ext

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.math.BigDecimal
import java.util.Locale

/** How amounts and prices are shown: digits past the scale are cut, never rounded up. */
class NumberFormatTest {

    /**
     * Read when the instance is built, before useUsFormats changes it, so restore puts back the
     * JVM's own default.
     */
    private val locale = Locale.getDefault()

    @Before
    fun useUsFormats() = Locale.setDefault(Locale.US)

    @After
    fun restore() = Locale.setDefault(locale)

    @Test
    fun groupedFormatsCutAndStripOrPad() {
        assertEquals("1,234.56", BigDecimal("1234.5678").downStripZeroString(2))
        // 1.5099 is cut to 1.50, then the trailing zero is stripped.
        assertEquals("1.5", BigDecimal("1.5099").downStripZeroString(2))
        // Cutting goes toward zero: -1.999 gives -1.99, not -2.00.
        assertEquals("-1.99", BigDecimal("-1.999").downStripZeroString(2))
        assertEquals("1,234.50", BigDecimal("1234.5").downString(2))
        assertEquals("0.99", BigDecimal("0.999").downString(2))
        assertEquals("1,234.5", BigDecimal("1234.5000").stripZeroString())
    }

    @Test
    fun plainFormatsHaveNoGroupingNorExponent() {
        assertEquals("1234.56", BigDecimal("1234.5678").downStripZeroStringNoFormat(2))
        assertEquals("100", BigDecimal("100.00").stripZeroStringNoFormat())
        assertEquals("0.10", BigDecimal("0.109").downStringNoFormat(2))
    }

    @Test
    fun largeAmountsTakeAUnit() {
        assertEquals("999", BigDecimal("999").formatEngUnit())
        // Up to two integer digits keep four decimals, more keep two.
        assertEquals("1.2345K", BigDecimal("1234.5678").formatEngUnit())
        // 123456 is 123.456K; three integer digits keep two decimals, giving 123.45K.
        assertEquals("123.45K", BigDecimal("123456").formatEngUnit())
        assertEquals("2.5M", BigDecimal("2500000").formatEngUnit())
        assertEquals("1B", BigDecimal("1000000000").formatEngUnit())
    }

    @Test
    fun swapPricesShowSmallValuesWithTheirLeadingZerosCounted() {
        assertEquals("1,234.56", BigDecimal("1234.567").swapPriceFormat())
        assertEquals("0.0123", BigDecimal("0.0123").swapPriceFormat())
        // 0.000123 has three zeros after the point, shown as {3} before 123.
        assertEquals("0.{3}123", BigDecimal("0.000123").swapPriceFormat())
        // a server's decimal with trailing zeros counts the same
        assertEquals("0.{3}123", BigDecimal("0.00012300").swapPriceFormat())
    }
}
