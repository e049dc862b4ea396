/*
 * Static helpers that parse JSON text with GsonUtils, either into one object of a class or into a
 * list of that class.
 */
package com.prinoren.app.utils

import com.blankj.utilcode.util.GsonUtils

class FastJsonUtils private constructor() {
    companion object {
        fun <T> getJsonToBean(json: String, cls: Class<T>): T {
            return GsonUtils.fromJson(json, cls)
        }

        /**
         * json is an array of cls objects.
         */
        fun <T> getJsonToList(json: String, cls: Class<T>): List<T> {
            // getListType builds List<cls>, so Gson fills each element as cls instead of as a
            // generic map.
            return GsonUtils.fromJson(json, GsonUtils.getListType(cls))
        }
    }
}
