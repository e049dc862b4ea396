package com.prinoren.app.information.response

/**
 * An id with its display name: a user @-mentioned in a message or post, a post's tag or category.
 */
data class IdName(
    val id: String,
    val name: String
)
