/*
 * Wraps a reply whose notice-list data is declared non-null, unlike msg.
 */
package com.prinoren.app.main.entity

class NoticeResponse(
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: NoticeList
) {

}
