/*
 * Builds a name-keyed lookup of the ChainInfo values exposed as properties of ChainInfo's
 * companion object. Properties whose value is null or not a ChainInfo are skipped. init must run
 * before getChainByName, which returns null for unknown names or while the map is empty. init
 * returns at once when the map already holds entries.
 */
package com.prinoren.app.utils

import java.util.Locale
import kotlin.reflect.full.companionObject
import kotlin.reflect.full.declaredMemberProperties
import network.particle.chains.ChainInfo

@OptIn(ExperimentalStdlibApi::class)
class Web3ChainUtil private constructor() {
    companion object {
        // 支持列表
        private val chainMap = mutableMapOf<String, ChainInfo>()

        fun init() {

            if (chainMap.isNotEmpty()) return

            ChainInfo::class.companionObject?.declaredMemberProperties?.forEach { prop ->
                val v = prop.getter.call(ChainInfo.Companion)
                if (v != null && v is ChainInfo) {
                    var key = v.name
                    if (key.isNotEmpty()) {
                        // Upper-cases only the first character, so a name polygon is stored under
                        // Polygon, and getChainByName must be given that form.
                        key = "${if (key[0].isLowerCase()) key[0].titlecase(Locale.getDefault()) else key[0]}${key.substring(1)}"
                    }
                    chainMap[key] = v
                }
            }
        }

        fun getChainByName(name: String): ChainInfo? {
            return chainMap[name]
        }

    }
}
