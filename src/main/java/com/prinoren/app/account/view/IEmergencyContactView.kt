/*
 * View contract for listing emergency contacts and reporting the result of deleting one.
 */
package com.prinoren.app.account.view

import com.prinoren.app.account.entity.EmergencyContactResponse
import com.prinoren.app.base.BaseView

interface IEmergencyContactView: BaseView {

    fun getEmergencyContactSuccess(response: EmergencyContactResponse)
    /**
     * Both the failure and delete-result messages are nullable.
     */
    fun getEmergencyContactFailure(msg: String?)
    fun deleteEmergencyContactResult(isSuccess: Boolean, msg: String?)
}
