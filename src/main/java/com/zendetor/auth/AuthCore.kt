package com.zendetor.auth

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.zendetor.base.utils.PrefUtils

/**
 * Stand-in for the vendor's sign-in service, which is not part of this build: no account is signed
 * in through it, so it holds no Solana address and opens no account page. Logging out clears the
 * session kept on the device.
 */
object AuthCore {
    class SolanaAccount(val address: String?)

    val solana = SolanaAccount(null)

    fun particleLogout() {
        PrefUtils.clearAll()
    }

    fun openAccountAndSecurity(context: Context) {
        LogUtils.w("AuthCore", "account and security pages are not available")
    }
}
