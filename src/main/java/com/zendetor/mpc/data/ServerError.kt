/*
 * Gson mapping of a server error body, where error_code becomes code and path and extra may be
 * absent.
 */
package com.zendetor.mpc.data

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ServerError(
    @SerializedName("error_code") val code: Int,
    @SerializedName("message") val message: String,
    @SerializedName("path") val path: String?,
    @SerializedName("extra") val extra: JsonElement?
)
