/*
 * Click handler that flips the hide-suspicious-NFT setting, shows the new value on the activity's
 * switch, and posts an NFTRefreshEvent so subscribers can refresh.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.data.event.NFTRefreshEvent
import com.zendetor.gui.ui.nft_detail.WalletNftManageActivity
import org.greenrobot.eventbus.EventBus

class HideSuspiciousNftToggle(val activity: WalletNftManageActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        ParticleWalletSetting.isHideSuspiciousNFT = !ParticleWalletSetting.isHideSuspiciousNFT
        activity.binding.switchHideSuspicious.setSwitchState(ParticleWalletSetting.isHideSuspiciousNFT)
        EventBus.getDefault().post(NFTRefreshEvent())
    }
}
