package com.zendetor.gui

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

/** The Solana token detail's answers to its options sheet: hide the token, or open it on the explorer. */
class TokenSheetCallback(private val fragment: WalletTokenDetailSolFragment) : ClickCallback {
    /** Hides the token from the token list and leaves its detail screen. */
    override fun hiddenToken(tokenAddress: String?) {
        val address = tokenAddress ?: return
        fragment.lifecycleScope.launch {
            DBService.tokenInfoDao.hidden(address)
            fragment.requireActivity().finish()
        }
    }

    /** Solana mainnet's token page has no query; the test networks add their cluster. */
    override fun onTokenOnExplorer(tokenAddress: String?) {
        val chainInfo = ParticleNetwork.chainInfo
        var url = chainInfo.blockExplorerUrl + "/token/$tokenAddress"
        if (chainInfo.id != ChainInfo.solana.id) {
            url += "?cluster=" + if (chainInfo.id == ChainInfo.solanaTestnet.id) "testnet" else "devnet"
        }
        BrowserUtils.loadURI(fragment.requireActivity(), Uri.parse(url))
    }
}
