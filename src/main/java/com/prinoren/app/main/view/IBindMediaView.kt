/*
 * Receives the result of binding media: a BindMediaResponse on success or a failure message.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.BindMediaResponse

interface IBindMediaView : BaseView{
    fun bindMediaSuccess(response: BindMediaResponse)
    fun bindMediaFailure(msg: String)
}
