/*
 * Shows each string as a card whose background, text and icon colors cycle through three entries
 * by position, and shortens values that are addresses. The background colors are fixed, while the
 * tint colors come from theme surface attributes read during binding.
 */
package com.zendetor.gui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltanix.theme.utils.PnThemeUtils

class DidColorAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.pn_item_did) {
    val backgroundColors = listOf(
        Color.parseColor("#3333C759"),
        Color.parseColor("#334DAFFF"),
        Color.parseColor("#33F59E0B")
    )
    /**
     * Three theme colors are appended on every bind, but lookups use position % 3, so only indices
     * 0 to 2 are read, which the first bind fills.
     */
    val tintColors: MutableList<Int> = ArrayList()

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return BaseDataBindingHolder<PnItemDidBinding>(view)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val bindingHolder = holder as BaseDataBindingHolder<PnItemDidBinding>
        val tintColor = PnThemeUtils.getThemeColor(context, network.particle.theme.R.attr.pnSurface1)
        val tintColor1 = PnThemeUtils.getThemeColor(context, network.particle.theme.R.attr.pnSurface2)
        val tintColor2 = PnThemeUtils.getThemeColor(context, network.particle.theme.R.attr.pnSurface3)
        tintColors.add(tintColor)
        tintColors.add(tintColor1)
        tintColors.add(tintColor2)
        // If the binding is missing, the colors are still appended but nothing is drawn.
        val binding = bindingHolder.dataBinding ?: return
        // Position 4 gives 4 % 3 = 1, so the second background and tint colors are used.
        binding.cardView.setCardBackgroundColor(backgroundColors[bindingHolder.adapterPosition % 3])
        binding.titleView.setTextColor(tintColors[bindingHolder.adapterPosition % 3])
        binding.iconView.imageTintList = ColorStateList.valueOf(tintColors[bindingHolder.adapterPosition % 3])
        if (EthUtils.isAddress(item)) {
            binding.titleView.text = AmountFormatUtils.shortenAddress(item)
        } else {
            binding.titleView.text = item
        }
    }
}
