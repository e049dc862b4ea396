/*
 * Response envelope whose optional data splits announcements into two non-null lists; msg and data
 * themselves may be null.
 */
package com.prinoren.app.main.entity

class AnnouncementResponse {
    val code: Int
    val success: Boolean
    val msg: String?
    val data: AnnouncementData?

    internal constructor(code: Int, success: Boolean, msg: String?, data: AnnouncementData?) {
        this.code = code
        this.success = success
        this.msg = msg
        this.data = data
    }

    class AnnouncementData(val newCoinList: List<Announcement>, val newNoticeList: List<Announcement>)
}
