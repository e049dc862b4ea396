/*
 * Shows a grid of face images and add tiles in one list, with an optional multi-select mode. Each
 * item is either an Int drawable resource, drawn as a smaller add tile, or a FacesBean, whose
 * picture is loaded from its src. Every cell is sized from the screen width. Selection is read
 * from selectMap by media_id, and toggling isShowSelect rebinds every row to show or hide the
 * ticks.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.chat.entity.FaceBean
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.loadPicture
import java.util.LinkedHashMap

class AddFaceAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_add_face) {


    /**
     * Changing this redraws the whole list, so every face cell shows or hides its tick at once.
     */
    var isShowSelect = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Four cells per row after a getPxi(40) margin; for example, if the screen is 1080 and
     * getPxi(40) is 40, each cell is 260, the add icon is 130, and a face is 260 minus getPxi(20).
     */
    private val backgroundSize = (getScreenWidth() - getPxi(40)) / 4
    private val addSize = backgroundSize / 2
    private val faceSize = backgroundSize - getPxi(20)

    /**
     * Keyed by media_id. The adapter only reads this map, so callers must refresh rows after
     * changing it.
     */
    var selectMap = LinkedHashMap<String, FaceBean.DataBean.FacesBean>()
    override fun convert(holder: BaseViewHolder, item: Any) {
        holder.itemView.changeSize(backgroundSize)
        val imageView = holder.getView<ImageView>(R.id.iv_face)
        // Items of any other type only get the cell resize.
        when (item) {
            is Int -> {
                holder.setGone(R.id.iv_select, true)
                holder.setGone(R.id.shadow, true)
                imageView.changeSize(addSize)
                imageView.setImageResource(item)
            }
            is FaceBean.DataBean.FacesBean -> {
                if (isShowSelect) {
                    holder.setGone(R.id.iv_select, false)
                    // A selected face gets the visible shadow and the selected tick. An unselected
                    // face gets no shadow and the empty tick.
                    if (selectMap.containsKey(item.media_id)) {
                        holder.setGone(R.id.shadow, false)
                        holder.setImageResource(R.id.iv_select, R.drawable.report_reason_select)
                    } else {
                        holder.setGone(R.id.shadow, true)
                        holder.setImageResource(R.id.iv_select, R.drawable.report_reason_unselect)
                    }
                } else {
                    holder.setGone(R.id.shadow, true)
                    holder.setGone(R.id.iv_select, true)

                }

                imageView.changeSize(faceSize)
                imageView.loadPicture(item.src)
            }
        }
    }

    /**
     * Writing layoutParams back makes the new size apply. The view must already have layout
     * params.
     */
    private fun View.changeSize(size: Int) {
        val layoutParams = this.layoutParams
        layoutParams.width = size
        layoutParams.height = size
        this.layoutParams = layoutParams
    }

    /**
     * An Int item uses its own value. A face hashes its media_id, so two faces with the same
     * media_id share an id.
     */
    override fun getItemId(position: Int): Long {
        return when (val entity: Any? = data[position]) {
            is Int -> entity.toLong()
            is FaceBean.DataBean.FacesBean -> entity.media_id.hashCode().toLong()
            else -> position.toLong()
        }
    }

}
