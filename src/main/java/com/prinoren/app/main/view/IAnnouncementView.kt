/*
 * Receives announcement and help results on separate success callbacks. The single failure
 * callback carries only a message, not which request failed.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.AnnouncementResponse
import com.prinoren.app.main.entity.HelpResponse

/**
 * 公告
 */
interface IAnnouncementView : BaseView {
    fun getAnnouncementSuccess(response: AnnouncementResponse)
    fun getHelpSuccess(response: HelpResponse)
    fun failure(msg: String)
}
