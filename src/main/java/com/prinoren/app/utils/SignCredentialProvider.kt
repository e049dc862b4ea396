/*
 * Signs OSS upload content by calling the server. The content is URL-encoded and appended to the
 * auth path, and the request carries the user id, language and access token as headers. The call
 * runs synchronously on a new OkHttpClient. The sign is returned only when the parsed response
 * reports success and carries a non-null sign.
 */
package com.prinoren.app.utils

import com.prinoren.app.account.entity.SignResponse
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.Http
import java.net.URLEncoder
import okhttp3.OkHttpClient
import okhttp3.Request

class SignCredentialProvider(
    private val userId: String,
    private val userToken: String,
) : OSSCustomSignerCredentialProvider() {
    override fun signContent(content: String?): String {
        // 请求服务端对内容加签, 失败时返回空字符串
        var sign = ""
        content?.let {
            val encode = URLEncoder.encode(it, "UTF-8")
            val request = Request.Builder().apply {
                addHeader("userId", userId)
                addHeader("lang", LanguageUtil.getLanguageStringType())
                addHeader("accessToken", userToken)
                url(Http.FORMAL_ROOT + Http.OSS_AUTH + encode)
            }.build()
            // execute() blocks the calling thread until the response arrives, and OkHttp throws
            // IOException on network failure.
            val string = OkHttpClient().newCall(request)
                .execute().body?.string()
            string?.toObject(SignResponse::class.java)?.let {
                if (it.success) {
                    it.data?.sign?.let { sign = it }
                }
            }
        }
        return sign
    }
}
