/*
 * Queries the SPL token table for the image URI stored for Constants.solAddress on the current
 * chain name and ID.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import com.zendetor.gui.utils.Constants

suspend fun loadWalletImage(ownerFragment: WalletMainFragment) {
    DBService.splTokenDao.getImageURI(
        ParticleNetwork.getChainName(),
        ParticleNetwork.getChainId(),
        Constants.solAddress,
    )
}
