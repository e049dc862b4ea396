/*
 * Builds one row per transaction hash passed in the arguments and adds it to container d. Each row
 * shows a shortened hash and gets an ExplorerLinkClick handler. Buttons b and a are wired to
 * dismiss handlers.
 */
package com.zendetor.gui

import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TextView
import com.zendetor.base.ext.setSafeOnClickListener

/**
 * Lists the submitted transactions; dismissing the dialog finishes the host activity.
 */
class TransactionSubmittedDialog :
    BaseBindingFragment<TransactionSubmittedDialogBinding>(R.layout.pn_fragment_transaction_submitted_dialog) {

    override fun initView() {
        // The string list under "KEY" must be present, because missing arguments throw here.
        arguments?.getStringArrayList("KEY")!!.forEach { tx ->
            LayoutInflater.from(requireContext())
                .inflate(R.layout.pn_item_transaction_submitted, null).apply {
                    // Inflated with a null parent, so container d's layout parameters are not
                    // applied to the row.
                    findViewById<TextView>(R.id.tvTx).text =
                        "TX ${AmountFormatUtils.shortenAddress(tx)}"
                    setSafeOnClickListener(ExplorerLinkClick(tx, this@TransactionSubmittedDialog))
                    binding.d.addView(this)
                }
        }
    }

    override fun setListeners() {
        binding.b.setSafeOnClickListener(
            DismissSheetClick(this)
        )

        binding.a.setSafeOnClickListener(
            DismissSelectClickHandler(this@TransactionSubmittedDialog)
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        requireActivity().finish()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
