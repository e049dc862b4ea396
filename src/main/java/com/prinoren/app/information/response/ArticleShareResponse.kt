/*
 * Holds the reply for sharing an article, whose nullable data includes an invite URL.
 */
package com.prinoren.app.information.response

class ArticleShareResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: Share?
) {
    class Share(
        var id: String,
        val name: String,
        val content: String,
        val releaseTime: String,
        val inviteUrl: String
    )
}
