/*
 * Bottom sheet listing check types; tapping a row passes that type's id to onItemClick and closes
 * the sheet. Set onItemClick and checkList before the sheet is created, since onCreate loads the
 * list into the adapter.
 */
package com.prinoren.app.gift.custom

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.ext.getPxi
import com.prinoren.app.gift.CheckType
import com.prinoren.app.gift.adapter.CheckTypeAdapter

class GiftCheckTypePopup(context: Context) : BottomPopupView(context) {
    lateinit var onItemClick: (id: Int) -> Unit

    /**
     * Setting this appends instead of replacing, so assigning twice keeps the items from both
     * lists.
     */
    var checkList: List<CheckType>
        get() = checkItems
        set(value) {
            checkItems.addAll(value)
        }

    private val checkAdapter by lazy {
        CheckTypeAdapter().apply {
            // onItemClick is lateinit, so a tap before it is assigned throws.
            setOnItemClickListener { _, _, position ->
                onItemClick(data[position].id)
                dismiss()
            }
        }
    }

    private val checkItems: MutableList<CheckType> = mutableListOf()
    override fun getImplLayoutId(): Int = R.layout.popup_gift_check_type

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }

        findViewById<RecyclerView>(R.id.rv_type).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(VerticalDecoration(getPxi(10)))
            checkAdapter.setList(checkList)
            adapter = checkAdapter
        }
    }
}
