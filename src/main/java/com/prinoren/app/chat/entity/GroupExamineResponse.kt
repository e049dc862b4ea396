/*
 * Models a list of group join requests, which may be null, each with an optional reason, a status
 * and two People.
 */
package com.prinoren.app.chat.entity

class GroupExamineResponse (
        val code: String,
        val success: Boolean,
        val message: String,
        val data: List<GroupExamine>?
) {

        /**
         * status is a var so a request's state can be changed in place, for example from 0 to 1
         * once approved.
         */
        class GroupExamine (
                val id: String,
                val reason: String?,
                var status: Int, //1.同意2.拒绝0.默认
                val inviter: People,
                val user: People
        ) {

                class People (
                        val id: String,
                        val name: String,
                        val avatar: String
                )

        }

}
