/*
 * Binds chat function entries into a paged, clickable grid. Each inflated cell gets a fixed width
 * and shows the entry's label and icon. A tap hands only the entry's function code to onItemClick.
 * The parent's other item data is not passed on.
 */
package com.prinoren.app.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kevin.gridpager.extras.ClickableGridViewAdapter
import com.prinoren.app.R
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.screenWidth

class ChatFunctionAdapter :
    ClickableGridViewAdapter<ChatFunction, ChatFunctionAdapter.FunctionVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_chat_function, parent, false)
        val layoutParams = view.layoutParams
        // Only the width is forced here, so four cells fit a row; the height stays as the layout
        // defines it.
        layoutParams.width = size
        view.layoutParams = layoutParams
        return FunctionVH(view)
    }

    override fun onBindViewHolder(
        holder: FunctionVH, position: Int, pagePosition: Int, item: ChatFunction
    ) {
        super.onBindViewHolder(holder, position, pagePosition, item)
        holder.tvName.setText(item.text)
        holder.ivPicture.setImageResource(item.image)
    }

    override fun onItemClick(view: View, item: ChatFunction, position: Int, pagePosition: Int) {
        // If no callback has been assigned, the tap does nothing.
        onItemClick?.invoke(item.function)
    }

    var onItemClick: ((Int) -> Unit)? = null

    /**
     * This is set when the adapter is built, before any holder is created. For example,
     * screenWidth 1080 and 30.pxi of 90 give (1080 - 90) / 4 = 247 by integer division.
     */
    private val size = (screenWidth - 30.pxi) / 4

    class FunctionVH(v: View) : RecyclerView.ViewHolder(v) {
        val tvName: TextView = v.findViewById(R.id.tv_name)
        val ivPicture: ImageView = v.findViewById(R.id.iv_picture)
    }
}
