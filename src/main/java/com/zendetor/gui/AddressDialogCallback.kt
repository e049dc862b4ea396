package com.zendetor.gui

/** Told when the user saves the address shown in a NewAddressDialog. */
interface AddressDialogCallback {
    fun onSave()
}
