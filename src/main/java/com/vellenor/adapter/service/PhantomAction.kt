/*
 * Lists the six action kinds, each named in lower camel case.
 */
package com.vellenor.adapter.service

enum class PhantomAction {
    connect,
    disconnect,
    signAndSendTransaction,
    signAllTransactions,
    signTransaction,
    signMessage,
}
