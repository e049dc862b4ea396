/*
 * Shows fee-charge options as rows of pre-built spanned text. The first value of each pair is the
 * option type, and only rows whose type equals selectType show the selection icon.
 */
package com.prinoren.app.assets.adapter

import android.text.SpannableStringBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R

class WithdrawFeeChargeAdapter : BaseQuickAdapter<Pair<Int, SpannableStringBuilder>, BaseViewHolder>(R.layout.item_withdraw_fee_charge) {
    /**
     * Assigning selectType rebinds every row, even when the value is unchanged; the default 0
     * marks any option with type 0 as selected.
     */
    var selectType: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: Pair<Int, SpannableStringBuilder>) {
        holder.setText(R.id.tv_content, item.second)
        holder.setGone(R.id.iv_select, item.first != selectType)
    }
}
