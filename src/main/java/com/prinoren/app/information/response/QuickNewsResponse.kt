package com.prinoren.app.information.response

/*
参数名	类型	说明
code	Int	状态码
msg	String	错误信息
success	Bool	请求是否成功
data	QuickNewsData	快讯列表数据
• QuickNewsData
参数名	类型	说明
list	array<QuickNews>	快讯列表
• QuickNews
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
class QuickNewsResponse(
    val code: Int,
    val success: Boolean,
    val msg: String,
    val data: QuickNewsData?
){
    /**
     * The data field above is nullable, so reach this list through a null check.
     */
    class QuickNewsData(
        val list:List<QuickNews>
    )
}
