/*
 * Applies a smart account service picked from a list. It marks the service as selected and
 * switches to a chain the service supports if needed. It then installs the service as the active
 * one and either enables the account mode or shows a network switch toast.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

internal suspend fun selectSmartAccount(activity: ExperimentalActivity, position: Int) {
    val clickedService = activity.serviceItems[position]
    // Clears every flag first, so that only items matching the clicked one end up selected.
    activity.serviceItems.forEach {
        it.selected = false
    }
    activity.serviceItems.forEach {
        val serviceName =
            it.iaaService.iaaProvider.apiName + it.iaaService.iaaProvider.version
        val clickedName =
            clickedService.iaaService.iaaProvider.apiName + clickedService.iaaService.iaaProvider.version
        if (serviceName == clickedName) {
            it.selected = true
        }
    }
    val selectedService = activity.serviceItems.first { it.selected }
    // If the current chain is not supported, switches to the first supported chain the provider
    // accepts. If there is none, shows an error and returns before installing the service.
    if (!selectedService.iaaService.iaaProvider.supportedChainIds.contains(ParticleNetwork.getChainId())) {
        val chainInfo = ParticleWallet.supportChainInfos.firstOrNull {
            selectedService.iaaService.iaaProvider.supportedChainIds.contains(it.id)
        }
        if (chainInfo == null) {
            ToastyUtil.showError(activity.getString(R.string.pn_smart_account_unavailable))
            return
        }
        ParticleWallet.changeChain(chainInfo)
    }
    ParticleNetwork.setAAService(selectedService.iaaService)
    activity.adapter.setList(activity.serviceItems)
    val smartAddress =
        ParticleNetwork.getAAService().getSmartAddress(ParticleWallet.eoaPublicAddress)
    // A null smart address starts the account-mode enabling in a new coroutine. Otherwise only the
    // toast is shown.
    if (smartAddress == null) {
        activity.lifecycleScope.launch {
            EnableAaModeAction(activity)()
        }
    } else {
        activity.showNetworkSwitchToast()
    }
}
