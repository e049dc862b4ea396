// Stand-in for the key-share store of the vendor's sign-in service, which is not part of this build: no
// user signs in through it, so it holds no key share to hand out.
package com.zendetor.auth

import com.zendetor.auth.data.UserData
import com.zendetor.base.model.UserWallet

object WalletManager {
    /** The key share of [wallet], decrypted with the user's session key. */
    fun decryptWallet(userData: UserData, wallet: UserWallet?): String =
        throw IllegalStateException("no key share on this device for ${wallet?.publicAddress}")
}
