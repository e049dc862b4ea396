/*
 * Tag-list contract: supplies an info type and receives tags or a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.TagResponse

interface IInfoTagView : BaseView{
    fun getInfoType(): String
    fun getTagListFailure(msg: String)
    fun getTagListSuccess(tagResponse: TagResponse)
}
