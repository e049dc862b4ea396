/*
 * Hosts the wallet screen's main fragment: at start it copies the launch extras into the shared
 * view model and hands the intent's data URI to the fragment. Each later intent passes only its
 * data URI on.
 */
package com.zendetor.gui.ui.wallet

import android.content.Intent
import androidx.activity.viewModels
import com.zendetor.gui.R
import com.zendetor.gui.WalletMainActivityBinding
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.wallet.viewmodel.WalletMainViewModel

class WalletMainActivity : BaseActivity<WalletMainActivityBinding>(R.layout.pn_activity_wallet_main) {
    private val viewModel by viewModels<WalletMainViewModel>()

    lateinit var mainFragment: PnWalletMainFragment


    override fun initView() {
        mainFragment = binding.fragment.getFragment()
        val isNoWalletReturnToLogin = intent.getBooleanExtra("isNoWalletReturnToLogin", false)
        viewModel.noWalletReturnToLogin = isNoWalletReturnToLogin
        // The extra's key is the string form of RouterPath.Wallet. When the extra is absent,
        // display becomes DEFAULT_TAB.
        viewModel.display = intent.getIntExtra(RouterPath.Wallet.toString(), DEFAULT_TAB)
        mainFragment.parseConnectData(intent?.data)
    }

    /**
     * Relies on initView having assigned mainFragment. Display and the return-to-login flag are
     * not read again here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mainFragment.parseConnectData(intent.data)
    }

    companion object {
        const val DEFAULT_TAB = 0
    }

}
