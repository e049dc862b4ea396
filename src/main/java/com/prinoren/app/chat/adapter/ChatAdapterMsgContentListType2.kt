/*
 * Gson TypeToken for List<MsgContentBean>, the same type as ChatAdapterMsgContentListType1, kept
 * as its own class.
 */
package com.prinoren.app.chat.adapter

import com.google.gson.reflect.TypeToken
import com.prinoren.app.chat.entity.MsgContentBean

class ChatAdapterMsgContentListType2 : TypeToken<List<MsgContentBean>>()
