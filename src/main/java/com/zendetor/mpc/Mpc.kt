// Stand-in for the threshold-signature clients of the vendor's sign-in service (native code and a remote
// co-signer in the real SDK), which are not part of this build: they sign nothing and say so.
package com.zendetor.mpc

import com.zendetor.mpc.data.AuthParam
import com.zendetor.mpc.data.EdDsaSign
import com.zendetor.mpc.data.Signature

/** An ECDSA key share of the signed-in user. */
class Ecdsa private constructor(private val keyShare: String) {
    fun sign(url: String, authParam: AuthParam, hexMessage: String, unique: Boolean = false): Signature =
        throw UnsupportedOperationException("MPC signing is not part of this build")

    fun signTx(url: String, authParam: AuthParam, transactionJson: String): String =
        throw UnsupportedOperationException("MPC signing is not part of this build")

    companion object {
        fun from(keyShare: String): Ecdsa = Ecdsa(keyShare)
    }
}

/** An Ed25519 key share of the signed-in user. */
class EdDsa private constructor(private val keyShare: String) {
    fun sign(url: String, authParam: AuthParam, hexMessage: String): EdDsaSign =
        throw UnsupportedOperationException("MPC signing is not part of this build")

    companion object {
        fun from(keyShare: String): EdDsa = EdDsa(keyShare)
    }
}
