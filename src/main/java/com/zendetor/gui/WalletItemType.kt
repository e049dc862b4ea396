package com.zendetor.gui

/** The rows of the manage-wallet list: a section title, a wallet, or the sign-in entry. */
enum class WalletItemType {
    TITLE,
    WALLET,
    PN_LOGIN,
}
