/*
 * Response envelope for a version lookup: code, success and a nullable msg wrap an optional
 * Version.
 */
package com.prinoren.app.main.entity

class AppVersionResponse {
    val code: Int
    val success: Boolean
    val msg: String?
    val data: Version?

    internal constructor(code: Int, success: Boolean, msg: String?, data: Version?) {
        this.code = code
        this.success = success
        this.msg = msg
        this.data = data
    }

    /**
     * needUpdate is an Int, not a Boolean. downloadUrl and apkUrl are separate non-null strings.
     */
    class Version(
            val version: String,
            val downloadUrl: String,
            val needUpdate: Int,
            val description: String,
            val apkUrl: String
    )
}
