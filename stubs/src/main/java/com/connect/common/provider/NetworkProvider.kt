// Stand-in for the HTTP setup of the unpublished wallet-connection library ("com.connect.common"):
// one shared OkHttp client, which names the current chain (ConnectManager.chainId) on each request as the query
// parameter chainId, and Retrofit services that read and write JSON with Gson.
package com.connect.common.provider

import com.connect.common.ConnectManager
import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

object NetworkProvider {
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                val url = request.url.newBuilder().setQueryParameter("chainId", ConnectManager.chainId.toString()).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
            .build()
    }

    private val gson = Gson()

    fun createRetrofit(baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverter)
            .build()

    private object GsonConverter : Converter.Factory() {
        private val json = "application/json; charset=UTF-8".toMediaType()

        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            if (type == ResponseBody::class.java) return null
            return Converter<ResponseBody, Any?> { body -> body.use { gson.fromJson<Any?>(it.charStream(), type) } }
        }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody>? {
            if (type == RequestBody::class.java) return null
            return Converter<Any?, RequestBody> { value -> gson.toJson(value, type).toRequestBody(json) }
        }
    }
}
