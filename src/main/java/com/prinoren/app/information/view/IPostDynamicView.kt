/*
 * Post contract: supplies category, content and file id, plus vote flag, option names, max choice
 * and end time, and receives the result or a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.PostDynamicResponse

interface IPostDynamicView : BaseView{
    fun getCategoryId(): String
    fun getContent(): String
    fun getFileId(): String
    fun getIsVote(): String
    fun getVoteOptionNames(): List<String>
    fun getVoteMaxChoice(): String
    fun getVoteEndTime(): String
    fun getPostDynamicFailure(msg: String)
    fun getPostDynamicSuccess(postDynamicResponse: PostDynamicResponse)
}
