package com.prinoren.app.information.response

/**
 * Same fields as CommunityVoteResponse, but data holds a Topic instead of a Vote.
 */
data class DynamicDetailResponse(
    val code: Int,
    val data: Topic,
    val message: String,
    val success: Boolean
)
