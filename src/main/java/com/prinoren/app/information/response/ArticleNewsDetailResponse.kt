/*
 * Holds the reply for one news article's detail, laid out like the article detail but without a
 * thumbnail; data may be null.
 */
package com.prinoren.app.information.response

class ArticleNewsDetailResponse(
        val code: Int,
        val success: Boolean,
        val msg: String?,
        val data: ArticleNewsDetail?
) {
    class ArticleNewsDetail(
            val id: Int,
            val name: String,
            val content: String,
            val readCount: Int,
            val releaseTime: String,
            val authorName: String,
            val type: Int
    )
}
