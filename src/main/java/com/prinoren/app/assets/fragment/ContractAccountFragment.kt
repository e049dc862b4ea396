/*
 * Shows the contract account page: a prompt to open the account, or the account summary with two
 * tabbed list pages, chosen by the stored "contract_open_status" flag. Presenter callbacks store
 * their data in contractConvert and contractData and redraw through showConvert and showContract,
 * so nothing is drawn until a response arrives. isOpenEye masks every amount with asterisks when
 * false. EventBus delivers socket, unit, eye and open-account events, which are handled on the
 * main thread and lead to reloads or redraws.
 */
package com.prinoren.app.assets.fragment

import android.graphics.Typeface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.prinoren.app.R
import com.prinoren.app.assets.TransferActivity
import com.prinoren.app.assets.entity.ContractAccountResponse
import com.prinoren.app.assets.entity.ContractConvertResponse
import com.prinoren.app.assets.presenter.ContractAccountPositionPresenter
import com.prinoren.app.assets.presenter.ContractAccountPresenter
import com.prinoren.app.assets.presenter.OpenContractPresenter
import com.prinoren.app.assets.view.IContractAccountPositionView
import com.prinoren.app.assets.view.IContractAccountView
import com.prinoren.app.assets.view.IOpenContractView
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.databinding.FragmentContractAccountBinding
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.generateIndicator
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveSpInt
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.RequestState
import com.prinoren.app.quote.fragment.ViewPager2Delegate2
import com.prinoren.app.utils.CurrencyUtil
import com.prinoren.app.utils.UnitSymbol
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 合约账户
 */
class ContractAccountFragment : BaseAssetFragment(), IOpenContractView, IContractAccountView, IContractAccountPositionView {

    /**
     * Set to null in onDestroy, and every use goes through bind?, so later callbacks do nothing to
     * the view.
     */
    private var bind: FragmentContractAccountBinding? = null
    /**
     * Each presenter is created lazily on first use, with this fragment passed as its view
     * callback.
     */
    private val openPresenter by lazy { OpenContractPresenter(this) }
    private val accountPresenter by lazy { ContractAccountPresenter(this) }
    private val positionPresenter by lazy { ContractAccountPositionPresenter(this) }
    private var unit: String = UnitSymbol.unit
    private val eventBus = EventBus.getDefault()
    /**
     * Index 0 is the position list and index 1 the total list; the order must match the tabs,
     * because refresh and the tab switch callback index this list by tab position.
     */
    private val fragmentList = listOf(
        ContractListFragment().apply{ arguments = bundleOf("fragment_type" to "type_position", "from" to "from_asset") },
        ContractListFragment().apply{ arguments = bundleOf("fragment_type" to "type_total", "from" to "from_asset") },
    )
    /**
     * Lazy because requireActivity only works once the fragment is attached.
     */
    private val dataAdapter by lazy { BaseViewPagerAdapter(requireActivity(), fragmentList) }
    // 合约账户资金
    private var contractConvert: ContractConvertResponse.ConvertData? = null
    // 统一合约账户
    private var contractData: ContractAccountResponse.ContractAccount? = null
    // 是否开通合约（SP保存）
    private var isOpenContract = false

    /**
     * Does nothing until the contract is opened; it then reloads the account and position data,
     * plus only the list under the selected tab.
     */
    override fun refresh() {
        if (isOpenContract) {
            accountPresenter.getContractAccount(RequestState.STATE_REFRESH)
            positionPresenter.getContractAccountData(RequestState.STATE_REFRESH)
            bind?.let {
                // currentItemIndex is used directly as an index into fragmentList, so it must stay
                // below 2.
                val index = it.tabLayout.currentItemIndex
                fragmentList[index].onRefresh()
            }
        }
    }

    override fun initBinding() {
        bind = FragmentContractAccountBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    override fun initView() {
        eventBus.register(this)
        // Both flags are stored as ints: the eye defaults to 1, which shows amounts, and the
        // contract status defaults to 0, which means not opened.
        isOpenEye = requireActivity().getSpInt("asset_eye", 1) == 1
        isOpenContract = requireActivity().getSpInt("contract_open_status",0) == 1
        bind?.apply {
            // The label is the valuation title followed by the current unit in parentheses; the
            // update_unit handler rebuilds it the same way.
            tvValuationText.text = SimplifySpanBuild()
                .append(
                    SpecialTextUnit(getString(R.string.asset_valuation)).setTextSize(15f)
                        .setTextColor(getDefaultTitleColor())
                )
                .append("(${unit})")
                .build()
            setEye(tvValuationText)
        }
        initTabLayout()
    }

    override fun initData() {
        showContractView()
    }

    /**
     * 展示合约视图
     */
    private fun showContractView() {
        bind?.apply {
            // Only an opened account loads data; otherwise just the open prompt is shown.
            if (isOpenContract) {
                contractAccount.visibility = View.VISIBLE
                openContract.visibility = View.GONE
                accountPresenter.getContractAccount()
                positionPresenter.getContractAccountData()
            } else {
                contractAccount.visibility = View.GONE
                openContract.visibility = View.VISIBLE
            }
        }
    }

    override fun initListener() {
        bind?.apply {
            tvValuationText.setOnClickListener {
                // The toggle is saved, drawn here and posted; this fragment is registered too, so
                // its own update_eye handler gets the same value and redraws again.
                isOpenEye = !isOpenEye
                requireActivity().saveSpInt("asset_eye", if (isOpenEye) 1 else 0)
                setEye(tvValuationText)
                showAsset()
                eventBus.post(Event("update_eye", isOpenEye))
            }
            // 2秒内重复点击忽略
            var transferLastClick = 0L
            tvTransfer.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Example: a click at 5000 ms after one at 3500 ms gives a gap of 1500, under
                // 2000, so it is ignored. The timestamp is a local captured by the lambda and
                // starts again at 0 whenever initListener runs.
                if (currentTimeMillis - transferLastClick < 2000L) return@setOnClickListener
                transferLastClick = currentTimeMillis
                this@ContractAccountFragment.startActivity(TransferActivity::class.java)
            }
            var openLastClick = 0L
            tvOpen.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - openLastClick < 2000L) return@setOnClickListener
                openLastClick = currentTimeMillis
                // The result comes back through openContractResult.
                openPresenter.openContract()
            }
        }
    }

    /**
     * 初始化TabLayout
     */
    private fun initTabLayout() {
        bind?.apply {
            tabLayout.tabDefaultIndex = 0
            tabLayout.tabIndicator.indicatorDrawable = requireActivity().generateIndicator()
            // TabLayout ViewPage2设置联动
            vpData.isUserInputEnabled = false
            vpData.adapter = dataAdapter
            // Each switch refreshes the destination page's list.
            ViewPager2Delegate2.install(vpData, tabLayout){_,to ->
                fragmentList[to].onRefresh()
            }
        }
    }

    /**
     * Redraws both sections from cached data; a section with no data yet keeps its current text.
     */
    override fun showAsset() {
        showConvert()
        showContract()
    }

    /**
     * 展示资产折算
     */
    private fun showConvert() {
        contractConvert?.let {
            val balance = it.total.balance
            // The balance is converted with usd2cny, and convertByUnit picks the main text; the
            // second part shows the raw balance in USDT to 2 decimals through downString.
            val asCurrency = CurrencyUtil.usd2cny(balance)
            bind?.tvValuation?.text = SimplifySpanBuild()
                .append(
                    SpecialTextUnit(if (isOpenEye) CurrencyUtil.convertByUnit(balance, asCurrency) else "******").setTextSize(24f)
                        .setTextColor(getDefaultTitleColor())
                        .setTextStyle(Typeface.BOLD)
                )
                .append("  ≈ ${if (isOpenEye) downString(balance, 2) else "******"} USDT")
                .build()
        }
    }

    /**
     * 展示统一合约账户
     */
    private fun showContract() {
        bind?.apply {
            contractData?.let {
                // Margin balance and unrealized profit are drawn the same way: bold converted
                // value, a line break, then the USDT figure to 4 decimals, or asterisks when the
                // eye is closed.
                val asMargin = CurrencyUtil.usd2cny(it.totalMarginBalance)
                val asUnrealized = CurrencyUtil.usd2cny(it.totalUnrealizedProfit)
                tvMarginBalance.text = SimplifySpanBuild()
                    .append(SpecialTextUnit(if (isOpenEye) CurrencyUtil.convertByUnit(it.totalMarginBalance, asMargin) else "******").setTextStyle(Typeface.BOLD))
                    .append("\n")
                    .append("≈ ${if (isOpenEye) downString(it.totalMarginBalance, 4) else "******"} USDT")
                    .build()
                tvPnl.text = SimplifySpanBuild()
                    .append(SpecialTextUnit(if (isOpenEye) CurrencyUtil.convertByUnit(it.totalUnrealizedProfit, asUnrealized) else "******").setTextStyle(Typeface.BOLD))
                    .append("\n")
                    .append("≈ ${if (isOpenEye) downString(it.totalUnrealizedProfit, 4) else "******"} USDT")
                    .build()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bus is unregistered here, so events keep arriving until the fragment itself is
        // destroyed.
        bind = null
        eventBus.unregister(this)
    }

    /**
     * 获取统一合约账户资金
     */
    override fun getContractConvertSuccess(response: ContractConvertResponse) {
        // A response with null data is ignored and the previous cached value stays.
        response.data?.let {
            contractConvert = it
            showConvert()
        }
    }

    override fun getContractConvertFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * 获取合约账户数据
     */
    override fun getContractDataSuccess(response: ContractAccountResponse) {
        // The finish listener is told on both success and failure, so a pending refresh ends
        // either way.
        onFinishListener?.onFinish()
        response.data?.let {
            contractData = it
            showContract()
        }
    }

    override fun getContractDataFailure(msg: String) {
        onFinishListener?.onFinish()
        makeToast(msg)
    }

    override fun openContractResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            // The flag is set in memory only, the panels are swapped by hand, and only the account
            // request is reissued, not the position data.
            isOpenContract = true
            bind?.apply {
                openContract.visibility = View.GONE
                contractAccount.visibility = View.VISIBLE
            }
            accountPresenter.getContractAccount()
        } else {
            makeToast(msg)
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Visibility is forwarded to both child lists, whichever tab is selected.
        fragmentList.forEach {
            it.onVisible()
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        fragmentList.forEach {
            it.onInvisible()
        }
    }

    /**
     * EventBus消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "contract_socket_data" -> {
                // 合约账户socket数据
                val accountJson = event.data as String
                if (accountJson.contains("ACCOUNT_UPDATE")) {
                    accountPresenter.getContractAccount(RequestState.STATE_REFRESH)
                    positionPresenter.getContractAccountData(RequestState.STATE_REFRESH)
                }
            }

            "update_unit" -> {
                // The global unit is read again before redrawing, so the converted amounts and the
                // label use it.
                unit = UnitSymbol.unit
                showAsset()
                bind?.tvValuationText?.text = SimplifySpanBuild()
                    .append(
                        SpecialTextUnit(getString(R.string.asset_valuation)).setTextSize(
                            15f
                        )
                            .setTextColor(getDefaultTitleColor())
                    )
                    .append("(${unit})")
                    .build()
            }

            "update_eye" -> {
                // The payload must be a Boolean; this also arrives from this fragment's own eye
                // toggle.
                val isOpen = event.data as Boolean
                isOpenEye = isOpen
                bind?.tvValuationText?.let { setEye(it) }
                showAsset()
            }

            // 开通合约账户
            "open_contract_account" -> {
                // Runs showContractView, which swaps the panels and loads account and position
                // data.
                isOpenContract = true
                showContractView()
            }
        }
    }
}
