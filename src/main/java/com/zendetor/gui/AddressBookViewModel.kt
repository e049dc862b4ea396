package com.zendetor.gui

import androidx.lifecycle.ViewModel

/**
 * State of the address book screen, shared by its two tabs.
 */
class AddressBookViewModel : ViewModel() {
    /** Set when a caller opened the address book through the router to pick an address. */
    var openedFromRouter = false

    /** A picked address is handed back to the caller instead of copied. */
    val selectMode: Boolean get() = openedFromRouter
}
