/*
 * Shows a title and message, which must be assigned before the views are set up, with confirm,
 * cancel and close buttons. Every button dismisses the dialog, but only confirm calls the
 * listener, and it does so after dismissing.
 */
package com.zendetor.gui

import android.view.View

class ConfirmDialog : BaseBindingDialogFragment<PnDialogNormalBinding>(R.layout.pn_dialog_normal) {
    /**
     * These are read only in setupViews, so changes made after that do not reach the views.
     */
    var title: String = ""
    var message: String = ""

    var listener: ConfirmListener? = null

    override fun setupViews() {
        binding.title.text = title
        binding.message.text = message
    }

    override fun loadData() {
        binding.confirmButton.setOnClickListener(this@ConfirmDialog::onConfirmClick)
        binding.cancelButton.setOnClickListener(this@ConfirmDialog::onCancelClick)
        binding.closeButton.setOnClickListener(this@ConfirmDialog::onCloseClick)
    }

    private fun onConfirmClick(view: View) {
        // Dismissing with state loss allowed avoids an exception if the host state has already
        // been saved.
        dismissAllowingStateLoss()
        listener?.onConfirm()
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }
}
