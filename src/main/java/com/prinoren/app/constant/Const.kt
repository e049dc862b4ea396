/*
 * Top-level compile-time constants shared across the app: two Boolean switches, a source code, a
 * numeric chart interval and many string keys. Most values are lower snake_case text, so code that
 * writes and reads the same data must use the same constant. Changing a value breaks anything
 * stored or passed under the old text. Names and values do not always match, as with SEEK_BAR_MAX
 * and COLLECT_COIN_LIST, so rely on the value.
 */
package com.prinoren.app.constant

// 是否调试的区分
const val IS_DEVELOP = false

// 是否风格区分
const val IS_GOOGLE = false

/**
 * The name says logo but the text is "show_log_anim"; only the value matters to code comparing
 * keys, so keep it unchanged.
 */
const val SHOW_LOGO_ANIM = "show_log_anim"

// 普通K线数据
const val normalMinType: Int = 60

// 分享图片
const val SHARE_IMAGE_BITMAP = "share_image_bitmap"

// 来源
const val SOURCE = "3"

const val IS_FIRST_LAUNCHED = "is_first_launched"

const val FIRST_LOGIN = "first_login"

// 用户账号
const val USER_ACCOUNT = "user_account"

/**
 * When used as an Android FileProvider authority, this must equal the authority declared for that
 * provider in the manifest, or building a content URI fails.
 */
const val FILE_PROVIDER_AUTHORITY = "com.prinoren.app.factory.provider"

const val LOGIN_STATE = "login_state"

const val LOGIN_TIME = "login_time"

const val LOGIN_TOKEN = "login_token"

const val REGISTER_USERNAME = "register_username"

/**
 * Holds only the key text "password", not a credential.
 */
const val PASSWORD = "password"

const val NOTICE_TYPE = "notice_type"

const val FROM_START_AD = "from_start_ad"

const val FROM = "from"

const val COUNTRY = "country"

const val USER_CHOOSE_COUNTRY = "user_choose_country"

const val AREA_CODE = "area_code"

const val VERIFICATION_CODE = "verification_code"

/**
 * SMS and email verification use distinct key text, so values for the two channels stay apart.
 */
const val VERIFY_CODE_SMS = "verify_code_sms"

const val VERIFY_CODE_EMAIL = "verify_code_email"

const val AREA_TYPE = "area_type"

const val CHART_TYPE = "chart_type"

const val MARKET = "market"

const val MARKET_ID = "market_id"

const val ACCOUNT = "account"

const val ACCOUNT_TYPE = "account_type"

const val ARTICLE_ID = "article_id"

const val ARTICLE_TITLE = "article_title"

const val ARTICLE_AUTHOR = "article_author"

const val ARTICLE_RELEASE_TIME = "article_release_time"

const val ARTICLE_NEWS = "article_news"

const val QUICK_NEWS_ID = "quick_news_id"

const val ARTICLE_NEWS_ID = "article_news_id"

/**
 * These two values are camel case, unlike the snake_case keys around them; match this exact casing
 * wherever the text is compared.
 */
const val DIS_SUBSCRIBE = "disSubscribe"

const val SUBSCRIBE = "subscribe"

const val DEFAULT_GIFT_BACKGROUND = "default_gift_background"

const val USER_INFO = "user_info"

const val USER_ID = "user_id"

const val USER_TOKEN = "user_token"

const val IS_GROUP_ADMIN = "is_group_admin"

const val IS_BUSINESS = "is_business"

const val TO_OTC_CHAT = "to _otc_chat"

const val CALL_MEDIA_TYPE = "call_media_type"

const val PAYMENT_METHOD_DATA = "payment_method_data"

const val IS_BUY = "is_buy"

const val CHAT_NAME = "chat_name"

const val CHAT_PEER_ID = "chat_peer_id"

const val CHAT_LINK_DATA = "chat_link_data"

const val CHAT_AVATAR = "chat_avatar"

const val CHAT_SESSION_INDEX = "chat_session_index"

// 聊天

const val FORWARD_TYPE = "forward_type"

const val FORWARD_ID_LIST = "forward_id_list"

const val FORWARD_FROM_NAME = "forward_from_name"

const val SINGLE_FORWARD_CONTENT = "single_forward_content"// 聊天内容

const val GROUP_FORWARD_CONTENT = "group_forward_content"

const val WEB_VIEW_NAME = "web_view_name"

const val WEB_VIEW_URL = "web_view_url"

const val ORDER_STATUS = "order_status"

const val OTC_ORDER_ID = "otc_order_id"

const val PAYMENT_TYPE = "payment_type"

const val COMMUNITY_USER_INFO = "community_user_info"

const val COMMUNITY_CATEGORY_ID = "community_category_id"

const val COMMUNITY_USER_ID = "community_user_id"

const val COMMUNITY_USER_DESCRIPTION = "community_user_description"

const val COMMUNITY_USER_SHARE_URL = "community_user_share_url"

const val PLATE_ID = "plate_id"

const val COMMUNITY_TOPIC_ID = "community_topic_id"

const val COMMUNITY_POSTER = "community_poster"

const val COMMUNITY_TAG_ID = "community_tag_id"

const val COMMUNITY_SEARCH_DEFAULT_INDEX = "community_search_default_index"

const val TAG_DATA = "tag_data"

const val TAG_LIST_DATA = "tag_list_data"

const val CATEGORY_LIST = "category_list"

const val COMMUNITY_POSTER_ID = "community_poster_id"

const val COMMUNITY_CONTENT = "community_content"

const val OTHER_NAME = "other_name"

const val ASSET_DATA = "asset_data"

// 合约数据
const val CONTRACT_MAP = "contract_map"

const val CONTRACT_SYMBOL = "contract_symbol"

const val CONTRACT_SIDE_MAP = "contract_side_map"

const val CURRENT_OTC_COIN = "current_otc_coin"

const val OTC_COIN_TYPE_MAP = "otc_coin_type_map"

// 合约数量小数点精度地图
const val CONTRACT_DECIMAL_MAP = "contract_decimal_map"

const val COINS_INFO_MAP = "coins_info_map"

const val FACE_DATA = "face_data"

const val SEND_GIFT_DATA = "send_gift_data"

const val BANNER_DATA = "banner_data"

const val BANNER_NAME = "banner_name"

const val BANNER_URL = "banner_url"

const val LOTTERY_INDEX_DATA = "lottery_index_data"

const val SEARCH_HISTORY = "search_history"

const val NEWS_TYPE = "news_type"

const val MARKET_DEFAULT_DATA = "market_default_data"

const val VERIFY_TYPE = "verify_type"

const val MODIFY_TYPE = "modify_type"

const val BIND_OR_MODIFY = "bind_or_modify"

const val INCOME_DETAIL_DATA = "income_detail_data"

const val EXAMPLE_TYPE = "example_type"

const val GUIDE_BUY = "guide_buy"

const val GUIDE_QUICK = "guide_quick"

const val GUIDE_OPTIONAL = "guide_optional"

// H5域名
const val H5_HOST = "h5_host"

const val HOST_LIST = "host_list"

const val ASSET_EYE = "asset_eye"

// 资产记录类型

const val ASSET_RECORD_TYPE = "asset_record_type"

// 实名认证结果

const val IDENTITY_RESULT = "identity_result"

// 认证类型

const val AUTHENTICATION_STATE = "authentication_state"

// 类型名称

const val IDENTITY_NAME = "identity_name"

const val PICTURE_URL = "picture_url"

const val MARK_PRICE_MAP = "mark_price_map"

const val CONTRACT_DEFAULT = "contract_default"

const val QUESTION = "question"

const val VERSION_DATA = "version_data"

/**
 * Separate from IS_BUY ("is_buy"); the contract_ prefix keeps the two flags under different keys.
 */
const val CONTRACT_IS_BUY = "contract_is_buy"

const val COIN_ID = "coin_id"

const val COIN_NAME = "coin_name"

const val MONEY = "money"

const val ALLOW_OTC_DATA = "allow_otc_data"

/**
 * The value reads total_rebate_rate, not seek_bar_max; code comparing keys sees only this text.
 */
const val SEEK_BAR_MAX = "total_rebate_rate"

const val USERNAME = "username"

const val HEAD_URL = "head_url"

/**
 * A literal six-asterisk string rather than a snake_case key name like its neighbours.
 */
const val STAR = "******"

const val INVITE_PATH = "invite_path"

const val INVITE_ADDRESS = "invite_address"

const val CONTRACT_INVITE_ADDRESS = "contract_invite_address"

const val D_APP_SHARE_DATA = "d_app_share_data"

const val AUDIO_MODE = "audio_mode"

const val VIBRATION = "vibration"

const val TO_COLLEGE = "to_college"

const val TO_CUSTOMER_SERVICE = "to_customer_service"

const val WEB_SERVICE_TYPE = "web_service_type"

const val FRAGMENT_TYPE = "fragment_type"

const val CONTRACT_COLLECT_LIST = "contract_collect_list"

const val CONTRACT_OPEN_STATUS = "contract_open_status"

const val PAYMENT_DATA = "payment_data"

/**
 * Each BIND_ key below carries its own bind_ value, one per name, so the entries can be told apart
 * by key text alone.
 */
const val BIND_CASH = "bind_cash"

const val BIND_BANKCARD = "bind_bankcard"

const val BIND_WX = "bind_wx"

const val BIND_ALI = "bind_ali"

const val BIND_GPAY = "bind_gpay"

const val BIND_PAYTM = "bind_paytm"

const val BIND_PHONEPE = "bind_phonepe"

const val BIND_UPI = "bind_upi"

const val MARKET_EDIT_TYPE = "market_edit_type"

const val FINANCIAL_DETAIL = "financial_detail" // 财务记录详情

const val SAFE_DATA = "safe_data"

// 合约--委托数据
const val CONTRACT_ENTRUST_DETAIL = "contract_entrust_detail"

const val CHECK_DISCLAIMER = "check_disclaimer"

const val RELEASE_TIME = "release_time"

const val ACTION = "action"

const val RULE_TYPE = "rule_type"

const val GIFT_CODE = "gift_code"

const val GIFT_DATA = "gift_data"

const val GIFT_MAX_COUNT = "gift_max_count"

/**
 * The value is "gift_coin", with no position part; search by the value when tracing where it is
 * used.
 */
const val GIFT_COIN_POSITION = "gift_coin"

// 红包背景数据
const val GIFT_BACKGROUND_DATA = "gift_background_data"

// 红包背景地址
const val GIFT_BACKGROUND = "gift_background"

// 红包背景名称
const val GIFT_BACKGROUND_NAME = "gift_background_name"

// 红包背景列表
const val GIFT_BACKGROUND_LIST = "gift_background_list"

const val RECEIVE_QUANTITY = "receive_quantity"

/**
 * The group_ keys below each hold distinct text, so contact id, room id, avatar, names, notice and
 * message id travel under separate keys.
 */
const val GROUP_CONTACT_ID = "group_contact_id"

const val GROUP_ROOM_ID = "group_room_id"

const val GROUP_AVATAR = "group_avatar"

const val GROUP_NAME = "group_name"

const val GROUP_NICK_NAME = "group_nick_name"

const val GROUP_NOTICE = "group_notice"

const val GROUP_NOTICE_EDITOR = "group_notice_editor"

const val GROUP_MESSAGE_ID = "group_message_id"

const val ENTRUST_DETAIL = "entrust_detail"

const val RECORD_DETAIL = "record_detail"

const val RECORD_TAB = "record_tab"

/**
 * Key text only; the numeric default interval is normalMinType, which holds 60.
 */
const val MIN_TYPE = "min_type"

const val AT_MAP = "at_map"

const val OAUTH_ITEM = "oauth_item"

// 抽奖banner

const val LUCKY_DRAW_BANNER = "lucky_draw_banner"

const val CHAT_CONTACT_ID = "chat_contact_id"

/**
 * Distinct from USER_ID ("user_id"); the chat_ prefix keeps the two ids under different keys.
 */
const val CHAT_USER_ID = "chat_user_id"

// 群成员身份
const val GROUP_IDENTITY = "group_identity"

const val GIFT_TURNOVER_DETAIL = "gift_turnover_detail"

const val GUIDE_ORDER_ONE = "guide_order_one"

const val GUIDE_ORDER_TWO = "guide_order_two"

const val GUIDE_ORDER_THREE = "guide_order_three"

const val INVITE_RULE_DATA = "invite_rule_data"

const val SHOW_FORK = "show_fork"

const val MARKET_AD = "market_ad"

// 群邀请码
const val GROUP_INVITE_CODE = "group_invite_code"

/**
 * The name says list but the value is "collect_map"; the value identifies the data, so keep it
 * fixed if the constant is renamed.
 */
const val COLLECT_COIN_LIST = "collect_map"

/**
 * Distinct from MARKET_DEFAULT_DATA ("market_default_data"); the two keys differ only by suffix.
 */
const val MARKET_DEFAULT = "market_default"
