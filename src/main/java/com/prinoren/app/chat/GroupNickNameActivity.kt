/*
 * Lets the user change their own nickname inside one chat group over the chat socket. The room id,
 * avatar and current name come in as intent extras, and initView fills the screen with them.
 * initListener validates the typed name and sends a nameUserGroupSet request. The socket listener
 * added in initData waits for the matching reply, hands the new name back through setResult and
 * closes the screen. onDestroy removes that listener from the same socket it was added to.
 */
package com.prinoren.app.chat

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.HeadView
import com.prinoren.app.databinding.ActivityGroupNickNameBinding
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.https.ChatWebSocketManager
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONObject

class GroupNickNameActivity : BaseBindActivity() {

    private val bind by lazy { ActivityGroupNickNameBinding.inflate(layoutInflater) }

    /**
     * Missing extras become empty strings, so a caller that leaves out the room id still gets a
     * request sent with an empty roomId.
     */
    private val roomId: String by lazy {
        intent.getStringExtra("group_room_id") ?: ""
    }
    private val avatar: String by lazy {
        intent.getStringExtra("group_avatar") ?: ""
    }
    private val nickName: String by lazy {
        intent.getStringExtra("group_nick_name") ?: ""
    }
    /**
     * The socket the "message" listener was added to, so onDestroy takes the listener off it again
     * without opening a new socket after a logout has closed that one.
     */
    private var socket: Socket? = null
    /**
     * Created in initData and read again in onDestroy, so the same listener instance is the one
     * removed.
     */
    private lateinit var messageListener: Emitter.Listener

    override fun getRoot(): ConstraintLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        bind.ivAvatar.loadRoundPicture(avatar)
        bind.etName.setText(nickName)
        // The clear icon is hidden but keeps its space in the layout, and the TextWatcher below
        // keeps the same rule as the text changes.
        if (nickName.isEmpty())
            bind.ivClear.visibility = View.INVISIBLE
        else
            bind.ivClear.visibility = View.VISIBLE
        initHeadView()
    }

    override fun initData() {
        messageListener = Emitter.Listener {
            // Only the first argument is read. Any message whose text contains nameUserGroupSet is
            // treated as the reply to this screen's request, and the whole text is then parsed as
            // a JSON object.
            val data = it[0].toString()
            if (data.contains("nameUserGroupSet")) {
                val json = JSONObject(data)
                // The server's message is shown whether or not the change succeeded.
                json.getString("message").apply {
                    makeToast(this)
                }
                if (json.getBoolean("success")) {
                    // The name is read from the field when the reply arrives, not taken from the
                    // value that was sent.
                    val name = bind.etName.text.toString()
                    setResult(Activity.RESULT_OK, Intent().putExtra("group_nick_name", name))
                    finish()
                }
            }
        }
        socket = ChatWebSocketManager.getSocket().apply { on("message", messageListener) }
    }

    private fun initHeadView() {
        bind.headView.init("",-1, defaultBackIcon)
    }

    override fun initListener() {

        bind.ivClear.setOnClickListener {
            bind.etName.setText("")
        }

        bind.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edit: Editable?) {
                if (edit.isNullOrEmpty())
                    bind.ivClear.visibility = View.INVISIBLE
                else
                    bind.ivClear.visibility = View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // ignore taps within 2 seconds of the previous one
        var lastClickTime = 0L
        bind.tvConfirm.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // lastClickTime starts at 0, so the first tap always passes. A tap at 1000 ms followed
            // by one at 2500 ms is dropped because 1500 < 2000. The time is stored before
            // validation, so a rejected name also starts the window.
            if (currentTime - lastClickTime < 2000L) return@setOnClickListener
            lastClickTime = currentTime
            val name = bind.etName.text.toString()
            if (name.isBlank()) {
                makeToast(R.string.nick_name_empty)
                return@setOnClickListener
            }
            // Length counts UTF-16 chars, so 20 is accepted and 21 is rejected.
            if (name.length > 20) {
                makeToast(R.string.nick_name_too_long)
                return@setOnClickListener
            }
            // An unchanged name closes the screen with no request and no result set, so the caller
            // sees the default canceled result.
            if (name == nickName) {
                finish()
                return@setOnClickListener
            }
            // No result is set here; the screen only finishes once the listener in initData sees a
            // successful reply.
            ChatWebSocketManager.operate("message", createJsonObj(
                "method" to "chat:userInfo",
                "requestId" to "nameUserGroupSet",
                "roomId" to roomId,
                "key" to "name",
                "value" to name
            ))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        socket?.off("message", messageListener)
    }
}
