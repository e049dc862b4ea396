/*
 * Holds a coded reply whose nullable payload carries one content string.
 */
package com.prinoren.app.otc.response

class OTCArticle(
    val code: Int,
    val success: Boolean,
    val msg:String?,
    val data: Content?) {

    class Content(val content: String)
}
