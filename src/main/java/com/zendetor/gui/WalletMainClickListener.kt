/*
 * On a click, starts WalletMainClickCoroutine in the fragment's lifecycleScope, so the work is
 * cancelled when that lifecycle is destroyed. Each click launches a new coroutine.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import kotlinx.coroutines.launch

class WalletMainClickListener(private val fragment: WalletMainFragment) : Function1<View, Unit> {

    override fun invoke(v: View) {
        fragment.lifecycleScope.launch {
            WalletMainClickCoroutine().run()
        }
    }
}
