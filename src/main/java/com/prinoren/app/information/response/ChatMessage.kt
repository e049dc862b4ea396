/*
 * Holds a list of community search records together with a next flag.
 */
package com.prinoren.app.information.response

class ChatMessage(
    val next: Boolean,
    val list: List<CommunitySearchRecord>
)
