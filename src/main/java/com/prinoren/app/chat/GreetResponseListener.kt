package com.prinoren.app.chat

import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.utils.events.Event
import org.json.JSONObject

class GreetResponseListener(private val activity: PrivateChatActivity) : OnBaseDataListener<String> {
    override fun onNewData(data: String) {
        val obj = JSONObject(data)
        if (obj.getBoolean("success")) {
            // On success, posts a removal event for this chat before finishing, so subscribers
            // drop it; otherwise the server message is shown.
            activity.eventBus.post(Event("remove_self_chat", activity.toUserId))
            activity.finish()
        } else {
            showMessagePopup(obj.getString("message"))
        }
    }

    override fun onError(code: String) {
        showMessagePopup(code)
    }
}
