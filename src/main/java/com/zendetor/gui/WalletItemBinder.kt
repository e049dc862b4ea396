/*
 * Binds a WalletInfo to the host's header views: the name, the abbreviated address, a
 * circle-cropped icon, and the label and delete visibility of the action area. When AA mode is on,
 * the name comes from aaName instead of name. The address is first converted with toTronBase58
 * using the wallet's chain info. In AA mode it is then replaced by its smart address when that
 * lookup succeeds.
 */
package com.zendetor.gui

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.data.config.ParticleWalletSetting

class WalletItemBinder(
    val host: ParentFragment,
) : Function1<WalletInfo, Unit> {
    override fun invoke(it: WalletInfo) {
        val walletName = if (ParticleNetwork.isAAModeEnable()) {
            it.aaName
        } else it.name
        host.binding.tvWalletName.text = walletName
        var address =
            WalletAddressUtils.getAddressForWallet(
                it
            )
        var tron = ChainInfoUtils.CHAIN_ORDER
        val tronChainInfo = ChainInfoUtils.getChainById(it.chainId)
        address = address.toTronBase58(tronChainInfo)
        if (ParticleNetwork.isAAModeEnable()) {
            // A failed smart-address lookup is caught and leaves the converted address in place;
            // this includes a null result that trips the !!.
            try {
                address = ParticleNetwork.getAAService()
                    .getSmartAddress(
                        address
                    )!!
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        host.binding.tvWalletAddress.text =
            AmountFormatUtils.abbreviateAddress(address)
        val ivWalletIcon = host.binding.ivWalletIcon
        ImageLoadUtils.setRoundedOutline(ivWalletIcon)
        val walletSetting = ParticleWalletSetting
        // A Particle wallet uses the configured walletIcon when one is set, and every other case
        // loads the icon looked up by walletName.
        if (WalletAddressUtils.isParticleWallet(it)) {
            if (walletSetting.walletIcon != null) {
                val iconObj = walletSetting.walletIcon
                // Coil loads the image asynchronously into the view through its shared image
                // loader, with a circle crop.
                val imageLoader = Coil.imageLoader(ivWalletIcon.context)
                val request = ImageRequest.Builder(ivWalletIcon.context)
                    .data(iconObj)
                    .target(ivWalletIcon)
                    .apply {
                        transformations(CircleCropTransformation())
                    }.build()
                imageLoader.enqueue(request)
            } else {
                val chainName = ChainInfoUtils.CHAIN_ORDER
                val iconObj = ChainInfoUtils.getWalletIcon(it.walletName)
                val imageLoader = Coil.imageLoader(ivWalletIcon.context)
                val request = ImageRequest.Builder(ivWalletIcon.context)
                    .data(iconObj)
                    .target(ivWalletIcon)
                    .apply {
                        transformations(CircleCropTransformation())
                    }.build()
                imageLoader.enqueue(request)
            }
        } else {
            val chainName = ChainInfoUtils.CHAIN_ORDER
            val iconObj = ChainInfoUtils.getWalletIcon(it.walletName)
            val imageLoader = Coil.imageLoader(ivWalletIcon.context)
            val request = ImageRequest.Builder(ivWalletIcon.context)
                .data(iconObj)
                .target(ivWalletIcon)
                .apply {
                    transformations(CircleCropTransformation())
                }
                .build()
            imageLoader.enqueue(request)
        }
        // Connect wallets show the delete view with a delete label, the Particle wallet gets a
        // logout label, and all others get disconnect. Each branch sets deleteView explicitly, so
        // a repeated bind on the same views never leaves a stale visibility.
        if (it.walletName == MobileWCWalletName.SolanaConnect.name || it.walletName == MobileWCWalletName.EVMConnect.name) {
            host.binding.deleteView.visibility = View.VISIBLE
            host.binding.tvAction.text =
                host.getString(R.string.pn_delete)
        } else if (it.walletName == MobileWCWalletName.Particle.name) {
            host.binding.deleteView.visibility = View.GONE
            host.binding.tvAction.text =
                host.getString(R.string.pn_logout)
        } else {
            host.binding.deleteView.visibility = View.GONE
            host.binding.tvAction.text =
                host.getString(R.string.pn_disconnect)
        }
    }
}
