package com.zendetor.auth.data

import com.zendetor.base.model.UserWallet

/** The signed-in user as the device keeps it: the session's token and key, and the user's wallets. */
data class UserData(
    val uuid: String,
    val token: String,
    val macKey: String,
    val wallets: List<UserWallet> = emptyList(),
    var cognitoResult: CognitoResult? = null,
) {
    /** The wallet of the current chain's kind. */
    val currChainWallet: UserWallet?
        get() = wallets.firstOrNull {
            it.chainName.equals(com.zendetor.base.ParticleNetwork.getChainInfo().chainType.name, ignoreCase = true)
        }
}

/** The identity the key store issued to the user's device. */
data class CognitoResult(val identityId: String, val token: String)

/** What a signature request asks for; the "unique" kinds are signed so that they can't be replayed. */
enum class SignedType {
    Message,
    MessageUnique,
    TypedData,
    TypedDataUnique,
    Transaction,
}

/** A transaction the signing service signed: its nonce and the signature's parts, each as hex. */
data class SigTx(val nonce: String, val r: String, val s: String, val v: String)
