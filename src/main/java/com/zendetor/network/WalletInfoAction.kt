/*
 * Opens the wallet page for the stored user by sending their token and the current chain name
 * through AuthManager, relaying the resulting URI to the activity's launcher.
 */
package com.zendetor.network

import com.zendetor.network.ParticleNetworkAuth.getUserInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.network.controller.WebActivity

class WalletInfoAction(private val activity: WebActivity) : () -> Unit {
    override fun invoke() {
        val launcherResult = activity.launcherResult
        val userInfo = ParticleNetwork.getUserInfo()!!
        // Throws if no user info is stored or AuthManager has no chain info.
        AuthManager.launchRequest(
            "wallet", mutableMapOf("token" to userInfo.token),
            AuthManager.chainInfo!!.name, LauncherUriRelay(activity, launcherResult), null
        )
    }
}
