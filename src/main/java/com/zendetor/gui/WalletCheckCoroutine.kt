/*
 * Only for a Particle wallet, syncs the password status and then calls onSuccess; otherwise does
 * nothing.
 */
package com.zendetor.gui

suspend fun walletCheckCoroutine(onSuccess: () -> Unit) {
    if (WalletAddressUtils.isParticleWallet(ParticleWallet.wallet)) {
        PasswordStatusManager.syncPasswordStatus()
        onSuccess.invoke()
    }
}
