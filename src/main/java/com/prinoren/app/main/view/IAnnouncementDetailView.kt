/*
 * The view supplies the article id to request and receives either an AnnouncementDetail or a
 * failure message.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.AnnouncementDetail

/**
 * 历史公告详情
 */
interface IAnnouncementDetailView : BaseView {
    fun getArticleId(): String
    fun getAnnouncementDetailSuccess(response: AnnouncementDetail)
    fun failure(msg: String)
}
