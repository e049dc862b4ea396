/*
 * Signature triple read from JSON, where the recid key maps to v.
 */
package com.zendetor.mpc.data

import com.google.gson.annotations.SerializedName

data class Signature(
    val r: String,
    val s: String,
    @SerializedName("recid") val v: Int
)
