/*
 * Renders one summary row per account, with a USDT balance masked by asterisks until isOpen is
 * true. Setting isOpen rebinds every row, and convert reads the flag for both the balance and the
 * converted figure.
 */
package com.prinoren.app.assets.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.assets.entity.AssetTotalResponse
import com.prinoren.app.ext.appendUnit
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.utils.CurrencyUtil

class AssetAccountAdapter : BaseQuickAdapter<AssetTotalResponse.AssetTotal.Account, BaseViewHolder>(R.layout.item_asset_account) {
    var isOpen:Boolean = false
        set(value) {
            field=value
            notifyDataSetChanged()
        }
    override fun convert(
        holder: BaseViewHolder,
        item: AssetTotalResponse.AssetTotal.Account,
    ) {
        val view: TextView = holder.getView(R.id.tv_account)
        // A visible balance keeps at most four decimals via downStripZeroString; a hidden one
        // still carries the USDT suffix after the asterisks.
        holder.setText(
            R.id.tv_balance, "${if (isOpen) { item.usdtPrice.downStripZeroString(4)
            } else { "******" }} USDT"
        )
        // Type 1 shows the converted figure in the current unit, and type 2 hides that view. Any
        // other type sets no name, icon or tv_convert visibility, so a recycled row keeps whatever
        // it showed last.
        when(item.type){
            1->{
                view.text=context.getString(R.string.asset_account)
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_asset_account,0,0,0)
                holder.setGone(R.id.tv_convert,false)
                holder.setText(
                    R.id.tv_convert,"≈ "+ if(isOpen){
                        CurrencyUtil.convertByUnit(item.usdtPrice,item.cnyPrice).appendUnit()
                    }else{"******"}
                )

            }
            2->{
                view.text=context.getString(R.string.contract_account)
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_contract_account,0,0,0)
                holder.setGone(R.id.tv_convert,true)
            }
        }
    }
}
