package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity
import kotlinx.coroutines.delay

/**
 * Coroutine Task -> Shows the login button and bottom bar of the private key login screen after a short delay
 */
class PrivateKeyLoginRevealTask(private val activity: PrivateKeyLoginActivity) {
    suspend operator fun invoke() {
        // Suspends rather than blocks; if the launching scope is cancelled first, both views stay
        // hidden.
        delay(200)
        activity.binding.btLogin.visibility = View.VISIBLE
        activity.binding.llBottom.visibility = View.VISIBLE
    }
}
