/*
 * Binds each contract trade fill to a row showing its time, traded amount, price, realized PnL,
 * fee and maker/taker role. Every amount is suffixed with commissionAsset.
 */
package com.prinoren.app.trading.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.trading.entity.ContractTradeResponse
import com.prinoren.app.utils.ContractUtil

class ContractEntrustDetailAdapter : BaseQuickAdapter<ContractTradeResponse.ContractTrade, BaseViewHolder>(R.layout.item_contract_entrust_detail) {

    override fun convert(holder: BaseViewHolder, item: ContractTradeResponse.ContractTrade) {
        holder.setText(R.id.tv_date, TimeUtils.millis2String(item.time))
        // The amount is qty times price. For example, qty 2 at price 30.5 gives 61, formatted at
        // the symbol's quantity scale.
        holder.setText(R.id.tv_quantity, item.qty.multiply(item.price).downStripZeroString(ContractUtil.getQuantityDecimal(item.symbol)) + " " + item.commissionAsset)
        holder.setText(R.id.tv_price, item.price.downStripZeroString(ContractUtil.getPriceDecimal(item.symbol)) + " " + item.commissionAsset)
        holder.setText(R.id.tv_pnl, item.realizedPnl.downStripZeroString(8) + " " + item.commissionAsset)
        holder.setText(R.id.tv_fee, item.commission.downStripZeroString(8) + " " + item.commissionAsset)
        // The maker flag picks between the maker and eater labels.
        holder.setText(R.id.tv_role, context.getString(if (item.maker) R.string.contract_maker else R.string.contract_eater))
    }

}
