/*
 * Gson TypeToken capturing List<MsgContentBean>, so the element type survives erasure at runtime.
 */
package com.prinoren.app.chat.adapter

import com.google.gson.reflect.TypeToken
import com.prinoren.app.chat.entity.MsgContentBean

class ChatAdapterMsgContentListType1 : TypeToken<List<MsgContentBean>>()
