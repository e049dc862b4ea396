/*
 * After a successful NFT send, waits one second and shows a long success toast. It then posts
 * FinishNftDetail on the default EventBus and finishes the hosting activity.
 */
package com.zendetor.gui

import com.zendetor.gui.data.event.FinishNftDetail
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class NftSendSuccessCoroutine(private val fragment: EvmWalletNftDetailSendFragment) {
    suspend fun execute() {
        delay(1000)
        ToastyUtil.showSuccessLong(fragment.getString(R.string.pn_success))
        EventBus.getDefault().post(FinishNftDetail())
        fragment.requireActivity().finish()
    }
}
