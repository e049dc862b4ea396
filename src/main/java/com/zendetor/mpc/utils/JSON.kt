/*
 * Shared Gson instance plus parse and stringify helpers, with HTML escaping off so characters like
 * < and = stay literal.
 */
package com.zendetor.mpc.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

val JSON: Gson = GsonBuilder().apply {
    disableHtmlEscaping()
}.create()

/**
 * The anonymous TypeToken subclass keeps T's full generic type, so a List<Foo> parses as one.
 */
inline fun <reified T> Gson.parse(json: String) = fromJson<T>(json, object: TypeToken<T>() {}.type)

inline fun <reified T> Gson.parse(json: JsonElement) = fromJson<T>(json, object: TypeToken<T>() {}.type)

fun Gson.stringify(obj: Any): String {
    return toJson(obj)
}
