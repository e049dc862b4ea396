/*
 * Receives captcha data from SplashPresenter, or a failure text built from an error code or
 * exception.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.CaptchaResponse

/**
 * 启动页
 */
interface ISplashView : BaseView {
    fun getCaptchaDataSuccess(response: CaptchaResponse)
    fun failure(msg: String)
}
