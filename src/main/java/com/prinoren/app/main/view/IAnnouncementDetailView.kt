package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.AnnouncementDetail

/**
 * 历史公告详情
 */
interface IAnnouncementDetailView : BaseView {
    /**
     * This is a read-only property, not a getter function as in the other views.
     */
    val articleId: String
    fun getAnnouncementDetailSuccess(response: AnnouncementDetail)
    fun failure(msg: String)
}
