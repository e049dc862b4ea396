/*
 * Describes one comment with its author, an optional quote and its nested replies, held in another
 * Comment. The like counts, liked state and translation fields are var and may change after
 * construction.
 */
package com.prinoren.app.information.response

class CommentData(
    val id: String,
    val deep: Int,
    val parent_id: String,
    val quote_id: String,
    val user_id: String,
    val content: String,
    val quote: Quote?,
    val comment: Comment,
    val user: User,
    val created_at_timestamp: Long,
    var is_like: Int,
    var like: Int,
    val category_id: String,
    var isShowTranslate: Boolean,
    var translate: String?,
    val at: List<IdName>,
    val tags: List<IdName>
) {
    class Quote(
        val id: String,
        val content: String,
        val user: User
    )
}
