/*
 * For an address typed on the send screen, shows a new-address hint when the local address store
 * lacks it. It then fetches DID entries for that address and lists them in the fragment's recycler
 * view.
 */
package com.zendetor.gui

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zendetor.api.evm
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

suspend fun loadEvmSendAddress(addressFragment: String, Fragment: WalletEvmSendFragment) {
    // The lookup is keyed by wallet address, chain type and the typed address.
    val addressInfo = DBService.getAddressInfoDao().getAddressInfoByAddress(
        ParticleWallet.walletAddressWithTron,
        ParticleNetwork.chainInfo.chainType,
        addressFragment
    )
    if (addressInfo == null) {
        Fragment.binding.newAddressHint.visibility = View.VISIBLE
    } else {
        // INVISIBLE keeps the hint's space, so the layout does not shift.
        Fragment.binding.newAddressHint.visibility = View.INVISIBLE
    }

    //获取did
    try {
        val result = ParticleNetwork.evm.particleDidGetDID(
            addressFragment, ParticleNetwork.chainInfo.id
        )
        if (result.isSuccess) {
            TransitionManager.beginDelayedTransition(
                Fragment.binding.contentLayout,
                AutoTransition()
            )
            Fragment.recentAdapter.setList(ArrayList<String>().apply { addAll(result.result) })
            Fragment.binding.didRecyclerView.adapter = Fragment.recentAdapter
        }
    } catch (e: Exception) {
        // Any failure of the DID call is printed and dropped, leaving the list as it was.
        e.printStackTrace()
    }
}
