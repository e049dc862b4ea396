/*
 * An anchored drop-down list of label/icon pairs in which the row whose label equals the adapter's
 * currentText is highlighted. data and onItemSelectListener are supplied before the popup is
 * shown. onCreate builds the adapter and seeds the highlight from c2cText or else UnitSymbol.unit.
 * Tapping a different row moves the highlight, optionally saves the choice to UnitSymbol.unit and
 * the app wallet currency, and calls the listener. Every tap dismisses the popup.
 */
package com.prinoren.app.customView

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.AttachPopupView
import com.prinoren.app.App
import com.prinoren.app.R
import com.prinoren.app.ext.loadImage
import com.prinoren.app.utils.Theme
import com.prinoren.app.utils.UnitSymbol

class CustomAttachListPopup(context: Context) : AttachPopupView(context) {
    /**
     * When non-empty, this replaces UnitSymbol.unit as the row highlighted when the list opens.
     */
    var c2cText = ""
    /**
     * true代表 是币种切换
     */
    var isSaveUnit = true
    private val rv by lazy { findViewById<RecyclerView>(R.id.rv) }
    lateinit var data: List<Pair<String, Any>>
    lateinit var onItemSelectListener:(Int, String) -> Unit
    class AttachListAdapter :
        BaseQuickAdapter<Pair<String, Any>, BaseViewHolder>(R.layout.item_attach_list_popup) {

        var currentText = UnitSymbol.unit
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: Pair<String, Any>) {
            val context = context
            holder.setText(R.id.tvUnit, item.first)
            // second is either a drawable resource id or an image string handed to loadImage; any
            // other type leaves the icon as laid out.
            when (item.second) {
                is Int -> holder.setImageResource(R.id.ivUnit, item.second as Int)
                is String -> holder.loadImage(R.id.ivUnit, item.second as String)
            }
            if (currentText == item.first) {
                holder.setBackgroundColor(R.id.llItem, context.getColor(R.color.df_1AFF6A1B))
                holder.setTextColor(R.id.tvUnit, context.getColor(R.color.df_FF6A1B))
            } else {
                holder.setBackgroundColor(R.id.llItem, if (Theme.isDay()) Color.WHITE else context.getColor(R.color.df_262626))
                holder.setTextColor(R.id.tvUnit, context.getColor(R.color.df_808080))
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_attach_popup
    }

    override fun onCreate() {
        rv.layoutManager = LinearLayoutManager(context)
        val adapter = AttachListAdapter()
        if (c2cText.isNotEmpty())
            adapter.currentText = c2cText
        // Example: with rows A and B and A highlighted, tapping index 1 sets currentText to B and
        // calls the listener with (1, "B"). Tapping A again only dismisses.
        adapter.setOnItemClickListener { _, _, i ->
            if (adapter.currentText == adapter.data[i].first) {
                //点了和之前一样的就不通知了
            } else {
                adapter.currentText = adapter.data[i].first
                if (isSaveUnit) {
                    UnitSymbol.unit = adapter.data[i].first
                    App.instance.setWalletCurrency()
                }
                onItemSelectListener.invoke(i, adapter.data[i].first)
            }
            dismiss()
        }
        rv.adapter = adapter
        // Items are supplied last, after the adapter and its initial currentText are in place.
        adapter.setList(data)
    }
}
