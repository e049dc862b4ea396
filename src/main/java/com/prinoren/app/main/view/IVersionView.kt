/*
 * Supplies the current version string for VersionPresenter and receives version data or a failure
 * message.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.AppVersionResponse

interface IVersionView : BaseView {
    fun getAppVersionSuccess(response: AppVersionResponse)
    fun getAppVersionFailure(msg: String)
    fun getVersion(): String
}
