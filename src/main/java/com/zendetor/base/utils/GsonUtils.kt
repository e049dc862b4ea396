/*
 * One shared default Gson. The Type overload of fromJson handles generic types such as lists.
 */
package com.zendetor.base.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtils {
    private val gson = Gson()

    fun getGson(): Gson = gson

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)
}
