/*
 * Converts amounts between USD, CNY and other units using exchange rates held in two in-memory
 * maps that are mirrored to string preferences as JSON. saveRate fills the maps and persists them.
 * getRate reads a rate from memory first, then from the stored JSON, and falls back to 1, so a
 * conversion passes its amount through unchanged when no rate is known. The conversion helpers
 * multiply or divide by those rates and pick the output unit from UnitSymbol.unit. The formatting
 * helpers choose how many decimals to keep from the size of the value.
 */
package com.prinoren.app.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.prinoren.app.App
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.toJson
import com.prinoren.app.main.entity.RateResponse
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class CurrencyUtil {
    companion object {
        private const val USD_RATE = "usd_rate"
        private const val CNY_RATE = "cny_rate"

        /**
         * Keyed by the uppercased unit after the usd_ prefix; each value is the factor an amount
         * in USD is multiplied by to reach that unit.
         */
        private val usdRateMap = hashMapOf<String, BigDecimal>()
        /**
         * Keyed by the uppercased unit after the cny_ prefix; cny2krw multiplies a CNY amount by
         * the KRW entry.
         */
        private val cnyRateMap = hashMapOf<String, BigDecimal>()

        fun saveRate(dataList: List<RateResponse.Rate>) {
            dataList.forEach {
                // Each name must contain an underscore, because a name without one makes the [1]
                // index throw. The text after the first underscore, uppercased, becomes the key,
                // so usd_cny is stored under CNY and cny_krw under KRW.
                val unit = it.name.split("_")[1].uppercase(Locale.ROOT)
                // Rates are truncated to 8 decimals, so 7.123456789 is stored as 7.12345678.
                val rate = it.rate.setScale(8, RoundingMode.DOWN)
                // Names are matched by substring, with usd_ tested first; a name holding neither
                // prefix is skipped.
                if (it.name.contains("usd_")) {
                    // A later call replaces the rate of a unit already in the map.
                    usdRateMap[unit] = rate
                } else if (it.name.contains("cny_")) {
                    cnyRateMap[unit] = rate
                }
            }

            // The whole map is written, including rates kept from earlier calls; an empty map
            // leaves the stored JSON untouched.
            if (usdRateMap.isNotEmpty()) {
                App.mContext.saveSpString(USD_RATE, usdRateMap.toJson())
            }

            if (cnyRateMap.isNotEmpty()) {
                App.mContext.saveSpString(CNY_RATE, cnyRateMap.toJson())
            }
        }

        private fun getRate(
            symbol: String,
            rateString: String,
            rateMap: MutableMap<String, BigDecimal>
        ): BigDecimal {
            return if (rateMap.containsKey(symbol)) {
                rateMap[symbol]!!
            } else {
                // On a cache miss the stored JSON is parsed again, and only the requested symbol
                // is copied into the in-memory map, so every other stored rate is parsed on its
                // own first lookup.
                val rateJson = App.mContext.getSpString(rateString)
                if (rateJson.isEmpty()) {
                    // With no stored rates, 1 is returned and nothing is cached, so a later
                    // saveRate takes effect on the next call.
                    BigDecimal.ONE
                } else {
                    val data = GsonUtils.fromJson<Map<String, BigDecimal>>(
                        rateJson,
                        object : TypeToken<Map<String, BigDecimal>>() {}.type
                    )
                    if (data.containsKey(symbol)) {
                        data[symbol]!!.apply { rateMap[symbol] = this }
                    } else {
                        BigDecimal.ONE
                    }
                }
            }
        }

        /**
         * ticker 根据USD 对 toUnit 的汇率转换
         */
        fun usdExchange(from: BigDecimal, toUnit: String): BigDecimal {
            return from.multiply(
                getRate(toUnit, USD_RATE, usdRateMap)
            )
        }

        /**
         * USD 转换 CNY
         */
        fun usd2cny(usd: BigDecimal): BigDecimal {
            return usd.multiply(
                getRate("CNY", USD_RATE, usdRateMap)
            )
        }

        /**
         * CNY 转换 USD
         */
        fun cny2usd(cny: BigDecimal): BigDecimal {
            // Divides by the same USD-to-CNY rate that usd2cny multiplies by, keeping 10 decimals
            // rounded down; 72 CNY at a rate of 7.2 gives 10.0000000000.
            return cny.divide(
                getRate("CNY", USD_RATE, usdRateMap),
                10,
                RoundingMode.DOWN
            )
        }

        /**
         * CNY 转换 KRW
         */
        fun cny2krw(cny: BigDecimal): BigDecimal {
            return cny.multiply(
                getRate("KRW", CNY_RATE, cnyRateMap)
            )
        }

        /**
         * 按数值大小决定保留的小数位数并去掉末尾的 0
         */
        fun decimalFormat(num: BigDecimal): String {
            return num.downStripZeroString(getCurrencyDecimal(num))
        }

        /**
         * 获取小数位数
         */
        fun getCurrencyDecimal(value: BigDecimal): Int {
            // Examples: 1.5 gives 2 decimals, 0.5 gives 6 and 0.0000005 gives 10. Zero and
            // negative values are also below 0.000001 and get 10.
            return when {
                value >= BigDecimal.ONE -> 2
                value < BigDecimal("0.000001") -> 10
                else -> 6
            }
        }

        /**
         * Multiplies two decimal strings, then truncates the product to 4, 6 or 8 decimals by its
         * size and drops trailing zeros. For example, 2 times 0.3 is 0.6, which takes the
         * 6-decimal branch and prints 0.6. A string that is not a number makes the BigDecimal
         * constructor throw NumberFormatException.
         */
        fun formatMul(str: String, mulStr: String): String {
            val mul = (BigDecimal(str) * BigDecimal(mulStr))
            return when {
                mul >= BigDecimal.ONE -> mul.setScale(4, RoundingMode.DOWN).stripTrailingZeros()
                    .toPlainString()
                mul < BigDecimal(0.000001) -> mul.setScale(8, RoundingMode.DOWN)
                    .stripTrailingZeros().toPlainString()
                else -> mul.setScale(6, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
            }
        }

        /**
         * 按 UnitSymbol 单位转化对应货币并取指定的小数位数
         * @param usdPrice  USD 货币的数值
         * @param cnyPrice  CNY 货币的数值
         * @param decimal   保留小数位数
         */
        fun convertByUnit(usdPrice: BigDecimal, cnyPrice: BigDecimal, decimal: Int = 2): String {
            // USD and CNY return the matching argument as given. Any other unit is derived from
            // usdPrice, so cnyPrice is used only for CNY.
            val unit = UnitSymbol.unit
            val price: BigDecimal
            when(unit){
                "USD" -> price = usdPrice
                "CNY" -> price = cnyPrice
                else -> {
                    price = usdExchange(usdPrice,unit)
                }
            }
            return price.downStripZeroString(decimal)
        }

        /**
         * 按 UnitSymbol 单位转化货币并取指定的小数位数
         *
         * @param cnyPrice CNY 转 USD 单位再转化对应货币的数值
         * @param decimal 保留小数位数
         */
        fun convertByUnit(cnyPrice: BigDecimal, decimal: Int = 2): String {
            // The USD value is computed even when the unit is CNY. With no stored CNY rate it
            // equals the CNY amount.
            val usdResult = cny2usd(cnyPrice)
            val unit = UnitSymbol.unit
            val price: BigDecimal
            when(unit){
                "USD" -> price = usdResult
                "CNY" -> price = cnyPrice
                else -> {
                    price = usdExchange(usdResult,unit)
                }
            }
            return price.downStripZeroString(decimal)
        }

        /**
         * 按 UnitSymbol 单位转化货币
         *
         * @param cnyPrice CNY 转 USD 单位再转化对应货币的数值
         */
        fun convertBigDecimalByUnit(cnyPrice: BigDecimal): BigDecimal {
            // Makes the same unit choice as the String overload that takes only cnyPrice, but
            // returns the BigDecimal without formatting it.
            val usdResult = cny2usd(cnyPrice)
            val unit = UnitSymbol.unit
            return when(unit){
                "USD" -> usdResult
                "CNY" -> cnyPrice
                else -> {
                    usdExchange(usdResult,unit)
                }
            }
        }

        /**
         * 按 UnitSymbol 单位转化对应货币
         * @param usdPrice  USD 货币的数值
         * @param cnyPrice  CNY 货币的数值
         */
        fun convertBigDecimalByUnit(usdPrice: BigDecimal, cnyPrice: BigDecimal): BigDecimal {
            val unit = UnitSymbol.unit
            return when(unit){
                "USD" -> usdPrice
                "CNY" -> cnyPrice
                else -> {
                    usdExchange(usdPrice,unit)
                }
            }
        }
    }
}
