/*
 * Opens the private-key login screen through the fragment's result launcher. When wallet editing
 * is off, it fixes the chain type to the current chain's family, EVM for EVM chains and SOL
 * otherwise. When editing is on, no chain type is passed.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity

internal class PrivateKeyLoginClickListener(private val fragment: AddWalletFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        // canEdit is a shared static flag, so its value when the click happens picks the branch.
        if (!ManageWalletActivity.canEdit) {
            // Any chain that is not EVM goes to SOL, so no other chain family reaches this screen.
            if (ParticleNetwork.chainInfo.isEvmChain) {
                fragment.launcherResult.launch(
                    PrivateKeyLoginActivity.newIntent(
                        fragment.requireActivity(),
                        SupportChainType.EVM
                    )
                )
            } else {
                fragment.launcherResult.launch(
                    PrivateKeyLoginActivity.newIntent(
                        fragment.requireActivity(),
                        SupportChainType.SOL
                    )
                )
            }
        } else {
            fragment.launcherResult.launch(
                PrivateKeyLoginActivity.newIntent(
                    fragment.requireActivity()
                )
            )
        }
    }

}
