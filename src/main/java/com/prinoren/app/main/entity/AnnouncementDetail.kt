/*
 * Response envelope carrying a single nullable Announcement in data.
 */
package com.prinoren.app.main.entity

class AnnouncementDetail internal constructor(
        val code: Int,
        val success: Boolean,
        val msg: String?,
        val data: Announcement?
)
