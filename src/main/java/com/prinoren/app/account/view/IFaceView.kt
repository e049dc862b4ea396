package com.prinoren.app.account.view

import com.prinoren.app.account.entity.CertifyResponse
import com.prinoren.app.base.BaseView

/**
 * certifyId comes from the getCertifyId step, and faceResult reports the later check as a flag and
 * message.
 */
interface IFaceView: BaseView {

    val name: String         // 姓名
    val number: String       // 身份证号
    val certifyId: String  // getCertifyId获取的唯一标识
    val metaInfo: String    // 认证设备返回的结果

    fun getCertifyIdSuccess(response: CertifyResponse)  //获取唯一标识符
    fun getCertifyIdFailure(msg: String)

    fun faceResult(isSuccess: Boolean, msg: String)
}
