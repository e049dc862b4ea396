/*
 * Binds search result rows for Function items: a localized name, an icon that Glide loads
 * asynchronously into the name's left drawable, and a trailing label and image chosen by
 * item.type. The day/night flag is read once when the adapter is built, so a theme change only
 * shows in a new adapter.
 */
package com.prinoren.app.main.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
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
import com.prinoren.app.utils.Theme

class SearchFunctionAdapter : BaseQuickAdapter<Function, BaseViewHolder>(R.layout.item_search_function){

    private val isDay = Theme.isDay()

    override fun convert(holder: BaseViewHolder, item: Function) {
        // A single row hides the divider entirely (GONE). Otherwise every row but the last keeps
        // it, and the last row's divider is made invisible, so it still takes up space.
        if (data.size==1)holder.setGone(R.id.line,true)
        else holder.setVisible(R.id.line,holder.layoutPosition!=data.lastIndex)
        val tvFunction = holder.getView<TextView>(R.id.tv_name).apply {
            text = if (LanguageUtil.isCn()) item.name else item.nameEn
        }
        // An empty icon skips loading and clears the left drawable for that row.
        if (item.icon.isNotEmpty()){
            Glide.with(context).asDrawable()
                .load(item.icon)
                .override(getPxi(25))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ){
                        tvFunction.setCompoundDrawablesWithIntrinsicBounds(resource,null,null,null)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } else {
            tvFunction.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        }
        val tvAd = holder.getView<TextView>(R.id.tv_type)
        val ivShare = holder.getView<ImageView>(R.id.iv_share)
        // Type 3 shows no label and a right arrow. Any other type shows the share icon and a label
        // that reads chat link for type 1 and dapp for every other value.
        if (item.type==3){
            tvAd.visibility = View.GONE
            ivShare.setImageResource(if (isDay) R.drawable.next_right_black else R.drawable.next_right_white)
        }else{
            tvAd.visibility = View.VISIBLE
            ivShare.setImageResource(if (isDay)R.drawable.icon_share else R.drawable.icon_share_night)
            holder.setText(R.id.tv_type,context.getString(if (item.type==1)R.string.chat_link else R.string.dapp))
        }
    }
}
