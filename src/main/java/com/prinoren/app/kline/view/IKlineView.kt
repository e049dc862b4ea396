/*
 * Supplies market id and min type, then receives an already built list of K-line entities or a
 * failure message.
 */
package com.prinoren.app.kline.view

import com.github.fujianlian.klinechart.KLineEntity
import com.prinoren.app.base.BaseView

interface IKlineView : BaseView {
    fun getMarketId(): String
    fun getMinType(): String
    fun getKLineDataSuccess(response: List<KLineEntity>)
    fun getKLineDataFailure(msg:String)
}
