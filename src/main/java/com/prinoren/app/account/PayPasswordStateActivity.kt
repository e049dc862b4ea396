/*
 * Shows two rows that open PayPasswordPopup, using type 0 for the modify row and type 2 for the
 * forget row. Each row keeps its own last-click time captured by its listener. This lets a tap on
 * one row within 2 seconds of an accepted tap on the same row be ignored, without blocking the
 * other row.
 */
package com.prinoren.app.account

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import com.lxj.xpopup.XPopup
import com.prinoren.app.account.custom.PayPasswordPopup
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityPayPasswordStateBinding
import com.prinoren.app.ext.defaultBackIcon

class PayPasswordStateActivity : BaseBindActivity() {

    private val bind by lazy { ActivityPayPasswordStateBinding.inflate(layoutInflater) }
    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        bind.headView.init("", Color.WHITE, defaultBackIcon)
    }

    override fun initListener() {
        // clicks within 2 seconds of the last accepted one are ignored
        var modifyLastClick = 0L
        bind.modifyLayout.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The first tap always passes because the stored time starts at 0.
            if (currentTimeMillis - modifyLastClick < 2000L) return@setOnClickListener
            modifyLastClick = currentTimeMillis
            showPopup(0)
        }
        // This is separate from modifyLastClick, so the two rows are throttled independently.
        var forgetLastClick = 0L
        bind.forgetLayout.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - forgetLastClick < 2000L) return@setOnClickListener
            forgetLastClick = currentTimeMillis
            showPopup(2)
        }
    }

    /**
     * The type is set on the popup before show, so the popup is built with the chosen mode.
     */
    fun showPopup(value: Int){
        XPopup.Builder(this)
            .asCustom(PayPasswordPopup(this).apply {
                type = value
            })
            .show()
    }

}
