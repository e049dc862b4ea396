/*
 * Centered dialog for editing a mark: while the user types it shows the character count out of 20,
 * and on confirm it passes the text to the listener set through setOnConfirmListener, then closes.
 * Cancel closes the dialog without calling the listener.
 */
package com.prinoren.app.account.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R

class UpdateMarkPopup(context: Context) : CenterPopupView(context) {
private val etMark by lazy { findViewById<EditText>(R.id.et_mark) }
    private val tvCount by lazy { findViewById<TextView>(R.id.tv_count) }
    override fun getImplLayoutId(): Int = R.layout.popup_update_mark

     override fun onCreate() {
        etMark.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
               s?.let {
                   // The label shows only the current length against 20; nothing here stops longer
                   // input.
                   tvCount.text=it.length.toString()+"/20"
               }
            }

        })
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
         // Ignore confirm clicks within 2 seconds of the last accepted one
         var lastClick = 0L
         findViewById<View>(R.id.tv_confirm).setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClick < 2000L) return@setOnClickListener
            lastClick = now
            // The listener gets the raw text, which may be empty, and it runs before dismiss.
            onConfirmListener?.invoke(etMark.text.toString())
            dismiss()
        }

    }


    private var onConfirmListener:((String)->Unit)?=null

    fun setOnConfirmListener(listener: ((String)->Unit)){
         this.onConfirmListener=listener
    }
}
