/*
 * Shows either the account's USDT futures balance or its open futures positions in one list,
 * chosen by the "fragment_type" argument. For positions, getData asks for account data,
 * getContractDataSuccess hands the margin data to the adapter and then asks for the position list,
 * and getContractPositionSuccess fills positionList and the adapter. Socket messages and app
 * events arrive over EventBus and trigger refetches, mark-price updates or list clears. Closing
 * and leverage changes share the fields closeSymbol, side, quantity, lever and positionAmount,
 * which must be set before the matching presenter call because the order getters and the popups
 * read them.
 */
package com.prinoren.app.assets.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.account.entity.ContractRebateResponse
import com.prinoren.app.account.presenter.ContractRebatePresenter
import com.prinoren.app.account.view.IContractRebateVIew
import com.prinoren.app.assets.adapter.ContractAssetAdapter
import com.prinoren.app.assets.adapter.ContractPositionAdapter
import com.prinoren.app.assets.custom.PositionSharePopup
import com.prinoren.app.assets.entity.ContractAccountResponse
import com.prinoren.app.assets.entity.ContractAssetResponse
import com.prinoren.app.assets.entity.ContractPositionResponse
import com.prinoren.app.assets.presenter.ContractAccountPositionPresenter
import com.prinoren.app.assets.presenter.ContractListPresenter
import com.prinoren.app.assets.presenter.ContractPositionPresenter
import com.prinoren.app.assets.view.IContractAccountPositionView
import com.prinoren.app.assets.view.IContractListView
import com.prinoren.app.assets.view.IContractPositionView
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentContractListBinding
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.toObject
import com.prinoren.app.ext.isZero
import com.prinoren.app.https.ContractSocketManger
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.custom.ClosePositionPopup
import com.prinoren.app.trading.custom.ContractOperateAllPopup
import com.prinoren.app.trading.custom.LeverPopup
import com.prinoren.app.trading.entity.ContractOrderResponse
import com.prinoren.app.trading.entity.LeverResponse
import com.prinoren.app.trading.presenter.ContractOrderPresenter
import com.prinoren.app.trading.presenter.MaxLeverPresenter
import com.prinoren.app.trading.view.IContractOrderView
import com.prinoren.app.trading.view.IMaxLeverView
import com.prinoren.app.utils.ContractUtil
import com.prinoren.app.utils.events.Event
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements one view interface per presenter, so every presenter reports its success or failure
 * back to this fragment. For the order presenter it also supplies the order fields through
 * getSymbol, getSide, getType, getQuantity, getPrice and getReduceOnly.
 */
class ContractListFragment : BaseBindFragment(),
    IContractListView, IContractPositionView, IMaxLeverView, IContractAccountPositionView,
    IContractRebateVIew, IContractOrderView {


    /**
     * TYPE_POSITION and TYPE_TOTAL are the values of the "fragment_type" argument and pick both
     * the adapter and the request. FROM_TRADE and FROM_ASSET are the values of the "from"
     * argument, and only FROM_TRADE shows the hide and close-all controls when positions load.
     */
    companion object {
        const val TYPE_POSITION = "type_position"
        const val TYPE_TOTAL = "type_total"
        const val FROM_TRADE = "from_trade"
        const val FROM_ASSET = "from_asset"
    }

    /**
     * Set in initBinding and cleared in onDestroy, so callbacks use bind?. and skip view updates
     * once the view is gone.
     */
    private var bind: FragmentContractListBinding? = null
    /**
     * Each presenter is created lazily on first use and gets this fragment as its view.
     */
    private val assetPresenter: ContractListPresenter by lazy {
        ContractListPresenter(
            this
        )
    }
    private val positionPresenter: ContractPositionPresenter by lazy {
        ContractPositionPresenter(
            this
        )
    }
    private val maxPresenter: MaxLeverPresenter by lazy { MaxLeverPresenter(this) }
    private val accountPositionPresenter: ContractAccountPositionPresenter by lazy {
        ContractAccountPositionPresenter(
            this
        )
    }
    private val invitePresenter by lazy { ContractRebatePresenter(this) }
    private val orderPresenter: ContractOrderPresenter by lazy { ContractOrderPresenter(this) }

    private var closePopup: ClosePositionPopup? = null


    /**
     * Notional size of the position whose leverage is being changed, compared against the bracket
     * bounds in getLeverSuccess.
     */
    private var positionAmount = BigDecimal.ZERO
    private var isShowData = false
    /**
     * Leverage of the position chosen for adjustment, handed to LeverPopup as its starting value.
     */
    private var lever = 1
    private var updatePosition = -1
    /**
     * Symbol for the next close order and for the leverage popup, returned by getSymbol.
     */
    private var closeSymbol = ""
    /**
     * Order side returned by getSide: "SELL" closes a long position, "BUY" closes a short one.
     */
    private var side = ""
    /**
     * Absolute position size for the close order, returned by getQuantity as a plain string.
     */
    private var quantity = BigDecimal.ZERO
    /**
     * When true, the list shows only rows whose symbol equals currentSymbol, while positionList
     * still holds every position.
     */
    private var isHideOther = false
    /**
     * Row waiting to be shared until the invite address has been fetched.
     */
    private var shareItem: ContractPositionResponse.ContractPosition? = null

    //用来存储仓位的数据
    val positionList = mutableListOf<ContractPositionResponse.ContractPosition>()
    /**
     * The eye state comes from the "asset_eye" preference, where 1, which is also the default,
     * means open. The "update_eye" event changes it later.
     */
    private val assetAdapter: ContractAssetAdapter by lazy {
        ContractAssetAdapter().apply {
            isOpen = requireActivity().getSpInt("asset_eye", 1) == 1
        }
    }
    /**
     * Registers the three child views that react to clicks, and dispatches on the clicked view id.
     */
    private val positionAdapter: ContractPositionAdapter by lazy {
        ContractPositionAdapter().apply {
            addChildClickViewIds(R.id.iv_share, R.id.tv_adjust_lever, R.id.tv_close_position)
            setOnItemChildClickListener { _, view, position ->
                val item = data[position]
                when (view.id) {
                    R.id.iv_share -> {
                        // The invite address is cached as JSON in preferences, and an empty value
                        // means it has not been fetched yet.
                        val save = requireActivity().getSpString("contract_invite_address")
                        if (save.isEmpty()) {
                            // The row is kept so getContractRebateSuccess can share the same
                            // position once the invite address arrives.
                            shareItem = item
                            invitePresenter.getContractRebateDefault()
                        } else {
                            showContractInvitePopup(
                                item,
                                save.toObject(ContractRebateResponse.ContractRebate.ContractInviteAddress::class.java)
                            )
                        }
                    }

                    // Stores the symbol, leverage and list index, then fetches leverage brackets.
                    // getLeverSuccess picks a bracket and opens the popup.
                    R.id.tv_adjust_lever -> {
                        closeSymbol = item.symbol
                        lever = item.leverage
                        updatePosition = position
                        // The absolute size is used because short positions have a negative
                        // positionAmt, and it is multiplied by the mark price because bracket
                        // bounds are notional values.
                        positionAmount = item.positionAmt.abs().multiply(item.markPrice)
                        maxPresenter.getLever()
                    }

                    R.id.tv_close_position -> {
                        // A successful close refetches account data, and that in turn refetches
                        // the position list.
                        closePopup = ClosePositionPopup(requireContext()).apply {
                            contractPosition = item
                            onClosePositionSuccess = {
                                accountPositionPresenter.getContractAccountData(RequestState.STATE_REFRESH)
                            }
                        }
                        // The popup cannot be dismissed by touching outside it. It is destroyed on
                        // dismiss and moves up when the keyboard opens.
                        XPopup.Builder(context).isDestroyOnDismiss(true).moveUpToKeyboard(true)
                            .dismissOnTouchOutside(false)
                            .asCustom(closePopup)
                            .show()
                    }
                }
            }
        }

    }
    /**
     * Defaults to TYPE_POSITION and is overwritten from the arguments in initView before
     * initRecyclerView uses it.
     */
    private var fragmentType = TYPE_POSITION
    /**
     * A missing "from" argument is treated as FROM_TRADE.
     */
    private val from by lazy { arguments?.getString("from") ?: FROM_TRADE }

    private val eventBus = EventBus.getDefault()


    /**
     * The setter refilters the list only when others are hidden and positions exist. Otherwise it
     * only stores the symbol.
     */
    var currentSymbol = ""
        set(value) {
            field = value
            if (positionList.isNotEmpty() && isHideOther) {
                val selected = positionList.filter { it.symbol == currentSymbol }
                positionAdapter.setList(selected)
                bind?.let {
                    it.tvEmpty.visibility = if (selected.isEmpty()) View.VISIBLE else View.GONE
                    // INVISIBLE rather than GONE keeps the close-all button's layout space.
                    it.tvCloseTotal.visibility = if (selected.isEmpty()) View.INVISIBLE else View.VISIBLE
                }
            }
        }

    override fun initBinding() {
        bind = FragmentContractListBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? = bind?.root

    /**
     * Registers for events here, and onDestroy unregisters. The fragment type is read before
     * initRecyclerView so the right adapter is attached.
     */
    override fun initView() {
        eventBus.register(this)
        arguments?.let { fragmentType = it.getString("fragment_type", TYPE_POSITION) }
        // Uses the unselected hide icon that matches the day or night theme.
        bind?.tvHide?.setCompoundDrawablesWithIntrinsicBounds(
            if (isDay()) R.drawable.icon_un_select else R.drawable.icon_un_select_night, 0, 0, 0
        )
        initRecyclerView()
    }

    override fun initData() {
        getData()
    }

    override fun initListener() {
        bind?.run {
            // Toggles the filter and rebuilds the adapter from positionList, then updates the
            // empty text, the close-all button and the icon.
            tvHide.setOnClickListener {
                isHideOther = !isHideOther
                val data = if (isHideOther) {
                    positionList.filter {
                        it.symbol == currentSymbol
                    }
                } else {
                    positionList
                }
                positionAdapter.setList(data)
                tvEmpty.visibility =
                    if (positionAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                tvCloseTotal.visibility =
                    if (positionAdapter.data.isEmpty()) View.INVISIBLE else View.VISIBLE
                if (isHideOther) {
                    tvHide.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_select, 0, 0, 0)
                } else {
                    tvHide.setCompoundDrawablesWithIntrinsicBounds(
                        if (isDay()) R.drawable.icon_un_select else R.drawable.icon_un_select_night,
                        0,
                        0,
                        0
                    )
                }
            }
            // 两秒内的重复点击不处理
            var lastClick = 0L
            // lastClick is a local captured by this listener, so it persists between clicks.
            tvCloseTotal.setOnClickListener {
                val now = System.currentTimeMillis()
                // Example: a click at 1000 ms and another at 2500 ms differ by 1500, which is
                // under 2000, so the second click is ignored.
                if (now - lastClick < 2000) return@setOnClickListener
                lastClick = now
                if (positionAdapter.data.isNotEmpty()) {
                    XPopup.Builder(requireContext())
                        .asCustom(ContractOperateAllPopup(requireContext()).apply {
                            content = R.string.confirm_close_all
                            // Walks the shown rows, which are filtered when others are hidden, and
                            // places one market close order per row. closeSymbol, side and
                            // quantity are set before each contractOrder call.
                            onConfirmListener = {
                                positionAdapter.data.forEach { position ->
                                    closeSymbol = position.symbol
                                    // Example: a positionAmt of -2 gives BUY with quantity 2, and
                                    // a positionAmt of 3 gives SELL with quantity 3.
                                    side =
                                        if (position.positionAmt.compareTo(BigDecimal.ZERO) > 0) "SELL" else "BUY"
                                    quantity = position.positionAmt.abs()
                                    orderPresenter.contractOrder(RequestState.STATE_REFRESH)
                                }
                            }
                        })
                        .show()
                }
            }
        }
    }

    /**
     * Does nothing before initBinding or after onDestroy, because the binding is null then.
     */
    fun onRefresh() {
        if (bind != null) {
            getData()
        }
    }


    /**
     * Requires the fragment to be attached and the user logged in. Positions start the
     * account-then-positions chain, while the total type asks only for the asset list.
     */
    private fun getData() {
        if (isAdded && requireActivity().isLogin()) {
            if (fragmentType == TYPE_POSITION) {
                accountPositionPresenter.getContractAccountData(RequestState.STATE_REFRESH)
            } else {
                assetPresenter.getContractAssetList()
            }
        }
    }


    /**
     * Only the USDT balance row is kept.
     */
    override fun getContractAssetSuccess(response: ContractAssetResponse) {
        response.data?.let { data ->
            assetAdapter.setList(data.accountBalanceList.filter { it.asset == "USDT" })
        }
    }

    override fun getContractAssetFailure(msg: String) {
        msg.makeToast()
    }

    /**
     * Replaces positionList fully on each response, then applies the hide-others filter to what is
     * shown.
     */
    override fun getContractPositionSuccess(response: ContractPositionResponse) {
        response.data?.let { data ->
            //排除掉数量为0的币种
            positionList.clear()
            positionList.addAll(data.filter { !it.positionAmt.isZero() })
            val selected = if (isHideOther) {
                positionList.filter { it.symbol == currentSymbol }
            } else {
                positionList
            }
            positionAdapter.setList(selected)
            // The empty text follows the shown, possibly filtered, rows.
            bind?.tvEmpty?.visibility =
                if (positionAdapter.data.isEmpty()) View.VISIBLE else View.GONE
            isShowData = true
            if (from == FROM_TRADE) {
                bind?.run {
                    // tvHide follows the full list, so the filter can be switched off even when
                    // the current symbol has no rows.
                    tvHide.visibility = if (positionList.isNotEmpty()) View.VISIBLE else View.GONE
                    tvCloseTotal.visibility =
                        if (positionAdapter.data.isEmpty()) View.INVISIBLE else View.VISIBLE
                }
            }
            // Broadcasts the number of shown rows, counted after the filter.
            eventBus.post(Event("position_count", positionAdapter.data.size))
        }
    }

    override fun getContractPositionFailure(msg: String) {
        msg.makeToast()
    }

    /**
     * Runs on the main thread, so adapter and view updates here are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {

        when (event.type) {
            "contract_socket_data" -> {
                // The socket payload is a raw string, and its kind is found by substring match.
                // Socket messages are handled only in the position type.
                val message = event.data as String
                if (fragmentType == TYPE_POSITION) {
                    // A configuration update refetches only the position list. An account update
                    // refetches account data and then positions.
                    if (message.contains("ACCOUNT_CONFIG_UPDATE")) refreshPosition()
                    else if (message.contains("ACCOUNT_UPDATE")) {
                        accountPositionPresenter.getContractAccountData(RequestState.STATE_REFRESH)
                    } else if (message.contains("markPriceUpdate")) {
                        // Updates mark prices in place on the shown rows. A zero price from
                        // ContractUtil keeps the previous value.
                        positionAdapter.data.forEach { position ->
                            val markPrice = ContractUtil.getMarkPrice(position.symbol)
                            if (!markPrice.isZero()) {
                                position.markPrice = markPrice
                            }
                        }
                        positionAdapter.notifyDataSetChanged()
                    }
                }
            }

            "login" -> {
                getData()
            }

            "logout" -> {
                // Logout clears whichever adapter this fragment shows.
                if (fragmentType == TYPE_POSITION) {
                    positionAdapter.setList(emptyList())
                } else {
                    assetAdapter.setList(emptyList())
                }
                bind?.tvEmpty?.visibility = View.VISIBLE
            }

            "update_eye" -> {
                if (fragmentType == TYPE_TOTAL)
                    // Only the asset list reacts to the eye toggle.
                    assetAdapter.isOpen = event.data as Boolean
            }

            "change_color" -> {
                if (fragmentType == TYPE_POSITION) {
                    positionAdapter.notifyDataSetChanged()
                } else {
                    assetAdapter.notifyDataSetChanged()
                }
            }

            "contract_update_side" -> {
                // The isAdded check guards the presenter against a detached fragment.
                if (fragmentType == TYPE_POSITION && isAdded) {
                    positionPresenter.getContractPositionList()
                }
            }
        }
    }

    /**
     * Drops the binding so late callbacks skip view work, and stops event delivery.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind = null
        eventBus.unregister(this)
    }


    /**
     * Subscribes to the all-symbol mark price and ticker streams when each is not already
     * subscribed.
     */
    override fun onVisible() {
        super.onVisible()
        if (isVisible) {
            if (!ContractSocketManger.isSubscribe("" to "!markPrice@arr@1s")) {
                ContractSocketManger.operate(
                    "SUBSCRIBE", arrayOf("" to "!markPrice@arr@1s")
                )
            }
            if (!ContractSocketManger.isSubscribe("" to "!ticker@arr")) {
                ContractSocketManger.operate(
                    "SUBSCRIBE", arrayOf("" to "!ticker@arr")
                )
            }
        }
    }

    /**
     * Unsubscribes from both streams every time the fragment is hidden.
     */
    override fun onInvisible() {
        super.onInvisible()
        ContractSocketManger.operate("UNSUBSCRIBE", arrayOf("" to "!markPrice@arr@1s"))
        ContractSocketManger.operate("UNSUBSCRIBE", arrayOf("" to "!ticker@arr"))
    }

    /**
     * 重新获取仓位列表
     */
    fun refreshPosition() {
        if (isAdded) {
            positionPresenter.getContractPositionList()
        }
    }

    override fun getSymbol() = closeSymbol

    override fun getSide() = side

    /**
     * Close orders are market orders with an empty price and reduceOnly set to "true".
     */
    override fun getType() = "MARKET"

    override fun getQuantity() = quantity.toPlainString()

    override fun getPrice() = ""

    override fun getReduceOnly() = "true"

    override fun orderSuccess(response: ContractOrderResponse) {
        if (response.success) {
            // On success, every row with the symbol of the order answered is removed from the kept
            // list (closeSymbol holds the last symbol looped by close-all).
            val symbol = response.data?.symbol ?: closeSymbol
            val temp = positionList.filter {
                it.symbol != symbol
            }
            positionList.clear()
            positionList.addAll(temp)
            // Rebuilds the shown rows the same way as a position load. Here tvHide is updated
            // regardless of "from".
            bind?.run {
                if (isHideOther) {
                    positionAdapter.setList(positionList.filter { it.symbol == currentSymbol })
                } else {
                    positionAdapter.setList(positionList)
                }
                tvEmpty.visibility =
                    if (positionAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                tvHide.visibility = if (positionList.isNotEmpty()) View.VISIBLE else View.GONE
                tvCloseTotal.visibility =
                    if (positionAdapter.data.isEmpty()) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    override fun orderFailure(msg: String) {
        msg.makeToast()
    }

    /**
     * Looks only at the brackets of the first entry, and picks the first one where floor is at
     * most positionAmount and positionAmount is below the cap. Example: 15000 with brackets [0,
     * 10000) and [10000, 50000) picks the second. If no bracket matches, no popup opens.
     */
    override fun getLeverSuccess(response: LeverResponse) {
        response.data?.let { data ->
            for (item in data[0].brackets) {
                if (positionAmount >= item.notionalFloor && positionAmount < item.notionalCap) {
                    // The matched bracket's initial leverage is stored under the
                    // "total_rebate_rate" key before the popup opens.
                    requireActivity().saveSpString(
                        "total_rebate_rate",
                        item.initialLeverage.toString()
                    )
                    showLeverPopup(item.initialLeverage)
                    break
                }
            }
        }
    }

    override fun getLeverFailure(msg: String) {
        msg.makeToast()
    }

    /**
     * Gives the adapter the margin balance and account positions, and the share popup later reads
     * margin data from there. Then it fetches the position list.
     */
    override fun getContractDataSuccess(response: ContractAccountResponse) {
        response.data?.let { data ->
            positionAdapter.setData(data.totalMarginBalance, data.positions)
            if (isAdded) {
                positionPresenter.getContractPositionList()
            }
        }
    }

    override fun getContractDataFailure(msg: String) {
        msg.makeToast()
    }

    /**
     * Ignored once detached. Otherwise it caches the address for later shares and, if a share is
     * pending, opens it.
     */
    override fun getContractRebateSuccess(response: ContractRebateResponse) {
        if (!isAdded) return
        response.data?.inviteAddress?.let {
            requireActivity().saveSpString("contract_invite_address", it.toJson())
            shareItem?.let { position ->
                showContractInvitePopup(position, it)
            }
        }
    }

    override fun getContractRebateFailure(msg: String) {
        msg.makeToast()
    }

    /**
     * Needs a margin entry for the row's symbol in positionAdapter.marginList, because !! throws a
     * NullPointerException when none is found.
     */
    private fun showContractInvitePopup(
        item: ContractPositionResponse.ContractPosition,
        inviteAddress: ContractRebateResponse.ContractRebate.ContractInviteAddress
    ) {
        XPopup.Builder(requireContext())
            .asCustom(PositionSharePopup(requireContext()).apply {
                position = item
                marginData = positionAdapter.marginList.find {
                    it.symbol == item.symbol
                }!!
                invite = inviteAddress
            }).show()
    }


    /**
     * Opens with the position's current leverage and the bracket's leverage as the maximum for
     * closeSymbol. A successful change refreshes the positions.
     */
    private fun showLeverPopup(initLever: Int) {
        XPopup.Builder(requireContext()).isDestroyOnDismiss(true)
            .autoFocusEditText(false)
            .enableDrag(false)
            .asCustom(LeverPopup(requireContext()).apply {
                lever = this@ContractListFragment.lever
                maxLever = initLever
                market = closeSymbol
                onChangeSuccess = {
                    refreshPosition()
                }
            })
            .show()
    }

    /**
     * The adapter follows fragmentType, so fragmentType must already be read from the arguments.
     */
    private fun initRecyclerView() {
        bind?.rvData?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = if (fragmentType == TYPE_POSITION) positionAdapter else assetAdapter
        }
    }

}
