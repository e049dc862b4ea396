/*
 * Response wrapper whose data is a single EmergencyContact that cannot be null.
 */
package com.prinoren.app.account.entity

class EmergencyContactResponse(
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: EmergencyContact
)
