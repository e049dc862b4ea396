/*
 * Lists the screens the router can open.
 */
package com.zendetor.gui.router

enum class RouterPath {
    Wallet,
    TokenSend,
    TokenReceive,
    TokenTransactionRecords,
    NftDetails,
    AddressBook,
}
