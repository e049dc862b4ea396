/*
 * Opens the chain picker for private-key login, and only when the wallet supports both EVM and
 * Solana. It passes 1 for EVM and 0 otherwise under KEY_CHAIN_INDEX, and the result comes back
 * through the activity's launcher.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginSelectChainActivity

class OpenChainSelectClick(val activity: PrivateKeyLoginActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // With any other supported chain type, the click does nothing.
        val isSol = ParticleWallet.supportChainType == SupportChainType.EVMSOL
        if (isSol) {
            val isEvm = activity.isEvm
            val flag = if (isEvm) 1 else 0
            val intent = Intent(activity, PrivateKeyLoginSelectChainActivity::class.java)
            intent.putExtra("KEY_CHAIN_INDEX", flag)
            activity.launcherResult.launch(intent)
        }
    }
}
