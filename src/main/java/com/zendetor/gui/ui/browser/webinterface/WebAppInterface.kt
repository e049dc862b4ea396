/*
 * Receives JSON requests posted from page JavaScript through the WebView bridge, parses each into
 * RequestData with Gson, and routes it by its payload method name. EVM methods go to a fresh
 * ProviderRequestHandler and most Solana-prefixed methods go to a fresh WebBridgeHandler; neither
 * handler is reused between calls. Some routes call the handler directly on the calling thread,
 * while others launch a coroutine in the supplied lifecycle scope, so that work stops when the
 * lifecycle ends. Account and connect routes first check the current chain kind from
 * ParticleNetwork and silently drop requests meant for the other chain family. Unknown methods
 * become generic RPC calls only on EVM chains.
 */
package com.zendetor.gui.ui.browser.webinterface

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.BlockNumberRequest
import com.zendetor.gui.CheckApprovedOriginCoroutine
import com.zendetor.gui.DeepConnectApprovalCheck
import com.zendetor.gui.DeepConnectApprovalCoroutine
import com.zendetor.gui.EthBalanceResponder
import com.zendetor.gui.ProviderRequestHandler
import com.zendetor.gui.RevokeDappApprovalTask
import com.zendetor.gui.RpcRequestCoroutine
import com.zendetor.gui.RpcRequestHandler
import com.zendetor.gui.WebBridgeHandler
import com.web3.browser.data.RequestData
import kotlinx.coroutines.launch

class WebAppInterface(
    private val webView: WebView,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val fm: FragmentManager,
    private val context: Activity,
) {
    /**
     * One parser is shared by every request, since a Gson instance can be used from multiple
     * threads.
     */
    val gson = Gson()

    /**
     * The page calls this as a JavaScript method, and WebView runs such calls on its own bridge
     * thread rather than the main thread. The UI-bound work below is therefore launched into
     * lifecycleScope, whose default dispatcher is the main one.
     */
    @JavascriptInterface
    fun postRequest(json: String) {
        LogUtils.d("postRequest: $json")
        // Any exception here, including malformed JSON or a null payload, is caught below and only
        // printed, so the page gets no error reply.
        try {
            val data = gson.fromJson(json, RequestData::class.java)
            when (data.payload.method) {
                "eth_requestAccounts" -> {
                    val chainTool = ProviderRequestHandler(webView, lifecycleScope, fm, context)
                    // This return leaves postRequest entirely, so on a non-EVM chain the request
                    // is dropped with no response to the page.
                    if (!ParticleNetwork.getChainInfo().isEvmChain) {
                        return
                    }
                    lifecycleScope.launch {
                        DeepConnectApprovalCoroutine(data, chainTool)()
                    }
                }

                "eth_sendTransaction" -> {
                    val chainTool = ProviderRequestHandler(webView, lifecycleScope, fm, context)
                    chainTool.sendTransaction(data)
                }

                "eth_signTypedData_v4", "eth_signTypedData" -> {
                    val chainTool = ProviderRequestHandler(webView, lifecycleScope, fm, context)
                    chainTool.signTypedData(data)
                }

                "personal_sign" -> {
                    val chainTool = ProviderRequestHandler(webView, lifecycleScope, fm, context)
                    chainTool.personalSign(data)
                }

                "wallet_switchEthereumChain" -> {
                    val chainTool = ProviderRequestHandler(webView, lifecycleScope, fm, context)
                    chainTool.switchChain(data)
                }

                "eth_accounts" -> {
                    val chainTool = ProviderRequestHandler(webView, lifecycleScope, fm, context)
                    if (!ParticleNetwork.getChainInfo().isEvmChain) {
                        return
                    }
                    lifecycleScope.launch {
                        CheckApprovedOriginCoroutine(data, chainTool).run()
                    }
                }

                "eth_blockNumber" -> {
                    val chainTool = ProviderRequestHandler(webView, lifecycleScope, fm, context)
                    // Read-only queries from here on are launched as coroutines, while the signing
                    // routes above call the handler directly on the bridge thread.
                    lifecycleScope.launch {
                        BlockNumberRequest(data, chainTool).run()
                    }
                }

                "eth_getBalance" -> {
                    val chainTool = ProviderRequestHandler(webView, lifecycleScope, fm, context)
                    lifecycleScope.launch {
                        EthBalanceResponder(data, chainTool).respond()
                    }
                }

                "eth_chainId" -> {
                    // eth_chainId, eth_getBlockByNumber and eth_estimateGas all take the same
                    // RpcRequestHandler path.
                    val chainTool = ProviderRequestHandler(webView, lifecycleScope, fm, context)
                    lifecycleScope.launch {
                        RpcRequestHandler(data, chainTool).handle()
                    }
                }

                "eth_getBlockByNumber" -> {
                    val chainTool = ProviderRequestHandler(webView, lifecycleScope, fm, context)
                    lifecycleScope.launch {
                        RpcRequestHandler(data, chainTool).handle()
                    }
                }

                "eth_estimateGas" -> {
                    val chainTool = ProviderRequestHandler(webView, lifecycleScope, fm, context)
                    lifecycleScope.launch {
                        RpcRequestHandler(data, chainTool).handle()
                    }
                }

                "sol_signTransaction" -> {
                    LogUtils.d("sol_signTransaction")
                    // The Solana signing routes build a WebBridgeHandler, which takes no Activity,
                    // unlike the EVM handler.
                    val chainTool = WebBridgeHandler(webView, lifecycleScope, fm)
                    chainTool.signTransaction(data)
                }

                "sol_signAndSendTransaction" -> {
                    val chainTool = WebBridgeHandler(webView, lifecycleScope, fm)
                    chainTool.signAndSendTransaction(data)
                }

                "sol_signMessage" -> {
                    val chainTool = WebBridgeHandler(webView, lifecycleScope, fm)
                    chainTool.signMessage(data)
                }

                "sol_connect" -> {
                    val chainTool = WebBridgeHandler(webView, lifecycleScope, fm)
                    // This mirrors the EVM guard: on an EVM chain the connect request is dropped
                    // without a reply.
                    if (ParticleNetwork.getChainInfo().isEvmChain) {
                        return
                    }
                    lifecycleScope.launch {
                        // invoke receives the launched CoroutineScope as its argument.
                        DeepConnectApprovalCheck(data, chainTool).invoke(this)
                    }
                }

                "sol_disconnect" -> {
                    // Disconnect uses the EVM-side ProviderRequestHandler even though it is a
                    // Solana method, and it only runs on non-EVM chains.
                    val chainTool = ProviderRequestHandler(webView, lifecycleScope, fm, context)
                    if (ParticleNetwork.getChainInfo().isEvmChain) {
                        return
                    }
                    lifecycleScope.launch {
                        RevokeDappApprovalTask(data, chainTool).run()
                    }
                }

                "sol_signAllTransactions" -> {
                    val chainTool = WebBridgeHandler(webView, lifecycleScope, fm)
                    chainTool.signAllTransactions(data)
                }

                else -> {
                    // Any other method is forwarded as a generic RPC call on EVM chains
                    if (ParticleNetwork.getChainInfo().isEvmChain) {
                        // The launched coroutine calls RpcRequestCoroutine directly as a function.
                        // On non-EVM chains nothing runs here, so the page gets no reply.
                        val chainTool = ProviderRequestHandler(webView, lifecycleScope, fm, context)
                        lifecycleScope.launch {
                            RpcRequestCoroutine(data, chainTool)()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // This only prints the stack trace; the JavaScript caller is not notified.
            e.printStackTrace()
        }
    }
}
