/*
 * Shows a centered popup that previews an item being shared and sends it over the chat web socket,
 * either to the public room with id "1" or to the contacts given by setContactList. The item can
 * be an article or flash-news title, community text, a picture, a DApp card, a chat link or
 * forwarded messages. Callers set it up through the chained setters and public fields before
 * showing it. onCreate then reads shareType and shareTo to choose which views are visible and to
 * wire the Send button. Pictures that need a server id are first written to a file and uploaded
 * with NetWork.postFile, and the returned id or path is put into a chat:forwardMessage or
 * roomSendPicture request.
 */
package com.prinoren.app.customView

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.chat.PublicChatActivity
import com.prinoren.app.databinding.PopupShareToBinding
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveImageToShare
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.ext.uriToFile
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.adapter.ShareHeadAdapter
import com.prinoren.app.information.response.ChatItem
import com.prinoren.app.information.response.FileUploadResponse
import com.prinoren.app.utils.CommunityTextUtil
import com.prinoren.app.utils.events.Event
import java.io.File
import java.io.FileOutputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import android.content.Context

// 分享到xx
class ShareToPopup(context: Context) : CenterPopupView(context) {
    /**
     * Built on first use from popupImplView, so it is only valid once the layout from
     * getImplLayoutId has been inflated; it is only read from onCreate, the click handlers and the
     * helpers they call.
     */
    private val bind by lazy { PopupShareToBinding.bind(popupImplView) }

    /**
     * Holds a "prefix:id" string built by setCommunityData or setArticleData; it is sent as the
     * message content for article, flash-news and community shares.
     */
    private var topicId = "" // 社区话题id

    private var content = "" // 社区文章时为内容
    private var shareType = "" // 分享来源
    /**
     * Set by setBitmap or replaced by the Glide loads in onCreate; setPictureParam sizes ivPicture
     * from it, and the picture share paths save or compress it before uploading.
     */
    private var bitmap: Bitmap? = null // 分享图片
    /**
     * When non-empty, a public financial, global or income share sends this id directly and skips
     * the upload.
     */
    var qrCodeId = "" // 分享二维码时为二维码id
    private var peerId = "" // 原聊天房间id
    private var forwardType = "" // 分享消息类型

    private var forwardContent = "" // 分享的消息内容
    /**
     * Copied into the forwardMessageId JSON array of a chat:forwardMessage request.
     */
    private val forwardIdList = arrayListOf<String>() // 分享的消息内容id合集
    /**
     * Any value other than TO_PUBLIC_ROOM takes the private-contact branch in onCreate and on
     * Send.
     */
    var shareTo = TO_PUBLIC_ROOM // 分享到哪
    /**
     * Comma-joined contact ids built by setContactList; every private request sends it as
     * contactId.
     */
    private var contactId = ""
    private val eventBus = EventBus.getDefault()
    /**
     * Shown as the horizontal recipient list in rvTo on the private branch.
     */
    private val selectList = arrayListOf<ChatItem>()
    var dAppShareData: JSONObject? = null // 分享的dapp信息
    var chatLinkData: JSONObject? = null // 分享的链接信息
    var onCancelListener: (() -> Unit)? = null
    /**
     * Called with shareType, or with the matching constant, once a share has been sent or
     * confirmed.
     */
    var onButtonClickListener: ((String) -> Unit)? = null // 分享成功

    /**
     * Runs on the main thread for each EventBus Event. It acts only on socket "message" payloads
     * whose raw text contains "selfSendArticle", the requestId used by privateShareArticle. For
     * those it shows success or the server's message, then dismisses. Any other payload, and any
     * that fails JSON parsing, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        if (event.type == "chat_socket_data") {
            // Chat socket events are cast to a Pair of message kind and raw JSON text.
            val eventData = event.data as Pair<String, String>
            if (eventData.first == "message") {
                try {
                    val data = eventData.second
                    val dataObject = JSONObject(data)
                    // This is a substring match on the whole payload, not a lookup of the
                    // requestId field.
                    if (data.contains("selfSendArticle")) {
                        if (dataObject.getBoolean("success")) {
                            makeToast(context.getString(R.string.success))
                            onButtonClickListener?.invoke(shareType)
                        } else {
                            makeToast(dataObject.getString("message"))
                        }
                        dismiss()
                        return
                    }
                    return
                } catch (e: Exception) {
                    return
                }
            }
        }
    }

    /**
     * Ids are appended to the current contactId, with a comma after all but the last one. Starting
     * from an empty string, ids 7, 8 and 9 give "7,8,9". Call this before the popup is shown so
     * initRecyclerView sees the list.
     */
    fun setContactList(dataList: List<ChatItem>) {
        selectList.clear()
        selectList.addAll(dataList)
        selectList.forEachIndexed { index, data ->
            contactId = if (index == selectList.lastIndex) {
                "$contactId${data.id}"
            } else {
                "$contactId${data.id},"
            }
        }
    }

    override fun getImplLayoutId() = R.layout.popup_share_to

    /**
     * Registers for socket events and lays out the views from shareTo and shareType. Both must be
     * set before the popup is shown, because they are read only here and when Send is pressed.
     */
    override fun onCreate() {
        eventBus.register(this)
        bind.run {
            if (shareTo == TO_PUBLIC_ROOM) {
                tvCommunityType.text = context.getString(R.string.share_to)
                tvTo.visibility = View.VISIBLE
                rvTo.visibility = View.GONE
                when (shareType) {
                    // Public text shares show the title and a comment box, with no picture.
                    SHARE_TYPE_ARTICLE, SHARE_TYPE_QUICK -> {
                        etMsg.visibility = View.VISIBLE
                        tvTitle.visibility = View.VISIBLE
                        view1.visibility = View.VISIBLE
                        tvTitle.text = content
                        ivPicture.visibility = View.GONE
                    }
                    SHARE_TYPE_COMMUNITY -> {
                        etMsg.visibility = View.VISIBLE
                        tvTitle.visibility = View.VISIBLE
                        view1.visibility = View.VISIBLE
                        ivPicture.visibility = View.GONE
                        CommunityTextUtil.handleText(tvTitle, content, emptyList(), emptyList())
                    }
                    // Public picture shares expect a bitmap from setBitmap and hide the comment
                    // box.
                    SHARE_TYPE_FINANCIAL, SHARE_TYPE_GLOBAL, SHARE_TYPE_INCOME -> {
                        setPictureParam()
                        etMsg.visibility = View.GONE
                        tvTitle.visibility = View.GONE
                        view1.visibility = View.GONE
                        ivPicture.visibility = View.VISIBLE
                        ivPicture.setImageBitmap(bitmap)
                    }
                }
            } else {
                tvCommunityType.text = context.getString(R.string.send_to)
                tvTo.visibility = View.GONE
                rvTo.visibility = View.VISIBLE
                initRecyclerView()
                // The comment box starts hidden on the private branch, and each case that accepts
                // a comment shows it again.
                etMsg.visibility = View.GONE
                when (shareType) {
                    SHARE_TYPE_ARTICLE, SHARE_TYPE_QUICK -> {
                        etMsg.visibility = View.VISIBLE
                        tvTitle.visibility = View.VISIBLE
                        view1.visibility = View.VISIBLE
                        tvTitle.text = content
                        ivPicture.visibility = View.GONE
                    }
                    SHARE_TYPE_CHAT_LINK -> {
                        etMsg.visibility = View.VISIBLE
                        tvTitle.visibility = View.GONE
                        view1.visibility = View.GONE
                        ivPicture.visibility = View.VISIBLE
                        // If the link carries a photo address, it is loaded from there. Otherwise
                        // the bitmap from setBitmap is shown, and on Send that bitmap is uploaded
                        // to get a photo path.
                        if (chatLinkData?.has("photo") == true) {
                            Glide.with(context).asBitmap()
                                .load(chatLinkData?.getString("photo"))
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onLoadCleared(placeholder: Drawable?) {}
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        // Stored so setPictureParam can size the view from the
                                        // loaded image.
                                        bitmap = resource
                                        setPictureParam()
                                        ivPicture.setImageBitmap(bitmap)
                                    }
                                })
                        } else {
                            setPictureParam()
                            ivPicture.setImageBitmap(bitmap)
                        }
                    }
                    SHARE_TYPE_COMMUNITY -> {
                        etMsg.visibility = View.VISIBLE
                        tvTitle.visibility = View.VISIBLE
                        view1.visibility = View.VISIBLE
                        ivPicture.visibility = View.GONE
                        CommunityTextUtil.handleText(tvTitle, content, emptyList(), emptyList())
                    }
                    SHARE_TYPE_FORWARD -> {
                        etMsg.visibility = View.VISIBLE
                        view1.visibility = View.VISIBLE
                        // forwardType "3" is treated as a picture. forwardContent is then an image
                        // address, loaded once into the view and once as a bitmap used only to
                        // size the view.
                        if (forwardType == "3") {
                            tvTitle.visibility = View.GONE
                            ivPicture.visibility = View.VISIBLE
                            ivPicture.loadPicture(forwardContent)
                            Glide.with(context).asBitmap().load(forwardContent)
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onLoadCleared(placeholder: Drawable?) {}
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        bitmap = resource
                                        setPictureParam()
                                    }
                                })
                        } else {
                            ivPicture.visibility = View.GONE
                            tvTitle.visibility = View.VISIBLE
                            tvTitle.text = forwardContent
                        }
                    }
                    SHARE_TYPE_D_APP -> {
                        etMsg.visibility = View.VISIBLE
                        tvTitle.visibility = View.GONE
                        view1.visibility = View.GONE
                        ivPicture.visibility = View.VISIBLE
                        // The DApp card image comes from the "photo" field of dAppShareData.
                        Glide.with(context).asBitmap()
                            .load(dAppShareData?.getString("photo"))
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onLoadCleared(placeholder: Drawable?) {}
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    bitmap = resource
                                    setPictureParam()
                                    ivPicture.setImageBitmap(resource)
                                }
                            })
                    }
                    SHARE_TYPE_FINANCIAL, SHARE_TYPE_GLOBAL, SHARE_TYPE_INCOME -> {
                        setPictureParam()
                        tvTitle.visibility = View.GONE
                        view1.visibility = View.GONE
                        ivPicture.visibility = View.VISIBLE
                        ivPicture.setImageBitmap(bitmap)
                    }
                    // QR picture shares exist only on the private branch; in the public branch
                    // this type matches no case.
                    SHARE_TYPE_QR -> {
                        setPictureParam()
                        etMsg.visibility = View.GONE
                        tvTitle.visibility = View.GONE
                        view1.visibility = View.GONE
                        ivPicture.visibility = View.VISIBLE
                        ivPicture.setImageBitmap(bitmap)
                    }
                }
            }
            // Cancel notifies the caller and then dismisses without sending anything.
            tvCancel.setOnClickListener {
                onCancelListener?.invoke()
                dismiss()
            }
            tvSend.setOnClickListener {
                if (shareTo == TO_PUBLIC_ROOM) {
                    when (shareType) {
                        // Each public text share uses room "1", contentType 2 and topicId as
                        // content, with the typed comment.
                        SHARE_TYPE_ARTICLE, SHARE_TYPE_QUICK -> ChatWebSocketManager.operate(
                            "message",
                            createJsonObj(
                                "method" to "chat:sendMessage",
                                "requestId" to "publicSendArticle",
                                "roomId" to "1",
                                "contentType" to 2,
                                "comment" to etMsg.text.toString(),
                                "content" to topicId
                            )
                        )
                        SHARE_TYPE_COMMUNITY -> ChatWebSocketManager.operate(
                            "message",
                            createJsonObj(
                                "method" to "chat:sendMessage",
                                "requestId" to "publicShareCommunity",
                                "roomId" to "1",
                                "contentType" to 2,
                                "comment" to etMsg.text.toString(),
                                "content" to topicId
                            )
                        )
                        SHARE_TYPE_FINANCIAL, SHARE_TYPE_GLOBAL, SHARE_TYPE_INCOME -> {
                            // With no qrCodeId, the bitmap is saved for sharing, turned into a
                            // file and uploaded. The returned id is then sent as a picture to room
                            // "1". If the file cannot be obtained, only an error toast is shown.
                            if (qrCodeId.isEmpty()) {
                                val uriPath = saveImageToShare(context, bitmap)
                                val file = uriToFile(context, uriPath)
                                if (file == null) {
                                    makeToast(context.getString(R.string.unknown_error))
                                } else {
                                    upLoad2ChatRoom(file) {
                                        ChatWebSocketManager.roomSendPicture(
                                            it,
                                            "1"
                                        )
                                    }
                                }
                            } else {
                                ChatWebSocketManager.roomSendPicture(qrCodeId, "1")
                            }
                        }
                    }
                    // The public chat screen opens straight after the send is issued, without
                    // waiting for the upload callback.
                    startActivity(
                        this@ShareToPopup.context,
                        PublicChatActivity::class.java
                    )
                } else {
                    when (shareType) {
                        // Private article, flash-news and community shares share one request. Its
                        // reply is handled in onEventMainThread, which also dismisses the popup.
                        SHARE_TYPE_ARTICLE -> privateShareArticle(
                            topicId,
                            etMsg.text.toString()
                        )
                        SHARE_TYPE_QUICK -> privateShareArticle(
                            topicId,
                            etMsg.text.toString()
                        )
                        SHARE_TYPE_COMMUNITY -> privateShareArticle(
                            topicId,
                            etMsg.text.toString()
                        )
                        SHARE_TYPE_FORWARD -> {
                            val list = JSONArray()
                            forwardIdList.forEach {
                                list.put(it)
                            }
                            // forwardType "1" is sent as "1"; every other value, including the
                            // picture type "3", is sent as "0".
                            ChatWebSocketManager.operate(
                                "message",
                                createJsonObj(
                                    "method" to "chat:forwardMessage",
                                    "requestId" to "forward",
                                    "contactId" to contactId,
                                    "currentPeerId" to peerId,
                                    "forwardMessageId" to list,
                                    "forwardType" to if (forwardType != "1") "0" else "1",
                                    "comment" to etMsg.text.toString()
                                )
                            )
                            onButtonClickListener?.invoke(SHARE_TYPE_FORWARD)
                        }
                        SHARE_TYPE_D_APP -> {
                            shareDApp()
                            onButtonClickListener?.invoke(SHARE_TYPE_D_APP)
                        }
                        SHARE_TYPE_CHAT_LINK -> {
                            val data = chatLinkData
                            if (data != null) {
                                // A link that already has a photo is sent at once. Otherwise the
                                // bitmap is uploaded with isShowPath set, so the photo field is
                                // filled with the returned path rather than an id.
                                if (data.has("photo")) {
                                    shareChatLink()
                                    onButtonClickListener?.invoke(SHARE_TYPE_CHAT_LINK)
                                } else {
                                    val uriPath = saveImageToShare(context, bitmap)
                                    val file = uriToFile(context, uriPath)
                                    if (file == null) {
                                        makeToast(context.getString(R.string.unknown_error))
                                    } else {
                                        upLoad2ChatRoom(file, true) {
                                            chatLinkData?.put("photo", it)
                                            shareChatLink()
                                            onButtonClickListener?.invoke(SHARE_TYPE_CHAT_LINK)
                                        }
                                    }
                                }
                            }
                        }
                        SHARE_TYPE_FINANCIAL, SHARE_TYPE_GLOBAL, SHARE_TYPE_INCOME -> {
                            // The bitmap is written as a PNG to the external cache dir, named by
                            // the current time in milliseconds, then uploaded and sent to the
                            // contacts. The quality argument 100 has no effect on lossless PNG
                            // output.
                            val path =
                                "${context.externalCacheDir}/${System.currentTimeMillis()}.png"
                            val file = File(path)
                            val outputStream = FileOutputStream(file)
                            try {
                                bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                                outputStream.flush()
                            } catch (e: Exception) {
                            } finally {
                                outputStream.close()
                            }
                            upLoad2SelfChat(file)
                        }
                        // The QR bitmap is uploaded first, and the returned id is then sent to the
                        // contacts as a picture.
                        SHARE_TYPE_QR -> {
                            val uriPath = saveImageToShare(context, bitmap)
                            val file = uriToFile(context, uriPath)
                            if (file == null) {
                                makeToast(context.getString(R.string.unknown_error))
                            } else {
                                upLoad2ChatRoom(file) { id ->
                                    privateSendPicture(id)
                                    onButtonClickListener?.invoke(SHARE_TYPE_QR)
                                }
                            }
                        }
                    }
                }
                // Public shares always dismiss here. Private shares dismiss here too, except
                // article, flash-news and community, which stay open until the socket reply
                // arrives. Upload callbacks can still run after the popup is dismissed.
                if (shareTo == TO_PUBLIC_ROOM || shareType !in listOf(SHARE_TYPE_ARTICLE, SHARE_TYPE_QUICK, SHARE_TYPE_COMMUNITY)) this@ShareToPopup.dismiss()
            }
        }
    }

    // 私信转发文本
    private fun privateShareArticle(articleId: String, comment: String) {
        // The article reference is wrapped as the only item of forwardMessage, with contentType
        // given as the string "2".
        val fxObject = createJsonObj(
            "content" to articleId,
            "contentType" to "2"
        )
        val integerList = JSONArray()
        integerList.put(fxObject)
        val jsonObject =
            createJsonObj(
                "method" to "chat:forwardMessage",
                "requestId" to "selfSendArticle",
                "contactId" to contactId,
                "forwardMessage" to integerList
            )
        // The comment field is included only when the user typed something.
        if (comment.isNotEmpty()) jsonObject.put("comment", comment)
        ChatWebSocketManager.operate("message", jsonObject)
    }

    /**
     * Only shrinks ivPicture to fit within half the screen height and the screen width less
     * getPxi(120). A square image always gets maxWidth minus getPxi(30) on both sides. With a max
     * height of 1000, a 500x2000 image becomes 250x1000. With a max width of 900, an 1800x600
     * image becomes 900x300, using integer division. If neither limit is exceeded, the layout
     * params stay as they are.
     */
    private fun setPictureParam() {
        bitmap?.let { bp ->
            val maxHeight = ScreenUtils.getScreenHeight() / 2 // 0.5屏
            val maxWidth = getScreenWidth() - getPxi(120)
            if (bp.width == bp.height) {
                val value = maxWidth - getPxi(30)
                setParam(value, value)
            } else {
                if (bp.height > maxHeight) {
                    setParam(bp.width * maxHeight / bp.height, maxHeight)
                } else {
                    if (bp.width > maxWidth) setParam(maxWidth, bp.height * maxWidth / bp.width)
                }
            }
        }
    }

    /**
     * The layout params are reassigned so the view requests a new layout with the new size.
     */
    private fun setParam(width: Int, height: Int) {
        val layoutParams = bind.ivPicture.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        bind.ivPicture.layoutParams = layoutParams
    }

    /**
     * Shows selectList as a horizontal row of recipient heads.
     */
    private fun initRecyclerView() {
        bind.rvTo.let {
            it.layoutManager =
                LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.addItemDecoration(HorizontalDecoration(getPxi(13)))
            val adapter = ShareHeadAdapter()
            adapter.setList(selectList)
            it.adapter = adapter
        }
    }

    // 上传图片至私信
    private fun upLoad2SelfChat(file: File) {
        // The popup's context is cast to Activity, so the popup must be created with an Activity
        // context.
        NetWork.postFile(file, context as Activity, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                try {
                    val x = toObject(data, FileUploadResponse::class.java)
                    // A response with success false does nothing. A response that cannot be parsed
                    // shows the server-error toast.
                    if (x.success) {
                        val img = x.data.id
                        privateSendPicture(img)
                        onButtonClickListener?.invoke(shareType)
                    }
                } catch (e: Exception) {
                    makeToast(context.getString(R.string.http_server_error))
                }
            }

            override fun onError(code: String) {
                makeToast(code)
            }
        }, RequestState.STATE_DIALOG)
    }

    // 分享DApp
    private fun shareDApp() {
        // The whole dAppShareData object is sent as the content of a contentType 15 item. Nothing
        // is sent when it is null.
        val cData = dAppShareData
        if (cData != null) {
            val fxObject =
                createJsonObj(
                    "content" to cData,
                    "contentType" to 15
                )
            val integerList = JSONArray()
            integerList.put(fxObject)
            val jsonObject =
                createJsonObj(
                    "method" to "chat:forwardMessage",
                    "requestId" to "shareDApp",
                    "contactId" to contactId,
                    "forwardMessage" to integerList
                )
            val text = bind.etMsg.text.toString()
            // Here a comment made only of whitespace is dropped, while shareChatLink drops only an
            // empty one.
            if (text.isNotBlank()) jsonObject.put("comment", text)
            ChatWebSocketManager.operate("message", jsonObject)
        }
    }

    // 分享链接
    private fun shareChatLink() {
        // Sends the whole chatLinkData object, with any uploaded photo path already filled in, as
        // a contentType 12 item.
        val cData = chatLinkData
        if (cData != null) {
            val fxObject =
                createJsonObj("content" to cData, "contentType" to 12)
            val integerList = JSONArray()
            integerList.put(fxObject)
            val jsonObject =
                createJsonObj(
                    "method" to "chat:forwardMessage",
                    "requestId" to "shareChatLink",
                    "contactId" to contactId,
                    "forwardMessage" to integerList
                )
            val text = bind.etMsg.text.toString()
            if (text.isNotEmpty()) jsonObject.put("comment", text)
            ChatWebSocketManager.operate("message", jsonObject)
        }
    }

    // 私信转发图片
    private fun privateSendPicture(content: String) {
        // The uploaded picture id is wrapped in an array inside a contentType 1 item. This request
        // sends no comment.
        val pictureList = JSONArray()
        pictureList.put(content)
        val fxObject =
            createJsonObj(
                "content" to pictureList,
                "contentType" to 1
            )
        val integerList = JSONArray()
        integerList.put(fxObject)
        val jsonObject =
            createJsonObj(
                "method" to "chat:forwardMessage",
                "requestId" to "privateSendPicture",
                "contactId" to contactId,
                "forwardMessage" to integerList
            )
        ChatWebSocketManager.operate("message", jsonObject)
    }

    /**
     * 上传图片至公聊
     * action 回传 path（isShowPath 为 true）或 id
     */
    private fun upLoad2ChatRoom(file: File, isShowPath: Boolean = false, action: (String) -> Unit) {
        // Posts the file and, on success, passes the response path (when isShowPath is true) or id
        // to action. The public picture, QR and chat-link paths all upload through this method.
        NetWork.postFile(file, context as Activity, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                try {
                    val x = toObject(data, FileUploadResponse::class.java)
                    if (x.success) {
                        action.invoke(if (isShowPath) x.data.path else x.data.id)
                    }
                } catch (e: Exception) {
                    makeToast(context.getString(R.string.http_server_error))
                }
            }

            override fun onError(code: String) {
                makeToast(code)
            }
        }, RequestState.STATE_DIALOG)
    }

    /**
     * @param communityTopicId 话题id
     * @param communityContent 话题以或者文章内容
     */
    fun setCommunityData(communityTopicId: String, communityContent: String): ShareToPopup {
        // A topic id of 42 becomes "communityTopic:42".
        topicId = "communityTopic:$communityTopicId"
        content = communityContent
        return this
    }

    /**
     * @param articleId 文章id
     * @param articleTitle 话题以或者文章标题
     */
    fun setArticleData(articleId: String, articleTitle: String): ShareToPopup {
        // This reads shareType at call time, so setShareType must be called first. For id 5,
        // SHARE_TYPE_QUICK gives "articleLives:5" and any other type gives "articleNews:5".
        topicId =
            "${if (shareType == SHARE_TYPE_QUICK) "articleLives" else "articleNews"}:$articleId"
        content = articleTitle
        return this
    }

    fun setForwardData(
        value: String,
        forwardType: String,
        peerId: String,
        forwardList: List<String>
    ): ShareToPopup {
        this.peerId = peerId
        this.forwardType = forwardType
        // Holds the text to show, or an image address when forwardType is "3".
        forwardContent = value
        forwardIdList.clear()
        forwardIdList.addAll(forwardList)
        return this
    }

    fun setShareType(shareType: String): ShareToPopup {
        this.shareType = shareType
        return this
    }

    fun setBitmap(bitmap: Bitmap): ShareToPopup {
        this.bitmap = bitmap
        return this
    }

    /**
     * Balances the registration done in onCreate, so socket events stop reaching a dismissed
     * popup.
     */
    override fun onDismiss() {
        eventBus.unregister(this)
    }

    /**
     * shareType and shareTo are plain strings compared against these values.
     */
    companion object {
        const val SHARE_TYPE_QUICK = "share_type_quick" // 快讯
        const val SHARE_TYPE_COMMUNITY = "share_type_community" // 社区
        const val SHARE_TYPE_ARTICLE = "share_type_article" // 文章
        const val SHARE_TYPE_D_APP = "share_type_d_app" // DApp
        const val SHARE_TYPE_FORWARD = "share_type_forward" // 转发消息
        const val SHARE_TYPE_FINANCIAL = "share_type_financial" // 领币
        const val SHARE_TYPE_GLOBAL = "share_type_global" // 繁荣度
        const val SHARE_TYPE_INCOME = "share_type_income" // 我的收益
        const val SHARE_TYPE_QR = "share_type_qr" // 分享二维码
        const val SHARE_TYPE_CHAT_LINK = "share_type_chat_link" // 分享链接
        const val SHARE_TYPE = "share_type"
        const val TO_PUBLIC_ROOM = "to_public_room"
        const val TO_SELF_ROOM = "to_self_room"
    }
}
