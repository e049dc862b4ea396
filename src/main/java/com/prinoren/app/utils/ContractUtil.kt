/*
 * Keeps per-symbol contract data in in-memory maps: contract metadata, the last chosen side, mark
 * prices, precision filters and favourites. Each map is mirrored as JSON in shared preferences
 * through the app context. Readers fill a map from its preference key whenever they find it empty,
 * and savers merge into the map and then rewrite the whole key. Favourites are stored only as a
 * list of symbols and rebuilt from the contract map. Because of this, contract data has to be
 * saved before the favourites can load. The precision lookups assert that the symbol's
 * ContractSymbol entry and the requested filter both exist.
 */
package com.prinoren.app.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.prinoren.app.App
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.removeSpData
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.toJson
import com.prinoren.app.main.entity.ContractMarketPrice
import com.prinoren.app.trading.entity.Contract
import com.prinoren.app.trading.entity.ContractSymbol
import com.prinoren.app.trading.entity.Filter
import java.math.BigDecimal

class ContractUtil {

    companion object {
        const val DEFAULT_SYMBOL = "BTCUSDT"

        const val LIMIT = "LIMIT"

        const val MARKET = "MARKET"

        const val STOP = "STOP"

        const val TAKE_PROFIT = "TAKE_PROFIT"

        const val STOP_MARKET = "STOP_MARKET"

        const val TAKE_PROFIT_MARKET = "TAKE_PROFIT_MARKET"

        const val TRAILING_STOP_MARKET = "TRAILING_STOP_MARKET"

        const val SELL = "SELL"

        const val BUY = "BUY"

        const val GTC = "GTC"

        const val ISOLATED = "isolated"

        const val CROSS = "cross"

        // 获取合约报价方
        fun getRightSide(symbol: String): String {
            // This is the same lazy load as getContractMap; a stored map that is present but empty
            // leaves contractMap empty, so the load is tried again on the next call.
            if (contractMap.isEmpty()) {
                val mapString = App.mContext.getSpString("contract_map")
                if (mapString.isNotEmpty()) {
                    val map = GsonUtils.fromJson<Map<String, Contract>>(
                        mapString, object : TypeToken<Map<String, Contract>>() {}.type
                    )
                    contractMap.putAll(map!!)
                }
            }
            // A symbol that is not in the map, or a null rightCoinName, falls back to "USDT".
            val contract = contractMap[symbol]
            val rightCoinName = contract?.rightCoinName
            return rightCoinName ?: "USDT"
        }

        // 获取合约基础币种
        fun getLeftSide(symbol: String): String {
            if (contractMap.isEmpty()) {
                val mapString = App.mContext.getSpString("contract_map")
                if (mapString.isNotEmpty()) {
                    val map = GsonUtils.fromJson<Map<String, Contract>>(
                        mapString, object : TypeToken<Map<String, Contract>>() {}.type
                    )
                    contractMap.putAll(map!!)
                }
            }
            val contract = contractMap[symbol]
            val leftCoinName = contract?.leftCoinName
            // Unlike the quote side, this fallback is also "USDT", so an unknown symbol gives
            // "USDT" for both sides.
            return leftCoinName ?: "USDT"
        }

        /**
         * Holds the last side chosen for each symbol, stored under "contract_side_map".
         */
        private val sideMap = mutableMapOf<String, String>()

        // 获取最后保存的 side
        fun getSide(symbol: String): String {
            if (sideMap.isEmpty()) {
                val sideMapString = App.mContext.getSpString("contract_side_map")
                if (sideMapString.isNotEmpty()) {
                    val map = GsonUtils.fromJson<Map<String, String>>(
                        sideMapString, object : TypeToken<Map<String, String>>() {}.type
                    )
                    sideMap.putAll(map!!)
                }
            }
            val selectSide = sideMap[symbol]
            // With no saved side, this defaults to the contract's right coin name, which needs the
            // symbol to be in the contract map or the !! throws.
            return selectSide ?: getContractMap()[symbol]!!.rightCoinName
        }

        // 保存选择的side
        fun saveSide(symbol: String, side: String) {
            sideMap[symbol] = side
            // Writes only what is in memory, so if getSide has not loaded the stored map yet, the
            // key is rewritten with just the entries set in this process.
            App.mContext.saveSpString("contract_side_map", sideMap.toJson())
        }

        private val contractMap = mutableMapOf<String, Contract>()
        fun getContractMap(): MutableMap<String, Contract> {
            if (contractMap.isEmpty()) {
                val mapString = App.mContext.getSpString("contract_map")
                if (mapString.isNotEmpty()) {
                    val map = GsonUtils.fromJson<Map<String, Contract>>(
                        mapString, object : TypeToken<Map<String, Contract>>() {}.type
                    )
                    contractMap.putAll(map!!)
                }
            }
            return contractMap
        }

        fun saveContractData(dataList: List<Contract>) {
            for (contract: Contract in dataList) {
                // Entries with the same symbol are replaced, and contracts for other symbols stay
                // in the map.
                contractMap[contract.symbol] = contract
            }
            App.mContext.saveSpString("contract_map", contractMap.toJson())
        }

        private val markPriceMap = mutableMapOf<String, ContractMarketPrice>()

        fun saveMarketPrice(dataList: MutableList<ContractMarketPrice>) {
            for (marketPrice: ContractMarketPrice in dataList) {
                // Zero is accepted, and negatives are skipped with a toast such as "BTCUSDT:-1".
                if (marketPrice.markPrice >= BigDecimal.ZERO) {
                    markPriceMap[marketPrice.symbol] = marketPrice
                } else {
                    makeToast(marketPrice.symbol + ":" + marketPrice.markPrice.toPlainString())
                }
            }
            // The key is rewritten even when every item was rejected.
            App.mContext.saveSpString("mark_price_map", markPriceMap.toJson())
        }

        // 获取指定 symbol 的最新标记价
        fun getMarkPrice(symbol: String): BigDecimal {
            if (markPriceMap.isEmpty()) {
                val mapString = App.mContext.getSpString("mark_price_map")
                if (mapString.isNotEmpty()) {
                    val map = GsonUtils.fromJson<Map<String, ContractMarketPrice>>(
                        mapString, object : TypeToken<Map<String, ContractMarketPrice>>() {}.type
                    )
                    markPriceMap.putAll(map!!)
                }
            }
            // An unknown symbol, or data that never loaded, reads as zero.
            return markPriceMap[symbol]?.markPrice ?: BigDecimal.ZERO
        }

        // 获取指定 symbol 价格小数位数
        fun getPriceDecimal(symbol: String): Int {
            val decimal = getTradeDecimal(symbol, "PRICE_FILTER").decimal
            // This counts the digits the tick size really needs: for example, 0.0100 strips to
            // 0.01, giving scale 2, while a tick of 10 strips to 1E+1, giving -1.
            return decimal.stripTrailingZeros().scale()
        }

        // 获取指定 symbol 数量小数位数
        fun getQuantityDecimal(symbol: String): Int {
            // The symbol must have been saved through saveDecimal or be present in the stored map,
            // or the !! throws.
            return getDecimalMap()[symbol]!!.quantityDecimal
        }

        // 获取指定 symbol 指定类型的过滤器
        fun getTradeDecimal(symbol: String, type: String): Filter {
            val decimalStr = getDecimalMap()[symbol]!!
            // find returns the first filter whose type matches, and the !! throws if there is
            // none.
            return decimalStr.filters.find { it.filterType == type }!!
        }

        private val decimalMap = mutableMapOf<String, ContractSymbol>()

        fun getDecimalMap(): MutableMap<String, ContractSymbol> {
            if (decimalMap.isEmpty()) {
                val mapString = App.mContext.getSpString("contract_decimal_map")
                if (mapString.isNotEmpty()) {
                    val map = GsonUtils.fromJson<Map<String, ContractSymbol>>(
                        mapString, object : TypeToken<Map<String, ContractSymbol>>() {}.type
                    )
                    decimalMap.putAll(map!!)
                }
            }
            return decimalMap
        }

        fun saveDecimal(dataList: List<ContractSymbol>) {
            for (item in dataList) {
                // This merges the same way as saveContractData, keyed by symbol.
                decimalMap[item.symbol] = item
            }
            App.mContext.saveSpString("contract_decimal_map", decimalMap.toJson())
        }

        /**
         * LinkedHashMap keeps insertion order, so favourites persist and come back in the order
         * they were added.
         */
        private val collectMap = LinkedHashMap<String, Contract>()

        // 获取收藏合约状态
        fun getCollectMap(): MutableMap<String, Contract> {
            if (collectMap.isEmpty()) {
                val collectString = App.mContext.getSpString("contract_collect_list")
                if (collectString.isNotEmpty()) {
                    val list = GsonUtils.fromJson<List<String>>(
                        collectString, object : TypeToken<List<String>>() {}.type
                    )!!
                    // Stored symbols that are missing from the contract map are dropped, and they
                    // are removed from storage at the next save.
                    for (item in list) {
                        val contract = getContractMap()[item]
                        if (contract != null) {
                            collectMap[item] = contract
                        }
                    }
                }
            }
            return collectMap
        }

        // 是否收藏
        fun isCollect(symbol: String): Boolean {
            return getCollectMap().containsKey(symbol)
        }

        // 收藏
        fun collect(symbol: String) {
            // An unknown symbol is not added, but the list is still saved.
            val contract = getContractMap()[symbol]
            if (contract != null) {
                collectMap[symbol] = contract
            }
            spSaveCollect()
        }

        // 取消收藏
        fun cancelCollect(symbol: String) {
            // This edits collectMap directly without loading it first, so the save writes only the
            // favourites that are in memory.
            collectMap.remove(symbol)
            spSaveCollect()
        }

        // 批量取消收藏
        fun cancelCollect(symbolList: MutableList<String>) {
            for (symbol in symbolList) {
                collectMap.remove(symbol)
            }
            spSaveCollect()
        }

        // 保存收藏列表
        fun saveCollect(dataList: MutableList<Contract>) {
            for (contract in dataList) {
                collectMap[contract.symbol] = contract
            }
            spSaveCollect()
        }

        // 更新收藏列表
        fun updateCollect(symbolList: List<String>) {
            // Replaces all favourites with the given symbols, in the given order, skipping any
            // symbol that has no contract data.
            collectMap.clear()
            val contractMap = getContractMap()
            for (symbol in symbolList) {
                val contract = contractMap[symbol]
                if (contract != null) {
                    collectMap[symbol] = contract
                }
            }
            spSaveCollect()
        }

        // 清空收藏列表
        fun clearCollect() {
            collectMap.clear()
            // This removes the key rather than saving an empty list, so the next getCollectMap
            // finds nothing to load.
            App.mContext.removeSpData("contract_collect_list")
        }

        // 保存合约收藏状态
        private fun spSaveCollect() {
            // Only the symbols are stored, and the contracts are looked up again when the list is
            // loaded.
            val list = collectMap.map { it.key }
            App.mContext.saveSpString("contract_collect_list", list.toJson())
        }
    }
}
