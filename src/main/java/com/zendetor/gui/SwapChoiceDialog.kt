/*
 * Lets the user pick one slippage value from 0.5, 1, 1.5 or 3 and hands the pick to onConfirm.
 */
package com.zendetor.gui

import android.text.TextUtils
import androidx.fragment.app.viewModels
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener

class SwapChoiceDialog : BaseBindingFragment<SlippageDialogBinding>(R.layout.pn_fragment_swap_choice_dialog) {
    var onConfirm: ((value: Any?) -> Unit)? = null

    private val viewModel: WalletAAModeViewModel by viewModels()

    override fun initView() {
        // A missing or empty KEY falls back to 1 on EVM chains and 0.5 otherwise. A value outside
        // the four choices leaves every button unchecked.
        var selectedValue = arguments?.getString("KEY") ?: ""
        if (TextUtils.isEmpty(selectedValue)) {
            selectedValue = if (ParticleNetwork.isEvmChain()) "1" else "0.5"
        }

        when (selectedValue) {
            "1" -> binding.rbOne.isChecked = true
            "0.5" -> binding.rbHalf.isChecked = true
            "1.5" -> binding.rbOneHalf.isChecked = true
            "3" -> binding.rbThree.isChecked = true
        }
    }

    override fun setListeners() {
        binding.close.setSafeOnClickListener { dismiss() }
        binding.btContinue.setSafeOnClickListener {
            // The first checked button in this order wins. If none is checked, onConfirm receives
            // null, and the dialog closes either way.
            val value =
                when {
                    binding.rbOne.isChecked -> "1"
                    binding.rbHalf.isChecked -> "0.5"
                    binding.rbOneHalf.isChecked -> "1.5"
                    binding.rbThree.isChecked -> "3"
                    else -> null
                }
            // If onConfirm was never assigned, the choice is simply dropped.
            onConfirm?.invoke(value)
            dismiss()
        }
    }
}
