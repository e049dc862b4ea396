/*
 * Bridges signing requests from a web page to the wallet's connect adapter on non-EVM chains and
 * sends the results back into the page. Each request method reads the payload params and the
 * current wallet address and calls the adapter. It passes a callback built from this handler and
 * the original request, so the callback can reply with postResponse. If the chain is EVM or no
 * adapter is returned, the method returns without calling the adapter or postResponse.
 */
package com.zendetor.gui

import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.mpc.data.ServerException
import com.web3.browser.data.RequestData
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WebBridgeHandler(
    private val webView: WebView,
    internal val lifecycleScope: LifecycleCoroutineScope,
    internal val fragmentManager: FragmentManager
) {
    internal val gson = Gson()
    var handler: ConnectApproveDialog? = null

    @Throws(ServerException::class)
    fun signAllTransactions(data: RequestData) {
        // Only non-EVM chains are handled here; a request on an EVM chain gets no reply from this
        // method.
        if (ParticleNetwork.getChainInfo().isEvmChain) return
        val params = data.payload.params
        // The whole params list is signed as a batch, with one serialized transaction per element.
        val transactions = params as List<String>
        val adapter = ConnectAdapterFactory.getConnectAdapter(
            ParticleWallet, WalletUtils
        )
        val publicAddress = ParticleWallet.getWalletAddress()
        if (adapter != null) {
            adapter.signAllTransactions(
                publicAddress,
                transactions.toTypedArray<String>(),
                SignAllResponder(this, data)
            )
        }
    }

    @Throws(JSONException::class)
    fun signAndSendTransaction(data: RequestData) {
        if (ParticleNetwork.getChainInfo().isEvmChain) return
        val params = data.payload.params
        // Only the first param is used; an empty params list makes getString(0) throw
        // JSONException.
        val raw = JSONArray(params as List<String>).getString(0)
        val adapter = ConnectAdapterFactory.getConnectAdapter(
            ParticleWallet,
            WalletUtils
        )
        val publicAddress = ParticleWallet.getWalletAddress()

        if (adapter != null) {
            adapter.signAndSendTransaction(
                publicAddress,
                raw,
                TransactionResponseCallback(this, data)
            )
        }
    }

    @Throws(JSONException::class)
    fun signMessage(data: RequestData) {
        if (ParticleNetwork.getChainInfo().isEvmChain) return
        val jsonArray = data.payload.params as List<String>
        // The message is the first param, taken as a string; an empty params list throws
        // JSONException.
        val message = JSONArray(jsonArray).getString(0)
        val adapter = ConnectAdapterFactory.getConnectAdapter(
            ParticleWallet,
            WalletUtils
        )
        val publicAddress = ParticleWallet.getWalletAddress()


        // Logs the full message text at debug level before signing.
        LogUtils.d("personalSign: $message")
        adapter?.signMessage(
            publicAddress,
            message,
            WebBridgePersonalSignCallback(this, data)
        )
    }

    @Throws(ServerException::class, JSONException::class)
    fun signTransaction(data: RequestData) {
        if (ParticleNetwork.getChainInfo().isEvmChain) return
        val params = data.payload.params
        // Only the first param is signed; an empty params list throws JSONException before the
        // adapter is looked up.
        val txStr = JSONArray(params as List<String>).getString(0)
        val adapter = ConnectAdapterFactory.getConnectAdapter(
            ParticleWallet,
            WalletUtils
        )
        val publicAddress = ParticleWallet.getWalletAddress()
        if (adapter != null) {
            adapter.signTransaction(
                publicAddress,
                txStr,
                SignResponseCallback(this, data)
            )
        }
    }

    /**
     * Sends a result string to the page through the JavaScript object named by the request's
     * network field.
     */
    fun postResponse(data: RequestData, responseData: String) {
        LogUtils.d("postResponse: $responseData")
        // evaluateJavascript must run on the WebView's UI thread, and posting lets adapter
        // callbacks call this from any thread.
        webView.post {
            // The response is passed as an escaped JS string literal
            webView.evaluateJavascript(
                "window[" + JSONObject.quote(data.network) + "].postResponse(" + JSONObject.quote(responseData) + ")",
                null
            )
        }
    }
}
