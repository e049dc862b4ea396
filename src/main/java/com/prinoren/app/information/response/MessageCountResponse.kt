package com.prinoren.app.information.response

/**
 * The code field here is a String, while LikeResponse uses an Int.
 */
class MessageCountResponse(
    val code: String,
    val success: Boolean,
    val message: String,
    val data: MessageCount
) {
    /*
    参数名	类型	说明
    success
    Boolean
    请求是否成功，true 成功；false 请求失败
    code
    String
    状态码
    message
    String
    请求失败时的错误原因
    data
    MessageCount
    消息数量详情
    MessageCount
    参数名	类型	说明
    system
    Int
    系统消息总数
    follow
    Int
    关注消息总数
    like
    Int
    点赞消息总数
    comment
    Int
    评论消息总数
    at
    Int
    @消息总数
    public_group_chat
    Int
    公共群组聊天消息总数
    * */
    class MessageCount(
        val comment: Int,
        val at: Int,
        val like: Int,
        val system: Int,
        val follow: Int,
        val public_group_chat: Int
    )
}
