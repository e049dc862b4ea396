/*
 * Shared intent-extra keys, preference keys, result codes and fixed chain values used across the
 * GUI. Result codes are only meaningful relative to each other: a receiver cannot tell apart two
 * codes with the same value, such as `SEARCH_HISTORY_RESULT_OK` and `SEARCH_ITEM_RESULT_OK`, which
 * are both 200.
 */
package com.zendetor.gui.utils

object Constants {

    const val SEARCH_HISTORY_RESULT_OK = 200

    const val SEARCH_HISTORY_RESULT_DATA = "SEARCH_HISTORY_RESULT_DATA"

    const val SEARCH_ITEM_RESULT = "SEARCH_ITEM_RESULT"

    const val SEARCH_ITEM_RESULT_OK = 200

    const val SEARCH_ITEM_SWAP_RESULT_OK = 300

    const val CHAIN_CHANGE_RESULT_OK = 400

    const val CHAIN_CHANGE_CHAIN_ID_RESULT = "CHAIN_CHANGE_CHAIN_ID_RESULT"

    const val CHAIN_CHANGE_CHAIN_NAME_RESULT = "CHAIN_CHANGE_CHAIN_NAME_RESULT"

    const val QR_SCAN_RESULT = "QR_SCAN_RESULT"

    const val ADDRESS_BOOK_ITEM_RESULT = "ADDRESS_BOOK_ITEM_RESULT"

    const val ADDRESS_BOOK_ITEM_RESULT_OK = 201

    const val PRIVATE_KEY_LOGIN_CHAIN_ISEVM = "PRIVATE_KEY_LOGIN_CHAIN_ISEVM"
    const val PRIVATE_KEY_LOGIN_CHAIN_WALLET = "PRIVATE_KEY_LOGIN_CHAIN_WALLET"

    /**
     * The four fee choices are coded 500 to 503, while `ChoiceERC4337FeeQuoteInfo` is a string key
     * rather than a code.
     */
    const val ChoiceERC4337Gasless = 501
    const val ChoiceERC4337NativePaid = 500
    const val ChoiceERC4337FeeQuotesNO = 502
    const val ChoiceERC4337TokenPaid = 503
    const val ChoiceERC4337FeeQuoteInfo = "ChoiceERC4337FeeQuoteInfo"

    /**
     * Declared as `val` rather than `const val`, so these are read through property getters
     * instead of being inlined at each use.
     */
    val NATIVE: String = "native"
    val solAddress: String = "So11111111111111111111111111111111111111112"
    val evmAddress: String = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee"
    val solDecimals = 9
    /**
     * Evaluates to 5 / 10^6 = 0.000005 as a Double. `solFreeAmount` 5000 scaled by `solDecimals` 9
     * gives the same 0.000005.
     */
    val solFree = 5 / Math.pow(10.0, 6.0)
    val solFreeAmount = 5000
    val maxTime = 9000000000000
    val isFromBrowser = "isFromBrowser"
    val ethDecimals = 18
    val solGweiDecimals = 9

    val separateTitleAdded = 10
    val separateTitleNotAdded = 20


    /**
     * These are keys only; the value that is compared or stored is the string, which for
     * `KEY_ENABLE_DEEP_BROWSER` has no underscore before BROWSER.
     */
    val KEY_DISABLE_BRIDGE = "KEY_DISABLE_BRIDGE"
    val KEY_DISABLE_PAY = "KEY_DISABLE_PAY"
    val KEY_SHOW_TEST_NETWORK = "KEY_SHOW_TEST_NETWORK"
    val KEY_DISABLE_SWAP = "KEY_DISABLE_SWAP"
    val KEY_ENABLE_PARTICLE_CONNECT = "KEY_ENABLE_PARTICLE_CONNECT"
    val KEY_ENABLE_DEEP_BROWSER = "KEY_ENABLE_DEEPBROWSER"
    val KEY_WALLET_INFO = "KEY_WALLET_INFO"
    val PREF_HIDE_MANAGE_WALLET = "PREF_HIDE_MANAGE_WALLET"
    val PREF_HIDE_CHANGE_CHAIN = "PREF_HIDE_CHANGE_CHAIN"

}
