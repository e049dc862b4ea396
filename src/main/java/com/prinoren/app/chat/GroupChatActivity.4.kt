package com.prinoren.app.chat

import com.prinoren.app.assets.view.IWalletJWTView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.chat.view.IChatPrezzieDetailView
import com.prinoren.app.chat.view.IGroupSetView
import com.prinoren.app.chat.view.IManageFaceView
import com.prinoren.app.chat.view.IPinMessageView
import com.prinoren.app.chat.view.IVoiceAndTranslateView
import com.prinoren.app.ext.scrollToBottom
import com.prinoren.app.gift.view.IGiftDetailView
import com.prinoren.app.gift.view.IGiftIndexView
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.VideoUtil
import com.zhongjh.common.entity.LocalFile
import java.io.File
import java.util.UUID

// This file shows part 4 of 9 of GroupChatActivity. It covers the placeholder messages shown
// while files, images, videos and voice notes upload, and the upload queue that drives them.
// Used here, declared in other parts:
//   val bind: ActivityGroupChatBinding
//   val communityUser: CommunityUserResponse.CommunityUser
//   val handler: Handler
//   val chatAdapter: ChatAdapter
class GroupChatActivity :
    BaseBindActivity(),
    IGroupSetView,
    IVoiceAndTranslateView,
    IPinMessageView,
    IManageFaceView,
    IGiftIndexView,
    IGiftDetailView,
    IWalletJWTView,
    IChatPrezzieDetailView{

    companion object

    /**
     * Only the latest timeout is kept, so nextFile() can cancel it.
     */
    private var uploadRunnable: Runnable? = null

    private var identity:String? = null

    private var uploadPath:String? = null
    /**
     * Each entry pairs the queued item with its type code: 1 is an image LocalFile, 10 a video
     * LocalFile, 11 a plain File.
     */
    private val uploadList = mutableListOf<Pair<Any, Int>>()
    /**
     * Holds one uuid per queued placeholder, in the same order as uploadList.
     */
    private val uuidList = mutableListOf<String>()

    // ========================================================================
    // 分割线 文件、图片、视频上传 START
    // ========================================================================
    /**
     * 显示文件占位到聊天界面
     * @param resultList 已选的文件
     */
    private fun documentPlaceholder(resultList: List<File>) {
        resultList.forEach {
            // The uuid goes into the placeholder id and is later passed to removePlaceholder and
            // UploadFileListener to reach this item.
            val uuid = UUID.randomUUID().toString()
            uuidList.add(uuid)
            val msgDataBean = MsgDataBean()
            msgDataBean.id = "groupFileUpload-${communityUser.id}^${uuid}"
            msgDataBean.talker_id = communityUser.id
            msgDataBean.talker_name = communityUser.name
            msgDataBean.talker_avatar = communityUser.avatar
            msgDataBean.content_type = -5
            // The size is the file length in bytes, stored as text.
            msgDataBean.localFile = mapOf("name" to it.name, "size" to it.length().toString())
            msgDataBean.is_master = if (identity == "master") 1 else 0
            // Any identity other than "member", including null and "master", is flagged as admin;
            // only "master" sets is_master.
            msgDataBean.is_admin = if (identity != "member") 1 else 0
            chatAdapter.addMsg(msgDataBean)
            // Scrolling is delayed by 300 ms, giving the new row time to be laid out before the
            // list moves to the bottom.
            bind.rvChat.postDelayed({
                bind.rvChat.scrollToBottom()
            }, 300)
        }

    }

    /**
     * 显示图片，视频占位到聊天界面
     * @param resultList 已选的图片或视频
     */
    private fun imageAndVideoPlaceholder(
        resultList: List<LocalFile>
    ) {
        resultList.forEach {
            val uuid = UUID.randomUUID().toString()
            // The uuid is queued before the type check, once for every selected item.
            uuidList.add(uuid)
            if (it.isImage) {
                val imageFile = File(it.path ?: return@forEach)
                // 发送图片
                imagePlaceholder(uuid, imageFile)
            } else if(it.isVideo) {
                // 发送视频
                videoPlaceholder(uuid, it)
            }
        }
    }

    private fun uploadFile() {
        // An empty queue returns before a uuid is taken, keeping both queues aligned.
        if (uploadList.isEmpty()) return
        var uploadfile: File? = null
        // Files and images get 30 s (30 * 1000 ms) before the placeholder is dropped, and videos
        // get 60 s.
        var timeoutInterval = 30 * 1000L
        val current = uploadList[0].first
        val fileType = uploadList[0].second
        // uuidList is consumed here and uploadList only in nextFile(), so both queues must be
        // filled in the same order and each file's uuid must be at the head when its upload
        // starts.
        val uuid = uuidList.removeAt(0)
        var width = 0
        var height = 0
        when (fileType) {
            // 图片
            1 -> {
                val path = (current as LocalFile).path
                if (path == null) {
                    nextFile()
                    chatAdapter.removePlaceholder(uuid)
                } else {
                    uploadfile = File(path)
                }
            }
            11 -> {
                uploadfile = current as File
            }
            // 视频
            10 -> {
                timeoutInterval = 60 * 1000L
                val path = (current as LocalFile).path
                if (path == null) {
                    nextFile()
                    chatAdapter.removePlaceholder(uuid)
                } else {
                    uploadfile = File(path)
                    val sizeConvert = VideoUtil.sizeConvert(path)
                    width = sizeConvert.first
                    height = sizeConvert.second
                }
            }
        }
        // Any type code other than 1, 10 or 11 leaves uploadfile null, so the item is skipped and
        // its placeholder removed.
        if (uploadfile == null) {
            nextFile()
            chatAdapter.removePlaceholder(uuid)
        } else {
            uploadPath = uploadfile.path
            // Drops the placeholder and moves on if this upload has not finished in time
            uploadRunnable = Runnable {
                // A timer left from an earlier file does nothing once uploadPath points at a newer
                // upload, so a late timer cannot skip the current file.
                if (uploadPath == uploadfile.path) {
                    chatAdapter.removePlaceholder(uuid)
                    nextFile()
                }
            }
            handler.postDelayed(uploadRunnable!!, timeoutInterval)
            NetWork.postFile(
                uploadfile,
                this,
                UploadFileListener(fileType, this, uuid),
                RequestState.STATE_REFRESH,
                fileType == 1,
                if (fileType == 10) ((current as LocalFile).duration / 1000).toInt() else 0,
                width,
                height,
            )
        }
    }

    private fun nextFile(){
        // The pending timeout is cancelled before moving on, so an upload that finished in time is
        // not dropped a second time by its timer.
        uploadRunnable?.let {
            handler.removeCallbacks(it)
        }
        // Calling this on an empty queue does nothing, and the next upload starts only while items
        // remain.
        if (uploadList.isNotEmpty()) {
            uploadList.removeAt(0)
            if (uploadList.isNotEmpty()) uploadFile()
        }
    }
    // ========================================================================
    // 分割线 文件、图片、视频上传 END
    // ========================================================================

    // ========================================================================
    // 分割线 音频上传 START
    // ========================================================================
    private fun voicePlaceholder(uuid: String, time: Int) {
        val msgDataBean = MsgDataBean()
        msgDataBean.id = "roomSendVoice-${communityUser.id}^${uuid}"
        msgDataBean.talker_id = communityUser.id
        msgDataBean.talker_name = communityUser.name
        msgDataBean.talker_avatar = communityUser.avatar
        msgDataBean.content_type = -3
        msgDataBean.content = time.toString()
        msgDataBean.is_master = if (identity == "master") 1 else 0
        msgDataBean.is_admin = if (identity != "member") 1 else 0
        chatAdapter.addMsg(msgDataBean)
        bind.rvChat.postDelayed({
            bind.rvChat.scrollToBottom()
        }, 300)
    }
    // ========================================================================
    // 分割线 音频录制上传 END
    // ========================================================================

    // ========================================================================
    // 分割线 文字上传 START
    // ========================================================================
    private fun textPlaceholder(msgId: String, message: String) {
        val msgDataBean = MsgDataBean()
        msgDataBean.id = msgId
        msgDataBean.content = message
        msgDataBean.talker_id = communityUser.id
        msgDataBean.talker_name = communityUser.name
        msgDataBean.talker_avatar = communityUser.avatar
        msgDataBean.content_type = -1
        // Text placeholders always carry 0 for both role flags, whatever identity holds.
        msgDataBean.is_master = 0
        msgDataBean.is_admin = 0
        chatAdapter.addMsg(msgDataBean)
        bind.rvChat.post {
            bind.rvChat.scrollToBottom()
        }
    }
    // ========================================================================
    // 分割线 文字上传 END
    // ========================================================================

    // ========================================================================
    // 分割线 显示占位 START
    // ========================================================================
    private fun imagePlaceholder(uuid: String, imageFile: File) {
        val msgDataBean = MsgDataBean()
        msgDataBean.id = "roomUploadPicture-${communityUser.id}^${uuid}"
        msgDataBean.talker_id = communityUser.id
        msgDataBean.talker_name = communityUser.name
        msgDataBean.talker_avatar = communityUser.avatar
        msgDataBean.content_type = -2
        msgDataBean.content = imageFile.path
        msgDataBean.is_master = if (identity == "master") 1 else 0
        msgDataBean.is_admin = if (identity != "member") 1 else 0
        chatAdapter.addMsg(msgDataBean)
        bind.rvChat.postDelayed({
            bind.rvChat.scrollToBottom()
        }, 300)
    }

    private fun videoPlaceholder(uuid: String, file: LocalFile) {
        val msgDataBean = MsgDataBean()
        msgDataBean.id = "roomUploadVideo-${communityUser.id}^${uuid}"
        msgDataBean.talker_id = communityUser.id
        msgDataBean.talker_name = communityUser.name
        msgDataBean.talker_avatar = communityUser.avatar
        msgDataBean.content_type = -4
        // Duration is turned into whole seconds, e.g. 12500 ms gives "12".
        msgDataBean.localFile = mapOf("path" to file.path, "duration" to (file.duration / 1000).toString())
        msgDataBean.is_master = if (identity == "master") 1 else 0
        msgDataBean.is_admin = if (identity != "member") 1 else 0
        chatAdapter.addMsg(msgDataBean)
        bind.rvChat.postDelayed({
            bind.rvChat.scrollToBottom()
        }, 300)
    }
    // ========================================================================
    // 分割线 显示占位 END
    // ========================================================================
}
