/*
 * Shows the fund account by loading an asset snapshot through AssetPresenter, caching it in asset
 * and in shared preferences, and rendering a totals header plus a searchable, sorted coin list.
 * getAssetSuccess stores the data, then calls showAsset and showAssetList, and both return early
 * until the binding and the data exist. The isOpenEye flag masks amounts with asterisks and is
 * kept in step with the adapter, the "asset_eye" preference and other screens through EventBus.
 * The fragment registers on the default EventBus in initView and unregisters in onDestroy; between
 * those calls its subscriber reloads the data or patches the cached totals.
 */
package com.prinoren.app.assets.fragment

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.assets.AssetAnalysisActivity
import com.prinoren.app.assets.AssetDetailActivity
import com.prinoren.app.assets.AssetRecordActivity
import com.prinoren.app.assets.DepositActivity
import com.prinoren.app.assets.TransferActivity
import com.prinoren.app.assets.WithdrawActivity
import com.prinoren.app.assets.adapter.FundCoinAdapter
import com.prinoren.app.assets.custom.AssetTransferPopup
import com.prinoren.app.assets.custom.FreezeExplainPopup
import com.prinoren.app.assets.custom.VerticalBubblePopup
import com.prinoren.app.assets.entity.AssetResponse
import com.prinoren.app.assets.presenter.AssetPresenter
import com.prinoren.app.assets.view.IAssetView
import com.prinoren.app.databinding.FragmentFundAccountBinding
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.downStripZeroStringNoFormat
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveSpInt
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.Param
import com.prinoren.app.otc.OptionalTransactionActivity
import com.prinoren.app.utils.CurrencyUtil
import com.prinoren.app.utils.UnitSymbol
import com.prinoren.app.utils.UpDownColor
import com.prinoren.app.utils.events.Event
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements IAssetView so AssetPresenter can report results through getAssetSuccess and
 * getAssetFailure.
 */
class FundAccountFragment : BaseAssetFragment(), IAssetView {
    /**
     * Created in initBinding and set to null in onDestroy, so the UI methods reach views through
     * ?. or an early return.
     */
    private var bind: FragmentFundAccountBinding? = null
    /**
     * Built on first use, which is the first getAsset call, with this fragment as its view.
     */
    private val assetPresenter by lazy { AssetPresenter(this) }
    /**
     * Flipped by tvHide. When true, showAssetList keeps only coins whose cny2usd(cnyPrice) is
     * above zero.
     */
    private var isHideSmall = false
    /**
     * Holds the last snapshot from getAssetSuccess. While it is null, showAsset does nothing and
     * showAssetList shows a loading message.
     */
    private var asset: AssetResponse.DataBean? = null
    /**
     * Read when the fragment is constructed and read again on the "update_unit" event.
     */
    private var unit = UnitSymbol.unit
    /**
     * isOpen copies isOpenEye only once, when the adapter is first created. Later eye changes must
     * set it again, as the click listener and the "update_eye" handler do.
     */
    private val fundCoinAdapter by lazy {
        FundCoinAdapter().apply {
            isOpen = isOpenEye
            // A row tap opens the detail screen and passes the row's id as "coin_id".
            setOnItemClickListener { _, _, index ->
                activity?.startActivity("coin_id",data[index].id, AssetDetailActivity::class.java)
            }
            // Child-click callbacks fire only for these four view ids.
            addChildClickViewIds(R.id.tv_deposit, R.id.tv_withdraw, R.id.tv_bill, R.id.tv_spot)
            setOnItemChildClickListener { _, view, position ->
                val item = data[position]
                when (view.id) {
                    // Deposit opens only when allowRecharge equals 1; any other value shows a
                    // toast.
                    R.id.tv_deposit -> if (item.allowRecharge == 1) requireActivity().startActivity(
                        "coin_id", item.id, DepositActivity::class.java
                    )
                    else makeToast(R.string.forbid_deposit)
                    // Withdraw opens only when allowWithdraw equals 1; any other value shows a
                    // toast.
                    R.id.tv_withdraw -> if (item.allowWithdraw == 1) requireActivity().startActivity(
                        "coin_id", item.id, WithdrawActivity::class.java
                    )
                    else makeToast(R.string.forbid_withdraw)
                    // Unlike the deposit and withdraw rows, this passes a bundle with both the id
                    // and shortName.
                    R.id.tv_bill -> startActivity(
                        AssetRecordActivity::class.java,
                        bundleOf("coin_id" to item.id, "coin_name" to item.shortName),
                    )
                    // The result depends on the size of tradeList. An empty list shows a toast,
                    // one entry posts "to_trade" with a Param built from it, and two or more open
                    // AssetTransferPopup with the whole list.
                    R.id.tv_spot -> {
                        if (item.tradeList.isEmpty()) makeToast(R.string.forbid_transfer)
                        else if (item.tradeList.size == 1) {
                            val e = item.tradeList[0]
                            eventBus.post(Event("to_trade", Param(e.id,e.name,true)))
                        } else {
                            XPopup.Builder(requireContext()).asCustom(
                                AssetTransferPopup(requireContext()).apply {
                                    setData(item.tradeList)
                                }
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * The adapter above uses this field even though it is declared later. This works because the
     * lazy block and its click lambdas run only after construction.
     */
    private val eventBus = EventBus.getDefault()
    override fun getRoot() = bind?.root
    override fun getAccount() = "1"
    /**
     * Reloads without the STATE_DIALOG argument that initData uses, and skips the call while the
     * fragment is detached.
     */
    override fun refresh() {
        if (isAdded) assetPresenter.getAsset()
    }

    override fun initBinding() {
        bind = FragmentFundAccountBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Registering here pairs with the unregister in onDestroy.
        eventBus.register(this)
        requireActivity().apply {
            // The stored value defaults to 1, which means amounts are visible.
            isOpenEye = getSpInt("asset_eye", 1) == 1
        }
        bind?.tvConvertText?.apply {
            // The "update_unit" handler builds the same label, so the two must change together.
            text = SimplifySpanBuild().append(
                SpecialTextUnit(getString(R.string.asset_valuation)).setTextSize(15f).setTextColor(
                    defaultTitleColor
                )
            ).append("(${unit})").build()
            setEye(this)
        }
        initRecyclerView()
    }

    override fun initData() {
        assetPresenter.getAsset(RequestState.STATE_DIALOG)
    }

    private fun initRecyclerView() {
        bind?.rvCoin?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fundCoinAdapter
        }
    }

    override fun initListener() {
        bind?.apply {
            tvConvertText.setOnClickListener {
                // The toggle updates the flag, the adapter and the "asset_eye" preference (1 or
                // 0), redraws the label and totals, and then broadcasts. This fragment is
                // registered too, so it receives its own "update_eye" event.
                isOpenEye = !isOpenEye
                fundCoinAdapter.isOpen = isOpenEye
                requireActivity().saveSpInt("asset_eye", if (isOpenEye) 1 else 0)
                setEye(tvConvertText)
                showAsset()
                //上报事件
                eventBus.post(Event("update_eye", isOpenEye))
            }
            // Each listener below ignores clicks within 2 s of its last accepted click
            var lastRecordClick = 0L
            // Each timestamp is a local captured by its own lambda, so every button is throttled
            // on its own. For example, clicks at 1000 ms and 2500 ms differ by 1500, which is
            // under 2000, so the second is dropped and 1000 is kept; a click at 3000 ms then
            // passes.
            ivRecord.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastRecordClick < 2000L) return@setOnClickListener
                lastRecordClick = now
                startActivity(AssetRecordActivity::class.java)
            }
            var lastAnalyseClick = 0L
            ivAnalyse.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastAnalyseClick < 2000L) return@setOnClickListener
                lastAnalyseClick = now
                startActivity(AssetAnalysisActivity::class.java)
            }
            var lastFrozenClick = 0L
            tvFrozen.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastFrozenClick < 2000L) return@setOnClickListener
                lastFrozenClick = now
                showFreezePopup()
            }
            var lastIncomeClick = 0L
            tvYesterdayIncome.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastIncomeClick < 2000L) return@setOnClickListener
                lastIncomeClick = now
                // Opens a bubble anchored to tvYesterdayIncome that shows the yesterday-earnings
                // tip.
                XPopup.Builder(context).atView(tvYesterdayIncome)
                    .asCustom(
                        VerticalBubblePopup(requireContext())
                            .apply { content = getString(R.string.yesterday_earn_tips) }
                    )
                    .show()
            }
            var lastDepositClick = 0L
            tvDeposit.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastDepositClick < 2000L) return@setOnClickListener
                lastDepositClick = now
                // tvDeposit passes "otc_type" 1 and tvWithdraw passes 2 to the same
                // OptionalTransactionActivity.
                requireActivity().startActivity(
                    "otc_type",
                    1,
                    OptionalTransactionActivity::class.java
                )
            }
            var lastWithdrawClick = 0L
            tvWithdraw.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastWithdrawClick < 2000L) return@setOnClickListener
                lastWithdrawClick = now
                requireActivity().startActivity(
                    "otc_type",
                    2,
                    OptionalTransactionActivity::class.java
                )
            }
            var lastTransferClick = 0L
            tvTransfer.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastTransferClick < 2000L) return@setOnClickListener
                lastTransferClick = now
                startActivity(TransferActivity::class.java)
            }
            tvHide.setOnClickListener {
                isHideSmall = !isHideSmall
                // The checked icon shows while hiding; otherwise the unchecked icon is chosen by
                // isDay().
                val img = when {
                    isHideSmall -> R.drawable.agreement_yes
                    isDay() && !isHideSmall -> R.drawable.agreement_no
                    else -> R.drawable.agreement_no_night
                }
                tvHide.setCompoundDrawablesWithIntrinsicBounds(
                    img, 0, 0, 0
                )
                showAssetList()
            }
            // Every edit re-runs showAssetList; the other two callbacks do nothing.
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    showAssetList()
                }
            })
        }
    }

    override fun showAsset() {
        // If the context, binding or snapshot is missing, this returns without touching any view,
        // for example before the first load finishes.
        val context = context ?: return
        val bind = this.bind ?: return
        val assetData = asset ?: return
        val usdtPrice = assetData.total.usdtPrice
        val cnyPrice = assetData.total.cnyPrice
        val freezeUsdt = assetData.total.freezingUsdtPrice
        val freezeCny = assetData.total.freezingCnyPrice
        // convertByUnit receives both the USDT and CNY totals and picks the figure for the current
        // unit. The USDT figure after it is formatted by downString(2).
        bind.tvConvert.text = SimplifySpanBuild().append(
            SpecialTextUnit(if (isOpenEye) CurrencyUtil.convertByUnit(usdtPrice, cnyPrice) else "******")
                .setTextSize(24f)
                .setTextColor(defaultTitleColor)
                .setTextStyle(Typeface.BOLD)
        ).append(
            "  ≈ ${if (isOpenEye) usdtPrice.downString(2) else "******"} USDT"
        ).build()
        bind.tvFrozen.text = SimplifySpanBuild(context.getString(R.string.freeze) + ":").append(
            if (isOpenEye) CurrencyUtil.convertByUnit(
                freezeUsdt,
                freezeCny
            ) else "******"
        ).append("  ≈ ${if (isOpenEye) freezeUsdt.downString(2) else "******"} USDT").build()
        //昨日收益
        val incomeCny = CurrencyUtil.usd2cny(assetData.propertyChange.qty)
        // Yesterday's qty is converted with usd2cny so convertByUnit has a CNY value too. The "+"
        // is added only when qty is above zero, so zero shows no sign.
        bind.tvIncome.text =
            if (isOpenEye) (if (assetData.propertyChange.qty > BigDecimal.ZERO) "+" else "") + " ${
                CurrencyUtil.convertByUnit(assetData.propertyChange.qty, incomeCny)
            }" else {
                "******"
            }
        // qty above zero gets the up colour; zero or below gets the down colour.
        bind.tvIncome.setTextColor(context.run {
            if (assetData.propertyChange.qty > BigDecimal.ZERO) getUpColor() else getDownColor()
        })
        //涨幅
        bind.tvRate.text = SimplifySpanBuild(
            if (assetData.propertyChange.rate > BigDecimal.ZERO) "+" else ""
        ).append(" ${(assetData.propertyChange.rate * HUNDRED).downStripZeroStringNoFormat(2)}%")
            .build()
        bind.tvRate.setTextColor(context.run {
            if (assetData.propertyChange.qty > BigDecimal.ZERO) getUpColor() else getDownColor()
        })
        // The tint depends on the rate sign and on isUpRed(). A positive rate with up-is-red and a
        // non-positive rate with up-is-green share one colour; the other two cases share the other
        // colour.
        bind.tvRate.background = generateBackground(
            getPx(10), context.getColor(
                when {
                    assetData.propertyChange.rate > BigDecimal.ZERO && UpDownColor.isUpRed() -> R.color.df_1AFF2323
                    assetData.propertyChange.rate > BigDecimal.ZERO && !UpDownColor.isUpRed() -> R.color.df_1A17B51B
                    assetData.propertyChange.rate <= BigDecimal.ZERO && UpDownColor.isUpRed() -> R.color.df_1A17B51B
                    else -> R.color.df_1AFF2323
                }
            )
        )
    }

    /**
     * Adds to the base behaviour by hiding tvRate while amounts are masked.
     */
    override fun setEye(view: TextView) {
        super.setEye(view)
        bind?.tvRate?.visibility = if (isOpenEye) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilds the adapter list from asset. It applies the optional hide-small filter, sorts by
     * cnyPrice from high to low, and then applies the search text.
     */
    private fun showAssetList() {
        val bind = this.bind ?: return
        // A user action before data arrives shows a loading popup instead of an empty list.
        if (asset == null) {
            showMessagePopup(getString(R.string.data_loading))
            return
        }
        // The input is upper-cased but shortName is compared as stored. So "bt" matches "BTC" but
        // not a lowercase name.
        val input = bind.etSearch.text.toString().uppercase()
        val coinListAll = if (isHideSmall) asset!!.coinList.filter { CurrencyUtil.cny2usd(it.cnyPrice) > BigDecimal.ZERO }
            .sortedByDescending { it.cnyPrice } else asset!!.coinList.sortedByDescending { it.cnyPrice }
        if (input.isEmpty()) {
            fundCoinAdapter.setList(coinListAll)
        } else {
            fundCoinAdapter.setList(coinListAll.filter { it.shortName.contains(input) })
        }
        // The empty view shows whenever the filtered list has no rows.
        bind.tvEmpty.visibility = if (fundCoinAdapter.data.isNotEmpty()) View.GONE else View.VISIBLE
    }

    fun showFreezePopup() {
        context?.let {
            // A new FreezeExplainPopup is created on every call, and isDestroyOnDismiss(true)
            // releases it when it closes.
            XPopup.Builder(requireContext()).isDestroyOnDismiss(true)
                .asCustom(FreezeExplainPopup(it)).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Later callbacks see the null binding and return early.
        bind = null
        eventBus.unregister(this)
    }


    override fun getAssetSuccess(response: AssetResponse) {
        // onFinishListener is notified before the isAdded check, so it fires even when the
        // fragment is detached. A response with null data leaves the cache unchanged.
        onFinishListener?.onFinish()
        if (!isAdded) return
        val assetData = response.data ?: return
        asset = assetData
        // Saves the snapshot as JSON under "asset_data" before rendering.
        requireActivity().saveSpString("asset_data", assetData.toJson())
        showAsset()
        showAssetList()
    }

    override fun getAssetFailure(msg: String) {
        // The cached asset is kept, so the previous display stays on screen.
        makeToast(msg)
        onFinishListener?.onFinish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        // Runs on the main thread for each posted Event; types not listed here are ignored.
        when (event.type) {
            "to_asset" -> {
                assetPresenter.getAsset(RequestState.STATE_DIALOG)
            }
            "update_asset_convert" -> {
                // Copies five totals fields into the cached snapshot from a JSON TotalBean and
                // keeps the rest. Nothing happens if no snapshot is loaded yet.
                val total = asset?.total ?: return
                val response: AssetResponse.DataBean.TotalBean =
                    (event.data as String).toObject(AssetResponse.DataBean.TotalBean::class.java)
                total.cnyPrice = response.cnyPrice
                total.btcPrice = response.btcPrice
                total.usdtPrice = response.usdtPrice
                total.freezingCnyPrice = response.freezingCnyPrice
                total.freezingUsdtPrice = response.freezingUsdtPrice
                this@FundAccountFragment.activity?.runOnUiThread {
                    showAsset()
                }
            }
            "contract_socket_data" -> {
                val data = event.data as String
                // Only socket payloads containing "ACCOUNT_UPDATE" trigger a reload.
                if (data.contains("ACCOUNT_UPDATE")) refresh()
            }
            "withdraw_success" -> assetPresenter.getAsset()
            "update_unit" -> {
                // Rebuilds the header label, redraws the totals and then passes the new unit to
                // the adapter.
                unit = UnitSymbol.unit
                bind?.apply {
                    tvConvertText.text = SimplifySpanBuild().append(
                        SpecialTextUnit(getString(R.string.asset_valuation)).setTextSize(15f).setTextColor(
                            defaultTitleColor
                        )
                    ).append("(${unit})").build()
                }
                showAsset()
                fundCoinAdapter.unit = unit
            }
            "update_eye" -> {
                // Applies the value without saving or re-posting it; the "asset_eye" write and the
                // broadcast happen only in the tvConvertText click.
                isOpenEye = event.data as Boolean
                fundCoinAdapter.isOpen = isOpenEye
                bind?.let { setEye(it.tvConvertText) }
                showAsset()
            }
            "login" -> {
                assetPresenter.getAsset()
            }
            "change_color" -> {
                // Redraws only the totals so the up and down colours follow the new setting; the
                // list is not rebuilt.
                showAsset()
            }
        }
    }

}
