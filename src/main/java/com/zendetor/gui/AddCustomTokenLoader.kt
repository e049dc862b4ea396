/*
 * Checks a typed token address on the add-custom-token screen and updates that screen with the
 * result. An address already saved for the current chain gets an exists error with symbol and
 * decimals cleared. Otherwise the Solana API is queried, and either the token info or an address
 * error is shown.
 */
package com.zendetor.gui

import android.view.View
import kotlin.coroutines.cancellation.CancellationException
import com.zendetor.api.getSolana
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity

class AddCustomTokenLoader(private val address: String, private val activity: AddCustomTokenActivity) {
    suspend fun load() {
        try {
            // Keyed by chain name, chain id and address, so the same address on another chain is
            // not a duplicate.
            if (DBService.splTokenDao.getSplToken(ParticleNetwork.chainName, ParticleNetwork.chainId, address) != null) {
                activity.binding.tvError.visibility = View.VISIBLE
                activity.binding.tvError.text = activity.getString(R.string.pn_token_address_exists_error)
                activity.binding.tvSymbol.text = ""
                activity.binding.tvDecimals.text = ""
            } else {
                val list = ParticleNetwork.getSolana().getTokensByTokenAddresses(ParticleWallet.walletAddress, listOf(address)).result
                if (list.isNotEmpty()) {
                    activity.showTokenInfo(list)
                } else {

                    activity.showAddressError()
                    activity.disableConfirmButton()

                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into an address error by the
            // catch below.
            throw e
        } catch (e: Exception) {
            // Any failure, such as a network error, is logged and shown as an address error with
            // confirm disabled.
            e.printStackTrace()
            activity.showAddressError()
            activity.disableConfirmButton()
        }
    }
}
