package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

internal suspend fun selectSmartAccount(activity: ExperimentalActivity, position: Int) {
    val clickedService = activity.data[position]
    activity.data.forEach {
        it.selected = false
    }
    // Matching is by API name plus version. Every entry sharing the clicked one's name and version
    // gets selected.
    activity.data.forEach {
        val serviceName =
            it.iaaService.IAAProvider.apiName + it.iaaService.IAAProvider.version
        val clickedName =
            clickedService.iaaService.IAAProvider.apiName + clickedService.iaaService.IAAProvider.version
        if (serviceName == clickedName) {
            it.selected = true
        }
    }
    // Cannot throw, because the clicked entry always matches itself.
    val selectedService = activity.data.first { it.selected }
    if (!selectedService.iaaService.IAAProvider.supportedChainIds.contains(ParticleNetwork.getChainId())) {
        // Switches to the first chain in ParticleWallet's list that the provider supports. If none
        // exists, it shows an error and returns before the service changes.
        val chainInfo = ParticleWallet.supportChainInfos.firstOrNull {
            selectedService.iaaService.IAAProvider.supportedChainIds.contains(it.id)
        }
        if (chainInfo == null) {
            ToastyUtil.showError(activity.getString(R.string.pn_smart_account_unavailable))
            return
        }
        ParticleWallet.changeChain(chainInfo)
    }
    ParticleNetwork.setAAService(selectedService.iaaService)
    activity.adapter.setList(activity.data)
    val smartAddress =
        ParticleNetwork.getAAService().getSmartAddress(ParticleWallet.eoaPublicAddress)
    // With no smart address yet, AA mode is enabled in a separate coroutine.
    if (smartAddress == null) {
        activity.lifecycleScope.launch {
            EnableAaModeAction(activity)
        }
    } else {
        activity.showNetworkSwitchToast()
    }
}
