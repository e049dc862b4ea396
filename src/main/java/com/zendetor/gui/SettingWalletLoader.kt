/*
 * Fills the wallet section of the settings screen from the wallet selected in the local database:
 * a circular wallet icon, the wallet name and the shortened wallet address. A configured wallet
 * icon URL takes precedence over the icon looked up by wallet name. With no selected wallet
 * nothing is changed. Any exception while filling the views is printed and swallowed.
 */
package com.zendetor.gui

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.setting.SettingActivity

class SettingWalletLoader(private val activity: SettingActivity) {
    /**
     * Sets view text directly, so it must be called from a coroutine on the main thread.
     */
    suspend fun load() {
        val localWallet = DBService.walletInfoDao.getSelectedWallet()
        localWallet?.let {
            try {
                val imageUrl = ParticleWalletSetting.walletIcon
                if (imageUrl != null) {
                    val imageView: ImageView = activity.binding.ivCurrWallet
                    val imageLoader = Coil.imageLoader(imageView.context)
                    val request = ImageRequest.Builder(imageView.context)
                        .data(imageUrl)
                        .target(imageView)
                    request.transformations(CircleCropTransformation())
                    imageLoader.enqueue(request.build())
                } else {
                    val imageView: ImageView = activity.binding.ivCurrWallet
                    val iconID = ChainInfoUtils.getWalletIcon(it.walletName)
                    val imageLoader = Coil.imageLoader(imageView.context)
                    val request = ImageRequest.Builder(imageView.context)
                        .data(iconID)
                        .target(imageView)
                    request.transformations(CircleCropTransformation())
                    imageLoader.enqueue(request.build())
                }
                // In AA mode the wallet's aaName is shown; otherwise its name is shown.
                activity.binding.tvWalletName.text = if (ParticleNetwork.isAAModeEnable) it.aaName else it.name
                activity.binding.tvWalletAddress.text =
                    AmountFormatUtils.shortenAddress(ParticleWallet.getWalletAddressWithTron())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
