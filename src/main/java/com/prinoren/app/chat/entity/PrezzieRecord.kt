/*
 * Holds one record's fields; only status and checkCode are var, so only they can change after
 * creation.
 */
package com.prinoren.app.chat.entity

class PrezzieRecord(
    val id: String,
    val image: String,
    var status: Int,//状态 0未领取 3已领取 4已过期
    val name: String,
    val nameEn: String,
    val typeName: String,
    val typeNameEn: String,
    val type: Int,
    val giftComment: String?,
    val giftId: String,
    val giftQty: Int,
    val code: String,//二维码
    var checkCode: String?,//核销码
    val errorId: Int,//核销码错误记录补领
    val createTime: Long,
    val fromName: String,
    val toName: String
) {
}
