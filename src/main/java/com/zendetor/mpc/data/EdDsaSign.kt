/*
 * Gson-mapped EdDSA signature; the JSON key "R" is read into r.
 */
package com.zendetor.mpc.data

import com.google.gson.annotations.SerializedName

data class EdDsaSign(
    @SerializedName("R")
    val r: ByteData,
    val s: String
)
