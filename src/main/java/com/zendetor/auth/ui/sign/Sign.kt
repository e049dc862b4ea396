// Stand-in for the signing screen of the vendor's sign-in service, which is not part of this build: only
// what it holds for the signing steps, the request it was opened for.
package com.zendetor.auth.ui.sign

import com.zendetor.auth.data.SignedType

class SignActivity {
    companion object {
        /** The kind of signature the screen was opened for. */
        var type: SignedType? = null
    }
}

object SignService {
    /** The EVM transaction (JSON) being signed. */
    var transaction: String? = null

    /** The Solana transaction (base58) being signed. */
    var solTransaction: String? = null
}
