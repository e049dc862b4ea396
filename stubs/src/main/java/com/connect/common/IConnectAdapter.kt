// Stand-in for the adapter interfaces of the unpublished wallet-connection library
// ("com.connect.common"): the members the wallet module's adapters implement and its screens call.
package com.connect.common

import com.connect.common.eip4361.Eip4361Message
import com.connect.common.model.Account
import com.connect.common.model.WalletReadyState
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.model.ChainType
import org.p2p.solanaj.core.ITransactionData

/** Options handed to [IConnectAdapter.connect]; each adapter reads its own kind. */
open class ConnectConfig

interface IConnectAdapter {
    val name: String
    val icon: String
    val url: String
    val supportChains: List<ChainType>
    val readyState: WalletReadyState

    fun <T : ConnectConfig> connect(config: T?, callback: ConnectCallback)

    fun connected(publicAddress: String): Boolean

    fun disconnect(publicAddress: String, callback: DisconnectCallback)

    fun getAccounts(): List<Account>

    fun request(publicAddress: String, method: String, params: List<Any>?, callback: RequestCallback)

    fun signMessage(publicAddress: String, message: String, callback: SignCallback, chainId: Long? = null)

    fun signTypedData(publicAddress: String, data: String, callback: SignCallback, chainId: Long? = null)

    fun signTransaction(
        publicAddress: String, transaction: ITransactionData, callback: SignCallback, chainId: Long? = null
    )

    fun signTransaction(publicAddress: String, transaction: String, callback: SignCallback, chainId: Long? = null)

    fun signAllTransactions(
        publicAddress: String, transactions: List<ITransactionData>, callback: SignAllCallback, chainId: Long? = null
    )

    fun signAllTransactions(
        publicAddress: String, transactions: Array<String>, callback: SignAllCallback, chainId: Long? = null
    )

    fun signAndSendTransaction(
        publicAddress: String, transaction: ITransactionData, callback: TransactionCallback, chainId: Long? = null
    )

    fun signAndSendTransaction(
        publicAddress: String, transaction: String, callback: TransactionCallback, chainId: Long? = null
    )

    fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        feeMode: FeeMode,
        callback: TransactionCallback,
        chainId: Long? = null
    )

    fun verify(publicAddress: String, signedMessage: String, originalMessage: String): Boolean

    fun login(publicAddress: String, message: Eip4361Message, callback: SignCallback)
}

/** An adapter that keeps its keys on the device. */
interface ILocalAdapter {
    suspend fun importWalletFromPrivateKey(privateKey: String): Account?

    suspend fun importWalletFromMnemonic(mnemonic: String): Account?

    suspend fun exportWalletPrivateKey(address: String): String?
}
