package com.prinoren.app.information.response

/*
参数名	类型	说明
success	Boolean	请求是否成功：true 成功；false 请求失败
code	String	状态码
msg	String	错误信息
data	QuickNews	快讯详情
QuickNews
参数名	类型	说明
id	String	快讯 ID
name	String	快讯标题
type	Int	快讯类型
releaseTime	String	发布时间
content	String	快讯内容
goodCount	Int	被顶数
badCount	Int	被踩数
isGood	Int	是否已顶
isBad	Int	是否已踩
* */
class QuickNewsDetailResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data:QuickNews?
)
