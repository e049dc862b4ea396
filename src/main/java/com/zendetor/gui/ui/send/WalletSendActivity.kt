/*
 * Hosts the token-send screen: it copies the send parameters passed in the intent into the
 * activity-scoped SendAddressViewModel, then places the EVM or Solana send fragment in the
 * container depending on the current chain.
 */
package com.zendetor.gui.ui.send

import androidx.activity.viewModels
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R
import com.zendetor.gui.SendAddressViewModel
import com.zendetor.gui.WalletSendBinding
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

class WalletSendActivity : BaseActivity<WalletSendBinding>(R.layout.pn_activity_wallet_send) {

    private val viewModel by viewModels<SendAddressViewModel>()
    override fun initView() {
        // The extra's key is the string form of RouterPath.TokenSend; if the extra is absent this
        // stores null, and WalletSolSendFragment then falls back to the native token.
        viewModel.sendParams = intent.getParcelableExtra(RouterPath.TokenSend.toString())
        val transaction = supportFragmentManager.beginTransaction()
        if (ParticleNetwork.isEvmChain()) {
            transaction.replace(R.id.container, WalletEvmSendFragment())
            transaction.commit()
        } else {
            transaction.replace(R.id.container, WalletSolSendFragment())
            transaction.commit()
        }
    }

}
