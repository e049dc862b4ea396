/*
 * Captures List<String> as a Gson TypeToken for deserializing JSON string arrays.
 */
package com.prinoren.app.chat

import com.google.gson.reflect.TypeToken

class GroupIdListToken : TypeToken<List<String>>()
