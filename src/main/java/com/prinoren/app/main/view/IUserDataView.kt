/*
 * Supplies the string fields UserDataPresenter sends, with the auto-join flag empty unless
 * overridden. Each update's result arrives on its own callback.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView

interface IUserDataView : BaseView {
    fun operateResult(isSuccess: Boolean, msg: String)
    fun getData(): String
    fun getDataType(): String
    fun getIntroduction(): String
    fun getBg(): String
    fun isAutoJoinGroup(): String="" //1自动加入群
    fun operateResult2(isSuccess: Boolean, msg: String)
}
