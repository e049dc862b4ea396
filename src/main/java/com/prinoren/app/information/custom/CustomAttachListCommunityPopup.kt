package com.prinoren.app.information.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.AttachPopupView
import com.prinoren.app.R

/**
 * The options menu of a community post (follow, not interested, report): one row per text with its
 * icon beside it. Picking a row hands its position and text to the listener and closes the menu.
 */
class CustomAttachListCommunityPopup(
    context: Context,
    private val texts: Array<String>,
    private val icons: IntArray
) : AttachPopupView(context) {

    private var onItemSelectListener: ((Int, String) -> Unit)? = null

    fun setOnItemSelectListener(listener: (Int, String) -> Unit): CustomAttachListCommunityPopup {
        onItemSelectListener = listener
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.custom_attach_popup

    override fun onCreate() {
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = object : BaseQuickAdapter<Pair<String, Int>, BaseViewHolder>(R.layout.item_attach_list_popup) {
            override fun convert(holder: BaseViewHolder, item: Pair<String, Int>) {
                holder.setText(R.id.tvUnit, item.first)
                holder.setImageResource(R.id.ivUnit, item.second)
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                onItemSelectListener?.invoke(position, texts[position])
                dismiss()
            }
            setList(texts.zip(icons.toList()))
        }
    }
}
