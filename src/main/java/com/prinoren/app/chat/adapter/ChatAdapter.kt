/*
 * Binds one conversation's messages to a RecyclerView and picks a layout for each row from its
 * content_type and from whether the signed-in user sent it. dataList is the only source of rows.
 * The public mutators change it and then send the matching notify call. onCreateViewHolder
 * inflates a layout for the type that getItemViewType returns, and onBindViewHolder sends each
 * holder to one show method, which fills the shared header through showBaseContentView and wires
 * taps to listener. Voice playback state and selectMap last across binds, and chatId must be set
 * before red-packet rows are bound.
 */
package com.prinoren.app.chat.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.prinoren.app.App
import com.prinoren.app.assets.entity.Transfer
import com.prinoren.app.chat.CombineForwardActivity
import com.prinoren.app.chat.custom.TranslatePopup
import com.prinoren.app.chat.entity.ArticleShareContent
import com.prinoren.app.chat.entity.ChatLink
import com.prinoren.app.chat.entity.CommunityShareContent
import com.prinoren.app.chat.entity.MsgCoinInfoBean
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.databinding.ChatItemPlaceholderDocumentBinding
import com.prinoren.app.databinding.ChatItemPlaceholderImageBinding
import com.prinoren.app.databinding.ChatItemPlaceholderTextBinding
import com.prinoren.app.databinding.ChatItemPlaceholderVideoBinding
import com.prinoren.app.databinding.ChatItemPlaceholderVoiceBinding
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.loadGif
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.isYesterday
import com.prinoren.app.ext.setDebounceListener
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.toObject
import com.prinoren.app.information.UserDetailActivity
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.information.response.IdName
import com.prinoren.app.utils.ChatDataUtil
import com.prinoren.app.utils.CommunityTextUtil
import com.prinoren.app.utils.DocumentUtil
import com.prinoren.app.utils.FastJsonUtils
import com.prinoren.app.utils.FirstFrameUtil
import com.prinoren.app.utils.MediaPlayerManager
import com.prinoren.app.utils.Theme
import com.prinoren.app.utils.TranslateUtil
import com.prinoren.app.utils.VideoUtil
import com.prinoren.app.utils.VoiceTextUtil
import com.prinoren.app.R
import com.prinoren.app.ext.startActivity
import org.json.JSONObject
import java.io.File
import java.math.BigDecimal
import kotlin.math.max

/**
 * context serves several roles. It inflates layouts, resolves strings and colours, starts
 * activities and anchors the popups. It also scopes the Glide loads that use a CustomTarget
 * instead of a view.
 */
class ChatAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types come in pairs: LEFT for messages from other users and RIGHT for the user's own.
     * The negative placeholder values are equal to the content_type of local, unsent messages, so
     * getItemViewType can return them unchanged.
     */
    companion object {
        //占位布局
        private const val PLACEHOLDER_TEXT = -1
        private const val PLACEHOLDER_IMAGE = -2
        private const val PLACEHOLDER_VOICE = -3
        private const val PLACEHOLDER_VIDEO = -4
        /**
         * PLACEHOLDER_DOCUMENT..PLACEHOLDER_TEXT is the range -5..-1 that getItemViewType tests.
         * Any new placeholder kind must keep the values contiguous inside that range, or it falls
         * through to the LEFT/RIGHT mapping.
         */
        private const val PLACEHOLDER_DOCUMENT = -5

        /**
         * These values are RecyclerView view types only. The content_type codes that map onto them
         * are listed in getItemViewType.
         */
        private const val LEFT = 0
        private const val RIGHT = 1
        /**
         * TIP and COIN have no side. They are used only for rows whose talker_id is null.
         */
        private const val TIP = 2
        private const val COIN = 3
        private const val LEFT_COMBINE_FORWARD = 4
        private const val RIGHT_COMBINE_FORWARD = 5
        private const val LEFT_AUDIO = 6
        private const val RIGHT_AUDIO = 7
        private const val LEFT_STICKER = 8
        private const val RIGHT_STICKER = 9
        private const val LEFT_CALL = 10
        private const val RIGHT_CALL = 11
        private const val LEFT_DOCUMENT = 12
        private const val RIGHT_DOCUMENT = 13
        private const val LEFT_VIDEO = 14
        private const val RIGHT_VIDEO = 15
        private const val LEFT_LINK = 16
        private const val RIGHT_LINK = 17
        private const val LEFT_TRANSFER = 18
        private const val RIGHT_TRANSFER = 19
        /**
         * The shown getItemViewType returns the red-packet pair for content_type 14.
         */
        private const val LEFT_RED_PACKET = 20 //红包消息
        private const val RIGHT_RED_PACKET = 21 //红包消息
        private const val LEFT_D_APP = 22
        private const val RIGHT_D_APP = 23
        private const val LEFT_PREZZIE = 24
        private const val RIGHT_PREZZIE = 25

        /**
         * These are the content_type values whose text showTipView displays; any other tip shows
         * the not-supported string. Talker-less type 7 already becomes COIN, so among TIP rows
         * only type 0 actually shows its content.
         */
        private val TIP_SUPPORT = intArrayOf(0, 7)

        /**
         * These are voice bubble widths in pixels. A 60-second clip reaches MAX_VOICE_LENGTH, and
         * shorter clips scale linearly down to the MIN_VOICE_LENGTH floor.
         */
        val MAX_VOICE_LENGTH = getPx(270)
        val MIN_VOICE_LENGTH = getPx(75)

        /**
         * The fixed edge of an image bubble. Square images use it for both sides, and other shapes
         * use it as the height.
         */
        val IMAGE_STANDARD_SIZE = getPxi(90)
        /**
         * The width cap for image and video bubbles is two thirds of the screen width. It is read
         * once when the companion initialises, so later changes in screen width are not reflected.
         */
        val IMAGE_MAX_WIDTH = getScreenWidth() * 2 / 3

        /**
         * The video counterpart of IMAGE_STANDARD_SIZE, used by calculateVideoSize.
         */
        val VIDEO_STANDARD_SIZE = getPxi(120)

    }

    /**
     * 点击监听
     */
    lateinit var listener: OnChatClickListener

    /**
     * host
     */
    internal val host by lazy { App.mContext.getSpString("h5_host") }

    /**
     * 群id
     */
    var chatId = ""

    /**
     * 是否是白天
     */
    private val isDay = Theme.isDay()

    /**
     * 数据
     */
    val dataList = mutableListOf<MsgDataBean>()

    /**
     * 选中数据
     */
    val selectMap = linkedMapOf<String, MsgDataBean>()

    /**
     * 当前用户id
     */
    internal val myUserId by lazy {
        // Parses the stored community user info once, on first access. getItemViewType compares
        // the result with talker_id to place the user's own messages on the RIGHT, and
        // showTransferView compares it with the transfer's two parties. A different logged-in user
        // therefore needs a new adapter instance.
        context.getSpString("community_user_info").toObject(CommunityUserResponse.CommunityUser::class.java).id
    }

    /**
     * 上涨颜色
     */
    private val upColor by lazy {
        // Used by showCoinView for a positive change rate. It is resolved through the context only
        // on first use.
        context.getUpColor()
    }

    /**
     * 下跌颜色
     */
    private val downColor by lazy {
        // Used by showCoinView for a change rate of zero or below.
        context.getDownColor()
    }

    /**
     * 是否是多选
     */
    var isMultipleChoice = false
        set(value) {
            // Every bind reads this flag, both for checkbox and overlay visibility and to decide
            // whether long-presses reach the listener. Changing it therefore redraws all rows.
            // With no rows there is nothing to redraw.
            field = value
            if (dataList.isNotEmpty()) {
                notifyDataSetChanged()
            }
        }

    /**
     * 当前播放引用的语音位置
     */
    private var quoteAudioPosition = -1

    /**
     * 当前播放语音的位置
     */
    private var audioPosition = -1

    /**
     * 声音动画
     */
    private var ivAudio: ImageView? = null

    /**
     * Toggles the row's message in selectMap, keyed by message id: a present id is removed and an
     * absent one is added. The adapter is not notified here. The caller in showBaseContentView
     * toggles the checkbox first so that the box and the map stay in step.
     */
    private fun onMultipleChoiceClick(position: Int) {
        val item = dataList[position]
        if (selectMap.containsKey(item.id)) {
            selectMap.remove(item.id)
        } else {
            selectMap[item.id] = item
        }
    }

    /**
     * 替换占位信息
     */
    fun replacePlaceholder(msg: MsgDataBean) {
        // Searches from the newest row backwards for the placeholder whose id equals the server
        // message's request_id. It swaps the real message in at the same index and redraws that
        // row only, and getItemViewType then picks the real layout. When nothing matches, the list
        // is left unchanged and no notify is sent.
        for (index in dataList.lastIndex downTo 0) {
            if (dataList[index].id == msg.request_id) {
                dataList[index] = msg
                notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * 删除占位信息
     */
    fun removePlaceholder(uuid: String) {
        // Placeholder ids carry the uuid after a '^'. For example, the id 'p^42' splits to
        // ['p','42'] and matches the uuid '42'. Ids without '^' are skipped before the split, so
        // index 1 always exists. Only the last matching row is removed.
        val index = dataList.indexOfLast {
            it.id.contains("^") && it.id.split("^")[1] == uuid
        }
        if (index != -1) {
            dataList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * 设置数据
     */
    fun setData(msgList: List<MsgDataBean>) {
        // Appends without clearing and then redraws everything. Call emptyData first to replace
        // the list instead of extending it.
        dataList.addAll(msgList)
        notifyDataSetChanged()
    }

    /**
     * 加载消息
     */
    fun loadMsg(msgList: List<MsgDataBean>) {
        // Older history goes in front with msgList's order kept. A single range insert at 0 shifts
        // the existing rows instead of rebinding them all.
        dataList.addAll(0, msgList)
        notifyItemRangeInserted(0, msgList.size)
    }

    /**
     * 添加新消息
     */
    fun addNewMsg(msgList: List<MsgDataBean>) {
        // index is read before appending, so the insert starts right after the old last row. For
        // example, 10 rows plus 3 new messages give lastIndex 9 and an insert at position 10 with
        // count 3. On an empty list lastIndex is -1, so the range starts at 0.
        val index = dataList.lastIndex
        val newList = msgList.toMutableList()
        // Drops incoming messages that are already present. The comparison uses MsgDataBean's
        // equals, not the id check that addMsg uses.
        newList.removeAll(dataList)
        if (newList.isNotEmpty()) {
            dataList.addAll(newList)
            notifyItemRangeInserted(index + 1, newList.size)
        }
    }

    /**
     * 添加消息
     */
    fun addMsg(msg: MsgDataBean) {
        // An empty list needs no duplicate check, so the message goes straight to position 0.
        if (dataList.isEmpty()) {
            dataList.add(msg)
            notifyItemInserted(0)
            return
        }

        // A message whose id is already present is ignored silently, so repeated deliveries of the
        // same message add only one row.
        val flag = dataList.any {
            it.id == msg.id
        }

        if (!flag) { //如果不存在
            dataList.add(msg)
            notifyItemInserted(dataList.lastIndex)
        }
    }


    /**
     * 消息撤回
     */
    fun recallMsg(msgList: List<MsgDataBean>) {
        // Checks every recalled message against every row. A row with the same id is replaced
        // outright. A row that only quotes the recalled message keeps its own data but copies in
        // the new content and content_type, so its quote block rebinds in the recalled state. The
        // cost grows with rows times recalled messages.
        for (i in dataList.indices) {
            val item = dataList[i]
            for (it in msgList) {
                if (item.id == it.id) {
                    dataList[i] = it
                    notifyItemChanged(i)
                } else if (item.quote != null && item.quote.id == it.id) {
                    dataList[i].quote.content = it.content
                    dataList[i].quote.content_type = it.content_type
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * 消息删除
     */
    fun deleteMsg(idList: MutableList<String>) {
        // One iterator is shared by all ids, and each removal ends the scan for that id with
        // break.
        val mutableIterator = dataList.iterator()
        idList.forEach {
            while (mutableIterator.hasNext()) {
                if (it == mutableIterator.next().id) {
                    mutableIterator.remove()
                    break
                }
            }
        }
        // A full refresh follows because the removed rows can be scattered through the list.
        notifyDataSetChanged()
    }


    /**
     * 修改名称
     */
    fun updateName(name: String, userId: String) {
        // Renames every row from that user in place and redraws each row as soon as it changes.
        dataList.forEachIndexed { index, item ->
            if (userId == item.talker_id) {
                item.talker_name = name
                notifyItemChanged(index)
            }
        }
    }

    /**
     * 添加管理员
     */
    fun updateAdmin(adminIdList: MutableList<String>) {
        // Rebuilds is_admin for every row that has a talker: 1 when its id is in adminIdList and 0
        // otherwise, so the list passed in must be complete. Talker-less rows are skipped by the
        // null-safe apply. is_master is left alone, and showBaseContentView ranks the master badge
        // above the admin one.
        dataList.forEach {
            it.talker_id?.apply {
                it.is_admin = if (adminIdList.contains(this)) 1 else 0
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 转移群主
     */
    fun updateMaster(fromId: String, toId: String) {
        // The old master is demoted to admin, and the new master gets both flags. Because of the
        // badge precedence in showBaseContentView, the new master shows the master badge. Rows
        // from anyone else are untouched.
        dataList.forEach {
            when (it.talker_id) {
                fromId -> {
                    it.is_master = 0
                    it.is_admin = 1
                }
                toId -> {
                    it.is_master = 1
                    it.is_admin = 1
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 清除置顶
     */
    fun clearPin() {
        // Clears the pin flag on every row and then redraws all of them.
        dataList.forEach {
            if (it.isIs_pin) {
                it.isIs_pin = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 清空
     */
    fun emptyData() {
        // selectMap is cleared together with the rows, so ids from the old list cannot stay
        // selected.
        dataList.clear()
        selectMap.clear()
        notifyDataSetChanged()
    }

    /**
     * Each LEFT/RIGHT pair shares one holder class and differs only in layout. The view ids looked
     * up by that holder must therefore exist in both layouts. Any view type not listed falls back
     * to the tips layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PLACEHOLDER_DOCUMENT -> PlaceholderDocumentVH(viewInflater(parent, R.layout.chat_item_placeholder_document))
            PLACEHOLDER_VIDEO -> PlaceholderVideoVH(viewInflater(parent, R.layout.chat_item_placeholder_video))
            PLACEHOLDER_VOICE -> PlaceholderVoiceVH(viewInflater(parent, R.layout.chat_item_placeholder_voice))
            PLACEHOLDER_IMAGE -> PlaceholderImageVH(viewInflater(parent, R.layout.chat_item_placeholder_image))
            PLACEHOLDER_TEXT -> PlaceholderTextVH(viewInflater(parent, R.layout.chat_item_placeholder_text))
            LEFT -> ContentVH(viewInflater(parent, R.layout.chat_item_list_left))
            RIGHT -> ContentVH(viewInflater(parent, R.layout.chat_item_list_right))
            TIP -> TipVH(viewInflater(parent, R.layout.chat_item_list_tips))
            COIN -> CoinVH(viewInflater(parent, R.layout.chat_item_list_coin_info))
            LEFT_COMBINE_FORWARD -> CombineForwardVH(viewInflater(parent, R.layout.chat_item_list_combine_forward_left))
            RIGHT_COMBINE_FORWARD -> CombineForwardVH(viewInflater(parent, R.layout.chat_item_list_combine_forward_right))
            LEFT_AUDIO -> VoiceVH(viewInflater(parent, R.layout.chat_item_list_voice_left))
            RIGHT_AUDIO -> VoiceVH(viewInflater(parent, R.layout.chat_item_list_voice_right))
            LEFT_STICKER -> StickerVH(viewInflater(parent, R.layout.chat_item_sticker_left))
            RIGHT_STICKER -> StickerVH(viewInflater(parent, R.layout.chat_item_sticker_right))
            LEFT_CALL -> CallVH(viewInflater(parent, R.layout.chat_item_call_left))
            RIGHT_CALL -> CallVH(viewInflater(parent, R.layout.chat_item_call_right))
            LEFT_DOCUMENT -> DocumentVH(viewInflater(parent, R.layout.chat_item_document_left))
            RIGHT_DOCUMENT -> DocumentVH(viewInflater(parent, R.layout.chat_item_document_right))
            LEFT_VIDEO -> VideoVH(viewInflater(parent, R.layout.chat_item_video_left))
            RIGHT_VIDEO -> VideoVH(viewInflater(parent, R.layout.chat_item_video_right))
            LEFT_LINK -> LinkVH(viewInflater(parent, R.layout.chat_item_link_left))
            RIGHT_LINK -> LinkVH(viewInflater(parent, R.layout.chat_item_link_right))
            LEFT_TRANSFER -> TransferVH(viewInflater(parent, R.layout.chat_item_transfer_left))
            RIGHT_TRANSFER -> TransferVH(viewInflater(parent, R.layout.chat_item_transfer_right))
            LEFT_RED_PACKET -> RedPacketVH(viewInflater(parent, R.layout.chat_item_red_packet_left))
            RIGHT_RED_PACKET -> RedPacketVH(viewInflater(parent, R.layout.chat_item_red_packet_right))
            LEFT_D_APP -> DAppVH(viewInflater(parent, R.layout.chat_item_d_app_left))
            RIGHT_D_APP -> DAppVH(viewInflater(parent, R.layout.chat_item_d_app_right))
            LEFT_PREZZIE -> PrezzieVH(viewInflater(parent, R.layout.chat_item_prezzie_left))
            RIGHT_PREZZIE -> PrezzieVH(viewInflater(parent, R.layout.chat_item_prezzie_right))
            else -> TipVH(viewInflater(parent, R.layout.chat_item_list_tips))
        }
    }

    /**
     * parent is passed so that the layout's params resolve against the RecyclerView, while
     * attachToRoot stays false because RecyclerView attaches item views itself.
     */
    private fun viewInflater(parent: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(context).inflate(layoutId, parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the same view types that onCreateViewHolder used, so each cast matches the
        // holder built for that type. Placeholders arrive as BaseContentVH and are narrowed inside
        // showPlaceholderView.
        when (holder.itemViewType) {
            PLACEHOLDER_DOCUMENT, PLACEHOLDER_VIDEO, PLACEHOLDER_VOICE, PLACEHOLDER_IMAGE, PLACEHOLDER_TEXT -> {
                showPlaceholderView(holder as BaseContentVH, position)
            }
            LEFT, RIGHT -> {
                showContentView(holder as ContentVH, position)
            }
            TIP -> {
                showTipView(holder as TipVH, position)
            }
            COIN -> {
                showCoinView(holder as CoinVH, position)
            }
            LEFT_COMBINE_FORWARD, RIGHT_COMBINE_FORWARD -> {
                showCombineForwardView(holder as CombineForwardVH, position)
            }
            LEFT_AUDIO, RIGHT_AUDIO -> {
                showVoiceView(holder as VoiceVH, position)
            }
            LEFT_STICKER, RIGHT_STICKER -> {
                showStickerView(holder as StickerVH, position)
            }
            LEFT_CALL, RIGHT_CALL -> {
                showCallView(holder as CallVH, position)
            }
            LEFT_DOCUMENT, RIGHT_DOCUMENT -> {
                showDocumentView(holder as DocumentVH, position)
            }
            LEFT_VIDEO, RIGHT_VIDEO -> {
                showVideoView(holder as VideoVH, position)
            }
            LEFT_LINK, RIGHT_LINK -> {
                showLinkView(holder as LinkVH, position)
            }
            LEFT_TRANSFER, RIGHT_TRANSFER -> {
                showTransferView(holder as TransferVH, position)
            }
            LEFT_RED_PACKET, RIGHT_RED_PACKET -> {
                showRedPacketView(holder as RedPacketVH, position)
            }
            LEFT_D_APP, RIGHT_D_APP -> {
                showDAppView(holder as DAppVH, position)
            }
            LEFT_PREZZIE, RIGHT_PREZZIE -> {
                showPrezzieView(holder as PrezzieVH, position)
            }
        }
    }

    /**
     * The order of the checks matters. Placeholders are decided by content_type alone, talker-less
     * rows become system rows next, and only then is the side chosen. For example, content_type 10
     * from another user gives LEFT_VIDEO and from the user gives RIGHT_VIDEO. Codes 0, 1, 2, 6 and
     * any unlisted code fall to LEFT or RIGHT, which ContentVH renders.
     */
    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        val contentType = item.content_type
        if (contentType in PLACEHOLDER_DOCUMENT..PLACEHOLDER_TEXT) { //占位类型
            return contentType
        }

        val talkerId = item.talker_id
        // A null talker marks a row as system content. Type 7 goes to the coin card, and
        // everything else goes to the plain tip line.
        if (talkerId == null) {
            return if (contentType == 7) { //币种信息
                COIN
            } else {
                TIP
            }
        }

        // The side is chosen by the plain equality of myUserId and talker_id.
        return if (myUserId == talkerId) { //当前登录用户
            when (contentType) {
                4 -> RIGHT_AUDIO //语音消息
                5 -> RIGHT_COMBINE_FORWARD //合并转发
                8 -> RIGHT_STICKER //表情消息
                9 -> RIGHT_CALL //音视频消息
                10 -> RIGHT_VIDEO //视频消息
                11 -> RIGHT_DOCUMENT //文件消息
                12 -> RIGHT_LINK //链接
                13 -> RIGHT_TRANSFER //转账
                14 -> RIGHT_RED_PACKET //红包
                15 -> RIGHT_D_APP //dApp
                16 -> RIGHT_PREZZIE //Prezzie
                else -> RIGHT //正常消息
            }
        } else { //其他用户
            when (contentType) {
                4 -> LEFT_AUDIO //语音消息
                5 -> LEFT_COMBINE_FORWARD //合并转发
                8 -> LEFT_STICKER //表情消息
                9 -> LEFT_CALL //音视频消息
                10 -> LEFT_VIDEO //视频消息
                11 -> LEFT_DOCUMENT //文件消息
                12 -> LEFT_LINK //链接
                13 -> LEFT_TRANSFER //转账
                14 -> LEFT_RED_PACKET //红包
                15 -> LEFT_D_APP //DApp
                16 -> LEFT_PREZZIE //Prezzie
                else -> LEFT //正常消息
            }
        }
    }

    override fun getItemCount() = dataList.size

    /**
     * 重置声音播放状态
     */
    fun resetAudio() {
        // Restores the static icon only if the stored position still indexes a row, because the
        // list may have shrunk since playback began. It then clears the playing view and position
        // and releases the player, so the next playAudio call starts fresh.
        if (audioPosition in dataList.indices) {
            setAudioIcon(ivAudio, getItemViewType(audioPosition))
        }
        ivAudio = null
        audioPosition = -1
        MediaPlayerManager.release()
    }

    /**
     * 播放声音
     */
    fun playAudio(playView: ImageView, url: String, position: Int) {
        // There are three cases. With nothing playing, playback starts. A tap on the same
        // ImageView again stops playback and restores its icon. A tap on a different view stops
        // the old clip, restores its icon and starts the new one. The identity of the ImageView,
        // not the position, decides whether it is the same item. Clearing quoteAudioPosition means
        // a later tap on a quote starts that quote instead of stopping it.
        val viewType = getItemViewType(position)
        quoteAudioPosition = -1
        if (ivAudio == null) {
            audioPosition = position
            playSound(playView, url, viewType)
        } else {
            MediaPlayerManager.reset()
            // The old icon uses the old row's view type, so a received bubble gets back the left
            // icon. If that row no longer exists, the type of the tapped row is used instead.
            setAudioIcon(ivAudio, if (audioPosition in dataList.indices) getItemViewType(audioPosition) else viewType)
            if (ivAudio == playView) { //点击的是同一个Item
                ivAudio = null
                audioPosition = -1
            } else {
                audioPosition = position
                playSound(playView, url, viewType)
            }
        }
    }

    /**
     * Shows an animated gif for the bubble's side and theme, then starts playback. The callback
     * handed to MediaPlayerManager.playSound puts back the static icon, releases the player and
     * clears ivAudio. viewType is captured here, so the callback uses the icon of the row that
     * began playing.
     */
    private fun playSound(playView: ImageView, url: String, viewType: Int) {
        ivAudio = playView
        Glide.with(playView).asGif().load(when {
            viewType == LEFT_AUDIO && isDay -> R.drawable.anim_voice_left_normal
            viewType == LEFT_AUDIO && !isDay -> R.drawable.anim_voice_left_night
            else -> R.drawable.anim_voice_right
        }).into(ivAudio!!)
        MediaPlayerManager.playSound(context, url) {
            setAudioIcon(ivAudio, viewType)
            MediaPlayerManager.release()
            ivAudio = null
        }
    }

    /**
     * The static counterpart of the gifs in playSound. Every type other than LEFT_AUDIO, including
     * RIGHT_AUDIO, gets the right icon, and a null view is ignored.
     */
    private fun setAudioIcon(view: ImageView?, viewType: Int) {
        view?.setImageResource(when {
            viewType == LEFT_AUDIO && isDay -> R.drawable.icon_voice_left_normal
            viewType == LEFT_AUDIO && !isDay -> R.drawable.icon_voice_left_night
            else -> R.drawable.icon_voice_right
        })
    }

    /**
     * 设置文本
     */
    private fun replaceAt(
        position: Int,
        view: TextView,
        content: String,
        atList: List<IdName>,
        span: SimplifySpanBuild = SimplifySpanBuild()
    ) {
        // Replaces every '@id' with '@name' before rendering. For example, '@42 hi' with
        // IdName(42, 'Ann') becomes '@Ann hi'. The text then goes to CommunityTextUtil.handleText
        // with empty lists and the optional prefix span. Only RIGHT rows pass white as the text
        // colour; other rows pass 0.
        var replaceAtContent = content
        atList.forEach {
            replaceAtContent = replaceAtContent.replace("@${it.id}", "@${it.name}")
        }
        CommunityTextUtil.handleText(
            view,
            replaceAtContent,
            emptyList(),
            emptyList(),
            span,
            textColor = if (getItemViewType(position) == RIGHT) Color.WHITE else 0
        )
    }

    /**
     * 系统消息提示
     */
    private fun showTipView(vh: TipVH, position: Int) {
        // Only TIP rows reach this method, so the header, selection and click wiring that the
        // other bind methods add are absent here.
        val item = dataList[position]
        vh.tvTip.text = if (TIP_SUPPORT.contains(item.content_type)) {
            item.content
        } else
            context.getString(R.string.chat_item_not_support)
    }

    /**
     * 展示占位布局
     */
    private fun showPlaceholderView(vh: BaseContentVH, position: Int) {
        // Renders the local data of a message that has not been sent yet. After the shared header
        // is bound, the checkbox is forced hidden because placeholder rows cannot be selected.
        val item = dataList[position]
        showBaseContentView(vh, position)
        vh.checkBox.visibility = View.GONE
        when (vh) {
            is PlaceholderTextVH -> {
                // The raw content is the text being sent, rendered with no mentions or extra
                // entries.
                CommunityTextUtil.handleText(vh.bind.tvText, item.content, emptyList(), emptyList())
            }
            is PlaceholderImageVH -> {
                // content is a local file path. Gif handling is off, so even a .gif file loads as
                // a still bitmap, which is then sized by calculateImageSize.
                vh.bind.ivImage.loadImage(File(item.content), false)
            }
            is PlaceholderVoiceVH -> {
                // content holds the clip length in seconds as text. For example, '30' gives half
                // of MAX_VOICE_LENGTH, while '6' gives 0.1 of it, which is below the floor, so
                // MIN_VOICE_LENGTH applies. There is no upper cap: '90' gives 1.5 times MAX. Text
                // that is not numeric makes toFloat throw.
                val width = MAX_VOICE_LENGTH * (item.content.toFloat() / 60)
                val layoutParams = vh.bind.voice.layoutParams
                layoutParams.width = max(width, MIN_VOICE_LENGTH).toInt()
                vh.bind.voice.layoutParams = layoutParams
                vh.bind.tvVoiceDuration.text = "${item.content}''"
            }
            is PlaceholderVideoVH -> {
                // localFile supplies the video's path and duration. A missing path or a first
                // frame that cannot be read ends the bind early, before the preview and duration
                // are set.
                val path = item.localFile["path"] ?: return
                val bitmap = FirstFrameUtil.getFirstFrame(path) ?: return
                vh.bind.ivPreview.loadVideoImage(bitmap, bitmap.width, bitmap.height)
                // The duration entry must be present and parse as an Int; otherwise !! or toInt
                // throws out of the bind.
                vh.bind.tvVideoDuration.text = VideoUtil.videoTimeConvert(item.localFile["duration"]!!.toString().toInt())
            }
            is PlaceholderDocumentVH -> {
                vh.bind.tvDocumentName.text = item.localFile["name"]
                // A missing size entry is shown as a size of 0.
                vh.bind.tvDocumentSize.text = DocumentUtil.sizeFormat(
                    item.localFile["size"]?.toLong() ?: 0
                )
                // The file-type icon is chosen from the same name shown above.
                vh.bind.ivDocument.setImageResource(DocumentUtil.getFileTypeIcon(item.localFile["name"]))
            }
        }
    }

    /**
     * 展示Prezzie
     */
    private fun showPrezzieView(vh: PrezzieVH, position: Int) {
        // content is a JSON object with 'code' and 'title'. getString throws JSONException if
        // either key is absent, and this method does not catch it. The shared header is bound
        // before parsing.
        val item = dataList[position]
        showBaseContentView(vh, position)
        val jsonObject = JSONObject(item.content)
        val code = jsonObject.getString("code")
        vh.tvTitle.text = jsonObject.getString("title")
        vh.prezzieLayout.setOnClickListener {
            listener.onPrezzieClick(code)
        }
        // Unlike the text and sticker rows, this long-press reaches the listener even in
        // multi-select mode.
        vh.prezzieLayout.setOnLongClickListener {
            listener.onContentLongClick(position, vh.prezzieLayout, item)
            true
        }

    }

    /**
     * 展示DApp
     */
    private fun showDAppView(vh: DAppVH, position: Int) {
        // content is a ChatLink in JSON form. Its title and photo fill the card, and title and
        // path go to the listener when the card is tapped.
        showBaseContentView(vh, position)
        val item = dataList[position]

        val linkBean = item.content.toObject(ChatLink::class.java)

        vh.tvTitle.text = linkBean.title
        vh.ivImage.loadPicture(linkBean.photo)

        // No holder is passed to the listener for this row type.
        vh.appLayout.setOnLongClickListener {
            listener.onContentLongClick(position, vh.appLayout, item, null)
            true
        }

        vh.appLayout.setDebounceListener {
            listener.onDAppClick(linkBean.title, linkBean.path)
        }
    }

    /**
     * 展示网页链接
     */
    private fun showLinkView(vh: LinkVH, position: Int) {
        // Same shape as showDAppView, but the whole ChatLink is passed on a tap.
        showBaseContentView(vh, position)
        val item = dataList[position]

        val linkBean = item.content.toObject(ChatLink::class.java)

        vh.tvTitle.text = linkBean.title
        vh.ivImage.loadPicture(linkBean.photo)

        vh.linkLayout.setOnLongClickListener {
            listener.onContentLongClick(position, vh.linkLayout, item, null)
            true
        }

        vh.linkLayout.setDebounceListener {
            listener.onLinkClick(linkBean)
        }
    }

    /**
     * 展示表情
     */
    private fun showStickerView(vh: StickerVH, position: Int) {
        // content is a JSON array, and only its first element's path is used; an empty array
        // throws on [0]. The gif test matches '.gif' anywhere in the path, whereas loadImage
        // checks only the suffix.
        val item = dataList[position]
        showBaseContentView(vh, position)
        val path = FastJsonUtils.getJsonToList(item.content, MsgContentBean::class.java)[0].path

        if (path.contains(".gif")) {
            vh.ivSticker.loadGif(path)
        } else {
            vh.ivSticker.loadPicture(path)
        }

        // Long-presses are swallowed in multi-select mode, but true is still returned, so no
        // normal click follows.
        vh.ivSticker.setOnLongClickListener {
            if (!isMultipleChoice)
                listener.onContentLongClick(position, it, item)
            true
        }
    }

    /**
     * 展示币信息
     */
    private fun showCoinView(vh: CoinVH, position: Int) {
        // content parses to a coin snapshot. The logo is loaded without Glide transforms, so it
        // keeps the layout's scaling.
        val item = dataList[position]
        val bean = FastJsonUtils.getJsonToBean(item.content, MsgCoinInfoBean::class.java)

        Glide.with(context)
            .load(bean.data.image)
            .apply(RequestOptions().dontTransform())
            .into(vh.ivCoinLogo)

        vh.tvCoinName.text = bean.slug
        vh.tvPrice.text = "$" + bean.data.last

        // The change rate is compared numerically. For example, '1.25' uses upColor, while '0' and
        // '-0.5' use downColor. Text that is not numeric makes the BigDecimal constructor throw.
        if (BigDecimal(bean.data.changeRate) > BigDecimal.ZERO) {
            vh.tvRate.setTextColor(upColor)
            vh.tvPrice.setTextColor(upColor)
        } else {
            vh.tvRate.setTextColor(downColor)
            vh.tvPrice.setTextColor(downColor)
        }

        // The rate is shown exactly as received, followed by a percent sign.
        vh.tvRate.text = bean.data.changeRate + "%"

        // Each label is plain text followed by the value in bold title colour.
        vh.tvLowPrice.text =
            SimplifySpanBuild("${context.getString(R.string.low)} ")
                .append(
                    SpecialTextUnit(bean.data.low)
                        .setTextColor(getDefaultTitleColor())
                        .setTextStyle(Typeface.BOLD)
                )
                .build()

        vh.tvHighPrice.text =
            SimplifySpanBuild("${context.getString(R.string.high)} ")
                .append(
                    SpecialTextUnit(bean.data.high)
                        .setTextColor(getDefaultTitleColor())
                        .setTextStyle(Typeface.BOLD)
                )
                .build()

        // The id and slug are read from the parsed snapshot when the button is tapped.
        vh.tvTrade.setOnClickListener {
            val id = bean.data.id
            val slug = bean.slug
            listener.onTradeClick(id, slug)
        }

        vh.coinContentLayout.setOnLongClickListener {
            listener.onContentLongClick(position, it, item)
            true
        }
    }

    /**
     * 展示语音
     */
    private fun showVoiceView(vh: VoiceVH, position: Int) {
        // The whole bind runs inside a try block. A parse or layout failure stops it silently, so
        // the recycled views can be left partly filled from an earlier row.
        try {
            val item = dataList[position]
            val bean = FastJsonUtils.getJsonToBean(item.content, MsgContentBean::class.java)
            showBaseContentView(vh, position)

            // duration is in seconds. For example, 15 s gives 0.25 times MAX_VOICE_LENGTH, which
            // is raised to the floor if it falls below MIN_VOICE_LENGTH.
            val width = MAX_VOICE_LENGTH * (bean.duration / 60f)
            val layoutParams = vh.voiceLayout.layoutParams
            layoutParams.width = max(width, MIN_VOICE_LENGTH).toInt()
            vh.voiceLayout.layoutParams = layoutParams

            vh.tvDuration.text = "${bean.duration}''"

            // A recycled view may still show the playing gif, so the static icon is set on every
            // bind. Playback that is still running is not re-marked on the rebound view.
            setAudioIcon(vh.playView, getItemViewType(position))

            //显示语音文字
            vh.tvVoiceText.visibility = if (!item.voiceText.isNullOrEmpty()) View.VISIBLE else View.GONE
            // The text is shown whenever voiceText is non-empty. The popup below can clear it,
            // which hides it on later binds too.
            vh.tvVoiceText.text = item.voiceText

            // While the popup is open the bubble takes a darker background, and onDismiss restores
            // the normal one. onViewHide hides the text and empties voiceText, so the next bind
            // keeps it hidden.
            vh.tvVoiceText.setOnLongClickListener {
                //气泡背景色
                vh.tvVoiceText.background = generateBackground(
                    corner = getPx(5),
                    solidColor = context.getColor(
                        if (isDay) R.color.df_DBDBDB else R.color.df_333333
                    )
                )

                XPopup.Builder(context)
                    .atView(vh.tvVoiceText)
                    .hasShadowBg(false)
                    .asCustom(
                        TranslatePopup(context).apply {
                            // VoiceTextUtil.get is looked up by message id. A null result shows as
                            // empty text in the popup.
                            val translateText = VoiceTextUtil.get(item.id)
                            text = translateText ?: ""
                            //隐藏翻译
                            onViewHide = {
                                vh.tvVoiceText.visibility = View.GONE
                                item.voiceText = ""
                            }

                            //气泡背景色
                            onDismiss = {
                                vh.tvVoiceText.background = generateBackground(
                                    corner = getPx(5),
                                    solidColor = context.getColor(
                                        if (isDay) R.color.white else R.color.df_262626
                                    )
                                )
                            }
                        }
                    )
                    .show()
                true
            }

            //点击播放语音
            vh.voiceLayout.setOnClickListener {
                // position is passed so that playAudio can work out the bubble's side for the
                // icons.
                playAudio(vh.playView, bean.path, position)
            }

            //长按
            vh.voiceLayout.setOnLongClickListener {
                // The holder is passed so that the listener can reach this row's views.
                listener.onContentLongClick(position, it, item, vh)
                true
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 展示文本
     */
    private fun showContentView(vh: ContentVH, position: Int) {
        // Text, image, notice, share and unsupported types all share one layout and are told apart
        // by toggling child visibility. Holders are reused, so each branch sets every child it
        // depends on. The order is: header, bubble style, body (by forward state and type), quote
        // block, then click listeners.
        val context = context
        showBaseContentView(vh, position)
        val item = dataList[position]
        val viewType = getItemViewType(position)

        var bgRes: Int
        var textColor: Int

        // Sent text gets the sent bubble with white text. A sent notice and any received text or
        // notice get the theme's bubble and text colour. Every other type gets a transparent
        // background.
        if (item.content_type == 0 && viewType == RIGHT) { //发送文本消息
            bgRes = R.drawable.chat_to_bg
            textColor = Color.WHITE
        } else if (item.content_type == 6 && viewType == RIGHT) { //发送群公告
            bgRes = if (isDay) R.drawable.chat_to_bg_normal else R.drawable.chat_to_bg_night
            textColor = if (isDay) Color.BLACK else Color.WHITE
        } else if ((item.content_type == 0 || item.content_type == 6) && viewType == LEFT) { //收到文本消息
            bgRes = if (isDay) R.drawable.chat_from_bg_normal else R.drawable.chat_from_bg_night
            textColor = if (isDay) Color.BLACK else Color.WHITE
        } else { //其他
            bgRes = R.color.transparent
            textColor = if (isDay) Color.BLACK else Color.WHITE
        }

        vh.contentLayout.setBackgroundResource(bgRes)
        vh.tvContent.setTextColor(textColor)

        //是否是转发消息
        if (item.forward == null) { //不是转发
            // A message without forward data is an original message and can carry a quote and a
            // share.
            when (item.content_type) { //消息类型
                0 -> { //文本消息
                    vh.shareContentLayout.visibility = View.GONE
                    vh.ivPicture.visibility = View.GONE
                    vh.shareCommunityLayout.visibility = View.GONE
                    vh.tvContent.visibility = View.VISIBLE

                    // This is reset because a reused view may still carry the 3-line limit set for
                    // notices.
                    vh.tvContent.maxLines = Integer.MAX_VALUE
                    vh.tvTranslate.visibility = if (item.translateText.isEmpty()) View.GONE else View.VISIBLE
                    replaceAt(position, vh.tvTranslate, item.translateText, item.at)
                    CommunityTextUtil.handleText(
                        vh.tvContent, item.content, item.at, emptyList(),
                        textColor = if (getItemViewType(position) == RIGHT) Color.WHITE else 0
                    )
                }
                1 -> { //图片消息
                    vh.shareContentLayout.visibility = View.GONE
                    vh.shareCommunityLayout.visibility = View.GONE
                    vh.tvTranslate.visibility = View.GONE
                    vh.tvContent.visibility = View.GONE
                    vh.ivPicture.visibility = View.VISIBLE
                    // Uses the first element's thumb. A parse failure is caught and leaves the
                    // picture unloaded.
                    try {
                        val bean = FastJsonUtils.getJsonToList(
                            item.content, MsgContentBean::class.java
                        )[0]
                        vh.ivPicture.loadImage(bean.thumb)
                    } catch (e: Exception) {

                    }
                }
                6 -> { //群公告
                    vh.shareContentLayout.visibility = View.GONE
                    vh.ivPicture.visibility = View.GONE
                    vh.shareCommunityLayout.visibility = View.GONE
                    vh.tvTranslate.visibility = View.GONE
                    vh.tvContent.visibility = View.VISIBLE
                    // The notice is prefixed with its label and cut to three lines with a trailing
                    // ellipsis.
                    vh.tvContent.maxLines = 3
                    vh.tvContent.ellipsize = TextUtils.TruncateAt.END
                    vh.tvContent.text = "${context.getString(R.string.group_notice)}\n${item.content}"
                }
                2 -> { //分享
                    when {
                        // The kind of share is detected by substring checks on the raw JSON
                        // content. Content that matches none of the checks leaves this layout's
                        // children as a recycled view had them.
                        item.content.contains("communityTopic") -> { //动态
                            vh.tvContent.visibility = View.GONE
                            vh.ivPicture.visibility = View.GONE
                            vh.tvTranslate.visibility = View.GONE
                            vh.shareContentLayout.visibility = View.GONE
                            vh.shareCommunityLayout.visibility = View.VISIBLE

                            val communityShare = item.content.toObject(
                                CommunityShareContent::class.java
                            )

                            // The community label and '@user:' form a prefix span, and replaceAt
                            // appends the post text after them.
                            val spannable = SimplifySpanBuild()
                                .append(
                                    SpecialTextUnit(context.getString(R.string.community))
                                        .setTextColor(context.getColor(R.color.df_808080))
                                )
                                .append(
                                    SpecialTextUnit("@${communityShare.data.user.name}:")
                                        .setTextColor(context.getColor(R.color.df_FF6A1B))
                                )

                            replaceAt(
                                position, vh.tvCommunityContent,
                                communityShare.data.content, communityShare.data.at, span = spannable
                            )

                            // A post without photos shows the default community icon; otherwise
                            // the first photo is used.
                            if (communityShare.data.photos.isEmpty())
                                vh.ivCommunityLogo.setImageResource(R.drawable.chat_community)
                            else
                                vh.ivCommunityLogo.loadPicture(communityShare.data.photos[0].path)

                            // Vote posts show '@user' followed by the vote label, and other posts
                            // show the from-community label.
                            if (communityShare.data.is_vote == 1) { //投票
                                vh.tvCommunityType.text = SimplifySpanBuild()
                                    .append(
                                        SpecialTextUnit("@${communityShare.data.user.name}")
                                            .setTextColor(context.getColor(R.color.df_FF6A1B))
                                    )
                                    .append(
                                        SpecialTextUnit(context.getString(R.string.init_vote))
                                            .setTextColor(getDefaultTitleColor())
                                    )
                                    .build()
                            } else {
                                vh.tvCommunityType.text = context.getString(R.string.from_community)
                            }
                        }
                        item.content.contains("articleNews") || item.content.contains("articleLives") -> { //文章 直播
                            vh.tvContent.visibility = View.GONE
                            vh.ivPicture.visibility = View.GONE
                            vh.tvTranslate.visibility = View.GONE
                            vh.shareCommunityLayout.visibility = View.GONE
                            vh.shareContentLayout.visibility = View.VISIBLE

                            val shareContent = FastJsonUtils.getJsonToBean(
                                item.content, ArticleShareContent::class.java
                            )
                            vh.tvArticleTitle.text = shareContent.data.name
                            vh.tvArticleContent.text = shareContent.data.content

                            val thumbnail = shareContent.data.thumbnail
                            // A null thumbnail hides the logo. Only a non-null one loads, without
                            // Glide transforms.
                            if (thumbnail == null) {
                                vh.ivArticleLogo.visibility = View.GONE
                            } else {
                                vh.ivArticleLogo.visibility = View.VISIBLE
                                Glide.with(this.context)
                                    .load(thumbnail)
                                    .apply(RequestOptions().dontTransform())
                                    .into(vh.ivArticleLogo)
                            }
                        }
                    }
                }
            }

            // The quote block is bound only for non-forwarded messages; forwarded ones hide it
            // below.
            if (item.quote == null) {
                vh.quoteLayout.visibility = View.GONE
            } else { //引用消息
                vh.quoteLayout.visibility = View.VISIBLE
                when (item.quote.content_type) {
                    0 -> { //文本消息
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        // A quote without a talker name shows just its content; otherwise the text
                        // is 'name:content'.
                        val content = if (item.quote.talker_name == null) {
                            item.quote.content
                        } else {
                            "${item.quote.talker_name}:${item.quote.content}"
                        }
                        replaceAt(position, vh.tvQuoteMsg, content, item.quote.at)
                    }
                    1 -> { //图片消息
                        vh.tvQuoteMsg.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.ivQuotePicture.visibility = View.VISIBLE
                        val bean = FastJsonUtils.getJsonToList(
                            item.quote.content, MsgContentBean::class.java
                        )[0]
                        Glide.with(this.context).load(bean.path).apply(RequestOptions().dontTransform()).into(vh.ivQuotePicture)
                    }
                    2 -> { //分享
                        vh.tvQuoteMsg.visibility = View.GONE
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.VISIBLE

                        // The quote's share type is matched by substring: 'article' first, then
                        // 'community', and anything else shows the not-supported text.
                        val jsonToBean = FastJsonUtils.getJsonToBean(
                            item.quote.content, ArticleShareContent::class.java
                        )

                        when {
                            jsonToBean.type.contains("article") -> {
                                vh.tvQuoteShare.text = "${context.getString(R.string.chat_room_article)} ${jsonToBean.data.name}"
                            }
                            jsonToBean.type.contains("community") -> {
                                // Community shares are parsed again as CommunityShareContent to
                                // get the post text and its mentions.
                                val shareContent = item.quote.content.toObject(CommunityShareContent::class.java).data
                                val content = "${context.getString(R.string.chat_room_dynamic)} ${shareContent.content}"
                                replaceAt(position, vh.tvQuoteShare, content, shareContent.at)
                            }
                            else -> {
                                vh.tvQuoteShare.text = "${item.quote.talker_name}:${context.getString(R.string.msg_not_support)}"
                            }
                        }

                    }
                    4 -> { //语音消息
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        vh.tvQuoteMsg.text = "${item.quote.talker_name}:[${context.getString(R.string.audio)}]"
                    }
                    5 -> { //合并转发
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        vh.tvQuoteMsg.text = "${item.quote.talker_name}:[${context.getString(R.string.group_chat_record)}]"
                    }
                    7 -> { //币种信息
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        // The slug is read from the quoted coin JSON. The listener is cleared
                        // because a reused view may hold one from another quote type.
                        val slug = JSONObject(item.quote.content).getString("slug")
                        vh.tvQuoteMsg.text = "${context.getString(R.string.coin_type)}:[$slug]"
                        vh.tvQuoteMsg.setOnClickListener(null)
                    }
                    8 -> { //表情消息
                        vh.tvQuoteMsg.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.ivQuotePicture.visibility = View.VISIBLE

                        val bean = FastJsonUtils.getJsonToList(
                            item.quote.content, MsgContentBean::class.java
                        )[0]
                        Glide.with(this.context).load(bean.path).apply(RequestOptions().dontTransform()).into(vh.ivQuotePicture)
                    }
                    10 -> { //视频消息
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        vh.tvQuoteMsg.text = "${item.quote.talker_name}:[${context.getString(R.string.video)}]"
                        // The quoted video's content is parsed only when it is tapped.
                        vh.tvQuoteMsg.setDebounceListener {
                            listener.onVideoClick(
                                item.quote.content.toObject(MsgContentBean::class.java)
                            )
                        }
                    }
                    11 -> { //文件消息
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        val bean = item.quote.content.toObject(MsgContentBean::class.java)
                        vh.tvQuoteMsg.text = "${item.quote.talker_name}:[${bean.name}]"
                        vh.tvQuoteMsg.setDebounceListener {
                            listener.onDocumentClick(bean)
                        }
                    }
                    12 -> { //链接消息
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        vh.tvQuoteMsg.text = "${item.quote.talker_name}:[${context.getString(R.string.chat_link)}]"
                        val bean = item.quote.content.toObject(ChatLink::class.java)
                        vh.tvQuoteMsg.setDebounceListener {
                            listener.onLinkClick(bean)
                        }
                    }
                    13 -> { //转账消息
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        val bean = item.quote.content.toObject(Transfer::class.java)
                        vh.tvQuoteMsg.text = "${item.quote.talker_name}:[${context.getString(R.string.community_transfer)}]"
                        vh.tvQuoteMsg.setDebounceListener {
                            listener.onTransferClick(bean)
                        }
                    }
                    14 -> { //红包消息
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        vh.tvQuoteMsg.text = "${item.quote.talker_name}:[${context.getString(R.string.chat_room_function_red_packet)}]"
                        vh.tvQuoteMsg.setOnClickListener(null)
                    }
                    15 -> { //DApp消息
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE

                        vh.tvQuoteMsg.text = "${item.quote.talker_name}:[${context.getString(R.string.dapp)}]"
                        val bean = item.quote.content.toObject(ChatLink::class.java)
                        vh.tvQuoteMsg.setDebounceListener {
                            listener.onDAppClick(bean.title, bean.path)
                        }
                    }
                    16 -> { //礼物消息
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        vh.tvQuoteMsg.text = "${item.quote.talker_name}:[${context.getString(R.string.chat_room_function_gift)}]"
                        vh.tvQuoteMsg.setOnClickListener(null)
                    }
                    else -> { //不支持的消息
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        vh.tvQuoteMsg.text = "${item.quote.talker_name}:${context.getString(R.string.chat_item_not_support)}"
                    }
                }
            }
        } else { //转发
            // Forwarded messages show no quote and no share. Only stickers, images and text are
            // rendered, and everything else shows the not-supported string.
            vh.quoteLayout.visibility = View.GONE
            vh.shareContentLayout.visibility = View.GONE
            vh.shareCommunityLayout.visibility = View.GONE

            when (item.content_type) { //消息类型
                8 -> { //表情消息
                    vh.ivPicture.visibility = View.VISIBLE
                    vh.tvContent.visibility = View.GONE
                    // Gson parses the array of items, and the first sticker's path is shown.
                    val list: List<MsgContentBean> = GsonUtils.fromJson(
                        item.content, object : TypeToken<List<MsgContentBean>>() {}.type
                    )
                    vh.ivPicture.loadImage(list[0].path)
                }
                1 -> { //图片消息
                    vh.ivPicture.visibility = View.VISIBLE
                    vh.tvContent.visibility = View.GONE
                    val imageList: List<MsgContentBean> = GsonUtils.fromJson(
                        item.content, object : TypeToken<List<MsgContentBean>>() {}.type
                    )
                    // For images the thumb is shown, while the full paths go to the viewer on a
                    // tap.
                    vh.ivPicture.loadImage(imageList[0].thumb)
                }
                0 -> { //文本消息
                    vh.ivPicture.visibility = View.GONE
                    vh.tvContent.visibility = View.VISIBLE
                    replaceAt(position, vh.tvContent, item.content, item.at)
                }
                else -> {
                    vh.ivPicture.visibility = View.GONE
                    vh.tvContent.visibility = View.VISIBLE
                    vh.tvContent.text = context.getString(R.string.chat_item_not_support)
                }
            }
        }

        //点击图片展示大图
        vh.ivPicture.setDebounceListener {
            // content is parsed again when tapped. A sticker passes its single path, and an image
            // passes the whole list as JSON with an empty path.
            when (item.content_type) {
                8 -> { //表情消息
                    val list: List<MsgContentBean> = GsonUtils.fromJson(
                        item.content, object : TypeToken<List<MsgContentBean>>() {}.type
                    )
                    listener.onPhotoClick("", list[0].path, vh.ivPicture, position)
                }
                1 -> { //图片消息
                    val paths: List<MsgContentBean> = GsonUtils.fromJson(
                        item.content, object : TypeToken<List<MsgContentBean>>() {}.type
                    )
                    listener.onPhotoClick(GsonUtils.toJson(paths), "", vh.ivPicture, position)
                }
            }
        }

        // Works like the voice-text popup: a darker bubble while open, and onViewHide empties
        // translateText so that later binds keep the translation hidden. In multi-select mode
        // nothing opens, but true is still returned.
        vh.tvTranslate.setOnLongClickListener {
            if (!isMultipleChoice) {
                //气泡背景色
                vh.tvTranslate.background = generateBackground(
                    corner = getPx(5),
                    solidColor = context.getColor(
                        if (isDay) R.color.df_DBDBDB else R.color.df_333333
                    )
                )

                XPopup.Builder(context)
                    .atView(vh.tvTranslate)
                    .hasShadowBg(false)
                    .asCustom(
                        TranslatePopup(context).apply {
                            // The popup text comes from TranslateUtil, keyed by message id, not
                            // from item.translateText.
                            text = TranslateUtil.get(item.id)

                            //隐藏翻译
                            onViewHide = {
                                vh.tvTranslate.visibility = View.GONE
                                item.translateText = ""
                            }

                            //气泡背景色
                            onDismiss = {
                                vh.tvTranslate.background = generateBackground(
                                    corner = getPx(5),
                                    solidColor = context.getColor(
                                        if (isDay) R.color.white else R.color.df_262626
                                    )
                                )
                            }
                        }
                    )
                    .show()
            }
            true
        }

        // Notices have no long-press menu, and a tap on a notice opens it through onNoticeClick
        // instead.
        vh.tvContent.setOnLongClickListener {
            if (!isMultipleChoice && item.content_type != 6)
                listener.onContentLongClick(position, it, item, vh)
            true
        }

        vh.tvContent.setOnClickListener {
            if (!isMultipleChoice && item.content_type == 6) {
                listener.onNoticeClick(item)
            }
        }

        vh.ivPicture.setOnLongClickListener {
            if (!isMultipleChoice)
                listener.onContentLongClick(position, it, item)
            true
        }

        // Both share cards get the same long-press. Only the visible card can receive it.
        vh.shareContentLayout.setOnLongClickListener {
            if (!isMultipleChoice)
                listener.onContentLongClick(position, it, item)
            true
        }

        vh.shareCommunityLayout.setOnLongClickListener {
            if (!isMultipleChoice)
                listener.onContentLongClick(position, it, item)
            true
        }

        //消息分享
        if (item.content_type == 2) {
            // The live check runs before the generic branch. Any other share, including
            // articleNews, sends its raw content to onArticleClick.
            when {
                item.content.contains("communityTopic") -> { //动态
                    val shareContent = item.content.toObject(CommunityShareContent::class.java).data
                    vh.shareCommunityLayout.setDebounceListener {
                        listener.onCommunityClick(shareContent.id)
                    }
                }
                item.content.contains("articleLives") -> { //直播
                    vh.shareContentLayout.setDebounceListener {
                        listener.onLiveClick(item)
                    }
                }
                else -> {
                    vh.shareContentLayout.setDebounceListener {
                        listener.onArticleClick(item.content)
                    }
                }
            }
        }

        //引用消息
        if (item.quote != null) {
            // Quote listeners are attached after the quote block has been bound, so they replace
            // whatever listener the view got there.
            when (item.quote.content_type) {
                0 -> { //文本消息
                    vh.tvQuoteMsg.setDebounceListener {
                        if (!isMultipleChoice) {
                            listener.onQuoteMsgClick(item.quote)
                        } else {
                            onMultipleChoiceClick(position)
                        }
                    }
                }
                4 -> { //语音消息
                    //点击播放语音
                    vh.tvQuoteMsg.setOnClickListener {
                        // Any clip playing in a bubble is stopped first and its icon restored, so
                        // only one clip plays at a time. A second tap on the same row stops the
                        // quote.
                        try {
                            val bean = FastJsonUtils.getJsonToBean(
                                item.quote.content, MsgContentBean::class.java
                            )
                            val viewType = getItemViewType(position)
                            //当前播放的不是语音,需要停止
                            if (ivAudio != null) {
                                MediaPlayerManager.reset()
                                setAudioIcon(ivAudio, if (audioPosition in dataList.indices) getItemViewType(audioPosition) else viewType)
                                ivAudio = null
                            }

                            // quoteAudioPosition records which row's quote is playing. Matching it
                            // means this tap is a stop.
                            if (quoteAudioPosition == position) { //当前播放位置
                                quoteAudioPosition = -1
                                MediaPlayerManager.reset()
                            } else {
                                quoteAudioPosition = position
                                // When the callback runs it releases the player and clears both
                                // playback markers.
                                MediaPlayerManager.playSound(context, bean.path) {
                                    MediaPlayerManager.release()
                                    ivAudio = null
                                    quoteAudioPosition = -1
                                }
                            }
                        } catch (e: Exception) {
                        }

                    }
                }
                1 -> { //图片消息
                    // This listener is registered only when the row binds outside multi-select
                    // mode. Switching the mode redraws all rows, which re-evaluates this check.
                    if (!isMultipleChoice) {
                        vh.ivQuotePicture.setOnClickListener {
                            val bean = FastJsonUtils.getJsonToList(
                                item.quote.content, MsgContentBean::class.java
                            )[0]
                            listener.onPhotoClick("", bean.path, vh.ivQuotePicture, position)
                        }
                    }
                }
                2 -> { //分享
                    val bean = FastJsonUtils.getJsonToBean(
                        item.quote.content, ArticleShareContent::class.java
                    )
                    when {
                        bean.type.contains("article") -> { //文章/直播
                            // The live type is matched exactly, and every other 'article' type is
                            // treated as an article.
                            if (bean.type == "articleLives") { //点击直播
                                vh.tvQuoteShare.setDebounceListener {
                                    listener.onLiveClick(item)
                                }
                            } else { //文章
                                vh.tvQuoteShare.setDebounceListener {
                                    listener.onArticleClick(item.quote.content)
                                }
                            }
                        }
                        // A community share needs the exact type. Any other type sends its source
                        // to onShareClick.
                        bean.type == "communityTopic" -> {
                            val shareContent = item.quote.content.toObject(CommunityShareContent::class.java).data
                            vh.tvQuoteShare.setDebounceListener {
                                listener.onCommunityClick(shareContent.id)
                            }
                        }
                        else -> {
                            vh.tvQuoteShare.setDebounceListener {
                                listener.onShareClick(bean.source)
                            }
                        }
                    }

                }
                5 -> { //聊天记录
                    vh.tvQuoteMsg.setDebounceListener {
                        // The record screen loads the quoted record by the quote's session index,
                        // as it does for the record message itself.
                        context.startActivity(
                            CombineForwardActivity::class.java,
                            bundleOf(
                                "from" to "from_chat",
                                "chat_peer_id" to context.getSpString("chat_peer_id"),
                                "chat_session_index" to item.quote.session_index
                            )
                        )
                    }
                }
            }
        }

    }

    /**
     * 展示视频
     */
    private fun showVideoView(vh: VideoVH, position: Int) {
        // Runs in a try block: a parse failure leaves this row without duration or preview and
        // with no new listeners.
        try {
            showBaseContentView(vh, position)
            val item = dataList[position]
            val bean = item.content.toObject(MsgContentBean::class.java)
            vh.tvDuration.text = VideoUtil.videoTimeConvert(bean.duration)
            // The preview's size comes from the dimensions stored in the message, not from the
            // loaded image.
            vh.ivPreview.loadVideoImage(bean.thumb, bean.width, bean.height)
            // A single listener instance, built from a fresh LongRef, this adapter, the bean and
            // the position, serves both the play icon and the preview.
            val click = VideoClickListener(kotlin.jvm.internal.Ref.LongRef(), this, bean, position)
            vh.ivPlay.setOnClickListener(click)
            vh.ivPreview.setOnClickListener(click)

            vh.ivPreview.setOnLongClickListener {
                listener.onContentLongClick(position, it, item, null)
                true
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 计算视频尺寸
     */
    private fun calculateVideoSize(view: ImageView, resource: Bitmap? = null, width: Int = 0, height: Int = 0) {
        // If a bitmap is given, its own dimensions replace the width and height arguments.
        var newWidth = width
        var newHeight = height

        if (resource != null) {
            newWidth = resource.width
            newHeight = resource.height
        }

        //默认尺寸
        val videoWidth: Int
        val videoHeight: Int

        // Equal sides, including 0x0, and a zero height take the standard square.
        if (newWidth == newHeight || newHeight == 0) {
            videoWidth = VIDEO_STANDARD_SIZE
            videoHeight = VIDEO_STANDARD_SIZE
        } else {
            //长度固定
            videoHeight = VIDEO_STANDARD_SIZE
            // Integer division; the height is nonzero here.
            videoWidth = newWidth * VIDEO_STANDARD_SIZE / newHeight

            // For example, with a standard size of 360 and a cap of 720: 1920x1080 gives 640 wide,
            // which is within the cap, so it becomes 640x360. 1080x1920 gives 202x360.
            if (videoWidth > IMAGE_MAX_WIDTH) { //宽高>最大宽度,设置宽度为最大宽度,重新计算高度
                val newVideoWidth = if (newWidth > IMAGE_MAX_WIDTH)
                    IMAGE_MAX_WIDTH
                else
                    newWidth
                // Height is scaled to keep the aspect ratio. 3000x500 is capped to 720 wide and
                // 500*720/3000 = 120 high. 700x100 computes 2520 wide, over the cap, but its
                // natural width fits, so it keeps 700x100.
                val newVideoHeight = newHeight * newVideoWidth / newWidth

                view.layoutParams.run {
                    this.width = newVideoWidth
                    this.height = newVideoHeight
                    view.layoutParams = this
                }
                return
            }
        }

        // The standard square, or standard height with proportional width, is applied here.
        view.layoutParams.run {
            this.width = videoWidth
            this.height = videoHeight
            view.layoutParams = this
        }
    }

    /**
     * 加载视频占位图
     */
    private fun ImageView.loadVideoImage(data: Any, width: Int, height: Int) {
        // A remote thumbnail is sized from the stored dimensions and a local first-frame bitmap
        // from its own size. Any other data type is ignored.
        when (data) {
            is String -> {
                calculateVideoSize(this, null, width, height) //计算图片尺寸
                showVideoImage(this, data)
            }
            is Bitmap -> {
                calculateVideoSize(this, data) //计算图片尺寸
                showVideoImage(this, data)
            }
        }
    }

    private fun showVideoImage(view: ImageView, data: Any) {
        // Only string sources are compared with the tag. A reused view showing a different URL is
        // blanked so that the old picture doesn't linger until the new load arrives.
        if (data is String && view.tag != null && view.tag != data) {
            view.setImageBitmap(null) //防止图片错乱
        }

        // Loads as a rounded bitmap into a CustomTarget, so the view's own size does not drive
        // decoding.
        Glide.with(context)
            .asBitmap()
            .load(data)
            .transform(RoundedCorners(getPxi(12)))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    view.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        // The tag is set right after the load starts, and the next bind compares against it.
        view.tag = data
    }

    /**
     * 展示红包
     */
    private fun showRedPacketView(vh: RedPacketVH, position: Int) {
        // content is JSON with 'thumb', 'code' and 'title'. A missing key makes getString throw
        // out of the bind.
        showBaseContentView(vh, position)
        val item = dataList[position]
        val jsonObject = JSONObject(item.content)

        val thumb = jsonObject.getString("thumb")
        val code = jsonObject.getString("code")
        val title = jsonObject.getString("title")

        vh.tvTitle.text = title
        // The thumb becomes the card's background with small rounded corners. An empty thumb keeps
        // whatever background the view already has.
        if (!thumb.isNullOrEmpty()) {
            Glide.with(context).asDrawable().load(thumb)
                .apply(RequestOptions().transform(RoundedCorners(getPxi(5))))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        vh.redPacketLayout.background = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }

        // ChatDataUtil decides this from chatId and the message id, so chatId must be set before
        // these rows bind.
        vh.shadowLayout.visibility =
            if (ChatDataUtil.isNotEnableRedPacket(chatId, item.id)) View.VISIBLE else View.GONE

        vh.redPacketLayout.setOnClickListener {
            // The title is passed only when the shadow is visible; otherwise it is empty, and the
            // same code and item are sent either way.
            when (vh.shadowLayout.visibility) {
                View.VISIBLE -> {
                    listener.onRedPacketClick(title, code, item)
                }
                else -> {
                    listener.onRedPacketClick("", code, item)
                }
            }
        }

        vh.redPacketLayout.setOnLongClickListener {
            listener.onContentLongClick(position, it, item)
            true
        }
    }

    /**
     * 展示转账
     */
    private fun showTransferView(vh: TransferVH, position: Int) {
        // Parse failures are caught, which leaves the amount, payee and listeners unset for this
        // bind.
        showBaseContentView(vh, position)
        val item = dataList[position]
        try {
            val bean = item.content.toObject(Transfer::class.java)

            vh.tvQuantity.text = "${stripZeroString(bean.qty)} ${bean.coinName}"
            // There are three wordings: the user sent the transfer, the user received it, or two
            // other people are involved, which names both.
            vh.tvPayee.text = when (myUserId) {
                bean.fromUserId -> { //当前用户转账给他
                    context.getString(R.string.community_chat_transfer_to, bean.toUserName)
                }
                bean.toUserId -> { //当前用户收到转账
                    context.getString(R.string.community_chat_transfer_from, bean.fromUserName)
                }
                else -> context.getString(R.string.community_chat_transfer, bean.fromUserName, bean.toUserName)
            }

            vh.transferLayout.setDebounceListener {
                listener.onTransferClick(bean)
            }

            vh.transferLayout.setOnLongClickListener {
                listener.onContentLongClick(position, it, item, null)
                true
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 展示文件
     */
    private fun showDocumentView(vh: DocumentVH, position: Int) {
        // content is a single JSON object, not an array. Its name selects both the label and the
        // type icon.
        showBaseContentView(vh, position)
        val item = dataList[position]
        val bean = item.content.toObject(MsgContentBean::class.java)

        vh.tvDocumentName.text = bean.name
        vh.tvDocumentSize.text = DocumentUtil.sizeFormat(bean.size)
        vh.ivDocument.setImageResource(DocumentUtil.getFileTypeIcon(bean.name))

        vh.documentLayout.setDebounceListener {
            listener.onDocumentClick(bean)
        }

        vh.documentLayout.setOnLongClickListener {
            listener.onContentLongClick(position, it, item, null)
            true
        }
    }

    /**
     * 展示语音视频通话
     */
    private fun showCallView(vh: CallVH, position: Int) {
        // content is JSON with 'type', 'name' and 'dot'. Any missing key throws JSONException.
        showBaseContentView(vh, position)
        val item = dataList[position]
        val viewType = getItemViewType(position)

        val jsonObject = JSONObject(item.content)
        val type = jsonObject.getString("type")
        vh.tvText.text = jsonObject.getString("name")
        // The first matching branch wins. Sent calls ignore the theme, and any type that is not
        // 'audio' ends in a video icon.
        vh.ivCall.setImageResource(
            when {
                viewType == RIGHT_CALL && type == "audio" -> R.drawable.chat_voice_call_night
                viewType == RIGHT_CALL && type == "video" -> R.drawable.chat_video_call_right
                isDay && type == "audio" -> R.drawable.chat_voice_call
                !isDay && type == "audio" -> R.drawable.chat_voice_call_night
                isDay && type == "video" -> R.drawable.chat_video_call_left
                else -> R.drawable.chat_video_call_left_night
            }
        )

        // Only a dot value of 1 shows the marker; 0 and any other value hide it.
        vh.dot.visibility = when (jsonObject.getInt("dot")) {
            0 -> View.GONE
            1 -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * 展示合并转发消息
     */
    private fun showCombineForwardView(vh: CombineForwardVH, position: Int) {
        val context = context
        showBaseContentView(vh, position)
        val item = dataList[position]

        // content nests a JSON string list of names under 'title' and a message list under 'data'.
        val jsonObject = JSONObject(item.content)

        val titleList: List<String> = GsonUtils.fromJson(
            jsonObject.getString("title"), object : TypeToken<List<String>>() {}.type
        )
        // For example, [] gives the group-chat label, ['A'] gives 'A', and ['A','B','C'] gives
        // 'A,C'.
        val title = when (titleList.size) {
            0 -> context.getString(R.string.group_chat)
            1 -> titleList.first()
            else -> "${titleList.first()},${titleList.last()}"
        }

        vh.tvTitle.text = String.format(context.getString(R.string.group_chat_record_belong), title)

        val data = jsonObject.getString("data")
        // This local list shadows the adapter's dataList for the rest of the method.
        val dataList = FastJsonUtils.getJsonToList(data, MsgDataBean::class.java)
        var contentBody = ""
        // Each line is 'name:content'. Every message's mentions are replaced across the whole text
        // built so far, not just that message's line.
        dataList.forEach {
            contentBody += "${it.talker_name}:${it.content}\n"
            it.at?.forEach {
                contentBody = contentBody.replace("@${it.id}", "@${it.name}")
            }
        }

        vh.tvContent.text = contentBody

        // The record screen is opened with this message's session index and the stored peer id.
        vh.forwardLayout.setOnClickListener {
            context.startActivity(
                CombineForwardActivity::class.java,
                bundleOf(
                    "from" to "from_chat",
                    "chat_peer_id" to context.getSpString("chat_peer_id"),
                    "chat_session_index" to item.session_index
                )
            )

        }

        vh.forwardLayout.setOnLongClickListener {
            listener.onContentLongClick(position, it, item)
            true
        }
    }

    /**
     * 加载图片 Gif类型自动处理
     */
    private fun ImageView.loadImage(value: Any, isShowGif: Boolean = true) {
        // A String is used as it is, a File by its path, and anything else by toString(). The
        // resulting string drives the gif test and the tag.
        val imageUrl = when (value) {
            is String -> value
            is File -> value.path
            else -> value.toString()
        }

        // The view is cleared when a reused view last showed a different source, so a stale image
        // doesn't show while the new one loads.
        if (this.tag != null && this.tag != imageUrl) {
            this.setImageBitmap(null) //防止图片错乱
        }

        // Only sources ending in .gif (case-insensitive) and with gif display allowed are loaded
        // as animations. Everything else goes through loadNormalImage with the original value.
        if (isShowGif) {
            if (imageUrl.endsWith(".gif", true)) { //Gif
                Glide.with(this@ChatAdapter.context)
                    .asGif()
                    .load(imageUrl)
                    .into(object : CustomTarget<GifDrawable>() {
                        override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                            // The view is sized before the drawable is set. start() is needed
                            // because a custom target doesn't animate the gif on its own.
                            calculateImageSize(this@loadImage, resource)
                            this@loadImage.setImageDrawable(resource)
                            resource.start()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            } else {
                loadNormalImage(this, value)
            }
        } else {
            loadNormalImage(this, value)
        }

        this.tag = imageUrl
    }

    /**
     * 加载普通图片
     */
    private fun loadNormalImage(imageView: ImageView, value: Any) {
        // The original value, String or File, goes to Glide. The view is sized from the decoded
        // bitmap when it arrives.
        Glide.with(context)
            .asBitmap()
            .load(value)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    calculateImageSize(imageView, resource)
                    imageView.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * 计算图片尺寸
     */
    fun calculateImageSize(imageView: ImageView, resource: Any) {
        // Dimensions come from a Bitmap or the gif's intrinsic size. Any other resource counts as
        // 100x100, which is square, so it takes the standard size.
        var width: Int
        var height: Int

        if (resource is Bitmap) {
            width = resource.width
            height = resource.height
        } else if (resource is GifDrawable) {
            width = resource.intrinsicWidth
            height = resource.intrinsicHeight
        } else {
            width = 100
            height = 100
        }

        //默认尺寸
        val imageWidth: Int
        val imageHeight: Int

        // For example, with a standard size of 270 and a cap of 720: 400x400 becomes 270x270,
        // 800x400 becomes 540x270, and 2000x400 computes to 1350, so it is capped at 720 wide and
        // 144 high.
        if (width == height) {
            imageWidth = IMAGE_STANDARD_SIZE
            imageHeight = IMAGE_STANDARD_SIZE
        } else {
            //长度固定
            imageHeight = IMAGE_STANDARD_SIZE
            imageWidth = width * IMAGE_STANDARD_SIZE / height

            // When the scaled width passes the cap, the natural width is used if it fits and the
            // cap otherwise, and the height keeps the ratio.
            if (imageWidth > IMAGE_MAX_WIDTH) { //宽高>最大宽度,设置宽度为最大宽度,重新计算高度
                val newImageWidth = if (width > IMAGE_MAX_WIDTH)
                    IMAGE_MAX_WIDTH
                else
                    width
                val newImageHeight = height * newImageWidth / width

                imageView.layoutParams.run {
                    this.width = newImageWidth
                    this.height = newImageHeight
                    imageView.layoutParams = this
                }
                return
            }
        }

        imageView.layoutParams.run {
            this.width = imageWidth
            this.height = imageHeight
            imageView.layoutParams = this
        }
    }

    /**
     * 展示基本信息
     */
    @SuppressLint("SetTextI18n")
    private fun showBaseContentView(vh: BaseContentVH, position: Int) {
        // Binds the parts shared by all message layouts: name, avatar, time, role badge, selection
        // state and avatar actions. Every show method except the tip and coin ones calls this
        // first.
        val context = context
        val item = dataList[position]

        vh.tvName.text = item.talker_name
        vh.ivAvatar.loadRoundPicture(item.talker_avatar)

        //时间
        if (item.isShowTime) {
            vh.tvDate.visibility = View.VISIBLE

            // created_time is in seconds, so it is multiplied to get milliseconds. For example,
            // 1_700_000_000 becomes 1_700_000_000_000.
            val time = item.created_time * 1000

            // Today shows only HH:mm, yesterday shows its label plus HH:mm, and older messages use
            // TimeUtils' default format.
            vh.tvDate.text = when {
                TimeUtils.isToday(time) -> TimeUtils.millis2String(time, "HH:mm")
                isYesterday(time) -> "${context.getString(com.tencent.qcloud.tuicore.R.string.date_yesterday)} ${TimeUtils.millis2String(time, "HH:mm")}"
                else -> TimeUtils.millis2String(time)
            }
        } else {
            vh.tvDate.visibility = View.GONE
        }

        // master takes precedence: a row flagged both master and admin shows only the master
        // badge.
        if (item.is_master == 1) {
            vh.tvIdentity.visibility = View.VISIBLE
            vh.tvIdentity.text = context.getString(R.string.group_master)
            vh.tvIdentity.setTextColor(context.getColor(R.color.df_5EBA89))
            vh.tvIdentity.background = generateBackground(
                getPx(5),
                Color.parseColor("#1A5EBA89")
            )
        } else if (item.is_admin == 1) {
            vh.tvIdentity.visibility = View.VISIBLE
            vh.tvIdentity.text = context.getString(R.string.admin)
            vh.tvIdentity.setTextColor(context.getColor(R.color.df_FF6A1B))
            vh.tvIdentity.background = generateBackground(getPx(5), context.getColor(R.color.df_1AFF6A1B))
        } else {
            vh.tvIdentity.visibility = View.GONE
        }

        //是否是多选
        vh.checkBox.visibility =
            if (item.content_type != 6 && item.content_type !in MsgDataBean.PLACEHOLDER_ARRAY && isMultipleChoice) View.VISIBLE else View.GONE

        // The checked state is rebuilt from selectMap on every bind, so a reused view never shows
        // another row's selection.
        vh.checkBox.isChecked = selectMap.containsKey(item.id)

        // In multi-select mode an overlay covers every row except notices. Placeholders get the
        // overlay but no checkbox, and the click below ignores them.
        vh.itemSelectLayout.visibility = if (item.content_type != 6 && isMultipleChoice) {
            View.VISIBLE
        } else {
            View.GONE
        }

        vh.itemSelectLayout.setOnClickListener {
            // performClick flips the checkbox, and onMultipleChoiceClick then flips the same id in
            // selectMap, keeping the two in step.
            if (isMultipleChoice && item.content_type !in MsgDataBean.PLACEHOLDER_ARRAY) {
                vh.checkBox.performClick()
                onMultipleChoiceClick(position)
            }
        }

        //查看用户详情
        vh.ivAvatar.setOnClickListener {
            // Opens the sender's profile, passing talker_id under 'community_user_id'.
            context.startActivity("community_user_id", item.talker_id, UserDetailActivity::class.java)
        }

        // Passes the talker's id and name to the listener.
        vh.ivAvatar.setOnLongClickListener {
            listener.onAvatarLongClick(item.talker_id, item.talker_name)
            true
        }
    }

    /**
     * These are the header views that every message layout except tips and coin must contain. The
     * findViewById results are assigned to non-null properties, so a layout that lacks one of
     * these ids fails when its holder is created.
     */
    open class BaseContentVH(v: View) : RecyclerView.ViewHolder(v) {
        val tvDate: TextView = v.findViewById(R.id.chat_item_date)
        val ivAvatar: ImageView = v.findViewById(R.id.chat_item_avatar)
        val checkBox: CheckBox = v.findViewById(R.id.checkBox)
        val tvName: TextView = v.findViewById(R.id.name)
        val tvIdentity: TextView = v.findViewById(R.id.tv_identity)
        val itemSelectLayout: View = v.findViewById(R.id.item_select)
    }

    /**
     * shadowLayout's visibility also decides which title the card's click passes on.
     */
    class RedPacketVH(v: View) : BaseContentVH(v) {
        val tvTitle: TextView = v.findViewById(R.id.tv_title)
        val shadowLayout: View = v.findViewById(R.id.shadow)
        val redPacketLayout: ConstraintLayout = v.findViewById(R.id.red_packet)
    }

    /**
     * Has no header, so tips never show a name, avatar or checkbox.
     */
    class TipVH(v: View) : RecyclerView.ViewHolder(v) {
        val tvTip: TextView = v.findViewById(R.id.tips_msg)
    }

    /**
     * One holder serves text, image, notice, share and quote content; showContentView switches
     * between them by visibility.
     */
    class ContentVH(v: View) : BaseContentVH(v) {
        val tvContent: TextView = v.findViewById(R.id.chat_item_content_text)
        val ivPicture: ImageView = v.findViewById(R.id.chat_item_content_image)
        val contentLayout: LinearLayout = v.findViewById(R.id.chat_item_layout_content)
        val tvTranslate: TextView = v.findViewById(R.id.tv_translate)

        val quoteLayout: LinearLayout = v.findViewById(R.id.ll_quote)
        val tvQuoteMsg: TextView = v.findViewById(R.id.quote_msg)
        val ivQuotePicture: ImageView = v.findViewById(R.id.quote_pic)
        val shareContentLayout: LinearLayout = v.findViewById(R.id.share_article_content)
        val tvArticleTitle: TextView = v.findViewById(R.id.tvArticleTitle)
        val tvArticleContent: TextView = v.findViewById(R.id.tvArticleContent)
        val ivArticleLogo: ImageView = v.findViewById(R.id.ivArticleLogo)
        val tvQuoteShare: TextView = v.findViewById(R.id.quote_share)

        val tvCommunityContent: TextView = v.findViewById(R.id.tv_community_content)
        val tvCommunityType: TextView = v.findViewById(R.id.tv_community_type)
        val ivCommunityLogo: ImageView = v.findViewById(R.id.iv_logo)
        val shareCommunityLayout: LinearLayout = v.findViewById(R.id.share_community)
    }

    /**
     * Extends the plain ViewHolder, so coin rows have no header or selection.
     */
    class CoinVH(v: View) : RecyclerView.ViewHolder(v) {
        val coinContentLayout: LinearLayout = v.findViewById(R.id.coinContent)
        val ivCoinLogo: ImageView = v.findViewById(R.id.ivCoinLogo)
        val tvCoinName: TextView = v.findViewById(R.id.tvCoinName)
        val tvPrice: TextView = v.findViewById(R.id.tvPrice)
        val tvRate: TextView = v.findViewById(R.id.tvRate)
        val tvLowPrice: TextView = v.findViewById(R.id.tvLowPrice)
        val tvHighPrice: TextView = v.findViewById(R.id.tvHighPrice)
        val tvTrade: TextView = v.findViewById(R.id.tvTrade)
    }

    /**
     * The placeholder holders bind their own views through view binding, on top of the header
     * fields found by id.
     */
    class PlaceholderTextVH(v: View) : BaseContentVH(v) {
        val bind = ChatItemPlaceholderTextBinding.bind(v)
    }

    class PlaceholderImageVH(v: View) : BaseContentVH(v) {
        val bind = ChatItemPlaceholderImageBinding.bind(v)
    }

    class PlaceholderVoiceVH(v: View) : BaseContentVH(v) {
        val bind = ChatItemPlaceholderVoiceBinding.bind(v)
    }

    class PlaceholderVideoVH(v: View) : BaseContentVH(v) {
        val bind = ChatItemPlaceholderVideoBinding.bind(v)
    }

    class PlaceholderDocumentVH(v: View) : BaseContentVH(v) {
        val bind = ChatItemPlaceholderDocumentBinding.bind(v)
    }

    /**
     * playView is the ImageView that playAudio compares by identity.
     */
    class VoiceVH(v: View) : BaseContentVH(v) {
        val playView: ImageView = v.findViewById(R.id.iv_audio)
        val voiceLayout: ConstraintLayout = v.findViewById(R.id.voice)
        val tvDuration: TextView = v.findViewById(R.id.tv_duration)
        val tvVoiceText: TextView = v.findViewById(R.id.tv_voice_text)
    }

    class StickerVH(v: View) : BaseContentVH(v) {
        val ivSticker: ImageView = v.findViewById(R.id.iv_sticker)
    }

    class CallVH(v: View) : BaseContentVH(v) {
        val ivCall: ImageView = v.findViewById(R.id.iv_call)
        val tvText: TextView = v.findViewById(R.id.tv_text)
        val dot: View = v.findViewById(R.id.dot)
    }

    class DocumentVH(v: View) : BaseContentVH(v) {
        val ivDocument: ImageView = v.findViewById(R.id.iv_document)
        val tvDocumentName: TextView = v.findViewById(R.id.tv_document_name)
        val tvDocumentSize: TextView = v.findViewById(R.id.tv_document_size)
        val documentLayout: ConstraintLayout = v.findViewById(R.id.document)
    }

    class CombineForwardVH(v: View) : BaseContentVH(v) {
        val tvTitle: TextView = v.findViewById(R.id.tv_title)
        val tvContent: TextView = v.findViewById(R.id.tv_content)
        val forwardLayout: LinearLayout = v.findViewById(R.id.forward)
    }

    /**
     * ivPlay and ivPreview share one click listener.
     */
    class VideoVH(v: View) : BaseContentVH(v) {
        val ivPlay: ImageView = v.findViewById(R.id.iv_play)
        val ivPreview: ImageView = v.findViewById(R.id.iv_preview)
        val tvDuration: TextView = v.findViewById(R.id.tv_duration)
    }

    class LinkVH(v: View) : BaseContentVH(v) {
        val tvTitle: TextView = v.findViewById(R.id.tv_title)
        val ivImage: ImageView = v.findViewById(R.id.iv_image)
        val linkLayout: LinearLayout = v.findViewById(R.id.link_layout)
    }

    class TransferVH(v: View) : BaseContentVH(v) {
        val tvQuantity: TextView = v.findViewById(R.id.tv_quantity)
        val tvPayee: TextView = v.findViewById(R.id.tv_payee)
        val transferLayout: ConstraintLayout = v.findViewById(R.id.transfer)
    }

    class DAppVH(v: View) : BaseContentVH(v) {
        val tvTitle: TextView = v.findViewById(R.id.tv_title)
        val ivImage: ImageView = v.findViewById(R.id.iv_image)
        val appLayout: LinearLayout = v.findViewById(R.id.app_layout)
    }

    /**
     * Both text and clicks live on prezzieLayout.
     */
    class PrezzieVH(v: View) : BaseContentVH(v) {
        val tvTitle: TextView = v.findViewById(R.id.tv_title)
        val prezzieLayout: ConstraintLayout = v.findViewById(R.id.prezzie_layout)
    }
}
