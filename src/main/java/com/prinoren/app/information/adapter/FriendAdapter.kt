/*
 * Feeds contacts into an indexed list whose library groups entries under index headers. The
 * library asks for two kinds of rows, headers and contacts, each created and bound by its own pair
 * of methods. The view holders look up their child views once when created, so binding only sets
 * text and images.
 */
package com.prinoren.app.information.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.information.response.ChatItem
import me.yokeyword.indexablerv.IndexableAdapter

//联系人 适配器
class FriendAdapter(private val context: Context) : IndexableAdapter<ChatItem>() {

    /**
     * Header rows are inflated against the parent without being attached, so the recycler can add
     * them itself.
     */
    override fun onCreateTitleViewHolder(parent: ViewGroup): TitleVH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_friend_title, parent, false)
        return TitleVH(view)
    }

    override fun onCreateContentViewHolder(parent: ViewGroup): ContentVH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_friend_content, parent, false)
        return ContentVH(view)
    }

    /**
     * The cast relies on the library passing header holders created by `onCreateTitleViewHolder`.
     */
    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder, indexTitle: String) {
        val titleVH = holder as TitleVH
        titleVH.tvIndex.text = indexTitle
    }

    /**
     * The cast relies on the library passing content holders created by
     * `onCreateContentViewHolder`; the avatar loads into a rounded image.
     */
    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, entity: ChatItem) {
        val contentVH = holder as ContentVH
        contentVH.tvName.text = entity.name
        loadRoundPicture(contentVH.ivHead,entity.avatar)
    }

    /**
     * Caches the index letter view so that binding does not search the view tree again.
     */
    class TitleVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvIndex: TextView

        init {
            tvIndex = itemView.findViewById(R.id.tv_index)
        }
    }

    /**
     * Caches the name and avatar views for reuse across binds.
     */
    class ContentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView
        var ivHead: ImageView

        init {
            tvName = itemView.findViewById(R.id.tv_name)
            ivHead = itemView.findViewById(R.id.iv_head)
        }
    }
}
