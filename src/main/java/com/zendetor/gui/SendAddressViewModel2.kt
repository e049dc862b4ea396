/*
 * Holds state for a send-address screen: a receiver-preset flag, an observable loading flag and
 * one-shot events that the screen observes. Saving a recent address writes one JSON entry per
 * chain type to preferences. Loading NFT info and downloading 3D models run as coroutines in the
 * view model scope, and each is given this view model so it can report back through the events.
 */
package com.zendetor.gui

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.base.utils.PrefUtils
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import java.io.File
import kotlinx.coroutines.launch

class SendAddressViewModel2 : BaseViewModel() {
    lateinit var nftDetailParams: NftDetailParams
    /** Set when the screen opened with a receiver address already filled in. */
    var receiverPreset = false

    val loading = ObservableField(false)
    val addressEvent = SingleEventLiveData<File>()
    val sendEvent = SingleEventLiveData<Int>()
    val confirmEvent = SingleEventLiveData<NftInfo>()
    val loadingEvent = SingleEventLiveData<Boolean>()
    val hideLoadingEvent = SingleEventLiveData<Boolean>()
    /**
     * This is computed once at construction, so a later change of chain or AA mode does not update
     * it.
     */
    val evmWithoutAA = ParticleNetwork.isEvmChain() && !ParticleNetwork.isAAModeEnable()

    fun saveRecentAddress(address: String) {
        val time = System.currentTimeMillis()
        val item = RecentAddress(address, time, "")
        val json = GsonUtils.toJson(item)
        // The key has one slot per chain type, so each save replaces the address stored before it.
        PrefUtils.setSettingString(
            "recent_" + ParticleNetwork.getChainInfo().chainType,
            json,
        )
    }

    fun loadNftInfo(mint: String) {
        viewModelScope.launch(block = LoadNftInfoCoroutine(mint, this))
    }

    /** Downloads the NFT's 3D model: progress through sendEvent, the file through addressEvent. */
    fun load3DModelNft(url: String) {
        viewModelScope.launch(block = FileDownloader(url, this))
    }

    fun setLoading(loading: Boolean) {
        this.loading.set(loading)
        loadingEvent.setValue(loading)
        if (!loading) {
            // This fires only when loading ends and always carries false, in addition to
            // loadingEvent.
            hideLoadingEvent.setValue(loading)
        }
    }
}
