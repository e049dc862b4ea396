/*
 * Models a reply carrying an ad's Int status; msg and data may be null.
 */
package com.prinoren.app.otc.response

class HiddenAdResponse(val code: Int, val success: Boolean, val msg: String?, val data: HiddenState?) {
    class HiddenState(val status: Int)
}
