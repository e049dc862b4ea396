/*
 * The flow kinds that WebActivity branches on in onCreate.
 */
package com.zendetor.network.controller

enum class WebType {
    login,
    logout,
    signAndSend,
    signTransaction,
    singMessage,
    singMessageUnique,
    wallet,
    security,
}
