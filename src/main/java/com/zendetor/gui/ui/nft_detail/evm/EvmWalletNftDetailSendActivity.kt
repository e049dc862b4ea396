/*
 * Hosts EvmWalletNftDetailSendFragment. initView copies the NftDetailParams from the launching
 * intent into this activity's SendAddressViewModel2, then puts the fragment in R.id.container. The
 * activity finishes itself when a FinishNftDetail event arrives.
 */
package com.zendetor.gui.ui.nft_detail.evm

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

internal class EvmWalletNftDetailSendActivity :
    BaseActivity<ActivityBinding>(R.layout.pn_activity_wallet_nft_detail) {
    val viewModel = viewModels<SendAddressViewModel2>()

    override fun initView() {
        viewModel.value.let {
            // Throws if the intent lacks the extra. The value is stored before the fragment
            // transaction is committed.
            it.nftDetailParams = intent.getParcelableExtra<NftDetailParams>(RouterPath.NftDetails.toString())!!
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, EvmWalletNftDetailSendFragment()).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initState runs before super.onCreate.
        initState()
        super.onCreate(savedInstanceState)
    }

    /**
     * MAIN mode delivers the event on the main thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishNftDetailEvent(event: FinishNftDetail) {
        this.finish()
    }


}
