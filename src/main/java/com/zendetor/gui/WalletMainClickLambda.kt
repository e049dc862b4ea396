/*
 * A click handler that starts native-token send navigation in a coroutine on the fragment's
 * lifecycleScope, which cancels it when the fragment is destroyed.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import kotlinx.coroutines.launch

class WalletMainClickLambda(val fragment: WalletMainFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.lifecycleScope.launch {
            NativeTokenSendNavigator().navigate()
        }
    }

}
