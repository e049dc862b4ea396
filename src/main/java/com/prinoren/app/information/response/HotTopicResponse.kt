/*
 * Describes a response envelope that carries an integer code, a message and a success flag around
 * a list of Data entries, each nesting its Category, a Comment summary and the posting User.
 */
package com.prinoren.app.information.response

data class HotTopicResponse(
    val code: Int,
    val data: List<Data>,
    val message: String,
    val success: Boolean
) {
    /**
     * Ids, counts and flags such as like, floor and is_hot are all typed String, so callers must
     * parse them before doing arithmetic or true/false checks; photos and tags stay untyped
     * List<Any>.
     */
    data class Data(
        val category: Category,
        val category_id: String,
        val comment: Comment,
        val content: String,
        val created_at: String,
        val deep: String,
        val floor: String,
        val id: String,
        val is_hot: String,
        val is_like: String,
        val is_top: String,
        val is_vote: String,
        val like: String,
        val parent_floor: String,
        val parent_id: String,
        val photos: List<Any>,
        val tags: List<Any>,
        val title: String,
        val user: User,
        val user_id: String,
        val vote_end_at: String,
        val vote_max_choice: String
    ) {
        data class Category(
            val id: String,
            val name: String
        )

        data class Comment(
            val `data`: List<Any>,
            val total: String
        )

        data class User(
            val avatar: String,
            val follower: String,
            val following: String,
            val id: String,
            val is_following: String,
            val name: String
        )
    }
}
