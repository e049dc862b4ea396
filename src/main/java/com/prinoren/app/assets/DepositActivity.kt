/*
 * Runs the deposit screen. It loads the asset list from a cached JSON string or from
 * AssetPresenter, keeps the coins that allow recharge, and asks DepositPresenter for the current
 * coin's deposit data. showData rebuilds chainList from that data. After the user picks a chain
 * from the bottom menu, selectMainNet shows the matching address as text and as a QR code. The
 * fields currentCoin, depositData, chainList, selectIndex and isSelectMainNet are shared by the
 * callbacks. Changing the coin clears the chain selection and fetches deposit data again.
 */
package com.prinoren.app.assets

import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.king.zxing.util.CodeUtils
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.BottomMenu
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.assets.custom.DepositWithdrawTipPopup
import com.prinoren.app.assets.custom.WithdrawBottomPopup
import com.prinoren.app.assets.entity.AssetResponse
import com.prinoren.app.assets.entity.DepositResponse
import com.prinoren.app.assets.entity.MoreChain
import com.prinoren.app.assets.presenter.AssetPresenter
import com.prinoren.app.assets.presenter.DepositPresenter
import com.prinoren.app.assets.view.IAssetView
import com.prinoren.app.assets.view.IDepositView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityDepositBinding
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.saveSpInt
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.requestWritePermission
import com.prinoren.app.ext.saveImageToGallery
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.toObject
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.QrUtil
import java.math.BigDecimal
import java.math.RoundingMode

//充币
class DepositActivity : BaseBindActivity(), IDepositView, IAssetView {
    /**
     * Set by initCoinData or by the coin popup. It stays null if the requested coin_id is not
     * among the allowed coins, and selectMainNet dereferences it with !!.
     */
    private var currentCoin: AssetResponse.DataBean.CoinListBean? = null //选中的币
    /**
     * Replaced on every successful deposit fetch, so it always belongs to the coin that was
     * current when that request ran.
     */
    private var depositData: DepositResponse.DepositData? = null
    /**
     * Gates saving the QR image and copying the address. It is set only in selectMainNet and
     * cleared when the coin changes.
     */
    var isSelectMainNet = false //是否选择了主网
    private val bind by lazy { ActivityDepositBinding.inflate(layoutInflater) }
    private val depositPresenter by lazy { DepositPresenter(this) }
    /**
     * Index into chainList and into the bottom menu's text list, which share their order. -1 means
     * no chain is chosen.
     */
    private var selectIndex = -1 //选中的链的下标
    private val chainList = mutableListOf<MoreChain>()
    /**
     * Keyed by coin id and filled in the order of coinList. mutableMapOf keeps insertion order, so
     * the coin popup lists coins in that same order.
     */
    private val allowMap = mutableMapOf<Int, AssetResponse.DataBean.CoinListBean>()
    /**
     * Only the first pair is read, as the fallback coin when no coin_id extra is given.
     */
    private val allowNameList = mutableListOf<Pair<Int, String>>()
    var depositAddress = ""//充币地址
    private val assetPresenter by lazy { AssetPresenter(this) }

    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top
    override fun initView() {
        initHeadView()
        // The guide shows on every visit until its popup has been dismissed once, because the
        // dismiss listener stores 1 under this same key.
        if (getSpInt("type_deposit", 0) == 0) {
            showGuidanceDialog()
        }
    }

    /**
     * Keeps only coins with allowRecharge == 1. When no coin_id is passed, at least one allowed
     * coin must exist, because allowNameList[0] is read.
     */
    private fun initCoinData(coinList: List<AssetResponse.DataBean.CoinListBean>) {
        val coinId = intent.getIntExtra("coin_id", 0)

        coinList.forEach {
            if (it.allowRecharge == 1) {
                allowMap[it.id] = it
                allowNameList.add(Pair(it.id, it.shortName))
            }
        }
        // For example, with no extra coinId is 0, so the first allowed coin's id is looked up. A
        // passed id is looked up directly.
        currentCoin = allowMap[if (coinId == 0) allowNameList[0].first else coinId]
    }

    override fun initData() {
        // Written by getAssetSuccess. When it is empty, the network path runs and then continues
        // into initCoinData and the deposit request from the success callback.
        val asset = getSpString("asset_data")
        if (asset.isNullOrEmpty()) {
            assetPresenter.getAsset()
        } else {
            asset.toObject(AssetResponse.DataBean::class.java).let {
                initCoinData(it.coinList)
                depositPresenter.getDepositData()
            }
        }
    }

    //显示引导弹框
    private fun showGuidanceDialog() {
        // Outside taps cannot close the popup, so it closes only through its own dismissal, which
        // is where the flag is saved.
        XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(DepositWithdrawTipPopup(this).apply {
                type = "type_deposit"
                onDismissListener = {
                    saveSpInt("type_deposit", 1)
                }
            }).show()
    }

    override fun initListener() {
        //2秒内的重复点击不处理
        var lastCoinClick = 0L
        bind.llCoin.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCoinClick < 2000L) {
                return@setOnClickListener
            }
            lastCoinClick = now
            showSelectCoinDialog()
        }
        var lastSaveClick = 0L
        bind.tvSave.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastSaveClick < 2000L) {
                return@setOnClickListener
            }
            lastSaveClick = now
            // Before a chain is chosen, ivCode holds no address QR code; after a coin change it
            // holds a transparent drawable.
            if (!isSelectMainNet) {
                makeToast(R.string.select_main_net_first)
                return@setOnClickListener
            }
            // When requestWritePermission returns false, this tap saves nothing.
            if (requestWritePermission()) {
                // The cast relies on ivCode having been filled by setImageBitmap, which sets a
                // BitmapDrawable.
                val bitmap = (bind.ivCode.drawable as BitmapDrawable).bitmap
                if (bitmap == null) {
                    makeToast(R.string.save_failure)
                    return@setOnClickListener
                }
                makeToast(if (saveImageToGallery(bitmap)) R.string.save_success else R.string.save_failure)
            }
        }
        var lastCopyClick = 0L
        bind.tvCopyAddress.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCopyClick < 2000L) {
                return@setOnClickListener
            }
            lastCopyClick = now
            if (isSelectMainNet) {
                copyText(depositAddress)
            } else {
                makeToast(R.string.select_main_net_first)
            }
        }
        var lastMainNetClick = 0L
        bind.tvMainNet.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastMainNetClick < 2000L) {
                return@setOnClickListener
            }
            lastMainNetClick = now
            onSelectMainNetClick()
        }

        var lastAddressClick = 0L
        // Tapping the address text behaves exactly like the copy button.
        bind.tvAddress.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastAddressClick < 2000L) {
                return@setOnClickListener
            }
            lastAddressClick = now
            if (isSelectMainNet) {
                copyText(depositAddress)
            } else {
                makeToast(R.string.select_main_net_first)
            }
        }
    }

    /**
     * Builds the menu from chainList in list order, so a tapped menu index is also a chainList
     * index. With an empty chainList, the menu has no items.
     */
    fun onSelectMainNetClick() {
        BottomMenu.build(this).apply {
            setTheme(
                if (isDay()) DialogSettings.THEME.LIGHT else DialogSettings.THEME.DARK
            )
            setCustomDialogStyleId(com.kongzue.dialog.R.style.BaseDialog)
            setCancelable(true)
            setCancelButtonText(getString(R.string.cancel))
            setCancelButtonTextInfo(TextInfo().apply {
                setFontSize(14)
                setFontColor(getDefaultTitleColor())
            })
            // A chain with a contract type is shown as the full name followed by that type in
            // parentheses; otherwise it is shown as the full name alone.
            setMenuTextList(chainList.map {
                if (it.contractType.isEmpty()) {
                    it.fullChainName
                } else {
                    "${it.fullChainName}(${it.contractType})"
                }
            })
            setMenuTextInfo(TextInfo().apply {
                setFontSize(14)
                setFontColor(getDefaultTitleColor())
                setGravity(Gravity.CENTER)
                setBold(true)
            })
            setStyle(DialogSettings.STYLE.STYLE_MIUI)
            // Both branches leave selectIndex equal to the tapped index. Tapping the chain that is
            // already selected still runs selectMainNet again and refreshes the tip.
            setOnMenuItemClickListener { _, index ->
                if (isSelectMainNet) {
                    if (index != selectIndex) {
                        selectIndex = index
                    }
                } else {
                    selectIndex = index
                }
                selectMainNet(menuTextList[selectIndex].toString())
                bind.tvNetTip.visibility = View.VISIBLE
                bind.tvNetTip.text =
                    String.format(
                        getString(R.string.main_net_tips),
                        chainList[selectIndex].chainName,
                        chainList[selectIndex].fullChainName
                    )
            }
        }.show()
    }

    /**
     * Sets the flag first, so the condition below reduces to hasMoreChain != 0. For multi-chain
     * coins, that condition shows the chain type instead of the coin name.
     */
    private fun selectMainNet(name: String) {
        isSelectMainNet = true
        bind.tvMainNet.text = name
        loadPicture(bind.ivCoin, chainList[selectIndex].image)
        // The smallest quantity step. For example, qtyDecimal 4 gives 1 / 10^4 at scale 4, which
        // is "0.0001". qtyDecimal 0 gives "1".
        val step = BigDecimal.ONE.divide(
            BigDecimal.TEN.pow(currentCoin!!.qtyDecimal),
            currentCoin!!.qtyDecimal, RoundingMode.DOWN
        )
            .toPlainString()
        bind.tvTip.text =
            String.format(
                getString(R.string.deposit_message),
                if ((currentCoin?.hasMoreChain != 0) && (currentCoin?.hasMoreChain != 1 || isSelectMainNet)) {
                    chainList[selectIndex].type.let {
                        // A type with a leading "-" is shown without that first character.
                        if (it.startsWith("-")) {
                            it.removeRange(0 until 1)
                        } else it
                    }
                } else currentCoin?.shortName, step
            )
        // Looks up the address whose type matches the chosen chain; the !! throws if none matches.
        // If depositData has not arrived yet, the address is filled later by
        // getDepositDataSuccess.
        depositData?.allAddressList?.let { list ->
            depositAddress = list.firstOrNull { it.type == chainList[selectIndex].type }!!.address
            bind.tvAddress.text = depositAddress
            bind.ivCode.setImageBitmap(CodeUtils.createQRCode(depositAddress, 300))
        }
    }

    /**
     * Offers every allowed coin, in the order of allowMap.
     */
    fun showSelectCoinDialog() {
        XPopup.Builder(this).enableDrag(false)
            .asCustom(
                WithdrawBottomPopup(this).apply {
                    setData(arrayListOf<AssetResponse.DataBean.CoinListBean>().apply {
                        allowMap.forEach { (_, u) ->
                            add(u)
                        }
                    })
                    this.onCoinSelectListener = coinSelect@{
                        // Picking the coin that is already current does nothing, so no request is
                        // sent again.
                        if (currentCoin != null && this@DepositActivity.currentCoin!!.id == it.id) {
                            return@coinSelect
                        }
                        // Resets all chain state so that save and copy stay blocked until a chain
                        // of the new coin is chosen. The new fetch reads the coin through
                        // getCoinId.
                        isSelectMainNet = false
                        this@DepositActivity.currentCoin = it
                        selectIndex = -1
                        bind.tvMainNet.text = getString(R.string.select_main_net)
                        bind.tvAddress.text = getString(R.string.select_main_net_first)
                        bind.ivCode.setImageResource(R.drawable.yibi_transparent)
                        bind.tvNetTip.visibility = View.GONE
                        depositPresenter.getDepositData()
                    }
                }
            ).show()
    }

    private fun initHeadView() {
        bind.headView.init(
            getString(R.string.deposit_assets), getDefaultTitleColor(), getDefaultBackIcon()
        )
        // Index 0 is the back action. Index 1 opens the records screen on the deposit tab,
        // filtered to the current coin, and passes a null id and name if no coin is set.
        bind.headView.setOnClick {
            when (it) {
                0 -> finish()
                1 -> {
                    startActivity(
                        AssetRecordActivity::class.java,
                        bundleOf(
                            "record_tab" to 0, //充提记录tab，0：充币
                            "coin_id" to currentCoin?.id, "coin_name" to currentCoin?.shortName
                        )
                    )
                }
            }
        }
    }

    private fun showData() {
        // Any exception in filling the views ends in one generic error popup, and the remaining
        // views are left as they were.
        try {
            currentCoin?.let {
                bind.tvLimit.text =
                    String.format(getString(R.string.deposit_limit), it.shortName)
                bind.tvCoin.text = it.shortName
                depositData?.let { data ->
                    if (data.hasMoreChain == 0) {
                        // For a single-chain coin, the chain list is emptied and the coin's own
                        // image is shown.
                        chainList.clear()
                        loadPicture(bind.ivCoin, it.image ?: "")
                    } else {
                        chainList.clear()
                        // Each chain's image comes from moreWithdrawList at the same index as the
                        // address entry, or an empty string if that index is missing.
                        data.allAddressList.forEachIndexed { index, address ->
                            chainList.add(
                                MoreChain(
                                    chainName = address.chainName,
                                    contractType = address.contractType,
                                    fullChainName = address.fullChainName,
                                    image = it.moreWithdrawList?.getOrNull(index)?.image ?: "",
                                    type = address.type
                                )
                            )
                        }
                        // After a refresh, the earlier selectIndex is reused, which relies on the
                        // rebuilt list keeping the same order.
                        if (isSelectMainNet) loadPicture(
                            bind.ivCoin,
                            chainList[selectIndex].image
                        ) else
                            loadPicture(bind.ivCoin, currentCoin?.image ?: "")
                    }
                    // The same step formula as in selectMainNet, taken from the coin passed into
                    // let.
                    val step = BigDecimal.ONE.divide(
                        BigDecimal.TEN.pow(it.qtyDecimal),
                        it.qtyDecimal, RoundingMode.DOWN
                    )
                        .toPlainString()
                    bind.tvTip.text =
                        String.format(
                            getString(R.string.deposit_message),
                            if ((data.hasMoreChain != 0) && (data.hasMoreChain != 1 || isSelectMainNet)) {
                                // With no chain selected, selectIndex is -1 here whenever
                                // hasMoreChain is neither 0 nor 1. The coin name is shown in
                                // that case.
                                chainList.getOrNull(selectIndex)?.type ?: it.shortName
                            } else
                                it.shortName,
                            step
                        )
                }
            }
        } catch (e: Exception) {
            // A generic message is shown rather than the exception text.
            showMessagePopup(getString(R.string.unknown_error))
        }
    }

    override fun getCoinId(): String {
        // Kotlin renders a null id as the string "null".
        return currentCoin?.id.toString()
    }

    /**
     * showData runs first so that chainList is rebuilt before the chain lookup below reads it at
     * selectIndex.
     */
    override fun getDepositDataSuccess(response: DepositResponse) {
        response.data?.let {
            depositData = it
            showData()
            if (isSelectMainNet) {
                // Multi-chain coins take the address matching the chosen chain type; single-chain
                // coins use the top-level address.
                depositAddress = if (it.hasMoreChain != 0) {
                    it.allAddressList.firstOrNull { addressesBean -> addressesBean.type == chainList[selectIndex].type }!!.address
                } else it.address
                bind.tvAddress.text = depositAddress
                bind.ivCode.setImageBitmap(QrUtil.createQrcode(depositAddress))
            }
        }
    }

    override fun getDepositDataFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * This view always returns "1" to its presenter.
     */
    override fun getAccount(): String {
        return "1"
    }

    /**
     * Caching the JSON lets later visits skip this fetch. The deposit request is sent with
     * STATE_REFRESH on this path only.
     */
    override fun getAssetSuccess(response: AssetResponse) {
        response.data?.let {
            saveSpString("asset_data", it.toJson())
            initCoinData(it.coinList)
            depositPresenter.getDepositData(RequestState.STATE_REFRESH)
        }
    }

    /**
     * No deposit request follows a failure, so currentCoin and the chain list stay empty.
     */
    override fun getAssetFailure(msg: String) {
        showMessagePopup(msg)
    }
}
