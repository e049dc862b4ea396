/*
 * Centered confirmation popup for opening a contract account: confirm hands off to
 * OpenContractPresenter, whose outcome arrives in openContractResult.
 */
package com.prinoren.app.trading.custom

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.assets.presenter.OpenContractPresenter
import com.prinoren.app.assets.view.IOpenContractView
import com.prinoren.app.ext.saveSpInt
import com.prinoren.app.ext.makeToast
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

/**
 * 开通合约账户弹窗
 */
class OpenContractPopup(context: Context): CenterPopupView(context), IOpenContractView {
    private val openPresenter by lazy { OpenContractPresenter(this) }
    /**
     * Invoked from onDismiss on every close path, including close and cancel, so it must be set
     * before showing or dismissal throws.
     */
    lateinit var onDismissListener: () -> Unit

    override fun getImplLayoutId(): Int = R.layout.popup_open_contract

    override fun onCreate() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            openPresenter.openContract()
        }
    }

    override fun openContractResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            // Status 1 is stored before the event is posted, so receivers handling it can already
            // read the stored value.
            context.saveSpInt("contract_open_status", 1)
            EventBus.getDefault().post(Event("open_contract_account"))
            dismiss()
        } else {
            // Failure leaves the popup open for another try.
            makeToast(msg)
        }
    }

    /**
     * Throws ClassCastException if the popup was built with a non-Activity context.
     */
    override fun obtainActivity(): Activity = context as Activity

    override fun onDismiss() {
        onDismissListener.invoke()
    }
}
