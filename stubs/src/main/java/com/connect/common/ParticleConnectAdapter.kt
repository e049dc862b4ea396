// Plain stand-in for the wallet SDK's own connect adapter (named "Particle"), which no registry serves: it connects
// the account of the user the wallet's sign-in stored (ParticleNetwork's user_info). The sign-in stand-in names the
// user only, so when a user without wallets signs in, this adapter makes that user's keys on the device (an EVM key
// with web3j, a Solana key), writes their addresses into the user's wallets, and signs and sends through the EVM and
// Solana adapters it keeps the keys in.
package com.connect.common

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.connect.common.eip4361.Eip4361Message
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.connect.common.model.WalletReadyState
import com.ixririo.adapter.SolanaConnectAdapter
import com.solvetra.adapter.EVMConnectAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.Result1Callback
import com.zendetor.base.model.ResultCallback
import com.zendetor.base.model.UserInfo
import com.zendetor.base.model.UserWallet
import com.zendetor.base.utils.Base58Utils
import com.zendetor.network.ParticleNetworkAuth.getUserInfo
import com.zendetor.network.ParticleNetworkAuth.openAccountAndSecurity
import com.zendetor.network.ParticleNetworkAuth.switchChain
import java.security.SecureRandom
import kotlinx.coroutines.runBlocking
import network.particle.chains.ChainInfo
import org.p2p.solanaj.core.ITransactionData
import org.web3j.crypto.Keys
import org.web3j.utils.Numeric

class ParticleConnectAdapter(
    private val evm: EVMConnectAdapter,
    private val solana: SolanaConnectAdapter,
) : IParticleConnectAdapter {
    override val name: String = "Particle"
    override val icon: String = ""
    override val url: String = ""
    override val supportChains: List<ChainType> = listOf(ChainType.EVM, ChainType.Solana)
    override val readyState: WalletReadyState = WalletReadyState.Installed

    override val userInfo: UserInfo? get() = ParticleNetwork.getUserInfo()

    /** Held here: shared preferences keep their listeners weakly. */
    private val signInListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        val user = userInfo
        if (key == "user_info" && user != null && user.wallets.isEmpty()) {
            val seed = ByteArray(32).also { SecureRandom().nextBytes(it) }
            val wallets = runBlocking {
                listOfNotNull(
                    evm.importWalletFromPrivateKey(Numeric.toHexStringWithPrefixZeroPadded(Keys.createEcKeyPair().privateKey, 64))
                        ?.let { UserWallet(chainName = ChainType.EVM.name, publicAddress = it.publicAddress) },
                    solana.importWalletFromPrivateKey(Base58Utils.encode(seed))
                        ?.let { UserWallet(chainName = ChainType.Solana.name, publicAddress = it.publicAddress) },
                )
            }
            user.wallets = wallets
            ParticleNetwork.getContext().getSharedPreferences("pn_settings", Context.MODE_PRIVATE)
                .edit().putString("user_info", GsonUtils.toJson(user)).apply()
        }
    }

    init {
        // the application's: the adapter is made before ParticleNetwork.init takes the context
        Utils.getApp().getSharedPreferences("pn_settings", Context.MODE_PRIVATE)
            .registerOnSharedPreferenceChangeListener(signInListener)
    }

    private fun adapter(publicAddress: String): IConnectAdapter? = when {
        evm.connected(publicAddress) -> evm
        solana.connected(publicAddress) -> solana
        else -> null
    }

    private fun unknown(publicAddress: String) = ConnectError.Custom(-1, "no key for $publicAddress")

    /**
     * This stub's connect shows no login. It returns the stored user's account whose address
     * matches that user's EVM or Solana wallet, chosen by ParticleNetwork.isEvmChain, or reports
     * "not signed in". Particle's adapter runs its sign-in flow instead.
     */
    override fun <T : ConnectConfig> connect(config: T?, callback: ConnectCallback) {
        val account = getAccounts().firstOrNull { it.publicAddress == (if (ParticleNetwork.isEvmChain()) wallet(ChainType.EVM) else wallet(ChainType.Solana)) }
        if (account == null) callback.onError(ConnectError.Custom(-1, "not signed in")) else callback.onConnected(account)
    }

    private fun wallet(type: ChainType) = userInfo?.getWallet(type)?.publicAddress

    override fun connected(publicAddress: String): Boolean =
        userInfo?.wallets?.any { it.publicAddress.equals(publicAddress, true) } == true && adapter(publicAddress) != null

    /**
     * This stub only reports success and leaves the stored user signed in, unlike Particle's
     * adapter, which logs the user out.
     */
    override fun disconnect(publicAddress: String, callback: DisconnectCallback) = callback.onDisconnected()

    override fun getAccounts(): List<Account> =
        userInfo?.wallets.orEmpty().map { Account(publicAddress = it.publicAddress, walletName = name, walletIcons = listOf(icon)) }

    override fun switchChain(chainInfo: ChainInfo, callback: ResultCallback) = ParticleNetwork.switchChain(chainInfo, callback)

    override fun openAccountAndSecurity(callback: WebServiceCallback<WebOutput>) = ParticleNetwork.openAccountAndSecurity(callback)

    /**
     * In this stub, this method and changeMasterPassword below fail at once with code -1, whereas
     * Particle's SDK opens its master-password pages.
     */
    override fun setMasterPassword(callback: Result1Callback, forceSet: Boolean) =
        callback.failure(com.zendetor.base.data.ErrorInfo("sign-in service not available", -1))

    override fun changeMasterPassword(callback: Result1Callback) =
        callback.failure(com.zendetor.base.data.ErrorInfo("sign-in service not available", -1))

    override fun request(publicAddress: String, method: String, params: List<Any>?, callback: RequestCallback) =
        adapter(publicAddress)?.request(publicAddress, method, params, callback) ?: callback.onError(unknown(publicAddress))

    override fun signMessage(publicAddress: String, message: String, callback: SignCallback, chainId: Long?) =
        adapter(publicAddress)?.signMessage(publicAddress, message, callback, chainId) ?: callback.onError(unknown(publicAddress))

    override fun signTypedData(publicAddress: String, data: String, callback: SignCallback, chainId: Long?) =
        adapter(publicAddress)?.signTypedData(publicAddress, data, callback, chainId) ?: callback.onError(unknown(publicAddress))

    override fun signTransaction(publicAddress: String, transaction: ITransactionData, callback: SignCallback, chainId: Long?) =
        adapter(publicAddress)?.signTransaction(publicAddress, transaction, callback, chainId) ?: callback.onError(unknown(publicAddress))

    override fun signTransaction(publicAddress: String, transaction: String, callback: SignCallback, chainId: Long?) =
        adapter(publicAddress)?.signTransaction(publicAddress, transaction, callback, chainId) ?: callback.onError(unknown(publicAddress))

    override fun signAllTransactions(
        publicAddress: String, transactions: List<ITransactionData>, callback: SignAllCallback, chainId: Long?
    ) = adapter(publicAddress)?.signAllTransactions(publicAddress, transactions, callback, chainId)
        ?: callback.onError(unknown(publicAddress))

    override fun signAllTransactions(
        publicAddress: String, transactions: Array<String>, callback: SignAllCallback, chainId: Long?
    ) = adapter(publicAddress)?.signAllTransactions(publicAddress, transactions, callback, chainId)
        ?: callback.onError(unknown(publicAddress))

    override fun signAndSendTransaction(
        publicAddress: String, transaction: ITransactionData, callback: TransactionCallback, chainId: Long?
    ) = adapter(publicAddress)?.signAndSendTransaction(publicAddress, transaction, callback, chainId)
        ?: callback.onError(unknown(publicAddress))

    override fun signAndSendTransaction(publicAddress: String, transaction: String, callback: TransactionCallback, chainId: Long?) =
        adapter(publicAddress)?.signAndSendTransaction(publicAddress, transaction, callback, chainId)
            ?: callback.onError(unknown(publicAddress))

    override fun signAndSendTransaction(
        publicAddress: String, transaction: String, feeMode: FeeMode, callback: TransactionCallback, chainId: Long?
    ) = adapter(publicAddress)?.signAndSendTransaction(publicAddress, transaction, feeMode, callback, chainId)
        ?: callback.onError(unknown(publicAddress))

    override fun verify(publicAddress: String, signedMessage: String, originalMessage: String): Boolean =
        adapter(publicAddress)?.verify(publicAddress, signedMessage, originalMessage) == true

    override fun login(publicAddress: String, message: Eip4361Message, callback: SignCallback) =
        adapter(publicAddress)?.login(publicAddress, message, callback) ?: callback.onError(unknown(publicAddress))
}
