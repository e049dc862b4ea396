/*
 * Status fields plus nullable data pairing an in-room flag with a contact.
 */
package com.prinoren.app.chat.entity

class MasterJoinGroupResponse(
    val code: String,
    val success: Boolean,
    val message: String,
    val data: MasterJoinGroup?
) {
    class MasterJoinGroup(
        val user_in_room :Boolean,
        val contact :Contact,
    )
}
