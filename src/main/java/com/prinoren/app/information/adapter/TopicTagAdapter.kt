/*
 * Binds topic tags as "#name" plus a second line. That line holds either the discussion count in
 * grey or, for an item whose id is "new", an add-topic prompt in orange.
 */
package com.prinoren.app.information.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.information.response.TopicTagResponse

class TopicTagAdapter : BaseQuickAdapter<TopicTagResponse.Data, BaseViewHolder>(R.layout.item_topic_tag) {


    override fun convert(holder: BaseViewHolder, item: TopicTagResponse.Data) {
        // with(context) lets getString and getColor resolve against the adapter's context.
        with(context) {
            holder.setText(R.id.tvTagName, "#${item.name}")
            holder.getView<TextView>(R.id.tvDiscussNum).let {
                //id 为 "new" 时表示待添加的话题
                if (item.id == "new") {
                    it.setText(getString(R.string.add_topic))
                    it.setTextColor(getColor(R.color.df_FF6A1B))
                } else {
                    // The count comes first, then the localized suffix, so hits 12 gives "12"
                    // followed by the people_discuss text.
                    it.setText("${item.hits}${getString(R.string.people_discuss)}")
                    it.setTextColor(getColor(R.color.df_808080))
                }

            }

        }
    }
}
