/*
 * Supplies the client id for app oauth login and receives an OauthResponse or a failure message.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.OauthResponse

/**
 * oauth App登录
 */
interface IOauthView : BaseView {
    fun oauthSuccess(response: OauthResponse)
    fun oauthFailure(msg: String)
    fun getClientId(): String
}
