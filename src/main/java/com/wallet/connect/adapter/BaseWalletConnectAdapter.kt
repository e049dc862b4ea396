/*
 * Pairs the app with an EVM wallet app over WalletConnect and forwards signing and sending
 * requests to it. A connect makes a random pairing uri, publishes it through pairingUris and
 * qrCodeUri(), proposes a session and opens the wallet app; the session found for an address then
 * carries each later request. Every wait for an answer is a coroutine collecting the delegate's
 * event flow, kept in the file-level job that all adapters share, so starting a connect or a
 * request cancels whichever wait was pending. Answers and send errors go to the caller's callback,
 * and a missing session gives Unauthorized.
 */
package com.wallet.connect.adapter

import android.content.Intent
import android.net.Uri
import com.connect.common.ConnectCallback
import com.connect.common.ConnectConfig
import com.connect.common.ConnectManager
import com.connect.common.DisconnectCallback
import com.connect.common.IConnectAdapter
import com.connect.common.RequestCallback
import com.connect.common.SignAllCallback
import com.connect.common.SignCallback
import com.connect.common.TransactionCallback
import com.connect.common.eip4361.Eip4361Message
import com.connect.common.eip4361.Web3jSignatureVerifier
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.connect.common.utils.ConnectScope
import com.google.gson.Gson
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.EVMRpcMethod
import com.zendetor.base.model.Eth
import com.zendetor.base.model.EVMTransactionUtil
import com.zendetor.base.model.MobileWCWallet
import com.zendetor.base.utils.str2HexStr
import java.security.SecureRandom
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.p2p.solanaj.core.ITransactionData
import org.walletconnect.Session
import org.walletconnect.dapp.domain.ParticleSignDappDelegate
import org.walletconnect.impls.WCSessionStore
import org.walletconnect.impls.WCSessionStoreUtils
import org.web3j.utils.Numeric

/** The wait for the wallet's answer to the latest pairing or request; a new one cancels it. */
internal var job: Job? = null

/**
 * An EVM wallet app reached over WalletConnect: pairs by a "wc:" uri (shown as a QR code and
 * handed to the wallet app), then sends the session's requests to the wallet and hands its
 * answers to the caller's callback.
 */
abstract class BaseWalletConnectAdapter : IConnectAdapter {
    /** The wallet app the uri and requests are handed to; an empty package name means none. */
    abstract val mobileWallet: MobileWCWallet

    /**
     * This runs for every adapter built, so it is set again each time; each of them then reads the
     * same event flow.
     */
    init {
        // the wallets' answers reach the adapters through this delegate's events
        SignClient.setDappDelegate(ParticleSignDappDelegate)
    }

    /**
     * Only EVM chains are offered, since every request here is an Ethereum JSON-RPC method.
     */
    override val supportChains: List<ChainType> = listOf(ChainType.EVM)

    /** The sessions with wallets, by topic. */
    val storage: WCSessionStore = WCSessionStoreUtils

    /**
     * With no replay, a collector that subscribes after an emit misses that uri, which is why
     * qrCodeUri() also keeps the latest one.
     */
    internal val _qrUriModel = MutableSharedFlow<String>()

    /** The pairing uris, one for each connect. */
    val pairingUris: SharedFlow<String> = _qrUriModel

    /**
     * This is set before the proposal goes out, so it holds the new uri even when
     * SignClient.connect then fails.
     */
    private var pairingUri: String? = null

    /** The uri of the latest connect's pairing, for a QR code; null before the first connect. */
    fun qrCodeUri(): String? = pairingUri

    /** The eth_sendTransaction form of [transaction]; an EIP-1559 one's fee cap goes in the gas price. */
    open fun createTxData(transaction: ITransactionData): Session.TxData = when (transaction) {
        is EIP1559TransactionData -> with(transaction) {
            // The nulls fill the same Session.TxData slots in both branches; only the fee field
            // differs.
            Session.TxData(from, to, nonce, maxFeePerGas, null, value, data, null, null, null, chainId, gasLimit)
        }
        else -> with(transaction as LegacyTransactionData) {
            // Any transaction that is not EIP-1559 must be a LegacyTransactionData, or this cast
            // throws ClassCastException.
            Session.TxData(from, to, nonce, gasPrice, null, value, data, null, null, null, chainId, gasLimit)
        }
    }

    override fun <T : ConnectConfig> connect(config: T?, callback: ConnectCallback) {
        // Cancelling first ends any other adapter's pending wait, so only this connect's events
        // are handled from here on.
        job?.cancel()
        job = ConnectScope.launch {
            // Events other than an approval or a rejection are skipped, and this collector keeps
            // listening after an approval.
            ParticleSignDappDelegate.wcEventModels.collect { event ->
                when (event) {
                    is Sign.Model.ApprovedSession -> connectApprovedSession(event, callback)
                    is Sign.Model.RejectedSession -> {
                        connectRejected(callback)
                        // A rejection ends the wait, so a later event for this pairing is not
                        // passed to the callback.
                        job?.cancel()
                    }
                    else -> Unit
                }
            }
        }
        val random = SecureRandom()
        // Each of the two values is 32 random bytes written as 64 hex digits with no 0x prefix,
        // new on every connect.
        val topic = Numeric.toHexStringNoPrefix(ByteArray(32).also { random.nextBytes(it) })
        val symKey = Numeric.toHexStringNoPrefix(ByteArray(32).also { random.nextBytes(it) })
        // For example, a topic "ab…" and key "cd…" give "wc:ab…@2?relay-protocol=irn&symKey=cd…",
        // the text shown as a QR code and passed to the wallet app.
        val uri = "wc:$topic@2?relay-protocol=irn&symKey=$symKey"
        pairingUri = uri
        // One namespace asks for the current chain only, in "<Eth.chain>:<chain id>" form, with
        // Eth's default methods and both account and chain change events.
        val proposal = Sign.Model.Namespace.Proposal(
            listOf("${Eth.chain}:${ParticleNetwork.getChainId()}"),
            Eth.defaultMethods,
            listOf("chainChanged", "accountsChanged"),
        )
        // The topic made above goes with the request, so it matches the topic in the uri that is
        // published.
        SignClient.connect(
            Sign.Params.Connect(mapOf(Eth.chain to proposal), null, topic),
            onSuccess = {
                ConnectScope.launch { emitPairingUri(uri) }
                openWallet(uri)
            },
            onError = { error ->
                job?.cancel()
                callback.onError(ConnectError.System(error.throwable))
            },
        )
    }

    /** Hands the uri to the wallet app, when it is installed. */
    private fun openWallet(uri: String) {
        // An empty package name means the user scans the QR code instead, so nothing is opened.
        val packageName = mobileWallet.packageName.takeIf { it.isNotEmpty() } ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Without this check an uninstalled wallet would make startActivity throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(ConnectManager.context.packageManager) != null) {
            ConnectManager.context.startActivity(intent)
        }
    }

    /**
     * The address is matched ignoring case, so "0xAbC" finds a session listing "0xabc"; when
     * several sessions hold it, the last listed one wins.
     */
    private fun session(publicAddress: String): WCSessionStore.State? =
        storage.list().lastOrNull { state -> state.accounts.any { it.equals(publicAddress, true) } }

    override fun connected(publicAddress: String): Boolean = session(publicAddress) != null

    /**
     * Each account of each stored session becomes an Account with this adapter's name and icon,
     * and distinct removes repeats by Account's equality.
     */
    override fun getAccounts(): List<Account> =
        storage.list().flatMap { state -> state.accounts.map { Account(it, name, listOf(icon)) } }.distinct()

    override fun disconnect(publicAddress: String, callback: DisconnectCallback) {
        val state = session(publicAddress)
        if (state != null) {
            // The wallet's reply and errors are ignored, and the local entry is removed whether or
            // not the relay call succeeds.
            SignClient.disconnect(Sign.Params.Disconnect(state.topic), DisconnectParamsIgnorer, DisconnectErrorIgnorer)
            storage.remove(state.topic)
        }
        // The callback is told disconnected even when no session held the address.
        callback.onDisconnected()
    }

    /**
     * Sends [method] with [params] to the wallet of [publicAddress] and waits for its answer,
     * handed to [onResult] or [onFailure]; a request that can't be sent goes to [onSendError].
     */
    private fun send(
        publicAddress: String,
        method: String,
        params: List<Any?>,
        chainId: Long?,
        onResult: (Sign.Model.JsonRpcResponse.JsonRpcResult) -> Unit,
        onFailure: (Sign.Model.JsonRpcResponse.JsonRpcError) -> Unit,
        onSendError: (Sign.Model.Error) -> Unit,
    ): Boolean {
        // With no session, nothing is launched or sent, and the caller turns the false into an
        // Unauthorized error.
        val state = session(publicAddress) ?: return false
        job?.cancel()
        job = ConnectScope.launch {
            ParticleSignDappDelegate.wcEventModels.collect { event ->
                if (event is Sign.Model.SessionRequestResponse && event.topic == state.topic) {
                    // The wait ends at the first matching answer, and the result handler still
                    // runs because it is called with no suspension in between.
                    job?.cancel()
                    when (val result = event.result) {
                        is Sign.Model.JsonRpcResponse.JsonRpcResult -> onResult(result)
                        is Sign.Model.JsonRpcResponse.JsonRpcError -> onFailure(result)
                    }
                }
            }
        }
        // A null chainId means the network's current chain.
        val chain = "${Eth.chain}:${chainId ?: ParticleNetwork.getChainId()}"
        // The params list is sent as one JSON array string, and success here only means the
        // request went out; the answer comes through the collector above.
        SignClient.request(Sign.Params.Request(state.topic, method, Gson().toJson(params), chain), onSuccess = {}, onError = {
            job?.cancel()
            onSendError(it)
        })
        // After the request is sent, the wallet app is brought up so the user can approve; with no
        // package name, or no launch intent for it, nothing opens.
        mobileWallet.packageName.takeIf { it.isNotEmpty() }?.let {
            ConnectManager.context.packageManager.getLaunchIntentForPackage(it)
                ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)?.let { intent -> ConnectManager.context.startActivity(intent) }
        }
        // True means the request was handed on, not that the wallet answered.
        return true
    }

    override fun request(publicAddress: String, method: String, params: List<Any>?, callback: RequestCallback) {
        // A null params list is sent as an empty JSON array.
        val sent = send(publicAddress, method, params.orEmpty(), null, { callback.onRequestCallback(it.result) }, {
            callback.onError(ConnectError.Custom(it.code, it.message))
        }, { ConnectScope.launch { logRequestError(it) }; callback.onError(ConnectError.System(it.throwable)) })
        if (!sent) callback.onError(ConnectError.Unauthorized())
    }

    override fun signMessage(publicAddress: String, message: String, callback: SignCallback, chainId: Long?) {
        // personal_sign takes the message first and the address second; text that has no 0x prefix
        // goes through str2HexStr first, and hex text is sent as it is.
        val sent = send(
            publicAddress, EVMRpcMethod.ETH_PERSONAL_SIGN.value, listOf(if (Numeric.containsHexPrefix(message)) message else message.str2HexStr(), publicAddress), chainId,
            { SignMessageSuccessTask(callback, it).execute() },
            { SignMessageErrorTask(callback, it).execute() },
            {
                SignMessageFailureLogTask(it).execute()
                callback.onError(ConnectError.System(it.throwable))
            },
        )
        if (!sent) callback.onError(ConnectError.Unauthorized())
    }

    override fun signTypedData(publicAddress: String, data: String, callback: SignCallback, chainId: Long?) {
        // Returns right after reporting Unauthorized, so no wait is started.
        val state = session(publicAddress) ?: return callback.onError(ConnectError.Unauthorized())
        job?.cancel()
        job = ConnectScope.launch {
            ParticleSignDappDelegate.wcEventModels.collect { event ->
                if (event is Sign.Model.SessionRequestResponse && event.topic == state.topic) {
                    // Each matching answer is handed on, and the wait is not cancelled here.
                    SignTypedDataResultTask(event, callback).execute()
                }
            }
        }
        val chain = "${Eth.chain}:${chainId ?: ParticleNetwork.getChainId()}"
        // eth_signTypedData_v4 takes the address first and the typed data second.
        val params = Gson().toJson(listOf(publicAddress, data))
        SignClient.request(
            Sign.Params.Request(state.topic, EVMRpcMethod.ETH_SIGN_TYPE_DATA_V4.value, params, chain),
            onSuccess = {},
            onError = {
                job?.cancel()
                SignTypedDataFailureLogTask(it).execute()
                callback.onError(ConnectError.System(it.throwable))
            },
        )
    }

    /**
     * Signing without sending is not offered; each of these four overloads reports UnSupportMethod
     * at once and sends nothing.
     */
    override fun signTransaction(publicAddress: String, transaction: ITransactionData, callback: SignCallback, chainId: Long?) =
        callback.onError(ConnectError.UnSupportMethod())

    override fun signTransaction(publicAddress: String, transaction: String, callback: SignCallback, chainId: Long?) =
        callback.onError(ConnectError.UnSupportMethod())

    override fun signAllTransactions(
        publicAddress: String, transactions: List<ITransactionData>, callback: SignAllCallback, chainId: Long?
    ) = callback.onError(ConnectError.UnSupportMethod())

    override fun signAllTransactions(
        publicAddress: String, transactions: Array<String>, callback: SignAllCallback, chainId: Long?
    ) = callback.onError(ConnectError.UnSupportMethod())

    override fun signAndSendTransaction(
        publicAddress: String, transaction: ITransactionData, callback: TransactionCallback, chainId: Long?
    ) {
        // The transaction is sent as the single element of the params array, in the form
        // createTxData builds.
        val sent = send(
            publicAddress, EVMRpcMethod.ETH_SEND_TRANSACTION.value, listOf(createTxData(transaction)), chainId,
            { ConnectScope.launch { notifyTransactionSuccess(callback, it) } },
            { ConnectScope.launch { notifyTransactionError(callback, it) } },
            {
                ConnectScope.launch { logSendTransactionError(it) }
                callback.onError(ConnectError.System(it.throwable))
            },
        )
        if (!sent) callback.onError(ConnectError.Unauthorized())
    }

    /** [transaction] is an encoded EVM transaction (EVMTransaction.encode()). */
    override fun signAndSendTransaction(
        publicAddress: String, transaction: String, callback: TransactionCallback, chainId: Long?
    ) {
        // The string is hex of UTF-8 JSON: for example, "7b7d" decodes to the text "{}" before it
        // is parsed into a transaction.
        val decoded = EVMTransactionUtil.createTransactionWithJson(
            String(Numeric.hexStringToByteArray(transaction), Charsets.UTF_8)
        )
        signAndSendTransaction(publicAddress, decoded, callback, chainId)
    }

    override fun signAndSendTransaction(
        publicAddress: String, transaction: String, feeMode: FeeMode, callback: TransactionCallback, chainId: Long?
    ) {
        // This passes to the four-argument form in ConnectScope, transaction first and address
        // third, so the call returns before any result.
        ConnectScope.launch { signAndSendTransaction(transaction, feeMode, publicAddress, callback) }
    }

    /**
     * Any exception, such as a malformed signature, counts as a failed check, so it returns false
     * and never throws.
     */
    override fun verify(publicAddress: String, signedMessage: String, originalMessage: String): Boolean = try {
        Web3jSignatureVerifier.verifySignature(publicAddress, signedMessage, originalMessage)
    } catch (e: Exception) {
        false
    }

    /**
     * The message is signed as its string form, and chainId is left to signMessage's default.
     */
    override fun login(publicAddress: String, message: Eip4361Message, callback: SignCallback) =
        signMessage(publicAddress, message.toString(), callback)
}
