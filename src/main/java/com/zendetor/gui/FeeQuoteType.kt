package com.zendetor.gui

/** How an account-abstraction transaction's gas is paid: by a paymaster, in the native coin, or in a token. */
enum class FeeQuoteType {
    Gasless,
    Native,
    Token,
}
