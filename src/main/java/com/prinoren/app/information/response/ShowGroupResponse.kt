/*
 * Response envelope whose nullable data holds a following flag and a list of groups.
 */
package com.prinoren.app.information.response

class ShowGroupResponse(
    val code: String,
    val success: Boolean,
    val message: String,
    val data: ShowGroup?
) {

    class ShowGroup(
        val is_following: Int,
        val groups: List<Group>
    ) {
        /**
         * The count, membership, display, contact and operate fields are var, so they can be
         * changed after parsing.
         */
        class Group(
            val id: String,
            val name: String,
            val peer_id:String,
            var user_count: String,
            val avatar: String,
            var is_in: Int,
            var is_display: Int,
            var contact_id:String?,
            var operate: Int
        )
    }
}
