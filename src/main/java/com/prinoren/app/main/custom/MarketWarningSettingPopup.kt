/*
 * Bottom popup with a single switch for the market warning setting. User toggles are forwarded
 * through onCheck, while changeSwitchButton updates the switch without reporting it.
 */
package com.prinoren.app.main.custom

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupMarketWarningSettingBinding
import com.prinoren.app.utils.MarketWarningUtil

class MarketWarningSettingPopup(context: Context) : BottomPopupView(context) {
    /**
     * The binding is bound lazily to the inflated content, so it is first used in onCreate.
     */
    private val bind: PopupMarketWarningSettingBinding by lazy { PopupMarketWarningSettingBinding.bind(popupImplView) }
    lateinit var onCheck: ((Boolean) -> Unit)
    lateinit var onDismiss: (() -> Unit)
    private var fromSystem = false

    override fun getImplLayoutId(): Int = R.layout.popup_market_warning_setting

    override fun onCreate() {
        // The switch is set from the stored setting before the listener is attached, so this first
        // state change never reaches onCheck.
        bind.switchButton.isChecked = MarketWarningUtil.isOpenMarketWarning
        bind.switchButton.setOnCheckedChangeListener { _, isChecked ->
            if (fromSystem) fromSystem = false
            else onCheck(isChecked)
        }
        bind.ivClose.setOnClickListener { this.dismiss() }
    }

    override fun onDismiss() {
    }

    fun changeSwitchButton(isOpen: Boolean) {
        // Makes the checked-change caused here skip onCheck, so programmatic updates are not reported as
        // user toggles.
        fromSystem = true
        bind.switchButton.isChecked = isOpen
        // The flag is cleared here as well, because setting the same checked value fires no change
        // event. Without this, the next real user toggle would be swallowed.
        fromSystem = false
    }
}
