/*
 * Wraps a list of post records with a status code, success flag and message; each record bundles
 * text, counters, flags, photos, tags, author and vote details.
 */
package com.prinoren.app.information.response

data class FollowPostResponse(
    val code: String,
    val data: List<Data>,
    val message: String,
    val success: Boolean
) {
    /**
     * Every scalar here, including counts, flags and timestamps, is a String, so callers must
     * parse values such as like or is_top themselves.
     */
    data class Data(
        val category: IdName,
        val category_id: String,
        val comment: Comment,
        val content: String,
        val created_at: String,
        val created_at_timestamp: String,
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
        val photos: List<CommunityPhotoBean>,
        val tags: List<IdName>,
        val title: String,
        val user: User,
        val user_id: String,
        val vote: Topic,
        val vote_end_at: String,
        val vote_max_choice: String
    )

}
