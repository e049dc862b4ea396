/*
 * Holds the reply for one article: code, success flag, optional message, and nullable detail data
 * whose thumbnail may also be absent.
 */
package com.prinoren.app.information.response

class ArticleDetailResponse(
        val code: Int,
        val success: Boolean,
        val msg: String?,
        val data: ArticleDetail?
) {
    class ArticleDetail(
            val id: Int,
            val name: String,
            val content: String,
            val readCount: Int,
            val releaseTime: String,
            val authorName: String,
            val type: Int,
            val thumbnail: String?
    )
}
