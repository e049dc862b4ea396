/*
 * View contract for face verification in two steps. It first obtains a certify id through
 * getCertifyIdSuccess, then submits name, number, that id and the meta info and receives
 * faceResult.
 */
package com.prinoren.app.account.view

import com.prinoren.app.account.entity.CertifyResponse
import com.prinoren.app.base.BaseView

interface IFaceView: BaseView {

    fun getName(): String         // 姓名
    fun getNumber(): String       // 身份证号
    /**
     * Must hold the id delivered by getCertifyIdSuccess before faceResult can be requested.
     */
    fun getCertifyId(): String  // getCertifyId获取的唯一标识
    fun getMetaInfo(): String    // 认证设备返回的结果

    fun getCertifyIdSuccess(response: CertifyResponse)  //获取唯一标识符
    fun getCertifyIdFailure(msg: String)

    fun faceResult(isSuccess: Boolean, msg: String)
}
