/*
 * Acts as an on-device Solana wallet for the connect framework. It creates or imports ed25519 keys
 * and keeps each one in AccountStorage as a base58 string: the 32-byte seed followed by the
 * 32-byte public key. It signs messages and wire transactions with that seed. The signing methods
 * that do work first look up the seed by public address and answer Unauthorized when none is
 * stored. RPC calls and sends run on ConnectScope's IO dispatcher and report back on the main
 * thread, while local signing answers on the caller's thread. Mnemonic keys go from the BIP-39
 * seed through SLIP-0010 hardened derivation to an Ed25519 public key.
 */
package com.ixririo.adapter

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
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.connect.common.model.WalletImportedException
import com.connect.common.model.WalletReadyState
import com.connect.common.utils.ConnectScope
import com.ixririo.adapter.utils.AccountStorage
import com.ixririo.adapter.utils.RpcRepository
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.utils.Base58Utils
import com.zendetor.base.utils.Base64Utils
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.bouncycastle.math.ec.rfc8032.Ed25519
import org.p2p.solanaj.core.ITransactionData
import org.p2p.solanaj.core.PublicKey
import org.p2p.solanaj.core.SerializeConfig
import org.p2p.solanaj.core.Transaction
import org.web3j.crypto.MnemonicUtils

/**
 * A Solana wallet whose keys stay on the device (in [AccountStorage]). Keys come from a BIP-39
 * mnemonic along m/44'/501'/0'/0' (SLIP-0010), or from an imported private key. Messages and
 * transactions arrive base58-encoded; signatures and signed transactions go back base64-encoded.
 */
class SolanaConnectAdapter(private val rpcUrl: String? = null) : IConnectAdapter, ILocalAdapter {
    /**
     * The enum name is also the walletName put on every Account that account() builds.
     */
    override val name: String = MobileWCWalletName.SolanaConnect.name
    override val icon: String = ""
    override val url: String = ""
    override val supportChains: List<ChainType> = listOf(ChainType.Solana)

    /**
     * Re-evaluated on every read, so it follows chain switches: Loadable only while
     * ConnectManager's current chain type is Solana.
     */
    override val readyState: WalletReadyState
        get() = if (supportChains.contains(ConnectManager.chainType)) {
            WalletReadyState.Loadable
        } else WalletReadyState.Unsupported

    /**
     * Built lazily on the first request or send; a null rpcUrl falls back to a fixed default
     * endpoint.
     */
    private val rpcRepository: RpcRepository by lazy {
        RpcRepository(rpcUrl ?: "https://rpc.chainkit.example/solana/")
    }

    /** A new wallet from a new mnemonic, on every call. */
    override fun <T : ConnectConfig> connect(config: T?, callback: ConnectCallback) {
        ConnectScope.launch(Dispatchers.IO) {
            try {
                // Under BIP-39, 16 bytes of entropy (128 bits plus a 4-bit checksum, 132 bits /
                // 11) give a 12-word mnemonic.
                val entropy = ByteArray(16).also { SecureRandom().nextBytes(it) }
                val mnemonic = MnemonicUtils.generateMnemonic(entropy)
                // This is the derived 32-byte ed25519 seed, not the 64-byte BIP-39 seed.
                val seed = seedFromMnemonic(mnemonic)
                val publicKey = Base58Utils.encode(publicKeyOf(seed))
                // The stored private key is base58 of seed plus public key (64 bytes). This is the
                // layout importWalletFromPrivateKey accepts and the one whose first 32 bytes
                // seedOf reads back.
                AccountStorage.saveAccount(publicKey, Base58Utils.encode(seed + publicKeyOf(seed)), mnemonic)
                val account = account(publicKey, mnemonic)
                // activeConnectSuccess and the callback run on the main thread. Any failure above,
                // including storage, reaches onError as ConnectError.System.
                withContext(Dispatchers.Main) {
                    activeConnectSuccess(this@SolanaConnectAdapter, publicKey)
                    callback.onConnected(account)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { callback.onError(ConnectError.System(e)) }
            }
        }
    }

    /**
     * Being connected means only that AccountStorage has a key for the address; there is no
     * session.
     */
    override fun connected(publicAddress: String): Boolean = AccountStorage.hasAccount(publicAddress)

    override fun disconnect(publicAddress: String, callback: DisconnectCallback) {
        // The callback is answered synchronously after removeAccount, on the caller's thread, with
        // no error path.
        AccountStorage.removeAccount(publicAddress)
        callback.onDisconnected()
    }

    /**
     * Each stored account carries its mnemonic when one was saved; key imports store null.
     */
    override fun getAccounts(): List<Account> =
        AccountStorage.loadAccounts().map { account(it.publicKey, it.mnemonic) }

    override fun request(publicAddress: String, method: String, params: List<Any>?, callback: RequestCallback) {
        // The chain check runs before launching, so an unsupported chain fails synchronously on
        // the caller's thread.
        if (!supportChains.contains(ConnectManager.chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }
        ConnectScope.launch(Dispatchers.IO) {
            try {
                // Null params are sent as an empty list.
                val response = rpcRepository.rpc(method, params ?: emptyList())
                withContext(Dispatchers.Main) {
                    val error = response.error
                    if (error != null) {
                        // An error object in the response becomes ConnectError.Custom with its
                        // code converted by toInt; otherwise the raw result is handed on.
                        callback.onError(ConnectError.Custom(error.code.toInt(), error.message))
                    } else {
                        callback.onRequestCallback(response.result)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { callback.onError(ConnectError.System(e)) }
            }
        }
    }

    /** Signs the base58 [message] bytes; the signature is returned base64-encoded. */
    override fun signMessage(publicAddress: String, message: String, callback: SignCallback, chainId: Long?) {
        // With no stored account, this returns the callback's Unit without decoding the message.
        val seed = seedOf(publicAddress) ?: return callback.onError(ConnectError.Unauthorized())
        try {
            // A message that is not valid base58 throws inside the try and is reported as a System
            // error. The Ed25519 signature covers the raw decoded bytes, with no prefix added.
            val signature = sign(seed, Base58Utils.decode(message))
            // Reached only after signing succeeded, and just before the callback.
            activeSignSuccess(this, publicAddress)
            callback.onSigned(Base64Utils.encode(signature))
        } catch (e: Exception) {
            callback.onError(ConnectError.System(e))
        }
    }

    override fun signTypedData(publicAddress: String, data: String, callback: SignCallback, chainId: Long?) =
        callback.onError(ConnectError.UnSupportMethod())

    /**
     * Delegates to the string overload, which decodes base58, so encode() must produce the base58
     * wire form.
     */
    override fun signTransaction(
        publicAddress: String, transaction: ITransactionData, callback: SignCallback, chainId: Long?
    ) = signTransaction(publicAddress, transaction.encode(), callback, chainId)

    /** Signs the base58 wire [transaction]; the signed transaction is returned base64-encoded. */
    override fun signTransaction(publicAddress: String, transaction: String, callback: SignCallback, chainId: Long?) {
        val seed = seedOf(publicAddress) ?: return callback.onError(ConnectError.Unauthorized())
        try {
            val signed = signWire(publicAddress, seed, transaction)
            activeSignSuccess(this, publicAddress)
            callback.onSigned(Base64Utils.encode(signed))
        } catch (e: Exception) {
            callback.onError(ConnectError.System(e))
        }
    }

    /**
     * Every transaction is encoded before any signing starts.
     */
    override fun signAllTransactions(
        publicAddress: String, transactions: List<ITransactionData>, callback: SignAllCallback, chainId: Long?
    ) = signAllTransactions(publicAddress, transactions.map { it.encode() }.toTypedArray(), callback, chainId)

    override fun signAllTransactions(
        publicAddress: String, transactions: Array<String>, callback: SignAllCallback, chainId: Long?
    ) {
        val seed = seedOf(publicAddress) ?: return callback.onError(ConnectError.Unauthorized())
        try {
            // Transactions are signed in order. One failure aborts the whole batch with a single
            // error, no partial list and no activeSignSuccess.
            val signed = transactions.map { Base64Utils.encode(signWire(publicAddress, seed, it)) }
            activeSignSuccess(this, publicAddress)
            callback.onSigned(signed)
        } catch (e: Exception) {
            callback.onError(ConnectError.System(e))
        }
    }

    override fun signAndSendTransaction(
        publicAddress: String, transaction: ITransactionData, callback: TransactionCallback, chainId: Long?
    ) = signAndSendTransaction(publicAddress, transaction.encode(), callback, chainId)

    /**
     * Signs the base58 wire [transaction] and sends it; the transaction signature the node answers
     * is returned base64-encoded.
     */
    override fun signAndSendTransaction(
        publicAddress: String, transaction: String, callback: TransactionCallback, chainId: Long?
    ) {
        // Both the chain check and the seed lookup run synchronously on the caller's thread before
        // any IO work.
        if (!supportChains.contains(ConnectManager.chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }
        val seed = seedOf(publicAddress) ?: return callback.onError(ConnectError.Unauthorized())
        ConnectScope.launch(Dispatchers.IO) {
            try {
                val signed = signWire(publicAddress, seed, transaction)
                // The node receives the signed wire bytes base64-encoded.
                val response = rpcRepository.sendTransaction(Base64Utils.encode(signed))
                withContext(Dispatchers.Main) {
                    val error = response.error
                    if (error != null) {
                        callback.onError(ConnectError.Custom(error.code.toInt(), error.message))
                    } else {
                        // Counted as a success only when the node's reply has no error object.
                        activeSignSuccess(this@SolanaConnectAdapter, publicAddress)
                        // The reply is treated as base58 and re-encoded as base64 for the
                        // callback; a null result passes null.
                        callback.onTransaction(response.result?.let { Base64Utils.encode(Base58Utils.decode(it)) })
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { callback.onError(ConnectError.System(e)) }
            }
        }
    }

    override fun signAndSendTransaction(
        publicAddress: String, transaction: String, feeMode: FeeMode, callback: TransactionCallback, chainId: Long?
    ) = callback.onError(ConnectError.UnSupportMethod())

    /** True when [signedMessage] (base64) is this account's signature of the base58 [originalMessage]. */
    override fun verify(publicAddress: String, signedMessage: String, originalMessage: String): Boolean {
        // Uses only the address and the inputs, not AccountStorage, so it checks signatures for
        // any address.
        val message = Base58Utils.decode(originalMessage)
        val signature = Base64Utils.decode(signedMessage)
        return Ed25519.verify(signature, 0, Base58Utils.decode(publicAddress), 0, message, 0, message.size)
    }

    override fun login(publicAddress: String, message: Eip4361Message, callback: SignCallback) =
        callback.onError(ConnectError.UnSupportMethod())

    override suspend fun importWalletFromPrivateKey(privateKey: String): Account? = withContext(Dispatchers.IO) {
        // Input that cannot be decoded as base58 returns null instead of throwing.
        val bytes = try {
            Base58Utils.decode(privateKey)
        } catch (e: IllegalArgumentException) {
            return@withContext null
        }
        // A 64-byte key is the seed followed by its public key; a 32-byte key is the seed alone.
        if (bytes.size != 64 && bytes.size != 32) return@withContext null
        val seed = bytes.copyOfRange(0, 32)
        val publicKey = publicKeyOf(seed)
        // For a 64-byte key, the second half must equal the key derived from the first half, or
        // the import returns null. A 32-byte key is stored as seed plus its derived public key.
        if (bytes.size == 64 && !bytes.copyOfRange(32, 64).contentEquals(publicKey)) return@withContext null
        // save throws WalletImportedException for an address already stored, and that exception
        // leaves this function instead of a null result.
        save(seed, null)
    }

    override suspend fun importWalletFromMnemonic(mnemonic: String): Account? = withContext(Dispatchers.IO) {
        // A mnemonic failing word-list or checksum validation returns null before any derivation.
        if (!MnemonicUtils.validateMnemonic(mnemonic)) return@withContext null
        save(seedFromMnemonic(mnemonic), mnemonic)
    }

    override suspend fun exportWalletPrivateKey(address: String): String? =
        withContext(Dispatchers.IO) { AccountStorage.getAccount(address)?.privateKey }

    private fun save(seed: ByteArray, mnemonic: String?): Account {
        val publicKey = Base58Utils.encode(publicKeyOf(seed))
        // The duplicate check is by derived public key, so the same key imported by mnemonic and
        // by private key collides.
        if (AccountStorage.hasAccount(publicKey)) throw WalletImportedException()
        AccountStorage.saveAccount(publicKey, Base58Utils.encode(seed + publicKeyOf(seed)), mnemonic)
        return account(publicKey, mnemonic)
    }

    private fun account(publicKey: String, mnemonic: String?) =
        Account(publicAddress = publicKey, walletName = name, walletIcons = listOf(icon), mnemonic = mnemonic)

    private fun seedOf(publicAddress: String): ByteArray? =
        AccountStorage.getAccount(publicAddress)?.let { Base58Utils.decode(it.privateKey).copyOfRange(0, 32) }

    private fun signWire(publicAddress: String, seed: ByteArray, base58Tx: String): ByteArray {
        // Parses the full wire format, including any signatures already present.
        val tx = Transaction.from(Base58Utils.decode(base58Tx))
        // Signs the serialized compiled message and puts the signature in the slot of
        // publicAddress's key.
        tx.addSignature(PublicKey(publicAddress), sign(seed, tx.compileMessage().serialize()))
        // Neither completeness nor validity of signatures is checked, so transactions still
        // waiting on other signers serialize.
        return tx.serialize(SerializeConfig(requireAllSignatures = false, verifySignatures = false))
    }

    private fun sign(seed: ByteArray, message: ByteArray): ByteArray {
        // Ed25519 signatures are always 64 bytes.
        val signature = ByteArray(Ed25519.SIGNATURE_SIZE)
        Ed25519.sign(seed, 0, message, 0, message.size, signature, 0)
        return signature
    }

    private fun publicKeyOf(seed: ByteArray): ByteArray =
        ByteArray(Ed25519.PUBLIC_KEY_SIZE).also { Ed25519.generatePublicKey(seed, 0, it, 0) }

    /** The ed25519 key of m/44'/501'/0'/0' for the BIP-39 seed of [mnemonic] (SLIP-0010). */
    private fun seedFromMnemonic(mnemonic: String): ByteArray {
        // Master node: HMAC-SHA512 keyed with the SLIP-0010 ed25519 curve string over the BIP-39
        // seed with an empty passphrase. The left 32 bytes are the key and the right 32 bytes are
        // the chain code.
        var node = hmacSha512("ed25519 seed".toByteArray(), MnemonicUtils.generateSeed(mnemonic, ""))
        for (index in intArrayOf(44, 501, 0, 0)) {
            val hardened = index or HARDENED
            // A hardened child takes data 0x00, then the parent key, then the big-endian index.
            // For example, 44 becomes 0x8000002C, giving bytes 80 00 00 2C.
            val data = byteArrayOf(0) + node.copyOfRange(0, 32) + byteArrayOf(
                (hardened ushr 24).toByte(), (hardened ushr 16).toByte(), (hardened ushr 8).toByte(), hardened.toByte()
            )
            // The parent chain code is the HMAC key; the output again splits into key and chain
            // code.
            node = hmacSha512(node.copyOfRange(32, 64), data)
        }
        // After the four levels, the left half is the ed25519 seed for m/44'/501'/0'/0'.
        return node.copyOfRange(0, 32)
    }

    private fun hmacSha512(key: ByteArray, data: ByteArray): ByteArray =
        Mac.getInstance("HmacSHA512").run {
            init(SecretKeySpec(key, "HmacSHA512"))
            doFinal(data)
        }

    private companion object {
        /**
         * 0x80000000 is a Long literal, and toInt keeps its bit pattern (Int.MIN_VALUE), so OR
         * sets only the top bit.
         */
        const val HARDENED = 0x80000000.toInt()
    }
}
