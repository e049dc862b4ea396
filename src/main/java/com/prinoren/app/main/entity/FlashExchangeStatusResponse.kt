package com.prinoren.app.main.entity

/**
 * Answer of POST /convert/getStatusById: the conversion order's status.
 */
class FlashExchangeStatusResponse(val success: Boolean, val msg: String, val data: FlashExchangeStatus?) {
    class FlashExchangeStatus(val status: String)
}
