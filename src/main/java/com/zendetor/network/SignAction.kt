/*
 * Builds a sign request for the stored user and launches it through AuthManager, forwarding the
 * resulting URI to the activity's launcher. The sign input comes from the activity's web params,
 * and the endpoint is picked by chain type.
 */
package com.zendetor.network

import com.zendetor.network.ParticleNetworkAuth.getUserInfo
import com.zendetor.network.ParticleNetworkAuth.getAddress
import com.zendetor.base.ParticleNetwork
import com.zendetor.network.controller.WebActivity
import com.zendetor.network.service.model.SignInput

class SignAction(
    private val activity: WebActivity,
    private val chainId: Long
) : () -> Unit {
    override fun invoke() {
        val launcherResult = activity.launcherResult
        val webParams = activity.webParams
        val signInput = webParams.signInput!!
        // Zero means no chain was chosen, so the request falls back to ParticleNetwork.chainId and
        // launchRequest gets null. Because toInt() is used, a long whose low 32 bits are zero,
        // such as 4294967296, is also treated as zero.
        val chainId = if (this.chainId.toInt() == 0) {
            null
        } else {
            this.chainId
        }
        val userInfo = ParticleNetwork.getUserInfo()!!
        val params = mutableMapOf(
            "token" to userInfo.token,
            "method" to signInput.method,
            "message" to signInput.message,
            "chain_id" to (chainId ?: ParticleNetwork.chainId)
        )
        // Personal sign needs an exact match, while typed data matches any method name containing
        // that text; both get a from address.
        if (signInput.method == SignInput.Method.personalSign.toString() || signInput.method.contains(
                SignInput.Method.signTypedData.toString()
            )
        ) {
            params["from"] = ParticleNetwork.getAddress()
        }

        // All EVM chains share one endpoint; other chains use their name, so a chainName of x
        // gives x/sign.
        val status = if (ParticleNetwork.isEvmChain()) {
            "evm-chain/sign"
        } else {
            "${ParticleNetwork.chainName}/sign"
        }
        AuthManager.launchRequest(
            status,
            params,
            "",
            LauncherUriForwarder(activity, launcherResult),
            chainId
        )
    }
}
