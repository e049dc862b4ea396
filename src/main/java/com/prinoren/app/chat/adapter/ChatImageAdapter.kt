/*
 * Shows message images and videos in a four-column grid of square cells sized from the screen
 * width. A multi-select mode, toggled through isMulSelect, redraws every row and marks cells whose
 * id is in selectMap. Videos also show a formatted duration. Each ImageView's tag remembers the id
 * of the item it last showed, so a recycled view gets a placeholder before the new picture loads.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.ext.loadGif
import com.prinoren.app.ext.loadPicture as loadPictureExt
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.screenWidth
import com.prinoren.app.utils.VideoUtil

class ChatImageAdapter : BaseQuickAdapter<MsgContentBean, BaseViewHolder>(
    R.layout.item_chat_image
) {
    /**
     * Setting this rebinds all rows, so the select marks appear or vanish at once.
     */
    var isMulSelect = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: MsgContentBean) {
        holder.getView<ImageView>(R.id.iv_select).apply {
            visibility = if (isMulSelect) {
                setImageResource(
                    if (selectMap.containsKey(item.id)) {
                        R.drawable.report_reason_select
                    } else {
                        R.drawable.report_reason_unselect
                    }
                )
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        //图片隐藏时长，视频显示时长
        if (item.type == "image") {
            holder.setGone(R.id.tv_duration, true)
        } else {
            holder.setGone(R.id.tv_duration, false)
            holder.setText(R.id.tv_duration, VideoUtil.videoTimeConvert(item.duration))
        }
        holder.getView<ImageView>(R.id.iv_image).apply {
            setOnClickListener {
                onImageClickListener(this, holder.layoutPosition)
            }
            val layoutParams = layoutParams
            layoutParams.width = itemSize
            layoutParams.height = itemSize
            setLayoutParams(layoutParams)

            //复用到其他条目时，先设置占位图
            if (tag == null || tag == item.id) {
                loadPicture(this, item.path)
            } else {
                this.setImageResource(R.drawable.yibi_logo)
                loadPicture(this, item.path)
            }
            tag = item.id
        }
    }

    private fun loadPicture(view: ImageView, url: String) {
        // A GIF is detected by ".gif" anywhere in the path, not only at its end.
        if (url.contains(".gif")) {
            loadGif(view, url)
        } else {
            loadPictureExt(view, url)
        }
    }

    /**
     * For example, screenWidth 1080 and 12.pxi of 36 give (1080 - 36) / 4 = 261.
     */
    private val itemSize = (screenWidth - 12.pxi) / 4

    override fun getItemId(position: Int): Long {
        // The id is derived from the hash of superiorId, so items sharing a superiorId share an
        // id.
        return data[position].superiorId.hashCode().toLong()
    }

    val selectMap: MutableMap<String, MsgContentBean> = LinkedHashMap()
    /**
     * It is read only when an image is tapped, so it must be assigned before the first tap. It
     * receives the view and its layout position.
     */
    lateinit var onImageClickListener: (ImageView, Int) -> Unit
}
