/*
 * Shows a bottom sheet with a two-column grid of trade entries. Clicking an entry posts a
 * "to_trade" event on the default EventBus, runs the optional onItemClick callback and closes the
 * sheet. Entries come from setData, and the list is handed to the adapter in onCreate.
 */
package com.prinoren.app.assets.custom

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.assets.adapter.TradeAdapter
import com.prinoren.app.assets.entity.TradeListBean
import com.prinoren.app.ext.pxi
import com.prinoren.app.main.entity.Param
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class AssetTransferPopup(context: Context) : BottomPopupView(context) {
    private val dataList: MutableList<TradeListBean> = mutableListOf()

    /**
     * Appends rather than replaces, so calling this twice lists items twice; call it before the
     * popup is created.
     */
    fun setData(itemList: List<TradeListBean>) {
        this.dataList.addAll(itemList)
    }

    var onItemClick: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.popup_asset_transfer

    override fun onCreate() {
        findViewById<TextView>(R.id.tvTitle).setOnClickListener { dismiss() }
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = TradeAdapter().apply {
                this.setOnItemClickListener { adapter, view, position ->
                    val trade = data[position]
                    // Other screens learn the chosen trade through this event, built from its id
                    // and name.
                    EventBus.getDefault().post(
                        Event(
                            "to_trade", Param(
                                trade.id, trade.name, true
                            )
                        )
                    )
                    onItemClick?.invoke()
                    dismiss()
                }
                setList(dataList)
            }
        }
    }

    /**
     * Caps the sheet height so a long grid scrolls inside it.
     */
    override fun getMaxHeight(): Int = 250.pxi
}
