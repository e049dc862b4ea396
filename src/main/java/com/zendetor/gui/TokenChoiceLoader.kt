/*
 * Builds the list of tokens the user can pick for bridging on the activity's chain and returns the
 * picked token's address to the caller. Loading refreshes remote token data and reads wallet
 * tokens from the database. It keeps only tokens the bridge lists, or native ones, drops small
 * balances and sorts the rest. It then installs an adapter whose click handler finishes the
 * activity with the result.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zendetor.api.getEvm
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.ChainUtils
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.bridge.token_choice.PNBridgeTokenChoiceActivity
import com.zendetor.gui.view.LoadingDialog
import java.math.BigInteger
import java.util.Locale
import kotlin.math.pow

object TokenChoiceLoader {
    fun onTokenItemClick(
        activity: PNBridgeTokenChoiceActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast assumes the adapter holds TokenInfoJoinSplTokenRates. The address goes back
        // under SEARCH_ITEM_RESULT with RESULT_OK.
        val item = adapter.getItem(position) as TokenInfoJoinSplTokenRates
        val intent = Intent()
        intent.putExtra("SEARCH_ITEM_RESULT", item.tokenInfo.address)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    @JvmStatic
    suspend fun loadTokenChoices(activity: PNBridgeTokenChoiceActivity) {
        // Any failure leaves the list unset, but the finally block hides the loading dialog on
        // every path.
        try {
            val chain = ChainUtils.getChainInfo(activity.chainId)
            // Refresh failures are only logged, so whatever the database already holds is still
            // shown.
            try {
                TokenListFetcher.fetchTokenList(chain)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                TokenSyncer.loadTokens(chain)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // spl tokens from database
            val allTokens = DBService.getTokenInfoDao().getAllTokenChoiceList(
                ParticleWallet.getWalletAddress(),
                chain.name.lowercase(Locale.ROOT),
                chain.id,
                if (ParticleWalletSetting.isHideSuspiciousToken) SplTokenSource.hiddenSuspicious() else SplTokenSource.all()
            )

            // filter out tokens which bridging not supported
            val service = getEvm(ParticleNetwork)
            // The bridge's token list for this chain drives both the cache insert and the filter
            // below.
            val bridgeTokens = service.particleBridgeGetTokens(activity.chainId)
            LogUtils.d("allTokens: " + allTokens)

            // insert spl info from server
            val data = bridgeTokens.map {
                SplToken(
                    chain.name.lowercase(Locale.ROOT),
                    chain.id,
                    it.address,
                    it.symbol,
                    it.decimals,
                    it.name,
                    it.logoURI,
                )
            }
            // Caches bridge token metadata. allTokens was already read above, so rows first added
            // here show up only on a later load.
            DBService.getSplTokenDao().insertAll(data)
            // Addresses match case-insensitively, so checksummed and lowercase forms agree. Native
            // tokens stay even when the bridge omits them.
            activity.tokens = allTokens.filter {
                bridgeTokens.any { token -> token.address.equals(it.tokenInfo.address, true) } || it.tokenInfo.isNative
            }
            activity.tokens = activity.tokens.filter {
                // 18-decimal tokens need more than 10^9 base units, so 1,000,000,000 is dropped
                // and 1,000,000,001 kept. Other tokens need any positive balance.
                if (it.tokenInfo.decimals == 18) {
                    it.tokenInfo.amount > BigInteger.valueOf(
                        10.0.pow(9.0).toLong()
                    )
                } else {
                    it.tokenInfo.amount > BigInteger.ZERO
                }
            }
            // sort tokens
            activity.tokens = activity.tokens.sortedWith(TokenComparators.tokenInfoComparator)
            activity.adapter = TokenChoiceAdapter()
            activity.adapter!!.setList(activity.tokens)

            val binding = activity.binding
            binding.recyclerView.adapter = activity.adapter
            activity.adapter?.setOnItemClickListener { adapter, view, position ->
                onTokenItemClick(activity, adapter, view, position)
            }

            // When nothing survives filtering, the no-record message replaces the list.
            if (activity.tokens.isEmpty()) {
                binding.emptyView.view.visibility = View.VISIBLE
                binding.emptyView.setMessage(activity.getString(R.string.pn_search_no_record))
            } else {
                binding.emptyView.view.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            LoadingDialog.hide()
        }
    }
}
