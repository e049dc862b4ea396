package com.prinoren.app.main.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.getPxi
import com.prinoren.app.main.entity.Function
import com.prinoren.app.utils.LanguageUtil

class SearchRecommendAdapter : BaseQuickAdapter<Function, BaseViewHolder>(R.layout.item_search_recommend){

    /**
     * The language is read once at construction, so later language changes need a new adapter.
     */
    private val lang = LanguageUtil.getLanguageType()

    override fun convert(holder: BaseViewHolder, item: Function) {
        holder.getView<TextView>(R.id.tv_name).apply {
            // Language type 2 selects name; any other type selects nameEn.
            text = if (lang==2)item.name else item.nameEn
            // The icon is loaded for every item, with no empty check, and set at the size from
            // getPxi(12). The previous row's icon is cleared first, so an empty one shows none.
            setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            Glide.with(context).asDrawable()
                .load(item.icon)
                .override(getPxi(12))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ){
                        this@apply.setCompoundDrawablesWithIntrinsicBounds(resource,null,null,null)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }
}
