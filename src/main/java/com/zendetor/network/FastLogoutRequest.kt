/*
 * Logs the stored user out by posting their token as JSON to the server's fast_logout endpoint,
 * with basic auth built from the project UUID and client ID. It then reports back on the main
 * thread. A success result clears all stored preferences before calling success, and a false
 * result calls failure.
 */
package com.zendetor.network

import com.zendetor.network.ParticleNetworkAuth.getUserInfo
import com.google.gson.Gson
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.ResultCallback
import com.zendetor.base.utils.PrefUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class FastLogoutRequest(
    private val network: ParticleNetwork,
    private val callback: ResultCallback
) {
    suspend fun execute() {
        // This runs outside the try, so if no user info is stored it throws before any request is
        // made.
        val userInfo = network.getUserInfo()!!
        val token = userInfo.token

        val success = try {
            val requestBody = Gson().toJson(mapOf("token" to token)).toRequestBody(
                "application/json; charset=utf-8".toMediaType()
            )

            val request = Request.Builder()
                .url(com.zendetor.base.ParticleNetwork.serverRoot() + "/fast_logout")
                .addHeader(
                    "Authorization", Credentials.basic(
                        ParticleNetwork.projectUUID, ParticleNetwork.projectClientID
                    )
                )
                .post(requestBody).build()
            // execute() blocks the current thread until the response arrives, and a null body
            // throws into the catch.
            val result = OkHttpClient().newCall(request).execute().body!!.string()
            val json = Gson().fromJson(result, Map::class.java)!!
            // A missing or non-Boolean success field throws here, which also lands in the catch.
            json["success"] as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, whether network or parsing, counts as success, so local data is still
            // cleared.
            true
        }

        withContext(Dispatchers.Main) {
            if (success) {
                PrefUtils.clearAll()
                callback.success()
            } else {
                callback.failure()
            }
        }
    }
}
