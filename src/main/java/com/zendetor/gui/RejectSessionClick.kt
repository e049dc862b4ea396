/*
 * Rejects the fragment's pending connect session and closes the hosting activity on click.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.walletconnect.ParticleWalletConnect

class RejectSessionClick(private val fragment: ConnectApproveFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The proposal must be set before any click.
        ParticleWalletConnect.rejectSession(fragment.proposal!!.proposerPublicKey)
        fragment.requireActivity().finish()
    }
}
