/*
 * View contract for editing an emergency contact's name, email, time settings and action,
 * identified by getEmergencyId.
 */
package com.prinoren.app.account.view

import com.prinoren.app.account.entity.EmergencyContactResponse
import com.prinoren.app.base.BaseView

interface IEmergencyTimeView: BaseView {

    fun getName(): String
    fun getEmail(): String
    fun getChatTime(): String
    fun getSleepTime(): String
    fun getAction(): String
    fun getEmergencyId(): String

    fun updateEmergencyContactFailure(msg: String?)
    /**
     * On success the view receives the full EmergencyContactResponse rather than a flag.
     */
    fun updateEmergencyContactSuccess(response: EmergencyContactResponse)
}
