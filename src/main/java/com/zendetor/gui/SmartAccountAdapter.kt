/*
 * Binds each smart-account provider row: a round icon, the provider name, a selected mark, and an
 * enabled or disabled look. createBaseViewHolder creates data-binding holders, which lets convert
 * cast the holder and read the row binding; when that binding is null, nothing is bound.
 */
package com.zendetor.gui

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.base.ext.statusDisable
import com.zendetor.base.ext.statusEnable
import com.zendetor.base.utils.ResUtils
import com.zendetor.gui.ui.setting.experimental.adapter.SmartAccountItem
import java.util.Locale

class SmartAccountAdapter :
    BaseQuickAdapter<SmartAccountItem, BaseViewHolder>(R.layout.pn_item_smart_account) {
    override fun convert(holder: BaseViewHolder, item: SmartAccountItem) {
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as SmartAccountItemBinding?
        binding?.let {
            val imageView = it.ivProviderIcon
            // The icon resource name is "pn_ic_" plus the provider's apiName lowercased with
            // Locale.ROOT, so the device language cannot change it; e.g. apiName "ABC" gives
            // "pn_ic_abc".
            val iconId = ResUtils.getChainIconId(
                "pn_ic_" + item.iaaService.iaaProvider.apiName.lowercase(
                    Locale.ROOT
                )
            )
            val imageLoader = Coil.imageLoader(imageView.context)
            // Coil loads the icon into the view asynchronously, cropped to a circle.
            val requestBuilder = ImageRequest.Builder(imageView.context).data(iconId).target(imageView)
            requestBuilder.transformations(CircleCropTransformation())
            imageLoader.enqueue(requestBuilder.build())
            it.providerName.text = item.iaaService.iaaProvider.uiDisplayName
            if (item.selected) {
                it.selectedIcon.visibility = View.VISIBLE
            } else {
                // INVISIBLE, unlike GONE, keeps the icon's space in the row layout.
                it.selectedIcon.visibility = View.INVISIBLE
            }

            // canSelect alone decides between the enabled and disabled look, separately from
            // whether the row is selected.
            if (item.canSelect) {
                it.root.statusEnable()
            } else {
                it.root.statusDisable()
            }
        }
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return BaseDataBindingHolder<SmartAccountItemBinding>(view)
    }
}
