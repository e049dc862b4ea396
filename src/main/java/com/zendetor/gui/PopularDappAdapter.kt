/*
 * List adapter for popular dapps: each row shows the item's title and loads its logo into the icon
 * view through the Coil image loader taken from the view's context.
 */
package com.zendetor.gui

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.gui.api.data.DAppsItem

class PopularDappAdapter(data: ArrayList<DAppsItem>) :
    BaseQuickAdapter<DAppsItem, BaseViewHolder>(R.layout.pn_item_popular_dapp, data) {
    override fun convert(holder: BaseViewHolder, item: DAppsItem) {
        holder.setText(R.id.tvName, item.title)
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val logo = item.logo
        val context = ivIcon.context
        // The request is only enqueued, so convert returns before the image arrives.
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .data(logo)
                .target(ivIcon)
                .build()
        )
    }
}
