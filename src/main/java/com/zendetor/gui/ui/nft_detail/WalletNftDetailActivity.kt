package com.zendetor.gui.ui.nft_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ActivityBinding
import com.zendetor.gui.R
import com.zendetor.gui.SendAddressViewModel2
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.data.event.FinishNftDetail
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Opens the NFT detail screen. It takes NftDetailParams from the intent under the key
 * RouterPath.NftDetails.toString() and stores them in the activity-scoped SendAddressViewModel2.
 * It then puts either the EVM or the Solana detail fragment into the container, chosen by
 * ParticleNetwork.isEvmChain(). Fragments that get this view model from the activity read the same
 * params. A posted FinishNftDetail event closes the screen.
 */
class WalletNftDetailActivity : BaseActivity<ActivityBinding>(R.layout.pn_activity_wallet_nft_detail) {
    private val viewModel: SendAddressViewModel2 by viewModels<SendAddressViewModel2>()

    override fun initView() {
        // Casting to non-null NftDetailParams throws if the extra is missing, so the launcher must
        // always supply it.
        val nftDetailParams = intent.getParcelableExtra<Parcelable>(RouterPath.NftDetails.toString()) as NftDetailParams
        viewModel.nftDetailParams = nftDetailParams
        // The chain check runs each time initView runs, so the fragment type follows the network
        // selected at that moment.
        if (ParticleNetwork.isEvmChain()) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, EvmWalletNftDetailFragment())
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, SolWalletNftDetailFragment())
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initState is called before super.onCreate, so it runs ahead of whatever the base class
        // does during creation.
        initState()
        super.onCreate(savedInstanceState)
    }

    /**
     * Delivered on the main thread. Any FinishNftDetail event closes this activity whatever its
     * payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishNftDetailEvent(event: FinishNftDetail) {
        finish()
    }
}
