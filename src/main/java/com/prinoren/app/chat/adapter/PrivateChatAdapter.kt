/*
 * Backs a chat RecyclerView: dataList holds the messages in display order, getItemViewType maps
 * each one to a left, right, tip, error or placeholder layout, and onBindViewHolder dispatches to
 * one show method per layout. Rows from otherId take left layouts and every other talker right
 * ones. Each list mutator pairs its change with the matching notify call. Taps reach the lateinit
 * listener, many through small debounced listener objects, while voice playback state (ivAudio,
 * audioPosition, quoteAudioPosition) is shared by row and quote playback through
 * MediaPlayerManager. Multi-choice selection is kept in selectMap by message id.
 */
package com.prinoren.app.chat.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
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
import com.prinoren.app.R
import com.prinoren.app.assets.entity.Transfer
import com.prinoren.app.chat.CombineForwardActivity
import com.prinoren.app.chat.custom.ForwardVideoViewer
import com.prinoren.app.chat.custom.QuoteDetailPopup
import com.prinoren.app.chat.custom.TranslatePopup
import com.prinoren.app.chat.entity.ArticleShareContent
import com.prinoren.app.chat.entity.ChatLink
import com.prinoren.app.chat.entity.CommunityShareContent
import com.prinoren.app.chat.entity.GroupInviteContent
import com.prinoren.app.chat.entity.MsgCoinInfoBean
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.chat.entity.Room
import com.prinoren.app.databinding.ChatItemPlaceholderDocumentBinding
import com.prinoren.app.databinding.ChatItemPlaceholderImageBinding
import com.prinoren.app.databinding.ChatItemPlaceholderTextBinding
import com.prinoren.app.databinding.ChatItemPlaceholderVideoBinding
import com.prinoren.app.databinding.ChatItemPlaceholderVoiceBinding
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.isYesterday
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.px
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.toObject
import com.prinoren.app.information.UserDetailActivity
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.main.WebViewActivity
import com.prinoren.app.utils.ChatDataUtil
import com.prinoren.app.utils.CommunityTextUtil
import com.prinoren.app.utils.DocumentUtil
import com.prinoren.app.utils.FastJsonUtils
import com.prinoren.app.utils.FirstFrameUtil
import com.prinoren.app.utils.InternalUrlUtil
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.MediaPlayerManager
import com.prinoren.app.utils.Theme
import com.prinoren.app.utils.TranslateUtil
import com.prinoren.app.utils.VideoUtil
import com.prinoren.app.utils.VoiceTextUtil
import java.io.File
import java.math.BigDecimal
import org.json.JSONObject

/**
 * Call types as plain strings; showCallView compares the call JSON "type" against these same
 * literals inline.
 */
const val AUDIO = "audio"
const val VIDEO = "video"

class PrivateChatAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read from the "h5_host" preference once, on first use, and cached; link, DApp, quoted-link
     * and article-share URLs all begin with it.
     */
    internal val host by lazy {
        App.mContext.getSpString("h5_host")
    }

    companion object {
        /**
         * Left and right variants differ only in layout and share one holder class; left is used
         * when talker_id equals otherId, right for every other non-null talker.
         */
        private const val LEFT = 0
        private const val RIGHT = 1
        private const val TIP = 2
        /**
         * COIN and ERROR holders do not extend BaseContentVH, so their rows get no checkbox,
         * avatar binding through showBaseContentView or date header.
         */
        private const val COIN = 3
        private const val ERROR = 4
        private const val LEFT_COMBINE_FORWARD = 5
        private const val RIGHT_COMBINE_FORWARD = 6
        private const val LEFT_AUDIO = 7
        private const val RIGHT_AUDIO = 8
        private const val LEFT_STICKER = 9
        private const val RIGHT_STICKER = 10
        private const val LEFT_CALL = 11
        private const val RIGHT_CALL = 12
        private const val LEFT_DOCUMENT = 13
        private const val RIGHT_DOCUMENT = 14
        private const val LEFT_VIDEO = 15
        private const val RIGHT_VIDEO = 16
        private const val LEFT_LINK = 17
        private const val RIGHT_LINK = 18
        private const val LEFT_TRANSFER = 19
        private const val RIGHT_TRANSFER = 20
        private const val LEFT_RED_PACKET = 21
        private const val RIGHT_RED_PACKET = 22
        private const val LEFT_D_APP = 23
        private const val RIGHT_D_APP = 24
        private const val LEFT_PREZZIE = 25
        private const val RIGHT_PREZZIE = 26
        /**
         * Placeholder view types equal the content_type of a local message still being sent;
         * getItemViewType returns that content_type directly, so the values stored by senders must
         * match these constants.
         */
        private const val PLACEHOLDER_TEXT = -1
        private const val PLACEHOLDER_IMAGE = -2
        private const val PLACEHOLDER_VOICE = -3
        private const val PLACEHOLDER_VIDEO = -4
        private const val PLACEHOLDER_DOCUMENT = -5
    }

    /**
     * Price colors for showCoinView, resolved from the context on first use.
     */
    private val upColor by lazy {
        context.getUpColor()
    }

    private val downColor by lazy {
        context.getDownColor()
    }

    /**
     * Theme is sampled once when the adapter is built; every day or night choice in bindings and
     * audio icons uses this value, so a theme switch needs a new adapter.
     */
    private val isDay = Theme.isDay()

    /**
     * Switching rebinds all rows so showBaseContentView can show or hide the checkbox and
     * selection layer; with no rows nothing is notified.
     */
    var isMultipleChoice = false
        set(value) {
            field = value
            if (dataList.isNotEmpty()) {
                notifyDataSetChanged()
            }
        }

    /**
     * Messages in display order, index 0 at the top; every mutator below edits this list and sends
     * the matching notify call, and the positions captured by click handlers index into it.
     */
    val dataList = mutableListOf<MsgDataBean>()
    /**
     * Selected messages keyed by id, in the order they were picked; filled and emptied by the
     * selection layer in showBaseContentView and pruned by deleteMsg.
     */
    val selectMap = linkedMapOf<String, MsgDataBean>()

    /**
     * Talker id of the other party; rows whose talker_id equals it use left layouts.
     */
    var otherId = ""
    /**
     * Passed with a message id to ChatDataUtil.isNotEnableRedPacket to decide whether a red packet
     * row is shaded.
     */
    var chatId = ""

    /**
     * Current user's id, parsed from the "community_user_info" preference JSON on first use and
     * cached; showTransferView compares it with both sides of a transfer.
     */
    private val myUserId by lazy {
        context.getSpString("community_user_info")
            .toObject(CommunityUserResponse.CommunityUser::class.java).id
    }

    /**
     * Removes the last row whose id contains "^" and whose second "^"-separated part equals uuid;
     * for example an id "x^abc" matches uuid "abc". Nothing happens when no row matches.
     */
    fun removePlaceholder(uuid: String) {
        // Searching from the end finds the newest matching placeholder first, and the contains
        // check guarantees split yields at least two parts.
        val position = dataList.indexOfLast {
            it.id.contains("^") && uuid == it.id.split("^")[1]
        }
        if (position != -1) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Swaps the newest row whose id equals msg.request_id for the given message and rebinds only
     * that row; without a match the list is unchanged.
     */
    fun replacePlaceholder(msg: MsgDataBean) {
        for (index in dataList.indices.reversed()) {
            val localMsg = dataList[index]
            if (localMsg.id == msg.request_id) {
                dataList[index] = msg
                notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * Prepends an older page at index 0, shifting existing rows down by data.size; rows already on
     * screen are not rebound, so their handlers keep their old positions until the next bind.
     */
    fun loadMsg(data: List<MsgDataBean>) {
        dataList.addAll(0, data)
        notifyItemRangeInserted(0, data.size)
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setMsg(itemList: List<MsgDataBean>) {
        dataList.clear()
        dataList.addAll(itemList)
        notifyDataSetChanged()
    }

    /**
     * For each incoming message, rows are scanned from the end. A row with the same id is replaced
     * and the scan moves on to the next incoming message; rows passed before that match whose
     * quote has that id get the quote's content and content_type updated in place. When no row has
     * the id, every quoting row in the list is updated.
     */
    fun replaceMsg(data: List<MsgDataBean>) {
        data.forEach { msgDataBean ->
            // 加载的聊天记录
            for (index in dataList.indices.reversed()) {
                dataList[index].run {
                    if (msgDataBean.id == id) {
                        dataList[index] = msgDataBean
                        notifyItemChanged(index)
                        // Ends the scan for this incoming message, so rows above the replaced one
                        // are not checked for quotes.
                        return@forEach
                    } else {
                        if (quote != null && quote.id == msgDataBean.id) {
                            quote.content = msgDataBean.content
                            quote.content_type = msgDataBean.content_type
                            notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends a message at the bottom unless a row with the same id already exists, in which case
     * the call does nothing.
     */
    fun addMsg(data: MsgDataBean) {
        // An empty list skips the duplicate search and inserts at position 0.
        if (dataList.isEmpty()) {
            dataList.add(data)
            notifyItemInserted(0)
            return
        }
        val localData = dataList.indexOfFirst { it.id == data.id }
        if (localData == -1) {
            dataList.add(data)
            notifyItemInserted(dataList.lastIndex)
        }
    }

    /**
     * Removes every row whose id appears in idList and drops it from selectMap, then redraws all
     * rows because the removals may be scattered.
     */
    fun deleteMsg(idList: List<String>) {
        val iterator = dataList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            idList.forEach {
                if (it == next.id) {
                    iterator.remove()
                    selectMap.remove(next.id)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Appends newer messages at the bottom. The insert range starts at the old size: with 10 rows,
     * lastIndex 9 gives start 10; with no rows, lastIndex -1 gives start 0.
     */
    fun loadNewMsg(itemList: List<MsgDataBean>) {
        val newMsgCount = itemList.size
        val lastPosition = dataList.lastIndex
        dataList.addAll(itemList)
        notifyItemRangeInserted(lastPosition + 1, newMsgCount)
    }

    /**
     * Clears only the rows; selectMap and the playback fields keep their values.
     */
    fun emptyData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Icon of the row voice now playing, or null when none; playAudio uses it to tell a second tap
     * on the same view from a tap on another view.
     */
    private var ivAudio: ImageView? = null
    /**
     * Row of the playing voice, -1 for none; its view type picks the static icon restored when
     * playback stops.
     */
    private var audioPosition = -1
    /**
     * Row whose quoted voice is playing, -1 for none; a second tap on that row's quote stops
     * playback.
     */
    private var quoteAudioPosition = -1

    /**
     * Each view type gets its holder and layout; left and right variants share a holder class and
     * differ only in the inflated layout. Unknown types fall back to the tip layout.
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
            ERROR -> ErrorVH(viewInflater(parent, R.layout.item_self_chat_error))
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
     * Inflated without attaching so the RecyclerView adds the view itself and the parent's layout
     * params still apply.
     */
    private fun viewInflater(parent: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(context).inflate(layoutId, parent, false)
    }

    /**
     * Dispatches on the holder's view type; each cast relies on onCreateViewHolder having paired
     * that type with the matching holder class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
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

            ERROR -> {
                showErrorView(holder as ErrorVH, position)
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

    override fun getItemCount() = dataList.size

    /**
     * Placeholder content types win first. Then type 1 gives a tip, the send-error content type an
     * error row and a null talker a tip; talker_id equal to otherId gives the left layout for the
     * content type and anything else the right one. For example content_type 9 from otherId yields
     * LEFT_CALL, and content_type 0 from anyone else yields RIGHT.
     */
    override fun getItemViewType(position: Int): Int {
        val msgDataBean = dataList[position]
        when (msgDataBean.content_type) {
            PLACEHOLDER_TEXT, PLACEHOLDER_IMAGE, PLACEHOLDER_VOICE, PLACEHOLDER_VIDEO, PLACEHOLDER_DOCUMENT -> {
                return msgDataBean.content_type
            }
        }
        return when {
            msgDataBean.type == 1 -> {
                TIP
            }

            msgDataBean.content_type == MsgDataBean.CONTENT_TYPE_SEND_ERROR -> {
                ERROR
            }

            // A message with no talker shows as a tip even when its type is not 1.
            msgDataBean.talker_id == null -> TIP
            msgDataBean.talker_id == otherId -> {
                when (msgDataBean.content_type) {
                    // Content types 4, 5 and 8 to 16 have dedicated layouts; 0 to 3 and every
                    // other value fall through to the generic content layout.
                    4 -> {
                        // 语音
                        LEFT_AUDIO
                    }

                    5 -> {
                        // 组合转发
                        LEFT_COMBINE_FORWARD
                    }

                    8 -> {
                        LEFT_STICKER
                    }

                    9 -> {
                        LEFT_CALL
                    }

                    10 -> {
                        LEFT_VIDEO
                    }

                    11 -> {
                        LEFT_DOCUMENT
                    }

                    12 -> {
                        LEFT_LINK
                    }

                    13 -> {
                        LEFT_TRANSFER
                    }

                    14 -> {
                        LEFT_RED_PACKET
                    }

                    15 -> {
                        LEFT_D_APP
                    }

                    16 -> {
                        LEFT_PREZZIE
                    }

                    else -> {
                        // Text, image, share and invite content all render in ContentVH, which
                        // showContentView reconfigures per content type.
                        LEFT
                    }
                }
            }

            else -> {
                // Same content-type table as the left side, returning the right layouts.
                when (msgDataBean.content_type) {
                    4 -> {
                        // 语音
                        RIGHT_AUDIO
                    }

                    5 -> {
                        // 组合转发
                        RIGHT_COMBINE_FORWARD
                    }

                    8 -> {
                        RIGHT_STICKER
                    }

                    9 -> {
                        RIGHT_CALL
                    }

                    10 -> {
                        RIGHT_VIDEO
                    }

                    11 -> {
                        RIGHT_DOCUMENT
                    }

                    12 -> {
                        RIGHT_LINK
                    }

                    13 -> {
                        RIGHT_TRANSFER
                    }

                    14 -> {
                        RIGHT_RED_PACKET
                    }

                    15 -> {
                        RIGHT_D_APP
                    }

                    16 -> {
                        RIGHT_PREZZIE
                    }

                    else -> {
                        RIGHT
                    }
                }
            }
        }
    }

    /**
     * Item id is the hashCode of the message id, so two distinct ids with equal hash codes share
     * an item id.
     */
    override fun getItemId(position: Int) = dataList[position].id.hashCode().toLong()

    // 微粒赠送礼物
    private fun showPrezzieView(vh: PrezzieVH, position: Int) {
        // Content is a JSON object whose "code" goes to onPrezzieClick and whose "title" is shown;
        // getString throws JSONException if either key is missing.
        val bean = dataList[position]
        showBaseContentView(vh, bean)
        val jsonObj = JSONObject(bean.content)
        val prezzieCode = jsonObj.getString("code")
        val title = jsonObj.getString("title")
        vh.tvTitle.text = title
        // This tap is not debounced, unlike the link, transfer and document rows.
        vh.prezzieLayout.setOnClickListener {
            listener.onPrezzieClick(prezzieCode)
        }
        vh.prezzieLayout.setOnLongClickListener {
            // Long press reports the bind-time position and returns true, which consumes the
            // gesture so no click follows.
            listener.onContentLongClick(position, vh.prezzieLayout, bean)
            true
        }
    }

    // app
    private fun showDAppView(vh: DAppVH, position: Int) {
        // Content parses to a ChatLink whose title and photo fill the card; a tap turns its path
        // into a URL.
        val bean = dataList[position]
        showBaseContentView(vh, bean)
        val chatLink = bean.content.toObject(ChatLink::class.java)
        vh.tvTitle.text = chatLink.title
        vh.ivImage.loadPicture(chatLink.photo)
        vh.appLayout.setOnLongClickListener {
            // Passes null in the slot where the text and voice rows pass their holder.
            listener.onContentLongClick(position, vh.appLayout, bean, null)
            true
        }
        // A new debounce object is made on every bind, so the 500 ms window restarts whenever the
        // row is rebound.
        vh.appLayout.setOnClickListener(
            DebounceDAppClick(this, chatLink)
        )
    }

    /**
     * Opens a DApp as a link: host, language string and path are joined with "/" and handed to
     * onLinkClick unchanged, along with the title. Taps within 500 ms of the last accepted one on
     * this object are ignored.
     */
    private class DebounceDAppClick(
        private val adapter: PrivateChatAdapter,
        private val chatLink: ChatLink,
    ) : View.OnClickListener {
        /**
         * Starts at 0, so the first tap on a fresh object always passes the check.
         */
        private var lastClickTime: Long = 0

        override fun onClick(v: View?) {
            if (System.currentTimeMillis() - lastClickTime >= 500) {
                lastClickTime = System.currentTimeMillis()
                adapter.run {
                    listener.onLinkClick(
                        "${host}/${LanguageUtil.getLanguageStringType()}/${chatLink.path}",
                        chatLink.title
                    )
                }
            }
        }
    }

    // 普通链接
    private fun showLinkView(vh: LinkVH, position: Int) {
        // Same card binding as the DApp row; only the click path differs.
        val bean = dataList[position]
        showBaseContentView(vh, bean)
        val chatLink = bean.content.toObject(ChatLink::class.java)
        vh.tvTitle.text = chatLink.title
        vh.ivImage.loadPicture(chatLink.photo)
        vh.linkLayout.setOnLongClickListener {
            listener.onContentLongClick(position, vh.linkLayout, bean, null)
            true
        }
        vh.linkLayout.setOnClickListener(
            DebounceLinkClick(this, chatLink)
        )
    }

    /**
     * Like DebounceDAppClick, except the joined URL goes through InternalUrlUtil.handleInternalUrl
     * before it reaches onLinkClick.
     */
    private class DebounceLinkClick(
        private val adapter: PrivateChatAdapter,
        private val chatLink: ChatLink,
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View?) {
            if (System.currentTimeMillis() - lastClickTime >= 500) {
                lastClickTime = System.currentTimeMillis()
                adapter.run {
                    listener.onLinkClick(
                        InternalUrlUtil.handleInternalUrl(
                            "${host}/${LanguageUtil.getLanguageStringType()}/${chatLink.path}"
                        ), chatLink.title
                    )
                }
            }
        }
    }

    // 红包
    private fun showRedPacketView(vh: RedPacketVH, position: Int) {
        // Content is a JSON object with "thumb", "code" and "title"; any missing key throws
        // JSONException before the row is filled.
        val bean = dataList[position]
        showBaseContentView(vh, bean)
        val content = JSONObject(bean.content)
        val thumb = content.getString("thumb")
        val code = content.getString("code")
        val title = content.getString("title")
        vh.tvTitle.text = title

        // A non-empty thumb is loaded with 5 px rounded corners and set as the card background
        // once ready; with an empty thumb the background is left as it was.
        if (thumb.isNotEmpty()) {
            Glide.with(context)
                .asDrawable()
                .load(thumb)
                .apply(RequestOptions().transform(RoundedCorners(5.pxi)))
                .into(
                    object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            vh.redPacketLayout.background = resource
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    }
                )
        }
        // The shade shows when ChatDataUtil.isNotEnableRedPacket reports this message in this
        // chat.
        vh.shadowLayout.isVisible = ChatDataUtil.isNotEnableRedPacket(chatId, bean.id)

        // Shade visibility is read at tap time: a shaded packet passes its title to
        // onRedPacketClick, an unshaded one an empty string, both along with the code and the
        // message.
        vh.redPacketLayout.setOnClickListener {
            if (vh.shadowLayout.isVisible) {
                listener.onRedPacketClick(title, code, bean)
            } else {
                listener.onRedPacketClick("", code, bean)
            }
        }
        vh.redPacketLayout.setOnLongClickListener {
            listener.onContentLongClick(position, vh.redPacketLayout, bean)
            true
        }
    }

    // 转账消息
    private fun showTransferView(vh: TransferVH, position: Int) {
        // Content parses to a Transfer; quantity shows qty formatted by stripZeroString followed
        // by the coin name.
        val bean = dataList[position]
        showBaseContentView(vh, bean)
        val transfer = bean.content.toObject(Transfer::class.java)
        vh.tvQuantity.text = "${transfer.qty.stripZeroString()} ${transfer.coinName}"
        // Wording depends on the current user: as sender the text names the recipient, as
        // recipient it names the sender, otherwise both names. Branches are checked in order, so a
        // transfer where the user is both sides takes the sender wording.
        vh.tvPayee.text = when (myUserId) {
            transfer.fromUserId -> {
                context.getString(R.string.community_chat_transfer_to, transfer.toUserName)
            }

            transfer.toUserId -> {
                context.getString(R.string.community_chat_transfer_from, transfer.fromUserName)
            }

            else -> {
                context.getString(
                    R.string.community_chat_transfer,
                    transfer.fromUserName,
                    transfer.toUserName
                )
            }
        }
        // Taps are debounced per bind; long press reports the bind-time position.
        vh.transferLayout.setOnClickListener(DebounceTransferClick(this, transfer))
        vh.transferLayout.setOnLongClickListener {
            listener.onContentLongClick(position, vh.transferLayout, bean, null)
            true
        }
    }

    /**
     * Forwards the Transfer to onTransferClick, ignoring taps within 500 ms of the last one this
     * object accepted.
     */
    private class DebounceTransferClick(
        private val adapter: PrivateChatAdapter,
        private val transfer: Transfer,
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View?) {
            if (System.currentTimeMillis() - lastClickTime >= 500) {
                lastClickTime = System.currentTimeMillis()
                adapter.run {
                    listener.onTransferClick(transfer)
                }
            }
        }
    }

    // 文件
    private fun showDocumentView(vh: DocumentVH, position: Int) {
        // Name, formatted size and a type icon chosen from the file name all come from the parsed
        // MsgContentBean.
        val bean = dataList[position]
        showBaseContentView(vh, bean)
        val data = bean.content.toObject(MsgContentBean::class.java)
        vh.tvDocumentName.text = data.name
        vh.tvDocumentSize.text = DocumentUtil.sizeFormat(data.size)
        vh.ivDocument.setImageResource(DocumentUtil.getFileTypeIcon(data.name))

        vh.documentLayout.setOnClickListener(DebounceDocumentClick(this, data))
        vh.documentLayout.setOnLongClickListener {
            listener.onContentLongClick(position, vh.documentLayout, bean, null)
            true
        }
    }

    /**
     * Hands the parsed document to onDocumentClick at most once per 500 ms for this listener
     * object.
     */
    private class DebounceDocumentClick(
        private val adapter: PrivateChatAdapter,
        private val data: MsgContentBean,
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View?) {
            if (System.currentTimeMillis() - lastClickTime >= 500) {
                lastClickTime = System.currentTimeMillis()
                adapter.run {
                    listener.onDocumentClick(data)
                }
            }
        }
    }

    // 视频
    private fun showVideoView(vh: VideoVH, position: Int) {
        // Duration text comes from VideoUtil; the preview is sized from the content's width and
        // height when thumb is a String, or from the Bitmap itself otherwise.
        val bean = dataList[position]
        showBaseContentView(vh, bean)
        val data = bean.content.toObject(MsgContentBean::class.java)
        vh.tvDuration.text = VideoUtil.videoTimeConvert(data.duration)
        loadVideoImage(vh.ivPreview, data.thumb, data.width, data.height)

        // Play and preview taps reach different callbacks, but both stamp superiorId with the
        // row's message id first.
        vh.ivPlay.setOnClickListener(DebounceVideoPlayClick(this, data, position))
        vh.ivPreview.setOnClickListener(DebounceVideoPreviewClick(this, data, position))
        vh.ivPreview.setOnLongClickListener {
            listener.onContentLongClick(position, vh.ivPreview, bean, null)
            true
        }
    }

    /**
     * Calls onVideoPlay with the content object parsed at bind time, at most once per 500 ms for
     * this object.
     */
    private class DebounceVideoPlayClick(
        private val adapter: PrivateChatAdapter,
        private val data: MsgContentBean,
        private val position: Int,
    ) : View.OnClickListener {
        /**
         * The listener reads the row at its current position at click time, falling back to the
         * bind-time position, to stamp superiorId before playing.
         */
        private var lastClickTime: Long = 0

        override fun onClick(v: View?) {
            if (System.currentTimeMillis() - lastClickTime >= 500) {
                lastClickTime = System.currentTimeMillis()
                adapter.run {
                    val bean = dataList[currentPosition(v, position)]
                    // superiorId is written onto that bind-time instance, so the listener receives
                    // the object already stamped.
                    data.superiorId = bean.id
                    listener.onVideoPlay(data)
                }
            }
        }
    }

    /**
     * Same flow as DebounceVideoPlayClick, ending in onViewVideo instead.
     */
    private class DebounceVideoPreviewClick(
        private val adapter: PrivateChatAdapter,
        private val data: MsgContentBean,
        private val position: Int,
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View?) {
            if (System.currentTimeMillis() - lastClickTime >= 500) {
                lastClickTime = System.currentTimeMillis()
                adapter.run {
                    val bean = dataList[currentPosition(v, position)]
                    data.superiorId = bean.id
                    listener.onViewVideo(data)
                }
            }
        }
    }

    /**
     * Returns the current adapter position of the row holding the view, or the fallback when it
     * cannot be found.
     */
    private fun currentPosition(v: View?, fallback: Int): Int {
        // Walks up from the tapped view to the RecyclerView's direct child, whose adapter position
        // is then looked up. The walk is needed because inserts such as loadMsg do not rebind
        // existing rows, so a bind-time position can be stale. A null view, a view with no
        // RecyclerView above it, or a NO_POSITION answer all return the fallback.
        var child: View = v ?: return fallback
        var parent = child.parent
        while (parent is View && parent !is RecyclerView) {
            child = parent
            parent = child.parent
        }
        val current = (parent as? RecyclerView)?.getChildAdapterPosition(child)
            ?: RecyclerView.NO_POSITION
        return if (current == RecyclerView.NO_POSITION) fallback else current
    }

    /**
     * 计算视频高/宽
     */
    private fun calculateVideoSize(view: ImageView, resource: Bitmap? = null, width: Int = 0, height: Int = 0) {
        // A Bitmap overrides the passed width and height. Equal sides, 0x0 included, give a
        // VIDEO_STANDARD_SIZE square. Otherwise height is VIDEO_STANDARD_SIZE and width scales by
        // the aspect ratio in integer math, so 400x200 gives twice VIDEO_STANDARD_SIZE. A width
        // over IMAGE_MAX_WIDTH is cut to IMAGE_MAX_WIDTH, or to the source width when that is
        // smaller, and height is rescaled to keep the ratio.
        var tempWidth = width
        var tempHeight = height
        if (resource != null) {
            tempWidth = resource.width
            tempHeight = resource.height
        }
        val pair = when {
            tempWidth == tempHeight -> {
                ChatAdapter.VIDEO_STANDARD_SIZE to ChatAdapter.VIDEO_STANDARD_SIZE
            }

            else -> {
                var oneWidth = ChatAdapter.VIDEO_STANDARD_SIZE * tempWidth / tempHeight
                var oneHeight = ChatAdapter.VIDEO_STANDARD_SIZE
                if (oneWidth > ChatAdapter.IMAGE_MAX_WIDTH) {
                    oneWidth = if (tempWidth > ChatAdapter.IMAGE_MAX_WIDTH) {
                        ChatAdapter.IMAGE_MAX_WIDTH
                    } else {
                        tempWidth
                    }
                    // Height follows the chosen width at the source ratio: a 400x200 source at
                    // width 300 gives 200 * 300 / 400 = 150.
                    oneHeight = tempHeight * oneWidth / tempWidth
                }
                oneWidth to oneHeight
            }
        }
        // Reassigning layoutParams makes the view request a new layout with the computed box.
        val layoutParams = view.layoutParams
        layoutParams.width = pair.first
        layoutParams.height = pair.second
        view.layoutParams = layoutParams
    }

    /**
     * A String is sized from the given width and height and a Bitmap, such as a local video's
     * first frame, from itself; any other type leaves the view untouched.
     */
    private fun loadVideoImage(view: ImageView, data: Any, width: Int, height: Int) {
        if (data is String) {
            calculateVideoSize(view, null, width, height)
            showVideoImage(view, data)
        } else if (data is Bitmap) {
            calculateVideoSize(view, data)
            showVideoImage(view, data)
        }
    }

    /**
     * Loads as a bitmap with 12 px rounded corners into a custom target that only sets the bitmap;
     * clearing the request leaves the last image in place.
     */
    private fun showVideoImage(view: ImageView, data: Any) {
        Glide.with(context)
            .asBitmap()
            .load(data)
            .transform(RoundedCorners(12.pxi))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    view.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    // 通话
    private fun showCallView(vh: CallVH, position: Int) {
        // Content JSON supplies "type", "name" and "dot"; each getString or getInt throws
        // JSONException when its key is absent.
        val bean = dataList[position]
        showBaseContentView(vh, bean)
        // Side is recomputed from the row's view type to choose the icon.
        val viewType = getItemViewType(position)
        val content = JSONObject(bean.content)
        val callType = content.getString("type")
        vh.tvText.text = content.getString("name")

        // Right rows pick by call type alone; left rows by call type and theme. A type that
        // matches no earlier branch, such as a left video at night or any unknown type on either
        // side, reaches the last drawable.
        val drawableRes = when {
            viewType == RIGHT_CALL && callType == "audio" -> {
                R.drawable.chat_voice_call_night
            }

            viewType == RIGHT_CALL && callType == "video" -> {
                R.drawable.chat_video_call_right
            }

            isDay && callType == "audio" -> {
                R.drawable.chat_voice_call
            }

            !isDay && callType == "audio" -> {
                R.drawable.chat_voice_call_night
            }

            isDay && callType == "video" -> {
                R.drawable.chat_video_call_left
            }

            else -> {
                R.drawable.chat_video_call_left_night
            }
        }
        vh.ivCall.setImageResource(drawableRes)
        // The dot shows only when "dot" is exactly 1.
        vh.dot.isVisible = content.getInt("dot") == 1

        vh.callLayout.setOnClickListener(DebounceCallClick(content, this, callType))
    }

    private class DebounceCallClick(
        private val content: JSONObject,
        private val adapter: PrivateChatAdapter,
        private val callType: String
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View?) {
            if (System.currentTimeMillis() - lastClickTime >= 500) {
                lastClickTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Error rows have no checkbox or date; the avatar opens the talker's profile, long press
     * reports talker id and name, and the text renders in white.
     */
    private fun showErrorView(vh: ErrorVH, position: Int) {
        val bean = dataList[position]
        vh.ivHead.loadRoundPicture(bean.talker_avatar)
        vh.ivHead.setOnClickListener {
            context.startActivity(
                "community_user_id",
                bean.talker_id,
                UserDetailActivity::class.java
            )
        }
        vh.ivHead.setOnLongClickListener {
            listener.onAvatarLongClick(bean.talker_id, bean.talker_name)
            true
        }
        CommunityTextUtil.handleText(
            vh.tvText,
            bean.content,
            emptyList(),
            emptyList(),
            textColor = Color.WHITE
        )
    }

    /**
     * Restores the static icon of the playing row, using that row's view type, then releases the
     * player and forgets the view.
     */
    fun resetAudio() {
        // The stored position may point past the end after rows were removed, so it is checked
        // before its view type is read.
        if (audioPosition in dataList.indices) {
            setAudioIcon(ivAudio, getItemViewType(audioPosition))
        }
        ivAudio = null
        MediaPlayerManager.release()
    }

    /**
     * Toggles row playback. With nothing playing it starts this clip. Otherwise the player is
     * reset and the old icon restored; a tap on the same view stops there, while a tap on another
     * view starts the new clip.
     */
    fun playAudio(playView: ImageView, url: String, position: Int) {
        // This row's view type decides which animated and static icons it uses.
        val viewType = getItemViewType(position)
        // Row playback takes over the shared player, so any quote playback marker is cleared.
        quoteAudioPosition = -1
        if (ivAudio == null) {
            audioPosition = position
            playSound(playView, url, viewType)
        } else {
            MediaPlayerManager.reset()
            // The old row's view type picks the restored icon while its position is still valid,
            // otherwise this row's type is used.
            setAudioIcon(
                ivAudio,
                if (audioPosition in dataList.indices) getItemViewType(audioPosition) else viewType
            )
            // ImageView identity decides whether this tap stops playback or switches to the new
            // clip.
            if (ivAudio == playView) {
                ivAudio = null
                audioPosition = -1
            } else {
                audioPosition = position
                playSound(playView, url, viewType)
            }
        }
    }

    /**
     * 播放音频文件
     */
    private fun playSound(playView: ImageView, url: String, viewType: Int) {
        // The view is stored first so the completion callback and later taps know which icon to
        // restore. Left rows animate with a day or night GIF, right rows with one GIF for both
        // themes.
        ivAudio = playView
        Glide.with(playView)
            .asGif()
            .load(
                when {
                    viewType == LEFT_AUDIO && isDay -> {
                        R.drawable.anim_voice_left_normal
                    }

                    viewType == LEFT_AUDIO && isDay.not() -> {
                        R.drawable.anim_voice_left_night
                    }

                    else -> {
                        R.drawable.anim_voice_right
                    }
                }
            )
            .into(ivAudio!!)

        // On completion the static icon returns, the player is released and both playback fields
        // are reset.
        MediaPlayerManager.playSound(context, url) {
            setAudioIcon(ivAudio, viewType)
            MediaPlayerManager.release()
            ivAudio = null
            audioPosition = -1
        }
    }

    /**
     * Static icons mirror the GIF choice in playSound; a null view does nothing.
     */
    private fun setAudioIcon(view: ImageView?, viewType: Int) {
        view?.let {
            it.setImageResource(
                when {
                    viewType == LEFT_AUDIO && isDay -> {
                        R.drawable.icon_voice_left_normal
                    }

                    viewType == LEFT_AUDIO && isDay.not() -> {
                        R.drawable.icon_voice_left_night
                    }

                    else -> {
                        R.drawable.icon_voice_right
                    }
                }
            )
        }
    }

    // 行情消息
    private fun showCoinView(vh: CoinVH, position: Int) {
        // Content is parsed by FastJsonUtils into MsgCoinInfoBean; the logo loads without
        // transformation.
        val bean = dataList[position]
        val msgCoinInfoBean = FastJsonUtils.getJsonToBean(
            bean.content, MsgCoinInfoBean::class.java
        )
        Glide.with(context)
            .load(msgCoinInfoBean.data.image)
            .apply(RequestOptions().dontTransform())
            .into(vh.ivCoinLogo)
        vh.tvCoinName.text = msgCoinInfoBean.slug
        vh.tvPrice.text = "$${msgCoinInfoBean.data.last}"
        val changeRate = msgCoinInfoBean.data.changeRate

        // Only a rate above zero takes the up color; a rate of zero or below takes the down color,
        // which also applies to the price.
        if (changeRate.toBigDecimal() > BigDecimal.ZERO) {
            vh.tvRate.setTextColor(upColor)
            vh.tvPrice.setTextColor(upColor)
        } else {
            vh.tvRate.setTextColor(downColor)
            vh.tvPrice.setTextColor(downColor)
        }
        vh.tvRate.text = "${msgCoinInfoBean.data.changeRate}%"
        // Low and high rows append the value in bold default title color after the localized label
        // and a space.
        vh.tvLowPrice.text = SimplifySpanBuild("${context.getString(R.string.low)} ")
            .append(
                SpecialTextUnit(msgCoinInfoBean.data.low)
                    .setTextColor(getDefaultTitleColor())
                    .setTextStyle(Typeface.BOLD)
            )
            .build()
        vh.tvHighPrice.text = SimplifySpanBuild("${context.getString(R.string.high)} ")
            .append(
                SpecialTextUnit(msgCoinInfoBean.data.high)
                    .setTextColor(getDefaultTitleColor())
                    .setTextStyle(Typeface.BOLD)
            )
            .build()
        // Trade passes the coin id and slug; neither this tap nor the long press is debounced.
        vh.tvTrade.setOnClickListener {
            listener.onTradeClick(msgCoinInfoBean.data.id, msgCoinInfoBean.slug)
        }
        vh.coinContentLayout.setOnLongClickListener {
            listener.onContentLongClick(position, it, bean)
            true
        }
    }

    // 消息提示
    private fun showTipView(vh: TipVH, position: Int) {
        val bean = dataList[position]
        vh.tvTip.text = bean.content
    }

    // 语音
    private fun showVoiceView(vh: VoiceVH, position: Int) {
        val bean = dataList[position]
        showBaseContentView(vh, bean)
        // Width is MAX_VOICE_LENGTH scaled by duration over 60 seconds, raised to MIN_VOICE_LENGTH
        // when shorter: a 30 s clip gets half of MAX_VOICE_LENGTH. Only the lower bound is
        // applied.
        val content = FastJsonUtils.getJsonToBean(bean.content, MsgContentBean::class.java)
        val width = ChatAdapter.MAX_VOICE_LENGTH * (content.duration / 60F)
        val voiceWidth = if (width < ChatAdapter.MIN_VOICE_LENGTH) {
            ChatAdapter.MIN_VOICE_LENGTH
        } else {
            width
        }
        val layoutParams = vh.voiceLayout.layoutParams
        layoutParams.width = voiceWidth.toInt()
        vh.voiceLayout.layoutParams = layoutParams
        // Duration is followed by two apostrophes, so 12 shows as 12''.
        vh.tvDuration.text = "${content.duration}''"
        vh.voiceLayout.setOnClickListener {
            // Plays through playAudio with the bind-time position, which selects this row's icon
            // set.
            playAudio(vh.playView, content.path, position)
        }
        vh.voiceLayout.setOnLongClickListener {
            // The holder itself is passed to the long-press callback here.
            listener.onContentLongClick(position, vh.voiceLayout, bean, vh)
            true
        }

        vh.tvVoiceText.text = bean.voiceText
        // The transcript row is hidden when voiceText is null or empty.
        vh.tvVoiceText.isVisible = !bean.voiceText.isNullOrEmpty()
        vh.tvVoiceText.setOnLongClickListener {
            // Long press tints the transcript, then shows a TranslatePopup anchored to it whose
            // text comes from VoiceTextUtil for this message id, or is empty when none is stored.
            vh.tvVoiceText.background = generateBackground(
                5.px,
                context.getColor(
                    if (isDay) R.color.df_DBDBDB else R.color.df_333333
                ),
            )
            XPopup.Builder(context)
                .atView(vh.tvVoiceText)
                .hasShadowBg(false)
                .asCustom(
                    TranslatePopup(context).apply {
                        val translateText = VoiceTextUtil.get(bean.id)
                        text = translateText ?: ""
                        // Hiding from the popup also clears bean.voiceText, so later binds keep
                        // the transcript hidden.
                        onViewHide = {
                            vh.tvVoiceText.isVisible = false
                            bean.voiceText = ""
                        }
                        // Dismissal restores the normal transcript background for the current
                        // theme.
                        onDismiss = {
                            vh.tvVoiceText.background = generateBackground(
                                5.px,
                                if (isDay) Color.WHITE else context.getColor(R.color.df_262626),
                            )
                        }
                    }
                )
                .show()
            true
        }
    }

    // 贴图
    private fun showStickerView(vh: StickerVH, position: Int) {
        // Content is a list and only its first entry's path is loaded, with GIFs animated. A parse
        // error or an empty list lands in the catch, which clears the image, tag and long press so
        // a recycled view shows nothing from a previous row.
        val bean = dataList[position]
        showBaseContentView(vh, bean)
        try {
            val content =
                FastJsonUtils.getJsonToList(bean.content, MsgContentBean::class.java).first()
            loadImage(vh.ivSticker, content.path, true)
            vh.ivSticker.setOnLongClickListener {
                // In multi-choice mode the long press is still consumed but not reported.
                if (!isMultipleChoice) {
                    listener.onContentLongClick(position, vh.ivSticker, bean)
                }
                true
            }
        } catch (e: Exception) {
            vh.ivSticker.setImageDrawable(null)
            // Clearing the tag also stops a late load for an old path from being applied, since
            // the loadImage targets compare against it.
            vh.ivSticker.tag = null
            vh.ivSticker.setOnLongClickListener(null)
        }
    }

    // 组合转发
    private fun showCombineForwardView(vh: CombineForwardVH, position: Int) {
        // Content is a JSON object whose "title" is a JSON string array of names and whose "data"
        // is a JSON list of forwarded messages.
        val bean = dataList[position]
        showBaseContentView(vh, bean)
        val content = JSONObject(bean.content)
        val title = GsonUtils.fromJson<MutableList<String>>(
            content.getString("title"),
            object : TypeToken<MutableList<String>>() {}.type
        )
        // Two names are joined with a comma, one is used alone, none gives the generic group chat
        // label and three or more give an empty string; the result fills group_chat_record_belong.
        val temp = when (title.size) {
            2 -> {
                "${title.first()},${title.last()}"
            }

            1 -> {
                title.first()
            }

            0 -> {
                context.getString(R.string.group_chat)
            }

            else -> {
                ""
            }
        }
        vh.tvTitle.text = String.format(context.getString(R.string.group_chat_record_belong), temp)
        val msgDataBeans =
            FastJsonUtils.getJsonToList(
                content.getString("data"),
                MsgDataBean::class.java
            )
        // Builds one "name:content" line per forwarded message. Each at entry's @id is replaced by
        // @name across the text built so far, so an entry with id 42 and name "Sam" turns "@42"
        // into "@Sam".
        var str = ""
        msgDataBeans.forEach {
            str += "${it.talker_name}:${it.content}\n"
            it.at.forEach { at ->
                str = str.replace("@${at.id}", "@${at.name}")
            }
        }
        vh.tvContent.text = str
        // Opens CombineForwardActivity with the peer id read from preferences and this message's
        // session_index; the quote tap further down does the same with the quote's session_index.
        vh.forwardLayout.setOnClickListener {
            context.startActivity(
                CombineForwardActivity::class.java,
                bundleOf(
                    "from" to "from_chat",
                    "chat_peer_id" to context.getSpString("chat_peer_id"),
                    "chat_session_index" to bean.session_index
                )
            )
        }
        vh.forwardLayout.setOnLongClickListener {
            listener.onContentLongClick(position, vh.forwardLayout, bean)
            true
        }
    }

    // 消息内容
    private fun showContentView(vh: ContentVH, position: Int) {
        // Fills a generic content row in three stages: bubble style, then either the full body and
        // quote for normal messages or a reduced body for forwarded ones, then listeners shared by
        // all sub-views. One holder serves text, image, share and invite rows, so each branch of
        // the normal-message switch sets the visibility of all six body sections.
        val bean = dataList[position]
        showBaseContentView(vh, bean)

        // Only plain text gets a bubble; other content types sit on a transparent background.
        if (bean.content_type != 0) {
            vh.contentLayout.setBackgroundColor(Color.TRANSPARENT)
        } else {
            // 样式
            if (getItemViewType(position) == RIGHT) {
                // Right text rows use white text on the outgoing bubble; left rows follow the
                // theme for both text color and bubble.
                vh.tvContent.setTextColor(Color.WHITE)
                vh.contentLayout.setBackgroundResource(R.drawable.chat_to_bg)
            } else {
                vh.tvContent.setTextColor(
                    if (isDay) {
                        Color.BLACK
                    } else {
                        Color.WHITE
                    }
                )
                vh.contentLayout.setBackgroundResource(
                    if (isDay) {
                        R.drawable.chat_from_bg_normal
                    } else {
                        R.drawable.chat_from_bg_night
                    }
                )
            }
        }

        // A null forward means a normal message with full content and quote handling; a forwarded
        // message renders only text or an image.
        if (bean.forward == null) {
            // 内容
            when (bean.content_type) {
                // 文本
                0 -> {
                    vh.shareContentLayout.isVisible = false
                    vh.ivImage.isVisible = false
                    vh.shareCommunityLayout.isVisible = false
                    vh.shareGroupLayout.isVisible = false
                    vh.tvContent.isVisible = true
                    // translateText is emptied when the user hides the translation, which keeps it
                    // hidden on later binds.
                    if (bean.translateText.isEmpty()) {
                        vh.tvTranslate.isVisible = false
                    } else {
                        vh.tvTranslate.isVisible = true
                        // Right rows pass white as textColor and left rows pass 0 to handleText;
                        // the same rule is used for every text rendered in this method.
                        CommunityTextUtil.handleText(
                            vh.tvTranslate,
                            bean.translateText,
                            bean.at,
                            emptyList(),
                            textColor = if (getItemViewType(position) == RIGHT) {
                                Color.WHITE
                            } else {
                                0
                            }
                        )
                    }
                    CommunityTextUtil.handleText(
                        vh.tvContent,
                        bean.content,
                        bean.at,
                        emptyList(),
                        textColor = if (getItemViewType(position) == RIGHT) {
                            Color.WHITE
                        } else {
                            0
                        }
                    )
                }
                // 图片
                1 -> {
                    vh.shareContentLayout.isVisible = false
                    vh.tvContent.isVisible = false
                    vh.shareCommunityLayout.isVisible = false
                    vh.shareGroupLayout.isVisible = false
                    vh.tvTranslate.isVisible = false
                    vh.ivImage.isVisible = true
                    // Image content is a JSON list and the first entry's thumb is shown, so at
                    // least one entry is expected.
                    val path = GsonUtils.fromJson<MutableList<MsgContentBean>>(
                        bean.content,
                        object : TypeToken<MutableList<MsgContentBean>>() {}.type
                    )
                    loadImage(vh.ivImage, path[0].thumb, true)
                }
                // 分享类型
                2 -> {
                    // Share kind is found by substring search on the raw JSON, community topics
                    // first; content mentioning both a community and an article key renders as
                    // community.
                    if (bean.content.contains("communityTopic")) {
                        // 圈子分享
                        val communityShareData =
                            bean.content.toObject(CommunityShareContent::class.java).data
                        vh.shareContentLayout.isVisible = false
                        vh.tvContent.isVisible = false
                        vh.ivImage.isVisible = false
                        vh.shareGroupLayout.isVisible = false
                        vh.tvTranslate.isVisible = false
                        vh.shareCommunityLayout.isVisible = true
                        // Prefix is the grey community label and the orange "@name:" of the
                        // poster, followed by the post text with each @id mention replaced by the
                        // name.
                        val builder = SimplifySpanBuild().append(
                            SpecialTextUnit(context.getString(R.string.community)).setTextColor(
                                context.getColor(R.color.df_808080)
                            )
                        ).append(
                            SpecialTextUnit("@${communityShareData.user.name}:").setTextColor(
                                context.getColor(R.color.df_FF6A1B)
                            )
                        )
                        var contentText = communityShareData.content
                        communityShareData.at.forEach {
                            contentText = contentText.replace("@${it.id}", "@${it.name}")
                        }
                        CommunityTextUtil.handleText(
                            vh.tvCommunityContent,
                            contentText,
                            emptyList(),
                            emptyList(),
                            builder,
                            textColor = if (getItemViewType(position) == RIGHT) {
                                Color.WHITE
                            } else {
                                0
                            }
                        )

                        // Vote posts show "@name" plus the vote label; other posts show the plain
                        // from-community label.
                        if (communityShareData.is_vote == 1) {
                            val simplifySpanBuild = SimplifySpanBuild()
                                .append(
                                    SpecialTextUnit("@${communityShareData.user.name}").setTextColor(
                                        context.getColor(R.color.df_FF6A1B)
                                    )
                                )
                                .append(
                                    SpecialTextUnit(context.getString(R.string.init_vote)).setTextColor(
                                        getDefaultTitleColor()
                                    )
                                )
                            vh.tvCommunityType.text = simplifySpanBuild.build()
                        } else {
                            vh.tvCommunityType.text =
                                context.getString(R.string.from_community)
                        }

                        // Posts without photos show the vote drawable as their logo; otherwise the
                        // first photo is loaded.
                        if (communityShareData.photos.isEmpty()) {
                            vh.ivCommunityLogo.setImageResource(R.drawable.chat_vote)
                        } else {
                            vh.ivCommunityLogo.loadPicture(communityShareData.photos[0].path)
                        }

                        // Community taps pass the post id and are not debounced.
                        vh.shareCommunityLayout.setOnClickListener {
                            listener.onCommunityClick(communityShareData.id)
                        }
                    } else if (
                        bean.content.contains("articleNews") || bean.content.contains("articleLives")
                    ) {
                        // 文章分享
                        val articleShareContent =
                            FastJsonUtils.getJsonToBean(
                                bean.content,
                                ArticleShareContent::class.java
                            ).data
                        vh.shareCommunityLayout.isVisible = false
                        vh.tvContent.isVisible = false
                        vh.ivImage.isVisible = false
                        vh.shareGroupLayout.isVisible = false
                        vh.tvTranslate.isVisible = false
                        vh.shareContentLayout.isVisible = true
                        vh.tvArticleTitle.text = articleShareContent.name
                        vh.tvArticleContent.text = articleShareContent.content

                        // A null thumbnail hides the logo so a recycled row does not keep an old
                        // picture.
                        if (articleShareContent.thumbnail == null) {
                            vh.ivArticleLogo.isVisible = false
                        } else {
                            vh.ivArticleLogo.isVisible = true
                            Glide.with(context)
                                .load(articleShareContent.thumbnail)
                                .apply(RequestOptions().dontTransform())
                                .into(vh.ivArticleLogo)
                        }

                        // Article taps go through a 500 ms debounce that builds an https URL from
                        // host and the article link.
                        vh.shareContentLayout.setOnClickListener(
                            DebounceShareArticleClick(bean, this, articleShareContent)
                        )
                    }
                }
                // 群邀请
                3 -> {
                    vh.shareContentLayout.isVisible = false
                    vh.shareCommunityLayout.isVisible = false
                    vh.tvContent.isVisible = false
                    vh.ivImage.isVisible = false
                    vh.tvTranslate.isVisible = false
                    vh.shareGroupLayout.isVisible = true

                    // A missing room marks the invite as invalid; only a present room sets the
                    // picture and the tap and long-press handlers.
                    val groupInviteContent = bean.content.toObject(GroupInviteContent::class.java)
                    if (groupInviteContent.room == null) {
                        vh.tvGroupShareTip.text = context.getString(R.string.invite_invalid)
                    } else {
                        vh.tvGroupShareTip.text = String.format(
                            context.getString(R.string.group_invite_tip),
                            bean.talker_name,
                            groupInviteContent.room.name
                        )
                        vh.ivGroupSharePicture.loadRoundPicture(groupInviteContent.room.avatar)
                        vh.shareGroupLayout.setOnClickListener {
                            // Tap passes code, inviter id and expiry to onInviteClick without
                            // debouncing.
                            listener.onInviteClick(
                                groupInviteContent.code,
                                groupInviteContent.inviter_id,
                                groupInviteContent.expire_at
                            )
                        }
                        vh.shareGroupLayout.setOnLongClickListener {
                            listener.onContentLongClick(position, it, bean)
                            true
                        }
                    }
                }
            }

            // 引用
            if (bean.quote == null) {
                vh.quoteLayout.isVisible = false
            } else {
                // Quote rendering picks among three quote views by the quoted content type; each
                // branch shows one and hides the other two.
                vh.quoteLayout.isVisible = true
                when (bean.quote.content_type) {
                    // 文本
                    0 -> {
                        vh.ivQuoteImage.isVisible = false
                        vh.tvQuoteShare.isVisible = false
                        vh.tvQuote.isVisible = true
                        // Text quotes render "name:content" through handleText without mention
                        // lists.
                        CommunityTextUtil.handleText(
                            vh.tvQuote,
                            "${bean.quote.talker_name}:${bean.quote.content}",
                            emptyList(),
                            emptyList(),
                            textColor = if (getItemViewType(position) == RIGHT) {
                                Color.WHITE
                            } else {
                                0
                            }
                        )
                    }
                    // 图片
                    1 -> {
                        vh.tvQuote.isVisible = false
                        vh.tvQuoteShare.isVisible = false
                        vh.ivQuoteImage.isVisible = true
                        // Image quotes load the first thumb untransformed; taps are handled by the
                        // ivQuoteImage listener set further down.
                        val thumb = FastJsonUtils.getJsonToList(
                            bean.quote.content,
                            MsgContentBean::class.java
                        )[0].thumb
                        Glide.with(context)
                            .load(thumb)
                            .apply(RequestOptions().dontTransform())
                            .into(vh.ivQuoteImage)
                    }
                    // 分享类型
                    2 -> {
                        vh.tvQuote.isVisible = false
                        vh.ivQuoteImage.isVisible = false
                        vh.tvQuoteShare.isVisible = true
                        // The quoted share is parsed as ArticleShareContent first and its type
                        // string decides the rendering: "article" is tested before "community" and
                        // "coinPrice", and anything else reads as unsupported.
                        val articleShareContent = FastJsonUtils.getJsonToBean(
                            bean.quote.content,
                            ArticleShareContent::class.java
                        )
                        if (articleShareContent.type.contains("article")) {
                            vh.tvQuoteShare.text =
                                "${context.getString(R.string.chat_room_article)} ${articleShareContent.data.name}"
                            vh.tvQuoteShare.setOnClickListener {
                                // Only the exact types "articleLives" and "articleNews" react to
                                // taps; other types containing "article" do nothing.
                                when (articleShareContent.type) {
                                    "articleLives" -> {
                                        listener.onQuickNewsClick(bean.quote.content)
                                    }

                                    "articleNews" -> {
                                        listener.onArticleClick(bean.quote.content)
                                    }
                                }
                            }
                        } else if (articleShareContent.type.contains("community")) {
                            // For community quotes the text comes from the article-shaped parse,
                            // while mentions and the post id come from a second parse as
                            // CommunityShareContent.
                            val communityShareData =
                                bean.quote.content.toObject(CommunityShareContent::class.java).data
                            var quoteText =
                                "${context.getString(R.string.chat_room_dynamic)} ${articleShareContent.data.content}"
                            communityShareData.at.forEach {
                                quoteText = quoteText.replace("@${it.id}", "@${it.name}")
                            }
                            CommunityTextUtil.handleText(
                                vh.tvQuoteShare,
                                quoteText,
                                emptyList(),
                                emptyList(),
                                textColor = if (getItemViewType(position) == RIGHT) {
                                    Color.WHITE
                                } else {
                                    0
                                }
                            )
                            vh.tvQuoteShare.setOnClickListener {
                                listener.onCommunityClick(communityShareData.id)
                            }
                        } else if (articleShareContent.type.contains("coinPrice")) {
                            vh.tvQuoteShare.text =
                                "${context.getString(R.string.chat_room_currency)} ${articleShareContent.slug}"
                        } else {
                            vh.tvQuoteShare.text =
                                "${bean.quote.talker_name}: ${context.getString(R.string.chat_item_not_support)}"
                        }
                    }
                    // 群邀请
                    3 -> {
                        vh.tvQuote.isVisible = false
                        vh.ivQuoteImage.isVisible = false
                        vh.tvQuoteShare.isVisible = true
                        val groupInviteContent =
                            bean.quote.content.toObject(GroupInviteContent::class.java)
                        // The chat_room_invite label is prepended to the group_invite_tip format,
                        // which then takes the quoted talker and the room name; room?.name passes
                        // null when the room is absent.
                        val inviteFormat =
                            "${context.getString(R.string.chat_room_invite)} ${context.getString(R.string.group_invite_tip)}"
                        val room: Room? = groupInviteContent.room
                        vh.tvQuoteShare.text = String.format(
                            inviteFormat,
                            bean.quote.talker_name,
                            room?.name
                        )
                        vh.tvQuoteShare.setOnClickListener {
                            listener.onInviteClick(
                                groupInviteContent.code,
                                groupInviteContent.inviter_id,
                                groupInviteContent.expire_at
                            )
                        }
                    }
                    // 语音
                    4 -> {
                        vh.tvQuoteShare.isVisible = false
                        vh.ivQuoteImage.isVisible = false
                        vh.tvQuote.isVisible = true
                        vh.tvQuote.text =
                            "${bean.quote.talker_name}: [${context.getString(R.string.audio)}]"
                    }
                    // 组合转发
                    5 -> {
                        vh.tvQuoteShare.isVisible = false
                        vh.ivQuoteImage.isVisible = false
                        vh.tvQuote.isVisible = true
                        vh.tvQuote.text =
                            "${bean.quote.talker_name}: [${context.getString(R.string.group_chat_record)}]"
                    }
                    // 视频
                    10 -> {
                        vh.ivQuoteImage.isVisible = false
                        vh.tvQuoteShare.isVisible = false
                        vh.tvQuote.isVisible = true
                        vh.tvQuote.text =
                            "${bean.quote.talker_name}:[${context.getString(R.string.video)}]"
                    }
                    // 文件
                    11 -> {
                        vh.ivQuoteImage.isVisible = false
                        vh.tvQuoteShare.isVisible = false
                        vh.tvQuote.isVisible = true
                        val documentContent = bean.quote.content.toObject(MsgContentBean::class.java)
                        vh.tvQuote.text = "${bean.quote.talker_name}:[${documentContent.name}]"
                    }
                    // 链接
                    12 -> {
                        vh.ivQuoteImage.isVisible = false
                        vh.tvQuoteShare.isVisible = false
                        vh.tvQuote.isVisible = true
                        vh.tvQuote.text =
                            "${bean.quote.talker_name}:[${context.getString(R.string.chat_link)}]"
                        val chatLink = bean.quote.content.toObject(ChatLink::class.java)
                        vh.tvQuote.setOnClickListener(DebounceLinkClick(this, chatLink))
                    }
                    // 转账
                    13 -> {
                        vh.ivQuoteImage.isVisible = false
                        vh.tvQuoteShare.isVisible = false
                        vh.tvQuote.isVisible = true
                        val transfer = bean.quote.content.toObject(Transfer::class.java)
                        vh.tvQuote.text =
                            "${bean.quote.talker_name}:[${context.getString(R.string.community_transfer)}]"
                        vh.tvQuote.setOnClickListener(DebounceTransferClick(this, transfer))
                    }
                    // 红包
                    14 -> {
                        vh.ivQuoteImage.isVisible = false
                        vh.tvQuoteShare.isVisible = false
                        vh.tvQuote.isVisible = true
                        vh.tvQuote.text =
                            "${bean.quote.talker_name}:[${context.getString(R.string.chat_room_function_red_packet)}]"
                    }
                    // app
                    15 -> {
                        vh.ivQuoteImage.isVisible = false
                        vh.tvQuoteShare.isVisible = false
                        vh.tvQuote.isVisible = true
                        vh.tvQuote.text =
                            "${bean.quote.talker_name}:[${context.getString(R.string.dapp)}]"
                        val chatLink = bean.quote.content.toObject(ChatLink::class.java)
                        vh.tvQuote.setOnClickListener(DebounceDAppClick(this, chatLink))
                    }
                    // 礼物
                    16 -> {
                        vh.ivQuoteImage.isVisible = false
                        vh.tvQuoteShare.isVisible = false
                        vh.tvQuote.isVisible = true
                        vh.tvQuote.text =
                            "${bean.quote.talker_name}:[${context.getString(R.string.chat_room_function_gift)}]"
                    }

                    else -> {
                        vh.tvQuoteShare.isVisible = false
                        vh.ivQuoteImage.isVisible = false
                        vh.tvQuote.isVisible = true
                        vh.tvQuote.text =
                            "${bean.quote.talker_name}: ${context.getString(R.string.chat_item_not_support)}"
                    }
                }
            }
        } else {
            // Forwarded messages hide quote and share sections; only text and images are drawn,
            // and any other type shows the unsupported label.
            vh.quoteLayout.isVisible = false
            vh.shareContentLayout.isVisible = false
            vh.shareCommunityLayout.isVisible = false
            when (bean.content_type) {
                // 文本
                0 -> {
                    vh.ivImage.isVisible = false
                    vh.tvContent.isVisible = true
                    // Same text rendering with explicit positional arguments, including 18F,
                    // before the white or 0 color.
                    CommunityTextUtil.handleText(
                        vh.tvContent,
                        bean.content,
                        bean.at,
                        emptyList(),
                        null,
                        null,
                        false,
                        18F,
                        if (getItemViewType(position) == RIGHT) {
                            Color.WHITE
                        } else {
                            0
                        }
                    )
                }
                // 图片
                1 -> {
                    vh.tvContent.isVisible = false
                    vh.ivImage.isVisible = true
                    val path = GsonUtils.fromJson<MutableList<MsgContentBean>>(
                        bean.content,
                        object : TypeToken<MutableList<MsgContentBean>>() {}.type
                    )
                    loadImage(vh.ivImage, path[0].thumb, true)
                }

                else -> {
                    vh.ivImage.isVisible = false
                    vh.tvContent.isVisible = true
                    vh.tvContent.text = context.getString(R.string.chat_item_not_support)
                }
            }
        }

        // Image taps parse the content list again and report the message id, first path, the view
        // and the bind-time position.
        vh.ivImage.setOnClickListener {
            val content =
                FastJsonUtils.getJsonToList(bean.content, MsgContentBean::class.java)[0]
            listener.onPhotoClick(bean.id, content.path, vh.ivImage, position)
        }

        // Quote image taps send an empty id; the listener is set on every content row, but the
        // view is only visible for image quotes.
        vh.ivQuoteImage.setOnClickListener {
            val content =
                FastJsonUtils.getJsonToList(bean.quote.content, MsgContentBean::class.java)[0]
            listener.onPhotoClick("", content.path, vh.ivQuoteImage, position)
        }

        // Text long press also passes the holder to the callback.
        vh.tvContent.setOnLongClickListener {
            listener.onContentLongClick(position, vh.tvContent, bean, vh)
            true
        }

        // In multi-choice mode the long press is consumed without a popup. Otherwise the
        // translation is tinted and a TranslatePopup anchored to it shows TranslateUtil's text for
        // this message id.
        vh.tvTranslate.setOnLongClickListener {
            if (!isMultipleChoice) {
                vh.tvTranslate.background = generateBackground(
                    5.px,
                    context.getColor(
                        if (isDay) R.color.df_DBDBDB else R.color.df_333333
                    ),
                )
                XPopup.Builder(context)
                    .atView(vh.tvTranslate)
                    .hasShadowBg(false)
                    .asCustom(
                        TranslatePopup(context).apply {
                            text = TranslateUtil.get(bean.id)
                            // Hiding clears bean.translateText so the empty check in the text
                            // branch keeps the translation hidden on later binds.
                            onViewHide = {
                                vh.tvTranslate.isVisible = false
                                bean.translateText = ""
                            }
                            onDismiss = {
                                vh.tvTranslate.background = generateBackground(
                                    5.px,
                                    if (isDay) Color.WHITE else context.getColor(R.color.df_262626),
                                )
                            }
                        }
                    )
                    .show()
            }
            true
        }

        // Set after the per-type quote branches, so this listener replaces any click listener
        // those branches put on tvQuote; quote taps are routed here by the quoted content type,
        // and types not listed do nothing.
        vh.tvQuote.setOnClickListener {
            when (bean.quote.content_type) {
                0 -> {
                    XPopup.Builder(context)
                        .asCustom(
                            QuoteDetailPopup(context).apply {
                                // Text quotes open the full quoted content in a QuoteDetailPopup.
                                content = bean.quote.content
                            }
                        )
                        .show()
                }

                // 语音
                4 -> {
                    // Any exception thrown while parsing or starting playback is caught and
                    // ignored, so a bad voice quote does nothing.
                    try {
                        val quoteContent = FastJsonUtils.getJsonToBean(
                            bean.quote.content,
                            MsgContentBean::class.java
                        )
                        val viewType = getItemViewType(position)
                        // Quote playback shares MediaPlayerManager with row voice playback, so any
                        // row voice is stopped and its icon restored first. Tapping the quote of
                        // the same row again only stops playback. The quote has no animated icon,
                        // so completion only releases the player and clears the quote position.
                        if (ivAudio != null) {
                            MediaPlayerManager.reset()
                            setAudioIcon(ivAudio, viewType)
                            ivAudio = null
                        }
                        if (quoteAudioPosition == position) {
                            quoteAudioPosition = -1
                            MediaPlayerManager.reset()
                        } else {
                            quoteAudioPosition = position
                            MediaPlayerManager.playSound(context, quoteContent.path) {
                                MediaPlayerManager.release()
                                ivAudio = null
                                quoteAudioPosition = -1
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                // 组合转发
                5 -> {
                    context.startActivity(
                        CombineForwardActivity::class.java,
                        bundleOf(
                            "from" to "from_chat",
                            "chat_peer_id" to context.getSpString("chat_peer_id"),
                            "chat_session_index" to bean.quote.session_index
                        )
                    )
                }

                // 视频
                10 -> {
                    // Quoted videos open in a ForwardVideoViewer holding only this video, with
                    // superiorId set to the video's own id and empty peer and room names.
                    val videoContent = bean.quote.content.toObject(MsgContentBean::class.java)
                    videoContent.superiorId = videoContent.id
                    XPopup.Builder(context)
                        .asCustom(
                            ForwardVideoViewer(context).apply {
                                peerId = ""
                                roomName = ""
                                valueList = mutableListOf(videoContent)
                                originalItem = videoContent
                            }
                        )
                        .show()
                }

                // 文件
                11 -> {
                    val documentContent = bean.quote.content.toObject(MsgContentBean::class.java)
                    listener.onDocumentClick(documentContent)
                }

                // 链接
                12 -> {
                    // Quoted links open WebViewActivity directly, with the same host/language/path
                    // URL passed through InternalUrlUtil and no debounce.
                    val chatLink = bean.quote.content.toObject(ChatLink::class.java)
                    val url = "$host/${LanguageUtil.getLanguageStringType()}/${chatLink.path}"
                    context.startActivity(
                        WebViewActivity::class.java,
                        bundleOf(
                            "web_view_name" to chatLink.title,
                            "web_view_url" to InternalUrlUtil.handleInternalUrl(url)
                        )
                    )
                }
            }
        }

        // The remaining long presses report the bind-time position and the pressed view.
        vh.ivImage.setOnLongClickListener {
            listener.onContentLongClick(position, vh.ivImage, bean)
            true
        }

        vh.shareContentLayout.setOnLongClickListener {
            listener.onContentLongClick(position, vh.shareContentLayout, bean)
            true
        }

        vh.shareCommunityLayout.setOnLongClickListener {
            listener.onContentLongClick(position, vh.shareCommunityLayout, bean)
            true
        }
    }

    private class DebounceShareArticleClick(
        private val msgDataBean: MsgDataBean,
        private val adapter: PrivateChatAdapter,
        private val bean: ArticleShareContent.Data,
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View?) {
            if (System.currentTimeMillis() - lastClickTime >= 500) {
                lastClickTime = System.currentTimeMillis()
                adapter.run {
                    listener.onShareClick(msgDataBean, "https://$host${bean.link}")
                }
            }
        }
    }

    /**
     * Binds a local message that is still sending: base fields are filled, then checkbox and
     * selection layer are hidden even in multi-choice mode, so pending rows cannot be selected.
     */
    private fun showPlaceholderView(vh: BaseContentVH, position: Int) {
        val bean = dataList[position]
        showBaseContentView(vh, bean)
        vh.checkBox.isVisible = false
        vh.itemSelectLayout.isVisible = false
        // The binding to fill is chosen by holder class rather than by view type.
        when (vh) {
            is PlaceholderTextVH -> {
                CommunityTextUtil.handleText(
                    vh.bind.tvText,
                    bean.content,
                    emptyList(),
                    emptyList()
                )
            }

            is PlaceholderImageVH -> {
                // Image placeholders load the local file as a still bitmap, never as a GIF.
                loadImage(vh.bind.ivImage, File(bean.content), false)
            }

            is PlaceholderVoiceVH -> {
                // Voice placeholders store the duration in seconds as the content string; width
                // follows the same rule as showVoiceView, so "15" gives a quarter of
                // MAX_VOICE_LENGTH unless that is under MIN_VOICE_LENGTH.
                val voiceWidth = ChatAdapter.MAX_VOICE_LENGTH * (bean.content.toFloat() / 60F)
                val voiceFixedWidth = if (voiceWidth < ChatAdapter.MIN_VOICE_LENGTH) {
                    ChatAdapter.MIN_VOICE_LENGTH
                } else {
                    voiceWidth
                }

                val layoutParams = vh.bind.voice.layoutParams
                layoutParams.width = voiceFixedWidth.toInt()
                vh.bind.voice.layoutParams = layoutParams
                vh.bind.tvVoiceDuration.text = "${bean.content}''"
            }

            is PlaceholderVideoVH -> {
                // Video placeholders read path and duration from localFile; when the path is
                // absent or no first frame comes back, preview and duration are left unset.
                val videoPath = bean.localFile["path"]
                if (videoPath != null) {
                    // The first frame is extracted during binding, on the thread that binds the
                    // row.
                    val firstFrameBitmap =
                        FirstFrameUtil.getFirstFrame(videoPath)
                    if (firstFrameBitmap != null) {
                        loadVideoImage(
                            vh.bind.ivPreview, firstFrameBitmap,
                            firstFrameBitmap.width,
                            firstFrameBitmap.height
                        )
                        // localFile's "duration" must be a numeric string, since it is cast and
                        // parsed to an Int for videoTimeConvert.
                        vh.bind.tvVideoDuration.text = VideoUtil.videoTimeConvert(
                            Integer.parseInt(
                                bean.localFile["duration"] as String
                            )
                        )
                    }
                }
            }

            is PlaceholderDocumentVH -> {
                // Document placeholders take name and size from localFile; a missing size formats
                // as 0.
                vh.bind.tvDocumentName.text = bean.localFile["name"]
                vh.bind.tvDocumentSize.text = DocumentUtil.sizeFormat(
                    if (bean.localFile["size"] != null) {
                        (bean.localFile["size"] as String).toLong()
                    } else {
                        0
                    }
                )
                vh.bind.ivDocument.setImageResource(
                    DocumentUtil.getFileTypeIcon(bean.localFile["name"])
                )
            }
        }
    }

    /**
     * Bitmaps use pixel size, GIFs intrinsic size, and anything else counts as 100x100, which
     * takes the square branch with IMAGE_STANDARD_SIZE on both sides. Other sources keep
     * IMAGE_STANDARD_SIZE as height and scale width by aspect in integer math: 300x150 gives twice
     * IMAGE_STANDARD_SIZE, 100x400 a quarter of it. Widths over IMAGE_MAX_WIDTH are cut to
     * IMAGE_MAX_WIDTH, or to the source width when narrower, with height rescaled to keep the
     * ratio. It is internal so GifDrawableImageTarget sizes GIFs the same way.
     */
    internal fun calculateImageSize(imageView: ImageView, resource: Any?) {
        val width: Int
        val height: Int
        when (resource) {
            is Bitmap -> {
                width = resource.width
                height = resource.height
            }

            is GifDrawable -> {
                width = resource.intrinsicWidth
                height = resource.intrinsicHeight
            }

            else -> {
                width = 100
                height = 100
            }
        }
        val pair = when {
            width == height -> {
                ChatAdapter.IMAGE_STANDARD_SIZE to ChatAdapter.IMAGE_STANDARD_SIZE
            }

            else -> {
                var oneWidth = ChatAdapter.IMAGE_STANDARD_SIZE * width / height
                var oneHeight = ChatAdapter.IMAGE_STANDARD_SIZE

                if (oneWidth > ChatAdapter.IMAGE_MAX_WIDTH) {
                    oneWidth = if (width > ChatAdapter.IMAGE_MAX_WIDTH) {
                        ChatAdapter.IMAGE_MAX_WIDTH
                    } else {
                        width
                    }
                    oneHeight = height * oneWidth / width
                }

                oneWidth to oneHeight
            }
        }

        val layoutParams = imageView.layoutParams
        layoutParams.width = pair.first
        layoutParams.height = pair.second
        imageView.layoutParams = layoutParams
    }

    /**
     * 设置图片显示的宽/高
     * isShowGif 是否显示动图
     */
    private fun loadImage(imageView: ImageView, value: Any, isShowGif: Boolean) {
        // A String is used as is, a File by its path and anything else by toString; the result
        // becomes the view's tag.
        val path = when (value) {
            is String -> {
                value
            }

            is File -> {
                value.path
            }

            else -> {
                value.toString()
            }
        }

        // A different earlier path clears the old bitmap at once so a recycled view does not show
        // another message's image while loading.
        if (imageView.tag != null && imageView.tag != path) {
            imageView.setImageBitmap(null)
        }
        // The tag is set before the request starts, so a result is applied only while the view
        // still asks for the same path.
        imageView.tag = path

        if (isShowGif) {
            // The suffix check ignores case, so ".GIF" also loads animated.
            if (path.endsWith(".gif", true)) {
                Glide.with(context)
                    .asGif()
                    .load(path)
                    .into(object : CustomTarget<GifDrawable>() {
                        override fun onResourceReady(
                            resource: GifDrawable,
                            transition: Transition<in GifDrawable>?
                        ) {
                            if (imageView.tag != path) return
                            calculateImageSize(imageView, resource)
                            imageView.setImageDrawable(resource)
                            // The animation is started explicitly once the drawable is shown.
                            resource.start()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } else {
                // The original value is passed on, so a File is loaded as a File rather than by
                // its path string.
                loadNormalImage(imageView, value)
            }
        } else {
            loadNormalImage(imageView, value)
        }
    }

    private fun loadNormalImage(imageView: ImageView, value: Any) {
        // Captures the tag set by loadImage so the bitmap path applies the same stale-result check
        // as the GIF path.
        val requestTag = imageView.tag
        Glide.with(context)
            .asBitmap()
            .load(value)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (imageView.tag != requestTag) return
                    calculateImageSize(imageView, resource)
                    imageView.setImageBitmap(resource)
                }
            })
    }

    /**
     * Shared by every holder extending BaseContentVH: hides name and identity, sets up the
     * selection layer, binds the avatar and formats the date header.
     */
    private fun showBaseContentView(vh: BaseContentVH, data: MsgDataBean) {
        vh.tvName.isVisible = false
        vh.tvIdentity.isVisible = false
        if (isMultipleChoice) {
            vh.checkBox.isVisible = true
            vh.itemSelectLayout.isVisible = true
            // Checked state comes from selectMap, so a selection survives rebinds and recycling.
            vh.checkBox.isChecked = selectMap.contains(data.id)
            vh.itemSelectLayout.setOnClickListener {
                if (isMultipleChoice) {
                    // performClick flips the checkbox visually and selectMap is then toggled to
                    // match. The mode is checked again at tap time because the listener stays set
                    // after the mode is switched off.
                    vh.checkBox.performClick()
                    if (selectMap.contains(data.id)) {
                        selectMap.remove(data.id)
                    } else {
                        selectMap[data.id] = data
                    }
                }
            }
        } else {
            vh.checkBox.isVisible = false
            vh.itemSelectLayout.isVisible = false
        }
        vh.ivAvatar.loadRoundPicture(data.talker_avatar)
        // Avatar taps open UserDetailActivity with the talker id and are not debounced.
        vh.ivAvatar.setOnClickListener {
            context.startActivity(
                "community_user_id",
                data.talker_id,
                UserDetailActivity::class.java
            )
        }

        vh.ivAvatar.setOnLongClickListener {
            listener.onAvatarLongClick(data.talker_id, data.talker_name)
            true
        }

        if (data.isShowTime) {
            vh.tvDate.isVisible = true
            // created_time is in seconds, so times 1000 gives milliseconds. Today shows "HH:mm",
            // yesterday the tuicore yesterday string plus "HH:mm", and older dates TimeUtils'
            // default pattern.
            val lastTime = data.created_time * 1000
            vh.tvDate.text = when {
                TimeUtils.isToday(lastTime) -> {
                    TimeUtils.millis2String(lastTime, "HH:mm")
                }

                isYesterday(lastTime) -> {
                    "${context.getString(com.tencent.qcloud.tuicore.R.string.date_yesterday)} ${
                        TimeUtils.millis2String(
                            lastTime,
                            "HH:mm"
                        )
                    }"
                }

                else -> {
                    TimeUtils.millis2String(lastTime)
                }
            }
        } else {
            vh.tvDate.isVisible = false
        }
    }

    /**
     * Views every bubble layout shares, placeholder layouts included. The properties are non-null,
     * so a layout missing one of these ids fails when the holder is built.
     */
    open class BaseContentVH(v: View) : RecyclerView.ViewHolder(v) {
        val tvDate: TextView = itemView.findViewById(R.id.chat_item_date)
        val ivAvatar: ImageView = itemView.findViewById(R.id.chat_item_avatar)
        val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)
        val tvName: TextView = itemView.findViewById(R.id.name)
        val tvIdentity: TextView = itemView.findViewById(R.id.tv_identity)
        val itemSelectLayout: View = itemView.findViewById(R.id.item_select)
    }

    /**
     * One holder for the text, image, community share, article share, group invite, translation
     * and quote sections; showContentView toggles which of them are visible.
     */
    class ContentVH(v: View) : BaseContentVH(v) {
        val tvContent: TextView = itemView.findViewById(R.id.chat_item_content_text)
        val ivImage: ImageView = itemView.findViewById(R.id.chat_item_content_image)
        val contentLayout: LinearLayout = itemView.findViewById(R.id.chat_item_layout_content)
        val quoteLayout: LinearLayout = itemView.findViewById(R.id.ll_quote)
        val tvQuote: TextView = itemView.findViewById(R.id.quote_msg)
        val ivQuoteImage: ImageView = itemView.findViewById(R.id.quote_pic)
        val shareContentLayout: LinearLayout =
            itemView.findViewById(R.id.share_article_content)
        val tvArticleTitle: TextView = itemView.findViewById(R.id.tvArticleTitle)
        val tvArticleContent: TextView = itemView.findViewById(R.id.tvArticleContent)
        val ivArticleLogo: ImageView = itemView.findViewById(R.id.ivArticleLogo)
        val tvQuoteShare: TextView = itemView.findViewById(R.id.quote_share)
        val tvCommunityContent: TextView =
            itemView.findViewById(R.id.tv_community_content)
        val tvCommunityType: TextView = itemView.findViewById(R.id.tv_community_type)
        val ivCommunityLogo: ImageView = itemView.findViewById(R.id.iv_logo)
        val shareCommunityLayout: LinearLayout =
            itemView.findViewById(R.id.share_community)
        val shareGroupLayout: ConstraintLayout = itemView.findViewById(R.id.share_group)
        val tvGroupShareTip: TextView =
            itemView.findViewById(R.id.tv_group_share_content)
        val ivGroupSharePicture: ImageView =
            itemView.findViewById(R.id.iv_group_share_picture)
        val tvTranslate: TextView = itemView.findViewById(R.id.tv_translate)
    }

    /**
     * Placeholder holders add a view binding over the same root on top of the base views.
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
     * Tip, coin and error holders do not extend BaseContentVH, so they have no avatar, date or
     * selection views.
     */
    class TipVH(v: View) : RecyclerView.ViewHolder(v) {
        val tvTip: TextView = itemView.findViewById(R.id.tips_msg)
    }

    class CoinVH(v: View) : RecyclerView.ViewHolder(v) {
        val coinContentLayout: LinearLayout = itemView.findViewById(R.id.coinContent)
        val ivCoinLogo: ImageView = itemView.findViewById(R.id.ivCoinLogo)
        val tvCoinName: TextView = itemView.findViewById(R.id.tvCoinName)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val tvRate: TextView = itemView.findViewById(R.id.tvRate)
        val tvLowPrice: TextView = itemView.findViewById(R.id.tvLowPrice)
        val tvHighPrice: TextView = itemView.findViewById(R.id.tvHighPrice)
        val tvTrade: TextView = itemView.findViewById(R.id.tvTrade)
    }

    class ErrorVH(v: View) : RecyclerView.ViewHolder(v) {
        val ivHead: ImageView = itemView.findViewById(R.id.iv_head)
        val tvText: TextView = itemView.findViewById(R.id.tv_text)
    }

    class CombineForwardVH(v: View) : BaseContentVH(v) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvContent: TextView = itemView.findViewById(R.id.tv_content)
        val forwardLayout: LinearLayout = itemView.findViewById(R.id.forward)
    }

    class VoiceVH(v: View) : BaseContentVH(v) {
        val playView: ImageView = itemView.findViewById(R.id.iv_audio)
        val tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
        val tvVoiceText: TextView = itemView.findViewById(R.id.tv_voice_text)
        val voiceLayout: ConstraintLayout = itemView.findViewById(R.id.voice)
    }

    class StickerVH(v: View) : BaseContentVH(v) {
        val ivSticker: ImageView = itemView.findViewById(R.id.iv_sticker)
    }

    class CallVH(v: View) : BaseContentVH(v) {
        val ivCall: ImageView = itemView.findViewById(R.id.iv_call)
        val tvText: TextView = itemView.findViewById(R.id.tv_text)
        val dot: View = itemView.findViewById(R.id.dot)
        val callLayout: ConstraintLayout = itemView.findViewById(R.id.call)
    }

    class DocumentVH(v: View) : BaseContentVH(v) {
        val ivDocument: ImageView = itemView.findViewById(R.id.iv_document)
        val tvDocumentName: TextView = itemView.findViewById(R.id.tv_document_name)
        val tvDocumentSize: TextView = itemView.findViewById(R.id.tv_document_size)
        val documentLayout: ConstraintLayout = itemView.findViewById(R.id.document)
    }

    class VideoVH(v: View) : BaseContentVH(v) {
        val ivPlay: ImageView = itemView.findViewById(R.id.iv_play)
        val ivPreview: ImageView = itemView.findViewById(R.id.iv_preview)
        val tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
    }

    class LinkVH(v: View) : BaseContentVH(v) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val ivImage: ImageView = itemView.findViewById(R.id.iv_image)
        val linkLayout: LinearLayout = itemView.findViewById(R.id.link_layout)
    }

    class TransferVH(v: View) : BaseContentVH(v) {
        val tvQuantity: TextView = itemView.findViewById(R.id.tv_quantity)
        val tvPayee: TextView = itemView.findViewById(R.id.tv_payee)
        val transferLayout: ConstraintLayout = itemView.findViewById(R.id.transfer)
    }

    /**
     * shadow is the overlay whose visibility also decides which title the tap passes to
     * onRedPacketClick.
     */
    class RedPacketVH(v: View) : BaseContentVH(v) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val shadowLayout: View = itemView.findViewById(R.id.shadow)
        val redPacketLayout: ConstraintLayout = itemView.findViewById(R.id.red_packet)
    }

    class DAppVH(v: View) : BaseContentVH(v) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val ivImage: ImageView = itemView.findViewById(R.id.iv_image)
        val appLayout: LinearLayout = itemView.findViewById(R.id.app_layout)
    }

    class PrezzieVH(v: View) : BaseContentVH(v) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val prezzieLayout: ConstraintLayout = itemView.findViewById(R.id.prezzie_layout)
    }

    /**
     * Receives every tap and long press from rows and the debounced helpers; it must be assigned
     * before the first tap, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnChatClickListener
}
