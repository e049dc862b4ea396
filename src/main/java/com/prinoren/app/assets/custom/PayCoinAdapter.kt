/*
 * Wheel-picker adapter that turns each PayCoin into a row showing its name and a round icon. The
 * picker calls onCreateViewHolder to inflate item_pay_coin, then onBindData for each value it
 * displays. Each holder keeps one view binding, so binding new data reuses the same views.
 */
package com.prinoren.app.assets.custom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.prinoren.app.R
import com.prinoren.app.assets.entity.PayIndexResponse
import com.prinoren.app.databinding.ItemPayCoinBinding
import com.prinoren.app.ext.getPxi
import sh.tyy.wheelpicker.core.BaseWheelPickerView

class PayCoinAdapter :
    BaseWheelPickerView.Adapter<PayIndexResponse.PayIndex.PayCoin, PayCoinAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_pay_coin, parent, false)
        return ViewHolder(v)
    }

    class ViewHolder(v: View) :
        BaseWheelPickerView.ViewHolder<PayIndexResponse.PayIndex.PayCoin>(v) {
        private val bind = ItemPayCoinBinding.bind(v)
        override fun onBindData(data: PayIndexResponse.PayIndex.PayCoin) {
            bind.tvCoin.text = data.name

            // The icon is cropped to a circle and loaded at the size getPxi(30) returns.
            Glide.with(bind.ivIcon).asDrawable().load(data.image).circleCrop()
                .override(getPxi(30))
                .into(bind.ivIcon)
        }
    }

}
