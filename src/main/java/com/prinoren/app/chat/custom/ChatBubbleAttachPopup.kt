/*
 * Builds and shows a long-press menu for one chat message. The entries depend on the message's
 * fields, the chat kind in from, the isAdmin flag and the maxRecall time limit. The host must set
 * value, attachListener and box before the popup is created. onCreate reads value to build the
 * Menu list, lays the entries out in a grid of at most four columns and wires the clicks. A click
 * toggles a stored audio mode, copies text or reports the action to attachListener, then dismisses
 * the popup; a quote click also fills box's quote views through showQuote and records quoteMsgId.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.prinoren.app.R
import com.prinoren.app.chat.entity.ArticleShareContent
import com.prinoren.app.chat.entity.CommunityShareContent
import com.prinoren.app.chat.entity.GroupInviteContent
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.saveSpInt
import com.prinoren.app.ext.toObject
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.utils.CommunityTextUtil
import com.prinoren.app.utils.FastJsonUtils

class ChatBubbleAttachPopup(context: Context) : BubbleAttachPopupView(context) {
    /**
     * Receives every menu action except copy, so it must be set before any entry is clicked.
     */
    lateinit var attachListener: ChatAttachPopupListener
    /**
     * The message the menu is for; it must be assigned before onCreate runs, because onCreate
     * reads it at once.
     */
    lateinit var value: MsgDataBean
    /**
     * The input box whose quote views showQuote fills; it is only read when the quote entry is
     * clicked.
     */
    lateinit var box: ChatKeyboard
    /**
     * Id of the last message quoted through this popup; it stays empty until a quote entry is
     * clicked.
     */
    var quoteMsgId = ""
    /**
     * Id parsed on first use from the JSON stored under community_user_info. Only the recall check
     * reads it, comparing it with talker_id to tell whether the message is the user's own.
     */
    private val communityUserId by lazy {
        context.getSpString("community_user_info").toObject(CommunityUserResponse.CommunityUser::class.java).id
    }

    override fun getImplLayoutId() = R.layout.popup_chat_bubble_attach

    private val rvMenu by lazy { findViewById<RecyclerView>(R.id.rv_menu) }
    /**
     * Chat kind, one of FROM_PUBLIC, FROM_PRIVATE or FROM_GROUP; any other value follows the same
     * recall rule as public.
     */
    var from = FROM_PUBLIC
    /**
     * Recall window in seconds, compared with the message age; 0 means no limit.
     */
    var maxRecall: Long = 0
    /**
     * 1 marks an admin. Admins get multiple select in public chats, recall of any message in group
     * and public chats, and pin entries in group chats.
     */
    var isAdmin = 0
    override fun onCreate() {
        val context = context
        // Local copy of the lateinit property, so the checks below read it once; reading it throws
        // if value was never set.
        val value = value
        val menuList = mutableListOf<Menu>()
        // The audio entry shows the mode stored under audio_mode: 0 gives the earpiece icon and
        // label, any other value gives the speaker pair.
        if (value.content_type == 4) {
            val mode = context.getSpInt("audio_mode", 0)
            menuList.add(
                Menu(
                    if (mode == 0) R.drawable.audio_earpiece else R.drawable.audio_speaker,
                    if (mode == 0) R.string.earpiece_mode else R.string.speaker_mode,
                    TYPE_AUDIO
                )
            )
        }
        if (value.content_type == 0) {
            menuList.add(Menu(R.drawable.chat_room_copy, R.string.copy, TYPE_COPY))
        }
        if (value.can_quote == 1) {
            menuList.add(Menu(R.drawable.chat_room_quote, R.string.chat_room_quote, TYPE_QUOTE))
        }
        // Multiple select is offered in private and group chats, and in public chats only to
        // admins; the delete entry below never appears in public chats.
        if (from != FROM_PUBLIC || isAdmin == 1) {
            menuList.add(
                Menu(
                    R.drawable.chat_room_multiple_select,
                    R.string.chat_room_multiple_choice,
                    TYPE_SELECT
                )
            )
        }
        if (from != FROM_PUBLIC) {
            menuList.add(Menu(R.drawable.chat_room_del, R.string.chat_room_del, TYPE_DELETE))
        }
        val now = System.currentTimeMillis()
        // Message age in seconds, since created_time is in seconds and now is in milliseconds. For
        // example, now 1,000,060,000 and created_time 1,000,000 give (1,000,060,000 -
        // 1,000,000,000) / 1000 = 60.
        val currentTime = (now - value.created_time * 1000) / 1000
        // In private chats only the user's own message inside the window can be recalled. In group
        // and any other chat kind an admin may recall any message, and others only their own
        // inside the window. With maxRecall 120, age 60 is inside the window, while age 120 is
        // not, because the check is strict.
        val isShowRecall = when (from) {
            FROM_GROUP -> {
                if (isAdmin == 0) {
                    if (value.talker_id == communityUserId) {
                        if (maxRecall == 0L || maxRecall > currentTime) {
                            true
                        } else
                            false
                    } else
                        false
                } else
                    true
            }
            FROM_PRIVATE -> {
                val bl = maxRecall == 0L || maxRecall > currentTime
                val isSelf = value.talker_id == communityUserId
                bl && isSelf
            }
            else -> {
                if (isAdmin == 0) {
                    if (value.talker_id == communityUserId) {
                        (maxRecall == 0L || maxRecall > currentTime)
                    } else
                        false
                } else
                    true
            }
        }
        if (isShowRecall)
            menuList.add(Menu(R.drawable.chat_room_withdraw, R.string.chat_room_withdraw, TYPE_RECALL))
        if (from != FROM_PUBLIC) {
            if (value.can_forward == 1) {
                menuList.add(Menu(R.drawable.icon_forward, R.string.forward, TYPE_FORWARD))
            }
        }
        if (value.content_type == 4)
            menuList.add(Menu(R.drawable.voice_to_text, R.string.voice_to_text, TYPE_VOICE_TEXT))
        if (value.content_type == 0)
            menuList.add(
                Menu(
                    R.drawable.icon_translate,
                    R.string.translate,
                    TYPE_TRANSLATE
                )
            )
        // 表情
        if (from != FROM_PUBLIC) {
            if (value.content_type == 8)
                menuList.add(
                    Menu(
                        R.drawable.icon_add_favorite_face,
                        R.string.add,
                        TYPE_EMOJI
                    )
                )
        }
        // Pin entries appear only for group admins on pinnable messages; is_pin decides whether
        // the entry removes or adds the pin.
        if (from == FROM_GROUP && isAdmin == 1) {
            if (value.can_pin == 1)
                if (value.is_pin)
                    menuList.add(Menu(R.drawable.icon_cancel_pin, R.string.cancel_pin_message, TYPE_PIN))
                else
                    menuList.add(Menu(R.drawable.icon_pin, R.string.pin_message, TYPE_PIN))
        }
        // The column count is the entry count capped at four: 6 entries give 4 columns in two
        // rows, and 2 entries give 2 columns. With no entries the popup closes without setting an
        // adapter.
        val menuSize = if (menuList.size < 4) menuList.size else 4
        if (menuSize == 0) {
            dismiss()
            return
        }
        rvMenu.layoutManager = GridLayoutManager(rvMenu.context, menuSize, GridLayoutManager.VERTICAL, false)
        val adapter = MenuAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            when (adapter.data.get(position).type) {
                TYPE_AUDIO -> {
                    val audioMode = context.getSpInt("audio_mode", 0)
                    // Flips the stored mode so that 3 becomes 0 and any other value becomes 3,
                    // then shows AudioModePopup and notifies the listener.
                    if (audioMode == 3)
                        context.saveSpInt("audio_mode", 0)// 听筒模式
                    else
                        context.saveSpInt("audio_mode", 3)// 扬声器模式
                    val changeAudioModePopup = AudioModePopup(adapter.context)
                    XPopup.Builder(adapter.context).hasShadowBg(false).asCustom(changeAudioModePopup).show()
                    attachListener.onChangeAudioMode()
                }
                TYPE_COPY -> context.copyText(value.content)
                TYPE_DELETE -> attachListener.onDeleteClick(this.value.id)
                TYPE_FORWARD -> attachListener.onForwardClick(this.value)
                // showQuote runs first, so the box already shows the quoted content when the
                // listener is told who is quoted.
                TYPE_QUOTE -> {
                    showQuote()
                    quoteMsgId = this.value.id
                    attachListener.onQuoteClick(this.value.talker_id, this.value.talker_name)
                }
                TYPE_SELECT -> attachListener.onMultipleChoiceClick()
                TYPE_RECALL -> attachListener.onRecallClick(this.value.id)
                TYPE_TRANSLATE -> attachListener.onTranslateTextClick(this.value.id, this.value.at)
                TYPE_VOICE_TEXT -> attachListener.onVoiceTextClick(this.value.id)
                // Sends remove for a pinned message and add otherwise, matching the label chosen
                // when the entry was built.
                TYPE_PIN -> attachListener.onPinClick(this.value.id, if (value.is_pin) "remove" else "add")
                TYPE_EMOJI -> {
                    // Sticker content is a JSON list; the id of its first element is sent as the
                    // favourite and must be non-null.
                    val bean = FastJsonUtils.getJsonToList(value.content, MsgContentBean::class.java)[0]
                    attachListener.onFavoriteFaceClick(bean.id!!)
                }
            }
            // Every click, whatever the entry, closes the popup.
            dismiss()
        }
        adapter.setList(menuList)
        rvMenu.adapter = adapter
    }

    /**
     * Shows box's quote area with a preview of value chosen by content_type: text, a picture, a
     * share summary or a bracketed label. The message view starts visible and the picture hidden,
     * and only type 1 swaps them. A type not listed here keeps whatever text quoteMessage already
     * had.
     */
    private fun showQuote() {
        val box = box
        box.quoteLayout.visibility = View.VISIBLE
        box.quoteMessage.visibility = View.VISIBLE
        box.quotePicture.visibility = View.GONE
        val value = value
        when (value.content_type) {
            0 -> {
                box.quoteMessage.visibility = View.VISIBLE
                box.quotePicture.visibility = View.GONE
                var content = value.content
                // Turns each @id mention into @name; for example, "hi @7" with an at entry of id 7
                // becomes "hi @" followed by that entry's name.
                value.at.forEach {
                    content = content.replace("@${it.id}", "@${it.name}")
                }
                box.quoteMessage.text = content
            }
            1 -> {//图片消息
                box.quoteMessage.visibility = View.GONE
                box.quotePicture.visibility = View.VISIBLE
                // Picture content is a JSON list; the preview loads the path of its first element.
                val bean = FastJsonUtils.getJsonToList(value.content, MsgContentBean::class.java)[0]
                box.quotePicture.loadPicture(bean.path)
            }
            4 -> box.quoteMessage.text =
                "[" + context.getString(R.string.audio) + "]"
            11 -> box.quoteMessage.text =
                "[" + context.getString(R.string.document) + "]"
            2 -> {
                box.quoteMessage.visibility = View.VISIBLE
                box.quotePicture.visibility = View.GONE
                // Share content is told apart by substring. coinPrice marks a currency share shown
                // by its slug, communityTopic marks a community post, and anything else is an
                // article shown by data.name.
                when {
                    value.content.contains("coinPrice") -> {
                        val json = FastJsonUtils.getJsonToBean(value.content, ArticleShareContent::class.java)
                        box.quoteMessage.text = " ${context.getString(R.string.chat_room_currency)} ${json.slug}"
                    }
                    value.content.contains("communityTopic") -> {
                        var contentStr =
                            value.content.toObject(CommunityShareContent::class.java).data.let {
                                var dynamic =
                                    " ${it.user.name}: ${context.getString(R.string.chat_room_dynamic)} ${it.content}"
                                it.at.forEach { value -> dynamic = dynamic.replace("@${value.id}", "@${value.name}") }
                                dynamic
                            }
                        // The post preview is the author name, the dynamic label and the post text
                        // with mentions resolved, rendered through CommunityTextUtil with empty
                        // extra lists.
                        CommunityTextUtil.handleText(
                            box.quoteMessage,
                            contentStr,
                            emptyList(),
                            emptyList()
                        )
                    }
                    else -> {
                        val json = FastJsonUtils.getJsonToBean(value.content, ArticleShareContent::class.java)
                        box.quoteMessage.text = " ${context.getString(R.string.chat_room_article)} ${json.data.name}"
                    }
                }
            }
            3 -> {//群聊邀请
                // Fills group_invite_tip with the sender name and the room name; a missing room
                // passes null, which String.format prints as null.
                box.quoteMessage.text =
                    " ${context.getString(R.string.chat_room_invite)} ${String.format(
                        context.getString(R.string.group_invite_tip),
                        value.talker_name,
                        value.content.toObject(GroupInviteContent::class.java).room?.name
                    )}"
            }

            10 ->
                box.quoteMessage.text = "[" + context.getString(R.string.video) + "]"
            12 -> box.quoteMessage.text =
                "[" + context.getString(R.string.chat_link) + "]"
            13 -> box.quoteMessage.text =
                "[" + context.getString(R.string.community_transfer) + "]"
            14 -> box.quoteMessage.text =
                "[" + context.getString(R.string.chat_room_function_red_packet) + "]"
            15 -> box.quoteMessage.text =
                "[" + context.getString(R.string.dapp) + "]"
            16 -> {
                box.quoteMessage.text =
                    "[" + context.getString(R.string.chat_room_function_gift) + "]"
            }
            5 -> {
                box.quoteMessage.text = "[" + context.getString(R.string.group_chat_record) + "]"
            }
        }
    }

    /**
     * The host sets from to one of the FROM_ values. The TYPE_ values tag Menu entries and are
     * only matched in the click handler inside onCreate.
     */
    companion object {
        const val FROM_PUBLIC = 0
        const val FROM_PRIVATE = 1
        const val FROM_GROUP = 2

        private const val TYPE_AUDIO = 0
        private const val TYPE_COPY = 1
        private const val TYPE_QUOTE = 2
        private const val TYPE_SELECT = 3
        private const val TYPE_DELETE = 4
        private const val TYPE_RECALL = 5
        private const val TYPE_FORWARD = 6
        private const val TYPE_VOICE_TEXT = 7
        private const val TYPE_TRANSLATE = 8
        private const val TYPE_PIN = 9//置顶或取消置顶消息
        private const val TYPE_EMOJI = 10
    }
}
