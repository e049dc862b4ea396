/*
 * Deletes a connected wallet and, if it was the selected one, selects another. It loads every
 * wallet whose name matches a MobileWCWalletName entry, deletes the given wallet and clears the
 * key-value store. When no wallets remain, it signals a full exit. Otherwise it updates the
 * dialog's view model and dismisses the dialog.
 */
package com.zendetor.gui

import android.content.Intent
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

class RemoveWalletAndSelectNext(
    private val wallet: WalletInfo,
    private val dialog: ParentFragment
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
            val list = ArrayList<String>()
            MobileWCWalletName.values().forEach {
                list.add(it.name)
            }

            val all = DBService.walletInfoDao.getConnectWallet(list)
            val position = all.indexOf(wallet)
            DBService.walletInfoDao.deleteWallet(wallet.address, wallet.walletName)
            val newAll = all.toMutableList()
            // newAll drops the same index, so the wallet that followed the removed one now sits at
            // position.
            newAll.removeAt(position)
            DBService.kvDao.cleanAll()

            if (newAll.isEmpty()) {
                WalletUtils.cleanSelectedWallet()
                try {
                    // A failure to start the exit action is only printed, so the exit event below
                    // is still posted.
                    val intent = Intent()
                    intent.action = "network.particle.action.allwallet_exit"
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    dialog.requireContext().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                EventBus.getDefault().post(WalletExitEvent())

            } else {
                if (wallet.selected == 1) {
                    val selectedWallet: WalletInfo =
                        if (newAll.size > position) newAll[position] else newAll.first()
                    selectedWallet.selected = 1
                    DBService.walletInfoDao.updateWallet(selectedWallet)
                    // If the new wallet is SolanaConnect or Phantom, AA mode is turned off when it
                    // is on.
                    if (selectedWallet.walletName == MobileWCWalletName.SolanaConnect.name || selectedWallet.walletName == MobileWCWalletName.Phantom.name) {
                        if (ParticleNetwork.aaService.isAAModeEnable()) {
                            ParticleNetwork.aaService.disableAAMode()
                        }
                    }

                    ParticleWallet.setWallet(selectedWallet)
                    // Both branches post the removed wallet, not the new selection, to
                    // aaModeResult before dismissing.
                    dialog.viewModel.value.aaModeResult.value = wallet
                    dialog.dismissAllowingStateLoss()
                } else {
                    dialog.viewModel.value.aaModeResult.value = wallet
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
}
