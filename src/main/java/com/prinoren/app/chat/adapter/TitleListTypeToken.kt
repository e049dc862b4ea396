package com.prinoren.app.chat.adapter

import com.google.gson.reflect.TypeToken

//自定义 TypeToken
class TitleListTypeToken : TypeToken<List<String>>()
