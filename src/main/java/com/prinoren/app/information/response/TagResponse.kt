package com.prinoren.app.information.response

/**
 * The news tags of Http.NEWS_TAG. Tags also travel between screens as JSON in "tag_list_data"; the
 * id "0" stands for all tags.
 */
data class TagResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: List<Tag>?
) {
    data class Tag(
        val id: String,
        val name: String,
        val is_hot: Int = 0
    )
}
