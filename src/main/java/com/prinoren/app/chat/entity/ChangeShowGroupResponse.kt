/*
 * Holds a reply envelope whose payload is a single non-null string in data.
 */
package com.prinoren.app.chat.entity

class ChangeShowGroupResponse(
        val code: String,
        val success: Boolean,
        val message: String,
        val data: String
)
