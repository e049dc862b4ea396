/*
 * Captures List<String> as a Gson TypeToken, a second type of the same form.
 */
package com.prinoren.app.chat

import com.google.gson.reflect.TypeToken

class GroupIdListToken2 : TypeToken<List<String>>()
