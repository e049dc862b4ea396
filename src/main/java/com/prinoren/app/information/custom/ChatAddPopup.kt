/*
 * Attached menu with three fixed entries (group chat, add friend and scan). It reports the tapped
 * position to onItemClickListener and then closes.
 */
package com.prinoren.app.information.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.AttachPopupView
import com.prinoren.app.R

class ChatAddPopup(context: Context) : AttachPopupView(context) {
    /**
     * lateinit, so it must be assigned before any menu tap; it receives 0, 1 or 2 in list order.
     */
    lateinit var onItemClickListener: (index: Int) -> Unit
    override fun getImplLayoutId(): Int {
        return R.layout.popup_chat_add
    }

    override fun onCreate() {
        findViewById<RecyclerView>(R.id.rv_menu).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = ChatMenuAdapter().apply {
                // Each pair is a drawable id followed by a string id, the form ChatMenuAdapter
                // reads.
                setList(
                    listOf(
                        Pair(R.drawable.chat_menu_group, R.string.create_group_chat),
                        Pair(R.drawable.chat_menu_friend, R.string.menu_add_friend),
                        Pair(R.drawable.chat_menu_scan, R.string.menu_scan)
                    )
                )
                setOnItemClickListener { adapter, view, position ->
                    onItemClickListener.invoke(position)
                    this@ChatAddPopup.dismiss()
                }
            }
        }
    }

}
