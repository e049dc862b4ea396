@file:JvmName("ChatResponseKt")

package com.prinoren.app.otc.response

private const val PICTURE_TEMPLATE =
    "<p><img src=\"%1\$s\" style=\"max-width: 100%%;\" title=\"\"><br></p>"

private const val TEXT_TEMPLATE = "<p>%1\$s</p>"

fun getPictureTemplate(url: String) = String.format(PICTURE_TEMPLATE, url)

fun String.getTextTemplate() = String.format(TEXT_TEMPLATE, this)

/**
 * Returns the src URL, the text after the first double quote; a string without quotes throws.
 */
fun String.removePictureTemplate() = split("\"")[1]

fun String.removeTextTemplate() = replace("<p>", "").replace("</p>", "")
