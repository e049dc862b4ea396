/*
 * Holds state for the send-address screen: LiveData for looked-up token info and a send value,
 * plus the current send parameters. Loading runs in viewModelScope through helper loaders that
 * receive this view model and publish their results through it. saveRecentAddress writes the
 * per-chain-type preference entry that RecentAddressProvider reads back.
 */
package com.zendetor.gui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.blankj.utilcode.util.GsonUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.PrefUtils
import com.zendetor.gui.ui.send.WalletSendParams
import kotlinx.coroutines.launch

class SendAddressViewModel : BaseViewModel() {
    val addressLiveData = MutableLiveData<TokenInfoJoinSplTokenRates?>()
    val sendLiveData = MutableLiveData<String>()
    var sendParams: WalletSendParams? = null
    
    fun loadAddressInfo(address: String) {
        viewModelScope.launch {
            TokenInfoLoader(address, this@SendAddressViewModel).load()
        }
    }

    fun loadSolFreeAmountFiat() {
        viewModelScope.launch {
            SolFreeAmountFiatLoader(this@SendAddressViewModel).loadFiatAmount()
        }
    }

    fun saveRecentAddress(address: String) {
        // The current time is stored so the reader can expire the entry after an hour. The label
        // stays empty because the reader builds its own.
        val recentAddress = RecentAddress(address, System.currentTimeMillis(), "")
        // Overwrites any earlier entry for this chain type, so only one recent address is kept per
        // chain type.
        PrefUtils.setSettingString(
            "recent_" + ParticleNetwork.getChainInfo().chainType,
            GsonUtils.toJson(recentAddress)
        )
    }
}
