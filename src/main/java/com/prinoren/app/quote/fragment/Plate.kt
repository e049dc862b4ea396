/*
 * Holds one plate entry; update copies the coin name, market id and change rate from another entry
 * but keeps its tag id and category names.
 */
package com.prinoren.app.quote.fragment

import java.math.BigDecimal

/**
 * Desc: 数据模型
 */
class Plate(
    val coinTagId: String,
    var coinName: String,
    val categoryName: String,
    val enCategoryName: String,
    var marketId: Int,
    var incRate: BigDecimal
) {

    fun update(plate: Plate) {
        this.coinName = plate.coinName
        this.marketId = plate.marketId
        this.incRate = plate.incRate
    }
}
