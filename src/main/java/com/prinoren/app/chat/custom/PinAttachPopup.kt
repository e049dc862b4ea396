/*
 * Bubble popup attached to a pinned message that lists a single cancel-pin action in a grid.
 * Tapping the item calls the optional onClick and dismisses the popup.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupChatBubbleAttachBinding
import kotlin.math.min

class PinAttachPopup(context: Context) : BubbleAttachPopupView(context) {
    private val bind by lazy { PopupChatBubbleAttachBinding.bind(popupImplView) }

    var onClick: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_chat_bubble_attach
    }

    override fun onCreate() {
        val menus = listOf(Menu(R.drawable.icon_cancel_pin, R.string.cancel_pin_message, 0))
        bind.rvMenu.run {
            // Columns follow the item count up to four, so the one item here yields one column; an
            // empty list closes the popup before any adapter is set.
            val spanCount = min(4, menus.size)
            if (spanCount == 0) {
                this@PinAttachPopup.dismiss()
                return
            }
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = MenuAdapter().apply {
                setOnItemClickListener { _, _, _ ->
                    onClick?.invoke()
                    dismiss()
                }
                setList(menus)
            }
        }
    }

}
