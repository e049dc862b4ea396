/*
 * Shows a centred dialog with a title and an explanation, closed by its confirm button. Which
 * views are filled depends on whether title and content are empty.
 */
package com.prinoren.app.assets.custom

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupFreezeExplainBinding

class FreezeExplainPopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_freeze_explain
    var title: String = ""
    var content: String = ""
    private val bind by lazy {
        PopupFreezeExplainBinding.bind(popupImplView)
    }

    override fun onCreate() {
        // When both are set, both are shown; when only content is set, the title view is hidden;
        // when content is empty, the layout's own texts stay.
        if (title.isNotEmpty() && content.isNotEmpty()) {
            bind.tvTitle.text = title
            bind.tvContent.text = content
        } else if (title.isEmpty() && content.isNotEmpty()) {
            bind.tvTitle.visibility = GONE
            bind.tvContent.text = content
        }
        bind.tvConfirm.setOnClickListener { dismiss() }
    }
}
