/*
 * Shows a bottom sheet holding a three-column numeric keypad and reports each tapped key to
 * whoever set onButtonClick. Each key is a pair of a payload and a kind: kind 0 carries the digit
 * itself, kind 1 a drawable id for the delete icon, and kind 2 a string resource for clear. The
 * receiver branches on the kind and reads the payload accordingly.
 */
package com.prinoren.app.account.custom

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.account.adapter.NumberKeyboardAdapter
import com.prinoren.app.customView.GridSpacingItemDecoration
import com.prinoren.app.databinding.PopupNumberKeyboardBinding
import com.prinoren.app.utils.Theme

class NumberKeyboardPopup(context: Context) : BottomPopupView(context) {

    private val bind: PopupNumberKeyboardBinding by lazy {
        PopupNumberKeyboardBinding.bind(popupImplView)
    }

    /**
     * Must be assigned before the first key tap, since the click listener calls it unconditionally
     * and an unset lateinit throws.
     */
    lateinit var onButtonClick: (Pair<Any, Int>) -> Unit

    override fun getImplLayoutId(): Int = R.layout.popup_number_keyboard

    override fun onCreate() {
        bind.run {
            ivDown.setOnClickListener { dismiss() }
            rvNumber.run {
                layoutManager = GridLayoutManager(this@NumberKeyboardPopup.context, 3)
                addItemDecoration(GridSpacingItemDecoration(3, 3, false))
                val icon = if (Theme.isDay()) R.drawable.icon_keyboard_delete else R.drawable.icon_keyboard_delete_night
                adapter = NumberKeyboardAdapter().apply {
                    // Twelve entries in a grid of three give four rows: 1–9, then clear, 0 and
                    // delete, so the list position is also the on-screen slot.
                    setList(
                        listOf(
                            1 to 0,
                            2 to 0,
                            3 to 0,
                            4 to 0,
                            5 to 0,
                            6 to 0,
                            7 to 0,
                            8 to 0,
                            9 to 0,
                            R.string.clear to 2,
                            0 to 0,
                            icon to 1
                        )
                    )
                    setOnItemClickListener { _, _, position ->
                        onButtonClick(data[position])
                    }
                }
            }
        }
    }
}
