/*
 * Handles Ethereum JSON-RPC requests from a page in a WebView and writes each reply back into that
 * page. Each request's params are read as a JSON array. Sending, typed-data signing and personal
 * signing go to a connect adapter, paired with a callback object that holds this handler and the
 * request. Chain switching either opens a confirmation fragment or answers at once with an RPC
 * error. Every reply posted here goes through postResponse2, which runs the page's postResponse on
 * the object named by the request's network. Coroutine work runs in the given lifecycle scope.
 */
package com.zendetor.gui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.isSupportedERC4337
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.utils.HexUtils
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.mpc.data.ServerException
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ProviderRequestHandler(
    val webView: WebView,
    internal val lifecycleScope: LifecycleCoroutineScope,
    internal val fragmentManager: FragmentManager,
    context: Activity,
) {
    /**
     * Serializes ResponseData objects into the JSON string handed to postResponse2.
     */
    val gson = Gson()

    /** The connect approval dialog while it is shown for a page's request; cleared once answered. */
    internal var approveDialog: ConnectApproveDialog? = null
    val onDisconnected = DisconnectHandler
    val onDisconnectError = SignErrorIgnoreLambda

    /**
     * Posts no reply itself; the answer comes later from the adapter callback or the launched
     * coroutine.
     */
    @Throws(ServerException::class, JSONException::class)
    fun sendTransaction(data: RequestData) {
        // The first param is the transaction JSON; an empty params list makes getString(0) throw
        // the declared JSONException.
        val txData = JSONArray(data.payload.params as List<String>).getString(0)
        LogUtils.d("ethSendTransaction: $txData")

        if (ParticleNetwork.isAAModeEnable()) {
            val aa = ConnectAdapterFactory.getConnectAdapter(ParticleWallet, WalletUtils)
            val jsonObject = JSONObject(txData)
            // optString returns an empty string for missing keys, so an absent to, value or data
            // is passed on as an empty string.
            val value = jsonObject.optString("value")
            val target = jsonObject.optString("to")
            val inputData = jsonObject.optString("data")
            // Only to, value and data are kept, and the first two constructor arguments are null.
            // For example, {to: 0xabc, value: 0x1} on an EIP-1559 chain becomes
            // EIP1559TransactionData(null, null, "0xabc", "0x1", "").
            val tx = if (ParticleNetwork.getChainInfo().isEIP1559Supported) {
                EIP1559TransactionData(null, null, target, value, inputData)
            } else {
                LegacyTransactionData(null, null, target, value, inputData)
            }
            aa!!.signAndSendTransaction(
                ParticleWallet.getEOAPublicAddress(),
                tx.encode(),
                FeeModeNative(),
                EthSendTransactionCallback(this, data)
            )
            // Returning here keeps the EOA path below from also sending the transaction.
            return
        }

        // eoa code
        val jsonObject = JSONObject(txData)
        val type = jsonObject.optString("type")
        var gas = jsonObject.optString("gas")
        val gasPrice = jsonObject.optString("gasPrice")
        val value = jsonObject.optString("value")
        // Falls back to gasLimit when the gas key is missing or empty.
        if (TextUtils.isEmpty(gas)) {
            gas = jsonObject.optString("gasLimit")
        }
        val from = jsonObject.optString("from")
        val to = jsonObject.optString("to")
        val tx_data = jsonObject.optString("data")
        // The type and value defaults are written into jsonObject, which is passed on, while the
        // local value keeps the original string. For example, {to, data} on an EIP-1559 chain
        // gains type 0x2 and value 0x0, but value is still "".
        if (TextUtils.isEmpty(type)) {
            jsonObject.put(
                "type",
                if (ParticleNetwork.getChainInfo().isEIP1559Supported) "0x2" else "0x0"
            )
        }
        if (TextUtils.isEmpty(value)) {
            jsonObject.put("value", "0x0")
        }
        // Runs in the lifecycle scope, so the send is cancelled along with that lifecycle; this
        // handler is passed so a reply can be posted.
        lifecycleScope.launch {
            sendEthTransaction(
                gas, from, to, value, tx_data, jsonObject, gasPrice, data, this@ProviderRequestHandler
            )
        }
    }

    /**
     * On non-EVM chains it returns without replying. The second param (index 1) is the typed-data
     * JSON; its UTF-8 bytes are hex-encoded with a 0x prefix and signed for walletAddress by the
     * current wallet's adapter.
     */
    @Throws(JSONException::class)
    fun signTypedData(data: RequestData) {
        if (!ParticleNetwork.getChainInfo().isEvmChain) {
            return
        }
        val typedData = JSONArray(data.payload.params as List<String>).getString(1)!!
        LogUtils.d("ethSignTypedDataV4: $typedData")

        val aa = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!
        aa.signTypedData(
            ParticleWallet.walletAddress,
            HexUtils.encodeWithPrefix(typedData.toByteArray()),
            SignTypedDataCallback(this, data)
        )
    }

    /**
     * On non-EVM chains it returns without replying.
     */
    @Throws(JSONException::class)
    fun personalSign(data: RequestData) {
        if (!ParticleNetwork.getChainInfo().isEvmChain) {
            return
        }
        val raw = JSONArray(data.payload.params as List<String>).getString(0)!!
        // The decoded message is only logged. The adapter signs the raw param unchanged, so a 0x
        // hex param is logged as text but signed as hex.
        val message = EthUtils.decodeMessage(raw)

        val aa = ConnectAdapterFactory.getConnectAdapter(ParticleWallet, WalletUtils)
        // isConnected is only logged and does not gate signing.
        val isConnected = aa!!.connected(ParticleWallet.walletAddress)
        LogUtils.d("personalSign: $message", "isConnected: $isConnected")
        aa.signMessage(
            ParticleWallet.getEOAPublicAddress(),
            raw,
            PersonalSignCallback(this, data)
        )
    }

    /**
     * On non-EVM chains it returns without replying.
     */
    @Throws(JSONException::class)
    fun switchChain(data: RequestData) {
        if (!ParticleNetwork.getChainInfo().isEvmChain) {
            return
        }
        val chainIdHex =
            JSONArray(data.payload.params as List<String>).getJSONObject(0).getString("chainId")!!
        // The chain id may be hex or decimal; for example, 0x89 becomes 137 and is then matched
        // against supportChainInfos.
        val chainId = EthUtils.parseNumber(chainIdHex).toLong()
        val chainInfo = ParticleWallet.supportChainInfos.find { it.id == chainId }
        // In AA mode, a chain that is unknown or lacks ERC-4337 support is refused with code 4001
        // before the known-chain check. Outside AA mode only an unknown chain is refused, with
        // code 4902.
        if (ParticleNetwork.isAAModeEnable() && chainInfo?.isSupportedERC4337() != true) {
            val resp = ResponseData(
                id = data.id,
                payload = ResponsePayload(
                    null,
                    RpcError(4001, "in Biconomy Mode current chain not supported  ")
                )
            )
            val responseData = gson.toJson(resp)
            postResponse2(data, responseData)
            return
        }
        if (chainInfo != null) {
            // Throws if the request has no origin. The fragment receives the origin and chain id
            // as arguments, and its listener holds this handler, the chain info and the request.
            val host = data.origin!!
            val fragment = SwitchChainFragment()
            val bundle = Bundle()
            bundle.putString("host", host)
            bundle.putLong("chain_id", chainId)
            fragment.arguments = bundle
            fragment.listener = BrowserRejectResponse(this, chainInfo, data)
            fragment.show(fragmentManager, "switchChain")
        } else {
            val resp = ResponseData(
                id = data.id,
                payload = ResponsePayload(null, RpcError(4902, "Unrecognized chain ID"))
            )
            postResponse2(data, gson.toJson(resp))
        }
    }

    /**
     * Posts to the WebView's thread because evaluateJavascript must run there, which lets
     * callbacks on other threads call this method.
     */
    fun postResponse2(data: RequestData, responseData: String) {
        LogUtils.d("postResponse: $responseData")
        webView.post {
            dispatchResponse(this, data, responseData)
        }
    }

    fun handleSessionError(code: Int) {
        // Only codes 8005 and 10005 start the logout coroutine; all other codes are ignored.
        if (code == 8005 || code == 10005) {
            lifecycleScope.launch { ProviderRequestWalletLogoutCoroutine(this@ProviderRequestHandler).invoke(this) }
        }
    }

    companion object {
        /**
         * Runs window[network].postResponse(reply) in the page. JSONObject.quote turns both the
         * network name and the reply into escaped string literals, so network ethereum yields
         * window["ethereum"].postResponse("{...}"). The null result callback means any return
         * value is dropped.
         */
        private fun dispatchResponse(
            bridgeHandler: ProviderRequestHandler,
            data: RequestData,
            responseData: String
        ) {
            bridgeHandler.webView.evaluateJavascript(
                "window[" + JSONObject.quote(data.network) + "].postResponse(" +
                    JSONObject.quote(responseData) + ")",
                null
            )
        }
    }
}
