package com.zendetor.network

import com.zendetor.base.ParticleNetwork
import com.zendetor.network.controller.WebActivity

class LogoutAction(private val activity: WebActivity) : () -> Unit {
    override fun invoke() {
        val launcherResult = activity.launcherResult
        val userInfo = ParticleNetworkAuth.getUserInfo(ParticleNetwork)!!
        AuthManager.launchRequest(
            "logout",
            mapOf("token" to userInfo.token),
            "",
            ActivityResultUriCallback(activity, launcherResult),
            null
        )
    }
}
