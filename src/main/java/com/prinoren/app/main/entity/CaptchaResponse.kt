/*
 * Response envelope whose optional CaptchaData pairs a captcha id with an Int isOpen value.
 */
package com.prinoren.app.main.entity

class CaptchaResponse {
    val code: Int
    val success: Boolean
    val msg: String?
    val data: CaptchaData?

    internal constructor(code: Int, success: Boolean, msg: String?, data: CaptchaData?) {
        this.code = code
        this.success = success
        this.msg = msg
        this.data = data
    }

    class CaptchaData(val captchaId: String, val isOpen: Int)
}
