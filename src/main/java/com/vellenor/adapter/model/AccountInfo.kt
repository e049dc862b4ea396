/*
 * Holds a locally generated key pair plus peer connection details, and prints itself as JSON.
 */
package com.vellenor.adapter.model

import com.zendetor.base.utils.GsonUtils

data class AccountInfo(
    val publicKey: String,
    val secretKey: String,

    var address: String = "",
    var session: String = "",
    var otherPublicKey: String = "",
) {
    /**
     * Until this runs the three fields stay empty, and AccountDao leaves the entry out.
     */
    fun connected(address: String, session: String, otherPublicKey: String) {
        this.address = address
        this.session = session
        this.otherPublicKey = otherPublicKey
    }

    override fun toString(): String {
        return GsonUtils.toJson(this)
    }
}
