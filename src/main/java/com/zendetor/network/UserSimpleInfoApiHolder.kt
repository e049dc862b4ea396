package com.zendetor.network

import com.zendetor.base.ParticleNetwork
import com.zendetor.api.infrastructure.net.interceptor.BasicAuthInterceptor
import com.zendetor.base.utils.NetworkUtil

internal object UserSimpleInfoApiHolder {
    val api: UserSimpleInfoApi = let {
        NetworkUtil.run {
            val okHttpClient = NetworkUtil.okHttpClient.newBuilder()
                .addInterceptor(BasicAuthInterceptor(ParticleNetwork.projectUUID, ParticleNetwork.projectClientID))
                .build()
            val retrofit = NetworkUtil.getRetrofit("https://api.wallet-sdk.example", okHttpClient)
            retrofit.create(UserSimpleInfoApi::class.java)
        }
    }
}
