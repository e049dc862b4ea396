/*
 * Inherits the topic-id getter and receives hot topics or a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.information.response.HotTopicResponse

interface IHotTopicView : IBaseCommunityView{
    fun getCommunityHotTopicFailure(msg: String)
    fun getCommunityHotTopicSuccess(hotTopicResponse: HotTopicResponse)
}
