/*
 * Groups three non-null strings for one link: a title, a photo and a path.
 */
package com.prinoren.app.chat.entity

class ChatLink (
        val title: String,
        val photo: String,
        val path: String
)
