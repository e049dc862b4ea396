/*
 * Checks whether the smart account behind the current EOA address is deployed and approves the
 * session right away if it is; otherwise it opens a deploy dialog whose presenter wraps the same
 * controller.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork

class AaDeployCheckCoroutine(private val fragment: AaModeController){
    suspend fun check() {
        if (ParticleNetwork.getAAService().isDeploy(ParticleWallet.getEOAPublicAddress())) {
            fragment.approveSession()
        } else {
            val deployFragment = AADeployFragment()
            deployFragment.presenter = DeployTransactionCallback(fragment)
            try {
                // No dialog is shown when the controller has no activity, and any exception from
                // show is caught silently.
                if (fragment.activity != null) {
                    deployFragment.show(
                        fragment.childFragmentManager,
                        "javaClass"
                    )
                }
            } catch (e: Exception) {
            }
        }
    }
}
