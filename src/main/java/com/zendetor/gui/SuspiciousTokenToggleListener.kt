package com.zendetor.gui

import android.view.View
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity

/**
 * Flips whether suspicious tokens are hidden and reloads the search results under the new setting.
 */
class SuspiciousTokenToggleListener(private val activity: WalletSearchTokensActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        ParticleWalletSetting.isHideSuspiciousToken = !ParticleWalletSetting.isHideSuspiciousToken
        activity.binding.e.setSwitchState(ParticleWalletSetting.isHideSuspiciousToken)
        activity.searchTokensAdapter.refresh()
    }
}
