/*
 * Confirmation sheet for deleting a private key: back and cancel only dismiss it, while delete
 * hands the listener's parent fragment to ParentFragment.connectWallet and then dismisses.
 */
package com.zendetor.gui

import android.view.View
import androidx.fragment.app.activityViewModels

class DeletePrivateKeyConfirmFragment : BaseBindingFragment<DeletePrivateKeyConfirmBinding>(R.layout.pn_fragment_delete_private_key_confirm) {
    private val viewModel: WalletAAModeViewModel by activityViewModels()
    var connectDialogListener: ConnectDialogListener? = null

    override fun initView() { }

    override fun setListeners() {
        // dismissAllowingStateLoss lets each dismissal go through even after the host's state has
        // been saved.
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.deleteButton.setOnClickListener { onDeleteClick(it) }
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
    }

    private fun onBackClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Does nothing until connectDialogListener is set.
     */
    private fun onDeleteClick(view: View) { connectDialogListener?.let { deleteWallet(it.listener) } }

    private fun onCancelClick(view: View) { dismissAllowingStateLoss() }

    /** Deletes the options sheet's wallet: its adapter disconnects it, then it is removed. */
    private fun deleteWallet(parent: ParentFragment) {
        ParentFragment.connectWallet(parent)
        // Dismisses only after connectWallet returns, so an exception there leaves the sheet open.
        dismissAllowingStateLoss()
    }

    companion object {
        val defaultFlag = 0
    }
}
