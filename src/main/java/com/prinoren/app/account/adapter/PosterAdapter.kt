/*
 * Shows poster images with a selection mark, loading each bitmap once with Glide and caching it on
 * its Poster so that later binds draw it directly.
 */
package com.prinoren.app.account.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R

class PosterAdapter : BaseQuickAdapter<Poster, BaseViewHolder>(
    R.layout.item_poster
) {
    override fun convert(holder: BaseViewHolder, item: Poster) {
//推荐页面海报列表适配器
        holder.getView<View>(R.id.iv_poster).setTag(R.id.iv_poster, item)
        if (item.bitmap == null) {
            Glide.with(context).asBitmap().load(item.url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (holder.getView<View>(R.id.iv_poster).getTag(R.id.iv_poster) === item) {
                        holder.setImageBitmap(R.id.iv_poster, resource)
                    }
                    // The bitmap is cached even when it is not displayed, so the next bind of this
                    // poster uses it without loading again.
                    item.bitmap = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        } else {
            holder.setImageBitmap(R.id.iv_poster, item.bitmap)
        }
        holder.setImageResource(
            R.id.iv_select,
            if (item.isSelect) R.drawable.report_reason_select else R.drawable.report_reason_unselect
        )
    }


}
