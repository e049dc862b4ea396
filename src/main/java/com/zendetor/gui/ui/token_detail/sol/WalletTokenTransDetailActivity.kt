/*
 * Shows the details of a single transaction that arrives as a Parcelable extra under "key". It
 * binds the transaction to the layout and shows the amount hint only when the formatted amount is
 * non-empty.
 */
package com.zendetor.gui.ui.token_detail.sol

import android.view.View
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.R
import com.zendetor.gui.ViewExplorerClick
import com.zendetor.gui.WalletTokenTransDetailBinding
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.TransInfoViews

class WalletTokenTransDetailActivity: BaseActivity<WalletTokenTransDetailBinding>(R.layout.pn_activity_wallet_token_trans_detail) {
    internal lateinit var transInfo: TransInfo
    override fun initView() {
        // The !! makes the activity crash on open if the extra is missing or of another type.
        transInfo = intent.getParcelableExtra("key")!!
        binding.transInfo = transInfo
        
        TransInfoViews.setTransInfoAmount(binding.tvUiamount, transInfo)
        // Reads back whatever setTransInfoAmount wrote, so the hint's visibility follows that
        // formatting. An empty result hides the hint.
        val amount = binding.tvUiamount.text.toString()
        if (amount.isNotEmpty()) {
            binding.viewAmountHint.visibility = View.VISIBLE
        } else {
            binding.viewAmountHint.visibility = View.GONE
        }
    }
    
    override fun setListeners() {
        binding.ivBack.setOnClickListener(::onBackClicked)
        // The explorer handler receives this activity, which gives it access to transInfo.
        binding.rlQuery.setSafeOnClickListener(ViewExplorerClick(this))
    }
    
    private fun onBackClicked(view: View?) {
        finish()
    }
}
