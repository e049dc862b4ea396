/*
 * Declares the account-abstraction contract: a provider description, an owner-key signer, a
 * wrapper for RPC answers, and the service that finds smart accounts, quotes fees and sends
 * transactions. Callers look up a smart account for an owner address, fetch fee quotes, pick a
 * FeeMode, and pass a MessageSigner whose signature completes the send. Send results come back
 * through WebServiceCallback rather than as return values. NoAAService answers every lookup with
 * empty, false or null values and fails both send overloads with one shared error.
 */
package com.zendetor.base.iaa

import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.SmartAccountInfo

/** A provider of ERC-4337 smart accounts. */
interface IAAProvider {
    val apiName: String
    val uiDisplayName: String
    val version: String
    val supportedChainIds: List<Long>
}

/** Signs the user-operation hash of an account-abstraction transaction with the owner (EOA) key. */
interface MessageSigner {
    fun eoaAddress(): String

    /**
     * The signer reports its outcome through callback rather than a return value. chainId may be
     * null.
     */
    fun signMessage(message: String, callback: WebServiceCallback<Any>, chainId: Long?)
}

/** What an account-abstraction RPC answers: [result] on success, [error] otherwise. */
class AARpcResponse(val result: Any?, val error: ErrorInfo?) {
    /**
     * Success is judged only by error being absent, so a response with a null result and a null
     * error still counts as success.
     */
    val isSuccess: Boolean get() = error == null
}

interface IAAService {
    val name: String
    val iaaProvider: IAAProvider

    fun isAAModeEnable(): Boolean

    fun enableAAMode()

    fun disableAAMode()

    /** The smart-account address of [eoaAddress] known so far, or null. */
    fun getSmartAddress(eoaAddress: String): String?

    fun getSmartAccountSync(eoaAddress: String): SmartAccountInfo?

    suspend fun getSmartAccount(eoaAddress: String): SmartAccountInfo?

    suspend fun getAllProvidersSmartAccounts(eoaAddresses: List<String>): List<SmartAccountInfo>

    suspend fun isDeploy(eoaAddress: String): Boolean

    /**
     * Failure comes back inside AARpcResponse rather than as an exception, as NoAAService shows.
     */
    suspend fun rpcGetFeeQuotes(eoaAddress: String, transactions: List<String>): AARpcResponse

    /**
     * The outcome is delivered to callback, not returned. The list overload below takes several
     * transactions in one call.
     */
    suspend fun quickSendTransaction(
        transaction: String,
        feeMode: FeeMode,
        messageSigner: MessageSigner,
        callback: WebServiceCallback<SignOutput>,
        chainId: Long? = null,
    )

    suspend fun quickSendTransaction(
        transactions: List<String>,
        feeMode: FeeMode,
        messageSigner: MessageSigner,
        callback: WebServiceCallback<SignOutput>,
        chainId: Long? = null,
    )
}

/**
 * The account-abstraction service used when none is registered: ERC-4337 bundlers and paymasters
 * are outside services, so AA mode stays off, no chain is supported and every send fails.
 */
object NoAAService : IAAService {
    /**
     * One shared error with code -1, returned by rpcGetFeeQuotes and passed to the failure
     * callback of both send overloads.
     */
    private val unavailable = ErrorInfo("account abstraction is not available", -1)

    override val name: String = "none"
    override val iaaProvider: IAAProvider = object : IAAProvider {
        override val apiName: String = "none"
        override val uiDisplayName: String = ""
        override val version: String = ""
        override val supportedChainIds: List<Long> = emptyList()
    }

    override fun isAAModeEnable(): Boolean = false

    override fun enableAAMode() = Unit

    override fun disableAAMode() = Unit

    /**
     * Every lookup reports nothing found, so callers see each owner address as having no smart
     * account.
     */
    override fun getSmartAddress(eoaAddress: String): String? = null

    override fun getSmartAccountSync(eoaAddress: String): SmartAccountInfo? = null

    override suspend fun getSmartAccount(eoaAddress: String): SmartAccountInfo? = null

    override suspend fun getAllProvidersSmartAccounts(eoaAddresses: List<String>): List<SmartAccountInfo> =
        emptyList()

    override suspend fun isDeploy(eoaAddress: String): Boolean = false

    override suspend fun rpcGetFeeQuotes(eoaAddress: String, transactions: List<String>): AARpcResponse =
        AARpcResponse(null, unavailable)

    override suspend fun quickSendTransaction(
        transaction: String,
        feeMode: FeeMode,
        messageSigner: MessageSigner,
        callback: WebServiceCallback<SignOutput>,
        chainId: Long?,
    ) = callback.failure(unavailable)

    override suspend fun quickSendTransaction(
        transactions: List<String>,
        feeMode: FeeMode,
        messageSigner: MessageSigner,
        callback: WebServiceCallback<SignOutput>,
        chainId: Long?,
    ) = callback.failure(unavailable)
}
