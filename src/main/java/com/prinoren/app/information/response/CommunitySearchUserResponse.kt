package com.prinoren.app.information.response

import com.google.gson.annotations.SerializedName

/**
 * One page of /community/search/user.
 */
class CommunitySearchUserResponse(
    val code: Int,
    val success: Boolean,
    val message: String,
    val data: List<SearchUser>
) {
    /**
     * follower and the following flag change in place when the user is followed or unfollowed
     * from the list.
     */
    class SearchUser(
        val id: String,
        val name: String,
        val avatar: String,
        var follower: Int,
        @SerializedName("is_following") var _following: Int,
        val tags: List<IdName>
    ) {
        fun is_following(): Int = _following
    }
}
