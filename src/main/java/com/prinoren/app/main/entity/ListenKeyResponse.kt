/*
 * Response envelope whose nullable data wraps a single listenKey string.
 */
package com.prinoren.app.main.entity

class ListenKeyResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: ListenKey?
)
{
    class ListenKey(
        val listenKey: String
    )
}
