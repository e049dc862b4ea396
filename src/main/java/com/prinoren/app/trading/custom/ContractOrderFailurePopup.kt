/*
 * Dialog after a failed contract order: cancel just closes, while the rule link opens a web page
 * for the current language and then closes.
 */
package com.prinoren.app.trading.custom

import android.content.Context
import android.widget.TextView
import androidx.core.os.bundleOf
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.startActivity
import com.prinoren.app.main.WebViewActivity
import com.prinoren.app.utils.LanguageUtil

class ContractOrderFailurePopup(
    context: Context
) : CenterPopupView(context) {
    /**
     * Read from saved settings on first use, so a later change to "h5_host" is not picked up by
     * this instance.
     */
    private val host: String by lazy { context.getSpString("h5_host") }

    override fun getImplLayoutId(): Int = R.layout.popup_contract_order_failure

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_rule).setOnClickListener {
            // The URL is host, then the language string in place of %1$s, then the rules path with
            // theme=1.
            val formatUrl =
                "${host}%1\$s/futures-trading-rules?theme=1".format(LanguageUtil.getLanguageStringType())
            // Passes the page title and URL as extras under the keys WebViewActivity reads.
            context.startActivity(
                WebViewActivity::class.java,
                bundleOf(
                    "web_view_name" to context.getString(R.string.contract_position_rule),
                    "web_view_url" to formatUrl
                )
            )
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }
}
