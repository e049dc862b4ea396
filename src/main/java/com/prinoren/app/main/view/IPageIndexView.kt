/*
 * Receives index page data as an IndexPageBean, or a message on failure.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.IndexPageBean

interface IPageIndexView : BaseView{
    fun getIndexDataSuccess(response: IndexPageBean)
    fun getIndexDataFailure(msg: String)
}
