/*
 * Runs the home screen. It shows banners, announcements, shortcut icons, activity tiles, total
 * assets and a tabbed market list capped at ten rows, and keeps them up to date. Presenter
 * callbacks fill indexResponse and the three market lists, and a websocket listener merges price
 * pushes into those lists and the shared MarketUtil cache. EventBus events handle login, logout,
 * unit, colour and balance-visibility changes. typeList keeps the tab types in the same order as
 * the tab views, so a selected tab index maps straight to listType.
 */
package com.prinoren.app.main.fragment

import android.content.Intent
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.plusAssign
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.account.AttestStateActivity
import com.prinoren.app.account.DeclareActivity
import com.prinoren.app.account.LoginActivity
import com.prinoren.app.account.entity.IdentityResponse
import com.prinoren.app.account.entity.LoginResponse
import com.prinoren.app.account.presenter.IdentityPresenter
import com.prinoren.app.account.view.IIdentityView
import com.prinoren.app.assets.ScanPayActivity
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.chat.JoinGroupActivity
import com.prinoren.app.customView.CustomAttachListPopup
import com.prinoren.app.customView.GridSpacingItemDecoration
import com.prinoren.app.customView.HomeGuidePopup
import com.prinoren.app.customView.SmartRefreshHeader
import com.prinoren.app.databinding.FragmentIndexBinding
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.getChangeHeight
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.loginAction
import com.prinoren.app.ext.loginActionOrLogin
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newComponent
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.px
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.saveSpInt
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.screenWidth
import com.prinoren.app.ext.setDebounceListener
import com.prinoren.app.ext.showStatusBar
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.ext.toJson
import com.prinoren.app.gift.WebGiftActivity
import com.prinoren.app.https.CoinWebSocketManager
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.CommunityInfoActivity
import com.prinoren.app.information.UserDetailActivity
import com.prinoren.app.kline.KLineActivity
import com.prinoren.app.main.BannerWebActivity
import com.prinoren.app.main.GiftActivity
import com.prinoren.app.main.IntegralActivity
import com.prinoren.app.main.ScanActivity
import com.prinoren.app.main.ScanLoginActivity
import com.prinoren.app.main.SearchActivity
import com.prinoren.app.main.WebActivity
import com.prinoren.app.main.WebServiceActivity
import com.prinoren.app.main.WebViewActivity
import com.prinoren.app.main.adapter.ActivityTab
import com.prinoren.app.main.adapter.ActivityTabAdapter
import com.prinoren.app.main.adapter.IndexAdapter
import com.prinoren.app.main.adapter.IndexIconCategoryAdapter
import com.prinoren.app.main.adapter.RecommendCoinAdapter
import com.prinoren.app.main.custom.AttestTipPopup
import com.prinoren.app.main.entity.AttestResultResponse
import com.prinoren.app.main.entity.IndexIconCategory
import com.prinoren.app.main.entity.IndexPageBean
import com.prinoren.app.main.entity.MarketData
import com.prinoren.app.main.entity.Param
import com.prinoren.app.main.presenter.AttestResultPresenter
import com.prinoren.app.main.presenter.IndexPresenter
import com.prinoren.app.main.view.IAttestResultView
import com.prinoren.app.main.view.IPageIndexView
import com.prinoren.app.otc.OptionalTransactionActivity
import com.prinoren.app.quote.FavoriteEditActivity
import com.prinoren.app.otc.presenter.OtcCoinTypeListPresenter
import com.prinoren.app.otc.response.OTCCoinResponse
import com.prinoren.app.otc.view.ICoinTypeListView
import com.prinoren.app.trading.entity.ContractDataResponse
import com.prinoren.app.trading.entity.ContractSymbol
import com.prinoren.app.trading.entity.ContractSymbolResponse
import com.prinoren.app.trading.fragment.DEFAULT_MARKET
import com.prinoren.app.trading.presenter.ContractDataPresenter
import com.prinoren.app.trading.view.IContractDataView
import com.prinoren.app.utils.ContractUtil
import com.prinoren.app.utils.CurrencyUtil
import com.prinoren.app.utils.InternalUrlUtil
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.utils.OTCCoinUtil
import com.prinoren.app.utils.OssUtil
import com.prinoren.app.utils.PayScanUtil
import com.prinoren.app.utils.Theme
import com.prinoren.app.utils.UnitSymbol
import com.prinoren.app.utils.events.Event
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.math.BigDecimal

/**
 * Serves as the view for five presenters at once. Each success callback caches its data in a
 * shared util or in a field here, and each failure callback only finishes the refresh where one is
 * running and shows a toast.
 */
class IndexFragment : BaseBindFragment(), IPageIndexView, IAttestResultView, IContractDataView,
    IIdentityView, ICoinTypeListView {

    /**
     * 0--自选，1-主流，2-涨幅榜，3-跌幅榜，4-新上币，5-成交额
     */
    private var listType: Int = TYPE_OPTIONAL
    /**
     * False means the market tabs must be rebuilt on the next successful index load. Login and
     * logout events reset it so the optional tab can appear or disappear.
     */
    private var isInitTab = false
    private var bind: FragmentIndexBinding? = null
    private lateinit var resultPresenter: AttestResultPresenter
    private val indexPresenter by lazy { IndexPresenter(this) }
    private val contractPresenter by lazy { ContractDataPresenter(this) }
    private val identityPresenter by lazy { IdentityPresenter(this) }
    private val otcCoinTypeListPresenter by lazy { OtcCoinTypeListPresenter(this) }
    private val eventBus = EventBus.getDefault()
    /**
     * Lets the attestation tip popup be shown at most once per fragment instance.
     */
    private var isFirst = true
    /**
     * Set by login and logout so the next index load decides, after rebuilding the tabs, whether
     * the optional tab is added or removed.
     */
    private var fromLogin = false
    /**
     * Holds the tab types in the same order as the views added by addTabView. TYPE_OPTIONAL
     * appears only at index 0, and only while the user is logged in and has favourites.
     */
    private var typeList: MutableList<Int> = mutableListOf()
    /**
     * Keeps the attestation tip once created, so later attest events never stack a second popup.
     */
    private var attachView: BasePopupView? = null

    /**
     * 市场行情适配器
     */
    private val marketAdapter: IndexAdapter by lazy {
        val adapter = IndexAdapter()
        // Stable ids let the frequent setList calls from socket updates rebind rows in place
        // instead of rebuilding them.
        adapter.setHasStableIds(true)
        adapter.setOnItemClickListener { _, _, position ->
            val coin = adapter.data[position]
            // Opens the K-line screen for the tapped coin, passing the ids it needs to look up the
            // market.
            startActivity(
                KLineActivity::class.java, bundleOf(
                    "coin_id" to coin.coinId,
                    "market_id" to coin.marketId,
                    "coin_name" to coin.coinName
                )
            )
        }
        adapter
    }

    /**
     * 首页数据
     */
    private var indexResponse: IndexPageBean? = null

    /**
     * 猜你喜欢适配器
     */
    private val recommendCoinAdapter: RecommendCoinAdapter by lazy {
        val adapter = RecommendCoinAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val coin = adapter.data[position]
            startActivity(
                KLineActivity::class.java, bundleOf(
                    "coin_id" to coin.coinId,
                    "market_id" to coin.marketId,
                    "coin_name" to coin.coinName
                )
            )
        }
        adapter
    }

    override fun initBinding() {
        // Inflates the binding that every other method reads through the nullable bind. onDestroy
        // nulls it, so callbacks that arrive later return early.
        bind = FragmentIndexBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout? {
        return bind?.root
    }

    override fun initImmersionBar() {
        // Passes the top spacer and the day or night theme so the status bar matches the header.
        bind?.let { showStatusBar(it.top, isDay()) }
    }

    override fun initView() {
        // Registered before any request starts, so events posted while data loads are not missed.
        eventBus.register(this)
        // The balance visibility is stored as 1 or 0 under asset_eye and defaults to 1, so
        // balances are shown on a first run.
        isOpenEye = requireContext().getSpInt("asset_eye", 1) == 1
        bind?.let {
            it.tvUnit.text = UnitSymbol.unit
            it.tvTotalAssetText.text = "${getString(R.string.total_asset)} :"
            it.ivEye.setImageResource(
                if (isOpenEye) R.drawable.eye_open_gray else R.drawable.eye_close_gray
            )
            it.adView.interval = 3000
        }
        // Order matters in part: initRecyclerView sets the adapters that updateMarket later fills,
        // and initTabLayout installs the listener that reads typeList once addTabView has created
        // tabs.
        initBanner()
        initArticle()
        initTabLayout()
        initRecyclerView()
        initGridPager()
        initRefresh()
        setView()
    }

    override fun initData() {
        // resultPresenter is lateinit and assigned only here. The login and certification event
        // branches call it, so they depend on initData having already run.
        resultPresenter = AttestResultPresenter(this, RequestState.STATE_REFRESH)
        indexPresenter.getIndexData()
        contractPresenter.getContractList()
        // Attestation status is only fetched for a logged-in user. Otherwise the login event
        // triggers it later.
        if (requireActivity().isLogin()) {
            resultPresenter.getAttestResult()
        }
        // Subscribes to the all-market topic. Pushes land in socketListener, which updates the
        // lists that getIndexDataSuccess fills.
        initWebSocket()
    }

    private var isLoadContractSymbol = false

    /**
     * Runs on the main thread, so view changes here need no posting. The runOnUiThread blocks
     * below also run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        // A detached fragment or a destroyed binding ignores every event.
        val context = context ?: return
        val bind = bind ?: return
        when (event.type) {
            "login" -> {
                // Clearing isInitTab and setting fromLogin makes the getIndexData response below
                // rebuild the tabs and reconcile the optional tab for the new account.
                isInitTab = false
                fromLogin = true
                activity?.runOnUiThread {
                    bind.loginLayout.visibility = View.GONE
                    bind.incomeLayout.visibility = View.VISIBLE
                }
                indexPresenter.getIndexData()
                contractPresenter.getContractList(RequestState.STATE_REFRESH)
                contractPresenter.getContractSymbol()
                resultPresenter.getAttestResult()
                val flag = event.data
                // The guide is shown only when the login payload flags a first login (isFirstLogin
                // == 1).
                if (flag is LoginResponse.LoginData) {
                    if (flag.isFirstLogin == 1) {
                        showGuide()
                    }
                }
            }
            "update_eye" -> {
                // This fragment also receives its own update_eye posts from the eye button, so
                // handling it here just applies the same state again.
                isOpenEye = event.data as Boolean
                bind.ivEye.setImageResource(
                    if (isOpenEye) R.drawable.eye_open_gray else R.drawable.eye_close_gray
                )
                updateAssetText()
            }
            "market_collect" -> {
                // Only the third flag of the Param is used; when it is false the tabs are left as
                // they are.
                val (_, _, fiat) = event.data as Param<Int, Boolean, Boolean>
                if (fiat) {
                    addTabView()
                    // the tabs follow the favourites as they now stand, whichever way one toggle went
                    if (MarketUtil.getCollectList().isNotEmpty()) addOption() else removeOption()
                }
            }
            "logout" -> {
                // As on login, the next index response rebuilds the tabs. With no login,
                // addTabView leaves out the optional tab and removeOption drops TYPE_OPTIONAL from
                // typeList.
                isInitTab = false
                activity?.runOnUiThread {
                    fromLogin = true
                    bind.loginLayout.visibility = View.VISIBLE
                    bind.incomeLayout.visibility = View.GONE
                    bind.identityLayout.visibility = View.GONE
                }
                indexPresenter.getIndexData()
                // Clears the cached OssUtil provider on logout.
                OssUtil.provider = null
            }
            "system_notify" -> {
                // The payload is a Pair of the unread count and a list. The plain bell shows only
                // when both are empty: for example, unread 0 with one list item still shows the
                // dot icon.
                val msg = event.data as Pair<*, *>
                val unRead = msg.first as Int
                val list = msg.second as List<*>
                if (list.isEmpty() && unRead == 0) {
                    bind.ivBell.setImageResource(
                        if (isDay()) R.drawable.icon_bell else R.drawable.icon_bell_night
                    )
                } else {
                    bind.ivBell.setImageResource(
                        if (isDay()) R.drawable.icon_bell_dot else R.drawable.icon_bell_dot_night
                    )
                }
            }
            "main_restart_subscribe" -> {
                // A restart request re-subscribes only while the fragment is visible; a hidden
                // fragment waits for a refresh.
                if (isVisible) {
                    initWebSocket()
                }
            }
            "certification" -> {
                resultPresenter.getAttestResult()
            }
            "attest_result" -> {
                val isAttest = event.data as Boolean
                // Shows the tip only for the first positive result. Later results, and any
                // negative result, leave the UI unchanged.
                if (isFirst && isAttest) {
                    isFirst = false
                    showAttachView()
                }
            }
            "index_scan" -> {
                onScanClick()
            }
            "update_asset_convert" -> {
                // Ignored until index data exists, because the converted prices are written into
                // the cached asset total.
                val assetInfo = indexResponse?.data?.propertyList?.total ?: return
                // The payload is a JSON string whose btcPrice, cnyPrice and usdtPrice strings
                // become BigDecimals, so a missing key throws inside this handler.
                val json = JSONObject(event.data as String)
                assetInfo.btcPrice = BigDecimal(json.getString("btcPrice"))
                assetInfo.cnyPrice = BigDecimal(json.getString("cnyPrice"))
                assetInfo.usdtPrice = BigDecimal(json.getString("usdtPrice"))
                activity?.runOnUiThread {
                    setAssetData()
                }
            }
            "change_color" -> {
                // Only the income colour and the list rows depend on the up and down colours, so
                // they are refreshed here. A positive change takes the up colour; zero or negative
                // takes the down colour.
                indexResponse?.data?.propertyList?.let {
                    bind.tvYesterdayIncome.setTextColor(
                        if (it.propertyChange.qty > BigDecimal.ZERO) context.getUpColor()
                        else context.getDownColor()
                    )
                }
                marketAdapter.notifyDataSetChanged()
                recommendCoinAdapter.notifyDataSetChanged()
            }
            "withdraw_success" -> {
                indexPresenter.getIndexData()
            }
            "update_unit" -> {
                // showCoinTypeDialog posts this event after it has already changed
                // UnitSymbol.unit, so the label and both asset texts are redrawn from the new
                // unit.
                bind.tvUnit.text = UnitSymbol.unit
                setAssetData()
                updateAssetText()
            }
        }
    }

    /**
     * 初始化刷新
     */
    private fun initRefresh() {
        activity ?: return
        val refreshLayout = bind?.refreshLayout ?: return
        // Pull to refresh reloads the index data and resets the socket subscription by cancelling
        // and then subscribing again. getIndexDataSuccess or getIndexDataFailure ends the refresh
        // animation.
        refreshLayout.setOnRefreshListener {
            indexPresenter.getIndexData()
            cancelWebSocket()
            initWebSocket()
        }
        refreshLayout.setRefreshHeader(SmartRefreshHeader(requireContext()).apply {
            loadIcon = R.drawable.load
        })
    }

    /**
     * 登录和收益视图
     */
    private fun setView() {
        // Sets the initial visibility from the stored login state. Login and logout events toggle
        // the same two layouts afterwards.
        val activity = activity ?: return
        bind?.let {
            it.loginLayout.visibility = if (activity.isLogin()) View.GONE else View.VISIBLE
            it.incomeLayout.visibility = if (activity.isLogin()) View.VISIBLE else View.GONE
        }
    }

    private fun showAttachView() {
        val bind = bind ?: return
        val activity = activity ?: return
        // Builds the popup once and anchors it to the head icon, so repeated calls are ignored.
        if (attachView == null) {
            attachView = XPopup.Builder(activity)
                .atView(bind.ivHead)
                .asCustom(AttestTipPopup(activity))
                .show()
        }
    }

    /**
     * 初始化快捷功能按钮
     */
    private val categoryAdapter: IndexIconCategoryAdapter by lazy {
        IndexIconCategoryAdapter(requireContext())
    }

    private fun initGridPager() {
        bind?.let {
            // Shows the shortcut icons five per page in one row. The indicator reads its page
            // count from the grid's adapter, which exists only after setDataItems.
            it.gridPager.gridViewAdapter = categoryAdapter
            it.gridPager.setPageColumns(5)
            it.gridPager.setPageRows(1)
            it.gridPager.setDataItems(IndexIconCategory.generateIndexIconCategory())
            it.indicatorView.initIndicator(it.gridPager.adapter!!.count, it.gridPager.currentItem)
            it.indicatorView.setupViewPager(it.gridPager)
        }
    }

    override fun initListener() {
        val bind = bind ?: return
        // Fetches identity status with a dialog. getIdentitySuccess then opens the screen that
        // matches the status.
        bind.tvIdentityTwo.setDebounceListener {
            identityPresenter.getIdentityData(RequestState.STATE_DIALOG)
        }
        //个人中心
        bind.ivHead.setDebounceListener {
            eventBus.post(Event(Event.OPEN_MAIN_MENU))
        }
        //消息中心
        bind.ivBell.setDebounceListener {
            // Requires login first; loginActionOrLogin is given the action to run once the user is
            // logged in.
            context.loginActionOrLogin { startActivity(CommunityInfoActivity::class.java) }
        }
        //搜索
        bind.searchLayout.setDebounceListener {
            startActivity(SearchActivity::class.java)
        }
        //登录
        bind.tvLogin.setDebounceListener {
            startActivity(LoginActivity::class.java)
        }
        //单位
        bind.tvUnit.setOnClickListener {
            // Uses a plain listener, unlike most buttons here, so the unit menu opens on every
            // tap.
            showCoinTypeDialog()
        }
        //自选
        bind.ivOptions.setDebounceListener {
            context.loginActionOrLogin { startActivity("market_edit_type", "type_spot_optional", FavoriteEditActivity::class.java) }
        }
        bind.ivEye.setOnClickListener {
            // Flips the flag, saves it as 1 or 0 so initView restores it, and broadcasts it so
            // other screens and this fragment's own handler can follow.
            isOpenEye = !isOpenEye
            requireActivity().saveSpInt("asset_eye", if (isOpenEye) 1 else 0)
            eventBus.post(Event("update_eye", isOpenEye))
            this@IndexFragment.bind?.let {
                it.ivEye.setImageResource(
                    if (isOpenEye) R.drawable.eye_open_gray else R.drawable.eye_close_gray
                )
                updateAssetText()
            }
        }
        //扫码
        bind.ivScan.setDebounceListener {
            onScanClick()
        }
        //客服
        bind.ivService.setDebounceListener {
            activity?.startActivity("web_service_type", "to_customer_service", WebServiceActivity::class.java)
        }
    }

    /**
     * Handles the text returned by ScanActivity. The when branches are checked in order, so the
     * specific markers come before the generic http branch, and an http link that matches none of
     * them opens in the web view.
     */
    private val launcherForScan: ActivityResultLauncher<Intent> =
        getLauncher {
            activity?.let { activity ->
                //解析获取到的信息
                it.getStringExtra("scan_result")?.let { content ->
                    try {
                        when {
                            content.contains(SCAN_LOGIN_URL) -> {
                                // Strips the login prefix so only the token remains, and opens the
                                // scan-login screen once a login is present.
                                activity.loginAction({
                                    activity.startActivity(
                                        "login_token", content.replace(SCAN_LOGIN_URL, ""),
                                        ScanLoginActivity::class.java
                                    )
                                })
                            }
                            //社区用户
                            content.contains(SCAN_COMMUNITY_USER) -> {
                                // Takes the text after the first userId= as the user id. Anything
                                // after a second userId= would be cut off.
                                val userId = content.split("userId=")[1]
                                requireActivity().startActivity(
                                    "community_user_id", userId, UserDetailActivity::class.java
                                )
                            }
                            //红包
                            content.contains(SCAN_RED_PACKET) -> {
                                val uri: Uri = Uri.parse(content)
                                val isActivity = uri.getQueryParameter("isActivity")
                                // The last path segment is the receive code. isActivity=1 opens
                                // the web gift page after login; any other value posts a sticky
                                // event that a later subscriber can still pick up.
                                val passwordCode: String = uri.pathSegments.last()
                                if (isActivity == "1") {
                                    this.activity?.loginActionOrLogin {
                                        startActivity(
                                            "receive_code", passwordCode, WebGiftActivity::class.java
                                        )
                                    }
                                } else {
                                    eventBus.postSticky(Event("scan_receive_gift", passwordCode))
                                }
                            }
                            //加入聊天组
                            content.contains(SCAN_GROUP_CHAT) -> {
                                // Same split rule as the community user branch: the text after
                                // inviteCode= is the group invite code.
                                val userId = content.split("inviteCode=")[1]
                                requireActivity().startActivity(
                                    JoinGroupActivity::class.java,
                                    bundleOf("group_invite_code" to userId, "from" to "from_scan")
                                )
                            }
                            //闪付
                            content.contains(SCAN_YIBI_PAY) -> {
                                val webUri: Uri = Uri.parse(content)
                                // Loads the pay parameters into PayScanUtil before ScanPayActivity
                                // opens, so that screen reads them from there. Missing values
                                // become empty strings, and a non-numeric coinId such as abc
                                // becomes 0.
                                PayScanUtil.toUserId = webUri.getQueryParameter("userId") ?: ""
                                PayScanUtil.mark = webUri.getQueryParameter("remark") ?: ""
                                PayScanUtil.coinId =
                                    (webUri.getQueryParameter("coinId") ?: "0").toIntOrNull() ?: 0
                                PayScanUtil.coinQuantity = webUri.getQueryParameter("qty") ?: ""
                                PayScanUtil.fiatName = webUri.getQueryParameter("fiatName") ?: ""
                                PayScanUtil.fiatQty = webUri.getQueryParameter("fiatQty") ?: ""
                                activity.startActivity(ScanPayActivity::class.java)
                            }
                            //跳转内部链接
                            content.contains("http") -> {
                                // The link is passed through InternalUrlUtil first, and its result
                                // is what the web view loads.
                                val url = InternalUrlUtil.handleInternalUrl(content)
                                activity.startActivity(
                                    WebViewActivity::class.java,
                                    bundleOf("web_view_name" to "", "web_view_url" to url)
                                )
                            }
                            // Empty content only reaches this branch because no earlier contains
                            // check matched it.
                            content.isEmpty() -> {
                                activity.makeToast(R.string.unrecognized)
                            }
                            else -> {
                                makeToast(content)
                            }
                        }
                    } catch (_: Exception) {

                    }
                }
            }
        }

    /**
     * 扫码
     */
    private fun onScanClick() {
        // Asks for the camera permission. Only a full grant launches ScanActivity through
        // launcherForScan, whose callback parses the result; otherwise a permission toast appears.
        XXPermissions.with(this@IndexFragment)
            .permission(Permission.CAMERA)
            .request { _, all ->
                if (all)
                    launcherForScan.launch(requireActivity().newIntent(
                        ScanActivity::class.java
                    ))
                else
                    makeToast(R.string.permissions_show)
            }
    }

    /**
     * 选择币种单位
     */
    private fun showCoinTypeDialog() {
        val bind = bind ?: return
        XPopup.Builder(requireContext())
            .isDarkTheme(!isDay())
            .atView(bind.tvUnit)
            .asCustom(
                CustomAttachListPopup(requireContext()).apply {
                    // Picking a unit updates the label and the shared UnitSymbol.unit, then posts
                    // update_unit, which this fragment's own handler also receives to redraw the
                    // asset data.
                    data = UnitSymbol.unitList
                    onItemSelectListener = { _, text ->
                        bind.tvUnit.text = text
                        UnitSymbol.unit = text
                        eventBus.post(Event("update_unit"))
                        updateAssetText()
                    }
                }
            ).show()
    }

    private var isOpenEye = true//是否显示余额

    /**
     * 更新总资产数值显示
     */
    private fun updateAssetText() {
        // Any missing piece (context, view, or the cached total) leaves the text as it is. This
        // happens before the first index response arrives.
        val bind = bind
        val property = indexResponse?.data?.propertyList?.total
        val textView = bind?.tvTotalAsset
        if (context == null || textView == null || property == null) return
        val unit = UnitSymbol.unit
        // When visible, builds a small grey ≈ unit span followed by the total converted from the
        // USDT and CNY prices for the current unit. When hidden, every digit is masked.
        textView.text = if (isOpenEye) {
            SimplifySpanBuild().append(
                SpecialTextUnit(
                    "≈ $unit"
                ).setTextSize(12f).setTextColor(requireContext().getColor(R.color.df_808080))
                    .setGravity(textView, 2)
            ).append(" ").append(
                CurrencyUtil.convertByUnit(property.usdtPrice, property.cnyPrice)
            ).build()
        } else "******"
    }

    /**
     * 开启ws订阅
     */
    private fun initWebSocket() {
        // Uses a single topic for all market categories. cancelWebSocket drops the same topic name
        // and listener.
        CoinWebSocketManager.subscribe("/topic/marketCategoryV1/all", socketListener)
    }

    /**
     * Holds the coins of categories with isHidden == 0. The gainers, losers and volume tabs sort
     * this list in place.
     */
    private val hidden0List = mutableListOf<MarketData>()
    /**
     * Holds the coins of categories with isHidden == 2 and backs the hot tab.
     */
    private val mainList = mutableListOf<MarketData>()
    /**
     * Holds up to ten coins from the end of the first category, newest first, and backs the
     * new-coin tab.
     */
    private val newCoinList = mutableListOf<MarketData>()

    /**
     * Parses the first socket argument as a JSON array of MarketData on the UI thread. It first
     * refreshes the shared MarketUtil cache and notifies spot screens, then updates the local
     * entries that match by marketId. Entries with no match keep their old values, and pushed
     * coins that are not in these lists are not added.
     */
    private val socketListener = Emitter.Listener {
        try {
            activity?.runOnUiThread {
                val list = GsonUtils.fromJson<List<MarketData>>(
                    it[0].toString(), object : TypeToken<List<MarketData>>() {}.type
                )
                MarketUtil.updateCoin(list)
                eventBus.post(Event("spot_update_market"))
                mainList.forEach { main ->
                    list.firstOrNull { update ->
                        update.marketId == main.marketId
                    }?.let { main.update(it) }
                }
                hidden0List.forEach { hide ->
                    val index = list.indexOfFirst { update ->
                        update.marketId == hide.marketId
                    }
                    if (index != -1) {
                        hide.update(list[index])
                    }
                }
                // Redraws the active tab from the lists that were just updated.
                updateMarket()
                // Recommended coins are refreshed from MarketUtil.coinMap, which updateCoin
                // refreshed above, rather than from the pushed list.
                recommendCoinAdapter.data.forEach { data ->
                    val newData = MarketUtil.coinMap[data.marketId] ?: return@forEach
                    data.update(newData)
                }
                recommendCoinAdapter.notifyDataSetChanged()
                updateAssetText()
            }
        } catch (_: Exception) {

        }
    }

    /**
     * 更新市场行情
     */
    private fun updateMarket() {
        // Chooses the list for the current tab and keeps at most ten rows. For example, with gains
        // [0.05, -0.02, 0.10] the gainers tab shows 0.10, 0.05, -0.02. The sorts reorder
        // hidden0List itself, but socket updates still find entries by marketId.
        val list = when (listType) {
            TYPE_INCREASE -> {
                hidden0List.apply {
                    if (size > 1) sortByDescending { it.incRate }
                }
            }
            TYPE_DECREASE -> {
                hidden0List.apply {
                    if (size > 1) sortBy { it.incRate }
                }
            }
            TYPE_HOT -> mainList
            TYPE_NEW -> newCoinList
            TYPE_DEAL -> {
                hidden0List.apply {
                    if (size > 1) sortByDescending { it.totalAmount }
                }
            }
            else -> MarketUtil.getCollectList().sortedByDescending { it.incRate }.toMutableList()
        }.let { if (it.size > 10) it.subList(fromIndex = 0, toIndex = 10) else it }
        // The adapter gets the tab type as well as the rows.
        marketAdapter.listType = listType
        marketAdapter.setList(list)
    }

    /**
     * 清除ws订阅
     */
    private fun cancelWebSocket() {
        // Unsubscribes the topic and detaches this listener. Refresh calls this just before
        // subscribing again.
        CoinWebSocketManager.disSubscribe("/topic/marketCategoryV1/all")
        CoinWebSocketManager.cancelWebSocket(socketListener)
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        activity ?: return
        bind?.let {
            it.rvMarket.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = marketAdapter
                // All animator durations are zero and change animations are off, so each socket
                // push replaces rows without any animation.
                itemAnimator?.addDuration = 0
                itemAnimator?.changeDuration = 0
                itemAnimator?.moveDuration = 0
                itemAnimator?.removeDuration = 0
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
        bind?.let {
            it.rvRecommend.apply {
                // Recommendations form a three-column grid, which matches the three coins
                // getIndexDataSuccess puts in it.
                layoutManager = GridLayoutManager(context, 3).apply {
                    orientation = RecyclerView.VERTICAL
                }
                adapter = recommendCoinAdapter
            }
        }
        bind?.let {
            it.rvActivityTab.apply {
                layoutManager = GridLayoutManager(context, 2)
                // Two columns with 10 px spacing and no outer edge spacing, per the decoration's
                // third flag.
                addItemDecoration(GridSpacingItemDecoration(2, 10.pxi, false))
                adapter = activityTabAdapter
            }
        }
    }

    private val activityTabAdapter: ActivityTabAdapter by lazy {
        // Each tile's last int is the type the click handler branches on: 0 points, 1 tournament,
        // 2 gifts, 3 C2C. The first tile relies on default constructor values that the others
        // pass.
        val datalist = listOf(
            ActivityTab(
                intArrayOf(R.string.activity_tab_integral1, R.string.activity_tab_integral2),
                R.drawable.icon_activity_tab1,
                intArrayOf(R.color.df_5EBA89),
                intArrayOf(R.color.white, R.color.white),
                0,
                intArrayOf(R.color.black, R.color.white)
            ),
            ActivityTab(
                intArrayOf(R.string.activity_tab_power_one, R.string.activity_tab_power_two),
                R.drawable.icon_activity_tab_poker,
                intArrayOf(
                    R.color.df_F2F2F2,
                    R.color.df_F7F7F7,
                    R.color.df_3A3A3A,
                    R.color.df_464646
                ),
                intArrayOf(R.color.black, R.color.white, R.color.df_808080),
                1
            ),
            ActivityTab(
                intArrayOf(R.string.activity_tab_gift_one, R.string.activity_tab_gift_two),
                R.drawable.icon_activity_tab_gift,
                intArrayOf(
                    R.color.df_F2F2F2,
                    R.color.df_F7F7F7,
                    R.color.df_3A3A3A,
                    R.color.df_464646
                ),
                intArrayOf(R.color.black, R.color.white, R.color.df_808080),
                2
            ),
            ActivityTab(
                intArrayOf(R.string.activity_tab_c2c_one, R.string.activity_tab_c2c_two),
                R.drawable.icon_activity_tab_c2c,
                intArrayOf(
                    R.color.df_F2F2F2,
                    R.color.df_F7F7F7,
                    R.color.df_3A3A3A,
                    R.color.df_464646
                ),
                intArrayOf(R.color.black, R.color.white, R.color.df_808080),
                3
            )
        )
        val adapter = ActivityTabAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].let {
                when (it.type) {
                    0 -> startActivity(IntegralActivity::class.java)
                    1 -> activity?.loginActionOrLogin {
                        // Builds the tournament URL from the h5_host saved on index load, then
                        // adds the language, the stored token and user id, and theme 1 for day or
                        // 0 for night.
                        val url = String.format(
                            "${getSpString("h5_host")}%1\$s/tournament?accessToken=%2\$s&userId=%3\$s&theme=%4\$s",
                            LanguageUtil.getLanguageStringType(),
                            getSpString("user_token"),
                            getSpString("user_id"),
                            if (Theme.isDay()) 1 else 0
                        )
                        startActivity(
                            WebViewActivity::class.java, bundleOf(
                                "web_view_name" to getString(R.string.activity_tab_power_one),
                                "web_view_url" to url
                            )
                        )
                    }
                    2 -> activity?.loginActionOrLogin {
                        startActivity(
                            GiftActivity::class.java
                        )
                    }
                    3 -> activity?.loginActionOrLogin {
                        // Without cached OTC coins the list is fetched first, and
                        // getOTCCoinListSuccess opens the screen once the list is non-empty;
                        // otherwise the screen opens directly.
                        if (OTCCoinUtil.getOTCCoinMap().isEmpty()) {
                            otcCoinTypeListPresenter.getCoinTypeList(RequestState.STATE_DIALOG)
                        } else activity?.startActivity(OptionalTransactionActivity::class.java)
                    }
                }
            }
        }
        adapter.setList(datalist)
        adapter
    }


    /**
     * 初始化行情列表标签
     */
    private fun initTabLayout() {
        // Tabs are added later by addTabView; this only styles the indicator and installs the
        // selection handler.
        bind?.tabLayout?.let { tabLayout ->
            tabLayout.tabIndicator.setIndicatorDrawable(
                DrawableCreator.Builder()
                    .setCornersRadius(2.px.toFloat())
                    .setSolidColor(requireContext().getColor(R.color.df_FF6A1B))
                    .build()
            )
            tabLayout.setTabDefaultIndex(0)
            tabLayout.configTabLayoutConfig {
                // Maps the selected tab index to a type through typeList, so typeList must stay in
                // the order addTabView added the tabs. It updates the header of the third column,
                // where the volume tab adds BTC or USDT depending on the Korean language check,
                // and redraws the list.
                setOnSelectItemView { itemView, index, select, _ ->
                    if (select && itemView is TextView) {
                        tabLayout.context?.let { context ->
                            listType = typeList[index]
                            bind?.tvThree?.text = when (listType) {
                                TYPE_INCREASE -> {
                                    context.getString(R.string.increase)
                                }
                                TYPE_DECREASE -> {
                                    context.getString(R.string.decline)
                                }
                                TYPE_DEAL -> {
                                    context.getString(R.string.transfer_amount) + if (LanguageUtil.isKr()) "(BTC)" else "(USDT)"
                                }
                                else -> {
                                    context.getString(R.string.increase)
                                }
                            }
                            updateMarket()
                        }
                    }
                    false
                }
            }
        }
    }

    private fun initArticle() {
        val activity = activity ?: return
        bind?.let {
            // The ad view reports an index into articleList, and that article is opened with its
            // type, id and converted release time.
            it.adView.listener = { index ->
                indexResponse?.data?.run {
                    if (articleList.isNotEmpty()) {
                        val announcement = articleList[index]
                        activity.startActivity(
                            WebActivity::class.java, bundleOf(
                                "release_time" to announcement.releaseTime.timeConvert(),
                                "notice_type" to announcement.type,
                                "article_id" to announcement.id,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 初始化轮播图
     */
    private fun initBanner() {
        val bind = bind ?: return
        bind.banner.let { banner ->
            val p30 = 30.pxi
            // The banner spans the screen width minus 30 px. Its height is derived by
            // getChangeHeight from the inputs 1125, 482 and 15.
            val screen = screenWidth - p30
            val height = getChangeHeight(1125, 482, 15)
            val params = banner.layoutParams
            params.width = screen
            params.height = height
            banner.layoutParams = params
            // The outline is a rectangle with 10 px rounded corners. It only clips the images
            // because clipToOutline is set below.
            banner.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    val path = Path()
                    RectF(0f, 0f, view!!.width.toFloat(), view.height.toFloat()).also { rect ->
                        path.addRoundRect(
                            rect, 10.px, 10.px, Path.Direction.CW
                        )
                    }
                    outline?.setPath(path)
                }
            }
            banner.clipToOutline = true
            // The banner holds image URLs, which getIndexDataSuccess maps from bannerList, and
            // each one is loaded into its ImageView.
            banner.setAdapter { _, view: View, any: Any?, _ ->
                (view as ImageView).loadPicture(any.toString())
            }
            banner.setDelegate { _, _, _, position ->
                activity?.let { activity ->
                    indexResponse?.data?.let { data ->
                        data.bannerList?.let { list ->
                            if (list.isNotEmpty()) {
                                val banner = list[position]
                                // For article banners the URL path carries the ids. For example,
                                // a/b/123/4 gives article_id "123" and notice_type 4, and a last
                                // segment that is not an integer throws.
                                if (banner.isArticleUrl == 1) {
                                    val url = banner.url.split("/")
                                    activity.startActivity(
                                        WebActivity::class.java, bundleOf(
                                            "article_title" to banner.title,
                                            "notice_type" to url.last().toInt(),
                                            "article_id" to url[url.size - 2],
                                        )
                                    )
                                } else {
                                    // 未指定跳转类型时按网页处理
                                    if (banner.jumpType == null || banner.jumpType?.toInt() == 1) {
                                        activity.startActivity(
                                            "banner_url",
                                            banner.url,
                                            BannerWebActivity::class.java
                                        )
                                    } else if (banner.jumpType?.toInt() == 2) {
                                        // jumpType 2 reads jumpId as a market id in coinMap. A
                                        // coin that is not cached yet opens nothing.
                                        banner.jumpId?.let { id ->
                                            val coin = MarketUtil.coinMap[id.toInt()]
                                            coin?.let {
                                                activity.startActivity(
                                                    KLineActivity::class.java, bundleOf(
                                                        "coin_id" to it.coinId,
                                                        "market_id" to it.marketId,
                                                        "coin_name" to it.coinName
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 添加自选
     */
    private fun addOption() {
        // Inserts the optional type at the front once, then reselects the current type at its
        // shifted index. For example, the volume tab moves from index 4 to 5.
        if (TYPE_OPTIONAL !in typeList) typeList.add(0, TYPE_OPTIONAL)
        bind?.let {
            it.tabLayout.setCurrentItem(typeList.indexOf(listType))
        }
    }

    /**
     * 取消自选
     */
    private fun removeOption() {
        // MutableList<Int>.remove takes an element, so this drops the value TYPE_OPTIONAL and not
        // the first position.
        typeList.remove(0)
        if (listType == TYPE_OPTIONAL) {
            // If the optional tab was active, falls back to the hot tab, which is now first, and
            // redraws the list. Otherwise the current type is reselected at its shifted index,
            // such as 5 to 4 for volume.
            listType = TYPE_HOT
            bind?.let {
                it.tabLayout.setCurrentItem(0)
            }
            updateMarket()
        } else {
            bind?.let {
                it.tabLayout.setCurrentItem(typeList.indexOf(listType))
            }
        }
    }

    private fun addTabView() {
        bind?.tabLayout?.let { tabLayout ->
            tabLayout.removeAllViews()
            val isLogin = requireActivity().isLogin()
            val getList = MarketUtil.getCollectList()
            if (isLogin && getList.isNotEmpty()) {
                tabLayout.addView(generateTab(getString(R.string.home_optional)))
            }
            tabLayout += generateTab(getString(R.string.hot_list))
            tabLayout += generateTab(getString(R.string.gains_list))
            tabLayout += generateTab(getString(R.string.decline_list))
            tabLayout += generateTab(getString(R.string.sgd_list))
            tabLayout += generateTab(getString(R.string.transaction_list))
        }
    }

    private fun generateTab(name: String): TextView {
        return TextView(context).apply {
            // Each tab is one fifth of the screen width.
            width = screenWidth / 5
            text = name
            gravity = Gravity.CENTER
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the scan launcher, drops the socket subscription and the bus registration, then
        // clears the binding so late callbacks return early. Finally it closes the shared socket
        // client.
        launcherForScan.unregister()
        cancelWebSocket()
        eventBus.unregister(this)
        bind = null
        CoinWebSocketManager.socketClient?.close()
    }

    /**
     * 新功能引导
     */
    private fun showGuide() {
        // The guide needs the C2C tile's view to point at. If the adapter has not yet bound that
        // view, no guide is shown.
        activityTabAdapter.c2cView?.let {
            XPopup.Builder(context).isDarkTheme(true).isDestroyOnDismiss(true)
                .asCustom(
                    HomeGuidePopup(requireActivity()).apply {
                        viewLocation = it
                    }
                )
                .show()
        }
    }

    override fun getIndexDataSuccess(response: IndexPageBean) {
        // Cached first because setAssetData and updateAssetText read it.
        indexResponse = response
        setAssetData()
        bind?.let {
            it.refreshLayout.finishRefresh()
            response.data?.let { data ->
                context?.saveSpString("h5_host", "${data.host}/")
                it.banner.setData(data.bannerList.map { banner -> banner.image }, null)
                it.adView.setData(data.articleList)
                // Takes the market coins of the first three recommendations.
                mutableListOf<MarketData>().apply {
                    repeat(3) { index ->
                        add(data.recommendMarketList[index].marketCoin)
                    }
                    recommendCoinAdapter.setList(this)
                }
                // All three lists are cleared before refilling, so repeated loads do not duplicate
                // rows.
                mainList.clear()
                hidden0List.clear()
                newCoinList.clear()
                // The new-coin list is the last ten coins of the first category, reversed. With 14
                // coins it takes items 4 to 13, so item 13 comes first; with 6 it takes all six,
                // reversed.
                data.allMaketList.first().marketList.apply {
                    if (this.size < 10) {
                        newCoinList.addAll(this)
                    } else {
                        newCoinList.addAll(this.subList(this.size - 10, this.size))
                    }
                    newCoinList.reverse()
                }
                // Gathers every coin from all categories for MarketUtil.saveCoin. mainList and
                // hidden0List take only the categories whose isHidden is 2 or 0.
                val collectList = mutableListOf<MarketData>()
                data.allMaketList.forEach { market ->
                    if (market.isHidden == 2) mainList.addAll(market.marketList)
                    if (market.isHidden == 0) hidden0List.addAll(market.marketList)
                    market.marketList.forEach { coin ->
                        collectList += coin
                    }
                }
                MarketUtil.updateMarketDefault(data.userMarketDefaultList)
                // The default market is the first market of the first category.
                DEFAULT_MARKET = data.allMaketList[0].marketList[0].marketId
                MarketUtil.saveCoin(collectList)
                MarketUtil.saveCollect(data.userMaketList ?: emptyList())
                MarketUtil.saveCategory(data.allMaketList.map { item -> item.categoryName })
                // typeList is built only once per fragment. Later changes to the optional tab go
                // through addOption and removeOption.
                if (typeList.isEmpty()) {
                    listType = if (requireActivity().isLogin()) {
                        if (data.userMaketList.isEmpty()) TYPE_HOT
                        else {
                            typeList += TYPE_OPTIONAL
                            TYPE_OPTIONAL
                        }
                    } else TYPE_HOT
                    typeList.addAll(listOf(TYPE_HOT, TYPE_INCREASE, TYPE_DECREASE, TYPE_NEW, TYPE_DEAL))

                }
                if (!isInitTab) {
                    isInitTab = true
                    addTabView()
                    // After a login or logout the optional entry in typeList is reconciled with
                    // the new favourites, and the current tab is reselected.
                    if (fromLogin) {
                        fromLogin = false
                        if (requireContext().isLogin() && MarketUtil.getCollectList().isNotEmpty()) {
                            addOption()
                        } else {
                            removeOption()
                        }
                    }
                }
                updateMarket()
                // The chat shortcut shows only when isShowCR is 1.
                categoryAdapter.showChat = data.isShowCR == 1
                // Contract symbols are requested after the first index load only. The login event
                // requests them again directly.
                if (!isLoadContractSymbol) {
                    isLoadContractSymbol = true
                    contractPresenter.getContractSymbol()
                }
            }
        }
    }

    override fun getIndexDataFailure(msg: String) {
        bind?.refreshLayout?.finishRefresh()
        makeToast(msg)
    }

    override fun getAttestDataSuccess(response: AttestResultResponse) {
        bind?.run {
            response.data?.let {
                // The identity prompt hides only for checkStatus 2. The contract account status is
                // saved for other screens to read.
                identityLayout.visibility =
                    if (it.checkStatus == 2) View.GONE else View.VISIBLE
                requireActivity().saveSpInt("contract_open_status", it.contractAccountStatus)
            }
        }

    }

    override fun getAttestDataFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * 更新资产
     */
    private fun setAssetData() {
        val bind = bind ?: return
        // Needs both the binding and the cached property data, so calls before the first index
        // response do nothing.
        val assetInfo = indexResponse?.data?.propertyList ?: return
        if (context == null) return
        updateAssetText()
        bind.tvBtcTotalAsset.text = if (isOpenEye) {
            "${assetInfo.total.btcPrice.stripTrailingZeros().toPlainString()} BTC"
        } else "******"
        val prefix: String
        val color: Int
        // A positive change gets a plus sign and the up colour. Zero or a negative change gets no
        // sign and the down colour, and a negative amount shows its own minus through
        // convertByUnit.
        if (assetInfo.propertyChange.qty > BigDecimal.ZERO) {
            prefix = "+"
            color = requireContext().getUpColor()
        } else {
            prefix = ""
            color = requireContext().getDownColor()
        }
        // Builds a text such as +amount(rate%): the amount is converted to the current unit, and
        // the rate is multiplied by HUNDRED and formatted with downString(2).
        val income = prefix + CurrencyUtil.convertByUnit(
            assetInfo.propertyChange.qty
        ) + "(" + (assetInfo.propertyChange.rate.multiply(HUNDRED)
            .downString(2)) + "%)"
        bind.tvYesterdayIncome.text = if (isOpenEye) {
            income
        } else "******"
        bind.tvYesterdayIncome.setTextColor(color)
    }

    override fun getContractListSuccess(response: ContractDataResponse) {
        response.data?.let {
            // Stores the user's favourite contracts and all contract markets.
            ContractUtil.saveCollect(it.userMarket.toMutableList())
            ContractUtil.saveContractData(it.allMarket)
            val decimalMap = ContractUtil.getDecimalMap()
            // When the stored decimal map and the market list differ in size, keeps only the
            // decimals of symbols in allMarket. For example, 12 stored and 10 markets leaves at
            // most those 10, and a market with no stored decimal is skipped.
            if (decimalMap.size != it.allMarket.size) {
                val list = mutableListOf<ContractSymbol>()
                it.allMarket.forEach { data ->
                    val symbol = decimalMap[data.symbol]
                    symbol?.let { data1 -> list.add(data1) }
                }
                ContractUtil.saveDecimal(list)
            }
        }
    }

    override fun getContractListFailure(msg: String) {
        makeToast(msg)
    }

    override fun getContractSymbolSuccess(response: ContractSymbolResponse) {
        response.data?.symbols?.let {
            // With no contracts stored, every symbol is saved; otherwise only symbols present in
            // the contract map are kept.
            with(ContractUtil.getContractMap()) {
                if (isEmpty()) {
                    ContractUtil.saveDecimal(it)
                } else {
                    val list = it.filter { symbol -> containsKey(symbol.symbol) }
                    ContractUtil.saveDecimal(list)
                }
            }
        }
    }

    override fun getContractSymbolFailure(msg: String) {
        makeToast(msg)
    }

    override fun getIdentitySuccess(response: IdentityResponse) {
        val activity = activity ?: return
        response.data?.let {
            val intent = Intent().apply {
                // Chooses the screen by checkStatus. Status 0 opens the declaration, while
                // statuses 1, 2 and -1 open the state screen with authentication_state 0, 1 and 2
                // and the result as JSON.
                when (it.checkStatus) {
                    0 -> {
                        component = activity.newComponent(DeclareActivity::class.java)
                    }
                    1 -> {
                        component = activity.newComponent(AttestStateActivity::class.java)
                        putExtra("authentication_state", 0)
                        putExtra("identity_result", it.toJson())
                    }
                    2 -> {
                        component = activity.newComponent(AttestStateActivity::class.java)
                        putExtra("authentication_state", 1)
                        putExtra("identity_result", it.toJson())
                    }
                    -1 -> {
                        component = activity.newComponent(AttestStateActivity::class.java)
                        putExtra("authentication_state", 2)
                        putExtra("identity_result", it.toJson())
                    }
                }
            }
            activity.startActivity(intent)
        }
    }

    override fun getIdentityFailure(msg: String) {
        makeToast(msg)
    }

    override fun getOTCCoinListSuccess(response: OTCCoinResponse) {
        // An empty list saves nothing and opens nothing, so the C2C tile then has no visible
        // effect.
        if (response.data.isNotEmpty()) {
            OTCCoinUtil.saveOTCCoin(response.data)
            activity?.let {
                it.startActivity(OptionalTransactionActivity::class.java)
            }
        }
    }

    override fun getOTCCoinListFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * The tab types are the values stored in typeList and listType. The scan markers are matched
     * with contains, in the order of the branches in launcherForScan.
     */
    companion object {
        private const val TYPE_OPTIONAL = 0//自选
        private const val TYPE_HOT = 1//热门
        private const val TYPE_INCREASE = 2//涨幅
        private const val TYPE_DECREASE = 3//跌幅
        private const val TYPE_NEW = 4//新币
        const val TYPE_DEAL = 5//成交额
        private const val SCAN_LOGIN_URL = "https://app.example/qrCodeLogin/"
        const val SCAN_COMMUNITY_USER = "method=communityUser"
        const val SCAN_YIBI_PAY = "/app_pay"
        const val SCAN_RED_PACKET = "redpacket/"
        const val SCAN_GROUP_CHAT = "method=communityGroupChat"
    }
}
