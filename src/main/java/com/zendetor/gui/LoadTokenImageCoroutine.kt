/*
 * Reads the stored image URI for the fragment's token address from the SPL token table, keyed by
 * the current chain name and id.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

suspend fun WalletTokenDetailSolFragment.loadSolTokenImage() {

    val imageUri = DBService.getSplTokenDao().getImageURI(
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            tokenAddress
    )

}
