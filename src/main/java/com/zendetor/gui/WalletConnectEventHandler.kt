/*
 * Handles WalletConnect sign events for the wallet main fragment, and acts only when the current
 * wallet is a Particle adapter. A session proposal is serialized to JSON and opened in
 * WalletConnectDialogActivity, unless a dialog is already marked as showing. A session request's
 * topic, id, method and params go to the fragment's particleWalletProvider. Other model types are
 * only logged.
 */
package com.zendetor.gui

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zendetor.gui.ui.wallet.PnWalletMainFragment
import com.zendetor.gui.ui.wallet_connect.WalletConnectDialogActivity
import com.zendetor.gui.utils.WalletUtils
import com.walletconnect.sign.client.Sign

class WalletConnectEventHandler(private val fragment: PnWalletMainFragment) : suspend (Sign.Model) -> Unit {
    /**
     * handleEvent does not suspend, so the suspend invoke runs it to completion directly.
     */
    override suspend fun invoke(model: Sign.Model) = handleEvent(model)

    fun handleEvent(model: Sign.Model) {


        LogUtils.d("wcEventModels", model)
        if (model is Sign.Model.SessionProposal) {

            // getWallet() is dereferenced with !!, so a wallet must be set before any proposal or
            // request arrives.
            if (WalletUtils.isParticleAdapter(ParticleWallet.getWallet()!!)) {
                val dataString = GsonUtils.toJson(model)
                var intent: Intent? = null
                // While DialogShowingState.isShowing is true, no intent is built, and the proposal
                // is dropped instead of opening a second dialog.
                if (!DialogShowingState.isShowing) {
                    intent = Intent(
                        fragment.requireActivity(),
                        WalletConnectDialogActivity::class.java
                    ).apply {
                        putExtra("DATA_KEY", dataString)
                        putExtra("topic", null as String?)
                    }
                }

                if (intent != null) {
                    // A failure to start the activity is printed and ignored, so the proposal is
                    // lost without reaching the caller.
                    try {
                        fragment.requireContext().startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else if (model is Sign.Model.SessionRequest) {
            if (WalletUtils.isParticleAdapter(ParticleWallet.getWallet()!!)) {
                fragment.particleWalletProvider(
                    model.topic,
                    model.request.id,
                    model.request.method,
                    model.request.params
                )
            }
        }
    }

}
