/*
 * Gson TypeToken subclass that keeps the Map<String, String> generic type for deserialization.
 */
package com.prinoren.app.chat

import com.google.gson.reflect.TypeToken

class MapStringTypeToken:TypeToken<Map<String, String>>()
