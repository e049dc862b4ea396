@file:JvmName("PrivateChatActivityKt")

package com.prinoren.app.chat

/**
 * Extra key; it must match everywhere the value is written and read.
 */
const val SCROLL_TO_ID = "scroll_to_id"
