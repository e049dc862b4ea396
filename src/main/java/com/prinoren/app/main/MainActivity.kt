/*
 * Hosts the main screen: six tab fragments switched through a tab layout, a left drawer, and the
 * long-running work of a signed-in session. A main-thread EventBus subscriber routes app-wide
 * events to tab changes, badge counts, contract socket data, login and logout. Login starts the
 * notify and asset subscriptions, three timer tasks, the chat socket, the push alias and the call
 * sign-in, and logout cancels them. Presenters report back through the view interfaces this class
 * implements. The top-level prepareId and isPrivateInCall track the current call so its begin, end
 * or cancel is reported for the stored prepare id.
 */
package com.prinoren.app.main

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.app.TaskStackBuilder
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewAnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.VibrateUtils
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.enums.PopupStatus
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener
import com.tencent.qcloud.tuikit.TUICommonDefine
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit
import com.tencent.qcloud.tuikit.tuicallkit.state.TUICallState
import com.prinoren.app.App
import com.prinoren.app.R
import com.prinoren.app.account.AttestStateActivity
import com.prinoren.app.account.ColorActivity
import com.prinoren.app.account.DeclareActivity
import com.prinoren.app.account.LoginActivity
import com.prinoren.app.account.entity.IdentityResponse
import com.prinoren.app.account.entity.InviteDefaultResponse
import com.prinoren.app.account.entity.UserResponse
import com.prinoren.app.account.isVibrate
import com.prinoren.app.account.presenter.IdentityPresenter
import com.prinoren.app.account.presenter.InvitationPresenter
import com.prinoren.app.account.presenter.UserPresenter
import com.prinoren.app.account.view.IIdentityView
import com.prinoren.app.account.view.IInvitationView
import com.prinoren.app.account.view.IUserView
import com.prinoren.app.assets.fragment.AssetFragment
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.ActivityMainBinding
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.getStatusBarHeight
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.logoutRemoveData
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newComponent
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.saveSpInt
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.CoinWebSocketManager
import com.prinoren.app.https.ContractSocketManger
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.fragment.CommunicationFragment
import com.prinoren.app.information.fragment.InfoFragment
import com.prinoren.app.information.fragment.isTask
import com.prinoren.app.information.presenter.CommunityUserPresenter
import com.prinoren.app.information.presenter.MessageCountPresenter
import com.prinoren.app.information.presenter.SelfUnReadPresenter
import com.prinoren.app.information.response.CommunityUnReadResponse
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.information.response.MessageCountResponse
import com.prinoren.app.information.view.ICommunityUserView
import com.prinoren.app.information.view.IMessageCountView
import com.prinoren.app.information.view.ISelfUnReadView
import com.prinoren.app.main.custom.IndexDrawerLayout
import com.prinoren.app.main.custom.InvitePopup
import com.prinoren.app.main.custom.StartPopup
import com.prinoren.app.main.custom.UpdatePopup
import com.prinoren.app.main.entity.AppVersionResponse
import com.prinoren.app.main.entity.AttestResultResponse
import com.prinoren.app.main.entity.ContractMarketPrice
import com.prinoren.app.main.entity.Host
import com.prinoren.app.main.entity.ListenKeyResponse
import com.prinoren.app.main.entity.NoticeData
import com.prinoren.app.main.entity.Param
import com.prinoren.app.main.fragment.IndexFragment
import com.prinoren.app.main.presenter.AttestResultPresenter
import com.prinoren.app.main.presenter.ListenKeyPresenter
import com.prinoren.app.main.view.IAttestResultView
import com.prinoren.app.main.view.IListenKeyView
import com.prinoren.app.otc.presenter.OtcCoinTypeListPresenter
import com.prinoren.app.otc.response.OTCCoinResponse
import com.prinoren.app.otc.view.ICoinTypeListView
import com.prinoren.app.quote.fragment.MarketPlaceFragment
import com.prinoren.app.trading.entity.Contract
import com.prinoren.app.trading.fragment.TradeFragment
import com.prinoren.app.utils.ChatFloatUtil
import com.prinoren.app.utils.ContractUtil
import com.prinoren.app.utils.GiftUtil
import com.prinoren.app.utils.HostUtil
import com.prinoren.app.utils.IndexStartUtil
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.utils.MarketWarningUtil
import com.prinoren.app.utils.OTCCoinUtil
import com.prinoren.app.utils.OpenPageUtil
import com.prinoren.app.utils.DraftUtil
import com.prinoren.app.utils.Theme
import com.prinoren.app.utils.events.Event
import io.socket.emitter.Emitter
import ir.rainyday.thememanager.ThemeManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.thread

private const val CALL_SDK_ID = 1600000599
/**
 * Set true when a call begins and false when it ends or is cancelled, rejected, unanswered or
 * busy; exposed through isPrivateInCall.
 */
private var privateInCall = false
private const val CALL_PREPARE_ID = "call_prepare_id"

/**
 * Kept in shared preferences, so an id still set when the app stopped mid-call survives the
 * restart; initData then reports it as ended and clears it.
 */
var prepareId: String
    get() = App.mContext.getSpString(CALL_PREPARE_ID)
    set(id) {
        App.mContext.saveSpString(CALL_PREPARE_ID, id)
    }

var isPrivateInCall: Boolean
    get() = privateInCall
    set(boolean) {
        privateInCall = boolean
    }

class MainActivity : BaseBindActivity(), ISelfUnReadView, IListenKeyView, ICommunityUserView,
    IIdentityView, IAttestResultView, IInvitationView, IMessageCountView, ICoinTypeListView, IUserView {

    /**
     * Values sent as cancelType with a cancel event, one for each call-kit cancel callback.
     */
    companion object {
        private const val CANCEL_TYPE_BUSY = "busy"
        private const val CANCEL_TYPE_NORMAL = ""
        private const val CANCEL_TYPE_NO_RESPONSE = "noResponse"
        private const val CANCEL_TYPE_REJECT = "reject"
    }

    private val bind by lazy { ActivityMainBinding.inflate(layoutInflater) }
    private val readPresenter by lazy { SelfUnReadPresenter(this) }
    private val keyPresenter by lazy { ListenKeyPresenter(this) }
    private var accessToken: String? = null
    private var userId: String? = null
    private var notifyUrl = ""
    /**
     * Time of the last back press that showed the exit hint; a second press within 2000 ms of it
     * closes all activities.
     */
    private var clickTime: Long = 0L
    /**
     * Badge count for tab 3; set from the server count or summed from the chat socket map, and
     * lowered by reduce_unread_count without going below zero.
     */
    private var unread = 0
    private val userPresenter by lazy { UserPresenter(this) }
    private val identityPresenter by lazy { IdentityPresenter(this) }
    private val resultPresenter by lazy { AttestResultPresenter(this, RequestState.STATE_REFRESH) }
    /**
     * Set once an attest result has checkStatus 2, which also stops identity polling; reset on
     * logout.
     */
    private var isAttestSuccess = false
    private val invitePresenter by lazy { InvitationPresenter(this) }
    private val otcCoinTypeListPresenter by lazy { OtcCoinTypeListPresenter(this) }
    private val msgCountPresenter by lazy { MessageCountPresenter(this) }
    private val communityUserPresenter by lazy { CommunityUserPresenter(this) }
    private val eventBus: EventBus = EventBus.getDefault()
    private var drawerLayout: IndexDrawerLayout? = null
    private var drawerPopup: BasePopupView? = null
    /**
     * Makes the next listen key response reconnect the contract socket instead of only
     * subscribing; set at login and when the socket reports listenKeyExpired.
     */
    private var isKeyExpired = false
    /**
     * Set at login so the next invite response may show the invite popup, once.
     */
    private var isShowInvite = false
    private var result: AttestResultResponse.Result? = null
    private val homeFragment by lazy { IndexFragment() }
    private val quoteFragment by lazy { MarketPlaceFragment() }
    private val tradeFragment by lazy { TradeFragment() }
    private val communityFragment by lazy { CommunicationFragment() }
    private val infoFragment by lazy { InfoFragment() }
    private val assetFragment by lazy { AssetFragment() }
    /**
     * List order matches the tab indexes used below: 0 home, 1 quote, 2 trade, 3 community, 4
     * info, 5 asset.
     */
    private val fragmentList: List<BaseBindFragment> by lazy {
        listOf(homeFragment, quoteFragment, tradeFragment, communityFragment, infoFragment, assetFragment)
    }
    /**
     * Index in fragmentList of the fragment now shown; changeFragment hides it before showing the
     * next one.
     */
    private var fragmentIndex = 0
    private var isFirst = true
    /**
     * One timer thread is shared by all three tasks. On logout only the tasks are cancelled, so
     * the thread can take new tasks after a later login. The timer itself is cancelled at destroy.
     */
    private val timer: Timer = Timer()
    private var identityTask: TimerTask? = null
    private var chatTask: TimerTask? = null
    private var keyTask: TimerTask? = null
    /**
     * Lets showUpdate open the update popup only once for this activity instance.
     */
    internal var isShowUpdate = true

    override fun getRoot(): ConstraintLayout = bind.root

    override fun getTop(): View? = null

    override fun obtainActivity(): MainActivity = this

    @Suppress("UNCHECKED_CAST")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "reduce_unread_count" -> {
                val count = event.data as Int
                // Example: unread 5 and count 7 gives 0, not -2; unread 5 and count 3 gives 2.
                unread = if (unread > count) unread - count else 0
                showUnread()
            }

            "to_asset" -> bind.tabLayout.setCurrentItem(5)

            "to_transfer" -> startActivity(com.prinoren.app.assets.TransferActivity::class.java)

            "to_trade" -> {
                // The trade target is carried as extras on this activity's intent rather than as
                // fragment arguments, then tab 2 is selected.
                val param = event.data as Param<Int, String, Boolean>
                intent.putExtra("market_id", param.first)
                intent.putExtra("market", param.second)
                intent.putExtra("is_buy", param.third)
                bind.tabLayout.setCurrentItem(2)
            }

            "chat_un_read" -> {
                unread = 0
                // Recounts from zero by summing every value in the chat socket's message map.
                ChatWebSocketManager.chatMessageMap.entries.forEach { unread += it.value }
                showUnread()
            }

            "to_chat", "scan_join_group_accepted", "scan_receive_gift" -> bind.tabLayout.setCurrentItem(3)

            "to_news", "lottery_to_news" -> bind.tabLayout.setCurrentItem(4)

            "logout" -> {
                // Undoes the login path: KYC flag, attest state, drawer, timer tasks, notify and
                // asset subscriptions, call sign-in and the tab 3 badge.
                GiftUtil.isKYC = false
                isAttestSuccess = false
                drawerLayout?.setTourist()
                cancelTimerTask()
                disSubscribeWebSocket()
                tUILogout()
                bind.tabLayout.updateTabBadge(3, null as String?)
                // Only a socket that held a listen key is reconnected, now with an empty key.
                if (ContractSocketManger.listenKey.isNotEmpty()) {
                    ContractSocketManger.listenKey = ""
                    ContractSocketManger.reconnect()
                }
            }

            "contract_socket_data" -> {
                var content = event.data as String
                when {
                    // An expiry message is matched before the ticker and mark price checks; it
                    // sets isKeyExpired so the fresh key forces a reconnect.
                    content.contains("listenKeyExpired") -> {
                        isKeyExpired = true
                        keyPresenter.getListenKey()
                    }

                    content.contains("24hrTicker") -> {
                        // Messages tagged !ticker@arr carry the array under data and are unwrapped
                        // first; others are parsed whole as the array.
                        if (content.contains("!ticker@arr")) content = JSONObject(content).getString("data")
                        updateContract(content)
                    }

                    content.contains("markPriceUpdate") -> {
                        if (content.contains("!markPrice@arr@1s")) content = JSONObject(content).getString("data")
                        updateMarketPrice(content)
                    }
                }
            }

            "clear_draft" -> DraftUtil.clear()

            "open_main_menu" -> {
                // The drawer state is reset from the login check each time it opens.
                drawerPopup?.show()
                drawerLayout?.run {
                    if (isLogin(this@MainActivity)) {
                        setLogin()
                        setLabelLocation()
                    } else {
                        setTourist()
                    }
                }
            }

            "to_contract_trade" -> {
                // A pair of symbol and buy flag, stored as intent extras the same way as to_trade.
                val data = event.data as Pair<String, Boolean>
                intent.putExtra("contract_is_buy", data.second)
                intent.putExtra("contract_symbol", data.first)
                bind.tabLayout.setCurrentItem(2)
            }

            "login" -> {
                // Set so the first key fetched by the key task, which runs with no delay,
                // reconnects the contract socket with the user's key.
                isKeyExpired = true
                getFace()
                drawerLayout?.setLogin()
                drawerLayout?.setLabelLocation()
                initWebSocket()
                initTimerTask()
                // OTC coins are fetched here only when none are cached, while initData always
                // fetches them.
                if (OTCCoinUtil.getOTCCoinMap().isEmpty()) otcCoinTypeListPresenter.getCoinTypeList()
                userPresenter.getUserCenterData(RequestState.STATE_REFRESH)
                invitePresenter.getInviteDefault(RequestState.STATE_REFRESH)
                communityUserPresenter.getCommunityUser(RequestState.STATE_REFRESH)
                isShowInvite = true
                readPresenter.getUnRead()
                ChatWebSocketManager.initChatSocket()
                // initWebSocket above has just reloaded userId from preferences, so the push alias
                // uses the signed-in id.
                JPushInterface.setAlias(this, 0, userId)
                getUserSig()
            }

            "user_data" -> drawerLayout?.run {
                // Reads the cached community user, patches its name when the tag is type_name and
                // its avatar otherwise, and writes it back, keeping drawer and cache in step.
                val communityUser = getSpString(this@MainActivity, "community_user_info")
                    .toObject(CommunityUserResponse.CommunityUser::class.java)
                val data = event.data as Pair<String, String>
                if (data.first == "type_name") {
                    updateName(data.second)
                    communityUser.name = data.second
                } else {
                    updateHead(data.second)
                    communityUser.avatar = data.second
                }
                saveSpString(this@MainActivity, "community_user_info", communityUser.toJson())
            }

            "to_trade_page" -> bind.tabLayout.setCurrentItem(2)

            "to_community" -> {
                // Arguments are set only for a fragment not yet added and with no arguments, so a
                // type already chosen, for example by showGift, is kept.
                if (!communityFragment.isAdded && communityFragment.arguments == null) {
                    communityFragment.arguments = bundleOf("fragment_type" to "type_community")
                }
                bind.tabLayout.setCurrentItem(3)
            }

            "public_chat_room_message_clear" -> ChatFloatUtil.msgClear()

            "task_leave_action" -> {
                val index = event.data as Int
                bind.tabLayout.setCurrentItem(index)
                // Called directly because, while isTask holds, the tab listener only posts
                // "task_leave" and does not switch fragments.
                changeFragment(index)
            }

            else -> Unit
        }
    }

    /**
     * Parses a JSON array of mark prices; with no contracts known every item is saved, otherwise
     * only symbols in the contract map. Example: map holds A and B, prices for A, B and C arrive,
     * only A and B are saved.
     */
    private fun updateMarketPrice(druceList: String) {
        val dataList: List<ContractMarketPrice> = GsonUtils.fromJson(druceList, object : TypeToken<List<ContractMarketPrice>>() {}.type)
        val contractMap = ContractUtil.getContractMap()
        if (contractMap.isEmpty()) {
            ContractUtil.saveMarketPrice(dataList.toMutableList())
        } else {
            val list = ArrayList<ContractMarketPrice>()
            for (item in dataList) {
                if (contractMap.containsKey(item.symbol)) list.add(item)
            }
            ContractUtil.saveMarketPrice(list)
        }
    }

    /**
     * Updates each known contract in place from the ticker with the same symbol; tickers for
     * unknown symbols are dropped and contracts without a ticker keep their old values. The whole
     * list is then saved.
     */
    private fun updateContract(druceList: String) {
        val symbolMap = ContractUtil.getContractMap()
        val contractList = symbolMap.values.toList()
        val dataList: List<Contract> = GsonUtils.fromJson(druceList, object : TypeToken<List<Contract>>() {}.type)
        contractList.forEach {
            dataList.find { item -> it.symbol == item.symbol }?.run { it.update(this) }
        }
        ContractUtil.saveContractData(contractList)
    }

    private fun initDrawerLayout() {
        drawerLayout = IndexDrawerLayout(this)
        // Theme switch: saves the mode, applies AppTheme or nightAppTheme to match, rebuilds the
        // task through restart, then updates the wallet theme.
        drawerLayout?.setAttestStateListener { identityPresenter.getIdentityData() }
        drawerLayout?.onChangeThemeListener = {
            drawerLayout?.isChangeModeToClose = false
            intent?.putExtra("show_log_anim", 0)
            Theme.saveMode()
            ThemeManager.getInstance().setCurrentTheme(if (Theme.isDay()) R.style.AppTheme else R.style.nightAppTheme)
            restart()
            App.instance.setWalletTheme()
        }
        // The drawer popup is built once here and opened from the left on open_main_menu.
        drawerPopup = XPopup.Builder(this).popupPosition(PopupPosition.Left).hasStatusBar(true).asCustom(drawerLayout)
    }

    /**
     * Builds a stack of ColorActivity with a new MainActivity above it, using clear-top and
     * clear-task flags, finishes this instance and starts both with fade transitions.
     */
    private fun restart() {
        val intentSecond = newIntent(ColorActivity::class.java)
        val intentFirst = Intent(this, MainActivity::class.java)
        intentFirst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        TaskStackBuilder.create(this).addNextIntent(intentSecond).addNextIntentWithParentStack(intentFirst).run {
            finish()
            overridePendingTransition(android.R.anim.fade_out, android.R.anim.fade_in)
            startActivities()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    override fun initView() {
        // Registered before any setup and unregistered in onDestroy, so events are handled for the
        // whole life of the screen.
        eventBus.register(this)
        // The animation is posted so it runs after layout, when the logo has the width and height
        // that logoAnimator reads.
        if (intent.getIntExtra("show_log_anim", 0) == 1) {
            bind.ivLogo.run { post { logoAnimator(this) } }
            /*绘制启动页面*/
        } else bind.ivLogo.visibility = View.GONE
        initTab()
        initDrawerLayout()
        showDefaultFragment()
        // Places tv_count at 3.5 sixths of the screen width plus 30. Example: width 1080 gives
        // 1080 / 6 = 180, times 3.5 is 630, plus 30 is 660.
        val coordinatesWidth = getScreenWidth() / 6 * 3.5 + 30
        ConstraintSet().apply {
            clone(bind.root)
            setMargin(R.id.tv_count, ConstraintSet.START, coordinatesWidth.toInt())
        }.applyTo(bind.root)
        // A pending page open stored in OpenPageUtil is handled once and the record reset to type
        // 0 and empty data.
        if (OpenPageUtil.getType() != 0) {
            OpenPageUtil.page()
            OpenPageUtil.setType(0)
            OpenPageUtil.setData("")
        }
    }

    private fun logoAnimator(from: View) {
        val width = from.width
        val height = from.height
        val centerX = width / 2
        val centerY = height / 2
        // The reveal shrinks from radius 600 to getPx(15) while the translations move the logo's
        // centre to getPxi(28) across and getPxi(21) plus the status bar height down, all in 500
        // ms.
        val circularReveal = ViewAnimationUtils.createCircularReveal(from, centerX, centerY, 600f, getPx(15))
        circularReveal.addListener(LogoAnimatorListener(from, this))
        val offsetX = centerX - getPxi(28)
        val offsetY = centerY - getPxi(21) - getStatusBarHeight(this)
        val animatorX = ObjectAnimator.ofFloat(from, "translationX", -offsetX.toFloat())
        val animatorY = ObjectAnimator.ofFloat(from, "translationY", -offsetY.toFloat())
        AnimatorSet().apply {
            duration = 500L
            playTogether(circularReveal, animatorX, animatorY)
        }.start()
    }

    internal fun showStartPopup() {
        // The start popup opens only while the home tab is visible and a start item exists.
        if (homeFragment.isVisible && IndexStartUtil.getIndexStart() != null) {
            XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(StartPopup(this)).show()
        }
    }

    internal fun showUpdate() {
        val version = getSpString(this, "version_data")
        // Opens only while isShowUpdate is set and version data is stored; dismissing it chains to
        // showStartPopup.
        if (version.isNotEmpty() && isShowUpdate) {
            isShowUpdate = false
            val builder = XPopup.Builder(this).isDestroyOnDismiss(true)
            val updatePopup = UpdatePopup(this).apply {
                this.version = version.toObject(AppVersionResponse::class.java).data
                onDismissListener = { showStartPopup() }
            }
            builder.asCustom(updatePopup).show()
        }
    }

    override fun initData() {
        // Asks for image read access, READ_MEDIA_IMAGES from Android 13 on and
        // READ_EXTERNAL_STORAGE before; request code 0 is what onRequestPermissionsResult checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), 0)
            }
        } else {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 0)
            }
        }
        // Steps that need no session run first; the block below runs only for a signed-in user and
        // mostly mirrors the login event.
        netWorkSpeed()
        CoinWebSocketManager.initSocket()
        getFace()
        initTUI()
        if (isLogin(this)) {
            getUserSig()
            userId = getSpString(this, "user_id")
            JPushInterface.setAlias(this, 0, userId)
            ChatWebSocketManager.initChatSocket()
            initWebSocket()
            initTimerTask()
            userPresenter.getUserCenterData(RequestState.STATE_REFRESH)
            otcCoinTypeListPresenter.getCoinTypeList()
            invitePresenter.getInviteDefault(RequestState.STATE_REFRESH)
            readPresenter.getUnRead()
            communityUserPresenter.getCommunityUser(RequestState.STATE_REFRESH)
            // A prepare id still stored at start belongs to a call that was never closed out, so
            // it is reported as ended and cleared.
            if (prepareId.isNotEmpty()) {
                callEvent(mutableMapOf("event" to "end", "prepareId" to prepareId))
                prepareId = ""
            }
        }
        ContractSocketManger.checkConnect()
    }

    private fun getFace() {
        NetWork.getLangIdToken("/chat/v2/faces", this, FaceDataListener(), RequestState.STATE_REFRESH)
    }

    /**
     * When the call signature expires a new one is fetched, which signs in to the call service
     * again.
     */
    private val loginListener = object : TUILoginListener() {
        override fun onUserSigExpired() {
            getUserSig()
        }
    }

    /**
     * onCallBegin sets the in-call flag and reports begin with the integer room id as text, which
     * is the text null if roomId is null; the five other callbacks report end or a cancel type and
     * clear the flag.
     */
    private fun initTUI() {
        TUICallKit.createInstance(this).enableFloatWindow(true)
        val observer = object : TUICallObserver() {
            override fun onCallBegin(roomId: TUICommonDefine.RoomId?, callMediaType: TUICallDefine.MediaType, callRole: TUICallDefine.Role) {
                privateInCall = true
                callBegin(roomId?.intRoomId.toString())
            }

            override fun onCallEnd(roomId: TUICommonDefine.RoomId?, callMediaType: TUICallDefine.MediaType, callRole: TUICallDefine.Role, totalTime: Long) {
                callEnd()
                privateInCall = false
            }

            override fun onCallCancelled(callerId: String) {
                callCancel(CANCEL_TYPE_NORMAL)
                privateInCall = false
            }

            override fun onUserReject(userId: String) {
                callCancel(CANCEL_TYPE_REJECT)
                privateInCall = false
            }

            override fun onUserNoResponse(userId: String) {
                callCancel(CANCEL_TYPE_NO_RESPONSE)
                privateInCall = false
            }

            override fun onUserLineBusy(userId: String) {
                callCancel(CANCEL_TYPE_BUSY)
                privateInCall = false
            }
        }
        TUICallState.getInstance().setCallObserver(observer)
        TUILogin.addLoginListener(loginListener)
    }

    private fun callBegin(roomId: String) {
        // begin keeps the prepare id, since end or cancel must still report against it; those two
        // clear it so each call is closed out once.
        if (prepareId.isNotEmpty()) callEvent(mutableMapOf("event" to "begin", "prepareId" to prepareId, "liveRoomId" to roomId))
    }

    private fun callEnd() {
        if (prepareId.isNotEmpty()) {
            callEvent(mutableMapOf("event" to "end", "prepareId" to prepareId))
            prepareId = ""
        }
    }

    private fun callCancel(cancelType: String) {
        if (prepareId.isNotEmpty()) {
            callEvent(mutableMapOf("event" to "cancel", "prepareId" to prepareId, "cancelType" to cancelType))
            prepareId = ""
        }
    }

    private fun callEvent(params: Map<String, String>) {
        NetWork.postLangIdToken("/chat/livechat/userEventCallback", params, this, CallEventListener(), RequestState.STATE_REFRESH)
    }

    private fun tUILogout() {
        TUILogin.logout(TuiLogoutCallback())
    }

    private fun tUILogin(userId: String, userToken: String) {
        TUILogin.login(this, CALL_SDK_ID, userId, userToken, TuiLoginCallback())
    }

    private fun getUserSig() {
        NetWork.getLangIdToken("/chat/livechat/userSign", this, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                val json = JSONObject(data)
                // getBoolean and getString throw JSONException when a field is missing; sign-in
                // happens only when success is true.
                if (json.getBoolean("success")) {
                    val jsonData = json.getJSONObject("data")
                    val userToken = jsonData.getString("user_sign")
                    val userId = jsonData.getString("user_id")
                    tUILogin(userId, userToken)
                }
            }

            // Errors are ignored; a new signature is requested only at the next start, login or
            // expiry callback.
            override fun onError(code: String) {
            }
        }, RequestState.STATE_REFRESH)
    }

    /**
     * Opens the community tab in gift mode, updating existing arguments or creating them.
     */
    fun showGift() {
        val arguments = communityFragment.arguments
        if (arguments == null) {
            communityFragment.arguments = bundleOf("fragment_type" to "type_gift")
        } else {
            arguments.putString("fragment_type", "type_gift")
        }
        bind.tabLayout.setCurrentItem(3)
    }

    /**
     * URLs already requested; each URL holds its start time in ms, so a repeat needs the same host
     * and the same millisecond.
     */
    private val urlMap = Collections.synchronizedMap(mutableMapOf<String, String>())

    /** Requests every known host in parallel and switches to the one with the lowest latency. */
    private fun netWorkSpeed() {
        val hostList: List<Host> = HostUtil.getHostList()
        val mClient = OkHttpClient()
        // Shared with the OkHttp callback threads, hence synchronized; each callback gets it
        // together with its host and the full host list.
        val timeList: MutableList<Pair<String, Long>> = Collections.synchronizedList(mutableListOf());
        hostList.forEach {
            val currentTime = System.currentTimeMillis()
            // The start time is taken on this thread, before the request thread starts, and placed
            // in the URL.
            val newUrl = "${it.http}/serverTime?host=${it.http}&time=$currentTime"
            thread {
                if (!urlMap.containsKey(newUrl)) {
                    urlMap[newUrl] = ""
                    val request = Request.Builder().url(newUrl).get().build()
                    mClient.newCall(request).enqueue(ServerTimeCallback(timeList, it, hostList))
                }
            }
        }
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("super.onRequestPermissionsResult(requestCode, permissions, grantResults)", "androidx.appcompat.app.AppCompatActivity")
    )
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked; a denial opens a dialog whose button opens this app's
        // details page in settings, and a failure to start that page is ignored.
        if (grantResults.isNotEmpty() && requestCode == 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            AlertDialog.Builder(this)
                .setMessage(R.string.permissions_show)
                .setPositiveButton(R.string.sure) { _, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    try {
                        startActivity(intent)
                    } catch (_: Exception) {
                    }
                }
                .show()
        }
    }

    private fun initTab() {
        bind.tabLayout.configTabLayoutConfig {
            onSelectIndexChange = { _, select, user, vibrate ->
                if (!user) {
                    val selectIndex = select.first()
                    // While isTask holds, the change is only announced as task_leave; the
                    // task_leave_action event does the switch later.
                    if (isTask) {
                        eventBus.post(Event("task_leave", selectIndex))
                    } else {
                        changeFragment(selectIndex)

                        when (selectIndex) {
                            3 -> {
                                // Tabs 3 and 5 need sign-in; without it the view goes back to tab
                                // 0 without animation and the login screen opens, tab 5 also
                                // clearing stored login data.
                                if (!isLogin(this@MainActivity)) {
                                    changeFragment(0)
                                    this.tabLayout.setCurrentItem(0, false)
                                    startActivity(LoginActivity::class.java)
                                }
                            }

                            5 -> {
                                if (!isLogin(this@MainActivity)) {
                                    changeFragment(0)
                                    this.tabLayout.setCurrentItem(0, false)
                                    logoutRemoveData(this@MainActivity)
                                    startActivity(LoginActivity::class.java)
                                }
                            }
                        }

                        if (vibrate && isVibrate()) {
                            VibrateUtils.vibrate(100L)
                        }
                    }
                }
            }
        }
        // Selects the home tab at start, which runs the listener above for index 0.
        bind.tabLayout.setCurrentItem(0, true)
    }

    private fun showDefaultFragment() {
        val fragments = supportFragmentManager.fragments
        val transaction = supportFragmentManager.beginTransaction()
        // Adds the home fragment only if the manager does not already hold this instance, then
        // shows it.
        if (!fragments.contains(homeFragment)) {
            transaction.add(R.id.container, homeFragment)
        }
        transaction.show(homeFragment)
        // commitAllowingStateLoss lets the transaction commit even after state has been saved, at
        // the cost of it being lost on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Hides the current fragment, adds the target on first use, shows it and records its index;
     * with index equal to fragmentIndex the same fragment is hidden and shown in one transaction.
     */
    private fun changeFragment(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(fragmentList[fragmentIndex])
        val fragment = fragmentList[index]
        if (!supportFragmentManager.fragments.contains(fragment)) transaction.add(R.id.container, fragment)
        transaction.show(fragment)
        transaction.commitAllowingStateLoss()
        fragmentIndex = index
    }

    private fun initTimerTask() {
        // Identity polling repeats every 10000 ms, the message count every 5000 ms and the listen
        // key every 3000000 ms, all starting at once; the first two skip the request while the app
        // is in the background.
        if (!isAttestSuccess) identityTask = object : TimerTask() {
            override fun run() {
                if (!App.isBackground()) resultPresenter.getAttestResult()
            }
        }
        timer.schedule(identityTask, 0L, 10000L)
        chatTask = object : TimerTask() {
            override fun run() {
                if (!App.isBackground()) msgCountPresenter.getMessageCount(RequestState.STATE_REFRESH)
            }
        }
        timer.schedule(chatTask, 0L, 5000L)
        keyTask = object : TimerTask() {
            override fun run() {
                keyPresenter.getListenKey()
            }
        }
        timer.schedule(keyTask, 0L, 3000000L)
    }

    /**
     * Each task is nulled after cancelling so initTimerTask builds new ones, since a cancelled
     * TimerTask cannot be scheduled again.
     */
    private fun cancelTimerTask() {
        identityTask?.cancel()
        identityTask = null
        chatTask?.cancel()
        chatTask = null
        keyTask?.cancel()
        keyTask = null
    }

    private fun initWebSocket() {
        // Id and token are reloaded here and kept in fields so disSubscribeWebSocket later
        // unsubscribes with the same values.
        userId = getSpString(this, "user_id")
        accessToken = getSpString(this, "user_token")
        notifyUrl = "/topic/notify_v1/$userId"
        CoinWebSocketManager.subscribe(notifyUrl, userId, accessToken, socketListener)
        CoinWebSocketManager.subscribeAsset()
    }

    private fun disSubscribeWebSocket() {
        CoinWebSocketManager.disSubscribe(notifyUrl, userId, accessToken)
        CoinWebSocketManager.unSubscribeAsset()
    }

    private val socketListener = Emitter.Listener {
        // hasCoinNotify -1 turns market warnings off with count 0; any other value turns them on
        // with that count, which is then posted with the page list as system_notify.
        val data = it[0].toString().toObject(NoticeData::class.java)
        if (data.hasCoinNotify == -1) {
            MarketWarningUtil.isOpenMarketWarning = false
            MarketWarningUtil.marketWarningCount = 0
        } else {
            MarketWarningUtil.isOpenMarketWarning = true
            MarketWarningUtil.marketWarningCount = data.hasCoinNotify
        }
        eventBus.post(Event("system_notify", Pair(data.hasCoinNotify, data.pageInfo.list)))
    }

    /**获取自己的未读
     */
    override fun getUnReadCountSuccess(response: CommunityUnReadResponse?) {
        response?.data?.run {
            unread = unfold
            showUnread()
        }
    }

    override fun getUnReadCountFailure(msg: String?) {
        makeToast(msg ?: "")
    }

    /**获取监听key回调
     */
    override fun getListenKeySuccess(response: ListenKeyResponse) {
        // An exception here is swallowed before the flag reset, so isKeyExpired then stays set for
        // the next fetch.
        try {
            val item = response.data
            item?.let {
                // A socket made before this key (on the public stream, as at a start with a saved
                // session) is joined to the user stream by a reconnect.
                val isNewKey = ContractSocketManger.listenKey != it.listenKey
                ContractSocketManger.listenKey = it.listenKey
                // After a login, an expired or a new key the socket reconnects; otherwise the key is only
                // subscribed. The flag is then reset.
                if (isKeyExpired || isNewKey) ContractSocketManger.reconnect()
                else ContractSocketManger.subscribe()
                isKeyExpired = false
            }
        } catch (_: Exception) {
        }
    }

    override fun getListenKeyFailure(msg: String) {
        if (msg != "-3") makeToast(msg)
    }

    /**获取个人中心信息
     */
    override fun getUserDataSuccess(response: UserResponse) {
        // The user center part is stored as JSON under safe_data.
        response.data?.run { saveSpString(this@MainActivity, "safe_data", usercenter.toJson()) }
    }

    override fun getUserDataFailure(msg: String) {
        showMessagePopup(msg)
    }

    private fun showInviteDialog(url: String) {
        // first_login 0 means the popup was never shown; it is set to 1 right after, so the popup
        // appears once while that preference lasts, and only over the home tab.
        val isFirstLogin = getSpInt(this, "first_login")
        if (isFirstLogin == 0 && homeFragment.isVisible) {
            XPopup.Builder(this).asCustom(InvitePopup(this).apply { code = url }).show()
            saveSpInt(this, "first_login", 1)
        }
    }

    override fun getInviteDefaultSuccess(response: InviteDefaultResponse) {
        // The invite address is cached on every success, but the popup is tried only after login,
        // because isShowInvite is cleared on the first try.
        response.data?.inviteCode?.inviteUrl?.run {
            saveSpString(this@MainActivity, "invite_address", this)
            if (isShowInvite) {
                isShowInvite = false
                showInviteDialog(this)
            }
        }
    }

    override fun getInviteDefaultFailure(msg: String) {

    }

    override fun getIdentitySuccess(response: IdentityResponse) {
        response.data?.run {
            val intent = Intent()
            // checkStatus picks the screen: -1 opens AttestStateActivity with state 2, 0 opens
            // DeclareActivity, 1 state 0 and 2 state 1.
            when (checkStatus) {
                -1 -> {
                    intent.component = newComponent(AttestStateActivity::class.java)
                    intent.putExtra("authentication_state", 2)
                    intent.putExtra("identity_result", this.toJson())
                }

                0 -> intent.component = newComponent(DeclareActivity::class.java)
                1 -> {
                    intent.component = newComponent(AttestStateActivity::class.java)
                    intent.putExtra("authentication_state", 0)
                    intent.putExtra("identity_result", this.toJson())
                }

                2 -> {
                    intent.component = newComponent(AttestStateActivity::class.java)
                    intent.putExtra("authentication_state", 1)
                    intent.putExtra("identity_result", this.toJson())
                }
            }
            startActivity(intent)
        }
    }

    override fun getIdentityFailure(msg: String) {
        makeToast(msg)
    }

    private fun updateUser(data: AttestResultResponse.Result) {
        // KYC holds for any status other than -1, 0 and 1; status 2 also marks attestation done
        // and stops identity polling.
        GiftUtil.isKYC = data.checkStatus !in listOf(-1, 0, 1)
        drawerLayout?.setData(data)
        if (data.checkStatus == 2) {
            isAttestSuccess = true
            identityTask?.cancel()
            identityTask = null
        }
    }

    /**获取实名认证结果
     */
    override fun getAttestDataSuccess(response: AttestResultResponse) {
        response.data?.run {
            if (isFirst) isFirst = false
            this@MainActivity.result = this
            updateUser(this)
            saveSpInt(this@MainActivity, "identity_result", checkStatus)
            saveSpString(this@MainActivity, "identity_name", idName)
            // The attest popup is flagged only for status 0 while tab 0 is current and the drawer
            // is closed.
            val isShow =
                checkStatus == 0 && bind.tabLayout.currentItemIndex == 0 && drawerLayout!!.popupStatus == PopupStatus.Dismiss
            eventBus.post(Event("attest_result", isShow))
        }
    }

    override fun getAttestDataFailure(msg: String) {
        runOnUiThread { drawerLayout?.setTourist() }
    }

    /**获取场外交易币种信息
     */
    override fun getOTCCoinListSuccess(response: OTCCoinResponse) {
        OTCCoinUtil.saveOTCCoin(response.data)
    }

    override fun getOTCCoinListFailure(msg: String) {
        makeToast(msg)
    }

    /**获取未读消息数量
     */
    override fun getMessageCountSuccess(response: MessageCountResponse) {
        if (ChatFloatUtil.isShow()) {
            val count = response.data.public_group_chat
            // Example: 150 shows 99+, 12 shows 12 and 0 clears the label; the float is updated
            // only while shown, but the event is always posted.
            if (count > 0) ChatFloatUtil.setMsgCount(if (count > 99) "99+" else count.toString())
            else ChatFloatUtil.msgClear()
        }
        eventBus.post(Event("chat_unread_message_count", response.data))
    }

    private fun showUnread() {
        bind.tabLayout.updateTabBadge(3) {
            // Null hides the badge, and counts above 99 show 99+.
            badgeText = if (unread == 0) null else if (unread > 99) "99+" else "$unread"
            badgeGravity = Gravity.END or Gravity.TOP
            badgeOffsetX = 45
            badgeOffsetY = 6
        }
    }

    override fun getCommunityUserSuccess(response: CommunityUserResponse) {
        saveSpString(this, "community_user_info", response.data.toJson())
    }

    override fun getCommunityUserFailure(msg: String) {
        makeToast(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
        // Session work is released only when signed in; the timer thread, login listener and coin
        // and contract sockets are released every time, and main_restart_subscribe is posted after
        // this activity has unregistered.
        if (isLogin(this)) {
            cancelTimerTask()
            disSubscribeWebSocket()
        }
        timer.cancel()
        TUILogin.removeLoginListener(loginListener)
        CoinWebSocketManager.destroySocket()
        eventBus.post(Event("main_restart_subscribe"))
        ContractSocketManger.close()
        ContractSocketManger.clearCheckConnect()
    }

    override fun backPress(): OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val currentTime = System.currentTimeMillis()
            // Example: presses at 0 ms and 1500 ms close the app; presses at 0 ms and 2500 ms only
            // show the hint again.
            if (currentTime - clickTime > 2000) {
                val text = getString(R.string.double_click)
                makeToast(text)
                clickTime = currentTime
            } else {
                MarketUtil.clearCollect()
                ChatFloatUtil.hide()
                ActivityUtils.finishAllActivities()
            }
        }
    }
}
