package com.zendetor.gui

import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookWalletFragment

/** Receives the taps on the address book's wallet list. */
interface AddressSelectListener

/** The wallet tab's listener: the adapter reads the tab, and through it the select mode. */
class WalletAddressSelectHandler(val fragment: AddressBookWalletFragment) : AddressSelectListener
