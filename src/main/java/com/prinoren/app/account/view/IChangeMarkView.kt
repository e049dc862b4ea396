/*
 * Inputs and result callback used by UpdateMarkPresenter; obtainActivity comes from BaseView.
 */
package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IChangeMarkView : BaseView {

    fun getCodeId(): String
    fun getMark(): String

    /**
     * msg is nullable because the presenter forwards the response msg unchanged.
     */
    fun changeMarkResult(isSuccess: Boolean, msg: String?)
}
