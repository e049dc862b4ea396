/*
 * Pairs a mutable list of CommentData with a total count that nothing ties to the list size.
 */
package com.prinoren.app.information.response

data class Comment(
    var data: MutableList<CommentData>,
    var total: Int
)
