package com.zendetor.gui

import okhttp3.OkHttpClient

/**
 * The image loader's HTTP client, built on first use.
 */
object OkHttpClientHolder : () -> OkHttpClient {
    private val client: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    override fun invoke(): OkHttpClient = client
}
