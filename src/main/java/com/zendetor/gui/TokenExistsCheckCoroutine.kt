package com.zendetor.gui

import android.view.View
import kotlin.coroutines.cancellation.CancellationException
import com.zendetor.api.getEvm
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity

/**
 * checkTokenExists coroutine实现
 * @param tokenAddress 代币地址
 */
suspend fun AddCustomTokenActivity.checkTokenExists(tokenAddress: String) {
    // Any exception from the database lookup or the chain query is printed and shown to the user
    // as an address error, with confirmation disabled.
    try {
        // 首先检查本地数据库
        val existingSplToken = DBService.splTokenDao.getSplToken(
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            tokenAddress
        )

        // A local match stops here: both inputs are cleared and the chain is never queried.
        if (existingSplToken != null) {
            // Token已经存在
            binding.tvError.apply {
                visibility = View.VISIBLE
                text = getString(R.string.pn_token_address_exists_error)
            }
            binding.etAddress.setText("")
            binding.tvSymbol.text = ""
            return
        }

        // 本地不存在，从链上查询token信息
        val evm = ParticleNetwork.getEvm()
        val publicAddress = ParticleWallet.getWalletAddress()

        val result = evm.getTokensByTokenAddresses(
            publicAddress,
            listOf(tokenAddress)
        ).result

        // An empty result means the address gave no token on the current chain, so confirmation
        // stays disabled.
        if (result.isNotEmpty()) {
            // 找到了token，显示信息
            showTokenInfo(result)
        } else {
            // 没有找到token
            showAddressError()
            disableConfirmButton()
        }

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        showAddressError()
        disableConfirmButton()
    }
}
