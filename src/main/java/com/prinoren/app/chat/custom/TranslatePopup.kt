/*
 * Shows a bubble popup with a horizontal two-entry menu: copy passes text to copyText, hide calls
 * onViewHide, and either choice then dismisses the popup. Callers set text, onViewHide and
 * onDismiss before showing it. The lateinit callbacks throw if they are read while unset, and
 * onDismiss is read on every dismissal.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.prinoren.app.R
import com.prinoren.app.ext.copyText

class TranslatePopup(context: Context) : BubbleAttachPopupView(context) {

    /**
     * Type codes for the menu entries, matched against each tapped entry's type in the click
     * handler.
     */
    companion object {
        private const val TYPE_COPY = 0
        private const val TYPE_HIDE = 1
    }

    lateinit var onDismiss: () -> Unit

    lateinit var onViewHide: () -> Unit

    var text: String = ""

    override fun getImplLayoutId() = R.layout.popup_chat_bubble_attach

    override fun onCreate() {
        findViewById<RecyclerView>(R.id.rv_menu).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = MenuAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    when (data[position].type) {
                        TYPE_COPY -> {
                            context.copyText(text)
                        }
                        TYPE_HIDE -> {
                            onViewHide()
                        }
                    }
                    dismiss()
                }
                setList(
                    listOf(
                        Menu(R.drawable.chat_room_copy, R.string.copy, TYPE_COPY),
                        Menu(R.drawable.chat_room_hide, R.string.hide, TYPE_HIDE)
                    )
                )
            }
        }
    }

    /**
     * Forwards the popup's dismiss hook to the caller-supplied lambda, including the dismissal
     * that follows a menu tap.
     */
    override fun onDismiss() {
        onDismiss.invoke()
    }

}
