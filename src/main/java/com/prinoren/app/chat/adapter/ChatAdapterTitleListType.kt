/*
 * Gson TypeToken capturing List<String>, so the element type is available at runtime.
 */
package com.prinoren.app.chat.adapter

import com.google.gson.reflect.TypeToken

class ChatAdapterTitleListType : TypeToken<List<String>>()
