/*
 * Holds the reply for a list of news articles. The message is non-null, data may be null, and
 * article ids are strings rather than ints.
 */
package com.prinoren.app.information.response

class ArticleNewsResponse(
        val code: Int,
        val success: Boolean,
        val msg: String,
        val data: NewsArticleData?
) {
    class NewsArticleData(

            val list: List<NewsArticle>
    ) {
        class NewsArticle(
                val id: String,
                val name: String,
                val authorName: String,
                val type: Int,
                val releaseTime: String,
                val thumbnail: String?
        )
    }
}
