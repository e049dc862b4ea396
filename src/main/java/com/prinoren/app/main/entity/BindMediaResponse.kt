/*
 * Response envelope with a String code and non-null message and data. data holds one Media entry
 * for each of three platforms.
 */
package com.prinoren.app.main.entity

class BindMediaResponse(
    code: String,
    success: Boolean,
    message: String,
    data: MediaData
) {
    val code: String = code
    val success: Boolean = success
    val message: String = message
    val data: MediaData = data

    /**
     * Each platform field is a non-null Media, so every MediaData carries all three entries.
     */
    class MediaData(twitter : Media, youtube : Media, instagram :Media) {
        val twitter: Media = twitter
        val youtube: Media = youtube
        val instagram : Media = instagram
        class Media(name : String, bind_url : String, refresh_url : String, is_bound :Int) {
            val name = name
            val bind_url = bind_url
            val refresh_url = refresh_url
        }
    }
}
