/*
 * Holds a list of CommunitySearchContact entries plus a boolean next flag.
 */
package com.prinoren.app.information.response

class PrivateChat(
    val next: Boolean,
    val list: List<CommunitySearchContact>
)
