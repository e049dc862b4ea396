/*
 * Starts an email-configured connection through the AuthCore adapter when the view is clicked,
 * passing results to a callback bound to the add-wallet fragment.
 */
package com.zendetor.gui

import android.view.View
import auth.core.adapter.ConnectConfigEmail
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect

@Suppress("FunctionName", "ClassName")
class AuthCoreConnectClickListener(val host: AddWalletFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        // first throws NoSuchElementException if no registered adapter carries the AuthCore name.
        ParticleConnect.getAdapters().first { it.name == MobileWCWalletName.AuthCore.name }
            .let { adapter ->
                adapter.connect(
                    ConnectConfigEmail(),
                    ConnectCallbackHandler(host, adapter)
                )
            }
    }
}
