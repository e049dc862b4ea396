/*
 * Describes one photo, with its full width and height as Int but its thumbnail dimensions as
 * Strings.
 */
package com.prinoren.app.information.response

data class CommunityPhotoBean(
    val exists: Boolean,
    val height: Int,
    val id: String,
    val path: String,
    val thumb: String,
    val thumbHeight: String,
    val thumbWidth: String,
    val width: Int
)
