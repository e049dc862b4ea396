package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import kotlinx.coroutines.launch

class WalletMainClickLambda(val fragment: WalletMainFragment) : Function1<View, Any?> {
    override fun invoke(view: View): Any? {
        // Tied to the fragment's lifecycleScope, so the work is cancelled if the fragment is
        // destroyed.
        fragment.lifecycleScope.launch {
            NativeTokenSendNavigator()
        }
        // Function1 needs a return value, and the view is unused.
        return Unit
    }

}
