/*
 * Edits the chosen wallet's display name and saves it through the shared WalletAAModeViewModel.
 * The edited field is aaName in AA mode and name otherwise. initView seeds the text field and
 * originalName, which both the confirm click and the text watcher compare against the trimmed
 * input.
 */
package com.zendetor.gui

import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener

class ChangeWalletNameFragment : BaseBindingFragment<FragmentChangeWalletNameEditBinding>(R.layout.pn_fragment_change_wallet_name_edit) {

    companion object {
        val DEFAULT_CODE = 0
    }

    internal val walletViewModel: WalletAAModeViewModel by activityViewModels()

    override fun initView() {
        walletViewModel.chosenWallet.value?.let {
            val name = if (ParticleNetwork.isAAModeEnable()) it.aaName else it.name
            binding.etWalletName.setText(name)
            originalName = name

            binding.etWalletName.requestFocus()
            binding.etWalletName.setSelection(binding.etWalletName.length())
        }
    }

    override fun setListeners() {
        binding.close.setSafeOnClickListener {
            dismiss()
        }

        binding.btnCancel.setSafeOnClickListener {
            dismiss()
        }

        binding.mcvConfirm.setSafeOnClickListener {

            // Because of trimming, " Main " against an original "Main" counts as unchanged and
            // just closes the dialog.
            val newName = binding.etWalletName.text.toString().trim()

            if (newName == originalName) {
                dismiss()
                return@setSafeOnClickListener
            }

            walletViewModel.chosenWallet.value?.let {
                if(ParticleNetwork.isAAModeEnable()){
                    it.aaName = newName
                }else{
                    it.name = newName
                }
                walletViewModel.updateWallet(it)
                // Reassigning the same mutated object makes LiveData notify observers; posting it
                // to aaModeResult also triggers that value's observers.
                walletViewModel.chosenWallet.value = it
                walletViewModel.aaModeResult.value = it
                dismiss()
            }
        }

        // Confirm is enabled only when the trimmed text is non-empty and differs from
        // originalName.
        binding.etWalletName.addTextChangedListener {
            val newName = binding.etWalletName.text.toString().trim()
            binding.mcvConfirm.isEnabled = newName.isNotEmpty() && newName != originalName
        }
    }

    internal var originalName: String? = null
}
