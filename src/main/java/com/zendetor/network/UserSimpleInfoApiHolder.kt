/*
 * Builds a single UserSimpleInfoApi on first access, from the shared OkHttp client plus basic
 * auth, with Retrofit based at the server root's wallet-sdk path.
 */
package com.zendetor.network

import com.zendetor.base.ParticleNetwork
import com.zendetor.api.infrastructure.net.interceptor.BasicAuthInterceptor
import com.zendetor.base.utils.NetworkUtil

internal object UserSimpleInfoApiHolder {
    val api: UserSimpleInfoApi = let {
        NetworkUtil.run {
            // The credentials are passed to the interceptor once, when this object initializes,
            // and newBuilder leaves the shared client without this interceptor.
            val okHttpClient = NetworkUtil.okHttpClient.newBuilder()
                .addInterceptor(BasicAuthInterceptor(ParticleNetwork.projectUUID, ParticleNetwork.projectClientID))
                .build()
            val retrofit = NetworkUtil.getRetrofit(com.zendetor.base.ParticleNetwork.serverRoot() + "/wallet-sdk/", okHttpClient)
            retrofit.create(UserSimpleInfoApi::class.java)
        }
    }
}
