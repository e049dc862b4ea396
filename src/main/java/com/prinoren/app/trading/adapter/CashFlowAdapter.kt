/*
 * Binds each cash-flow record to an item_cash_flow row. convert picks a localized label for the
 * record's income type, shows the income amount followed by the asset code, and builds two-line
 * spans for the symbol and the time. In each span a plain caption sits on the first line and the
 * value is bold in defaultTitleColor on the second. The adapter holds no state of its own; every
 * row is built only from its item and the context.
 */
package com.prinoren.app.trading.adapter

import android.graphics.Typeface
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.trading.entity.CashFlowResponse

class CashFlowAdapter : BaseQuickAdapter<CashFlowResponse.CashFlow, BaseViewHolder>(R.layout.item_cash_flow) {

    /**
     * Income-type codes compared against item.incomeType in convert. Matching is exact and
     * case-sensitive. Every constant here has its own branch in the label lookup.
     */
    companion object {
        const val TRANSFER = "TRANSFER"

        const val COIN_SWAP_DEPOSIT = "COIN_SWAP_DEPOSIT"

        const val REALIZED_PNL = "REALIZED_PNL"

        const val INTERNAL_TRANSFER = "INTERNAL_TRANSFER"

        const val COMMISSION = "COMMISSION"

        const val CROSS_COLLATERAL_TRANSFER = "CROSS_COLLATERAL_TRANSFER"

        const val COIN_SWAP_WITHDRAW = "COIN_SWAP_WITHDRAW"

        const val FUNDING_FEE = "FUNDING_FEE"

        const val DELIVERED_SETTLEMENT = "DELIVERED_SETTLEMENT"

        const val POSITION_LIMIT_INCREASE_FEE = "POSITION_LIMIT_INCREASE_FEE"

        const val INSURANCE_CLEAR = "INSURANCE_CLEAR"

        const val API_REBATE = "API_REBATE"

        const val MARKET_MAKER_REBATE = "MARKET_MAKER_REBATE"

        const val WELCOME_BONUS = "WELCOME_BONUS"

        const val CONTEST_REWARD = "CONTEST_REWARD"

        const val AUTO_EXCHANGE = "AUTO_EXCHANGE"

        const val OPTIONS_PREMIUM_FEE = "OPTIONS_PREMIUM_FEE"
        const val OPTIONS_SETTLE_PROFIT = "OPTIONS_SETTLE_PROFIT"//期权结算
    }

    /**
     * BaseQuickAdapter calls this each time a row is bound, so all four views are set again on
     * every call and a recycled row keeps no text from its previous item.
     */
    override fun convert(holder: BaseViewHolder, item: CashFlowResponse.CashFlow) {
        // Unknown income types resolve to resource id 0, whose lookup fails and leaves the text empty
        holder.setText(R.id.tv_community_type, try {
            context.getString(when (item.incomeType) {
                INTERNAL_TRANSFER -> R.string.flow_internal_transfer
                CROSS_COLLATERAL_TRANSFER -> R.string.flow_cross_collateral_transfer
                COIN_SWAP_DEPOSIT -> R.string.flow_coin_swap_deposit
                COIN_SWAP_WITHDRAW -> R.string.flow_coin_swap_withdraw
                REALIZED_PNL-> R.string.flow_realized_pnl
                FUNDING_FEE -> R.string.flow_funding_fee
                DELIVERED_SETTLEMENT -> R.string.flow_delivered_settlement
                COMMISSION -> R.string.flow_commission
                INSURANCE_CLEAR -> R.string.flow_insurance_clear
                AUTO_EXCHANGE->R.string.flow_auto_exchange
                OPTIONS_PREMIUM_FEE-> R.string.flow_options_premium_fee
                OPTIONS_SETTLE_PROFIT->R.string.flow_options_settle_profit
                CONTEST_REWARD->R.string.flow_contest_reward
                WELCOME_BONUS->R.string.flow_welcome_bonus
                MARKET_MAKER_REBATE->R.string.flow_market_maker_rebate
                API_REBATE->R.string.flow_api_rebate
                POSITION_LIMIT_INCREASE_FEE->R.string.flow_position_limit_increase_fee

                // TRANSFER takes its label from the contract strings rather than from the flow_
                // group used by the other types.
                TRANSFER -> R.string.contract_transfer
                else -> 0
            })
        } catch (e: Exception) {
            ""
        })
        // The income is formatted by downStripZeroString at scale 8, then a space and the asset
        // code are appended. For example, income 1.5 in USDT shows the helper's output followed by
        // " USDT".
        holder.setText(R.id.tv_quantity, "${item.income.downStripZeroString(8)} ${item.asset}")
        // The caption "contract" sits on the first line, and the symbol sits on the second in bold
        // title color.
        holder.setText(R.id.tv_symbol, SimplifySpanBuild(context.getString(R.string.contract)).append("\n").append(SpecialTextUnit(item.symbol).setTextStyle(Typeface.BOLD).setTextColor(defaultTitleColor)).build())
        // item.time is epoch milliseconds, turned into text by TimeUtils.millis2String with its
        // default pattern.
        holder.setText(R.id.tv_time, SimplifySpanBuild(context.getString(R.string.date)).append("\n").append(SpecialTextUnit(TimeUtils.millis2String(item.time)).setTextStyle(Typeface.BOLD).setTextColor(defaultTitleColor)).build())
    }

}
