/*
 * Shows a list of forwarded chat messages as RecyclerView rows, picking a layout for each message
 * from its numeric content_type. setData appends messages to dataList. getItemViewType maps each
 * content_type to a private view type constant, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder passes each row to a show* method. Every show* method first fills the
 * shared avatar, name and date header through showBaseView, then fills its own views and click
 * handlers. Tapping an image or video opens one shared ForwardVideoViewer built by showImagePopup
 * from all image and video messages in dataList, using chatPeerId and chatName as they are at tap
 * time.
 */
@file:JvmName("CombineForwardAdapterKt")

package com.prinoren.app.chat.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.ImageDownloadTarget
import com.lxj.xpopup.util.XPopupUtils
import com.zendetor.gui.ParticleWallet
import com.prinoren.app.App
import com.prinoren.app.R
import com.prinoren.app.chat.CombineForwardActivity
import com.prinoren.app.chat.custom.ForwardVideoViewer
import com.prinoren.app.chat.entity.ArticleShareContent
import com.prinoren.app.chat.entity.ChatLink
import com.prinoren.app.chat.entity.CommunityShareContent
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.screenWidth
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.toObject
import com.prinoren.app.information.ArticleNewsDetailActivity
import com.prinoren.app.information.DynamicDetailActivity
import com.prinoren.app.information.NewsLetterDetailActivity
import com.prinoren.app.information.response.IdName
import com.prinoren.app.information.response.TagResponse
import com.prinoren.app.main.WebViewActivity
import com.prinoren.app.utils.CommunityTextUtil
import com.prinoren.app.utils.DocumentUtil
import com.prinoren.app.utils.FastJsonUtils
import com.prinoren.app.utils.InternalUrlUtil
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.VideoUtil
import org.json.JSONObject
import java.io.File

//可合并转发类型 资讯
const val TYPE_ARTICLE_NEWS = "articleNews"

//快讯
const val TYPE_QUICK_NEWS = "articleLives"

//话题
const val TYPE_COMMUNITY_TOPIC = "communityTopic"

/**
 * The context is used to inflate rows, read string resources, start screens and build the popup
 * viewer.
 */
class CombineForwardAdapter(private val context: Context) :
    RecyclerView.Adapter<CombineForwardAdapter.BaseVH>() {
    /**
     * The backing list read by getItemViewType, onBindViewHolder, getItemCount and showImagePopup.
     * It is public and mutable, so callers that change it directly must notify the adapter
     * themselves.
     */
    val dataList = mutableListOf<MsgDataBean>()
    /**
     * Read from getSpString with the key "h5_host" on first access, which is the first link tap.
     * It becomes the prefix of every URL built in showLinkView.
     */
    private val host by lazy {
        getSpString(App.mContext, "h5_host")
    }
    /**
     * chatPeerId and chatName are copied into the viewer as peerId and roomName when a popup
     * opens. They are read at tap time, so they must be set before the user taps a picture or
     * video.
     */
    var chatPeerId = ""
    var chatName = ""


    /**
     * Suppresses the lint warning because this method always redraws the whole list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(valueList: List<MsgDataBean>) {
        // Appends rather than replaces, so calling setData twice with the same list shows every
        // message twice.
        dataList.addAll(valueList)
        notifyDataSetChanged()
    }

    /**
     * content_type codes and view type numbers are separate scales. For example, content_type 8
     * gives STICKER (2), and content_type 2 is a shared card whose JSON "type" field picks the
     * view type.
     */
    override fun getItemViewType(position: Int): Int {
        val data = dataList[position]
        return when (data.content_type) {
            0 -> TEXT
            1 -> IMAGE
            8 -> STICKER
            10 -> VIDEO
            11 -> DOCUMENT
            12 -> LINK
            15 -> D_APP
            5 -> COMBINE_FORWARD
            2 -> {
                // org.json's getString throws if content is not a JSON object or has no "type"
                // key, so every type-2 message must carry that field. The accepted values are the
                // same strings as the TYPE_ constants at the top of the file.
                when (JSONObject(data.content).getString("type")) {
                    "articleNews" -> ARTICLE_NEWS
                    "articleLives" -> QUICK_NEWS
                    "communityTopic" -> COMMUNITY
                    else -> NOT_SUPPORT
                }
            }

            else -> {
                // Any code not listed becomes SINGLE_FORWARD when a forward object is present.
                // Otherwise it becomes -1, which equals NOT_SUPPORT, so for example content_type 4
                // with no forward is shown as an unsupported text row.
                if (data.forward != null) {
                    SINGLE_FORWARD
                } else {
                    -1
                }
            }
        }
    }

    /**
     * Each view type gets one holder class. The six strip-like types share one layout and holder
     * and differ only in how they are bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        return when (viewType) {
            TEXT -> TextVH(viewInflate(R.layout.forward_detail_text, parent))
            IMAGE -> ImageVH(viewInflate(R.layout.forward_detail_image, parent))
            // Stickers reuse the image layout, but StickerVH looks up R.id.iv_picture, so that
            // layout must contain both the ids ImageVH and StickerVH look up.
            STICKER -> StickerVH(viewInflate(R.layout.forward_detail_image, parent))
            SINGLE_FORWARD -> SingleForwardVH(
                viewInflate(
                    R.layout.forward_detail_single_forward,
                    parent
                )
            )

            COMBINE_FORWARD -> CombineForwardVH(
                viewInflate(
                    R.layout.forward_detail_combine_forward,
                    parent
                )
            )

            VIDEO -> VideoVH(viewInflate(R.layout.forward_detail_video, parent))
            DOCUMENT, LINK, ARTICLE_NEWS, QUICK_NEWS, COMMUNITY, D_APP -> {
                StripVH(viewInflate(R.layout.forward_detail_strip, parent))
            }

            else -> {
                // This branch also catches NOT_SUPPORT (-1), so the TextVH cast in
                // onBindViewHolder holds for unsupported rows.
                TextVH(viewInflate(R.layout.forward_detail_text, parent))
            }
        }
    }

    companion object {
        /**
         * Computed once, when the companion object is first loaded. It is the width cap for GIFs,
         * bitmaps and stickers; taller images keep their aspect ratio by scaling only the height.
         */
        val IMAGE_MAX_WIDTH = screenWidth - 73.getPxi()
        /**
         * These numbers are only view type ids. NOT_SUPPORT shares -1 with the fallback of
         * getItemViewType.
         */
        private const val NOT_SUPPORT = -1
        private const val TEXT = 0
        private const val IMAGE = 1
        private const val STICKER = 2
        private const val SINGLE_FORWARD = 3
        private const val COMBINE_FORWARD = 4
        private const val VIDEO = 5
        private const val DOCUMENT = 6
        private const val LINK = 7
        private const val ARTICLE_NEWS = 8
        private const val QUICK_NEWS = 9
        private const val COMMUNITY = 10
        private const val D_APP = 11
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
     * only so layout params resolve.
     */
    private fun viewInflate(layoutId: Int, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(layoutId, parent, false)
    }

    /**
     * Dispatches on holder.itemViewType. Each cast matches the holder class onCreateViewHolder
     * created for that type.
     */
    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val bean = dataList[position]
        when (holder.itemViewType) {
            TEXT -> showTextView(holder as TextVH, bean)
            IMAGE -> showImageView(holder as ImageVH, bean)
            STICKER -> showStickerView(holder as StickerVH, bean)
            SINGLE_FORWARD -> showSingleForwardView(holder as SingleForwardVH, bean)
            COMBINE_FORWARD -> showCombineForwardView(holder as CombineForwardVH, bean)
            VIDEO -> showVideoView(holder as VideoVH, bean)
            DOCUMENT -> showDocumentView(holder as StripVH, bean)
            LINK -> showLinkView(holder as StripVH, bean)
            // position is passed so showCardView can work out again which of the three card kinds
            // it is binding.
            ARTICLE_NEWS, QUICK_NEWS, COMMUNITY -> showCardView(
                holder as StripVH,
                bean,
                position
            )

            D_APP -> showDAppView(holder as StripVH, bean)
            NOT_SUPPORT -> showNotSupportView(holder as TextVH, bean)
            else -> {}
        }
    }

    // 不支持类型
    private fun showNotSupportView(vh: TextVH, data: MsgDataBean) {
        // Unsupported rows still show the sender header, with a fixed placeholder text as the
        // body.
        showBaseView(vh, data)
        vh.tvContent.text = context.getString(R.string.chat_item_not_support)
    }

    // 视频
    private fun showVideoView(vh: VideoVH, data: MsgDataBean) {
        // A video row shows a fixed drawable icon, not a frame from the video.
        showBaseView(vh, data)
        Glide.with(vh.ivIcon)
            .load(R.drawable.icon_video_call_night)
            .override(63)
            .into(vh.ivIcon)
        val msgContentJson = data.content
        // Video content is one JSON object, unlike images and stickers, whose content is a JSON
        // array.
        val bean = msgContentJson.toObject(MsgContentBean::class.java)
        val spanBuilder =
            SimplifySpanBuild().append(SpecialTextUnit(context.getString(R.string.video)).setTextSize(16f).setTextColor(defaultTitleColor))
                .append("\n").append(
                    if (bean.duration < 60) {
                        bean.duration.toString() + "s"
                    } else {
                        VideoUtil.videoTimeConvert(bean.duration)
                    }
                )
        vh.tvContent.text = spanBuilder.build()
        // clicks within 2 seconds of the previous one are ignored
        var lastClick = 0L
        vh.contentLayout.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTime
            // Any exception thrown while building or showing the viewer is caught and dropped, so
            // the tap simply does nothing.
            try {
                // No source view is passed for videos, so the viewer gets a null srcView.
                showImagePopup(data.id)
            } catch (e: Exception) {
            }
        }
    }

    // 文件
    private fun showDocumentView(vh: StripVH, data: MsgDataBean) {
        showBaseView(vh, data)
        val msgContentJson = data.content
        // The file name sets both the label and the type icon through DocumentUtil; the size is
        // formatted by DocumentUtil.sizeFormat.
        val bean = msgContentJson.toObject(MsgContentBean::class.java)
        vh.tvContent.text = bean.name
        vh.tvOther.text = DocumentUtil.sizeFormat(bean.size)
        vh.ivIcon.setImageResource(DocumentUtil.getFileTypeIcon(bean.name))
        var lastClick = 0L
        vh.contentLayout.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTime
            // The parsed bean is captured at bind time and handed unchanged to DocumentUtil on
            // each tap that passes the debounce.
            DocumentUtil.documentClick(context, bean)
        }
    }

    // 左侧有图标的嵌入页
    private fun showCardView(vh: StripVH, data: MsgDataBean, position: Int) {
        showBaseView(vh, data)
        // The card kind is read again from position rather than from the holder, so position must
        // still index the same entry in dataList.
        when (getItemViewType(position)) {
            ARTICLE_NEWS -> {
                // Article and quick-news shares are parsed into the same ArticleShareContent
                // shape.
                val archiveData = FastJsonUtils.getJsonToBean(data.content, ArticleShareContent::class.java)
                Glide.with(vh.ivIcon)
                    .load(archiveData.data.thumbnail)
                    .override(63)
                    .into(vh.ivIcon)
                val article = context.getString(R.string.chat_room_article)
                vh.tvContent.text = archiveData.data.name
                // Drops the first and last character of the resource string, so a 6-character
                // string keeps its middle 4. The resource must be at least 2 characters long, or
                // substring throws.
                vh.tvOther.text = article.substring(1, article.length - 1)
                // The list holds zero or one tag. A tag is added only when tagName is non-empty,
                // with the article type as its id string, and the list travels to the detail
                // screen as JSON.
                val tagList = mutableListOf<TagResponse.Tag>()
                archiveData.data.tagName.takeIf { !it.isNullOrEmpty() }
                    ?.let { tag -> tagList.add(TagResponse.Tag(archiveData.data.type.toString(), tag)) }
                var lastClick = 0L
                vh.contentLayout.setOnClickListener {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClick < 2000L) return@setOnClickListener
                    lastClick = currentTime
                    // The detail screen gets the article id, its tags, a fixed "article_news" type
                    // marker and the title, author and release time from the share.
                    context.startActivity(ArticleNewsDetailActivity::class.java, bundleOf(
                        "article_news_id" to archiveData.data.id,
                        "tag_list_data" to tagList.toJson(),
                        "news_type" to "article_news",
                        "article_title" to archiveData.data.name,
                        "article_author" to archiveData.data.authorName,
                        "article_release_time" to archiveData.data.releaseTime,
                    ))
                }
            }

            QUICK_NEWS -> {
                val archiveData = FastJsonUtils.getJsonToBean(data.content, ArticleShareContent::class.java)
                // Quick news uses a fixed icon and passes only its id to the detail screen.
                vh.ivIcon.setImageResource(R.drawable.chat_quick_news)
                vh.tvContent.text = archiveData.data.name
                vh.tvOther.text = context.getString(R.string.quick_news)
                var lastClick = 0L
                vh.contentLayout.setOnClickListener {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClick < 2000L) return@setOnClickListener
                    lastClick = currentTime
                    context.startActivity("quick_news_id", archiveData.data.id, NewsLetterDetailActivity::class.java)
                }
            }

            COMMUNITY -> {
                // Uses the first photo's thumbnail as the icon. A topic with no photos gets a
                // fixed community icon.
                val topic = data.content.toObject(CommunityShareContent::class.java).data
                if (topic.photos.isEmpty()) {
                    vh.ivIcon.setImageResource(R.drawable.chat_community)
                } else {
                    Glide.with(vh.ivIcon)
                        .load(topic.photos.first().thumb)
                        .override(63)
                        .into(vh.ivIcon)
                }
                var content = topic.content
                // Each mention stored as "@" plus an id is shown as "@" plus that entry's name, so
                // "@7" becomes "@" followed by the name paired with id 7.
                topic.at.forEach {
                    content = content.replace("@${it.id}", "@${it.name}")
                }
                val dynamic = context.getString(R.string.chat_room_dynamic)
                vh.tvContent.text = content
                // Uses the same trim of the first and last character as the article label, with
                // the same minimum length of 2.
                vh.tvOther.text = dynamic.substring(1, dynamic.length - 1)
                var lastClick = 0L
                vh.contentLayout.setOnClickListener {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClick < 2000L) return@setOnClickListener
                    lastClick = currentTime
                    // Only the topic id is passed to the detail screen.
                    context.startActivity("community_topic_id", topic.id, DynamicDetailActivity::class.java)
                }
            }
        }
    }

    /**
     * Binds a DApp share: icon from link.photo, title as the text. A tap hands link.path to
     * ParticleWallet.navigatorDAppBrowser.
     */
    private fun showDAppView(vh: StripVH, data: MsgDataBean) {
        showBaseView(vh, data)
        val link = data.content.toObject(ChatLink::class.java)
        Glide.with(vh.ivIcon)
            .load(link.photo)
            .override(63)
            .into(vh.ivIcon)
        vh.tvContent.text = link.title
        vh.tvOther.text = context.getString(R.string.dapp)
        var lastClick = 0L
        vh.contentLayout.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTime
            ParticleWallet.navigatorDAppBrowser(link.path)
        }
    }

    /**
     * Binds a link share with the same JSON shape as a DApp share, but a tap opens an in-app
     * WebView instead.
     */
    private fun showLinkView(vh: StripVH, data: MsgDataBean) {
        showBaseView(vh, data)
        val link = data.content.toObject(ChatLink::class.java)
        Glide.with(vh.ivIcon)
            .load(link.photo)
            .override(63)
            .into(vh.ivIcon)
        vh.tvContent.text = link.title
        vh.tvOther.text = context.getString(R.string.chat_link)
        var lastClick = 0L
        vh.contentLayout.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTime
            // The URL is host + "/" + language code + "/" + path, then passed through
            // InternalUrlUtil.handleInternalUrl before it reaches the WebView.
            val url = "$host/${LanguageUtil.getLanguageStringType()}/${link.path}"
            context.startActivity(
                WebViewActivity::class.java,
                bundleOf(
                    "web_view_name" to link.title,
                    "web_view_url" to InternalUrlUtil.handleInternalUrl(url)
                )
            )
        }
    }

    /**
     * A combined forward's content is JSON with "title", a JSON string holding a list of names,
     * and "data", a JSON string holding the nested messages.
     */
    private fun showCombineForwardView(vh: CombineForwardVH, data: MsgDataBean) {
        showBaseView(vh, data)
        val jsonData = JSONObject(data.content)
        val titleList = GsonUtils.fromJson<List<String>>(
            jsonData.getString("title"),
            object : TypeToken<List<String>>() {}.type
        )
        // With no names the title uses the generic group chat string, with one it uses that name,
        // and with more it joins the first and last. For example, [A, B, C] gives "A,C".
        vh.tvTitle.text =
            String.format(
                context.getString(R.string.group_chat_record_belong), when (titleList.size) {
                    0 -> context.getString(R.string.group_chat)
                    1 -> titleList.first()
                    else -> {
                        titleList.first() + "," + titleList.last()
                    }
                }
            )
        // Builds one summary line per nested message, each ending in a newline. Text shows
        // "name:content"; other kinds show "name:[label]".
        var contentStr = ""
        val dataList = FastJsonUtils.getJsonToList(jsonData.getString("data"), MsgDataBean::class.java)
        dataList.forEach {
            contentStr += when (it.content_type) {
                0 -> it.talker_name + ":" + it.content + "\n"
                1 -> it.talker_name + ":[" + context.getString(R.string.chat_room_function_pic) + "]\n"
                // A nested share whose "type" is not one of the three known strings adds an empty
                // string, so that message leaves no line at all.
                2 -> {
                    when (JSONObject(it.content).getString("type")) {
                        "articleNews" -> {
                            val preString = context.getString(R.string.chat_room_article)
                            it.talker_name + ":[" + preString.substring(1, preString.length - 1) + "]\n"
                        }

                        "articleLives" -> it.talker_name + ":[" + context.getString(R.string.quick_news) + "]\n"

                        "communityTopic" -> {
                            val preString = context.getString(R.string.chat_room_dynamic)
                            it.talker_name + ":[" + preString.substring(1, preString.length - 1) + "]\n"
                        }

                        else -> ""
                    }
                }

                10 -> it.talker_name + ":[" + context.getString(R.string.video) + "]\n"
                4 -> it.talker_name + ":[" + context.getString(R.string.audio) + "]\n"
                9 -> it.talker_name + ":[" + context.getString(R.string.voice_call) + "]\n"
                11 -> it.talker_name + ":[" + context.getString(R.string.document) + "]\n"
                5 -> it.talker_name + ":[" + context.getString(R.string.group_chat_record) + "]\n"
                12 -> it.talker_name + ":[" + context.getString(R.string.chat_link) + "]\n"
                else -> it.talker_name + ":[" + context.getString(R.string.chat_item_not_support) + "]\n"
            }
        }
        vh.tvForwardContent.text = contentStr
        // Only the forward box reacts to taps, not the header.
        vh.forwardLayout.setOnClickListener {
            // The whole message is written as JSON to the disk cache under "group_forward_content"
            // before the screen starts; only the "from" marker travels in the intent.
            CacheDiskStaticUtils.put("group_forward_content", data.toJson())
            context.startActivity(
                CombineForwardActivity::class.java,
                bundleOf("from" to "from_forward_detail")
            )
        }
    }

    /**
     * Shows either the forwarded text or the first forwarded picture; any other content_type shows
     * the unsupported string.
     */
    private fun showSingleForwardView(vh: SingleForwardVH, data: MsgDataBean) {

        showBaseView(vh, data)
        when (data.content_type) {
            0 -> {
                // Both visibilities are set in every branch because a recycled holder may carry
                // the state of a different message.
                vh.tvForwardContent.visibility = View.VISIBLE
                vh.ivForwardPicture.visibility = View.GONE
                vh.tvForwardContent.replaceAt(data.content, data.at)
            }

            1 -> {
                vh.ivForwardPicture.visibility = View.VISIBLE
                vh.tvForwardContent.visibility = View.GONE
                val msgContentJson = data.content
                val bean = GsonUtils.fromJson<List<MsgContentBean>>(
                    msgContentJson,
                    object : TypeToken<List<MsgContentBean>>() {}.type
                )
                // A path ending in ".gif" is loaded as an animated GifDrawable; any other path is
                // loaded as a still bitmap.
                if (bean[0].path.endsWith(".gif")) {
                    Glide.with(context)
                        .asGif()
                        .load(bean[0].path)
                        .into(object : ImageViewTarget<GifDrawable>(vh.ivForwardPicture) {
                            override fun setResource(resource: GifDrawable?) {
                                resource?.let {
                                    // Only images wider than IMAGE_MAX_WIDTH get a new height.
                                    // Multiplying before dividing keeps integer precision:
                                    // 1000×500 with a cap of 800 gives 500 * 800 / 1000 = 400.
                                    if (it.intrinsicWidth > IMAGE_MAX_WIDTH) {
                                        with(vh.ivForwardPicture.layoutParams) {
                                            height =
                                                it.intrinsicHeight * IMAGE_MAX_WIDTH / it.intrinsicWidth
                                            vh.ivForwardPicture.layoutParams = this
                                        }
                                    }
                                    vh.ivForwardPicture.setImageDrawable(it)
                                }
                            }
                        })
                } else {
                    Glide.with(context)
                        .asBitmap()
                        .load(bean[0].path)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                if (resource.width > IMAGE_MAX_WIDTH) {
                                    with(vh.ivForwardPicture.layoutParams) {
                                        height = resource.height * IMAGE_MAX_WIDTH / resource.width
                                        vh.ivForwardPicture.layoutParams = this
                                    }
                                }
                                vh.ivForwardPicture.setImageBitmap(resource)
                            }

                            // Left empty, so the last bitmap set on the view stays when Glide
                            // clears this target.
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }

                var lastClick = 0L
                vh.ivForwardPicture.setOnClickListener {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClick < 2000L) return@setOnClickListener
                    lastClick = currentTime
                    // Passes the tapped view as the viewer's source view.
                    showImagePopup(data.id,vh.ivForwardPicture)
                }
            }

            else -> {
                vh.ivForwardPicture.visibility = View.GONE
                vh.tvForwardContent.visibility = View.VISIBLE
                vh.tvForwardContent.text = context.getString(R.string.chat_item_not_support)
            }
        }
    }

    /**
     * Turns image messages (content is a JSON array, first element used) and video messages
     * (content is one object) into MsgContentBean items, keeping order. It sets superiorId to the
     * message id so items can be matched back; all other types are dropped.
     */
    private fun List<MsgDataBean>.dataConvert(): List<MsgContentBean> {
        val contentList = mutableListOf<MsgContentBean>()
        forEach {
            when (it.content_type) {
                1 -> {
                    val item = FastJsonUtils.getJsonToList(it.content, MsgContentBean::class.java)[0]
                    item.superiorId = it.id
                    contentList.add(item)
                }

                10 -> {
                    val item = FastJsonUtils.getJsonToBean(it.content, MsgContentBean::class.java)
                    item.superiorId = it.id
                    contentList.add(item)
                }
            }
        }
        return contentList
    }

    private fun showImageView(vh: ImageVH, data: MsgDataBean) {
        showBaseView(vh, data)
        val msgContentJson = data.content
        val bean = GsonUtils.fromJson<List<MsgContentBean>>(
            msgContentJson,
            object : TypeToken<List<MsgContentBean>>() {}.type
        )
        val path = bean[0].path
        if (path.endsWith(".gif")) {
            Glide.with(context)
                .asGif()
                .load(path)
                .into(object : ImageViewTarget<GifDrawable>(vh.ivPhoto) {
                    override fun setResource(resource: GifDrawable?) {
                        resource?.let {
                            if (it.intrinsicWidth > IMAGE_MAX_WIDTH) {
                                with(vh.ivPhoto.layoutParams) {
                                    height = it.intrinsicHeight * IMAGE_MAX_WIDTH / it.intrinsicWidth
                                    vh.ivPhoto.layoutParams = this
                                }
                            }
                            vh.ivPhoto.setImageDrawable(it)
                        }
                    }
                })
        } else {
            Glide.with(context).downloadOnly()
                .load(path)
                .into(object : ImageDownloadTarget() {
                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        val size = XPopupUtils.getImageSize(resource)
                        if (size[0] > IMAGE_MAX_WIDTH) {
                            val bitmap = XPopupUtils.getBitmap(
                                resource,
                                IMAGE_MAX_WIDTH,
                                XPopupUtils.getScreenHeight(context)
                            )
                            vh.ivPhoto.setImageBitmap(bitmap)
                        } else {
                            Glide.with(context).load(resource).into(vh.ivPhoto)
                        }
                    }
                })
        }

        var lastClick = 0L
        vh.ivPhoto.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTime
            showImagePopup(data.id,vh.ivPhoto)
        }

    }

    private fun showImagePopup(id: String,imageView: ImageView?=null) {
        // The list keeps dataList order, and position becomes the index of the entry whose
        // superiorId equals the tapped message id.
        val list = dataList.filter { it.content_type == 1 || it.content_type == 10 }.dataConvert()
        var position = -1
        // The run label lets return@lit leave forEachIndexed early, so the first match wins.
        run lit@{
            list.forEachIndexed { index, msgContentBean ->
                if (msgContentBean.superiorId == id) {
                    position = index
                    return@lit
                }
            }
        }
        // The viewer gets every image and video item, the tapped item as its starting item, and
        // the source view when one is given.
        XPopup.Builder(context)
            .asCustom(ForwardVideoViewer(context).apply {
                peerId = chatPeerId
                roomName = chatName
                valueList = list.toMutableList()
                srcView = imageView
                originalItem = list[position]
            })
            .show()
    }

    /**
     * Sticker content is a JSON array like image content; only the first entry's path is used.
     */
    private fun showStickerView(vh: StickerVH, data: MsgDataBean) {
        showBaseView(vh, data)
        // 表情
        val msgContentJson = data.content
        val bean = GsonUtils.fromJson<List<MsgContentBean>>(
            msgContentJson,
            object : TypeToken<List<MsgContentBean>>() {}.type
        )
        val path = bean[0].path
        Glide.with(context)
            .asBitmap()
            .load(path)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Uses the same width cap and height scaling as images; narrower stickers keep
                    // their layout size.
                    if (resource.width > IMAGE_MAX_WIDTH) {
                        with(vh.ivPicture.layoutParams) {
                            height = resource.height * IMAGE_MAX_WIDTH / resource.width
                            vh.ivPicture.layoutParams = this
                        }
                    }
                    vh.ivPicture.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Mentions are shown by name through replaceAt.
     */
    private fun showTextView(vh: TextVH, data: MsgDataBean) {
        showBaseView(vh, data)
        vh.tvContent.replaceAt(data.content, data.at)
        vh.tvContent.setOnLongClickListener {
            // Copies the raw content, with mentions still in their "@" plus id form. Returning
            // false leaves the long press unconsumed, so other long-click handling still runs.
            context.copyText(data.content)
            false
        }
    }

    private fun showBaseView(vh: BaseVH, data: MsgDataBean) {
        vh.ivAvatar.loadRoundPicture(data.talker_avatar)
        vh.tvName.text = data.talker_name
        // created_time is multiplied by 1000 before being passed as a string to timeConvert, so 5
        // becomes "5000".
        vh.tvDate.text = timeConvert((data.created_time * 1000).toString())
    }

    /**
     * Replaces each "@" plus id with "@" plus name in order, then passes the text, two empty lists
     * and the span builder to CommunityTextUtil.handleText, which sets the text on this view.
     */
    private fun TextView.replaceAt(text: String, atList: List<IdName>, span: SimplifySpanBuild = SimplifySpanBuild()) {
        var contentStr = text
        atList.forEach {
            contentStr = contentStr.replace("@${it.id}", "@${it.name}")
        }
        CommunityTextUtil.handleText(this, contentStr, emptyList(), emptyList(), span)
    }

    /**
     * The item count always follows dataList directly.
     */
    override fun getItemCount(): Int = dataList.size

    /**
     * Used both for text rows and for unsupported rows.
     */
    class TextVH(v: View) : BaseVH(v) {
        val tvContent: TextView = v.findViewById(R.id.tv_content)
    }

    class ImageVH(v: View) : BaseVH(v) {
        val ivPhoto: ImageView = v.findViewById(R.id.iv_photo)
    }

    /**
     * Holds both a text view and a picture view; showSingleForwardView shows exactly one of them.
     */
    class SingleForwardVH(v: View) : BaseVH(v) {
        val ivForwardPicture: ImageView = v.findViewById(R.id.iv_forward_picture)
        val tvForwardContent: TextView = v.findViewById(R.id.tv_forward_content)
    }

    /**
     * forwardLayout is the tap target that opens the combined forward screen.
     */
    class CombineForwardVH(v: View) : BaseVH(v) {
        val forwardLayout: LinearLayout = v.findViewById(R.id.forward)
        val tvTitle: TextView = v.findViewById(R.id.tv_title)
        val tvForwardContent: TextView = v.findViewById(R.id.tv_forward_content)
    }

    class VideoVH(v: View) : BaseVH(v) {
        val ivIcon: ImageView = v.findViewById(R.id.iv_icon)
        val tvContent: TextView = v.findViewById(R.id.tv_content)
        val contentLayout: ConstraintLayout = v.findViewById(R.id.content_layout)
    }

    /**
     * Shared by documents, links, DApps and the three share cards. Each fills the icon, main text,
     * secondary label and tap target.
     */
    class StripVH(v: View) : BaseVH(v) {
        val ivIcon: ImageView = v.findViewById(R.id.iv_icon)
        val tvContent: TextView = v.findViewById(R.id.tv_content)
        val tvOther: TextView = v.findViewById(R.id.tv_other)
        val contentLayout: ConstraintLayout = v.findViewById(R.id.content_layout)
    }

    class StickerVH(v: View) : BaseVH(v) {
        val ivPicture: ImageView = v.findViewById(R.id.iv_picture)
    }

    /**
     * Every row layout must provide the avatar, name and date ids, because each holder extends
     * this class and showBaseView fills them for every row.
     */
    open class BaseVH(v: View) : RecyclerView.ViewHolder(v) {
        val ivAvatar: ImageView = v.findViewById(R.id.iv_avatar)
        val tvName: TextView = v.findViewById(R.id.tv_name)
        val tvDate: TextView = v.findViewById(R.id.tv_date)
    }
}
