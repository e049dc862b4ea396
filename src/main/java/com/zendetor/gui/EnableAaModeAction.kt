/*
 * Checks whether AA mode can be turned on by asking the AA service for the smart accounts of every
 * stored wallet whose address is hex. If none are returned or the lookup throws, it inverts the
 * activity's aaModeEnabled flag, disables AA mode in the service and shows an error. Otherwise it
 * shows the network switch toast. The loading dialog is hidden in every case.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.isHexStr
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlin.coroutines.cancellation.CancellationException

class EnableAaModeAction(
    val activity: ExperimentalActivity,
) {
    suspend operator fun invoke() {
        LoadingDialog.show(activity)
        try {
            val all = DBService.walletInfoDao.getAllWallets()
            val addresses = all
                .filter { WalletAddressUtils.getAddressForWallet(it).isHexStr() }
                .map { WalletAddressUtils.getAddressForWallet(it) }
            val accountInfos =
                ParticleNetwork.getAAService().getAllProvidersSmartAccounts(addresses)
            if (accountInfos.isEmpty()) {
                activity.aaModeEnabled = !activity.aaModeEnabled
                ParticleNetwork.getAAService().disableAAMode()
                ToastyUtil.showError("Failed to enable AA mode")
            } else {
                activity.showNetworkSwitchToast()
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a
            // failed enable.
            if (e is CancellationException) throw e
            e.printStackTrace()
            activity.aaModeEnabled = !activity.aaModeEnabled
            ParticleNetwork.getAAService().disableAAMode()
            ToastyUtil.showError("Failed to enable AA mode")
        } finally {
            LoadingDialog.hide()
        }
    }
}
