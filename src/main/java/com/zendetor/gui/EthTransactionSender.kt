package com.zendetor.gui

import android.text.TextUtils
import com.connect.common.model.ConnectError
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.gweiToHexStr
import com.zendetor.base.utils.str2HexStr
import com.zendetor.base.utils.toHexStr
import com.zendetor.gui.utils.WalletUtils
import com.web3.browser.data.RequestData
import org.json.JSONObject

/**
 * The EOA path of a page's eth_sendTransaction. The page's transaction ([jsonObject], its type and
 * value already defaulted) gets the chain id, the node's gas estimate when the page gave no gas, and
 * the suggested medium fees when it gave no gas price, then the wallet's adapter signs and sends it.
 * The hash or the error goes back to the page through EthSendTransactionCallback.
 */
internal suspend fun sendEthTransaction(
    gas: String,
    from: String,
    to: String,
    value: String,
    data: String,
    jsonObject: JSONObject,
    gasPrice: String,
    request: RequestData,
    handler: ProviderRequestHandler,
) {
    val callback = EthSendTransactionCallback(handler, request)
    try {
        jsonObject.put("chainId", ParticleNetwork.chainId.toString().toHexStr())
        if (TextUtils.isEmpty(gas)) {
            val gasLimit = GasEstimator.estimateGasWithData(from, to, value.ifEmpty { "0x0" }, data.ifEmpty { "0x" })
            jsonObject.put("gas", gasLimit.toString().toHexStr())
        }
        if (TextUtils.isEmpty(gasPrice) && !jsonObject.has("maxFeePerGas")) {
            val fees = GasEstimator.suggestedGasFees().medium
            if (ParticleNetwork.chainInfo.isEIP1559Supported) {
                jsonObject.put("maxFeePerGas", fees.maxFeePerGas.gweiToHexStr())
                jsonObject.put("maxPriorityFeePerGas", fees.maxPriorityFeePerGas.gweiToHexStr())
            } else {
                jsonObject.put("gasPrice", fees.maxFeePerGas.gweiToHexStr())
            }
        }
        val adapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!
        adapter.signAndSendTransaction(from, jsonObject.toString().str2HexStr(), callback)
    } catch (e: Exception) {
        e.printStackTrace()
        callback.onError(ConnectError.System(e))
    }
}
