package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity

/** Once the typed address is saved to the address book, the batch-send screen stops offering to add it. */
class AddressSelectDialogCallback(private val activity: BatchSendConfirmActivity) : AddressDialogCallback {
    override fun onSave() {
        activity.binding.addAddressView.visibility = View.INVISIBLE
    }
}
