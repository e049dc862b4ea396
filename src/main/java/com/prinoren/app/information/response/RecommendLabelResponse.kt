package com.prinoren.app.information.response

/**
 * Uses msg rather than message, and a String code, unlike LikeResponse.
 */
class RecommendLabelResponse(
    val code:String,
    val success: Boolean,
    val msg: String,
    val data: RecommendLabel
){
    /*
    参数名	类型	说明
    max
    Int
    最多可添加的标签数
    list
    array<String>
    标签列表
    * */
    class RecommendLabel(
        val max:Int,
        val list:MutableList<String>
    )
}
