/*
 * Defines a single message object, Event, that pairs a string type tag with an optional untyped
 * payload, plus a catalogue of type tags as compile-time string constants. A sender builds an
 * Event from one of these constants and whatever object it wants to pass. A receiver can tell
 * events apart only by comparing the type string, and it must cast data itself. Each constant's
 * value is the lowercase form of its own name, which keeps all the tags distinct. A new tag should
 * follow the same pattern so it cannot collide with an existing one.
 */
package com.prinoren.app.utils.events

/**
 * Both properties are read-only after construction. Because data defaults to null, a pure signal
 * needs only a type: Event(Event.LOGIN) carries type "login" and data null. Because data is Any?,
 * nothing checks at compile time that the payload matches what receivers of that type cast it to.
 */
class Event(val type: String, val data: Any? = null) {

    /**
     * These are const val, so each string is copied into every use site at compile time. Changing
     * one value means recompiling every module that uses it, or old and new tags will not match.
     */
    companion object {

        /**
         * 实名认证结果
         */
        const val ATTEST_RESULT = "attest_result"

        /**
         * TASK_LEAVE_ACTION and TASK_LEAVE are separate tags, "task_leave_action" and
         * "task_leave", despite the shared prefix.
         */
        const val TASK_LEAVE_ACTION = "task_leave_action"

        const val TASK_LEAVE = "task_leave"

        /**
         * 改变智能首页红点小咖数量
         */
        const val POSITION_COUNT = "position_count"


        const val UPDATE_COMMUNITY_USER_LABEL = "update_community_user_label"

        const val INDEX_SCAN = "index_scan"

        /**
         * 更新分享地址显示币种
         */
        const val UPDATE_INVITE_DEFAULT = "update_invite_default"

        /**
         * 发送社区消息通知
         */
        const val SYSTEM_NOTIFY = "system_notify"

        /**
         * 刷新订单信息
         */
        const val REFRESH_ORDER = "refresh_order"

        /**
         * 转账成功
         */
        const val WITHDRAW_SUCCESS = "withdraw_success"

        /**
         * 修改计价单位
         */
        const val UPDATE_UNIT = "update_unit"

        /**
         * Subscription tags are directional. COIN_TO_KLINE_SUBSCRIBE and KLINE_TO_COIN_SUBSCRIBE
         * are different strings, as are KLINE_TO_CONTRACT_SUBSCRIBE and
         * CONTRACT_TO_KLINE_SUBSCRIBE, so sender and receiver must use the same direction.
         */
        const val COIN_TO_KLINE_SUBSCRIBE = "coin_to_kline_subscribe"

        /**
         * 发送币币变化的币种
         */
        const val KLINE_CHANGE_MARKET = "kline_change_market"

        /**
         * 币币发送币种
         */
        const val KLINE_TRADE_DATA = "kline_trade_data"

        /**
         * 选择转换地址
         */
        const val UPDATE_ASSET_CONVERT = "update_asset_convert"

        /**
         * 红包金额
         */
        const val RECEIVE_RED_PACKET_SUCCESS = "receive_red_packet_success"

        /**
         * 活动礼物
         */
        const val RECEIVE_ACTIVITY_GIFT_SUCCESS = "receive_activity_gift_success"
        const val SEND_ACTIVITY_GIFT_SUCCESS = "send_activity_gift_success"

        const val RECEIVE_BACKGROUND_SUCCESS = "receive_background_success"

        /**
         * 皮肤变色
         */
        const val CHANGE_COLOR = "change_color"

        /**
         * 接收的礼物
         */
        const val RECEIVE_GIFT = "receive_gift"

        /**
         * 发送的礼物
         */
        const val SEND_GIFT = "send_gift"

        /**
         * 发送礼物成功
         */
        const val SEND_GIFT_SUCCESS = "send_gift_success"

        /**
         * 点击了赠送礼物
         */
        const val TO_SEND_GIFT = "to_send_gift"

        /**
         * 点击了礼物，跳转到赠送页面
         */
        const val TO_SEND_GIFT_PAGE = "to_send_gift_page"

        const val TO_RECEIVE_GIFT = "to_receive_gift"

        /**
         * 点击了礼物，跳转到领取部分
         */
        const val SCAN_RECEIVE_GIFT = "scan_receive_gift"

        const val LOTTERY_TASK_COMPLETE = "lottery_task_complete"

        /**
         * 退出
         */
        const val LOGOUT = "logout"

        /**
         * 登录
         */
        const val LOGIN = "login"

        /**
         * 成功成为合约帐号
         */
        const val OPEN_CONTRACT_ACCOUNT = "open_contract_account"

        /**
         * 离开了Chat页面
         */
        const val CLOSE_CHAT = "close_chat"

        /**
         * 任何地方点击去交易
         */
        const val TO_TRADE = "to_trade"
        /**
         * TO_TRADE_PAGE is its own tag, "to_trade_page", so matching only TO_TRADE will not catch
         * it.
         */
        const val TO_TRADE_PAGE = "to_trade_page"

        /**
         * 任何地方点击去新闻
         */
        const val TO_NEWS = "to_news"

        /**
         * LOTTERY_TO_NEWS is distinct from TO_NEWS, so handling one does not handle the other.
         */
        const val LOTTERY_TO_NEWS = "lottery_to_news"

        const val KLINE_TO_CONTRACT_SUBSCRIBE = "kline_to_contract_subscribe"

        const val CONTRACT_TO_KLINE_SUBSCRIBE = "contract_to_kline_subscribe"

        /**
         * 永续仓位和委托记录变化
         */
        const val CONTRACT_SOCKET_DATA = "contract_socket_data"

        const val KLINE_TO_COIN_SUBSCRIBE = "kline_to_coin_subscribe"

        /**
         * 进入主页订阅信息回退
         */
        const val MAIN_RESTART_SUBSCRIBE = "main_restart_subscribe"

        /**
         * 首页左边划出的菜单栏
         */
        const val OPEN_MAIN_MENU = "open_main_menu"

        /**
         * 去聊天页
         */
        const val TO_CHAT = "to_chat"

        /**
         * 去社区页
         */
        const val TO_COMMUNITY = "to_community"

        /**
         * 去资产页
         */
        const val TO_ASSET = "to_asset"

        /**
         * 去永续交易页
         */
        const val TO_CONTRACT_TRADE = "to_contract_trade"

        const val SPOT_UPDATE_MARKET = "spot_update_market"

        /**
         * 除自己以外有社区关注
         */
        const val COMMUNITY_FOLLOW_OTHER = "community_follow_other"



        /**-----------------IM------------------
         * 刷新好友列表和群组列表
         */
        const val UPDATE_FRIEND = "update_friend"

        /**
         * CHAT_FOLLOW, COMMUNITY_FOLLOW and COMMUNITY_FOLLOW_OTHER are three separate tags, and
         * none of them matches another.
         */
        const val CHAT_FOLLOW = "chat_follow"

        /**
         * 删除群成员
         */
        const val GROUP_DELETE_MEMBER = "group_delete_member"

        /**
         * 刷新聊天行信息显示状态
         */
        const val UPDATE_LAST_MESSAGE = "update_last_message"

        /**
         * 刷新红点
         */
        const val REDUCE_UNREAD_COUNT = "reduce_unread_count"

        /**
         * Several unread-related tags have different strings: REDUCE_UNREAD_COUNT,
         * CHAT_UNREAD_MESSAGE_COUNT, SELF_CHAT_UN_READ and CHAT_UN_READ. The values mix "unread"
         * and "un_read", so matching should use the constants rather than retyped strings.
         */
        const val CHAT_UNREAD_MESSAGE_COUNT = "chat_unread_message_count"

        const val CHAT_SOCKET_RECONNECT = "chat_socket_reconnect"

        /**
         * 聊天返回的信息
         */
        const val CHAT_SOCKET_DATA = "chat_socket_data"

        /**
         * This tag differs from CHAT_SOCKET_RECONNECT by the "background" part of the string, so a
         * type comparison treats the two as unrelated events.
         */
        const val CHAT_SOCKET_BACKGROUND_RECONNECT = "chat_socket_background_reconnect"

        const val SCAN_JOIN_GROUP_ACCEPTED = "scan_join_group_accepted"

        const val SELF_CHAT_UN_READ = "self_chat_un_read"

        /**
         * 清除草稿
         */
        const val CLEAR_DRAFT = "clear_draft"

        /**
         * 清除聊天记录
         */
        const val CHAT_MESSAGE_CLEAR = "chat_message_clear"

        /**
         * 群消息清除聊天记录
         */
        const val GROUP_CLEAR_MESSAGE = "group_clear_message"

        /**
         * 创建群
         */
        const val GROUP_CREATE = "group_create"

        /**
         * 群开启通知
         */
        const val GROUP_SET_NOTIFY = "group_set_notify"

        const val GROUP_SET_TOP = "group_set_top"

        const val GROUP_EXIT = "group_exit"

        /**
         * 未读消息更新
         */
        const val CHAT_UN_READ = "chat_un_read"

        const val UPDATE_EYE = "update_eye"

        const val UPDATE_PAYMENT = "update_payment"

        const val CHANGE_CHAT_ITEM_DATA = "change_chat_item_data"

        const val REMOVE_SELF_CHAT = "remove_self_chat"

        const val PUBLIC_CHAT_ROOM_MESSAGE_CLEAR = "public_chat_room_message_clear"

        const val UPDATE_FAVORITE_FACE = "update_favorite_face"


        /**
         * 点击协议
         */
        const val READ_FINANCE_PROTOCOL = "read_finance_protocol"

        /**
         * 关注拉取信息
         */
        const val COMMUNITY_FOLLOW = "community_follow"

        /**
         * 点赞拉取信息
         */
        const val COMMUNITY_LIKE = "community_like"

        const val COMMUNITY_TOPIC_TAG = "community_topic_tag"

        const val COMMUNITY_AT = "community_at"

        /**
         * 认证成功
         */
        const val CERTIFICATION = "certification"

        /**
         * 绑定 谷歌或手机信息
         */
        const val BIND_VERIFY = "bind_verify"

        /**
         * 充值成功
         */
        const val PAY_SUCCESS = "pay_success"

        /**
         * 支付状态
         */
        const val ORDER_STATE = "order_state"

        const val UPDATE_INTEGRAL = "update_integral"

        /**
         * 发表动态成功
         */
        const val POST_DYNAMIC = "post_dynamic"

        /**
         * 编辑成功
         */
        const val CONTRACT_EDIT = "contract_edit"

        const val CONTRACT_UPDATE_SIDE = "contract_update_side"

        const val USER_DATA = "user_data"

        const val GROUP_CHAT_SEARCH = "group_chat_search"


        const val CLEAR_PRIVATE_REQUEST = "clear_private_request"

        const val PRIVATE_REQUEST_ADD = "private_request_add"

        const val COMMUNITY_TRANSFER_SUCCESS = "community_transfer_success"

        /**
         * 收藏自选成功
         */
        const val CONTRACT_COLLECT = "contract_collect"

        /**
         * 市场取消收藏刷新自选
         */
        const val MARKET_COLLECT = "market_collect"

        /**
         * SELF_CHAT_SEARCH and GROUP_CHAT_SEARCH are separate tags, so a search handler has to
         * check for each one it serves.
         */
        const val SELF_CHAT_SEARCH = "self_chat_search"

        /**
         * 取消现货委托
         */
        const val CANCEL_SPOT_ENTRUST = "cancel_spot_entrust"
    }
}
