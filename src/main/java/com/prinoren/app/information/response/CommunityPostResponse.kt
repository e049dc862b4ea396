package com.prinoren.app.information.response

/**
 * A page of community posts (/community/topic). top holds the vote cards and hot tags shown above
 * the first page.
 */
class CommunityPostResponse(
    val code: Int,
    val success: Boolean,
    val message: String,
    val data: Data
) {
    class Data(
        val top: Top,
        val topics: List<Topic>
    ) {
        class Top(
            val vote: List<Topic>,
            val tag: List<Tag>
        ) {
            class Tag(
                val id: String,
                val name: String,
                val is_hot: Int
            )
        }
    }
}
