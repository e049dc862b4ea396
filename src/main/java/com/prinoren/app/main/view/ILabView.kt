/*
 * Supplies page index and size as strings, with no defaults, and receives a LabResponse or a
 * failure message.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.LabResponse

/**
 * 实验室
 */
interface ILabView : BaseView {
    fun getOauthAppSuccess(response: LabResponse)
    fun getOauthAppFailure(msg: String)
    fun getPageIndex(): String
    fun getPageSize(): String
}
