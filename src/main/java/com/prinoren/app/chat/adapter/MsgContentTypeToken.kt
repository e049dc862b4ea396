package com.prinoren.app.chat.adapter

import com.google.gson.reflect.TypeToken
import com.prinoren.app.chat.entity.MsgContentBean

//自定义 TypeToken
class MsgContentTypeToken : TypeToken<List<MsgContentBean>>()
