/*
 * Describes one chat contact with notify and pin flags, display data, and a nested room user
 * holding a speaking flag.
 */
package com.prinoren.app.chat.entity

/**
 * The two flags read differently: is_notify set to 1 means muted, while is_top set to 1 means
 * pinned.
 */
class Contact(
        val id: String,
        val is_notify: Int, //通知 1.不通知 0.通知
        val is_top: Int, //置顶 1.置顶 0.不置顶
        val avatar: String,
        val description: String?,
        val name: String,
        val room: ContactRoom
) {

        class ContactRoom (
                val user: ContactRoomUser
        ) {

                class ContactRoomUser (
                        val can_speak: Int,
                        val name: String
                )

        }

}
