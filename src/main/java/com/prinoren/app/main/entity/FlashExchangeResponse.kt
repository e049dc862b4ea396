package com.prinoren.app.main.entity

/**
 * Answer of POST /convert/execute: the id of the conversion order.
 */
class FlashExchangeResponse(val success: Boolean, val msg: String, val data: FlashExchange?) {
    class FlashExchange(val id: String)
}
