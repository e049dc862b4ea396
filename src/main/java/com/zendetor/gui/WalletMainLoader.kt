/*
 * Fills the wallet main screen from the selected wallet stored in the database. With no wallet
 * selected, it leaves the screen, either by starting an exit intent or by finishing the activity.
 * Otherwise it sets the wallet name and address, then sets the icon in q from the AA provider or
 * the configured wallet icon. A failure in the first part stops everything, while an icon failure
 * is only logged.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import coil.load
import coil.transform.CircleCropTransformation
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.ResUtils
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import kotlinx.coroutines.delay

class WalletMainLoader(private val fragment: WalletMainFragment) {

    suspend fun load() {
        delay(100)
        val walletInfo = DBService.walletInfoDao.getSelectedWallet()

        try {
            if (walletInfo == null) {
                // A null flag counts as false, so the activity is finished.
                if (fragment.walletViewModel.noWalletReturnToLogin == true) {
                    try {
                        // The intent names no component and reaches any activity that declares
                        // this action; if the start fails, for example when no activity declares
                        // it, the error is only logged.
                        val intent = Intent()
                        intent.action = "network.particle.action.allwallet_exit"
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        fragment.requireContext().startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    fragment.requireActivity().finish()
                }
                // Returns in both branches, so nothing below touches a missing wallet.
                return
            }

            fragment.binding.A.text =
                if (ParticleNetwork.isAAModeEnable())
                    walletInfo.aaName
                else {
                    // the fragment must still be attached to an activity
                    fragment.requireActivity()
                    walletInfo.name
                }

            fragment.updateWalletAddress(walletInfo)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            if (ParticleNetwork.isAAModeEnable()) {
                val apiName = ParticleNetwork.getAAService().iaaProvider.apiName.lowercase()
                // The resource name comes from the provider's lower-cased apiName: an apiName of
                // ABC looks up pn_ic_abc.
                val iconId = ResUtils.getChainIconId("pn_ic_$apiName")
                fragment.binding.q.load(iconId) {
                    transformations(CircleCropTransformation())
                }
                fragment.binding.q.visibility = View.VISIBLE
            } else {
                // Outside AA mode the configured walletIcon is used, and q is hidden when it is
                // null.
                ParticleWalletSetting.walletIcon?.also { imageUrl ->
                    fragment.binding.q.load(imageUrl) {
                        transformations(CircleCropTransformation())
                    }

                    fragment.binding.q.visibility = View.VISIBLE
                } ?: kotlin.run {
                    fragment.binding.q.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
