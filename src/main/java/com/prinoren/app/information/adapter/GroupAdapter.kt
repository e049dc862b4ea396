/*
 * Binds a horizontal row of icon-and-label items, where each item is a pair of a drawable resource
 * (first) and a string resource (second). Every item gets an equal share of the screen width, so
 * the row fills the screen.
 */
package com.prinoren.app.information.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth

class GroupAdapter : BaseQuickAdapter<Pair<Int, Int>, BaseViewHolder>(R.layout.item_group) {
    override fun convert(holder: BaseViewHolder, item: Pair<Int, Int>) {
        val textView = holder.getView<TextView>(R.id.tv_text)
        textView.text = context.getString(item.second)
        // Glide loads the drawable at 100 px and puts it above the label as the top compound
        // drawable, so the icon sits over the text in one TextView.
        Glide.with(textView.context).asDrawable().load(item.first).override(100).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}

        })
        textView.layoutParams.let {
            // The width is (screen width minus getPxi(30)) divided by the item count, rounded down
            // by integer division. For example, a width of 1080 and getPxi(30) of 90 with 4 items
            // gives 990 / 4 = 247 each.
            it.width = (getScreenWidth() - getPxi(30)) / data.size
            textView.layoutParams = it
        }
    }
}
