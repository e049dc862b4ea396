/*
 * Saves the token chosen in AddCustomTokenActivity to the local database and then closes the
 * activity with RESULT_OK. If tokenResult is null, nothing is stored, but the activity still
 * finishes with that same result code. Otherwise a SplToken row is inserted first, then a
 * TokenInfo row for the current wallet and chain, and only then does the activity finish.
 */
package com.zendetor.gui

import android.app.Activity
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity
import java.math.BigDecimal
import java.math.BigInteger

class AddCustomTokenCoroutine(private val activity: AddCustomTokenActivity) {

    suspend fun run() {
        val token = activity.tokenResult
        if (token == null) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            return
        }

        val splToken = SplToken(
            ParticleNetwork.getChainName(), ParticleNetwork.getChainId(),
            token.address,
            token.symbol,
            token.decimals,
            token.name,
            token.image,
            1
        )
        DBService.splTokenDao.insert(splToken)

        // The last argument is 10 to the power of decimals; for example, 6 decimals gives 1000000.
        // The timestamp is read at the moment of insertion.
        val tokenInfo = TokenInfo(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            token.address,
            token.symbol,
            BigInteger(token.amount),
            token.decimals,
            1,
            System.currentTimeMillis(),
            BigDecimal.valueOf(Math.pow(10.0, token.decimals.toDouble())).toBigInteger()
        )
        DBService.tokenInfoDao.insert(tokenInfo)
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
