package com.prinoren.app.https

import com.prinoren.app.App
import com.prinoren.app.R
import com.prinoren.app.constant.COMMUNITY_FOLLOW_POST
import com.prinoren.app.constant.COMMUNITY_USER_TOPIC

/**
 * The server's roots and the request paths that callers name through Http.
 * The roots start from the `server_root`, `socket_root` and `futures_root` settings (res/values/settings.xml) and
 * follow the host that HostUtil or the latency probe picks, through changeHost.
 */
object Http {
    /** REST base; every relative path is appended to it. */
    var FORMAL_ROOT: String = App.mContext.getString(R.string.server_root)

    /** socket.io base of the coin and chat sockets. */
    var WEB_SOCKET_ROOT: String = App.mContext.getString(R.string.socket_root)

    /** Raw websocket base of the futures streams; ends with "/" ("stream" or "ws/{listenKey}" follows). */
    var FUTURES_WEB_SOCKET: String = App.mContext.getString(R.string.futures_root)

    /** Where HostModule fetches the host list. */
    val HOST_LIST: String get() = App.mContext.getString(R.string.host_list_url)

    /**
     * Switches to one host of the list. Its io is a websocket address
     * (wss://…/socket.io/?EIO=3&transport=websocket); the socket.io client takes its https root, as
     * CoinWebSocketManager converts it.
     */
    fun changeHost(http: String, io: String, futures: String) {
        FORMAL_ROOT = http
        WEB_SOCKET_ROOT = io.replace("wss://", "https://").replace("ws://", "http://")
            .replace("socket.io/?EIO=3&transport=websocket", "")
        FUTURES_WEB_SOCKET = if (futures.endsWith("/")) futures else "$futures/"
    }

    const val FACE_RESULT = "/user/faceVerifyResult"
    const val CERTIFY_DATA = "/user/faceVerifyInit"
    const val MODIFY_EMAIL = "/user/updateEmail"
    const val MODIFY_PHONE = "/user/updatePhone"
    const val HOT_ARTICLE = "/helpCenter/hotArticle"
    const val OAUTH_WEB = "/oauth/authorize"
    const val OAUTH_APP_LIST = "/oauth/appList"
    const val GET_UNREAD_MSG = "/chat/unread?"
    const val OSS_AUTH = "/oss/sign?content="
    const val COMMUNITY_FOLLOW = "/community/user/follow"
    const val GET_COMMUNITY_CATEGORY = "/community/category"
    const val ARTICLE_NEWS_DETAIL = "/article/newsDetail"
    const val NEWS_TAG = "/article/tags?type="
    const val GET_COMMUNITY_FOLLOW_POST_LIST = COMMUNITY_FOLLOW_POST
    const val GET_COMMUNITY_HOT_TOPIC = "/community/topic/hot?pageSize=20"
    const val COMMUNITY_POST_LIKE = "/community/topic/like"
    const val GET_COMMUNITY_TOPIC_TAG_LIST = "/community/tag/list?pageIndex="
    const val COMMUNITY_POST_DYNAMIC = COMMUNITY_USER_TOPIC
    const val COMMUNITY_NOT_INTERESTED = "/community/topic/notInterested"
    const val COMMUNITY_REPORT_DYNAMIC = "/community/topic/report"
    const val COMMUNITY_VOTE = "/community/topic/vote"
    const val UPLOAD_CANCEL_REASON = "/otcOrder/cancelReason"
    const val MERCHANT_APPLY_BALANCE = "/business/applyBalance"
    const val CHAT_DATA = "/otcOrder/chat/"
    const val SEND_CHAT = "/otcOrder/chat/send"
    const val GET_OTC_COIN_TYPE_LIST = "/tradeCenter/coinTypeList"
}
