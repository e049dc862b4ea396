/*
 * On click, clears the view model's aaModeResult and opens the add-wallet sheet on the activity's
 * fragment manager.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity

internal class ManageWalletClickHandler(private val activity: ManageWalletActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.viewModel.aaModeResult.value = null
        AddWalletFragment().show(activity.supportFragmentManager, "javaClass")
    }
}
