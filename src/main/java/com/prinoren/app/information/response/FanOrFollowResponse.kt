/*
 * Models a response whose data lists users, each pairing relationship flags with profile data.
 */
package com.prinoren.app.information.response

class FanOrFollowResponse(
    val code: String,
    val success: Boolean,
    val message: String,
    val data: List<User>
) {
    /**
     * Only is_following here, and select in UserData, are var, so they can change after
     * construction.
     */
    class User(
        var is_following: Int,
        val is_my_follower: Int,
        val user: UserData
    ) {
        class UserData(
            val id: String,
            val name: String,
            val avatar: String,
            val following: String,
            val follower: String,
            var select: Boolean
        )
    }
}
