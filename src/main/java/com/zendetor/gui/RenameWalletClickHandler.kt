package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork

/**
 * Handles the click event for renaming a wallet.
 * Saves the new name and dismisses the dialog.
 */
class RenameWalletClickHandler(private val dialog: ChangeWalletNameFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = dialog.binding
        val newName = binding.etWalletName.text.toString().trim()
        // An unchanged name, after trimming, skips the update but still closes the dialog.
        if (newName != dialog.originalName) {
            val walletViewModel = dialog.walletViewModel
            val walletEntity = walletViewModel.chosenWallet.value!!
            // In AA mode only aaName changes; otherwise only name.
            if (ParticleNetwork.isAAModeEnable()) walletEntity.aaName = newName else walletEntity.name = newName
            walletViewModel.chosenWallet.value = walletEntity
            walletViewModel.aaModeResult.value = walletEntity
        }
        dialog.dismiss()
    }
}
