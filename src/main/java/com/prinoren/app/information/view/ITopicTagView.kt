/*
 * Declares a topic-tag search view that exposes a keyword and an integer page index as properties
 * and receives the tag list or a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.TopicTagResponse

interface ITopicTagView : BaseView {
    val keyWord: String
    val pageIndex: Int
    fun getTopicTagListSuccess(topicTagResponse: TopicTagResponse)
    fun getTopicTagListFailure(msg: String)
}
