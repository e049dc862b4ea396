/*
 * Captures List<GroupAt> as a Gson TypeToken for deserializing JSON arrays.
 */
package com.prinoren.app.chat

import com.google.gson.reflect.TypeToken
import com.prinoren.app.chat.entity.GroupAt

class GroupAtListToken : TypeToken<List<GroupAt>>()
