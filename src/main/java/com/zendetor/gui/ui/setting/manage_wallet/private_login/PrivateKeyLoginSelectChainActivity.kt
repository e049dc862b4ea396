/*
 * Chain picker for private-key import. initView marks the incoming choice, where KEY_CHAIN_INDEX
 * equal to 0 or absent means EVM and any other value means Solana, and hides the row of any chain
 * whose adapter module is not implemented. Each row's click is delegated to a handler that
 * receives this activity.
 */
package com.zendetor.gui.ui.setting.manage_wallet.private_login

import android.view.View

import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.utils.PnModuleUtils
import com.zendetor.gui.PrivateKeyChainResultLambda
import com.zendetor.gui.PrivateKeyChainSelectClickHandler
import com.zendetor.gui.PrivateKeyLoginSelectChainBinding
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity

class PrivateKeyLoginSelectChainActivity :
    BaseActivity<PrivateKeyLoginSelectChainBinding>(R.layout.pn_activity_private_key_login_select_chain) {

    override fun initView() {
        super.initView()
        // A missing extra defaults to defaultChainIndex, so the EVM row is checked unless a
        // different index is passed.
        if (intent.getIntExtra("KEY_CHAIN_INDEX", defaultChainIndex) == defaultChainIndex) {
            binding.ivEvmChecked.visibility = View.VISIBLE
            binding.ivSolChecked.visibility = View.INVISIBLE
        } else {
            binding.ivEvmChecked.visibility = View.INVISIBLE
            binding.ivSolChecked.visibility = View.VISIBLE
        }

        // A row can be hidden even if it is the checked one, leaving no visible selection.
        if (PnModuleUtils.isEvmAdapterImplementation()) {
            binding.rlChainEvm.visibility = View.VISIBLE
        } else {
            binding.rlChainEvm.visibility = View.GONE
        }

        if (PnModuleUtils.isSolanaAdapterImplementation()) {
            binding.rlChainSol.visibility = View.VISIBLE
        } else {
            binding.rlChainSol.visibility = View.GONE
        }

    }

    override fun setListeners() {
        super.setListeners()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.rlChainEvm.setSafeOnClickListener(
            PrivateKeyChainSelectClickHandler(this@PrivateKeyLoginSelectChainActivity)
        )
        binding.rlChainSol.setSafeOnClickListener(
            PrivateKeyChainResultLambda(this@PrivateKeyLoginSelectChainActivity)
        )
    }

    companion object {
        /**
         * Index 0 stands for EVM; every other value is treated as Solana.
         */
        const val defaultChainIndex = 0
    }
}
