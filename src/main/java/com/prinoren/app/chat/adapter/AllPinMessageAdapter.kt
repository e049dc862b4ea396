/*
 * Renders a chat message list in a RecyclerView and picks a left or right row layout for each
 * message from its sender and numeric content_type. getItemViewType compares talker_id with the
 * current user's id, which is read lazily from shared preferences: the current user's own messages
 * get right layouts and everyone else's get left layouts. onCreateViewHolder inflates the layout
 * for that type, and onBindViewHolder passes the holder to one show method per kind. Each show
 * method first calls showBaseContentView to fill the shared header and wire the click handlers,
 * then parses the message's JSON content string for its own fields. listener must be assigned
 * before the user taps or long-presses a row.
 */
package com.prinoren.app.chat.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken
import com.prinoren.app.R
import com.prinoren.app.assets.entity.Transfer
import com.prinoren.app.chat.entity.ArticleShareContent
import com.prinoren.app.chat.entity.ChatLink
import com.prinoren.app.chat.entity.CommunityShareContent
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.isYesterday
import com.prinoren.app.ext.loadGif
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.toObject
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.information.response.IdName
import com.prinoren.app.utils.ChatDataUtil
import com.prinoren.app.utils.CommunityTextUtil
import com.prinoren.app.utils.DocumentUtil
import com.prinoren.app.utils.FastJsonUtils
import com.prinoren.app.utils.Theme
import com.prinoren.app.utils.VideoUtil
import java.io.File
import org.json.JSONObject

/**
 * The adapter owns the message list. context is used for inflation, strings, colors and every
 * Glide request.
 */
class AllPinMessageAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is read only inside the tap and long-press lambdas that showBaseContentView installs.
     * It must therefore be set before the first touch, not before binding; an unset value throws
     * UninitializedPropertyAccessException at that moment.
     */
    lateinit var listener: OnChatPinClickListener
    /**
     * The theme is captured once at construction. setAudioIcon and showCallView use this snapshot,
     * while showContentView calls Theme.isDay() again on every bind.
     */
    private val isDay = Theme.isDay()
    /**
     * The list is public and mutable, but editing it directly skips the notifications that clear,
     * setData, loadMsg, addMsg and deleteMsg send, so the RecyclerView would then show stale rows.
     */
    val dataList = mutableListOf<MsgDataBean>()
    /**
     * This is read only by showRedPacketView, together with a message id, when it asks
     * ChatDataUtil whether to show the shadow overlay.
     */
    var chatId = ""
    /**
     * The stored community user JSON is parsed on first use and the id is then cached for the
     * adapter's lifetime. getItemViewType and the transfer text both compare against it, so a
     * later change of user is not picked up.
     */
    private val myUserId: String by lazy {
        toObject(
            context.getSpString("community_user_info"),
            CommunityUserResponse.CommunityUser::class.java
        ).id
    }

    /**
     * These are the view type ids. onCreateViewHolder and onBindViewHolder dispatch on them, and
     * each LEFT/RIGHT pair shares one holder class and differs only in layout.
     */
    companion object {
        private const val LEFT = 0
        private const val RIGHT = 1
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
        private const val LEFT_RED_PACKET = 20
        private const val RIGHT_RED_PACKET = 21

        /**
         * These are the voice bubble width bounds in pixels; showVoiceView scales linearly between
         * them according to the clip duration.
         */
        val MAX_VOICE_LENGTH = getPx(270)
        val MIN_VOICE_LENGTH = getPx(75)
        /**
         * The bounds are computed once, when the companion is first loaded, from the screen size
         * at that moment. On a 1080-pixel-wide screen MIN_VIDEO_WIDTH is 360 and MAX_VIDEO_WIDTH
         * is 540.
         */
        val MIN_VIDEO_WIDTH = getScreenWidth() / 3
        val MAX_VIDEO_WIDTH = getScreenWidth() / 2
        /**
         * These are the height limits loadVideoImage applies to portrait and square previews: a
         * sixth and a quarter of the screen height.
         */
        val MIN_VIDEO_HEIGHT = ScreenUtils.getScreenHeight() / 6
        val MAX_VIDEO_HEIGHT = ScreenUtils.getScreenHeight() / 4
    }

    /**
     * Empties the list and redraws every row.
     */
    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * New messages are appended to the end rather than replacing the list, so call clear first to
     * reload from scratch. notifyDataSetChanged rebinds every visible row.
     */
    fun setData(msgList: List<MsgDataBean>) {
        dataList.addAll(msgList)
        notifyDataSetChanged()
    }

    /**
     * Older messages are prepended in their given order. For example, with 10 rows present and 5
     * new ones, the old rows move to positions 5 to 14. Only the inserted range is notified, so
     * the existing rows are not rebound.
     */
    fun loadMsg(msgList: List<MsgDataBean>) {
        dataList.addAll(0, msgList)
        notifyItemRangeInserted(0, msgList.size)
    }

    /**
     * lastIndex is read after the add, so it points at the row that was just appended.
     */
    fun addMsg(msg: MsgDataBean) {
        dataList.add(msg)
        notifyItemInserted(dataList.lastIndex)
    }

    /**
     * index must be inside dataList, because removeAt throws IndexOutOfBoundsException otherwise;
     * every later row shifts up by one.
     */
    fun deleteMsg(index: Int) {
        dataList.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Each view type is mapped to a layout and a holder class. The left and right layouts of one
     * kind share a holder, so both must carry the same view ids. Every type without a branch here,
     * including TIP and COIN, gets the tips layout and a TipVH.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LEFT -> ContentVH(viewInflater(parent, R.layout.chat_item_list_left))
            RIGHT -> ContentVH(viewInflater(parent, R.layout.chat_item_list_right))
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
            else -> TipVH(viewInflater(parent, R.layout.chat_item_list_tips))
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself. parent is still
     * passed so that the layout params of the XML root are resolved against it.
     */
    private fun viewInflater(parent: ViewGroup, @LayoutRes layoutId: Int): View {
        return LayoutInflater.from(context).inflate(layoutId, parent, false)
    }

    /**
     * The cast in each branch matches the class that onCreateViewHolder built for the same view
     * type, so the two when blocks must change together.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            LEFT, RIGHT -> showContentView(holder as ContentVH, position)
            LEFT_AUDIO, RIGHT_AUDIO -> showVoiceView(holder as VoiceVH, position)
            LEFT_COMBINE_FORWARD, RIGHT_COMBINE_FORWARD -> showCombineForwardView(
                holder as CombineForwardVH,
                position
            )

            LEFT_STICKER, RIGHT_STICKER -> showStickerView(holder as StickerVH, position)
            LEFT_CALL, RIGHT_CALL -> showCallView(holder as CallVH, position)
            LEFT_DOCUMENT, RIGHT_DOCUMENT -> showDocumentView(holder as DocumentVH, position)
            LEFT_VIDEO, RIGHT_VIDEO -> showVideoView(holder as VideoVH, position)
            LEFT_LINK, RIGHT_LINK -> showLinkView(holder as LinkVH, position)
            LEFT_TRANSFER, RIGHT_TRANSFER -> showTransferView(holder as TransferVH, position)
        }
    }

    /**
     * This chooses the layout from the sender and content_type. A message from another user with
     * content_type 10 gives LEFT_VIDEO, while content_type 1 from the current user falls to RIGHT
     * and is drawn by showContentView. Several show methods call this again to tell left from
     * right, so it must stay cheap and depend only on the row's data.
     */
    override fun getItemViewType(position: Int): Int {
        val msgDataBean = dataList[position]
        // The null branch is tested first, so myUserId is only read, and its lazy parse only
        // triggered, for rows that have a sender.
        return when (msgDataBean.talker_id) {
            // 无发言人：币种卡片或提示
            null -> {
                when (msgDataBean.content_type) {
                    // A sender-less row with content_type 7 becomes COIN; any other sender-less
                    // content type becomes TIP.
                    7 -> COIN
                    else -> TIP
                }
            }

            // Content types without a branch, such as 0, 1, 2 and 6, fall to RIGHT and are handled
            // by showContentView.
            myUserId -> when (msgDataBean.content_type) {
                4 -> RIGHT_AUDIO
                5 -> RIGHT_COMBINE_FORWARD
                8 -> RIGHT_STICKER
                9 -> RIGHT_CALL
                10 -> RIGHT_VIDEO
                11 -> RIGHT_DOCUMENT
                12 -> RIGHT_LINK
                13 -> RIGHT_TRANSFER
                else -> RIGHT
            }

            else -> when (msgDataBean.content_type) {
                // This mirrors the right-hand mapping, so a new content type has to be added to
                // both blocks to stay symmetric.
                4 -> LEFT_AUDIO
                5 -> LEFT_COMBINE_FORWARD
                8 -> LEFT_STICKER
                9 -> LEFT_CALL
                10 -> LEFT_VIDEO
                11 -> LEFT_DOCUMENT
                12 -> LEFT_LINK
                13 -> LEFT_TRANSFER
                else -> LEFT
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * The icon depends on the side and on the isDay snapshot. LEFT_AUDIO gets a day or a night
     * variant, and every other view type, RIGHT_AUDIO included, gets the single right icon. A null
     * view is ignored.
     */
    private fun setAudioIcon(v: ImageView?, viewType: Int) {
        v?.setImageResource(
            if (viewType == LEFT_AUDIO && isDay) R.drawable.icon_voice_left_normal
            else if (viewType == LEFT_AUDIO && !isDay) R.drawable.icon_voice_left_night
            else R.drawable.icon_voice_right
        )
    }

    private fun replaceAt(
        position: Int,
        textView: TextView,
        tv: String,
        at: List<IdName>,
        builder: SimplifySpanBuild = SimplifySpanBuild()
    ) {
        var replaceText = tv
        // Mentions are applied in list order, and each call replaces every occurrence of that id's
        // token in the text built so far.
        at.forEach {
            replaceText = replaceText.replace("@${it.id}", "@${it.name}")
        }
        // The builder is passed through unchanged, so a caller can supply one that already holds
        // leading spans, as the community share branch does.
        CommunityTextUtil.handleText(
            textView,
            replaceText,
            emptyList(),
            emptyList(),
            builder,
            isEdit = false,
            textColor = if (getItemViewType(position) == RIGHT) -1 else 0
        )
    }

    /**
     * One holder serves text, pictures, group notices, shares, quotes and simple forwards.
     * showContentView switches child views on and off for each case, so every branch must set the
     * visibility of each child it uses; otherwise a recycled holder keeps views from an earlier
     * message.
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
     * Holds the price card views looked up from a coin row layout.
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
     * The content JSON is parsed as a ChatLink for its title and preview image. The whole link
     * layout is the long-press anchor.
     */
    private fun showLinkView(vh: LinkVH, position: Int) {
        showBaseContentView(vh, position, vh.linkLayout)
        val chatLink = toObject(dataList[position].content, ChatLink::class.java)
        vh.tvTitle.text = chatLink.title
        loadPicture(vh.ivImage, chatLink.photo)
    }

    /**
     * The content is a JSON array, and only the first element's path is shown; that path must be
     * non-null because of the !!. Any path that contains ".gif", not only one ending in it, goes
     * through loadGif.
     */
    private fun showStickerView(vh: StickerVH, position: Int) {
        val msgDataBean = dataList[position]
        showBaseContentView(vh, position, vh.ivSticker)
        FastJsonUtils.getJsonToList(
            msgDataBean.content,
            MsgContentBean::class.java
        )[0].path!!.let {
            if (it.contains(".gif")) {
                loadGif(vh.ivSticker, it)
            } else {
                loadPicture(vh.ivSticker, it)
            }
        }
    }

    /**
     * The bubble width grows linearly with duration up to one minute: MAX_VOICE_LENGTH * duration
     * / 60, with MIN_VOICE_LENGTH as the floor. In getPx units a 15-second clip gives 67.5, below
     * the floor of 75, so 75 is used, and a 30-second clip gives 135. No upper bound is applied,
     * so 90 seconds gives 1.5 times MAX_VOICE_LENGTH.
     */
    private fun showVoiceView(vh: VoiceVH, position: Int) {
        // Any parse or layout exception is swallowed. The row then keeps whatever the header step,
        // or an earlier use of the holder, left in it.
        try {
            showBaseContentView(vh, position, vh.voiceLayout)
            val msgDataBean = dataList[position]
            val content = FastJsonUtils.getJsonToBean(
                msgDataBean.content,
                MsgContentBean::class.java
            )
            val voiceLength = maxOf(
                MAX_VOICE_LENGTH * (content.duration / 60F),
                MIN_VOICE_LENGTH
            )
            val layoutParams = vh.voiceLayout.layoutParams
            layoutParams.width = voiceLength.toInt()
            vh.voiceLayout.layoutParams = layoutParams
            // The duration is printed as is with two apostrophes appended, so a duration of 12
            // shows as 12''.
            vh.tvDuration.text = content.duration.toString() + "''"
            // The view type is passed so that left rows get a themed icon and right rows the fixed
            // one.
            setAudioIcon(vh.playView, getItemViewType(position))
            // 显示语音转文本
            vh.tvVoiceText.visibility = if (msgDataBean.voiceText == null) View.GONE else View.VISIBLE
            vh.tvVoiceText.text = msgDataBean.voiceText
        } catch (_: Exception) {

        }
    }

    /**
     * Draws LEFT and RIGHT rows in two modes. A message without a forward payload is drawn by
     * content_type, with an optional quote block underneath. A forwarded message shows only its
     * text or an image. The background is set first on every bind, because content types other
     * than 0 and 6 need a transparent bubble while a recycled holder may still carry a colored
     * one.
     */
    private fun showContentView(vh: ContentVH, position: Int) {
        val context = this.context
        val msgDataBean = dataList[position]
        // 内容背景
        vh.contentLayout.setBackgroundResource(
            if ((msgDataBean.content_type == 0 || msgDataBean.content_type == 6)
                && getItemViewType(position) == RIGHT
            ) R.drawable.chat_to_bg
            else if ((msgDataBean.content_type == 0 || msgDataBean.content_type == 6)
                && getItemViewType(position) == LEFT
            ) {
                // The theme is read live here, unlike the isDay field used by the voice and call
                // rows.
                if (Theme.isDay()) R.drawable.chat_from_bg_normal
                else R.drawable.chat_from_bg_night
            } else R.color.transparent
        )
        // The forward check splits the two modes. Quotes are drawn only for non-forwarded
        // messages, and the forward branch hides the quote and share layouts itself.
        if (msgDataBean.forward == null) {
            // 普通消息
            when (msgDataBean.content_type) {
                // In the plain text case, translateText is always passed to replaceAt, so the
                // translation view gets filled even while it is hidden. The content goes to
                // handleText together with the at list. maxLines is reset to unlimited because a
                // group notice row may have limited this holder to three lines.
                0 -> {
                    showBaseContentView(vh, position, vh.tvContent)
                    vh.shareContentLayout.visibility = View.GONE
                    vh.ivPicture.visibility = View.GONE
                    vh.shareCommunityLayout.visibility = View.GONE
                    vh.tvContent.visibility = View.VISIBLE
                    vh.tvContent.maxLines = Int.MAX_VALUE
                    vh.tvTranslate.visibility = if (msgDataBean.translateText.isNotEmpty()) View.VISIBLE else View.GONE
                    replaceAt(position, vh.tvTranslate, msgDataBean.translateText, msgDataBean.at)
                    CommunityTextUtil.handleText(
                        vh.tvContent,
                        msgDataBean.content,
                        msgDataBean.at,
                        emptyList(),
                        isEdit = false,
                        textColor = if (getItemViewType(position) == RIGHT) -1 else 0
                    )
                }

                // In the image case, the content is a JSON array and only the first element's
                // thumb is loaded, through loadImage, which also sizes the view. A parse error or
                // an empty array is swallowed, so the picture view keeps whatever it showed
                // before.
                1 -> {
                    showBaseContentView(vh, position, vh.ivPicture)
                    vh.shareContentLayout.visibility = View.GONE
                    vh.shareCommunityLayout.visibility = View.GONE
                    vh.tvTranslate.visibility = View.GONE
                    vh.tvContent.visibility = View.GONE
                    vh.ivPicture.visibility = View.VISIBLE
                    try {
                        val contentBean = FastJsonUtils.getJsonToList(
                            msgDataBean.content,
                            MsgContentBean::class.java
                        )[0]
                        loadImage(vh.ivPicture, contentBean.thumb)
                    } catch (_: Exception) {

                    }
                }

                // In the group notice case, the row shows the notice label, a line break and the
                // content, cut after three lines with a trailing ellipsis.
                6 -> {
                    showBaseContentView(vh, position, vh.tvContent)
                    vh.shareContentLayout.visibility = View.GONE
                    vh.ivPicture.visibility = View.GONE
                    vh.shareCommunityLayout.visibility = View.GONE
                    vh.tvTranslate.visibility = View.GONE
                    vh.tvContent.visibility = View.VISIBLE
                    vh.tvContent.maxLines = 3
                    vh.tvContent.ellipsize = TextUtils.TruncateAt.END
                    vh.tvContent.text = "${context.getString(R.string.group_notice)}\n${msgDataBean.content}"
                }

                2 -> {
                    // 分享分两种情况：社区动态或文章，根据内容区分
                    when {
                        // The raw JSON text is searched for a marker string rather than parsed,
                        // and the community test runs before the article tests. If no marker
                        // matches, nothing in this share branch runs.
                        msgDataBean.content.contains("communityTopic") -> {
                            showBaseContentView(vh, position, vh.shareCommunityLayout)
                            vh.tvContent.visibility = View.GONE
                            vh.ivPicture.visibility = View.GONE
                            vh.tvTranslate.visibility = View.GONE
                            vh.shareContentLayout.visibility = View.GONE
                            vh.shareCommunityLayout.visibility = View.VISIBLE
                            // The builder starts with two colored spans, the community label and
                            // "@author:", and replaceAt then appends the topic text with mentions
                            // shown as names.
                            toObject(msgDataBean.content, CommunityShareContent::class.java).data.let { topic ->
                                val builder = SimplifySpanBuild().append(
                                    SpecialTextUnit(context.getString(R.string.community)).setTextColor(
                                        context.getColor(R.color.df_808080)
                                    )
                                ).append(
                                    SpecialTextUnit("@${topic.user.name}:").setTextColor(
                                        context.getColor(R.color.df_FF6A1B)
                                    )
                                )
                                replaceAt(position, vh.tvCommunityContent, topic.content, topic.at, builder)
                                // A topic without photos shows a fixed community image; otherwise
                                // only its first photo is loaded.
                                if (topic.photos.isEmpty()) vh.ivCommunityLogo.setImageResource(R.drawable.chat_community)
                                else loadPicture(vh.ivCommunityLogo, topic.photos[0].path)
                                // is_vote equal to 1 shows "@author" followed by the vote label.
                                // Any other value shows the generic from-community label.
                                if (topic.is_vote == 1) {
                                    vh.tvCommunityType.text = SimplifySpanBuild().append(
                                        SpecialTextUnit("@${topic.user.name}").setTextColor(
                                            context.getColor(R.color.df_FF6A1B)
                                        )
                                    ).append(
                                        SpecialTextUnit(context.getString(R.string.init_vote)).setTextColor(
                                            getDefaultTitleColor()
                                        )
                                    ).build()
                                } else vh.tvCommunityType.text = context.getString(R.string.from_community)
                            }
                        }

                        // Either article marker selects the article card, which shows the data
                        // object's name, its content and an optional thumbnail.
                        msgDataBean.content.contains("articleNews")
                                || msgDataBean.content.contains("articleLives") -> {
                            showBaseContentView(vh, position, vh.shareContentLayout)
                            vh.tvContent.visibility = View.GONE
                            vh.ivPicture.visibility = View.GONE
                            vh.tvTranslate.visibility = View.GONE
                            vh.shareCommunityLayout.visibility = View.GONE
                            vh.shareContentLayout.visibility = View.VISIBLE
                            val articleShare =
                                FastJsonUtils.getJsonToBean(
                                    msgDataBean.content,
                                    ArticleShareContent::class.java
                                )
                            vh.tvArticleTitle.text = articleShare.data.name
                            vh.tvArticleContent.text = articleShare.data.content
                            // A null thumbnail hides the logo. dontTransform stops Glide from
                            // applying the transformation implied by the ImageView's scale type.
                            if (articleShare.data.thumbnail == null) {
                                vh.ivArticleLogo.visibility = View.GONE
                            } else {
                                vh.ivArticleLogo.visibility = View.VISIBLE
                                Glide.with(context).load(articleShare.data.thumbnail)
                                    .apply(RequestOptions().dontTransform())
                                    .into(vh.ivArticleLogo)
                            }
                        }
                    }
                }
            }
            // Each quote branch shows exactly one of the three quote views and hides the other
            // two, so the block stays consistent when a holder is reused.
            if (msgDataBean.quote == null) {
                vh.quoteLayout.visibility = View.GONE
            } else {
                vh.quoteLayout.visibility = View.VISIBLE
                when (msgDataBean.quote.content_type) {
                    0 -> {
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        // With no talker_name the quote is just its content; otherwise it is
                        // "name:content". The !! requires the content to be non-null whenever
                        // talker_name is null.
                        val quote = if (msgDataBean.quote.talker_name == null) msgDataBean.quote.content
                                    else msgDataBean.quote.talker_name + ":" + msgDataBean.quote.content
                        replaceAt(position, vh.tvQuoteMsg, quote!!, msgDataBean.quote.at)
                    }

                    1 -> {
                        vh.tvQuoteMsg.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.ivQuotePicture.visibility = View.VISIBLE
                        // Quoted images load the first array element's path, not the thumb that
                        // the main image uses.
                        val path = FastJsonUtils.getJsonToList(
                            msgDataBean.quote.content,
                            MsgContentBean::class.java
                        )[0].path
                        Glide.with(context).load(path).apply(RequestOptions().dontTransform())
                            .into(vh.ivQuotePicture)
                    }

                    2 -> {
                        vh.tvQuoteMsg.visibility = View.GONE
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.VISIBLE
                        val articleShare = FastJsonUtils.getJsonToBean(
                            msgDataBean.quote.content,
                            ArticleShareContent::class.java
                        )
                        // The share kind is taken from the type field by substring, checking
                        // article before community. The community case parses the same content
                        // again as CommunityShareContent to get the topic text and mentions. Any
                        // other type shows the not-supported label.
                        if (articleShare.type.contains("article")) {
                            vh.tvQuoteShare.text = context.getString(R.string.chat_room_article) +
                                    " " + articleShare.data.name
                        } else if (articleShare.type.contains("community")) {
                            val topic = toObject(msgDataBean.quote.content, CommunityShareContent::class.java).data
                            val share = context.getString(R.string.chat_room_dynamic) + " " + topic.content
                            replaceAt(position, vh.tvQuoteShare, share, topic.at)
                        } else {
                            vh.tvQuoteShare.text =
                                msgDataBean.quote.talker_name + ":" + context.getString(R.string.msg_not_support)
                        }
                    }

                    // Audio, merged records, video, links and transfers are quoted as
                    // "name:[label]" instead of their content. A null talker_name prints as the
                    // text "null".
                    4 -> {
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        vh.tvQuoteMsg.text =
                            msgDataBean.quote.talker_name + ":[" + context.getString(R.string.audio) + "]"
                    }

                    5 -> {
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        vh.tvQuoteMsg.text =
                            msgDataBean.quote.talker_name + ":[" + context.getString(R.string.group_chat_record) + "]"
                    }

                    // Coin quotes read only the slug field of the content JSON, and getString
                    // throws JSONException if that field is absent.
                    7 -> {
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        val data = JSONObject(msgDataBean.quote.content).getString("slug")
                        vh.tvQuoteMsg.text = context.getString(R.string.coin_type) + ":[" + data + "]"
                    }

                    8 -> {
                        vh.tvQuoteMsg.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.ivQuotePicture.visibility = View.VISIBLE
                        val path = FastJsonUtils.getJsonToList(
                            msgDataBean.quote.content,
                            MsgContentBean::class.java
                        )[0].path
                        Glide.with(context).load(path).apply(RequestOptions().dontTransform())
                            .into(vh.ivQuotePicture)
                    }

                    10 -> {
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        vh.tvQuoteMsg.text =
                            msgDataBean.quote.talker_name + ":[" + context.getString(R.string.video) + "]"
                    }

                    // Document content is a single JSON object, not an array, and the quote shows
                    // the file's name.
                    11 -> {
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        val document = toObject(msgDataBean.quote.content, MsgContentBean::class.java)
                        vh.tvQuoteMsg.text =
                            msgDataBean.quote.talker_name + ":[" + document.name + "]"
                    }

                    12 -> {
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        vh.tvQuoteMsg.text =
                            msgDataBean.quote.talker_name + ":[" + context.getString(R.string.chat_link) + "]"
                    }

                    13 -> {
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        vh.tvQuoteMsg.text =
                            msgDataBean.quote.talker_name + ":[" + context.getString(R.string.community_transfer) + "]"
                    }

                    else -> {
                        // Quote types not listed above show the talker's name and the
                        // not-supported label.
                        vh.ivQuotePicture.visibility = View.GONE
                        vh.tvQuoteShare.visibility = View.GONE
                        vh.tvQuoteMsg.visibility = View.VISIBLE
                        vh.tvQuoteMsg.text =
                            msgDataBean.quote.talker_name + ":" + context.getString(R.string.chat_item_not_support)
                    }
                }
            }
        } else {
            // 转发消息
            showBaseContentView(vh, position, if (msgDataBean.content_type == 1 || msgDataBean.content_type == 8) vh.ivPicture else vh.tvContent)
            // The showBaseContentView call above anchors long presses on the picture for types 1
            // and 8 and on the text view for every other type. The quote, share and translation
            // views are hidden because forwarded rows never use them.
            vh.tvTranslate.visibility = View.GONE
            vh.quoteLayout.visibility = View.GONE
            vh.shareContentLayout.visibility = View.GONE
            vh.shareCommunityLayout.visibility = View.GONE
            when (msgDataBean.content_type) {
                0 -> {
                    vh.ivPicture.visibility = View.GONE
                    vh.tvContent.visibility = View.VISIBLE
                    // Forwarded text goes through replaceAt, so mentions become plain names
                    // instead of being passed to handleText as the at list.
                    replaceAt(position, vh.tvContent, msgDataBean.content, msgDataBean.at)
                }

                1 -> {
                    vh.ivPicture.visibility = View.VISIBLE
                    vh.tvContent.visibility = View.GONE
                    // The content is parsed with Gson into a list. An empty array throws
                    // IndexOutOfBoundsException out of the bind. Type 1 loads the thumb, while
                    // type 8 loads the full path.
                    val msgContent = GsonUtils.fromJson<List<MsgContentBean>>(
                        msgDataBean.content,
                        object : TypeToken<List<MsgContentBean>>() {}.type
                    )
                    loadImage(vh.ivPicture, msgContent[0].thumb)
                }

                8 -> {
                    vh.ivPicture.visibility = View.VISIBLE
                    vh.tvContent.visibility = View.GONE
                    val msgContent = GsonUtils.fromJson<List<MsgContentBean>>(
                        msgDataBean.content,
                        object : TypeToken<List<MsgContentBean>>() {}.type
                    )
                    loadImage(vh.ivPicture, msgContent[0].path)
                }

                else -> {
                    vh.ivPicture.visibility = View.GONE
                    vh.tvContent.visibility = View.VISIBLE
                    // Forwarded messages of any other content type show only the not-supported
                    // text.
                    vh.tvContent.text = context.getString(R.string.chat_item_not_support)
                }
            }
        }
    }

    /**
     * Holds the preview, play icon, duration label and the container that serves as the long-press
     * anchor.
     */
    class VideoVH(v: View) : BaseContentVH(v) {
        val ivPlay: ImageView = v.findViewById(R.id.iv_play)
        val ivPreview: ImageView = v.findViewById(R.id.iv_preview)
        val tvDuration: TextView = v.findViewById(R.id.tv_duration)
        val videoLayout: ConstraintLayout = v.findViewById(R.id.video_layout)
    }

    /**
     * The content is a single MsgContentBean object. Its width and height size the preview and its
     * path is loaded into it. Exceptions, including a division by zero in loadVideoImage, are
     * swallowed.
     */
    private fun showVideoView(vh: VideoVH, position: Int) {
        try {
            showBaseContentView(vh, position, vh.videoLayout)
            val content = dataList[position].content
            val contentBean = toObject(content, MsgContentBean::class.java)
            vh.tvDuration.text = VideoUtil.videoTimeConvert(contentBean.duration)
            loadVideoImage(vh.ivPreview, contentBean.width, contentBean.height, contentBean.path)
        } catch (_: Exception) {

        }
    }

    /**
     * 加载视频图像
     */
    private fun loadVideoImage(view: ImageView, width: Int, height: Int, data: Any) {
        // Sizes the preview to keep the source's aspect ratio while clamping one side. Landscape
        // sources clamp the width to the MIN/MAX_VIDEO_WIDTH range; portrait and square sources
        // clamp the height to the MIN/MAX_VIDEO_HEIGHT range. With width bounds of 360 to 540, a
        // 1920x1080 video becomes 540 wide and 1080*540/1920 = 303 high. A 0x0 size takes the
        // portrait path and divides by zero.
        var layoutWidth = width
        var layoutHeight = height
        if (layoutWidth > layoutHeight) {
            // 横屏
            if (layoutWidth > MAX_VIDEO_WIDTH || layoutWidth < MIN_VIDEO_WIDTH) {
                if (layoutWidth < MIN_VIDEO_WIDTH) {
                    // Multiplying before the integer divide keeps precision; only the final
                    // fraction is dropped.
                    layoutHeight = layoutHeight * MIN_VIDEO_WIDTH / layoutWidth
                    layoutWidth = MIN_VIDEO_WIDTH
                } else {
                    layoutHeight = layoutHeight * MAX_VIDEO_WIDTH / layoutWidth
                    layoutWidth = MAX_VIDEO_WIDTH
                }
            }
        } else {
            // 竖屏
            if (layoutHeight > MAX_VIDEO_HEIGHT || layoutHeight < MIN_VIDEO_HEIGHT) {
                if (layoutHeight < MIN_VIDEO_HEIGHT) {
                    layoutWidth = layoutWidth * MIN_VIDEO_HEIGHT / layoutHeight
                    layoutHeight = MIN_VIDEO_HEIGHT
                } else {
                    layoutWidth = layoutWidth * MAX_VIDEO_HEIGHT / layoutHeight
                    layoutHeight = MAX_VIDEO_HEIGHT
                }
            }
        }
        // The existing layout params are mutated and then reassigned, because only the
        // reassignment makes the view request a new layout. The params must already exist, as they
        // do for inflated views.
        view.layoutParams.apply {
            this.width = layoutWidth
            this.height = layoutHeight
        }.let {
            view.layoutParams = it
        }
        // String paths, which is what showVideoView passes, get 12-unit rounded corners and
        // Bitmaps get 36. Any other data type only resizes the view and loads nothing.
        if (data is String) {
            Glide.with(context).load(data)
                .transform(RoundedCorners(getPxi(12)))
                .into(view)
        } else if (data is Bitmap) {
            Glide.with(context).load(data)
                .transform(RoundedCorners(getPxi(36)))
                .into(view)
        }
    }

    /**
     * Holds the title, the shadow overlay and the layout whose background shows the packet image.
     */
    class RedPacketVH(v: View) : BaseContentVH(v) {
        val tvTitle: TextView = v.findViewById(R.id.tv_title)
        val shadowLayout: View = v.findViewById(R.id.shadow)
        val redPacketLayout: ConstraintLayout = v.findViewById(R.id.red_packet)
    }

    /**
     * The content JSON must contain thumb, code and title, because getString throws on a missing
     * key. The thumbnail becomes the layout's background through a custom target instead of an
     * ImageView. The shadow overlay shows when ChatDataUtil reports the packet as not enabled for
     * this chatId and message id.
     */
    private fun showRedPacketView(vh: RedPacketVH, position: Int) {
        showBaseContentView(vh, position, vh.redPacketLayout)
        val msgDataBean = dataList[position]
        JSONObject(msgDataBean.content).let {
            val thumbnail = it.getString("thumb")
            it.getString("code")
            val title = it.getString("title")
            vh.tvTitle.text = title
            if (!thumbnail.isNullOrEmpty()) {
                Glide.with(context).asDrawable()
                    .load(thumbnail)
                    .apply(RequestOptions().transform(RoundedCorners(getPxi(5))))
                    .into(
                        object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                // The drawable replaces the whole layout background. onLoadCleared
                                // does nothing, so the image stays set after Glide releases the
                                // request.
                                vh.redPacketLayout.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
            }
            vh.shadowLayout.visibility = if (ChatDataUtil.isNotEnableRedPacket(chatId, msgDataBean.id)) View.VISIBLE
            else View.GONE
        }
    }

    /**
     * Holds the amount and payee labels and the transfer container used as the long-press anchor.
     */
    class TransferVH(v: View) : BaseContentVH(v) {
        val tvQuantity: TextView = v.findViewById(R.id.tv_quantity)
        val tvPayee: TextView = v.findViewById(R.id.tv_payee)
        val transferLayout: ConstraintLayout = v.findViewById(R.id.transfer)
    }

    /**
     * The amount is qty passed through stripZeroString, followed by the coin name. The payee line
     * depends on the current user's role. The sender sees "to" with the recipient's name, the
     * recipient sees "from" with the sender's name, and anyone else sees both names. Parse
     * failures are swallowed, so the previous texts remain.
     */
    @SuppressLint("SetTextI18n")
    private fun showTransferView(vh: TransferVH, position: Int) {
        showBaseContentView(vh, position, vh.transferLayout)
        val msgDataBean = dataList[position]
        try {
            val bean = toObject(msgDataBean.content, Transfer::class.java)
            vh.tvQuantity.text = "${stripZeroString(bean.qty)} ${bean.coinName}"
            // The branches are tested in order, so if both ids equal myUserId the sender text
            // wins.
            vh.tvPayee.text = when (myUserId) {
                bean.fromUserId -> context.getString(R.string.community_chat_transfer_to, bean.toUserName)
                bean.toUserId -> context.getString(R.string.community_chat_transfer_from, bean.fromUserName)
                else -> context.getString(R.string.community_chat_transfer, bean.fromUserName, bean.toUserName)
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Holds the file icon, name and size labels and the container used as the long-press anchor.
     */
    class DocumentVH(v: View) : BaseContentVH(v) {
        val ivDocument: ImageView = v.findViewById(R.id.iv_document)
        val tvDocumentName: TextView = v.findViewById(R.id.tv_document_name)
        val tvDocumentSize: TextView = v.findViewById(R.id.tv_document_size)
        val documentLayout: ConstraintLayout = v.findViewById(R.id.document)
    }

    /**
     * The content is a single MsgContentBean object. Its name drives both the label and the type
     * icon through DocumentUtil, and its size is formatted there as well. Malformed content throws
     * from the bind.
     */
    private fun showDocumentView(vh: DocumentVH, position: Int) {
        showBaseContentView(vh, position, vh.documentLayout)
        val content = toObject(dataList[position].content, MsgContentBean::class.java)
        vh.tvDocumentName.text = content.name
        vh.tvDocumentSize.text = DocumentUtil.sizeFormat(content.size)
        vh.ivDocument.setImageResource(DocumentUtil.getFileTypeIcon(content.name))
    }

    class LinkVH(v: View) : BaseContentVH(v) {
        val tvTitle: TextView = v.findViewById(R.id.tv_title)
        val ivImage: ImageView = v.findViewById(R.id.iv_image)
        val linkLayout: LinearLayout = v.findViewById(R.id.link_layout)
    }

    class CallVH(v: View) : BaseContentVH(v) {
        val ivCall: ImageView = v.findViewById(R.id.iv_call)
        val tvText: TextView = v.findViewById(R.id.tv_text)
        val dot: View = v.findViewById(R.id.dot)
        val callLayout: ConstraintLayout = v.findViewById(R.id.call)
    }

    /**
     * The content JSON must hold type, name and an integer dot. name becomes the row text, and dot
     * 1 shows the marker. Right rows pick the icon from type alone; left rows also use the isDay
     * snapshot. A type other than audio or video reaches the final branch on either side and gets
     * the left night video icon.
     */
    private fun showCallView(vh: CallVH, position: Int) {
        showBaseContentView(vh, position, vh.callLayout)
        val msgDataBean = dataList[position]
        val viewType = getItemViewType(position)
        JSONObject(msgDataBean.content).let {
            val type = it.getString("type")
            vh.tvText.text = it.getString("name")
            vh.ivCall.setImageResource(
                if (viewType == RIGHT_CALL && type == "audio") R.drawable.chat_voice_call_night
                else if (viewType == RIGHT_CALL && type == "video") R.drawable.chat_video_call_right
                else if (isDay && type == "audio") R.drawable.chat_voice_call
                else if (!isDay && type == "audio") R.drawable.chat_voice_call_night
                else if (isDay && type == "video") R.drawable.chat_video_call_left
                else R.drawable.chat_video_call_left_night
            )
            vh.dot.visibility = if (it.getInt("dot") == 1) View.VISIBLE else View.GONE
        }
    }

    class CombineForwardVH(v: View) : BaseContentVH(v) {
        val tvTitle: TextView = v.findViewById(R.id.tv_title)
        val tvContent: TextView = v.findViewById(R.id.tv_content)
        val forwardLayout: LinearLayout = v.findViewById(R.id.forward)
    }

    /**
     * The content is a JSON object. Its title field is a list of names, itself parsed as JSON, and
     * its data field is a list of messages. The title becomes the group-chat label for an empty
     * list, the single name for one entry, and "first,last" for more, and is then placed into the
     * record-belong format. For ["A","B","C"] that gives "A,C".
     */
    private fun showCombineForwardView(vh: CombineForwardVH, position: Int) {
        val context = this.context
        showBaseContentView(vh, position, vh.forwardLayout)
        val msgDataBean = dataList[position]
        vh.tvTitle.text = JSONObject(msgDataBean.content).let {
            val titleList = GsonUtils.fromJson<List<String>>(
                it.getString("title"),
                object : TypeToken<List<String>>() {}.type
            )
            val title = when (titleList.size) {
                0 -> context.getString(R.string.group_chat)
                1 -> titleList.first()
                else -> "${titleList.first()},${titleList.last()}"
            }
            String.format(context.getString(R.string.group_chat_record_belong), title)
        }
        // Each merged message adds "name:content" and a newline, so the text ends with a trailing
        // newline. Its mentions are then replaced across everything built so far. The raw content
        // string is used for every message type.
        vh.tvContent.text = JSONObject(msgDataBean.content).let {
            var combineContent = ""
            FastJsonUtils.getJsonToList(
                it.getString("data"),
                MsgDataBean::class.java
            ).forEach { msg ->
                combineContent = combineContent + msg.talker_name + ":" + msg.content + "\n"
                msg.at?.forEach { at ->
                    combineContent = combineContent.replace("@${at.id}", "@${at.name}")
                }
            }
            combineContent
        }
    }

    class StickerVH(v: View) : BaseContentVH(v) {
        val ivSticker: ImageView = v.findViewById(R.id.iv_sticker)
    }

    /**
     * Holds the play icon, the duration label, the transcript view and the voice layout whose
     * width showVoiceView sets.
     */
    class VoiceVH(val v: View) : BaseContentVH(v) {
        val playView: ImageView = v.findViewById(R.id.iv_audio)
        val voiceLayout: ConstraintLayout = v.findViewById(R.id.voice)
        val tvDuration: TextView = v.findViewById(R.id.tv_duration)
        val tvVoiceText: TextView = v.findViewById(R.id.tv_voice_text)
    }

    /**
     * TipVH is built for every view type that onCreateViewHolder does not list.
     */
    class TipVH(v: View) : RecyclerView.ViewHolder(v) {
        val tvTip: TextView = v.findViewById(R.id.tips_msg)
    }

    /**
     * Every row layout that uses this holder must contain all six ids. The findViewById results
     * are assigned to non-null properties, so a missing view fails when the holder is created.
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
     * Fills the parts that every content row shares and wires the input handlers. A tap sends the
     * message id to listener. A long press sends the view that callers pass as the popup anchor,
     * together with the message, and returns true to consume the event. The checkbox is always
     * hidden and the select overlay is always shown.
     */
    private fun showBaseContentView(vh: BaseContentVH, position: Int, view: View) {
        val context = this.context
        val msgDataBean = dataList[position]
        vh.tvName.text = msgDataBean.talker_name
        loadRoundPicture(vh.ivAvatar, msgDataBean.talker_avatar)
        // created_time is multiplied by 1000 before being passed to the millisecond time APIs.
        // Today's messages show HH:mm, yesterday's show the yesterday label plus HH:mm, and older
        // ones use TimeUtils' default format.
        if (msgDataBean.isShowTime) {
            vh.tvDate.visibility = View.VISIBLE
            msgDataBean.created_time.run {
                vh.tvDate.text = when {
                    TimeUtils.isToday(this * 1000) -> {
                        val pattern = "HH:mm"
                        TimeUtils.millis2String(this * 1000, pattern)
                    }

                    isYesterday(this * 1000) -> {
                        context.getString(com.tencent.qcloud.tuicore.R.string.date_yesterday) + " " + TimeUtils.millis2String(
                            this * 1000, "HH:mm"
                        )
                    }

                    else -> TimeUtils.millis2String(this * 1000)
                }
            }
        } else vh.tvDate.visibility = View.GONE
        // The master check comes first, so a sender with both flags set to 1 is labelled as group
        // master. Each badge gets its own text color and a rounded tinted background.
        when {
            msgDataBean.is_master == 1 -> {
                vh.tvIdentity.visibility = View.VISIBLE
                vh.tvIdentity.text = context.getString(R.string.group_master)
                vh.tvIdentity.setTextColor(context.getColor(R.color.df_5EBA89))
                vh.tvIdentity.background = generateBackground(
                    getPx(5),
                    Color.parseColor("#1A5EBA89")
                )
            }

            msgDataBean.is_admin == 1 -> {
                vh.tvIdentity.visibility = View.VISIBLE
                vh.tvIdentity.text = context.getString(R.string.admin)
                vh.tvIdentity.setTextColor(context.getColor(R.color.df_FF6A1B))
                vh.tvIdentity.background = generateBackground(
                    getPx(5),
                    context.getColor(R.color.df_1AFF6A1B)
                )
            }

            else -> vh.tvIdentity.visibility = View.GONE
        }
        vh.checkBox.visibility = View.GONE
        vh.itemSelectLayout.visibility = View.VISIBLE
        vh.itemSelectLayout.setOnClickListener { listener.onItemClick(msgDataBean.id) }
        vh.itemSelectLayout.setOnLongClickListener {
            listener.onContentLongClick(view, msgDataBean)
            true
        }
    }

    /**
     * value is turned into a path string, which is stored in the view's tag as the request key. A
     * view previously tagged with a different path is blanked first, so a recycled row does not
     * briefly show the old picture. Paths ending in .gif, in any letter case, load as an animated
     * drawable when isShowGif is true. Everything else goes to loadNormalImage with the original
     * value.
     */
    private fun loadImage(imageView: ImageView, value: Any, isShowGif: Boolean = true) {
        val path: String = when (value) {
            is String -> value
            is File -> value.path
            else -> value.toString()
        }
        if (imageView.tag != null && imageView.tag != path) {
            imageView.setImageBitmap(null)
        }
        // The tag is set before the request starts, so a result is applied only while the view
        // still asks for the same path.
        imageView.tag = path
        if (isShowGif) {
            if (path.endsWith(".gif", true)) {
                Glide.with(context).asGif().load(path)
                    .into(object : CustomTarget<GifDrawable>() {
                        override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                            // A late result for a path this view no longer shows is dropped.
                            // Otherwise the view is sized before the drawable is set and the
                            // animation started.
                            if (imageView.tag != path) return
                            imageParam(imageView, resource)
                            imageView.setImageDrawable(resource)
                            resource.start()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            } else loadNormalImage(imageView, value)
        } else loadNormalImage(imageView, value)
    }

    /**
     * The tag set by loadImage is captured before the request starts. If the view has been given a
     * different path by the time the bitmap arrives, the bitmap is dropped, so a reused row never
     * receives an older image.
     */
    private fun loadNormalImage(imageView: ImageView, value: Any) {
        val requestTag = imageView.tag
        Glide.with(context).asBitmap().load(value).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (imageView.tag != requestTag) return
                imageParam(imageView, resource)
                imageView.setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    /**
     * Fits the view to the image, capping the longer side at 360 pixels (not density-scaled) and
     * keeping the aspect ratio; smaller images keep their own size. A 1200x800 bitmap becomes
     * 360x240. A 200x500 one becomes 144x360. Resource types other than Bitmap or GifDrawable are
     * treated as 100x100.
     */
    internal fun imageParam(imageView: ImageView, resource: Any) {
        val maxLength = 360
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
        var newWidth = maxLength
        var newHeight = maxLength
        if (width > height) {
            //横图
            if (width > maxLength) {
                newWidth = maxLength
            } else {
                newWidth = width
            }
            // The width is settled first and the height derived from it, multiplying before the
            // integer divide, for example 360*800/1200 = 240.
            newHeight = newWidth * height / width
        } else {
            //竖图和正方形
            if (height > maxLength) {
                newHeight = maxLength
            } else {
                newHeight = height
            }
            // The same derivation runs the other way. A zero height here, for example from an
            // empty image, would divide by zero.
            newWidth = newHeight * width / height
        }
        imageView.layoutParams.apply {
            this.width = newWidth
            this.height = newHeight
        }.let {
            imageView.layoutParams = it
        }
    }


}
