/*
 * Shows each market warning's converted creation time and its content, in the Chinese or English
 * text.
 */
package com.prinoren.app.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.main.entity.MarketWarningResponse
import com.prinoren.app.utils.LanguageUtil

class MarketWarningAdapter : BaseQuickAdapter<MarketWarningResponse.MarketWarningData.MarketWarning, BaseViewHolder>(R.layout.item_market_warning) {

    /**
     * The language is read once when the adapter is built, so a later language switch only shows
     * in a new adapter.
     */
    private val isCn = LanguageUtil.isCn()

    override fun convert(
        holder: BaseViewHolder,
        item: MarketWarningResponse.MarketWarningData.MarketWarning
    ) {
        holder.setText(R.id.tv_date, item.createTime.timeConvert())
        holder.setText(R.id.tv_content, if(isCn) item.content else item.contentEn)
    }
}
