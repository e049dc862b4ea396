/*
 * Models a response envelope holding one community user's profile in data.
 */
package com.prinoren.app.information.response

class CommunityUserResponse(
    val code: String,
    val success: Boolean,
    val message: String,
    val data: CommunityUser
) {
    /**
     * Being a data class, equality and copy cover all fields; only name, avatar and is_following
     * are var, so just those can change in place.
     */
    data class CommunityUser(
        val id: String,
        var name: String,
        var avatar: String,
        val following: String,
        val follower: String,
        val description: String?,
        val banner: String,
        var is_following: Int,
        val is_follower: Int,
        val instagram: String?,
        val youtube: String?,
        val twitter: String?,
        val allow_group_chat_invite: Int,
        val twitter_fans_count: Int,
        val youtube_fans_count: Int,
        val instagram_fans_count: Int,
        val likes_count: String,
        val poster_QRCode: String,
        val tags:List<IdName>
    )
}
