/*
 * Gson type token carrying the generic type List<MsgContentBean> past erasure.
 */
package com.prinoren.app.chat.adapter

import com.google.gson.reflect.TypeToken
import com.prinoren.app.chat.entity.MsgContentBean

class ContentPathListTypeToken : TypeToken<List<MsgContentBean>>()
