/*
 * Sends JSON-RPC requests to the wallet's chain services over the shared OkHttp client and reads
 * their answers in three layers. call builds the envelope with a fresh id, posts it on the IO
 * dispatcher and hands back the body text as a new ResponseBody. output parses that text, turning
 * an "error" member into an RpcOutput error and a "result" member into the asked type. result
 * turns the error side into a thrown ServerException. The id counter is the only state that calls
 * share.
 */
package com.zendetor.api.infrastructure.net

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.api.infrastructure.net.data.resp.RpcOutput
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.R
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.utils.NetworkUtil
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Posts JSON-RPC requests ({jsonrpc, id, method, params, chainId}) to one of the wallet's chain
 * services, [path] under the server root the app's settings name (R.string.server_root).
 */
internal class ChainRpcClient(private val path: String) {
    private val gson = Gson()
    private val json = "application/json; charset=UTF-8".toMediaType()
    /**
     * Ids start at 1 and grow by one per request of this client, across all coroutines that use
     * it.
     */
    private var nextId = 1L

    /**
     * The URL is read from resources on each call. trimEnd drops a trailing slash of the root, so
     * a root ending in "/" plus the path "/chain/evm" gives one slash, not two.
     */
    private fun url(): String = ParticleNetwork.getContext().getString(R.string.server_root).trimEnd('/') + path

    /** The service's whole answer, as it came. */
    suspend fun call(method: String, params: List<Any?>, chainId: Long = ParticleNetwork.getChainId()): ResponseBody =
        withContext(Dispatchers.IO) {
            val body = JsonObject().apply {
                addProperty("jsonrpc", "2.0")
                // Locks the client itself (this@ChainRpcClient), not the JsonObject, so concurrent
                // calls never get the same id.
                addProperty("id", synchronized(this@ChainRpcClient) { nextId++ })
                addProperty("method", method)
                add("params", gson.toJsonTree(params))
                addProperty("chainId", chainId)
            }
            val request = Request.Builder().url(url()).post(body.toString().toRequestBody(json)).build()
            // use closes the response, so the body is read fully into text first and a new body is
            // built from it at the end; the original could not be read after closing.
            NetworkUtil.getOkHttpClient().newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    // A non-2xx answer carries the body text, or the HTTP reason when the body is
                    // empty, with the HTTP status code.
                    throw ServerException(ErrorInfo(text.ifEmpty { response.message }, response.code))
                }
                text.toResponseBody(json)
            }
        }

    /** The answer's result read as [type], or its error; never throws for an error answer. */
    suspend fun <T> output(method: String, params: List<Any?>, type: Type, chainId: Long = ParticleNetwork.getChainId()): RpcOutput<T> {
        // Throws if the answer is not a JSON object.
        val answer = JsonParser.parseString(call(method, params, chainId).string()).asJsonObject
        val error = answer.get("error")
        if (error != null && !error.isJsonNull) {
            val e = error.asJsonObject
            // A missing message becomes "" and a missing code becomes -1.
            return RpcOutput(null, ErrorInfo(e.get("message")?.asString.orEmpty(), e.get("code")?.asInt ?: -1))
        }
        val result: JsonElement? = answer.get("result")
        // An absent or JSON-null result gives a null result with no error, so isSuccess is true
        // while result is null.
        return RpcOutput(if (result == null || result.isJsonNull) null else gson.fromJson<T>(result, type), null)
    }

    /** The answer's result read as [type]; an error answer throws [ServerException]. */
    suspend fun <T> result(method: String, params: List<Any?>, type: Type, chainId: Long = ParticleNetwork.getChainId()): T {
        val output = output<T>(method, params, type, chainId)
        // The !! holds because isSuccess is false only when error is non-null; a successful output
        // may still return null here.
        if (!output.isSuccess) throw ServerException(output.error!!)
        return output.result
    }
}
