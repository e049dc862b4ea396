/*
 * Community-notification contract: supplies a type and last id, and receives the notifications or
 * a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.CommunityNotifyResponse

interface ICommunityNotifyView : BaseView{
    fun getType(): String
    fun getLastId(): String
    fun getDataSuccess(notifyResponse: CommunityNotifyResponse)
    fun getDataFailure(msg: String)
}
