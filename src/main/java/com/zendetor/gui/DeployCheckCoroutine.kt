/*
 * Checks whether the account-abstraction account for the current EOA address is deployed. If it
 * is, the dialog's listener is told and the dialog closes; if not, a deploy fragment opens over
 * the dialog.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork

class DeployCheckCoroutine(
    private val _this: ConnectApproveDialog
) {
    suspend fun checkDeploy() {
        val service = ParticleNetwork.getAAService()
        val publicAddress = ParticleWallet.getEOAPublicAddress()
        val isDeployed = service.isDeploy(publicAddress)
        if (isDeployed) {
            _this.listener?.onDeployed()
            _this.dismissAllowingStateLoss()
        } else {
            val fragment = AADeployFragment()
            val callback = DeployDialogCallback(_this)
            fragment.presenter = callback
            // childFragmentManager can only be used while the dialog is attached, so the fragment
            // is skipped otherwise.
            if (_this.isAdded) {
                fragment.show(_this.childFragmentManager, "javaClass")
            }
        }
    }
}
