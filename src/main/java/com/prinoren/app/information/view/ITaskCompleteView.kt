/*
 * Declares a view that gives a completion type string and takes one result with a success flag and
 * message; the companion defines two integer task codes.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView

interface ITaskCompleteView : BaseView {
    fun getCompleteType(): String
    fun result(isSuccess: Boolean, msg: String)

    companion object {
        /**
         * 阅读快讯
         */
        const val READ_NEWS: Int = 1

        /**
         * 分享快讯
         */
        const val SHARE_TO_TWITTER: Int = 2
    }
}
