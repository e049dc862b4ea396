package com.prinoren.app.chat

import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the List<String> type at runtime for Gson.
 */
class SessionIdListType : TypeToken<List<String>>()
