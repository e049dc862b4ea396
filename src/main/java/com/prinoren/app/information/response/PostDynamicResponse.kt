package com.prinoren.app.information.response

/*
参数名	类型	说明
success
Boolean
是否发布动态：true 成功；false 请求失败
code
int
后台约定码
message
String
请求失败时的错误原因
* */
class PostDynamicResponse(
    val code: Int,
    val message: String,
    val success: Boolean
)
