package com.prinoren.app.account.view

import com.prinoren.app.account.entity.EmergencyContactResponse
import com.prinoren.app.base.BaseView

interface IEmergencyTimeView: BaseView {

    val name: String
    val email: String
    val chatTime: String
    val sleepTime: String
    val action: String
    val emergencyId: String

    fun updateEmergencyContactFailure(msg: String)
    /**
     * On success the view gets a full EmergencyContactResponse, while failure gets only a message.
     */
    fun updateEmergencyContactSuccess(response: EmergencyContactResponse)
}
