/*
 * Click handler that refreshes gas parameters in a coroutine tied to the activity's lifecycle, so
 * it is cancelled when the activity is destroyed.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import kotlinx.coroutines.launch

internal class TransDetailLaunchClick(val activity: WalletTokenTransDetailEvmActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.lifecycleScope.launch {
            activity.refreshGasParams(true)
        }
    }
}
