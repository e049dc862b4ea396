/*
 * Wraps chat text and image urls in HTML paragraph templates and strips them back out, and models
 * the chat reply as an online flag plus a message list.
 */
@file:JvmName("ChatResponseKt")

package com.prinoren.app.otc.response

/**
 * The doubled percent sign becomes a literal percent after String.format.
 */
private const val PICTURE_TEMPLATE =
    "<p><img src=\"%1\$s\" style=\"max-width: 100%%;\" title=\"\"><br></p>"

private const val TEXT_TEMPLATE = "<p>%1\$s</p>"

fun getPictureTemplate(url: String) = String.format(PICTURE_TEMPLATE, url)

fun String.getTextTemplate() = String.format(TEXT_TEMPLATE, this)

/**
 * Returns the text between the first and second double quote, which for PICTURE_TEMPLATE output is
 * the url; a string with no quote throws.
 */
fun String.removePictureTemplate() = split("\"")[1]

fun String.removeTextTemplate() = replace("<p>", "").replace("</p>", "")

class ChatResponse(val code: Int, val success: Boolean, val msg: String?, val data: ChatData?) {
    class ChatData(val isOnline: Int, val message: List<Message>) {

        class Message(
                val id: Int,
                val userId: Int,
                val otcOrder: Int,
                val message: String,
                val chatTime: String,
                var username: String
        )
    }
}
