/*
 * Receives hot-article data as a HotArticleResponse, or a message when loading fails.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.HotArticleResponse

interface IHotArticleView : BaseView{
    fun getHotArticleSuccess(response: HotArticleResponse)
    fun getHotArticleFailure(msg: String)

}
