/*
 * Models a group detail reply whose data is non-null, but whose room, contact and inviter id may
 * each be null.
 */
package com.prinoren.app.chat.entity

class GroupDetailResponse (
        val code: String,
        val success: Boolean,
        val message: String,
        val data: Detail
) {

        class Detail (
                val room: Room?,
                val contact: Contact?,
                val inviter_id: String?,
                val user_in_room: Boolean //判断用户是否在群内
        ) {

                /**
                 * This nested Contact holds only an id and is a different type from the top-level
                 * Contact entity.
                 */
                class Contact (
                        val id: String
                )

        }

}
