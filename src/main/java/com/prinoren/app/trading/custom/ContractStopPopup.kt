/*
 * Notice dialog: confirm and the close icon both just dismiss. The detail link opens WebActivity
 * for one fixed article, passing a release time, notice type 2 and article id "232" as extras,
 * then dismisses.
 */
package com.prinoren.app.trading.custom

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.ext.startActivity
import com.prinoren.app.main.WebActivity

class ContractStopPopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_contract_stop
    override fun onCreate() {
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_detail).setOnClickListener {
            // The extras are constants, so this link always opens the same notice.
            context.startActivity(
                WebActivity::class.java,
                bundleOf(
                    "release_time" to "2023-3-30",
                    "notice_type" to 2,
                    "article_id" to "232"
                )
            )
            dismiss()
        }
    }
}
