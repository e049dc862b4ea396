/*
 * Wraps one KEntity, an empty subclass of KLineEntity, as kline.
 */
package com.prinoren.app.kline.entity

import com.github.fujianlian.klinechart.KLineEntity

/**
 * Description: kline原数据
 */
class KLineData(val kline: KEntity) {
    class KEntity : KLineEntity()
}
