/*
 * Shows a full-screen pager of a chat's image and video messages, starting at the tapped message,
 * and loads neighbouring messages from the group history endpoint when the user swipes to either
 * end. onCreate first scans the tapped image for a code, then wires the buttons and the page
 * callback, and only then asks for the messages around the tapped one, which are added before or
 * after it in VideoViewerAdapter. The page callback decides for each page whether the scan button
 * shows and which VideoPlayer gets prepared, and it resets the previous player. Scanned code text
 * is routed by its content to profile, gift, group, pay or web screens. Gift codes are resolved
 * through GiftDetailPresenter, which reads and reports back through the IGiftDetailView methods at
 * the end. originalItem must be set before the popup is shown.
 */
package com.prinoren.app.chat.custom

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.iplayer.video.cache.VideoCache
import com.android.iplayer.widget.VideoPlayer
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.king.zxing.util.CodeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.prinoren.app.R
import com.prinoren.app.assets.ScanPayActivity
import com.prinoren.app.chat.ChatImageActivity
import com.prinoren.app.chat.JoinGroupActivity
import com.prinoren.app.chat.entity.MsgBean
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.databinding.PopupVideoViewerBinding
import com.prinoren.app.ext.download
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveImageToGallery
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.gift.GiftDetailActivity
import com.prinoren.app.gift.OpenGiftActivity
import com.prinoren.app.gift.WebGiftActivity
import com.prinoren.app.gift.entity.GiftDetailResponse
import com.prinoren.app.gift.presenter.GiftDetailPresenter
import com.prinoren.app.gift.view.IGiftDetailView
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.information.UserDetailActivity
import com.prinoren.app.main.WebViewActivity
import com.prinoren.app.utils.FastJsonUtils
import com.prinoren.app.utils.InternalUrlUtil
import com.prinoren.app.utils.PayScanUtil

class VideoViewer(context: Context) : FullScreenPopupView(context), IGiftDetailView {

    companion object {
        const val FROM_GROUP = 0
        const val FROM_SELF = 1
        /**
         * showImage reads these: SIDE_LEFT inserts pages at the front of the adapter and
         * SIDE_RIGHT appends them at the end.
         */
        const val SIDE_LEFT = 0
        const val SIDE_RIGHT = 1
    }

    /**
     * The binding is created lazily from popupImplView, so it can only be touched once the popup
     * layout exists, that is from onCreate onwards.
     */
    private val bind by lazy { PopupVideoViewerBinding.bind(popupImplView) }
    /**
     * onCreate scans this view's bitmap for a code, and the adapter receives it as sView.
     */
    var srcView: ImageView? = null
    /**
     * onCreate and the lazy adapter both read this, so leaving it unset throws
     * UninitializedPropertyAccessException when the popup is created.
     */
    lateinit var originalItem: MsgContentBean
    var from = 0
    var roomId = ""
    var peerId = ""
    var roomName = ""
    /**
     * The history query uses this id, and it is also passed on to ChatImageActivity.
     */
    var groupContactId = ""
    /**
     * Holds the messages in the order they were added from history, alongside the adapter; the
     * page callback only compares its first entry with originalItem.
     */
    private val itemList = mutableListOf<MsgContentBean>()
    /**
     * Counts every page selection, including the first one when the pager is set up, and decides
     * whether a video auto-plays.
     */
    private var selectPageCount = 0
    /**
     * The superiorId used as the anchor for the next history request; it is overwritten before
     * each request.
     */
    private var messageId = ""
    /**
     * The player of the selected video page; it is reset before another page takes over and when
     * the popup is dismissed.
     */
    private var videoPlayer: VideoPlayer? = null
    /**
     * The gift id from the last scanned gift code; the presenter reads it through getCode.
     */
    private var giftCode = ""
    private val detailPresenter by lazy { GiftDetailPresenter(this) }
    /**
     * The adapter starts with only originalItem, and history requests add pages around it. In
     * onClick, code 0 closes the popup and code 1 opens the long-press menu.
     */
    private val imageAdapter by lazy {
        VideoViewerAdapter(context).apply {
            sView = srcView
            originalMessageId = originalItem.superiorId
            setList(listOf(originalItem))
            onClick = {
                when (it) {
                    0 -> {
                        //close
                        dismiss()
                    }

                    1 -> {
                        XPopup.Builder(context).dismissOnTouchOutside(true)
                            .asCustom(
                                ImageLongClickPopup(context).apply {
                                    // The menu offers code parsing only when the scan button is
                                    // showing for the current page.
                                    codeVisible = bind.ivCode.visibility == View.VISIBLE
                                    onClick = {
                                        when (it) {
                                            0 -> {
                                                //save
                                                saveItem()
                                            }

                                            1 -> {
                                                //forward
                                                val pos = bind.viewPager.currentItem
                                                // data is the adapter's list, so pos picks the
                                                // message on the page being shown.
                                                val msg = data[pos]
                                                context.startActivity<SelfShareActivity>(
                                                    bundleOf(
                                                        "share_type" to "share_type_forward",
                                                        "forward_from_name" to roomName,
                                                        "chat_peer_id" to peerId,
                                                        "forward_id_list" to listOf<String>(msg.superiorId).toJson(),
                                                        "forward_type" to "3",
                                                        "single_forward_content" to msg.path
                                                    )
                                                )
                                            }

                                            // Reuses the scan button's handler, including its
                                            // 2-second guard.
                                            2 -> {
                                                //code parser
                                                bind.ivCode.performClick()
                                            }
                                        }
                                    }
                                }).show()
                    }
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_video_viewer
    }

    override fun onCreate() {
        // Only image messages are scanned, and only when srcView holds a BitmapDrawable; any other
        // drawable hides the scan button. A found code is stored in codeMap under superiorId so
        // the page callback can show the button again later. Parsing exceptions are swallowed and
        // leave the visibility unchanged.
        if (originalItem.type == "image") {
            try {
                val drawable = (srcView?.drawable as? BitmapDrawable)?.bitmap
                if (drawable != null) {
                    val code = CodeUtils.parseCode(drawable)

                    if (!code.isNullOrEmpty()) {
                        imageAdapter.codeMap[originalItem.superiorId] = code
                        bind.ivCode.visibility = View.VISIBLE
                    }
                } else {
                    bind.ivCode.visibility = View.GONE
                }
            } catch (e: Exception) {
            }
        }


        // The adapter and page callback must exist before getImageData runs so that loaded pages
        // have somewhere to go. An empty indexWhere asks for the messages around the tapped one.
        initListener()
        initViewPager()

        messageId = originalItem.superiorId
        getImageData("")
    }

    private fun initListener() {
        // Each button keeps its own last-accepted click time in a captured local variable and
        // ignores taps that come within 2000 ms of it.
        var lastClickList = 0L
        bind.ivList.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val nowClickTime = System.currentTimeMillis()
                if (nowClickTime - lastClickList < 2000) {
                    return
                }
                lastClickList = nowClickTime

                // ChatImageActivity is opened only when the first entry of the activity list is
                // not already one; first() throws if the list is empty.
                val last = ActivityUtils.getActivityList().first()
                if (last !is ChatImageActivity) {
                    context.startActivity<ChatImageActivity>(
                        bundleOf(
                            "from" to from,
                            "group_room_id" to roomId,
                            "group_contact_id" to groupContactId,
                            "group_name" to roomName,
                            "chat_peer_id" to peerId,
                            "group_message_id" to imageAdapter.data[bind.viewPager.currentItem].superiorId
                        )
                    )
                }
                // The popup is dismissed after 500 ms whether or not the activity was started.
                postDelayed({
                    dismiss()
                }, 500)
            }
        })
        var lastClickCode = 0L
        bind.ivCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val nowClickTime = System.currentTimeMillis()
                if (nowClickTime - lastClickCode < 2000) {
                    return
                }
                lastClickCode = nowClickTime

                // The content is checked against these markers in order: communityUser,
                // redpacket/, communityGroupChat, /yibi_pay, then the h5 host prefix. The first
                // match wins, so text that holds several markers goes to the earliest branch.
                val item = imageAdapter.data[bind.viewPager.currentItem]
                val content = imageAdapter.codeMap[item.superiorId]
                if (!content.isNullOrEmpty()) {
                    if (content.contains("method=communityUser")) {
                        //check user
                        val userId = content.substringAfter("userId=", "").substringBefore("&")
                        if (userId.isNotEmpty()) {
                            context.startActivity("community_user_id", userId, UserDetailActivity::class.java)
                            dismiss()
                        }
                    } else if (content.contains("redpacket/")) {
                        //check gift
                        val contents = Uri.parse(content)
                        val isActivity = contents.getQueryParameter("isActivity")
                        val giftId = contents.pathSegments.last()
                        if (isActivity == "1") {
                            context.startActivity("receive_code", giftId, WebGiftActivity::class.java)
                        } else {
                            giftCode = giftId
                            detailPresenter.getGiftDetail()
                        }
                    } else if (content.contains("method=communityGroupChat")) {
                        //check group
                        val groupId = content.split("inviteCode=")[1]
                        context.startActivity<JoinGroupActivity>(
                            bundleOf(
                                "group_invite_code" to groupId, "from" to "from_scan"
                            )
                        )
                        dismiss()
                    } else if (content.contains("/yibi_pay")) {
                        //yibi pay
                        val payUri = Uri.parse(content)
                        //userId=xx&remark=xx&coinId=xx&qty=xx&fiatName=xx&fiatQty=xx
                        PayScanUtil.toUserId = payUri.getQueryParameter("userId") ?: ""
                        PayScanUtil.mark = payUri.getQueryParameter("remark") ?: ""
                        PayScanUtil.coinId = payUri.getQueryParameter("coinId")?.toIntOrNull() ?: 0
                        PayScanUtil.coinQuantity = payUri.getQueryParameter("qty") ?: ""
                        PayScanUtil.fiatName = payUri.getQueryParameter("fiatName") ?: ""
                        PayScanUtil.fiatQty = payUri.getQueryParameter("fiatQty") ?: ""
                        context.startActivity<ScanPayActivity>()
                    } else {
                        // Text that starts with the stored h5_host value opens in the in-app web
                        // view after handleInternalUrl. Any other text is shown as it is in
                        // CodeUrlPopup.
                        if (content.startsWith(context.getSpString("h5_host"))) {
                            //h5_host
                            context.startActivity<WebViewActivity>(
                                bundleOf(
                                    "web_view_name" to "",
                                    "web_view_url" to InternalUrlUtil.handleInternalUrl(content)
                                )
                            )
                        } else {
                            XPopup.Builder(context).asCustom(CodeUrlPopup(context).apply {
                                this.content = content
                            }).show()
                        }
                    }
                }
            }
        })
        var lastClickSave = 0L
        bind.ivSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val nowClickTime = System.currentTimeMillis()
                if (nowClickTime - lastClickSave < 2000) {
                    return
                }
                lastClickSave = nowClickTime

                saveItem()
            }
        })
        // The close button has no click guard.
        bind.ivClose.setOnClickListener { dismiss() }
    }

    private fun initViewPager() {
        bind.viewPager.apply {
            adapter = imageAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val item = imageAdapter.data[position]

                    // 滑到两端时加载更多
                    if (imageAdapter.data.size != 1) {
                        if (position == 0) {
                            messageId = item.superiorId
                            getImageData("lt")
                        } else if (position == imageAdapter.data.lastIndex) {
                            messageId = item.superiorId
                            getImageData("gt")
                        }
                    }
                    //code
                    val isImage = item.type == "image"
                    val content = if (isImage) imageAdapter.codeMap[item.superiorId] else null
                    // A page's scan button reappears only if its image produced a code earlier;
                    // video pages never show it.
                    bind.ivCode.visibility = if (isImage && !content.isNullOrEmpty()) View.VISIBLE else View.GONE
                    // The close button is shown only on video pages.
                    bind.ivClose.visibility = if (item.type != "video") View.GONE else View.VISIBLE

                    // 自动播放
                    selectPageCount++
                    if (item.type == "video") {
                        // The old player is reset before a new one is chosen. The new player comes
                        // from the bound view holder, so if that holder is not laid out yet,
                        // nothing plays.
                        videoPlayer?.onReset()
                        playIndex = position
                        videoPlayer = getPlayerByPosition(position)?.apply {
                            // A single page always prepares. With more pages, prepareAsync runs
                            // only on the first selection when originalItem is itemList's first
                            // entry, and otherwise on the first two selections. Later selections
                            // only set the source. For example, if the tapped message is in the
                            // middle, the initial selection and the first swipe play, and the
                            // third selection only loads.
                            if (imageAdapter.data.size == 1) {
                                setDataSource(VideoCache.getInstance().getPlayUrl(item.path))
                                prepareAsync()
                            } else {
                                // 原始消息是列表第一项时，只在第一次选中时播放
                                if (originalItem.id == itemList.first().id) {
                                    if (selectPageCount == 1) {
                                        setDataSource(VideoCache.getInstance().getPlayUrl(item.path))
                                        prepareAsync()
                                    } else {
                                        setDataSource(VideoCache.getInstance().getPlayUrl(item.path))
                                    }
                                } else {
                                    // 前两次选中时播放，之后只设置数据源
                                    if (selectPageCount in 1..2) {
                                        setDataSource(VideoCache.getInstance().getPlayUrl(item.path))
                                        prepareAsync()
                                    } else if (selectPageCount > 2) {
                                        setDataSource(VideoCache.getInstance().getPlayUrl(item.path))
                                    }
                                }
                            }
                        }
                    } else {
                        // On a non-video page the player is reset and dropped, and playIndex goes
                        // back to -1.
                        playIndex = -1
                        videoPlayer?.onReset()
                        videoPlayer = null
                    }
                }
            })
        }
    }

    /**
     * The selected video's position, or -1 when the selected page is not a video; the shown code
     * only writes it.
     */
    private var playIndex = -1
    private fun getPlayerByPosition(position: Int): VideoPlayer? {
        // The first child of ViewPager2 is its internal RecyclerView.
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, and
        // holders of any other type also give null.
        return when (val holder = ((bind.viewPager[0] as RecyclerView).findViewHolderForAdapterPosition(position))) {
            is VideoViewerAdapter.VideoVH -> {
                holder.bind.player
            }

            else -> null
        }
    }

    private fun getImageData(indexWhere: String) {
        // An empty indexWhere asks for the messages around messageId (aroundSize=5). Otherwise it
        // asks for 5 messages past messageId in the "lt" or "gt" direction. contentType 1,10
        // matches the two types dataConvert handles.
        val queryStr =
            if (indexWhere.isEmpty()) "&scrollToMessageId=$messageId&aroundSize=5" else "&lastMessageId=$messageId&indexWhere=$indexWhere&size=5"
        val url = "/chat/group/history?search[contentType]=1,10&contactId=$groupContactId$queryStr"
        // The context must be an Activity; any other context makes this cast throw.
        NetWork.getLangIdToken(url, context as Activity, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                // Parse failures are swallowed, and no pages are added.
                try {
                    val chatMsg = FastJsonUtils.getJsonToBean(data, MsgBean::class.java)
                    val list = dataConvert(chatMsg.data)
                    when (indexWhere) {
                        "lt" -> {
                            // The result is reversed before being put at the front of both
                            // itemList and the adapter, which matches the reversed order used for
                            // the initial load.
                            itemList.addAll(0, list.reversed())
                            showImage(list.reversed(), SIDE_LEFT)
                        }

                        "" -> {
                            //当前消息，和左右相邻的数据
                            itemList.addAll(list.reversed())
                            // The pager shows the response in reverse order. For example, if the
                            // response is [A,B,T,C,D] with tapped T at index 2, then [D,C] goes in
                            // front of T and [B,A] goes after it. itemList receives all five, T
                            // included.
                            val current = list.indexOfFirst { it.superiorId == originalItem.superiorId }

                            // A single-item response adds no pages, because the adapter already
                            // holds originalItem.
                            if (list.size == 1) {
                                //没有其他消息了
                            } else {
                                // The tapped item is removed before adding, because the adapter
                                // already has it. For example, [T,B,C] puts [C,B] in front of T.
                                if (current == 0) {
                                    //第一个数据
                                    list.removeAt(0)
                                    showImage(list.reversed(), SIDE_LEFT)
                                } else if (current == list.lastIndex) {
                                    //最后一个数据
                                    list.removeAt(list.lastIndex)
                                    showImage(list.reversed(), SIDE_RIGHT)
                                } else {
                                    //中间的数据
                                    val right = list.subList(current + 1, list.size).reversed()
                                    val left = list.subList(0, current).reversed()
                                    showImage(right, SIDE_LEFT)
                                    showImage(left, SIDE_RIGHT)
                                }
                            }
                        }

                        "gt" -> {
                            // Newer messages are appended in the order received.
                            itemList.addAll(list)
                            showImage(list, SIDE_RIGHT)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onError(code: String) {
                // A request error shows its code in a toast.
                makeToast(code)
            }
        }, RequestState.STATE_REFRESH)
    }

    /**
     * A type 1 message holds a JSON array, and only its first element is used. A type 10 message
     * holds a single object. Other types are dropped. superiorId is set to the message id, which
     * then keys codeMap, serves as the history anchor and identifies the message to forward.
     */
    private fun dataConvert(valueList: List<MsgDataBean>): MutableList<MsgContentBean> {
        val list = mutableListOf<MsgContentBean>()

        valueList.forEach {
            when (it.content_type) {
                1 -> {
                    list.add(FastJsonUtils.getJsonToList(it.content, MsgContentBean::class.java)[0].apply {
                        this.superiorId = it.id
                    })
                }

                10 -> {
                    list.add(FastJsonUtils.getJsonToBean(it.content, MsgContentBean::class.java).apply {
                        this.superiorId = it.id
                    })
                }
            }
        }

        return list
    }

    private fun showImage(valueList: List<MsgContentBean>, side: Int) {
        if (side == SIDE_LEFT) {
            imageAdapter.addData(0, valueList)
        } else {
            imageAdapter.addData(valueList)
        }
    }

    /**
     * Acts on the current page. An image is reloaded by Glide as a bitmap, saved to the gallery,
     * and the result is reported in a popup. A video is passed to download. Other types are
     * ignored.
     */
    private fun saveItem() {
        // The local copy lets the Glide callback use the same context later.
        val context = context
        val bean = imageAdapter.data[bind.viewPager.currentItem]
        when (bean.type) {
            "image" -> {
                Glide.with(context).asBitmap().load(bean.path).into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        context.saveImageToGallery(resource).apply {
                            showMessagePopup(context.getString(if (this) R.string.save_success else R.string.save_failure))
                        }
                    }
                })
            }

            "video" -> {
                //save video
                context.download(bean.path)
            }
        }
    }

    /**
     * Resetting on dismiss stops a video that is still playing on the current page.
     */
    override fun onDismiss() {
        videoPlayer?.onReset()
    }

    /**
     * These three getters give GiftDetailPresenter its request inputs: the scanned gift code, a
     * fixed page index of "1" and a fixed page size of "2".
     */
    override fun getCode(): String {
        return giftCode
    }

    override fun getPageIndex(): String {
        return "1"
    }

    override fun getPageSize(): String {
        return "2"
    }

    /**
     * userTakeFlag 0 opens the gift, 1 shows the gift details, and -1 shows "expired" when
     * expireFlag is 1 and "finished" otherwise. Any other flag, or null data, does nothing.
     */
    override fun getGiftDetailSuccess(response: GiftDetailResponse) {
        context?.apply {
            response.data?.apply {

                when (userTakeFlag) {
                    0 -> {
                        //No Open Gift
                        context.startActivity<OpenGiftActivity>(
                            bundleOf(
                                "from" to 0,
                                "gift_data" to redPacketInfo.toJson()
                            )
                        )
                    }

                    1 -> {//gift_box_detail
                        context.startActivity<GiftDetailActivity>(
                            bundleOf(
                                "gift_code" to redPacketInfo.code
                            )
                        )
                    }

                    -1 -> {//expired or finished
                        if (redPacketInfo.expireFlag == 1) {
                            showMessagePopup(getString(R.string.gift_expired))
                        } else
                            showMessagePopup(getString(R.string.gift_box_finish))
                    }
                }

            }
        }
    }

    /**
     * The failure message is shown in a popup, and the viewer stays open.
     */
    override fun getGiftDetailFailure(code: String?, msg: String) {
        showMessagePopup(msg)
    }

    /**
     * The presenter receives this Activity, so the same cast rule as the history request applies.
     */
    override fun obtainActivity(): Activity {
        return context as Activity
    }
}
