/*
 * Hosts the token detail screen: it stores the parcelled record parameters in the view model, then
 * fills the container with either a navigation-graph host for EVM chains or a separate fragment
 * for other chains. The chain that is active when the view is set up is remembered, and the screen
 * closes itself on resume if the chain has changed since.
 */
package com.zendetor.gui.ui.token_detail

import androidx.activity.viewModels

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R
import com.zendetor.gui.TokenTransactionRecordsViewModel
import com.zendetor.gui.WalletTokenDetailBinding
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.router.RouterPath
import androidx.navigation.fragment.NavHostFragment
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

import network.particle.chains.ChainInfo

class WalletTokenDetailActivity :
    BaseActivity<WalletTokenDetailBinding>(R.layout.pn_activity_wallet_token_detail) {

    private val viewModel: TokenTransactionRecordsViewModel by viewModels()

    lateinit var currChain: ChainInfo

    override fun initView() {
        currChain = ParticleNetwork.getChainInfo()
        val params =
            intent.getParcelableExtra<TokenTransactionRecordsParams>(RouterPath.TokenTransactionRecords.toString())

        // getParcelableExtra yields null when the extra is absent, so params may be null here.
        viewModel.params = params
        val fm = supportFragmentManager
        if (ParticleNetwork.isEvmChain()) {
            fm.beginTransaction()
                // The EVM screen navigates with its graph, so it is shown inside a NavHostFragment.
                .replace(R.id.container, NavHostFragment.create(R.navigation.pn_wallet_token_detail))
                .commit()
        } else {
            fm.beginTransaction()
                .replace(R.id.container, WalletTokenDetailSolFragment())
                .commit()
        }
    }


    override fun onResume() {
        super.onResume()
        // The content was built for currChain, so a chain switch made elsewhere ends this screen.
        if (currChain != ParticleNetwork.getChainInfo()) {

            finish()
        }
    }

}
