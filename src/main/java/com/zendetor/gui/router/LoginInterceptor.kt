/*
 * Router interceptor that continues with unchanged metadata only when ParticleWallet reports a
 * login, otherwise interrupting with a "not login" Throwable; it reports priority 1000.
 */
package com.zendetor.gui.router

import com.zendetor.gui.InterceptorContinue
import com.zendetor.gui.InterruptInterceptorResult
import com.zendetor.gui.ParticleWallet

class LoginInterceptor : Interceptor {
    override fun process(metadata: RouterMeta): InterceptorResult {
        if (ParticleWallet.isWalletLogin()) {
            return InterceptorContinue(metadata)
        }
        return InterruptInterceptorResult(Throwable("not login"))
    }

    override fun priority(): Int {
        return 1000
    }
}
