/*
 * Handles the result of a transaction for the wallet main fragment. Either way, the loading dialog
 * closes and the fragment processes the wallet-connect result. On success, the hash is sent as the
 * reply to the stored AA request and posted as a deploy event. Error codes 10005 or 8005 also log
 * the wallet out.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.data.event.AADeploySuccessEvent
import com.zendetor.gui.ui.wallet.PnWalletMainFragment
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AaDeployCallback(private val fragment: PnWalletMainFragment) : TransactionCallback {

    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
        fragment.processWalletConnectResult()
        if (error.code == 10005 || error.code == 8005){
            fragment.lifecycleScope.launch {
                WalletUtils.logout(ParticleWallet.wallet!!)
            }
        }
    }

    override fun onTransaction(hash: String?) {
        LoadingDialog.hide()
        // The reply goes to the topic and request id kept on the fragment, so both must be set
        // before this runs.
        fragment.sendResp(fragment.aaTopic!!, fragment.aaRequestId!!, hash ?: "")
        fragment.processWalletConnectResult()
        val event = AADeploySuccessEvent(hash!!)
        EventBus.getDefault().post(event)
    }
}
