/*
 * Lets a user replace a group chat's avatar in two network steps. A tap on the change button opens
 * a one-photo picker, and the picked file is uploaded over HTTP. A successful upload stores the
 * returned path and asks the chat socket to set the room's avatar to the returned file id. The
 * server's answer arrives on the socket's "config" event, where the listener either shows the
 * stored image or toasts the error. The listener is added in initView and taken off the same
 * socket in onDestroy.
 */
package com.prinoren.app.chat

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityGroupAvatarBinding
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.showPhotoDialog
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.FileUploadResponse
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONObject
import java.io.File

class GroupAvatarActivity : BaseBindActivity() {

    private val bind: ActivityGroupAvatarBinding by lazy { ActivityGroupAvatarBinding.inflate(layoutInflater) }
    private val avatar: String by lazy { intent.getStringExtra("group_avatar") ?: "" }
    private val roomId: String by lazy { intent.getStringExtra("group_room_id") ?: "" }
    /**
     * Path from the latest successful upload, set before the socket request so the listener can
     * show it when the server confirms.
     */
    private var url = ""
    /**
     * The socket the "config" listener was added to, so onDestroy takes the listener off it again
     * without opening a new socket after a logout has closed that one.
     */
    private var socket: Socket? = null
    /**
     * Assigned in initView before it is registered, so onDestroy can remove this same instance.
     */
    private lateinit var configListener: Emitter.Listener

    override fun getRoot(): ConstraintLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        initHeadView()
        bind.ivAvatar.loadRoundPicture(avatar)

        // Receives every "config" event, not only replies to this screen, and ignores any that
        // fail to read or parse.
        configListener = Emitter.Listener {
            try {
                val response = it[0].toString()
                // Plain substring test on the raw payload text, so any config message that
                // mentions avatarAdminGroupSet is handled here.
                if (response.contains("avatarAdminGroupSet")) {
                    runOnUiThread {
                        val avatarAdminGroupSetResponse = JSONObject(response)
                        if (avatarAdminGroupSetResponse.getBoolean("success")) {
                            bind.ivAvatar.loadRoundPicture(url)
                        } else {
                            val message = avatarAdminGroupSetResponse.getString("message")
                            message.makeToast()
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        socket = ChatWebSocketManager.getSocket().apply { on("config", configListener) }
    }

    private fun initHeadView() {
        bind.headView.init("", 0, R.drawable.back_white)
    }

    override fun initListener() {
        // Ignore clicks that come within two seconds of the last handled one
        var lastClick = 0L
        bind.tvChange.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // With lastClick at 3500 and a tap at 5000, the gap is 1500, so the tap is dropped and
            // the window still counts from 3500.
            if (currentTimeMillis - lastClick < 2000L) {
                return@setOnClickListener
            }
            lastClick = currentTimeMillis
            // Only the first picked item is used, and a null path uploads nothing.
            showPhotoDialog(1) { resultList ->
                resultList[0].path?.let { path ->
                    upLoad(File(path))
                }
            }
        }
    }

    fun upLoad(file: File) {
        NetWork.postFile(file, this, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                try {
                    val response = data.toObject(FileUploadResponse::class.java)
                    if (response.success) {
                        url = response.data.path
                        ChatWebSocketManager.adminGroupSet(roomId, "avatar", response.data.id)
                    } else {
                        response.message.makeToast()
                    }
                } catch (e: Exception) {
                    // A body that cannot be read as FileUploadResponse gets the generic server
                    // error text.
                    getString(R.string.http_server_error).makeToast()
                }
            }

            override fun onError(code: String) {
                code.makeToast()
            }
        }, RequestState.STATE_DIALOG)
    }

    override fun onDestroy() {
        super.onDestroy()
        socket?.off("config", configListener)
    }
}
