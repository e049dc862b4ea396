/*
 * Supplies a topic id to delete and receives a result flag with a message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView

interface ICommunityDeleteView : BaseView {
    //删除评论或帖子
    fun getTopicId(): String
    fun operateResult(result: Boolean, msg: String)
}
