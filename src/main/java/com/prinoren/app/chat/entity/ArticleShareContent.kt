package com.prinoren.app.chat.entity

/**
 * A shared article or quick-news message's content: type is "articleNews", "articleLives" or, for a
 * market, a type with the market's slug; data is the shared item. source is where another kind of
 * share leads.
 */
class ArticleShareContent(
    val slug: String,
    val type: String,
    val source: String?,
    val data: Data
) {
    class Data(
        val id: String,
        val name: String,
        val content: String?,
        val thumbnail: String?,
        val type: Int,
        val tagName: String?,
        val authorName: String?,
        val releaseTime: String?,
        val link: String?
    )
}
