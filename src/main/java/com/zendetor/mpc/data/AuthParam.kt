package com.zendetor.mpc.data

/** What the signing service is told of the signed-in user and this app with each request. */
data class AuthParam(
    val token: String,
    val projectUuid: String,
    val projectClientKey: String,
    val projectAppUuid: String,
    val sdkVersion: String,
    val deviceId: String,
    val macKey: String,
    val paymentToken: String?,
) {
    companion object
}
