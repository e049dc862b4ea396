/*
 * Holds a user's profile; only is_following is var, so follow state can change in place.
 */
package com.prinoren.app.information.response

data class User(
    val avatar: String?,
    val follower: String,
    val following: String,
    val id: String,
    var is_following: String,
    val name: String,
    val is_bot:Int
)
