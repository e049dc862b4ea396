/*
 * Groups model and type strings with the peer, method and chat ID list.
 */
package com.prinoren.app.information.response

class SelfDeleteResponse(
    val model: String,
    val type: String,
    val peerId: String,//对方的id
    val method: String,//请求接口
    val value: List<String> //用户发送的聊天ID
)
