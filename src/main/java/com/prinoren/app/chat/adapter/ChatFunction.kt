/*
 * Describes one chat function cell: the text and image resource ids for its label and icon, plus
 * the code reported when it is tapped.
 */
package com.prinoren.app.chat.adapter

class ChatFunction(
    val text: Int,
    val image: Int,
    val function: Int
)
