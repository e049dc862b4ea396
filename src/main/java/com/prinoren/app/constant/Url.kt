/*
 * Collects, as top-level string constants, the server paths, URL templates and a few absolute
 * addresses that the rest of the app reads. There is no logic here, so call order does not matter,
 * and the only state that can change is one mutable entry. Most entries are host-less paths that
 * begin with a slash. Some end in a slash or an open query parameter, so an id or value is
 * appended to them. A group of them are String.format templates that take positional arguments.
 * Each const val is inlined where it is used, so a caller sees a changed value only after that
 * caller is recompiled.
 */
package com.prinoren.app.constant

/**
 * Paths like this one carry no scheme or host, so they form a full address only once joined to a
 * base URL; the leading slash supplies the separator between the base and the path.
 */
const val USER_LOGIN="/user/login"
const val APP_CHECK_VERSION="/app/checkVersion"
const val PAY_INDEX="/yibiPay/indexV1"
const val ASSETS_PROPERTY_LIST="/userCoin/propertyListV2"
const val ASSET_TRANSFER="/userCoin/accountTransfer"

const val USER_REGISTER_APP="/user/registerApp/v1"

const val USER_CHECK_PHONE="/user/checkPhone"
const val USER_CHECK_EMAIL="/user/checkEmail"
const val CAPTCHA_DATA="/thirdApi/getCaptchaId"
/**
 * This is a java.util.Formatter template with four positional slots: 1 is the base, 2 the access
 * token, 3 the user id and 4 the theme. The backslash before each dollar sign stops Kotlin from
 * reading "$s" as a string template. For example, String.format(CARD_TRADE, "B", "T", "U", "1")
 * yields "B/thirdParty?accessToken=T&userId=U&theme=1". Because slot 1 is followed directly by
 * "/thirdParty", the base must not end in a slash, or the result holds two.
 */
const val CARD_TRADE="%1\$s/thirdParty?accessToken=%2\$s&userId=%3\$s&theme=%4\$s"
const val USER_CHECK_LOGIN_PASSWORD="/user/checkLoginPassword"
const val SERVICE_HOST="/getChatUrl"
const val USER_BIND_PHONE="/user/bindPhone"
const val USER_BIND_EMAIL="/user/bindEmail"
/**
 * AREA_CODE_REGISTER further down uses a different path, so the login and register country-code
 * lists are fetched from separate endpoints.
 */
const val AREA_CODE_LOGIN="/countryCode/list"
const val USER_CHECK_SMS="/sms/checkSms"

const val VERIFY_CODE="/user/updateAccountCheckCode"
const val USER_CHECK_EMAIL_CODE="/email/checkEmailCode"

const val CHECK_PASSWORD="/user/checkPassword"
/**
 * This uses the same four-slot layout as CARD_TRADE, and only the segment after the base differs.
 * An argument list built for one of these templates fits POKER, LAUNCH_PAD, REMIT_MONEY, MY_NFT,
 * NFT and LOTTERY unchanged.
 */
const val POKER="%1\$s/tournament?accessToken=%2\$s&userId=%3\$s&theme=%4\$s"
const val TRANSACTION_PAGE_INDEX="/transactionPage/index"
const val EXCHANGE_RATE="/transactionPage/exchangeRate"
const val LAUNCH_PAD="%1\$s/launchpad?accessToken=%2\$s&userId=%3\$s&theme=%4\$s"
const val INFO_NEWS="/article/livesSearch"
const val INFO_ARTICLE="/article/newsSearch"
const val USER_USER_CENTER="/user/userCenter"
const val UPDATE_USER_DATA="/user/updateUserInfo"
const val REMIT_MONEY="%1\$s/lets_pay?accessToken=%2\$s&userId=%3\$s&theme=%4\$s"


const val BANNER="/banner/appStartV2"
const val NOTICE_CENTER_LIST="/noticeCenter/list"
const val NOTICE_CENTER_READ_DETAIL="/noticeCenter/readDetail"
const val HELP_CENTER_LIST="/helpCenter/list"
const val UN_LOGIN_LOTTERY_INDEX_V1="/lottery/getIndexV1"
const val SERVICE_TIME="/serverTime"
const val GOOGLE_CODE_DATA="/user/getGoogleQRBarcodeUrl"
/**
 * Unlike GOOGLE_CODE_DATA, this ends in a slash, so a value appended directly lands in its own
 * path segment rather than extending the last one.
 */
const val GOOGLE_DATA_FOR_FORGET="/user/getGoogleQRBarcodeUrlForForget/"
const val OPERATE_GOOGLE_CODE="/user/bindGoogleCode"
const val GET_IDENTITY_RESULT="/user/identityResult"
const val USER_IDENTITY_AUTH="/user/identityAuthen"
const val FORGET_DEAL_PASSWORD_EMAIL="/user/forgetTransactionPasswordEmail"
const val FORGET_DEAL_PASSWORD_PHONE="/user/forgetTransactionPasswordPhone"
const val FORGET_GOOGLE_CODE="/user/forgetGoogleAuth"
const val SET_TRANSACTION_PASSWORD="/user/setTransactionPassword"
const val DEAL_PASSWORD_SWITCH="/user/openOrCloseTradePassword"
const val CHANGE_DEAL_PASSWORD="/user/updateTransactionPassword"
const val CHANGE_LOGIN_PASSWORD="/user/updateLoginPassword"
/**
 * This holds the same string as ORDERS_RECORD_FIND_LIST_BY_PAGE further down, so both names
 * produce one path; editing one does not change the other.
 */
const val ORDERS_RECORD_FIND_TRADE_ORDER_LIST_BY_PAGE="/ordersRecord/findListByPage"
/**
 * Unlike the paths around it, this has no leading slash and ends with an open query marker.
 * Whatever it is joined to must supply its own separator, and the parameters follow the "?"
 * directly.
 */
const val WEB_VIEW_TRANSIT="link/?"
/**
 * This takes the same four positional arguments as CARD_TRADE; only the page segment after the
 * base differs from NFT on the next line.
 */
const val MY_NFT="%1\$s/nft_myblindbox?accessToken=%2\$s&userId=%3\$s&theme=%4\$s"
const val NFT="%1\$s/nft?accessToken=%2\$s&userId=%3\$s&theme=%4\$s"
const val USER_COIN_RECHARGE_SHOW="/userCoin/rechargeShow"
const val USER_FORGET_PASSWORD_APP="/user/forgetPasswordApp"
const val PAY_INDEX_RECORD="/yibiPay/selectIndexHistory"
const val CHANGE_ONLY_RECEIVE="/yibiPay/updateToCoinConf"
const val ONLY_RECEIVE_INDEX="/yibiPay/confIndex"
const val PAY_RECORD="/yibiPay/selectHistory"
const val PAY_TRANSFER="/yibiPay/transfer"
const val PAY_COIN_DATA_BY_ID="/yibiPay/selectUserCoinInfo"
const val ADD_EMERGENCY_CONTACT="/emergencyContracts/add"
const val UPDATE_EMERGENCY_CONTACT="/emergencyContracts/update"
const val EMERGENCY_CONTACT_DATA="/emergencyContracts/get"
const val DELETE_EMERGENCY_CONTACT="/emergencyContracts/delete"
const val COMBINE_FORWARD_DETAIL="/chat/message/detail"
/**
 * This ends in "tagId=", so the appended text becomes that parameter's value. Any further
 * parameter would need its own "&" after it.
 */
const val COMMUNITY_TAG_DETAIL="/community/tag/detail?tagId="
const val COMMUNITY_USER_TOPIC="/community/topic"
const val COMMUNITY_SQUARE_POST="/community/topic/square"
const val COMMUNITY_USER_PROFIT="/community/user/profile"
const val COMMUNITY_USER_DATA="/community/user"
const val COMMUNITY_USER_LABEL="/community/user/tags"
/**
 * This works the same way as COMMUNITY_TAG_DETAIL: the category id is concatenated straight after
 * the equals sign.
 */
const val COMMUNITY_POST_LIST="/community/topic?categoryId="
const val COMMUNITY_COMMENT_DATA="/community/topic/comment?parentTopicId="
/**
 * This ends in a bare "?", so a whole query string such as "a=1&b=2" is appended as is; an
 * appended value that starts with "&" would leave an empty first parameter.
 */
const val COMMUNITY_FOLLOW_POST="/community/topic/following?"
/**
 * COMMUNITY_READ further down holds this identical path, so both names resolve to one endpoint
 * string.
 */
const val COMMUNITY_NOTIFY="/community/topic/notify"
const val COMMUNITY_OSS="/community/user/upload/oss"
const val COMMUNITY_SEARCH="/chat/contact/search"
const val COMMUNITY_SEARCH_CONTACT="/chat/contact/search/privateChat"
const val COMMUNITY_SEARCH_GROUP="/chat/contact/search/groupChatAndMember"
const val COMMUNITY_SEARCH_RECORD="/chat/contact/search/chatMessage"
const val COMMUNITY_READ="/community/topic/notify"
/**
 * This has the same value as COMMUNITY_USER_LABEL; the two names differ while the path is shared.
 */
const val COMMUNITY_USER_CHANGE_LABEL="/community/user/tags"
const val COMMUNITY_DYNAMIC_DELETE="/community/topic/destory"
/**
 * MASTER_GROUP further down carries this same path.
 */
const val CHANGE_SHOW_GROUP="/community/user/chat/group/owned"
const val BIND_MEDIA="/community/user/social/status"

/**
 * The contract paths follow two prefixes. The "/contract/api/fapi/" prefix is used here and by the
 * account, position, order, trade, income and listenKey entries. The "/contract/publicApi/fapi/"
 * prefix is used by the fee-rate, aggregate-trade, depth, kline and symbol-list entries. The
 * version segment, v1 or v2, is fixed per entry.
 */
const val ALL_CONTRACT_ENTRUST="/contract/api/fapi/v1/allOrders"
const val CHANGE_ONLY_RECEIVE_COIN="/yibiPay/updateFromCoinConf"
const val PROPERTY_RECHARGE="/property/recharge"
const val PROPERTY_WITHDRAW="/property/withdraw"
const val SCAN_LOGIN="/qrCodeLogin/checkLoginToken"
const val SCAN_LOGIN_DATA="/qrCodeLogin/getMsgByLoginToken"
const val OPEN_CONTRACT="/contract/openContractAccount"
const val CONTRACT_LIST="/contract/transactionPage"
const val CONTRACT_ASSET_LIST="/contract/getContractStatus"
const val CONTRACT_ACCOUNT_DATA="/contract/api/fapi/v2/account"
const val CONTRACT_POSITION_LIST="/contract/api/fapi/v2/positionRisk"
const val CONTRACT_ENTRUST="/contract/api/fapi/v1/openOrders"
const val CONTRACT_LEVER="/contract/api/fapi/v1/leverageBracket"
const val CONTRACT_CHANGE_LEVER="/contract/api/fapi/v1/leverage"
/**
 * CONTRACT_CANCEL_ORDER on the next line holds exactly this string, so the two constants cannot be
 * told apart by value; nothing in these strings marks placing an order as distinct from cancelling
 * one.
 */
const val CONTRACT_ORDER="/contract/api/fapi/v1/order"
const val CONTRACT_CANCEL_ORDER="/contract/api/fapi/v1/order"
const val CONTRACT_TRADE="/contract/api/fapi/v1/userTrades"
const val CONTRACT_CANCEL_ALL_ORDER="/contract/api/fapi/v1/allOpenOrders"
const val ACTIVITY_REWARD_RECORD="/ActivityReward/findListByPage"
const val CONTRACT_CONVERT="/userCoin/usdtContractPropertyList"
const val CONTRACT_FEE_RATE="/contract/publicApi/fapi/v1/premiumIndex"
const val CONTRACT_AGG_TRADE="/contract/publicApi/fapi/v1/aggTrades"
const val LISTEN_KEY="/contract/api/fapi/v1/listenKey"

const val OPEN_MARKET_WARNING="/notify/noShowCoinNotify/"
const val MARKET_WARNING="/notify/selectCoinNotifyList"
const val CONTRACT_DEPTH="/contract/publicApi/fapi/v1/depth"
const val CONTRACT_K_LINE="/contract/publicApi/fapi/v1/klines"
const val CONTRACT_SYMBOL_LIST="/contract/publicApi/fapi/v1/exchangeInfo"
const val LIMIT_ORDER="/orders/add"
const val MARKET_ORDER="/orders/marketOrder"
/**
 * This is a top-level var rather than a const val, so any code in the app can reassign it and
 * every later reader sees the new value. It is not a compile-time constant, so it cannot be used
 * where one is required, such as an annotation argument.
 */
var ORDERS_CANCEL : String = "/orders/cancel/"
const val SHOW_TOTAL_ENTRUST="/orders/showTotal/"
const val CONTRACT_CASH_FLOW="/contract/api/fapi/v1/income"
const val WITHDRAW="/userCoin/withdrawalCheckPassword"
const val USER_MARKET_SAVE="/userMaket/save/"
const val USER_MARKET_CANCEL="/userMaket/cancel/"
/**
 * Destinations under "/topic/" that end in a slash expect a key appended, as in KLINE_SUBSCRIBE_WS
 * and KLINE_TRADE_LIST_SUBSCRIBE_WS.
 */
const val ENTRUST_SUBSCRIBE_WS ="/topic/tradeList/"
const val ORDERS_RECORD_FIND_LIST_BY_PAGE ="/ordersRecord/findListByPage"
const val AREA_CODE_REGISTER="/countryCode/registerList"
const val ADD_INVITE_CODE="/invite/addInviteCode"
const val KLINE_TRADE_LIST_SUBSCRIBE_WS="/topic/tradeListAndMarketOrdersV1/"
const val KLINE_SUBSCRIBE_WS ="/topic/kline/"
/**
 * The suffix "all" is fixed in the string, so nothing is appended to this destination.
 */
const val HOME_SUBSCRIBE_WS="/topic/marketCategoryV1/all"
const val GET_CHAT_LIST="/chat/contact/v2/sessions"
const val COLLECT_EDIT="/userMaket/updateSort"
const val GET_WITHDRAW_AND_DEPOSIT_RECORD="/property/rechargeAndWithdrawList"

/**
 * This is a full absolute address, not a path, so it is used without a base prefix and points at a
 * JSON resource.
 */
const val HOST="https://cdn.example/prod/host/hostList.json"

const val CANCEL_ALL_ENTRUST="/orders/cancelOrderList"
/**
 * The room id is concatenated right after "roomId=", in the same way as GROUP_SET and
 * GET_CHAT_USER_BY_PEER below.
 */
const val GROUP_CODE="/chat/group/invite/share?roomId="

const val ADD_DEFAULT_MARKET="/userMaket/saveListByMarketId"
const val HISTORY_TRANSACTION ="/ordersRecord/findTradeOrderListByPage"
const val QUICK_NEWS_DETAIL ="/article/livesDetail"
const val INVITE_RULE ="/invite/inviteCountRateMapV1"
const val ARTICLE_SHARE_DATA ="/article/getNewsShareDataById/"
/**
 * CONTRACT_REBATE_DEFAULT on the next line is this path plus "/contract", so a prefix match on
 * this string also matches that one.
 */
const val INVITE_DEFAULT ="/invite/getDefaultAndFeeRewardCount"
const val CONTRACT_REBATE_DEFAULT ="/invite/getDefaultAndFeeRewardCount/contract"
const val CONTRACT_REBATE_RATE ="/invite/updateContractFeeRate"
const val INVITE_UPDATE_DEFAULT ="/invite/updateDefault"
const val GET_COMMUNITY_DYNAMIC_DETAIL ="/community/topic/detail?topicId="
const val INVITE_CODE_LIST ="/invite/getList"
const val UPDATE_MARK ="/invite/updateMark"
const val INVITE_REWARD_DETAIL ="/invite/selectInviteRewardUserCount"
const val REBATE_RECORD ="/user/userFeeRewordRecord"
const val COIN_INTRODUCTION ="/college/getCoinInfo/"
const val COLLECT_CONTRACT ="/userContractMarket/save/"
const val CANCEL_COLLECT_CONTRACT ="/userContractMarket/cancel/"
/**
 * The two college paths differ only in their leading language segment and carry no query, so the
 * caller picks between them.
 */
const val COLLEGE_URL_CN ="/cn/college"
const val COLLEGE_URL_EN ="/en/college"
const val CONTRACT_COLLECT_EDIT ="/userContractMarket/updateSort"
/**
 * This template has a single slot, for the base, with theme=1 written into the string. Formatter
 * ignores any extra arguments, so passing the four-argument list used for CARD_TRADE still yields
 * "B/futures-trading-rules?theme=1".
 */
const val CONTRACT_POSITION_RULE ="%1\$s/futures-trading-rules?theme=1"

const val TRANSFER_INDEX="/userCoin/getAccountTransferIndex"
const val GET_FRIEND_LIST ="/chat/contact"
const val CHAT_LAST_MESSAGE ="/chat/contact/lastMessage"
const val UN_READ_COUNT ="/chat/contact/unread"
const val GET_CHAT_USER_BY_PEER ="/chat/contact/detail?peerId="
const val CHAT_SETTING ="/chat/contact/setting"
const val CREATE_GROUP ="/chat/group/create"
const val GROUP_MEMBER ="/chat/group/users"
const val GROUP_SET ="/chat/group/detail?roomId="
const val GROUP_CHAT_HISTORY ="/chat/group/history"
const val CHAT_ROOM_FACE ="/chat/v2/faces"
const val COMMUNITY_USER ="/community/search/user"
const val PLATE_TOP ="/market/marketTagTopCoin"
const val PLATE_DETAIL ="/coinTagDetail/"
const val FLASH_EXCHANGE_RECORD ="/convert/getFlashConvertOrderList"
const val FLASH_EXCHANGE_COIN ="/convert/getAllowCoinListWithBalance"
const val CHAT_PIN_MESSAGE ="/chat/message/pin"
const val TASK_COMPLETE ="/lottery/missionFinish/"
/**
 * This is another absolute address rather than a path, so it stands on its own without a base.
 */
const val DEFAULT_INVITE_ADDRESS ="https://app.example/cn/dashboard"
const val LOTTERY_INVITE_RECORD ="/lottery/getInviteList"
const val FLASH_EXCHANGE_DATA ="/convert/getPrice"
const val FLASH_EXCHANGE ="/convert/execute"
const val FLASH_EXCHANGE_STATUS ="/convert/getStatusById"
const val POINT_RECORD ="/lottery/getPointHistory"
/**
 * This has the same four positional slots as CARD_TRADE: base, access token, user id and theme, in
 * that order.
 */
const val LOTTERY ="%1\$s/one_lottery?accessToken=%2\$s&userId=%3\$s&theme=%4\$s"
const val LOTTERY_INDEX_V1 ="/lottery/getUserIndexV1"
const val LOTTERY_GET_REWARD ="/lottery/getReward"
const val DRAW_REWARD_RECORD ="/lottery/getRewardHistory"
const val GET_LOTTERY_POINT ="/lottery/getPoint"

/**
 * The trailing slash means a value appended directly forms the last path segment; DELETE_ADDRESS,
 * GIFT_BOX_INDEX and similar entries follow the same pattern.
 */
const val DEPOSIT="/userCoin/recharge/"
const val ADD_ADDRESS="/coinAddress/add"
const val DELETE_ADDRESS="/coinAddress/deleteById/"
const val TRANSFER_BALANCE="/userCoin/getBalanceByAccountType"
const val WITHDRAW_ADDRESS="/coinAddress/list"
/**
 * Unlike the "/topic/" entries that end in a slash, this destination has no trailing slash and is
 * complete as written.
 */
const val PLATE_SUBSCRIBE="/topic/marketTagTopCoin"
const val LOGIN_SWITCH="/user/switchCheck"
const val PREZZIE_DETAIL="/gift/selectGiftDetail"
const val SEND_PREZZIE="/gift/sendGift"
const val PREZZIE_RECORD_SEND="/gift/selectGiftPacketHistory"
const val PREZZIE_RECORD_RECEIVE="/gift/selectGiftPacketClaimHistory"
const val CHAT_PREZZIE_LIST="/gift/selectGiftList"
const val CHAT_PREZZIE_DETAIL="/gift/checkGift"
const val CHAT_PREZZIE_RECEIVE="/gift/claimGift"
const val CHAT_PREZZIE_CHECK_CODE_STATUS="/gift/checkCodeStatus"
const val CHAT_PREZZIE_CHECK_CODE_USE="/gift/useGift"
const val CHAT_PREZZIE_ORDER="/gift/checkGiftDetail"
const val GIFT_BOX_INDEX="/redPacket/index/"
const val RECEIVE_GIFT_BACKGROUND = "/redPacket/authRedPacketBackground/"
const val GIFT_RECEIVE_RECORD = "/redPacket/grabRedPacketRecord"
const val GIFT_SEND_RECORD = "/redPacket/awardRedPacketRecord"
const val SEND_GIFT = "/redPacket/award"
const val RECEIVE_GIFT = "/redPacket/grab"
const val COMMUNITY_FAN = "/community/user/follower"
const val COMMUNITY_FOLLOW = "/community/user/following"
const val GIFT_INDEX = "/newUserPack/getUserIndex"
const val GIFT_DETAIL = "/redPacket/takeRedPacketDetails"
const val GIFT_REWARD = "/newUserPack/getReward"
const val GIFT_TURNOVER = "/property/payMoneyLog"
const val MASTER_GROUP = "/community/user/chat/group/owned"
const val MODIFY_PAY_PASSWORD = "/user/updatePayPassword"
const val SET_PAY_PASSWORD = "/user/setPayPassword"
const val CHAT_STATUS = "/chat/private/status"
/**
 * Like COMMUNITY_FOLLOW_POST, this ends in "?", so the full query string is appended after it.
 */
const val PRIVATE_CHAT_RECORD = "/chat/private/history?"
const val GET_FINANCIAL_DETAIL = "/quantization/getProjectDetail/"
const val INCOME_REWARD_LIST = "/quantization/getRewardListByOrderId/"
const val INCOME_BY_REWARD = "/quantization/getWeekRateByRewardId/"
const val FINANCIAL_INDEX = "/quantization/list"
const val FINANCIAL_POSITION = "/quantization/holdList"
const val FINANCIAL_DEAL_RECORD = "/quantization/orderList"
const val FINANCIAL_INCOME_RECORD = "/quantization/rewardList"
const val FINANCIAL_RESERVE = "/quantization/buy"
const val FINANCIAL_REDEEM = "/quantization/endOrder"
const val FINANCIAL_REDEEM_RECORD = "/quantization/redeemList"
const val GET_REWARD_KLINE = "/quantization/selectRewardKline"
const val DYNAMIC_TRANSLATE = "/community/topic/translate"
const val VOICE_TO_TEXT = "/chat/message/voiceToText"
const val TEXT_TRANSLATE = "/chat/message/translate"
const val ENS_ADDRESS = "/userCoin/ensResolve"
/**
 * GROUP_EXAMINE on the next line holds the same path, so listing and acting on reviews share one
 * string.
 */
const val GROUP_EXAMINE_LIST = "/chat/group/invite/review"
const val GROUP_EXAMINE = "/chat/group/invite/review"
const val ASSET_TOTAL = "/userCoin/propertyListAllCount"
const val ASSETS_ANALYSIS = "/userCoin/selectPropertyChange"
const val MAIN_INDEX_PAGE = "/indexPage"
const val COMMUNITY_UN_READ = "/community/user/unread"
const val NOTIFY_LIST = "/notify/getNotify"
const val OTC_CHECK_NOTIFY = "/notify/hasRead/"
/**
 * This destination is complete as it stands, with no trailing slash to take a suffix.
 */
const val NEWS_WS = "/topic/notify_v1"
const val CHECK_IDENTITY = "/user/identityCheck"
const val OTC_SINGLE_BALANCE = "/tradeCenter/banlance/"
const val OTC_SELL = "/tradeCenter/sell"
const val OTC_BUY = "/tradeCenter/buy"
const val OTC_ORDER_DETAIL = "/tradeCenter/detail/"
const val OTC_DELETE_PAYMENT = "/payment/delete/"
const val OTC_APPEAL = "/appeal/apply"
const val OTC_HAD_PAID = "/tradeCenter/pay/"
const val OTC_PASS_ORDER = "/tradeCenter/passOrder"
const val OTC_CANCEL_ORDER = "/tradeCenter/canlOrder/"
const val OTC_FAST_TRANSACTION = "/tradeCenter/match"
const val OTC_PLACE_AD = "/ad/puton"
const val OTC_TAKE_OFF_AD = "/ad/pulloff/"
const val OTC_MERCHANT_APPLY = "/business/apply"
const val OTC_MERCHANT_DATA = "/business/detail/"
const val OTC_MY_AD_LIST = "/ad/user/list"
const val OTC_MERCHANT_AD_LIST = "/business/adList"
const val OTC_AD_INDEX = "/ad/index"
const val OTC_CHECK_MERCHANT = "/ad/checkPutonAd"
const val OTC_MY_ORDER_LIST = "/otcOrder/otcOrderList"
const val OTC_CANCEL_APPEAL = "/appeal/cancel/"
const val OTC_TRADE_CENTER_LIST = "/tradeCenter/v1/list"
const val OTC_ALLOW_OTC_LIST = "/tradeCenter/coin/allowOtcList"
const val OTC_ARTICLE = "/tradeCenter/getOtcArticle"
const val OTC_MODIFY_PAYMENT = "/payment/update"
const val OTC_PAYMENT_INDEX = "/payment/list"
const val OTC_BIND_PAYMENT = "/payment/bind"
const val GROUP_COMPLAINT = "/chat/group/complaint"
const val GROUP_CALL_STATUS = "/chat/livechat/isActive?peerId="
const val CALL_USER_SIG = "/chat/livechat/userSign"
const val CALL_EVENT_CALL_BACK = "/chat/livechat/userEventCallback"
const val JOIN_GROUP = "/chat/group/invite/accept"
const val JOIN_GROUP_BY_MASTER = "/chat/group/join/byMasterProfile"
const val ASSET_DETAIL_INCOME = "/userCoin/getUserCoinProfitDetail/"
/**
 * This absolute template uses slot 1 twice, once as a directory and once inside the file name, and
 * slot 2 once. For example, String.format(K_LINE_DATA, "X", "Y") ends in
 * "/kline/X/kline_X_Y.json", so a single first argument keeps the folder and the file name in
 * step.
 */
const val K_LINE_DATA = "https://cdn.example/kline/%1\$s/kline_%1\$s_%2\$s.json"
const val SWAP_TOKEN = "/wallet/swapTokens/coinInfo_getCoin"
const val SWAP_K_LINE = "/wallet/swapTokens/getKline"
const val SWAP_POOL = "/wallet/swapTokens/getPool"
const val SWAP_ANALYSIS = "/wallet/swapTokens/getPoolData_getStatAddress_getStatTrade"
const val SWAP_TRADE = "/wallet/swapTokens/getTrades"
const val SWAP_SEARCH = "/wallet/swapTokens/searchV2"
const val WALLET_DEFAULT_TOKEN = "/wallet/getTokens"
const val WALLET_JWT = "/wallet/getJwt"
const val THIRD_API_WYY_SECOND_VERIFY = "/thirdApi/wyy/secondVerify"
const val SEARCH_FUNCTION_INDEX = "/searchFunction/indexV2"
const val SEARCH_FUNCTION_SEARCH = "/searchFunction/searchV2"
