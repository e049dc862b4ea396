/*
 * Wraps a reply with an Int code whose data gives a request URL and request method.
 */
package com.prinoren.app.main.entity

class OauthResponse(val code: Int, val success: Boolean, val msg: String?, val data: OauthData) {

    class OauthData(val requestUrl: String, val requestMethod: String) {

    }

}
