/*
 * Looks up a saved name for the address on the transaction detail screen, then shows the name row
 * or hides it.
 */
package com.zendetor.gui

import android.text.TextUtils
import android.view.View
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import kotlin.jvm.internal.Ref

class AddressNameLoader(private val addressRef: Ref.ObjectRef<String>, private val activity: WalletTokenTransDetailEvmActivity) {

    suspend fun load() {
        // 查询数据库
        val addressInfoDao = DBService.getAddressInfoDao()
        val walletPublicKey = ParticleWallet.walletAddress.toTronBase58()
        val chainId = ParticleNetwork.chainInfo.chainType
        // The lookup key is the current wallet address in Tron base58 form, the current chain type
        // and the address held in the ref, so one address can have different names per wallet and
        // chain.
        val query = addressInfoDao.getAddressInfoByAddress(walletPublicKey, chainId, addressRef.element)

        // 更新UI
        if (query != null && !TextUtils.isEmpty(query.name)) {
            activity.binding.nameContainer.visibility = View.VISIBLE
            activity.binding.nameText.text = query.name
        } else {
            activity.binding.nameContainer.visibility = View.GONE
        }
    }
}
