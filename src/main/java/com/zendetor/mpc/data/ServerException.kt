/*
 * IOException carrying a server error's fields, whose base message joins all four.
 */
package com.zendetor.mpc.data

import com.google.gson.JsonElement
import java.io.IOException

data class ServerException(
    override val message: String,
    val code: Int,
    val path: String?,
    val extra: JsonElement?
): IOException("$message, code: $code, extra: $extra, path: $path") {

    fun getExceptionMessage(): String {
        // Unlike the base message, this leaves out code and path, and prints nothing for a null
        // extra.
        return "$message ${extra?: ""} "
    }

}
