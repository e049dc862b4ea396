// Plain stand-in for the sign-in adapter of the unpublished "auth.core.adapter" library. The sign-in
// service behind it is not rebuilt: this adapter never holds a session, so connecting and signing
// report an error and no account is ever signed in.
package auth.core.adapter

import com.connect.common.ConnectCallback
import com.connect.common.ConnectConfig
import com.connect.common.DisconnectCallback
import com.connect.common.IConnectAdapter
import com.connect.common.RequestCallback
import com.connect.common.SignAllCallback
import com.connect.common.SignCallback
import com.connect.common.TransactionCallback
import com.connect.common.eip4361.Eip4361Message
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.connect.common.model.WalletReadyState
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.LoginPrompt
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.model.Result1Callback
import com.zendetor.base.model.UserInfo
import org.p2p.solanaj.core.ITransactionData

/** Connect options for an e-mail sign-in. */
class ConnectConfigEmail(
    val email: String? = null,
    val loginPrompt: LoginPrompt? = null,
) : ConnectConfig()

class AuthCoreAdapter : IConnectAdapter {
    override val name: String = MobileWCWalletName.AuthCore.name
    override val icon: String = ""
    override val url: String = ""
    override val supportChains: List<ChainType> = listOf(ChainType.EVM, ChainType.Solana)
    override val readyState: WalletReadyState = WalletReadyState.Unsupported

    val isConnected: Boolean get() = false

    val userInfo: UserInfo? get() = null

    private fun unavailable() = ConnectError.Custom(-1, "sign-in service not available")

    fun setMasterPassword(callback: Result1Callback, forceSet: Boolean = false) =
        callback.failure(ErrorInfo("sign-in service not available", -1))

    fun changeMasterPassword(callback: Result1Callback) =
        callback.failure(ErrorInfo("sign-in service not available", -1))

    override fun <T : ConnectConfig> connect(config: T?, callback: ConnectCallback) = callback.onError(unavailable())

    override fun connected(publicAddress: String): Boolean = false

    override fun disconnect(publicAddress: String, callback: DisconnectCallback) = callback.onDisconnected()

    override fun getAccounts(): List<Account> = emptyList()

    override fun request(publicAddress: String, method: String, params: List<Any>?, callback: RequestCallback) =
        callback.onError(unavailable())

    override fun signMessage(publicAddress: String, message: String, callback: SignCallback, chainId: Long?) =
        callback.onError(unavailable())

    override fun signTypedData(publicAddress: String, data: String, callback: SignCallback, chainId: Long?) =
        callback.onError(unavailable())

    override fun signTransaction(
        publicAddress: String, transaction: ITransactionData, callback: SignCallback, chainId: Long?
    ) = callback.onError(unavailable())

    override fun signTransaction(publicAddress: String, transaction: String, callback: SignCallback, chainId: Long?) =
        callback.onError(unavailable())

    override fun signAllTransactions(
        publicAddress: String, transactions: List<ITransactionData>, callback: SignAllCallback, chainId: Long?
    ) = callback.onError(unavailable())

    override fun signAllTransactions(
        publicAddress: String, transactions: Array<String>, callback: SignAllCallback, chainId: Long?
    ) = callback.onError(unavailable())

    override fun signAndSendTransaction(
        publicAddress: String, transaction: ITransactionData, callback: TransactionCallback, chainId: Long?
    ) = callback.onError(unavailable())

    override fun signAndSendTransaction(
        publicAddress: String, transaction: String, callback: TransactionCallback, chainId: Long?
    ) = callback.onError(unavailable())

    override fun signAndSendTransaction(
        publicAddress: String, transaction: String, feeMode: FeeMode, callback: TransactionCallback, chainId: Long?
    ) = callback.onError(unavailable())

    override fun verify(publicAddress: String, signedMessage: String, originalMessage: String): Boolean = false

    override fun login(publicAddress: String, message: Eip4361Message, callback: SignCallback) =
        callback.onError(unavailable())
}
