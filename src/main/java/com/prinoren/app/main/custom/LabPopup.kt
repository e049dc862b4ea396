/*
 * Shows a centered popup with two tip strings separated by a blank line, and a confirm button that
 * dismisses it.
 */
package com.prinoren.app.main.custom

import android.content.Context

import cn.iwgang.simplifyspan.SimplifySpanBuild

import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupLabBinding

class LabPopup(context: Context) : CenterPopupView(context) {

    /**
     * Bound lazily to popupImplView, so it is first read in onCreate, after the layout is
     * inflated.
     */
    private val bind: PopupLabBinding by lazy { PopupLabBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.popup_lab
    }

    override fun onCreate() {
        bind.tvContent.text = SimplifySpanBuild()
            .append(context.getString(R.string.lab_tip_one)).append("\n\n")
            .append(context.getString(R.string.lab_tip_two))
            .build()
        bind.tvConfirm.setOnClickListener {
            dismiss()
        }
    }
}
