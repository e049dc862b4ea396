/*
 * Models a group creation reply; data may be null, otherwise it gives the new group id and a
 * contact id.
 */
package com.prinoren.app.chat.entity

class GroupCreateResponse (
        val code: String,
        val success: Boolean,
        val message: String,
        val data: GroupCreate?
) {

        class GroupCreate (
                val id: String,
                val contact: GroupContact
        ) {

                class GroupContact (
                        val id: String
                )

        }

}
