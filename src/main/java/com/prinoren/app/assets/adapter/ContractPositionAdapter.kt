/*
 * Binds open contract positions. For each row it computes PnL from mark and entry price, a return
 * percentage against the position's initial margin, the margin held, and a margin rate based on
 * maintMargin. setData must run before rows bind, because convert looks each symbol up in
 * marginList and divides by totalMargin. setData does not refresh rows by itself. convert also
 * requires ContractUtil to know every symbol.
 */
package com.prinoren.app.assets.adapter

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.assets.entity.ContractAccountResponse
import com.prinoren.app.assets.entity.ContractPositionResponse
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.utils.ContractUtil
import java.math.BigDecimal
import java.math.RoundingMode

class ContractPositionAdapter : BaseQuickAdapter<ContractPositionResponse.ContractPosition, BaseViewHolder>(R.layout.item_contract_position) {
    /**
     * Starts at one, so the margin rate is divided by one until setData supplies the real total.
     */
    private var totalMargin = BigDecimal.ONE
    val marginList  = mutableListOf<ContractAccountResponse.ContractAccount.Margin>()
    fun setData(totalMargin: BigDecimal, marginList: List<ContractAccountResponse.ContractAccount.Margin>) {
        this.totalMargin = totalMargin
        this.marginList.clear()
        this.marginList.addAll(marginList)
    }


    override fun convert(holder: BaseViewHolder, item: ContractPositionResponse.ContractPosition) {
        // A positive positionAmt is treated as the buy side; zero or a negative amount is shown as
        // the sell side.
        val flag = item.positionAmt > BigDecimal.ZERO
        // The non-null assertion throws if the symbol is absent from the contract map.
        val contract = ContractUtil.getContractMap()[item.symbol]!!
        val rightCoinName=contract.rightCoinName
        val priceDecimal = ContractUtil.getPriceDecimal(item.symbol)
        val upColor = context.getUpColor()
        // The title reads: symbol, the sustainable label, then isolated or cross. Any marginType
        // other than "isolated" counts as cross. It ends with the leverage and the buy or sell
        // text, coloured by side.
        holder.setText(
            R.id.tv_title,
            SimplifySpanBuild(item.symbol + " " + context.getString(R.string.sustainable))
                .append(" ")
                .append(context.getString(if (item.marginType == "isolated") R.string.isolated else R.string.cross))
                .append(" ")
                .append(
                    SpecialTextUnit(
                        "${item.leverage}X ${
                            context.getString(
                                if (flag) R.string.contract_buy else R.string.contract_sell
                            )
                        }"
                    ).setTextColor(context.getColor(if (flag) R.color.kline_buy_bg else R.color.kline_sell_bg))
                )
                .build()
        )

        holder.setText(
            R.id.tv_pnl_text, context.getString(R.string.cross_un_pnl)+"(${rightCoinName})",
        )
        val side = ContractUtil.getSide(item.symbol)
        holder.setText(R.id.tv_position_text,
            context.getString(R.string.contract_position_amount)+"(${side})")
      holder.setText(R.id.tv_margin_text,
          context.getString(R.string.contract_margin)+"(${rightCoinName})")

        // PnL = positionAmt × (markPrice − entryPrice). A short has a negative amount, so a
        // falling mark gives a gain, e.g. −2 × (90 − 100) = 20.
        val pnl = item.positionAmt
            .multiply(item.markPrice.subtract(item.entryPrice))
        // A positive value gets a plus and a space; zero and negative values get only the space,
        // with the minus coming from the number itself.
        holder.setText(
            R.id.tv_pnl,"${if(pnl>BigDecimal.ZERO) { "+" } else {""}} " + pnl.downStripZeroString(priceDecimal)
        )

        holder.setTextColor(
            R.id.tv_pnl,
            if (pnl > BigDecimal.ZERO) {
                context.getUpColor()
            } else {
                context.getDownColor()
            }
        )
            // The non-null assertion throws if marginList holds no entry for this symbol.
            val pnlMargin = marginList.find { it.symbol == item.symbol }!!
        // A zero positionInitialMargin is replaced by ten so the ROE division never divides by
        // zero. ROE is pnl × 100 / margin, cut to two decimals toward zero, e.g. 20 over 50 gives
        // 40.00.
        val fakeMargin =
            if (pnlMargin.positionInitialMargin.compareTo(BigDecimal.ZERO) == 0) BigDecimal.TEN else pnlMargin.positionInitialMargin
        val roe = pnl.multiply(HUNDRED).divide(fakeMargin, 2, RoundingMode.DOWN)
        holder.setText(R.id.tv_roe, "${if(roe>BigDecimal.ZERO){"+"}else{""}} " + roe+"%")
        holder.setTextColor(R.id.tv_roe, if(roe>BigDecimal.ZERO){ context.getUpColor() }else{ context.getDownColor()})
        holder.setText(
            R.id.tv_position, //这里是交易币种
            (when {
                // If the symbol starts with the side coin, the raw amount is shown. Otherwise
                // entryPrice × positionAmt gives its value in the other coin. abs drops a short's
                // sign either way, and side must be non-null.
                item.symbol.startsWith(side!!) -> item.positionAmt
                else -> item.entryPrice.multiply(item.positionAmt)
            }).abs().downStripZeroString(ContractUtil.getQuantityDecimal(item.symbol))
            //初始保证金
        )
        // Isolated positions show isolatedMargin. Cross positions derive the margin as |notional|
        // / leverage, cut to two decimals, e.g. 1000 / 20 = 50.00.
        val margin=if(item.marginType=="isolated"){item.isolatedMargin}else{item.notional.abs().divide(
            BigDecimal(
                item.leverage
            ),2,RoundingMode.DOWN)}
        holder.setText(R.id.tv_margin,margin.downStripZeroString(priceDecimal))
        //维持保证金
    val marginRate=pnlMargin.maintMargin.multiply(HUNDRED).divide(totalMargin,2,RoundingMode.DOWN)
        // The rate shown is maintMargin × 100 / totalMargin, cut to two decimals toward zero, e.g.
        // 5 over 200 gives 2.50%.
        holder.setText(R.id.tv_margin_rate,
                marginRate.toString()+"%"
        )

        holder.setText(R.id.tv_start_price, item.entryPrice.downStripZeroString(priceDecimal))
        holder.setText(R.id.tv_mark_price, item.markPrice.downStripZeroString(priceDecimal))
        // The liquidation price uses the same priceDecimal precision as the entry and mark prices.
        holder.setText(R.id.tv_liquidation_price, item.liquidationPrice.downString(priceDecimal))
    }
}
