/*
 * Builds one shared WalletApi on first access. The common OkHttp client is rebuilt with a
 * basic-auth interceptor that carries the project's UUID and client ID. Retrofit then points it at
 * the server root's wallet-api path.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.interceptor.BasicAuthInterceptor
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.NetworkUtil

object ParticleApiClient {
    val apiService: WalletApi

    init {
        var client = NetworkUtil.getOkHttpClient()
        var builder = client.newBuilder()
        builder.addInterceptor(BasicAuthInterceptor(ParticleNetwork.getProjectUUID(), ParticleNetwork.getProjectClientID()))
        client = builder.build()
        apiService = NetworkUtil.getRetrofit(com.zendetor.base.ParticleNetwork.serverRoot() + "/wallet-api/", client).create(WalletApi::class.java)
    }

    /** The dApps the browser's home page lists for this project. */
    suspend fun getDApps() = apiService.getDApps(ParticleNetwork.getProjectUUID())
}
