/*
 * Receives the list of Host entries on success, or a failure message.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.Host

/**
 * 获取域名
 */
interface IHostView : BaseView {
    fun getHostSuccess(hostList :List<Host>)
    fun getHostFailure(msg: String)
}
