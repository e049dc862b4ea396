package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity
import kotlinx.coroutines.launch

/** Deletes the edited address book entry once the user confirms, then closes the screen. */
class DeleteConfirmCallback(private val activity: NewOrEditAddressActivity) : ConfirmListener {
    override fun onConfirm() {
        activity.lifecycleScope.launch { DeleteAddressCoroutine(activity).deleteAddress() }
    }
}
