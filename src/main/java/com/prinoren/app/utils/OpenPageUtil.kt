/*
 * Routes the app to a screen chosen by a pending type code, a payload string and a timestamp, all
 * stored in companion fields through the setters before open() or page() runs. page() reads the
 * top activity and branches on the timestamp. A value of -1 selects in-app launch targets. Any
 * other value is compared with the stored login time, which picks either the push-notification
 * targets, run through loginAction, or the scan-code targets. Chat targets first fetch the contact
 * through getChatByPeerId, whose ChatPeerDataListener callback opens the chat and clears its
 * unread state. They only bring the app task forward when that chat is already the stored one.
 */
package com.prinoren.app.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.prinoren.app.App
import com.prinoren.app.R
import com.prinoren.app.account.LoginActivity
import com.prinoren.app.assets.AssetRecordActivity
import com.prinoren.app.chat.GroupChatActivity
import com.prinoren.app.chat.JoinGroupActivity
import com.prinoren.app.chat.PrivateChatActivity
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.loginAction
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.UserDetailActivity
import com.prinoren.app.information.response.ChatItem
import com.prinoren.app.kline.KLineActivity
import com.prinoren.app.main.MainActivity
import com.prinoren.app.main.SplashActivity
import com.prinoren.app.main.WebActivity
import com.prinoren.app.main.WebViewActivity
import com.prinoren.app.otc.OrderDetailActivity
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class OpenPageUtil {
    /**
     * The state lives in the companion, so one pending navigation is shared process-wide: each
     * setter call overwrites the previous request, and page() does not reset it, so calling page()
     * twice repeats the navigation.
     */
    companion object {
        //打开app
        private var type = 0
        /**
         * Its meaning depends on type: a URL, a JSON article, an order id, a chat peer id, a
         * market id as decimal text, a group invite code, a community user id or the gift payload.
         */
        private var data = ""
        /**
         * -1 marks an in-app launch; other values are compared with the stored login_time, so with
         * login_time 500 a time of 800 takes the push branch (500 <= 800) and a time of 300 takes
         * the scan-code branch.
         */
        private var time: Long = 0

        fun getType() = type

        fun setType(value: Int) {
            type = value
        }

        fun setData(value: String) {
            data = value
        }

        fun setTime(value: Long) {
            time = value
        }
        /**
         * Default EventBus instance, shared with ChatPeerDataListener, which posts unread-count
         * events on it.
         */
        internal val eventBus = EventBus.getDefault()
        /**
         * These targets are read only when time is -1.
         */
        const val TO_WEB_VIEW = 1
        const val TO_MAIN = 2
        const val TO_NEWS = 3
        const val TO_ANNOUNCEMENT = 4

        /**
         * Push-notification codes, handled in the login-time branch; a code with no matching
         * branch in page() does nothing.
         */
        private const val SYSTEM_NOTICE = 1001
        private const val OTC_ORDER_CHANGE = 1002
        private const val OTC_ORDER_CREATE = 1003
        private const val KYC_RESULT = 1004
        private const val DEPOSIT_COIN = 1005
        private const val WITHDRAW_COIN = 1006
        private const val OTC_CHAT = 1007
        private const val NFT_DETAIL = 1008
        private const val NFT_USER = 1009
        private const val NFT_BOX = 1010
        private const val MARKET_WARNING = 1011
        /**
         * Public so callers can pass them to setType; unlike the other push codes, these open
         * chats only after a contact lookup.
         */
        const val SELF_CHAT = 2000
        const val GROUP_CHAT = 2011

        //扫描二维码
        const val JOIN_GROUP_CHAT = -1
        const val COMMUNITY_USER = -2
        const val GIFT_BOX = -3
        const val LOGIN = -4

        /**
         * Navigates at once only if MainActivity is already in the back stack; otherwise it starts
         * SplashActivity and leaves type, data and time unchanged.
         */
        fun open() {
            if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                page()
            } else {
                ActivityUtils.startActivity(SplashActivity::class.java)
            }
        }

        fun page() {
            // Nothing happens when there is no top activity; the -1 time sentinel skips every
            // login-time check, so these launch targets need no stored login.
            ActivityUtils.getTopActivity()?.let { activity ->
                if (time == -1L) {
                    when (type) {
                        TO_WEB_VIEW -> {
                            activity.startActivity("web_view_url", data, WebViewActivity::class.java)
                        }

                        // No activity is started here; switching to news is left to subscribers of
                        // the to_news event.
                        TO_NEWS -> {
                            eventBus.post(Event("to_news"))
                        }

                        TO_ANNOUNCEMENT -> {
                            // data must be a JSON object: getString, getInt and getBoolean throw
                            // JSONException when article_id, notice_type or show_fork is absent or
                            // mistyped, while optString yields an empty string for a missing
                            // release_time.
                            val article = JSONObject(data)
                            activity.startActivity(WebActivity::class.java, bundleOf("article_id" to article.getString("article_id"),
                                "notice_type" to article.getInt("notice_type"), "release_time" to article.optString("release_time"),
                                "show_fork" to article.getBoolean("show_fork")))
                        }
                    }
                }else {
                    // An empty login_time skips all navigation, including LOGIN and the other scan
                    // codes; a non-numeric stored value makes toLong throw NumberFormatException.
                    if (activity.getSpString("login_time").isNotEmpty()) {
                        // When the stored login time is not later than time, the push-code branch
                        // runs; otherwise only the scan-code types are handled.
                        if (activity.getSpString(
                                "login_time"
                            ).toLong() <= time
                        ) {
                            activity.loginAction({
                                // apply makes the activity the receiver, so the bare startActivity
                                // and getString calls below resolve on it.
                                activity.apply {
                                    when (type) {
                                        // data is the order id; both codes open the same order
                                        // screen in a new task.
                                        OTC_ORDER_CHANGE, OTC_ORDER_CREATE -> {
                                            activity.startActivity(
                                                OrderDetailActivity::class.java,
                                                Intent.FLAG_ACTIVITY_NEW_TASK,
                                                bundleOf("otc_order_id" to data)
                                            )
                                        }

                                        OTC_CHAT -> {
                                            activity.startActivity(
                                                OrderDetailActivity::class.java,
                                                Intent.FLAG_ACTIVITY_NEW_TASK,
                                                bundleOf(
                                                    "otc_order_id" to data,
                                                    "to _otc_chat" to 1
                                                )
                                            )
                                        }

                                        // Opens the asset record screen with no record_tab extra,
                                        // unlike WITHDRAW_COIN, which passes 1.
                                        DEPOSIT_COIN -> {
                                            val intent =
                                                activity.newIntent(AssetRecordActivity::class.java)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            startActivity(intent)
                                        }

                                        WITHDRAW_COIN -> {
                                            activity.startActivity(
                                                AssetRecordActivity::class.java,
                                                Intent.FLAG_ACTIVITY_NEW_TASK,
                                                bundleOf("record_tab" to 1)
                                            )
                                        }

                                        NFT_DETAIL, NFT_USER, NFT_BOX -> {
                                            // Positional arguments fill the template in order:
                                            // language prefix, stored user_token, stored user_id,
                                            // then 1 in day mode and 0 otherwise, so day mode ends
                                            // the URL with theme=1; data is not used by any of the
                                            // three NFT codes.
                                            val url =
                                                String.format(
                                                    "%1\$s/nft?accessToken=%2\$s&userId=%3\$s&theme=%4\$s",
                                                    LanguageUtil.getLanguageStringType(),
                                                    activity.getSpString("user_token"),
                                                    activity.getSpString("user_id"),
                                                    if (Theme.isDay()) 1 else 0
                                                )
                                            activity.startActivity(
                                                WebViewActivity::class.java,
                                                Intent.FLAG_ACTIVITY_NEW_TASK,
                                                bundleOf(
                                                    "web_view_name" to getString(R.string.nft),
                                                    "web_view_url" to url
                                                )
                                            )
                                        }

                                        SELF_CHAT -> {
                                            // The stored chat_peer_id is read before the request
                                            // is sent, so the comparison in the callback uses the
                                            // value at tap time rather than when the response
                                            // arrives.
                                            val chatPeerId = ActivityUtils.getTopActivity().getSpString("chat_peer_id")
                                            // Copying data now means a later setData cannot change
                                            // the id carried by the chat_message_clear event.
                                            val peerId = data
                                            // The block runs only if the contact-detail response
                                            // reports success; on failure no chat opens.
                                            getChatByPeerId {
                                                // There are three cases: with no stored peer, the
                                                // chat opens; a different stored peer replaces the
                                                // open private chat; the same peer only brings the
                                                // app forward.
                                                if (chatPeerId.isEmpty()) {
                                                    activity.startActivity(
                                                        PrivateChatActivity::class.java,
                                                        Intent.FLAG_ACTIVITY_NEW_TASK,
                                                        bundleOf(
                                                            "chat_name" to it.name,
                                                            "chat_avatar" to it.avatar,
                                                            "chat_user_id" to it.to_user_id
                                                        )
                                                    )
                                                    //拉起私聊界面后通知清空消息
                                                    eventBus.post(Event("chat_message_clear", peerId))
                                                } else if (chatPeerId != peerId) {
                                                    // The running private chat is finished before the
                                                    // new one starts, so the old conversation is closed
                                                    // rather than left under the new one.
                                                    ActivityUtils.finishActivity(PrivateChatActivity::class.java)
                                                    activity.startActivity(
                                                        PrivateChatActivity::class.java,
                                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                                        bundleOf(
                                                            "chat_name" to it.name,
                                                            "chat_avatar" to it.avatar,
                                                            "chat_user_id" to it.to_user_id
                                                        )
                                                    )
                                                    eventBus.post(Event("chat_message_clear", peerId))
                                                } else {
                                                    // The requested chat is already the stored one, so
                                                    // no screen starts and no clear event is posted.
                                                    background2Foreground(activity)
                                                }
                                            }
                                        }

                                        // This makes the same three-way decision as SELF_CHAT, but
                                        // opens GroupChatActivity with the contact's room id and
                                        // its numeric id as a string.
                                        GROUP_CHAT -> {
                                            val chatPeerId = ActivityUtils.getTopActivity().getSpString("chat_peer_id")
                                            val peerId = data
                                            getChatByPeerId {
                                                if (chatPeerId.isEmpty()) {
                                                    activity.startActivity(
                                                        GroupChatActivity::class.java,
                                                        Intent.FLAG_ACTIVITY_NEW_TASK,
                                                        bundleOf(
                                                            "group_room_id" to it.to_room_id,
                                                            "group_contact_id" to it.id.toString()
                                                        )
                                                    )
                                                    //拉起群聊界面后通知清空消息
                                                    eventBus.post(Event("chat_message_clear", peerId))
                                                } else if (chatPeerId != peerId) {
                                                    // Unlike the private-chat case, no running
                                                    // GroupChatActivity is finished first; only
                                                    // FLAG_ACTIVITY_CLEAR_TOP is added.
                                                    activity.startActivity(
                                                        GroupChatActivity::class.java,
                                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                                        bundleOf(
                                                            "group_room_id" to it.to_room_id,
                                                            "group_contact_id" to it.id.toString()
                                                        )
                                                    )
                                                    eventBus.post(Event("chat_message_clear", peerId))
                                                } else {
                                                    background2Foreground(activity)
                                                }
                                            }
                                        }

                                        // data must be the market id as decimal text: a non-number
                                        // throws inside the try and is dropped, an id missing from
                                        // MarketUtil.coinMap opens nothing, and this launch passes
                                        // no FLAG_ACTIVITY_NEW_TASK.
                                        MARKET_WARNING -> {
                                            try {
                                                val marketId = data.toInt()
                                                MarketUtil.coinMap[marketId]
                                                    ?.let { market ->
                                                        activity.startActivity(
                                                            KLineActivity::class.java,
                                                            bundleOf(
                                                                "coin_id" to market.coinId,
                                                                "market_id" to marketId,
                                                                "coin_name" to market.coinName
                                                            )
                                                        )
                                                    }
                                            } catch (e: Exception) {
                                            }
                                        }
                                    }
                                }
                            })
                        } else {
                            // LOGIN opens the login screen directly, while the other scan codes
                            // run inside loginAction.
                            when (type) {
                                LOGIN -> {
                                    activity.startActivity(LoginActivity::class.java)
                                }

                                JOIN_GROUP_CHAT -> {
                                    // data is the group invite code, sent with from_scan as its
                                    // source.
                                    activity.loginAction({
                                        activity.startActivity(
                                            JoinGroupActivity::class.java,
                                            bundleOf(
                                                "group_invite_code" to data,
                                                "from" to "from_scan"
                                            )
                                        )
                                    })
                                }

                                GIFT_BOX -> {
                                    activity.loginAction({
                                        // Each MainActivity in the activity list shows the gift UI
                                        // and posts a sticky event with data; sticky delivery lets
                                        // subscribers that register later still get the last
                                        // event, and two MainActivity instances would post it
                                        // twice.
                                        ActivityUtils.getActivityList().forEach {
                                            if (it is MainActivity) {
                                                it.showGift()
                                                eventBus.postSticky(Event("scan_receive_gift", data))
                                            }
                                        }
                                    })
                                }

                                COMMUNITY_USER -> {
                                    // data is the community user id passed to the user detail
                                    // screen.
                                    activity.loginAction({
                                        activity.startActivity(
                                            "community_user_id",
                                            data,
                                            UserDetailActivity::class.java
                                        )
                                    })
                                }
                            }
                        }
                    }
                }
            }
        }

        //如果处于后台, 浮到前台
        private fun background2Foreground(context: Context) {
            // Does nothing while the app is in the foreground.
            if (App.isBackground()) {
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // From Android Q, the app's own task list is scanned, the first task whose top
                // activity belongs to this package is moved to the front, and return stops the
                // loop.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activityManager.appTasks.forEach {
                        if (it.taskInfo.topActivity?.packageName == context.packageName) {
                            activityManager.moveTaskToFront(it.taskInfo.taskId, 0)
                            return
                        }
                    }
                } else {
                    // Older versions scan up to 100 running tasks and move every matching one to
                    // the front, with no early exit.
                    activityManager.getRunningTasks(100).forEach {
                        if (it.topActivity?.packageName == context.packageName) {
                            activityManager.moveTaskToFront(it.id, 0)
                        }
                    }
                }
            }
        }

        /**
         * Looks up the contact for the current data as its peerId and hands the parsed ChatItem to
         * action through ChatPeerDataListener, which also updates unread state.
         */
        private fun getChatByPeerId(action: (ChatItem) -> Unit) {
            val topActivity = ActivityUtils.getTopActivity()
            // data is inserted into the query string as is, without encoding.
            val api = "/chat/contact/detail?peerId=$data"
            NetWork.getLangIdToken(api, topActivity, ChatPeerDataListener(action), RequestState.STATE_REFRESH)
        }
    }
}
