/*
 * Describes one chain option; every field except chainName, contractType, fullChainName, image and
 * type has a default, so callers may omit those fields.
 */
package com.prinoren.app.assets.entity

import java.math.BigDecimal

class MoreChain(
    val id: Int = 0,
    val chainName: String,
    val contractType: String,
    val fullChainName: String,
    val image: String,
    val type: String,
    var chainId: String? = "",
    val allowEnsName: Int = 0,
    val minOutQty: BigDecimal = BigDecimal.ZERO,
    val maxOutQty: BigDecimal = BigDecimal.ZERO,
    val withdrawFee: BigDecimal = BigDecimal.ZERO,
    val regex: String = ""
)
