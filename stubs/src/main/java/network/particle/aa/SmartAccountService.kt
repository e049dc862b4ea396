// Plain stand-in for the wallet SDK's account-abstraction (ERC-4337) module, which no registry serves: written from
// the wallet's callers of IAAService. Its bundler and paymasters are the stand-in server's chain (ChainRoutes, the
// aa_* methods of its EVM JSON-RPC): the smart accounts, their deployed state, the fee quotes in the fee tokens and
// the user operations sent all come from there; the owner's key signs each user operation's hash.
package network.particle.aa

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.AARpcResponse
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.iaa.FeeModeGasless
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.iaa.IAAProvider
import com.zendetor.base.iaa.IAAService
import com.zendetor.base.iaa.MessageSigner
import com.zendetor.base.model.SmartAccountInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.web3j.crypto.Hash
import org.web3j.utils.Numeric

/** A smart-account provider whose accounts live on the chain at [rpcUrl], on the chains [supportedChainIds]. */
class SmartAccountService(private val rpcUrl: String, supportedChainIds: List<Long>) : IAAService {
    override val name: String = "SIMPLE"
    override val iaaProvider: IAAProvider = object : IAAProvider {
        override val apiName: String = "SIMPLE"
        override val uiDisplayName: String = "Simple Account"
        override val version: String = "1.0.0"
        override val supportedChainIds: List<Long> = supportedChainIds
    }

    private val accounts = mutableMapOf<String, SmartAccountInfo>()
    private val client = OkHttpClient()
    private val gson = Gson()
    private val prefs get() = ParticleNetwork.getContext().getSharedPreferences("aa_service", Context.MODE_PRIVATE)

    override fun isAAModeEnable(): Boolean = prefs.getBoolean("enabled", false)

    override fun enableAAMode() = prefs.edit().putBoolean("enabled", true).apply()

    override fun disableAAMode() = prefs.edit().putBoolean("enabled", false).apply()

    override fun getSmartAddress(eoaAddress: String): String? = getSmartAccountSync(eoaAddress)?.smartAccountAddress

    override fun getSmartAccountSync(eoaAddress: String): SmartAccountInfo? =
        synchronized(accounts) { accounts[eoaAddress.lowercase()] }

    override suspend fun getSmartAccount(eoaAddress: String): SmartAccountInfo? =
        getAllProvidersSmartAccounts(listOf(eoaAddress)).firstOrNull()

    /** The owners' smart accounts on the current chain; none when the chain has no account factory. */
    override suspend fun getAllProvidersSmartAccounts(eoaAddresses: List<String>): List<SmartAccountInfo> {
        val owners = JsonArray().apply { eoaAddresses.forEach { add(it) } }
        val answer = rpc("aa_getSmartAccounts", owners)
        if (answer.error != null) return emptyList()
        return (answer.result as JsonArray).map {
            val o = it.asJsonObject
            SmartAccountInfo(o["eoaAddress"].asString, o["smartAccountAddress"].asString, o["isDeployed"].asBoolean,
                iaaProvider.apiName, iaaProvider.version)
        }.also { found -> synchronized(accounts) { found.forEach { accounts[it.eoaAddress.lowercase()] = it } } }
    }

    override suspend fun isDeploy(eoaAddress: String): Boolean = getSmartAccount(eoaAddress)?.isDeployed == true

    override suspend fun rpcGetFeeQuotes(eoaAddress: String, transactions: List<String>): AARpcResponse {
        val answer = rpc("aa_getFeeQuotes", eoaAddress, transactions(transactions))
        return AARpcResponse(answer.result?.let { gson.fromJson(it, FeeQuotesResult::class.java) }, answer.error)
    }

    override suspend fun quickSendTransaction(
        transaction: String,
        feeMode: FeeMode,
        messageSigner: MessageSigner,
        callback: WebServiceCallback<SignOutput>,
        chainId: Long?,
    ) = quickSendTransaction(listOf(transaction), feeMode, messageSigner, callback, chainId)

    /** Builds the user operation, has the owner sign its hash and hands it to the bundler. */
    override suspend fun quickSendTransaction(
        transactions: List<String>,
        feeMode: FeeMode,
        messageSigner: MessageSigner,
        callback: WebServiceCallback<SignOutput>,
        chainId: Long?,
    ) {
        val owner = messageSigner.eoaAddress()
        val fee = JsonObject().apply {
            when (feeMode) {
                is FeeModeNative -> addProperty("type", "native")
                is FeeModeGasless -> addProperty("type", "gasless")
                is FeeModeToken -> {
                    addProperty("type", "token")
                    addProperty("token", feeMode.feeQuote.tokenInfo.address)
                    addProperty("paymaster", feeMode.tokenPaymasterAddress)
                }
            }
        }
        val userOp = JsonObject().apply {
            addProperty("owner", owner)
            addProperty("sender", getSmartAddress(owner) ?: getSmartAccount(owner)?.smartAccountAddress)
            addProperty("chainId", chainId ?: ParticleNetwork.getChainId())
            addProperty("createdAt", System.currentTimeMillis())
            add("transactions", transactions(transactions))
            add("fee", fee)
        }.toString()
        val hash = Hash.sha3(Numeric.toHexString(userOp.toByteArray(Charsets.UTF_8)))
        val signed = suspendCancellableCoroutine<Pair<String?, ErrorInfo?>> { done ->
            messageSigner.signMessage(hash, object : WebServiceCallback<Any> {
                override fun success(output: Any) = done.resume(((output as? SignOutput)?.signature ?: output as String) to null)
                override fun failure(errMsg: ErrorInfo) = done.resume(null to errMsg)
            }, chainId)
        }
        val answer = signed.second?.let { Answer(null, it) } ?: rpc("aa_sendUserOp", userOp, signed.first)
        withContext(Dispatchers.Main) {
            if (answer.error != null) callback.failure(answer.error) else callback.success(SignOutput(answer.result!!.asString))
        }
    }

    /** The transactions, each hex-encoded JSON as the wallet builds it, as JSON objects. */
    private fun transactions(hex: List<String>) = JsonArray().apply {
        hex.forEach { add(gson.fromJson(String(Numeric.hexStringToByteArray(it), Charsets.UTF_8), JsonObject::class.java)) }
    }

    private class Answer(val result: JsonElement?, val error: ErrorInfo?)

    private suspend fun rpc(method: String, vararg params: Any?): Answer = withContext(Dispatchers.IO) {
        val body = JsonObject().apply {
            addProperty("jsonrpc", "2.0")
            addProperty("id", 1)
            addProperty("chainId", ParticleNetwork.getChainId())
            addProperty("method", method)
            add("params", JsonArray().apply { params.forEach { if (it is JsonElement) add(it) else add(it as String?) } })
        }
        try {
            val request = Request.Builder().url(rpcUrl).post(body.toString().toRequestBody("application/json".toMediaType())).build()
            val reply = client.newCall(request).execute().use { gson.fromJson(it.body!!.string(), JsonObject::class.java) }
            val error = reply["error"]?.takeIf { it.isJsonObject }?.asJsonObject
            if (error != null) Answer(null, ErrorInfo(error["message"].asString, error["code"].asInt))
            else Answer(reply["result"], null)
        } catch (e: Exception) {
            Answer(null, ErrorInfo(e.message ?: e.toString(), -1))
        }
    }
}
