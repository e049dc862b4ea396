/*
 * Holds a scan-login reply; here msg and data are non-null, and data gives ip, browser and address
 * as text.
 */
package com.prinoren.app.main.entity

class ScanLoginResponse (
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: ScanLoginData
){
    class ScanLoginData(
        val ip: String,
        val browser: String,
        val address: String
    )
}
