/*
 * Posts the prefixed secret key to the server's auth-sessions endpoint with basic auth from the
 * project UUID and client id. It then appends the returned key to the builder as the params query
 * value and delivers the built uri on the main thread.
 */
package com.zendetor.network

import android.net.Uri
import com.google.gson.Gson
import com.zendetor.base.ParticleNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Requests a session key, appends it to the uri builder and passes the built uri to the callback on the main thread.
 */
class AuthSessionRequest(private val builder: Uri.Builder, private val callback: UriCallback, private val prefix: String) {
    suspend fun send() {
        val data = "${prefix}${AuthManager.secretKey}"
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val json = Gson().toJson(mapOf("data" to data))
        val requestBody = json.toRequestBody(mediaType)
        // execute() blocks, so send must run on a background dispatcher; only the final step
        // switches to Main.
        val response = OkHttpClient().newCall(
            Request.Builder()
                .url(com.zendetor.base.ParticleNetwork.serverRoot() + "/auth-sessions")
                .addHeader("Authorization", Credentials.basic(ParticleNetwork.getProjectUUID(), ParticleNetwork.getProjectClientID()))
                .post(requestBody).build()
        ).execute()
        // A null body, or a missing or non-string "key" field, throws here instead of reaching the
        // callback.
        val res = response.body!!.string()
        val resMap = Gson().fromJson(res, Map::class.java)
        val sessionKey = resMap["key"] as String
        withContext(Dispatchers.Main) {
            builder.appendQueryParameter("params", "session_key_${sessionKey}")
            callback.accept(builder.build())
        }
    }
}
