/*
 * One view serves a paged approval list, read with room id, status and last id, and an invite
 * approval keyed by examine id. The list and the approval report through separate callbacks.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.GroupExamineResponse

/**
 * @Description: 群审批
 */
interface IGroupExamineView: BaseView {
    // 群id
    fun getRoomId(): String

    /**
     * Default page size of ten, as a string; override it to request a different count per page.
     */
    fun getSize(): String = "10"

    fun getLastId(): String

    fun getStatus(): String

    // 审批id
    fun getExamineId(): String

    fun getGroupExamineSuccess(response: GroupExamineResponse)

    fun getGroupExamineFailure(msg: String)

    fun inviteExamineResult(isSuccess: Boolean, msg: String)
}
