package com.prinoren.app.kline.view

import com.github.fujianlian.klinechart.KLineEntity
import com.prinoren.app.base.BaseView

interface IKlineView : BaseView {
    val marketId:String
    val minType:String;
    /**
     * Receives already-built KLineEntity items rather than a raw response wrapper.
     */
    fun getKLineDataSuccess(response: List<KLineEntity>)
    fun getKLineDataFailure(msg:String)
}
