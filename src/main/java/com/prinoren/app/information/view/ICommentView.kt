/*
 * Comment-list contract: supplies a parent id and last topic id, and receives the comments or a
 * failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.CommentDetailResponse

interface ICommentView : BaseView{
    fun getParentId(): String
    fun getLastTopicId(): String
    fun getCommentListFailure(msg: String)
    fun getCommentListSuccess(commentDetailResponse: CommentDetailResponse)
}
