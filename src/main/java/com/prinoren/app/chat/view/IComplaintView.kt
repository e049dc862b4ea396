/*
 * Supplies the room id, report text, and lists of image ids and message ids for a group report,
 * then receives a success flag and a message.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView

/**
 * @Description: 群举报
 */
interface IComplaintView: BaseView {
    // 群id
    fun getRoomId(): String
    // 举报内容
    fun getContent(): String
    // 图片id
    fun getImageId(): List<String>
    // 举报消息id
    fun getMessageId(): List<String>

    fun complaintResult(isSuccess: Boolean, msg: String)
}
