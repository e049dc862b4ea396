package com.prinoren.app.main.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.loadPicture

/**
 * The user's NFT pictures on the points screen, one image per cell.
 */
class NftAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_nft) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.ivNft).loadPicture(item)
    }
}
