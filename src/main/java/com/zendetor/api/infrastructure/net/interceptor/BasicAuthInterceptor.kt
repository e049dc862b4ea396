package com.zendetor.api.infrastructure.net.interceptor

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/** Signs every request with HTTP Basic auth of the project's id and client key. */
class BasicAuthInterceptor(private val user: String, private val password: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", Credentials.basic(user, password)).build())
}
