/*
 * Shows a bottom sheet of strings. Tapping a row reports its index through onClick and closes the
 * sheet, while the cancel view only closes it. Items in dataList are handed to the adapter once,
 * in onCreate, so they must be assigned before the popup is first shown. onClick must be set
 * before any row is tapped.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupTextItemSelectBinding

class TextItemSelectPopup(context: Context) : BottomPopupView(context) {

    /**
     * Built on first read, which is in onCreate, so the binding is made from popupImplView rather
     * than at construction.
     */
    private val bind by lazy { PopupTextItemSelectBinding.bind(popupImplView) }

    private val dataListBacking = mutableListOf<String>()

    var dataList: List<String>
        get() = dataListBacking
        // Appends to the existing items instead of replacing them
        set(value) {
            dataListBacking.addAll(value)
        }

    lateinit var onClick: (Int) -> Unit

    override fun getImplLayoutId() = R.layout.popup_text_item_select

    override fun onCreate() {
        with(bind) {
            rvText.layoutManager = LinearLayoutManager(context)
            rvText.adapter = TextItemSelectAdapter().apply {
                // position follows dataList order; for items ["A", "B"], tapping "B" passes 1 to
                // onClick.
                setOnItemClickListener { _, _, position ->
                    onClick(position)
                    dismiss()
                }
                setList(dataList)
            }
            tvCancel.setOnClickListener { dismiss() }
        }

    }


    class TextItemSelectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text_item_select) {
        override fun convert(holder: BaseViewHolder, item: String) {
            with(holder) {
                setText(R.id.tv_content, item)
            }
        }

    }

}
