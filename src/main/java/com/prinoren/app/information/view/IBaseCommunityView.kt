/*
 * Base for community views; four views here inherit its topic-id getter.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView

interface IBaseCommunityView : BaseView {
    fun getTopicId(): String
}
