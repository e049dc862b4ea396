/*
 * Stateless bottom popup that shows the contract rebate rules layout and closes when its close
 * icon is tapped.
 */
package com.prinoren.app.account.custom

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R

class ContractRebateRulePopup(context: Context): BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_contract_rebate_rule
    }

    override fun onCreate() {
        val popup = this
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            popup.dismiss()
        }
    }
}
