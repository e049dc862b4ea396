/*
 * Status wrapper whose data gives an id, a name, an image and a type name.
 */
package com.prinoren.app.chat.entity

class PrezzieUseResponse(
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: Data
) {
    class Data(
        val id: String,
        val name: String,
        val image: String,
        val typeName: String
    )
}
