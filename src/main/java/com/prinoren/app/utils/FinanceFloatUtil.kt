/*
 * Builds a single floating button from the float_finance layout, placed in the bottom end corner,
 * and keeps it in a companion field so show() and hide() can toggle it later. init must run first;
 * before it, show and hide do nothing because the field is still null. A tap opens
 * WebServiceActivity from whichever activity is on top, passing "to_customer_service" under
 * "web_service_type".
 */
package com.prinoren.app.utils

import android.app.Application
import android.view.Gravity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.dk.floatingview.FloatWindow
import com.dk.floatingview.IFloatingView
import com.prinoren.app.R
import com.prinoren.app.ext.startActivity
import com.prinoren.app.main.WebServiceActivity

class FinanceFloatUtil private constructor() {
    companion object {
        private var financeFloat: IFloatingView? = null
        fun init(app: Application) {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.END or Gravity.BOTTOM


            FloatWindow
                .with(app)
                .setLayoutId(R.layout.float_finance)
                .setLayoutParam(params)
                .build()
            val finance = FloatWindow.get()

            finance.setOnClickListener {
                val top = ActivityUtils.getTopActivity()
                // With no activity on top, the tap is ignored.
                if (null != top) {
                    top.startActivity("web_service_type", "to_customer_service", WebServiceActivity::class.java)
                }
            }

            financeFloat = finance
        }

        fun show() {
            financeFloat?.show()
        }

        fun hide() {
            financeFloat?.hide()
        }
    }
}
