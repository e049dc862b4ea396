/*
 * Shows each country code entry as one text line of the form cnName(enName) +code; for example,
 * names A and B with code 44 give "A(B) +44".
 */
package com.prinoren.app.account.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.account.entity.CountryCodeResponse

class CountryAdapter : BaseQuickAdapter<CountryCodeResponse.CountryCode, BaseViewHolder>(
    R.layout.item_country
) {
    override fun convert(holder: BaseViewHolder, item: CountryCodeResponse.CountryCode) {
//国区号的适配器
        holder.setText(R.id.tv_country,"${item.cnName}(${item.enName}) +${item.code}")
    }
}
