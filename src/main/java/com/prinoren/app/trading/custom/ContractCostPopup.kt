/*
 * Attach popup that supplies only its layout and keeps no state.
 */
package com.prinoren.app.trading.custom

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.prinoren.app.R

class ContractCostPopup(context: Context) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_contract_cost
}
