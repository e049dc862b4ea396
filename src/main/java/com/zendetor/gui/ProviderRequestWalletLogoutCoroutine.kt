/*
 * When WalletAddressUtils.isParticleWallet accepts the current wallet, requests a disconnect of
 * each active sign-client session by topic, with the outcome reported to the handler's callbacks.
 * It then calls WalletUtils.logout on the current wallet.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.LogUtils
import com.zendetor.base.model.Eth
import com.zendetor.gui.utils.WalletUtils
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import kotlinx.coroutines.CoroutineScope

internal class ProviderRequestWalletLogoutCoroutine(
    private val handler: ProviderRequestHandler
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // wallet connect signClient disconnect
        if (WalletAddressUtils.isParticleWallet(ParticleWallet.getWallet())) {
            SignClient.getListOfActiveSessions().forEach {
                val namespace =
                    it.namespaces[Eth.chain]
                // namespace is null when a session has no entry under Eth.chain, and null is then
                // logged.
                LogUtils.d(namespace?.accounts)
                // Each disconnect reports to handler.onDisconnected or handler.onDisconnectError.
                SignClient.disconnect(
                    Sign.Params.Disconnect(
                        it.topic
                    ),
                    handler.onDisconnected,
                    handler.onDisconnectError
                )
            }
        }
        // Logout runs for every wallet type, after any session disconnects have been requested.
        WalletUtils.logout(ParticleWallet.getWallet()!!)
        // ParticleWallet.getWallet()!! above throws NullPointerException if no wallet is set.
        return

    }
}
