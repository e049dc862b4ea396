/*
 * Hosts the main wallet screen and answers WalletConnect requests. initWalletConnect starts
 * collecting two event flows once per fragment instance. particleWalletProvider dispatches a
 * request by its method name to personal signing, typed-data signing or send-transaction on the
 * current wallet's adapter, and sendResp returns a JSON-RPC result to a session topic. In AA mode,
 * send-transaction stores the encoded transaction in currTransHex, shows a loading dialog and
 * fetches fee quotes. The fee choice then arrives through launcherResult, whose callback passes
 * the matching fee mode to sendAATrans. A deep link accepted by parseConnectData sets a flag, and
 * processWalletConnectResult uses that flag to send the task to the background once.
 */
package com.zendetor.gui.ui.wallet

import androidx.databinding.ViewDataBinding
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.connect.common.IParticleConnectAdapter
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.iaa.FeeModeGasless
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.model.EVMRpcMethod
import com.zendetor.base.model.EVMTransactionUtil
import com.zendetor.base.utils.HexUtils
import com.zendetor.base.utils.PnModuleUtils
import com.zendetor.base.utils.isHexStr
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.AaDeployCallback
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.ConnectAdapterFactory
import com.zendetor.gui.FetchFeeQuotesCoroutine
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.WalletConnectSendTransactionCallback
import com.zendetor.gui.SignRespondErrorHandler
import com.zendetor.gui.WalletConnectEventHandler
import com.zendetor.gui.WalletConnectSignCallback
import com.zendetor.gui.WalletInfoSyncCoroutine
import com.zendetor.gui.WalletSessionCollector
import com.zendetor.gui.WalletSignCallback
import com.zendetor.gui.WalletAddressUtils
import com.zendetor.gui.ui.wallet.viewmodel.WalletMainViewModel
import com.zendetor.gui.ui.wallet.viewmodel.isSchemeComeIn
import com.zendetor.gui.ui.wallet.viewmodel.resetSchemeComeIn
import com.zendetor.gui.ui.wallet.viewmodel.setSchemeComeIn
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog
import com.zendetor.walletconnect.ParticleWalletConnect
import com.zendetor.walletconnect.domain.ParticleWalletDelegate
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.walletconnect.dapp.domain.ParticleSignDappDelegate

class PnWalletMainFragment : BaseBindingFragment2<ViewDataBinding>(R.layout.pn_activity_fragment_container_wallet_main) {
    /**
     * Set only on the AA send path of particleWalletProvider. sendAATrans asserts it is non-null.
     */
    var currTransHex: String? = null
    var aaTopic: String? = null
    var aaRequestId: Long? = null
    /**
     * Read by the launcherResult callback. It must hold the quotes before a token, gasless or
     * native choice arrives. The token choice also asserts that tokenPaymasterAddress is non-null.
     */
    var feeQuotesResult: FeeQuotesResult? = null
    lateinit var launcherResult: ActivityResultLauncher<Intent>
    val viewModel: WalletMainViewModel by viewModels()
    /**
     * Keeps initWalletConnect from starting the two collectors a second time on this fragment
     * instance.
     */
    private var walletConnectCollecting = false
    override fun initView() {
        // syncWalletInfo returns early when the current chain is not EVM.
        syncWalletInfo()
    }

    fun parseConnectData(uri: Uri?) {
        uri?.let {
            // A null URI, or a URI that is not a WalletConnect URI, does nothing. The wallet!!
            // assertion throws if no wallet is set.
            if (ParticleWalletConnect.isWCUri(it.toString()) && WalletUtils.isParticleAdapter(ParticleWallet.wallet!!)) {
                // Marks the session as deep-linked, so processWalletConnectResult later moves the
                // task to the background.
                setSchemeComeIn()
                // Makes sure the event flows are being collected before connecting. If
                // setListeners already started them, the flag makes this call a no-op.
                initWalletConnect()
                ParticleWalletConnect.connect(it.toString())
            }
        }
    }

    override fun setListeners() {
        super.setListeners()
        initWalletConnect()
        regObserver()
    }


    fun sendResp(topic: String, requestId: Long, result: String) {
        // Wraps the result string in a JSON-RPC result that carries the request's id, then
        // responds on the session topic. Failures go to SignRespondErrorHandler.
        val jsonRpcResult = Sign.Model.JsonRpcResponse.JsonRpcResult(requestId, result)
        val params = Sign.Params.Response(topic, jsonRpcResult)
        SignClient.respond(
            params,
            onError = SignRespondErrorHandler
        )
    }

    private fun regObserver() {
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Constants.ChoiceERC4337FeeQuotesNO) {
                    LoadingDialog.hide()
                } else if (result.resultCode == Constants.ChoiceERC4337TokenPaid) {
                    val quoteChoice = result.data?.getParcelableExtra<FeeQuote>("ChoiceERC4337FeeQuoteInfo")
                    // Both the parcelable extra and the paymaster address are asserted non-null,
                    // and a missing one throws here, outside any try.
                    sendAATrans(FeeModeToken(quoteChoice!!, feeQuotesResult?.tokenPaymaster?.tokenPaymasterAddress!!))
                } else if (result.resultCode == Constants.ChoiceERC4337Gasless) {
                    // The gasless and native modes receive the paymaster value even when it is
                    // null. Result codes other than these four are ignored.
                    sendAATrans(FeeModeGasless(feeQuotesResult?.verifyingPaymasterGasless))
                } else if (result.resultCode == Constants.ChoiceERC4337NativePaid) {
                    sendAATrans(FeeModeNative(feeQuotesResult?.verifyingPaymasterNative))
                }
            }
    }

    private fun sendAATrans(feeMode: FeeMode) {
        val walletAdapter = ConnectAdapterFactory.getConnectAdapter(ParticleWallet, WalletUtils)

        // Points ParticleConnect at the current network's chain before signing.
        ParticleConnect.setChain(ParticleNetwork.getChainInfo())

        try {
            // A null adapter also passes this check, so the dialog is hidden and the safe call
            // below does nothing. For an IParticleConnectAdapter the dialog stays up.
            if (walletAdapter !is IParticleConnectAdapter) {
                LoadingDialog.hide()
            }
            walletAdapter?.signAndSendTransaction(
                ParticleWallet.getEOAPublicAddress(), currTransHex!!,
                feeMode,
                AaDeployCallback(this)
            )

        } catch (e: Exception) {
            // Any exception, including the one thrown when currTransHex is null, hides the dialog
            // and is only printed.
            LoadingDialog.hide()
            e.printStackTrace()
        }
    }

    fun processWalletConnectResult() {
        // The flag is reset first, so each deep link moves the task back at most once.
        // moveTaskToBack(true) works even when this activity is not the task's root.
        if (isSchemeComeIn()) {
            resetSchemeComeIn()
            requireActivity().moveTaskToBack(true)
        }
    }

    private fun initWalletConnect() {
        // The flag lives in this fragment, so a recreated fragment starts its own collectors. It is
        // set before the module check, so a missing implementation is not checked again.
        if (walletConnectCollecting) {
            return
        }
        walletConnectCollecting = true
        // The view-model flag is set even when the WalletConnect module is missing.
        viewModel.isWalletConnectInit = true
        LogUtils.d("initWalletConnect")
        if (!PnModuleUtils.isParticleWalletConnectImplementation()) {
            return
        }
        // Both collectors run in the fragment's lifecycleScope and are cancelled when the fragment
        // is destroyed.
        ParticleWalletDelegate.wcEventModels
            .onEach(WalletConnectEventHandler(this))
            .launchIn(lifecycleScope)

        ParticleSignDappDelegate.wcEventModels
            .onEach(WalletSessionCollector(this))
            .launchIn(lifecycleScope)
    }

    fun particleWalletProvider(
        topic: String, requestId: Long, method: String?, params: String?
    ) {
        // Both lookups assert that a wallet and its adapter exist.
        val walletAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!
        val pubAddress = WalletAddressUtils.getAddressForWallet(ParticleWallet.wallet!!)

        when {
            // A null or unknown method matches no branch, so nothing is signed and no response is
            // sent.
            method.equals(EVMRpcMethod.ETH_PERSONAL_SIGN.value) -> {
                // The params must be a JSON array whose first element is a string. For example,
                // ["hello", "0xabc"] gives the message "hello". Any other element type fails the
                // cast.
                val message = GsonUtils.fromJson<List<Any>>(params, object : TypeToken<List<Any>>() {}.type)
                val messageStr = message[0] as String

                walletAdapter.signMessage(pubAddress, messageStr, WalletConnectSignCallback(
                    this@PnWalletMainFragment, topic, requestId))
            }

            method.equals(EVMRpcMethod.ETH_SIGN_TYPE_DATA.value)
                    || method.equals(EVMRpcMethod.ETH_SIGN_TYPE_DATA_V4.value) -> {
                val paramArray = GsonUtils.fromJson(params, JsonArray::class.java)
                // The typed data is the second element. A JSON object is re-serialised, so
                // ["0xabc", {"types":{}}] gives the text {"types":{}}. Any other element has its
                // string value taken.
                val typedData = if (paramArray[1].isJsonArray)
                    paramArray[1].asString else if (paramArray[1].isJsonObject)
                    paramArray[1].toString() else
                    paramArray[1].asString


                // The typed-data text is turned into UTF-8 bytes and hex-encoded with a prefix
                // before it is passed to signTypedData.
                walletAdapter.signTypedData(pubAddress, HexUtils.encodeWithPrefix(typedData.toByteArray()),
                    WalletSignCallback(this@PnWalletMainFragment, topic, requestId))
            }

            method.equals(EVMRpcMethod.ETH_SEND_TRANSACTION.value) -> {
                val paramArray = GsonUtils.fromJson(params, JsonArray::class.java)

                // The first element must be a JSON object, and its JSON text is taken.
                var transaction = paramArray[0].asJsonObject.toString()

                // A value that passes isHexStr is used as is. Otherwise a transaction is built
                // from the JSON and encoded.
                if (!transaction.isHexStr()) {
                    transaction = EVMTransactionUtil.createTransactionWithJson(transaction).encode()
                }

                // The fee-quote path does not send anything yet. sendAATrans, reached from the
                // launcherResult callback, later reads currTransHex.
                if (ParticleNetwork.isAAModeEnable()) {
                    currTransHex = transaction
                    LoadingDialog.show(requireActivity())
                    lifecycleScope.launch {
                        FetchFeeQuotesCoroutine(this@PnWalletMainFragment, topic, requestId).fetchFeeQuotes()
                    }
                } else {
                    // Without AA mode the transaction is signed and sent at once. The callback
                    // keeps the topic and request id it needs to answer the session.
                    walletAdapter.signAndSendTransaction(
                        pubAddress,
                        transaction,
                        WalletConnectSendTransactionCallback(this@PnWalletMainFragment, topic, requestId)
                    )
                }

            }
        }

    }
    fun syncWalletInfo() {
        if (!ParticleNetwork.isEvmChain()) return
        // The sync runs in the fragment's lifecycleScope and is cancelled with the fragment.
        lifecycleScope.launch(block = WalletInfoSyncCoroutine())

    }

}
