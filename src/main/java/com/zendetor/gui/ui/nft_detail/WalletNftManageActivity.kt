/*
 * Lets the user toggle whether suspicious NFTs are hidden. onCreate sets the switch from the
 * stored ParticleWalletSetting.isHideSuspiciousNFT value. Clicks on the switch go to a
 * HideSuspiciousNftToggle built with this activity, and the close button finishes the screen.
 */
package com.zendetor.gui.ui.nft_detail

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.HideSuspiciousNftToggle
import com.zendetor.gui.R
import com.zendetor.gui.SendAddressViewModel2
import com.zendetor.gui.WalletNftManageBinding
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.data.config.ParticleWalletSetting

class WalletNftManageActivity : BaseActivity<WalletNftManageBinding>(R.layout.pn_activity_wallet_nft_manage) {

    private val viewModel by viewModels<SendAddressViewModel2>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the switch shows the stored setting each time the activity
        // is created.
        binding.suspiciousNftSwitch.setSwitchState(ParticleWalletSetting.isHideSuspiciousNFT)
    }

    override fun initView() {

    }

    override fun setListeners() {
        // Clicks go to HideSuspiciousNftToggle through setSafeOnClickListener rather than a plain
        // click listener.
        binding.suspiciousNftSwitch.setSafeOnClickListener(HideSuspiciousNftToggle(this))
        binding.closeButton.setOnClickListener { onCloseClick(it) }
    }



    fun onCloseClick(view: View) {
        finish()
    }


    companion object {
        const val FLAG_NONE = 0
    }
}
