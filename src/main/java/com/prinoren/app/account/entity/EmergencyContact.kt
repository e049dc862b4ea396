/*
 * Plain holder for an emergency contact, whose sleepTime and chatTime can be changed.
 */
package com.prinoren.app.account.entity

class EmergencyContact(
    val id: String,
    val name: String,
    val email: String,
    var sleepTime: Int,
    var chatTime: Int
)
