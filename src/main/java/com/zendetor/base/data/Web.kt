package com.zendetor.base.data

data class ErrorInfo(val message: String, val code: Int, val data: Any? = null)

interface WebServiceCallback<in T> {
    fun success(output: T)

    fun failure(errMsg: ErrorInfo)
}

/** What a web page of the sign-in service answers when it closes. */
data class WebOutput(
    val flag: Boolean = true,
    val message: String? = null,
    val redirectType: String? = null,
    val error: ErrorInfo? = null
)

/** A signature the signing service or a wallet answered. */
data class SignOutput(val signature: String?)

/** The wallets created for a signed-in user. */
data class WalletCreateOutput(val wallets: List<com.zendetor.base.model.UserWallet>)
