/*
 * Data class for one community post; equals, hashCode and copy cover every constructor field.
 */
package com.prinoren.app.information.response

data class Topic(
    val category: IdName,
    val category_id: String,
    val comment: Comment,
    val content: String,
    val created_at: String,
    val created_at_timestamp: String,
    val deep: String,
    val floor: String,
    val id: String,
    val is_hot: Int,
    var is_like: Int,
    val is_top: Int,
    val is_vote: Int,
    var like: String,
    val parent_floor: String,
    val parent_id: String,
    val photos: List<CommunityPhotoBean>,
    val tags: List<IdName>,
    val title: String,
    val user: User,
    val user_id: String,
    var vote: Vote ,
    val at:List<IdName>,
    val vote_end_at:Long,
    val vote_max_choice:Int,
    val hits:Int,
)
