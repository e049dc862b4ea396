/*
 * Holds a peer id, a ChatSet type and optional string data, which is empty by default.
 */
package com.prinoren.app.information.fragment

import com.prinoren.app.information.view.ChatSet

class ChangeChatData(val peerId: String, val type: ChatSet, val data: String = "")
