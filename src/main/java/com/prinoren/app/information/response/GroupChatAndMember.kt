/*
 * A mutable list of CommunitySearchGroup entries paired with a next flag.
 */
package com.prinoren.app.information.response

class GroupChatAndMember(
    val next: Boolean,
    val list: MutableList<CommunitySearchGroup>
)
