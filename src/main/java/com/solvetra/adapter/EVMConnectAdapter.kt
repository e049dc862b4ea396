/*
 * Implements a local EVM wallet that keeps keys as JSON keystore files in the app's files
 * directory and serves connect, sign, send and RPC requests for the current EVM chain. Accounts
 * come from scanning that directory: each file name yields a checksummed address, and any saved
 * mnemonic is read from settings under "<address>_mnemonic". Signing methods check the chain type,
 * load credentials from the matching file, do the work on an IO coroutine and report to the
 * callback on the main dispatcher. Sends share one lazily built Web3j client and a transaction
 * manager tied to the last sender.
 */
package com.solvetra.adapter

import android.text.TextUtils
import com.connect.common.ChainChangeCallback
import com.connect.common.ConnectCallback
import com.connect.common.ConnectConfig
import com.connect.common.ConnectManager
import com.connect.common.DisconnectCallback
import com.connect.common.IConnectAdapter
import com.connect.common.ILocalAdapter
import com.connect.common.RequestCallback
import com.connect.common.SignAllCallback
import com.connect.common.SignCallback
import com.connect.common.TransactionCallback
import com.connect.common.activeConnectSuccess
import com.connect.common.activeSignSuccess
import com.connect.common.eip4361.Eip4361Message
import com.connect.common.eip4361.Web3jSignatureVerifier
import com.connect.common.model.Account
import com.connect.common.model.Chain
import com.connect.common.model.ConnectError
import com.connect.common.model.WalletImportedException
import com.connect.common.model.WalletReadyState
import com.connect.common.provider.NetworkProvider
import com.connect.common.utils.ConnectScope
import com.connect.common.utils.PrefUtils
import com.wallet.connect.adapter.SendTransactionRequestHandler
import com.wallet.connect.adapter.SendTransactionResultHandler
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.EVMTransactionUtil
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.utils.HexUtils
import java.io.File
import java.math.BigInteger
import java.security.SignatureException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.p2p.solanaj.core.ITransactionData
import org.p2p.solanaj.model.types.RpcResponse
import org.web3j.crypto.Bip39Wallet
import org.web3j.crypto.Bip44WalletUtils
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.crypto.MnemonicUtils
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.methods.response.EthSendTransaction
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Numeric

/**
 * rpcUrl is optional; when it is null or empty, both the RPC repository and the Web3j client fall
 * back to the built-in endpoint.
 */
class EVMConnectAdapter(private val rpcUrl: String? = null) : IConnectAdapter, ILocalAdapter {
    override val name: String = MobileWCWalletName.EVMConnect.name
    override val icon: String = "https://static.chainkit.example/wallet-icons/EVM.png"
    override val url: String = ""
    override val supportChains: List<ChainType> = listOf(ChainType.EVM)

    init {
        // The listener is registered only when rpcUrl is null, empty or contains the default host,
        // so a custom endpoint keeps its client across chain changes. On an EVM chain change the
        // client is shut down and nulled, and the next sendTransaction rebuilds it and pushes it
        // into the cached transactionManager.
        if (rpcUrl == null || rpcUrl.isEmpty() || rpcUrl.contains("chainkit.example")) {
            ConnectManager.addChainChangeCallback(object : ChainChangeCallback {
                override fun onChainChange(chain: Chain) {
                    if (chain.type == ChainType.EVM && web3j != null) {
                        web3j?.shutdown()
                        web3j = null
                    }
                }
            })
        }
    }

    /**
     * Built on the first request() call and reused afterwards, whatever the chain changes to.
     */
    private val rpcRepository: RpcRepository by lazy {
        RpcRepository(if (rpcUrl.isNullOrEmpty()) "https://rpc.chainkit.example/evm-chain/" else rpcUrl)
    }

    /**
     * Recreates the directory whenever it is missing and ignores the result of mkdirs. If the
     * directory still cannot be listed, listFiles returns null, which loadAccounts turns into an
     * empty list and loadWallFile turns into null.
     */
    private fun destinationDirectory(): File {
        val root = File(ConnectManager.context.filesDir, "ChainKit/Connect/EVM/")
        if (!root.isDirectory) {
            root.mkdirs()
        }
        return root
    }

    /**
     * Volatile because the chain-change callback writes it outside the lock, while sendTransaction
     * reads and writes it under the adapter's lock on IO threads.
     */
    @Volatile
    private var web3j: Web3j? = null

    /**
     * Only sendTransaction calls this, and it holds the adapter's lock, so concurrent sends cannot
     * build two clients.
     */
    private fun initWeb3j() {
        if (web3j == null) {
            web3j = Web3j.build(
                HttpService(
                    if (rpcUrl.isNullOrEmpty()) "https://rpc.chainkit.example/evm-chain/" else rpcUrl,
                    NetworkProvider.okHttpClient
                )
            )
        }
    }

    /**
     * Only ".json" files count. The address comes from the file name, not the keystore contents.
     * Wallets imported from a private key never get a "<address>_mnemonic" entry written.
     */
    private fun loadAccounts(): List<Account> {
        return destinationDirectory()
            .listFiles { _, s -> s.endsWith(".json") }
            ?.map {
                val address: String = walletFileNameToAddress(it.name)
                Account(
                    publicAddress = address,
                    walletName = name,
                    walletIcons = listOf(icon),
                    mnemonic = PrefUtils.getSettingString("${address}_mnemonic")
                )
            } ?: emptyList()
    }

    /**
     * Cached for the last sending address and replaced when a send comes from a different address;
     * addresses are compared case-insensitively.
     */
    @Volatile
    private var transactionManager: EVMTransactionManager? = null

    /**
     * Always creates a brand-new wallet, and config is not read. The surrounding try catches only
     * errors raised while launching; failures inside the coroutine, such as a failed keystore
     * write, do not reach onError.
     */
    override fun <T : ConnectConfig> connect(config: T?, callback: ConnectCallback) {
        try {
            ConnectScope.launch(Dispatchers.IO) {
                val bip44Wallet: Bip39Wallet =
                    Bip44WalletUtils.generateBip44Wallet("", destinationDirectory())
                // The address is derived from the new mnemonic and checksummed, so it has the same
                // form that walletFileNameToAddress returns.
                val address: String = Keys.toChecksumAddress(
                    Bip44WalletUtils.loadBip44Credentials(
                        "",
                        bip44Wallet.mnemonic
                    ).address
                )
                // Saved under the checksummed address, which is the key that loadAccounts reads.
                PrefUtils.setSettingString("${address}_mnemonic", bip44Wallet.mnemonic)
                val account = Account(
                    publicAddress = address,
                    walletName = name,
                    walletIcons = listOf(icon),
                    mnemonic = bip44Wallet.mnemonic
                )
                // activeConnectSuccess runs before onConnected, and both run on the main
                // dispatcher.
                withContext(Dispatchers.Main) {
                    activeConnectSuccess(this@EVMConnectAdapter, address)
                    callback.onConnected(account)
                }
            }
        } catch (e: Exception) {
            callback.onError(ConnectError.System(e))
        }
    }

    /**
     * publicAddress is not used. A null params list is sent as an empty list.
     */
    override fun request(
        publicAddress: String,
        method: String,
        params: List<Any>?,
        callback: RequestCallback
    ) {
        if (!supportChains.contains(ConnectManager.chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }
        try {
            ConnectScope.launch(Dispatchers.IO) {
                // A thrown error, such as a network failure, becomes ConnectError.System. A
                // JSON-RPC error object in the response becomes ConnectError.Custom with the
                // node's code and message. Otherwise the raw result string is passed through.
                val response: RpcResponse<String> = try {
                    rpcRepository.rpc(method, params ?: emptyList())
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { callback.onError(ConnectError.System(e)) }
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    if (response.error != null) {
                        val error = response.error
                        callback.onError(ConnectError.Custom(error.code.toInt(), error.message))
                    } else {
                        callback.onRequestCallback(response.result)
                    }
                }
            }
        } catch (e: Exception) {
            callback.onError(ConnectError.System(e))
        }
    }

    override fun signAllTransactions(
        publicAddress: String,
        transactions: List<ITransactionData>,
        callback: SignAllCallback,
        chainId: Long?
    ) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: TransactionCallback,
        chainId: Long?
    ) {
        // Checks run in order on the caller's thread before any coroutine starts: wrong chain
        // gives UnSupportChain, no matching keystore file gives Unauthorized, and a
        // non-EVMTransaction gives Params.
        if (!supportChains.contains(ConnectManager.chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }
        // Reads and decrypts the keystore file on the caller's thread. This call is outside the
        // try, so its exceptions go to the caller rather than to the callback.
        val credentials: Credentials? = loadCredentials(publicAddress)
        if (credentials == null) {
            callback.onError(ConnectError.Unauthorized())
            return
        }
        if (transaction !is EVMTransaction) {
            callback.onError(ConnectError.Params())
            return
        }
        try {
            ConnectScope.launch(Dispatchers.IO) {
                val response: EthSendTransaction = try {
                    sendTransaction(transaction, credentials)
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { callback.onError(ConnectError.System(e)) }
                    return@launch
                }
                // An error in the node's reply becomes ConnectError.Custom. Only on success are
                // activeSignSuccess and the transaction hash reported.
                withContext(Dispatchers.Main) {
                    if (response.error != null) {
                        callback.onError(
                            ConnectError.Custom(
                                response.error.code,
                                response.error.message
                            )
                        )
                    } else {
                        activeSignSuccess(this@EVMConnectAdapter, publicAddress)
                        callback.onTransaction(response.transactionHash)
                    }
                }
            }
        } catch (e: Exception) {
            callback.onError(ConnectError.System(e))
        }
    }

    /**
     * The message is taken as hex; login depends on this by passing message.toHex().
     */
    override fun signMessage(
        publicAddress: String,
        message: String,
        callback: SignCallback,
        chainId: Long?
    ) {
        if (!supportChains.contains(ConnectManager.chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }
        // Same credential lookup as signAndSendTransaction, also outside the try.
        val credentials = loadCredentials(publicAddress)
        if (credentials == null) {
            callback.onError(ConnectError.Unauthorized())
            return
        }
        try {
            ConnectScope.launch(Dispatchers.IO) {
                // The 0x prefix is optional because cleanHexPrefix strips it when present.
                val messageBytes = org.web3j.utils.Numeric.cleanHexPrefix(message)
                // The hash comes from EthersUtils.hashPersonalMessage, and false stops web3j from
                // hashing it a second time. This block has no inner try, so a failure here does
                // not reach onError.
                val signatureData =
                    Sign.signMessage(
                        EthersUtils.hashPersonalMessage(messageBytes),
                        credentials.ecKeyPair,
                        false
                    )
                val signatureBytes = EthersUtils.concatSig(signatureData)
                withContext(Dispatchers.Main) {
                    activeSignSuccess(this@EVMConnectAdapter, publicAddress)
                    callback.onSigned(signatureBytes)
                }
            }
        } catch (e: Exception) {
            callback.onError(ConnectError.System(e))
        }
    }

    override fun signTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: SignCallback,
        chainId: Long?
    ) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    /**
     * data is hex of the typed-data JSON. Decoding, parsing, hashing and signing all run inside
     * the inner try, so any failure there is reported as ConnectError.System.
     */
    override fun signTypedData(
        publicAddress: String,
        data: String,
        callback: SignCallback,
        chainId: Long?
    ) {
        if (!supportChains.contains(ConnectManager.chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }
        val credentials = loadCredentials(publicAddress)
        if (credentials == null) {
            callback.onError(ConnectError.Unauthorized())
            return
        }
        try {
            ConnectScope.launch(Dispatchers.IO) {

                val signatureBytes = try {
                    // The bytes become a string in the platform default charset before
                    // StructuredDataEncoder parses them as JSON.
                    val typedData =
                        String(
                            HexUtils.decode(
                                Numeric.cleanHexPrefix(data),
                            )
                        )
                    // hashStructuredData already yields the final digest, so false prevents a
                    // second hash.
                    val signatureData = Sign.signMessage(
                        StructuredDataEncoder(typedData).hashStructuredData(),
                        credentials.ecKeyPair,
                        false
                    )
                    EthersUtils.concatSig(signatureData)
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { callback.onError(ConnectError.System(e)) }
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    activeSignSuccess(this@EVMConnectAdapter, publicAddress)
                    callback.onSigned(signatureBytes)
                }
            }
        } catch (e: Exception) {
            callback.onError(ConnectError.System(e))
        }
    }

    @Throws(SignatureException::class)
    override fun verify(publicAddress: String, signedMessage: String, originalMessage: String): Boolean {
        return Web3jSignatureVerifier.verifySignature(publicAddress, signedMessage, originalMessage)
    }

    /**
     * True when any keystore file name maps to the address case-insensitively. The file is not
     * decrypted.
     */
    override fun connected(publicAddress: String): Boolean {
        return loadWallFile(publicAddress) != null
    }

    override fun disconnect(publicAddress: String, callback: DisconnectCallback) {
        // Deleting the keystore removes the key from this device. The "<address>_mnemonic" setting
        // is not removed. onDisconnected is called even when no file matched or the delete failed.
        loadWallFile(publicAddress)?.delete()
        callback.onDisconnected()
    }

    override suspend fun exportWalletPrivateKey(address: String): String? {
        return withContext(Dispatchers.IO) {
            // Returns null when no keystore file matches the address.
            val credentials: Credentials? = loadCredentials(address)
            return@withContext credentials?.run {
                // Returned without 0x, zero-padded to 64 hex characters.
                Numeric.toHexStringNoPrefixZeroPadded(credentials.ecKeyPair.privateKey, 64)
            }
        }
    }

    override fun getAccounts(): List<Account> {
        return loadAccounts()
    }

    /**
     * Loadable only while the current chain type is EVM.
     */
    override val readyState: WalletReadyState
        get() = if (supportChains.contains(ConnectManager.chainType)) {
            WalletReadyState.Loadable
        } else WalletReadyState.Unsupported

    override suspend fun importWalletFromMnemonic(mnemonic: String): Account? {
        return withContext(Dispatchers.IO) {
            // An invalid mnemonic returns null. An address that already has a keystore file throws
            // WalletImportedException out of this suspend function to the caller.
            if (MnemonicUtils.validateMnemonic(mnemonic)) {
                val credentials: Credentials = Bip44WalletUtils.loadBip44Credentials("", mnemonic)
                val address: String = Keys.toChecksumAddress(credentials.address)
                val accounts = loadAccounts()
                for (walletInfo in accounts) {
                    if (walletInfo.publicAddress.equals(address, true)) {
                        throw WalletImportedException()
                    }
                }
                // The key pair derived from the mnemonic is written as a new keystore; the false
                // argument selects web3j's light scrypt parameters. The mnemonic is saved only
                // after the file is written.
                Bip44WalletUtils.generateWalletFile("", credentials.ecKeyPair, destinationDirectory(), false)
                val account = Account(
                    publicAddress = address,
                    walletName = name,
                    walletIcons = listOf(icon),
                    mnemonic = mnemonic
                )
                PrefUtils.setSettingString("${address}_mnemonic", mnemonic)
                return@withContext account
            } else {
                return@withContext null
            }
        }
    }

    override suspend fun importWalletFromPrivateKey(privateKey: String): Account? {
        return withContext(Dispatchers.IO) {
            // Numeric.toBigInt accepts the key with or without the 0x prefix. Duplicate handling
            // matches importWalletFromMnemonic, but no mnemonic setting is written and the Account
            // carries none.
            if (Bip44WalletUtils.isValidPrivateKey(privateKey)) {
                val ecKeyPair: ECKeyPair =
                    ECKeyPair.create(Numeric.toBigInt(privateKey))
                val credentials: Credentials = Credentials.create(ecKeyPair)
                val address: String = Keys.toChecksumAddress(credentials.address)
                val accounts = loadAccounts()
                for (walletInfo in accounts) {
                    if (walletInfo.publicAddress.equals(address, true)) {
                        throw WalletImportedException()
                    }
                }
                Bip44WalletUtils.generateWalletFile("", ecKeyPair, destinationDirectory(), false)
                return@withContext Account(publicAddress = address, walletName = name, walletIcons = listOf(icon))
            } else {
                return@withContext null
            }
        }
    }

    override fun login(publicAddress: String, message: Eip4361Message, callback: SignCallback) {
        // Goes through signMessage, so it has the same chain check, credential lookup and error
        // paths.
        signMessage(publicAddress, message.toHex(), callback)
    }

    private fun loadCredentials(address: String): Credentials? {
        // Null when no file matches. Decryption errors from Bip44WalletUtils are thrown to the
        // caller.
        return loadWallFile(address)?.let { Bip44WalletUtils.loadCredentials("", it) }
    }

    private fun loadWallFile(address: String): File? {
        // Returns the first listed file whose name-derived address equals the given address,
        // ignoring case.
        return destinationDirectory().listFiles { _, s -> s.endsWith(".json") }
            ?.find { walletFileNameToAddress(it.name).equals(address, true) }
    }

    /**
     * Synchronized so that rebuilding the client and swapping the manager cannot interleave
     * between concurrent sends.
     */
    @Synchronized
    private fun sendTransaction(
        transaction: EVMTransaction,
        credentials: Credentials,
    ): EthSendTransaction {
        // The client is rebuilt before the address check, so a manager that survives the check
        // gets the new client through setWeb3j.
        if (web3j == null) {
            initWeb3j()
            transactionManager?.setWeb3j(web3j)
        }
        // Uppercasing with Locale.ROOT makes checksummed and lowercase forms of one address
        // compare equal. A different sender gets a new manager bound to the current client.
        if (transactionManager == null || transactionManager!!.credentials.address.uppercase(Locale.ROOT) != credentials.address.uppercase(
                Locale.ROOT
            )
        ) {
            transactionManager = EVMTransactionManager(
                web3j,
                credentials
            )
        }
        // Hex quantities are parsed by Numeric.toBigInt; for example, a gasLimit of "0x5208"
        // becomes 21000. A null or empty value becomes zero. The chain id comes from
        // ConnectManager, not from the caller.
        return if (transaction is EIP1559TransactionData) {
            transactionManager!!.sendEIP1559Transaction(
                ConnectManager.chainId,
                Numeric.toBigInt(transaction.maxPriorityFeePerGas),
                Numeric.toBigInt(transaction.maxFeePerGas),
                Numeric.toBigInt(transaction.gasLimit),
                transaction.to,
                transaction.data,
                if (TextUtils.isEmpty(transaction.value)) BigInteger.valueOf(0) else Numeric.toBigInt(
                    transaction.value
                )
            )
        } else {
            // Any EVMTransaction that is not EIP-1559 is cast to the legacy type. Another subtype
            // would throw ClassCastException, which the caller's inner try reports as
            // ConnectError.System.
            val legacyTransactionData = transaction as LegacyTransactionData
            transactionManager!!.sendTransaction(
                Numeric.toBigInt(legacyTransactionData.gasPrice),
                Numeric.toBigInt(legacyTransactionData.gasLimit),
                legacyTransactionData.to,
                legacyTransactionData.data,
                if (TextUtils.isEmpty(legacyTransactionData.value)) BigInteger.valueOf(
                    0
                ) else Numeric.toBigInt(
                    legacyTransactionData.value
                )
            )
        }
    }

    // The address is the third "--"-separated part of the wallet file name.
    private fun walletFileNameToAddress(fileName: String): String {
        // Web3j keystore names look like UTC--<time>--<hex address>.json. A name with fewer than
        // two "--" separators throws IndexOutOfBoundsException, and that exception reaches every
        // caller that scans the directory.
        return Keys.toChecksumAddress(
            fileName.split("--")[2]
                .replace(".json", "")
        )
    }

    /**
     * String-based batch signing is not supported; the error is reported synchronously.
     */
    override fun signAllTransactions(
        publicAddress: String,
        transactions: Array<String>,
        callback: SignAllCallback,
        chainId: Long?
    ) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    /**
     * String-based single-transaction signing is not supported either.
     */
    override fun signTransaction(
        publicAddress: String,
        transaction: String,
        callback: SignCallback,
        chainId: Long?
    ) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        feeMode: FeeMode,
        callback: TransactionCallback,
        chainId: Long?
    ) {
        // Checked synchronously before launching. The work then runs in a new CoroutineScope
        // rather than ConnectScope. The request handler receives this adapter and the address, and
        // the result is routed to callback through SendTransactionResultHandler.
        ParticleNetwork.assertAASend()
        CoroutineScope(Dispatchers.IO).launch {
            ParticleNetwork.getAAService().quickSendTransaction(
                transaction,
                feeMode,
                SendTransactionRequestHandler(this@EVMConnectAdapter, publicAddress),
                SendTransactionResultHandler(callback)
            )
        }
    }

    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        callback: TransactionCallback,
        chainId: Long?
    ) {
        // The input is hex, with or without prefix, of a JSON transaction. It is parsed into an
        // EVMTransaction and sent through the ITransactionData overload without forwarding
        // chainId. Decode or parse errors throw to the caller.
        val txString = String(HexUtils.decode(HexUtils.removePrefix(transaction)))
        val tx = EVMTransactionUtil.createTransactionWithJson(txString)
        signAndSendTransaction(publicAddress, tx, callback)
    }
}
