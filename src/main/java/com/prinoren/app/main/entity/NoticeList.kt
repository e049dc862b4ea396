/*
 * Holds a list of notices, in which otcOrderId is the only field that may be null.
 */
package com.prinoren.app.main.entity

class NoticeList(val list: List<Notice>) {
    class Notice(
        val id: Int,
        val createTime: String,
        val title: String,
        val content: String,
        val otcOrderId: String?,
        val type: Int

    )

}
