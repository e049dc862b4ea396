/*
 * Drives the main wallet screen: it shows the current wallet's address, name and chain, sums token
 * balances into one fiat total, builds a tab pager whose tabs depend on whether AA mode is on, and
 * enables or hides action buttons from chain capabilities and global wallet flags. initView,
 * setObserver and setListeners do the first setup. onResume reloads data and, when the global
 * wallet or AA service has changed, resets the chain, the smart-account sync and the data jobs.
 * The ChainChangeEvent and AAModeChangeEvent subscribers repeat parts of that refresh.
 * lastTotalValue is shared by these paths so that a passing zero total does not replace a non-zero
 * one already shown.
 */
package com.zendetor.gui.ui.wallet.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.LogUtils
import com.connect.common.IParticleConnectAdapter
import com.google.android.material.appbar.AppBarLayout
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.analytics.AnalyticsAction
import com.zendetor.base.analytics.AnalyticsLoginType
import com.zendetor.base.analytics.AnalyticsService
import com.zendetor.base.analytics.value
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.iaa.IAAService
import com.zendetor.base.isSupportedBridge
import com.zendetor.base.isSupportedBuy
import com.zendetor.base.isSupportedDAppSwap
import com.zendetor.base.isSupportedSwap
import com.zendetor.base.isTron
import com.zendetor.base.model.AnalyticsBody
import com.zendetor.base.utils.toTronBase58
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.WalletAddressUtils
import com.zendetor.gui.ChainInfoUtils
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.TabNavigatorAdapter
import com.zendetor.gui.R
import com.zendetor.gui.WalletChainSwitchCoroutine
import com.zendetor.gui.WalletMainFragmentAction
import com.zendetor.gui.WalletMainSelectedWalletLoader
import com.zendetor.gui.ShimmerController
import com.zendetor.gui.WalletMainLoader
import com.zendetor.gui.LoadingStatusObserverAdapter
import com.zendetor.gui.ObserveTokenListTask
import com.zendetor.gui.loadWalletImage
import com.zendetor.gui.ChainChangeClick
import com.zendetor.gui.MainScanClickListener
import com.zendetor.gui.OpenDAppBrowserClick
import com.zendetor.gui.FragmentFinishClick
import com.zendetor.gui.WalletMainFragmentAddClick
import com.zendetor.gui.WalletMainClickLambda
import com.zendetor.gui.BuyClickListener
import com.zendetor.gui.TokenReceiveNavigationClickListener
import com.zendetor.gui.WalletMainClickListener
import com.zendetor.gui.BridgeClickListener
import com.zendetor.gui.CopyWalletAddressAction
import com.zendetor.gui.SettingClickListener
import com.zendetor.gui.FragmentWalletMainBinding
import com.zendetor.gui.WalletMainChainSwitchCallback
import com.zendetor.gui.WalletMainShimmerToggle
import com.zendetor.gui.TabFragmentPagerAdapter
import com.zendetor.gui.SmartAccountSyncTask
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.data.event.AAModeChangeEvent
import com.zendetor.gui.data.event.ChainChangeEvent
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.ui.wallet.viewmodel.WalletMainViewModel
import com.zendetor.gui.WalletMainErrorHandler
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.NumberFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.pow

/**
 * Implements ViewPager.OnPageChangeListener only so that onPageSelected can show or hide j as the
 * user moves between tabs; the other two callbacks are empty.
 */
class WalletMainFragment : BaseBindingFragment2<FragmentWalletMainBinding>(
    R.layout.pn_fragment_wallet_main
), ViewPager.OnPageChangeListener {
    /**
     * Holds the last non-zero formatted total. Null means no non-zero total is kept, which lets a
     * zero total be displayed; chain changes and security refreshes reset it to null.
     */
    var lastTotalValue: String? = null
    /**
     * Registered in setObserver and shared by two flows, chain selection and scanning, which the
     * result callback tells apart by resultCode.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Lazy because getString needs the fragment to be attached; the order here must match the
     * order in which setupTabs adds the pages.
     */
    private val normalTabTitles by lazy {
        arrayOf(
            getString(R.string.particle_tab_tokens),
            getString(R.string.particle_tab_nfts),
            getString(R.string.particle_tab_activity),
        )
    }
    /**
     * Same titles as normalTabTitles plus a fourth entry for the tools page that is only added in
     * AA mode.
     */
    private val aaTabTitles by lazy {
        arrayOf(
            getString(R.string.particle_tab_tokens),
            getString(R.string.particle_tab_nfts),
            getString(R.string.particle_tab_activity),
            getString(R.string.particle_tab_tools)
        )
    }
    /**
     * Empty until setupTabs picks one of the two title arrays; TabNavigatorAdapter receives this
     * same array.
     */
    private var tabTitles = arrayOf<String>()
    private lateinit var pagerAdapter: TabFragmentPagerAdapter
    /**
     * Scoped to the host activity, so other fragments of that activity share this view model and
     * its LiveData.
     */
    internal val walletViewModel by activityViewModels<WalletMainViewModel>()
    /**
     * Snapshot of ParticleWallet.wallet taken at setup; onResume compares it with the global value
     * to detect a wallet switch made elsewhere.
     */
    internal var wallet: WalletInfo? = null
    /**
     * Last AA service seen. It is captured only while AA mode is on, so enabling AA or getting a
     * different service makes onResume treat it as a switch.
     */
    private var aaService: IAAService? = null

    /**
     * Both job fields are kept so that launchDataJobs can cancel the previous collectors before
     * starting new ones.
     */
    private var tokenJob: Job? = null
    private var totalValueJob: Job? = null
    internal var shimmerController: ShimmerController? = null

    /**
     * i is VISIBLE only when the current global wallet passes isParticleWallet. INVISIBLE rather
     * than GONE keeps its layout space. Any exception is printed and otherwise ignored.
     */
    internal fun updateBackupIndicator() {
        try {
            binding.i.visibility = if (WalletAddressUtils.isParticleWallet(ParticleWallet.wallet)) {
                ViewGroup.VISIBLE
            } else {
                ViewGroup.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The address comes from the global ParticleWallet.wallet, not from currWallet; currWallet
     * only supplies the name or AA name. In AA mode, when no smart address is known yet, it starts
     * the AA sync and shows walletAddressWithTron for now.
     */
    internal suspend fun updateWalletAddress(currWallet: WalletInfo) {
        val address =
            WalletAddressUtils.getAddressForWallet(ParticleWallet.wallet!!)
        if (!ParticleNetwork.isAAModeEnable()) {
            binding.y.text = address.toTronBase58()
            binding.A.text = currWallet.name
        } else {
            binding.A.text = currWallet.aaName
            val smartAddress = ParticleNetwork.getAAService().getSmartAddress(address)
            if (!TextUtils.isEmpty(smartAddress)) {
                binding.y.text = smartAddress!!.toTronBase58()
            } else {
                WalletUtils.startOrSyncAAMode(currWallet)
                binding.y.text = ParticleWallet.walletAddressWithTron
            }
        }
    }

    /**
     * On mainnets every occurrence of " Mainnet" is removed from the full name, so "Foo Mainnet"
     * shows as "Foo"; testnet names are shown unchanged.
     */
    private fun updateChainHeader() {
        binding.h.text = if (ParticleNetwork.getChainInfo().isMainnet) {
            ParticleNetwork.getChainInfo().fullname.replace(" Mainnet", "")
        } else ParticleNetwork.getChainInfo().fullname
        val icon = ChainInfoUtils.getNativeChainIcon(null)
        binding.m.load(icon)
    }

    /**
     * Cancelling before relaunching means repeated calls, such as onResume after a wallet switch,
     * leave only one token observer and one image loader running.
     */
    internal fun launchDataJobs() {
        this.tokenJob?.cancel()
        this.tokenJob = lifecycleScope.launch {
            ObserveTokenListTask(this@WalletMainFragment).run()
        }
        this.totalValueJob?.cancel()
        this.totalValueJob = lifecycleScope.launch {
            loadWalletImage(this@WalletMainFragment)
        }
    }

    /**
     * Builds a new adapter on every call. The add button follows isSupportAddToken. Buy is enabled
     * only on a mainnet that supports buying. Swap needs native or DApp swap support, and bridge
     * needs bridge support. A disabled control is dimmed to 0.4 alpha, while the global *Disabled
     * flags remove the whole container with GONE.
     */
    internal fun setupTabs() {
        this.pagerAdapter = TabFragmentPagerAdapter(childFragmentManager)

        if (ParticleNetwork.isAAModeEnable()) {
            tabTitles = aaTabTitles

            this.pagerAdapter.addFragment(WalletTokensFragment(), tabTitles[0])
            this.pagerAdapter.addFragment(WalletNFTSFragment(), tabTitles[1])
            this.pagerAdapter.addFragment(WalletActivityFragment(), tabTitles[2])
            this.pagerAdapter.addFragment(WalletToolFragment(), tabTitles[3])
        } else {
            tabTitles = normalTabTitles
            this.pagerAdapter.addFragment(WalletTokensFragment(), tabTitles[0])
            this.pagerAdapter.addFragment(WalletNFTSFragment(), tabTitles[1])
            this.pagerAdapter.addFragment(WalletActivityFragment(), tabTitles[2])
        }

        binding.B.adapter = this.pagerAdapter
        binding.B.addOnPageChangeListener(this)

        val pnNavigator = CommonNavigator(context).apply {
            scrollPivotX = 0.25f
            adapter = TabNavigatorAdapter(tabTitles, binding.B)
        }
        binding.v.navigator = pnNavigator
        ViewPagerHelper.bind(binding.v, binding.B)

        if (!ParticleWallet.isSupportAddToken()) {
            binding.j.visibility = ViewGroup.INVISIBLE
        } else {
            binding.j.visibility = ViewGroup.VISIBLE
        }

        updateChainHeader()
        if (ParticleNetwork.getChainInfo().isMainnet && ParticleNetwork.getChainInfo()
                .isSupportedBuy
        ) {
            binding.d.isEnabled = true
        } else {
            binding.d.isEnabled = false
        }
        if (binding.d.isEnabled) {
            binding.d.alpha = 1.0f
        } else {
            binding.d.alpha = 0.4f
        }
        if (ParticleWallet.payDisabled) {
            binding.s.visibility = ViewGroup.GONE
        } else {
            binding.s.visibility = ViewGroup.VISIBLE
        }


        if (ParticleNetwork.getChainInfo().isSupportedSwap || ParticleNetwork.getChainInfo().isSupportedDAppSwap) {
            binding.g.isEnabled = true
        } else {
            binding.g.isEnabled = false
        }
        if (binding.g.isEnabled) {
            binding.g.alpha = 1.0f
        } else {
            binding.g.alpha = 0.4f
        }
        if (ParticleWallet.swapDisabled) {
            binding.u.visibility = ViewGroup.GONE
        } else {
            binding.u.visibility = ViewGroup.VISIBLE
        }

        if (ParticleNetwork.getChainInfo().isSupportedBridge) {
            binding.c.isEnabled = true
        } else {
            binding.c.isEnabled = false
        }
        if (binding.c.isEnabled) {
            binding.c.alpha = 1.0f
        } else {
            binding.c.alpha = 0.4f
        }
        if (ParticleWallet.bridgeDisabled) {
            binding.r.visibility = ViewGroup.GONE
        } else {
            binding.r.visibility = ViewGroup.VISIBLE
        }
        // l is hidden only when there is at most one mainnet and test networks are not shown. For
        // example, one mainnet with testnets off gives GONE, and two mainnets give VISIBLE.
        if (ParticleWallet.supportChainInfos.filter { it.isMainnet }.size <= 1 &&
            !ParticleWalletSetting.isShowTestNetwork
        ) {
            binding.l.visibility = ViewGroup.GONE
        } else {
            binding.l.visibility = ViewGroup.VISIBLE
        }
        if (ParticleWallet.isSupportWalletConnect()) {
            binding.n.visibility = View.VISIBLE
        } else {
            binding.n.visibility = View.GONE
        }
        if (ParticleWallet.isSupportDAppBrowser()) {
            // Even when the DApp browser is supported, k is hidden on Solana testnets and on any
            // Tron chain.
            binding.k.visibility =
                if (ParticleNetwork.getChainInfo().isSolanaChain && !ParticleNetwork.getChainInfo().isMainnet
                    || ParticleNetwork.getChainInfo().isTron
                ) View.GONE else View.VISIBLE
        } else {
            binding.k.visibility = View.GONE
        }
    }

    /**
     * Captures the AA service only when AA is on, so onResume can compare against it later.
     * initWalletChain runs before the wallet snapshot is read. Particle wallets log OPEN_WALLET
     * through logWithParticle. Other wallets send an AnalyticsBody with the chain id resolved from
     * the wallet's chain name and id, and the wallet address passed in two fields.
     */
    override fun initView() {
        if (ParticleNetwork.isAAModeEnable()) {
            aaService = ParticleNetwork.getAAService()
        }

        this.walletViewModel.updateSecurityStatus(WalletMainFragmentAction(this))

        if (ParticleWalletSetting.walletIcon != null) {
            binding.q.visibility = View.VISIBLE
            binding.q.load(ParticleWalletSetting.walletIcon) {
                transformations(CircleCropTransformation())
            }
        } else {
            binding.q.visibility = View.GONE
        }

        WalletUtils.initWalletChain()
        wallet = ParticleWallet.wallet
        this.refreshSecurityState()
        wallet?.let {
            if (WalletAddressUtils.isParticleWallet(it)) {
                AnalyticsService.logWithParticle(
                    AnalyticsAction.OPEN_WALLET
                )
            } else {
                val chainInfo = ChainInfoUtils.getChainByName(
                    it.chainName,
                    it.chainId
                )
                val active = AnalyticsBody(
                    AnalyticsLoginType.activeLoginType(it.walletName).value(),
                    chainInfo.id,
                    WalletAddressUtils.getAddressForWallet(it),
                    WalletAddressUtils.getAddressForWallet(it),
                    AnalyticsAction.OPEN_WALLET.value(),
                )
                AnalyticsService.active(body = active)
            }
        }
    }

    override fun setObserver() {
        super.setObserver()
        // The result callback is registered during setup, as the AndroidX result API requires it
        // to be registered before the fragment is started.
        this.activityResultLauncher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Constants.CHAIN_CHANGE_RESULT_OK) {
                val data = result.data
                val chainName = data?.getStringExtra("CHAIN_CHANGE_CHAIN_NAME_RESULT")
                // A missing id extra becomes 0 and is passed on to getChainByName as it is.
                val chainId = result.data?.getLongExtra("CHAIN_CHANGE_CHAIN_ID_RESULT", 0)
                val chainInfo =
                    ChainInfoUtils.getChainByName(chainName!!, chainId!!)

                // Picks the connect adapters whose name equals the current wallet's walletName;
                // only the first match is used. With no match, the chain change is ignored.
                val adapterMatch = ParticleConnect.getAdapters().mapNotNull { adapter ->
                    if (adapter.name == ParticleWallet.wallet?.walletName) {
                        adapter
                    } else {
                        null
                    }
                }

                if (adapterMatch.isNotEmpty()) {
                    // IParticleConnectAdapter switches through the adapter and finishes in
                    // WalletMainChainSwitchCallback. Any other adapter has the global chain set at
                    // once and then runs WalletChainSwitchCoroutine.
                    when (val adapter = adapterMatch.first()) {
                        is IParticleConnectAdapter -> {
                            adapter.switchChain(chainInfo,
                                WalletMainChainSwitchCallback(this@WalletMainFragment, chainInfo))
                        }

                        else -> {
                            ParticleNetwork.setChainInfo(chainInfo)
                            lifecycleScope.launch {
                                WalletChainSwitchCoroutine(chainInfo, this@WalletMainFragment)()
                            }
                        }
                    }
                }
            } else if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val resultStr = data?.getStringExtra("QR_SCAN_RESULT")
                // The scanned text becomes the recipient of a send of the native token, starting
                // with an amount of zero.
                val params = WalletSendParams(
                    Constants.NATIVE,
                    resultStr,
                    BigInteger.valueOf(0L)
                )
                PNRouter.build(
                    RouterPath.TokenSend,
                    params
                ).navigation()
            }
        }

        // Drives the shimmer from the loading status. This observer uses the fragment as owner,
        // while isSetPwd below is tied to the view lifecycle.
        this.walletViewModel.loadingStatus.observe(
            this, LoadingStatusObserverAdapter(WalletMainShimmerToggle(this))
        )
        walletViewModel.isSetPwd.observe(viewLifecycleOwner) {
            updatePasswordHint(it)
        }
    }

    /**
     * Each click handler is a separate object that receives this fragment. b is hidden when the
     * setting asks for no back icon. The theme color is read once, and the app bar offset then
     * only changes the alpha of x.
     */
    override fun setListeners() {
        binding.b.setSafeOnClickListener(FragmentFinishClick(this))
        if (ParticleWalletSetting.isHideMainBackIcon) {
            binding.b.visibility = View.GONE
        }
        binding.j.setSafeOnClickListener(
            WalletMainFragmentAddClick(this)
        )
        binding.f.setSafeOnClickListener(WalletMainClickLambda(this))
        binding.d.setSafeOnClickListener(BuyClickListener(this))
        binding.e.setSafeOnClickListener(TokenReceiveNavigationClickListener)
        binding.g.setSafeOnClickListener(WalletMainClickListener(this))
        binding.c.setSafeOnClickListener(BridgeClickListener(this))
        binding.w.setSafeOnClickListener(CopyWalletAddressAction)
        binding.o.setSafeOnClickListener(SettingClickListener(this))
        binding.t.setSafeOnClickListener(ChainChangeClick(this))
        binding.n.setSafeOnClickListener(MainScanClickListener(this))
        binding.k.setSafeOnClickListener(OpenDAppBrowserClick)
        // 给appbar添加滑动监听
        val themeColor = PnThemeUtils.getThemeColor(requireContext(), network.particle.theme.R.attr.pnBackgroundColor)
        binding.a.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            updateToolbarAlpha(themeColor, layout, verticalOffset)
        })
    }

    /**
     * p is hidden only when the stored value is exactly "1". A null KeyValue or any other value
     * shows it.
     */
    private fun updatePasswordHint(keyValue: KeyValue?) {
        binding.p.visibility = if (keyValue?.value == "1") {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Example: totalScrollRange 200 and verticalOffset -50 give 0.25. A theme alpha of 255 then
     * becomes 63, because 63.75 is truncated. At offset -200 the full theme alpha is used.
     */
    private fun updateToolbarAlpha(themeColor: Int, layout: AppBarLayout, verticalOffset: Int) {
        try {
            // 透明度 = （滑动距离 / 最大滑动距离）* 主题色的透明度
            val alphaOffset = abs(verticalOffset).toFloat() / layout.totalScrollRange
            val bgColor =  ColorUtils.setAlphaComponent(themeColor, (Color.alpha(themeColor) * alphaOffset).toInt())
            binding.x.setBackgroundColor(bgColor)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Runs on the main thread. It clears lastTotalValue so the new chain may show a zero total,
     * starts the selected-wallet reload asynchronously, then refreshes the wallet snapshot, the
     * wallet chain, the smart-account sync and the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChainChangeEvent) {
        lastTotalValue = null
        lifecycleScope.launch {
            WalletMainSelectedWalletLoader(this@WalletMainFragment).load()
        }
        wallet = ParticleWallet.wallet
        WalletUtils.initWalletChain()
        this.refreshSecurityState()
        updateChainHeader()
    }

    /**
     * An AA toggle only repeats the smart-account sync here. The tabs are not rebuilt, and
     * onResume picks up a changed AA service later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEventAAMode(event: AAModeChangeEvent) {
        this.refreshSecurityState()
    }

    /**
     * Clears the kept total and runs SmartAccountSyncTask. WalletMainErrorHandler runs when the
     * job completes, receiving null on success, or the thrown exception or cancellation otherwise.
     */
    private fun refreshSecurityState() {
        lastTotalValue = null
        lifecycleScope.launch {
            SmartAccountSyncTask().run()
        }.invokeOnCompletion(WalletMainErrorHandler(this@WalletMainFragment))
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    /**
     * Only acts when adding tokens is supported. j is shown on pages 0 and 1 and hidden on the
     * others. When adding is not supported, the INVISIBLE state set in setupTabs is left as it is.
     */
    override fun onPageSelected(position: Int) {
        if (ParticleWallet.isSupportAddToken()) {
            if (position == 0 || position == 1) {
                binding.j.visibility = ViewGroup.VISIBLE
            } else {
                binding.j.visibility = ViewGroup.GONE
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
    /**
     * Cancelled in onPause, so WalletMainLoader runs only while the fragment is resumed; each
     * onResume starts a new one.
     */
    private var resumeJob: Job? = null
    override fun onPause() {
        super.onPause()
        resumeJob?.cancel()
    }

    /**
     * A wallet change is detected by comparing the snapshot with ParticleWallet.wallet using
     * equals; an AA switch by a different AA service instance. Either one resets the chain, the
     * sync, the total and the data jobs. The header and backup indicator are refreshed on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        this.resumeJob = lifecycleScope.launch {
            WalletMainLoader(this@WalletMainFragment).load()
        }
        var isAASwitched = false
        if (ParticleNetwork.isAAModeEnable() && ParticleNetwork.getAAService() != aaService) {
            aaService = ParticleNetwork.getAAService()
            isAASwitched = true
        }

        if (wallet != ParticleWallet.wallet || isAASwitched) {
            LogUtils.d("onResume", "currWallet != ParticleWallet.wallet")
            this.wallet = ParticleWallet.wallet
            WalletUtils.initWalletChain()
            this.refreshSecurityState()
            lastTotalValue = null
            launchDataJobs()
        }
        updateChainHeader()
        updateBackupIndicator()
    }

    /**
     * Each token adds rate × amount / 10^decimals. Tokens with a null or zero rate, or a zero
     * amount, are skipped. Example: rate 2.5, amount 1500000 and decimals 6 give 3.75. The sum is
     * floored to two decimals and its trailing zeros stripped, so 3.759 shows as 3.75 and 3.70 as
     * 3.7.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTotalValue(tokens: List<TokenInfoJoinSplTokenRates>) {
        var balancesValue = BigDecimal(0);
        tokens.forEach {
            val rate = it.rate
            if (rate == 0.0 || rate == null) {
                return@forEach
            }
            if (it.tokenInfo.amount.toInt() == 0) {
                return@forEach
            }
            balancesValue =
                balancesValue.add(
                    BigDecimal
                        .valueOf(it.rate!!)
                        .multiply(BigDecimal(it.tokenInfo.amount))
                        .divide(BigDecimal.valueOf(10.0.pow(it.tokenInfo.decimals)))
                )
        }
        val formattedTotalValue =
            "${ParticleNetwork.getFiatCoin().symbol}${
                NumberFormatter.amountFormat.format(
                    balancesValue.setScale(
                        2,
                        RoundingMode.FLOOR
                    ).stripTrailingZeros()
                )
            }"
        // A formatted zero is shown only while no non-zero total is kept. Otherwise the earlier
        // non-zero text stays on screen.
        if (formattedTotalValue == "${ParticleNetwork.getFiatCoin().symbol}0" &&
            lastTotalValue != null
        ) {
            return
        }
        // Only non-zero totals are stored, so a later zero cannot clear the kept value; only the
        // explicit resets do that.
        if (formattedTotalValue != "${ParticleNetwork.getFiatCoin().symbol}0") {
            lastTotalValue = formattedTotalValue
        }
        binding.z.text = formattedTotalValue
    }

    /**
     * Recomputes and displays the total each time the token list emits.
     */
    internal val walletInfoObserver = Observer<List<TokenInfoJoinSplTokenRates>> {
        updateTotalValue(it)
    }
    /**
     * The token list source that walletInfoObserver is attached to; null until assigned.
     */
    internal var liveData: LiveData<List<TokenInfoJoinSplTokenRates>>? = null

    companion object {
        const val NO_INDEX = 0
    }


}
