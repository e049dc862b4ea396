/*
 * Pairs a title and content with optional deserialized typed JSON.
 */
package com.zendetor.auth.ui.sign.utils

import com.google.gson.JsonObject

data class TransDetail(
    var title: String,
    val content: String,
    val deserializeTypedData: JsonObject?=null,
)
