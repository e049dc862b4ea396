/*
 * Fills the bridge token picker of a PNBridgeTokenChoiceActivity. It makes sure local token data
 * exists for the chain, fetches the bridge's supported tokens and stores them, attaches local
 * balances and rates, sorts the list and binds it to the activity's list view. load() overwrites
 * activity.bridgeTokens several times, so only the final sorted list reaches the adapter. Tapping
 * a row returns that token's address to the caller.
 */
package com.zendetor.gui

import android.app.Activity.RESULT_OK
import android.content.Intent
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.infrastructure.net.data.resp.BridgeSupportedToken
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.base.utils.ChainUtils
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.bridge.token_choice.PNBridgeTokenChoiceActivity
import com.zendetor.gui.view.LoadingDialog
import java.math.BigInteger

class BridgeTokenLoader(private val activity: PNBridgeTokenChoiceActivity) {
    suspend fun load() {
        try {
            val chainInfo = ChainUtils.getChainInfo(activity.chainId)
            val chainName = chainInfo.name.lowercase()
            val chainId = chainInfo.id

            val localTokenCount = DBService.tokenInfoDao.getAllDisplayedCount(
                ParticleWallet.getWalletAddress(),
                chainName,
                chainId
            )
            // The remote list is fetched and synced only when the wallet has no displayed tokens
            // for this chain; a failure there is printed and loading goes on with whatever the
            // database holds.
            if (localTokenCount <= 0) {
                try {
                    TokenListFetcher.fetchTokenList(chainInfo)
                    TokenSyncer.loadTokens(chainInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // This setting decides which rows feed the balance map, so a hidden token ends up with
            // a zero amount.
            val splTokenSource = if (ParticleWalletSetting.isHideSuspiciousToken) {
                SplTokenSource.hiddenSuspicious()
            } else {
                SplTokenSource.all()
            }

            val localBalances = DBService.tokenInfoDao.getAllTokenChoiceList(
                ParticleWallet.getWalletAddress(),
                chainName,
                chainId,
                splTokenSource
            )
            // Keyed by stored address; if two rows share an address, the last one wins.
            val balanceMap = localBalances.associate {
                it.tokenInfo.address to it.tokenInfo.amount
            }

            val tokens = ParticleNetwork.evm.particleBridgeGetTokens(activity.chainId)
            // Each bridge token is saved as an SplToken row under this chain's name and id.
            DBService.splTokenDao.insertAll(tokens.map { token ->
                SplToken(
                    chainName,
                    chainId,
                    token.address,
                    token.symbol,
                    token.decimals,
                    token.name,
                    token.logoURI
                )
            })
            // Sync balances
            activity.bridgeTokens = tokens
            for (token in activity.bridgeTokens) {
                // Native coin balances are stored under the key "native", so an EVM native address
                // is translated before the lookup; a token with no local row gets zero.
                val tokenAddress = if (token.address.isEvmNativeAddress()) "native" else token.address
                token.amount = balanceMap[tokenAddress] ?: BigInteger.ZERO
            }
            // Replace with local prices
            val newList = mutableListOf<BridgeSupportedToken>()
            for (token in activity.bridgeTokens) {
                // The rate is looked up by the token's own address, and a missing rate becomes 0.0
                // in the rebuilt copy.
                val price = DBService.ratesDao.getRate(chainName, chainId, token.address)
                newList.add(
                    BridgeSupportedToken(
                        token.address,
                        token.decimals,
                        token.name,
                        token.symbol,
                        token.logoURI,
                        token.chainId,
                        token.amount,
                        price ?: 0.0
                    )
                )
            }
            activity.bridgeTokens = newList

            val sortedTokens = activity.bridgeTokens.sortedWith(TokenComparators.bridgeTokenComparator)

            activity.bridgeTokens = sortedTokens

            activity.bridgeAdapter = BridgeTokenAdapter()
            activity.bridgeAdapter!!.setList(activity.bridgeTokens)
            activity.bridgeAdapter!!.setEmptyView(R.layout.pn_view_no_record_center)
            val tokenListView = activity.binding.recyclerView
            tokenListView.setAdapter(activity.bridgeAdapter)
            // The clicked row's address goes back under "SEARCH_ITEM_RESULT" with RESULT_OK, and
            // the picker closes.
            activity.bridgeAdapter?.setOnItemClickListener { adapter, view, position ->
                val item: BridgeSupportedToken = adapter.getItem(position) as BridgeSupportedToken
                val resultIntent = Intent()
                resultIntent.putExtra(
                    "SEARCH_ITEM_RESULT",
                    item.address
                )
                activity.setResult(RESULT_OK, resultIntent)
                activity.finish()
            }
        } catch (e: Exception) {
            // Any failure, including the network call, leaves the list unbound; the error is only
            // printed.
            e.printStackTrace()
        } finally {
            // Runs whether loading succeeded or failed, so the loading dialog is dismissed in
            // either case.
            LoadingDialog.hide()
        }
    }
}
