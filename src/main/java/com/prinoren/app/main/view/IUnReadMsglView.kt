/*
 * Has only a success callback, since UnReadMsgPresenter ignores errors.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.UnReadMsgResponse

interface IUnReadMsglView : BaseView{
    fun getUnReadMsgSuccess(response: UnReadMsgResponse)
}
