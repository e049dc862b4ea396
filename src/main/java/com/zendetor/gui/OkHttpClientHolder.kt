package com.zendetor.gui

import com.zendetor.base.utils.NetworkUtil
import okhttp3.OkHttpClient

/**
 * The image loader's HTTP client: the wallet's shared one.
 */
object OkHttpClientHolder : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = NetworkUtil.getOkHttpClient()
}
