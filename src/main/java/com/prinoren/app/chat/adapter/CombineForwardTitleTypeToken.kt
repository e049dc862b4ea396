/*
 * Gson type token carrying the generic type List<String> past erasure.
 */
package com.prinoren.app.chat.adapter

import com.google.gson.reflect.TypeToken

class CombineForwardTitleTypeToken : TypeToken<List<String>>()
