/*
 * Shows the user's total asset valuation and a per-account list, with buttons that open the
 * deposit, withdraw, OTC and pay screens. initView registers this fragment on the EventBus and
 * restores the show/hide-amounts ("eye") flag from preferences. initData requests the total
 * through AssetTotalPresenter; when nothing is cached under "asset_data", it also fetches assets
 * through AssetPresenter and stores them as JSON. The latest total is held in `asset`, which both
 * showAsset and showAccountList read. EventBus events then refresh or patch that state, and
 * onDestroy clears the binding and unregisters.
 */
package com.prinoren.app.assets.fragment

import android.graphics.Typeface
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.noober.background.view.BLConstraintLayout
import com.prinoren.app.R
import com.prinoren.app.assets.DepositActivity
import com.prinoren.app.assets.PayIndexActivity
import com.prinoren.app.assets.WithdrawActivity
import com.prinoren.app.assets.adapter.AssetAccountAdapter
import com.prinoren.app.assets.entity.AssetResponse
import com.prinoren.app.assets.entity.AssetTotalResponse
import com.prinoren.app.assets.presenter.AssetPresenter
import com.prinoren.app.assets.presenter.AssetTotalPresenter
import com.prinoren.app.assets.view.IAssetTotalView
import com.prinoren.app.assets.view.IAssetView
import com.prinoren.app.databinding.FragmentAssetTotalBinding
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveSpInt
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.OptionalTransactionActivity
import com.prinoren.app.utils.CurrencyUtil
import com.prinoren.app.utils.UnitSymbol
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.math.BigDecimal

/**
 * 总资产
 * */
class AssetTotalFragment : BaseAssetFragment(), IAssetTotalView, IAssetView {
    private val totalPresenter by lazy { AssetTotalPresenter(this) }

    /**
     * Must be assigned by the host before any account row is tapped, otherwise the lateinit access
     * throws; it receives the tapped account's type.
     */
    lateinit var onAccountClick: (Int) -> Unit


    private val eventBus = EventBus.getDefault()

    /**
     * Every access goes through ?., so UI updates that arrive after onDestroy become no-ops
     * instead of crashing.
     */
    private var bind: FragmentAssetTotalBinding? = null

    /**
     * Null until the first successful total response, so showAsset and showAccountList draw
     * nothing before then.
     */
    private var asset: AssetTotalResponse.AssetTotal? = null

    // 是否隐藏零余额
    private var isHiddenZero = false

    /**
     * Snapshot of the current unit, re-read only when an "update_unit" event arrives.
     */
    private var unit: String = UnitSymbol.unit

    /**
     * The adapter copies isOpenEye once when it is created; later eye changes must set isOpen
     * explicitly, as the toggle and the "update_eye" handler do.
     */
    private val accountAdapter by lazy {
        AssetAccountAdapter().apply {
            isOpen = isOpenEye
            setOnItemClickListener { _, _, pos ->
                onAccountClick.invoke(data[pos].type)
            }
        }
    }

    override fun refresh() {
        totalPresenter.getAssetTotal(RequestState.STATE_REFRESH)
    }

    override fun initBinding() {
        bind = FragmentAssetTotalBinding.inflate(layoutInflater)
    }

    override fun getRoot(): BLConstraintLayout? {
        return bind?.root
    }

    override fun initView() {
        eventBus.register(this)
        // A stored 1 means amounts are visible; the default of 1 shows them when nothing has been
        // saved yet.
        isOpenEye = getSpInt(requireContext(), "asset_eye", 1) == 1
        bind?.apply {
            tvTotal.text =
                SimplifySpanBuild().append(
                    SpecialTextUnit(getString(R.string.total_asset_valuation)).setTextSize(15F)
                        .setTextColor(getDefaultTitleColor())
                ).append("($unit)").build()
            setEye(tvTotal)
        }

        initRecyclerView()
    }

    override fun initData() {
        totalPresenter.getAssetTotal()

        // The activity check guards requireActivity, and the empty-cache check limits the asset
        // fetch to when no cached copy exists.
        if (activity != null && getSpString(requireActivity(), "asset_data").isEmpty()) {
            AssetPresenter(this).getAsset()
        }
    }

    private fun initRecyclerView() {
        bind?.rvAccount?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = accountAdapter
        }
    }

    override fun initListener() {
        bind?.apply {
            tvTotal.setOnClickListener {
                // The toggle flips the flag, syncs the adapter, persists it, redraws, and
                // broadcasts "update_eye" so other subscribers follow; this fragment also receives
                // that event and reapplies the same value.
                isOpenEye = !isOpenEye
                accountAdapter.isOpen = isOpenEye
                saveSpInt(requireActivity(), "asset_eye", if (isOpenEye) 1 else 0)
                setEye(tvTotal)
                showAsset()
                eventBus.post(Event("update_eye", isOpenEye))
            }

            // Each button keeps its own last-accepted click time in a captured local, and a tap
            // within 2000 ms of it is ignored; for example, accepted at 10000 ms, a tap at 11500
            // gives 1500 < 2000 and is dropped, while one at 12100 is accepted.
            var timeDeposit = 0L
            tvDepositFund.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - timeDeposit < 2000) {
                    return@setOnClickListener
                }
                timeDeposit = currentTime
                // The OTC screen gets otc_type 1 from this button and 2 from the withdraw-fund
                // button.
                startActivity(requireActivity(), "otc_type", 1, OptionalTransactionActivity::class.java)
            }

            var timeWithdrawFund = 0L
            tvWithdrawFund.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - timeWithdrawFund < 2000) {
                    return@setOnClickListener
                }
                timeWithdrawFund = currentTime
                startActivity(requireActivity(), "otc_type", 2, OptionalTransactionActivity::class.java)
            }

            var timeWithdrawCoin = 0L
            tvWithdrawCoin.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - timeWithdrawCoin < 2000) {
                    return@setOnClickListener
                }
                timeWithdrawCoin = currentTime
                startActivity(requireActivity(), WithdrawActivity::class.java)
            }

            var timeDepositCoin = 0L
            tvDepositCoin.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - timeDepositCoin < 2000) {
                    return@setOnClickListener
                }
                timeDepositCoin = currentTime
                startActivity(requireActivity(), DepositActivity::class.java)
            }

            tvHide.setOnClickListener {
                // This flag is not persisted, so it starts as false whenever the fragment is
                // recreated; the icon uses the checked drawable while hiding, otherwise the day or
                // night unchecked variant.
                isHiddenZero = !isHiddenZero
                showAccountList()
                val imageId = if (isHiddenZero) {
                    R.drawable.agreement_yes
                } else {
                    if (isDay()) R.drawable.agreement_no else R.drawable.agreement_no_night
                }
                tvHide.setCompoundDrawablesWithIntrinsicBounds(imageId, 0, 0, 0)
            }

            var payLayoutTime =0L
            payLayout.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - payLayoutTime < 2000) {
                    return@setOnClickListener
                }
                payLayoutTime = currentTime

                // Uses context?. so a tap while detached does nothing.
                context?.let { startActivity(it, PayIndexActivity::class.java) };
            }

        }
    }

    /**
     * 显示余额列表
     * */
    private fun showAccountList() {
        asset?.let {
            // Keeps only accounts whose usdtPrice is strictly above zero, so zero or negative
            // balances are hidden; setList replaces the adapter's whole list.
            val accountList = if (isHiddenZero) {
                it.accountList.filter { account -> account.usdtPrice > BigDecimal.ZERO }
            } else {
                it.accountList
            }
            accountAdapter.setList(accountList)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
        // Pairs with the register call in initView.
        eventBus.unregister(this)
    }

    override fun getAssetTotalSuccess(response: AssetTotalResponse) {
        // Finishes the refresh indicator before checking the payload, so it stops even when data
        // is null.
        onFinishListener?.onFinish()

        response.data?.let {
            asset = it

            showAsset()

            showAccountList()
        }
    }

    /**
     * 显示资产
     * */
    override fun showAsset() {
        // Builds a bold converted value from CurrencyUtil.convertByUnit, followed by "≈ X USDT"
        // with usdtPrice cut to 2 decimals; both parts become asterisks while the eye is closed.
        asset?.total?.let {
            bind?.tvTotalCount?.text = SimplifySpanBuild().append(
                SpecialTextUnit(if (isOpenEye) CurrencyUtil.convertByUnit(it.usdtPrice, it.cnyPrice) else "******").setTextSize(24F)
                    .setTextColor(getDefaultTitleColor()).setTextStyle(Typeface.BOLD)
            ).append("  ≈ ${if (isOpenEye) it.usdtPrice.downString(2) else "******"} USDT")
                .build()
        }
    }

    override fun getAssetTotalFailure(msg: String) {
        makeToast(msg)

        // A failure also ends the refresh indicator.
        onFinishListener?.onFinish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        // Subscribed on the main thread; "login" and "withdraw_success" both reload the total in
        // refresh mode.
        when (event.type) {
            "login" -> totalPresenter.getAssetTotal(RequestState.STATE_REFRESH)
            "withdraw_success" -> totalPresenter.getAssetTotal(RequestState.STATE_REFRESH)
            "update_unit" -> {
                unit = UnitSymbol.unit

                bind?.tvTotal?.text = SimplifySpanBuild().append(
                    SpecialTextUnit(getString(R.string.total_asset_valuation)).setTextSize(15F)
                        .setTextColor(getDefaultTitleColor())
                ).append("($unit)").build()

                showAsset()
                accountAdapter.notifyDataSetChanged()
            }
            "update_eye" -> {
                // The event data must be a Boolean, or the cast throws.
                isOpenEye = event.data as Boolean
                accountAdapter.isOpen = isOpenEye
                bind?.tvTotal?.let { setEye(it) }
                showAsset()
            }
            "update_asset_convert" -> {
                // The data is a JSON string whose cnyPrice and usdtPrice replace those of the type
                // 1 account; the total is recomputed as type 1 plus type 2, e.g. 30 + 70 gives a
                // total of 100 USDT. `first` throws if either type is missing, and toBigDecimal
                // throws on a malformed number.
                asset?.let {
                    val data = event.data as String
                    val json = JSONObject(data)
                    val p2p = it.accountList.first { account -> account.type == 2 }
                    val coin = it.accountList.first { account -> account.type == 1 }
                    coin.cnyPrice = json.getString("cnyPrice").toBigDecimal()
                    coin.usdtPrice = json.getString("usdtPrice").toBigDecimal()

                    it.total.cnyPrice = coin.cnyPrice + p2p.cnyPrice
                    it.total.usdtPrice = coin.usdtPrice + p2p.usdtPrice

                    // Skipped when detached; only adapter position 0 is redrawn, along with the
                    // total.
                    activity?.runOnUiThread {
                        showAsset()
                        accountAdapter.notifyItemChanged(0)
                    }
                }
            }
        }
    }

    override fun getAccount(): String = "1"

    override fun getAssetSuccess(response: AssetResponse) {
        response.data?.let {
            if (activity != null) {
                // Stores the asset payload as JSON under "asset_data", the key that initData
                // checks before fetching again.
                saveSpString(requireActivity(), "asset_data", it.toJson())
            }
        }
    }

    override fun getAssetFailure(msg: String) {
        makeToast(msg)
    }
}
