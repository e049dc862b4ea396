/*
 * Comment-posting contract: supplies category, text, parent and quoted topic ids, and receives the
 * posted comment response or a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.CommentResponse

interface IPostCommentView : BaseView{
    fun getCategoryId(): String
    fun getComment(): String
    fun getParentTopicId(): String
    fun getQuoteTopicId(): String
    fun getPostCommentFailure(msg: String)
    fun getPostCommentSuccess(commentResponse: CommentResponse)
}
