/*
 * Starts a logout for the stored user by sending their token through AuthManager, with the
 * resulting URI delivered to the activity's launcher.
 */
package com.zendetor.network

import com.zendetor.network.ParticleNetworkAuth.getUserInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.network.controller.WebActivity

class LogoutAction(private val activity: WebActivity) : () -> Unit {
    override fun invoke() {
        val launcherResult = activity.launcherResult
        // Throws if no user info is stored.
        val userInfo = ParticleNetwork.getUserInfo()!!
        AuthManager.launchRequest(
            "logout",
            mapOf("token" to userInfo.token),
            "",
            ActivityResultUriCallback(activity, launcherResult),
            null
        )
    }
}
