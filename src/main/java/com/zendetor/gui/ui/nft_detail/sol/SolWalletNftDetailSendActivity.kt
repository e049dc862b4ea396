/*
 * Hosts SolWalletNftDetailSendFragment in the container view after copying the NftDetailParams
 * from the launching intent onto an activity-scoped SendAddressViewModel2, where fragments that
 * request it with activityViewModels can read them. The activity closes itself when a
 * FinishNftDetail event is delivered on the main thread.
 */
package com.zendetor.gui.ui.nft_detail.sol

import android.os.Bundle
import androidx.activity.viewModels
import com.zendetor.gui.ActivityBinding
import com.zendetor.gui.R
import com.zendetor.gui.SendAddressViewModel2
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.data.event.FinishNftDetail
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SolWalletNftDetailSendActivity :
    BaseActivity<ActivityBinding>(R.layout.pn_activity_wallet_nft_detail) {

    private val viewModel: SendAddressViewModel2 by viewModels()

    override fun initView() {
        // The extra, keyed by RouterPath.NftDetails.toString(), is required; if it is missing, the
        // !! throws here.
        val nftDetailParams: NftDetailParams = intent.getParcelableExtra(RouterPath.NftDetails.toString())!!
        viewModel.nftDetailParams = nftDetailParams

        // replace swaps out any fragment already in R.id.container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, SolWalletNftDetailSendFragment())
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initState()
        super.onCreate(savedInstanceState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishNftDetailEvent(event: FinishNftDetail) {
        finish()
    }
}
