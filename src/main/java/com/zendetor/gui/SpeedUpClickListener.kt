package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import kotlinx.coroutines.launch

/**
 * Speed-up of a pending transaction: opens the gas sheet with the transaction's gas params.
 */
internal class SpeedUpClickListener(private val activity: WalletTokenTransDetailEvmActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.lifecycleScope.launch {
            TransDetailLoader(activity).load()
        }
    }
}
