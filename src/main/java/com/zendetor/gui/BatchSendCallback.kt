/*
 * Handles the result of signing a batch send from the confirm screen. On failure it hides the
 * loading dialog, shows an error toast and, only for error codes 10005 or 8005, runs the wallet
 * logout coroutine. On success it records the destination as the recent address for the current
 * chain type, posts BatchSendSuccessEvent, hides the dialog and hands finishing the screen to
 * BatchSendConfirmFinisher.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.utils.PrefUtils
import com.zendetor.gui.data.event.BatchSendSuccessEvent
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BatchSendCallback(private val activity: BatchSendConfirmActivity) : WebServiceCallback<SignOutput> {

    override fun failure(errMsg: ErrorInfo) {
        LoadingDialog.hide()
        ToastyUtil.showError(activity.getString(R.string.pn_failed))
        // The logout is launched in the activity's lifecycleScope, so it is cancelled if the
        // activity is destroyed first.
        if (errMsg.code == 10005 || errMsg.code == 8005) {
            activity.lifecycleScope.launch { SendFailureWalletLogoutCoroutine().logout() }
        }
    }

    override fun success(output: SignOutput) {
        LogUtils.d("sign success")
        ToastyUtil.showSuccess(activity.getString(R.string.pn_success))
        var toAddress = activity.binding.addressInput.text.toString().trim()
        // When the typed text passes hasDecimalPoint and is a key in domainAddressMap, the mapped
        // address is saved instead of the typed text.
        if (AmountFormatUtils.hasDecimalPoint(toAddress) && activity.domainAddressMap.containsKey(toAddress)) {
            toAddress = activity.domainAddressMap[toAddress]!!
        }
        val recent = RecentAddress(toAddress, System.currentTimeMillis(), "")
        // One JSON entry is stored per chain type under "recent_" plus that type.
        PrefUtils.setSettingString("recent_${ParticleNetwork.getChainInfo().chainType}", GsonUtils.toJson(recent))
        EventBus.getDefault().post(BatchSendSuccessEvent())
        LoadingDialog.hide()
        activity.lifecycleScope.launch(
            block = BatchSendConfirmFinisher(activity)
        )
    }
}
