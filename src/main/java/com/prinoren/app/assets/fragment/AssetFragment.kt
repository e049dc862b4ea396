/*
 * Hosts three account pages in a ViewPager2 that cannot be swiped, plus a wallet button that logs
 * into the Particle network and opens its wallet screen. On the first wallet open, it also adds
 * default custom tokens one chain at a time. initData asks tokenPresenter for the default token
 * list while the MMKV flag is unset, and getWalletDefaultTokenSuccess queues the entries in
 * tokenList. A wallet click either opens the wallet, starts the token queue, or first fetches a
 * JWT through jwtPresenter and logs in via getWalletJWTSuccess. addCustomToken drains the queue
 * through chained switchChain callbacks and ends in openWallet, which also dismisses the shared
 * loading popup.
 */
package com.prinoren.app.assets.fragment

import com.zendetor.network.ParticleNetworkAuth.switchChain
import com.zendetor.network.ParticleNetworkAuth.login
import com.zendetor.network.ParticleNetworkAuth.isLogin
import com.zendetor.network.ParticleNetworkAuth.getAddress
import android.graphics.Color
import android.graphics.Typeface
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zendetor.api.getEvm
import com.zendetor.api.getSolana
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.ResultCallback
import com.zendetor.base.model.SupportAuthType
import com.zendetor.base.model.UserInfo
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.network.ParticleNetworkAuth
import com.tencent.mmkv.MMKV
import com.prinoren.app.R
import com.prinoren.app.assets.entity.WalletJWTResponse
import com.prinoren.app.assets.entity.WalletTokenResponse
import com.prinoren.app.assets.presenter.WalletJWTPresenter
import com.prinoren.app.assets.presenter.WalletTokenPresenter
import com.prinoren.app.assets.view.IWalletJWTView
import com.prinoren.app.assets.view.IWalletTokenView
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.base.BaseFragmentViewPagerAdapter
import com.prinoren.app.customView.LoadPopup
import com.prinoren.app.databinding.FragmentAssetBinding
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.px
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.showStatusBar
import com.prinoren.app.utils.events.Event
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AssetFragment : BaseBindFragment(), OnRefreshFinishListener,IWalletJWTView,IWalletTokenView {
    private var bind: FragmentAssetBinding? = null

    /**
     * Holds the highlighted tab, which is also the ViewPager page, because the INDEX constants
     * equal the positions in fragmentList.
     */
    private var tabIndex = INDEX_WALLET_OVERVIEW

    private var loading: BasePopupView? = null

    internal val jwtPresenter by lazy { WalletJWTPresenter(this) }
    private val tokenPresenter by lazy { WalletTokenPresenter(this) }
    private val fragmentList: List<BaseAssetFragment>

    /**
     * Looked up on first access, which happens after a JWT login succeeds; first throws
     * NoSuchElementException if no adapter has this name.
     */
    internal val pnAdapter by lazy {
        ParticleConnect.getAdapters().first { it.name == "Particle" }
    }

    /**
     * Works as a queue: getWalletDefaultTokenSuccess appends to it and addCustomToken removes
     * entries from the front.
     */
    private val tokenList = mutableListOf<WalletTokenResponse.Token>()

    private val eventBus = EventBus.getDefault()

    /**
     * The page order here must match INDEX_WALLET_OVERVIEW, INDEX_ACCOUNT_ASSET and
     * INDEX_ACCOUNT_CONTRACT. The overview page reports account clicks with 1 or 2; any other
     * value is ignored.
     */
    init {
        fragmentList = listOf(
            AssetTotalFragment().also {
                it.onFinishListener = this
                it.onAccountClick = { index ->
                    if (index == 1) {
                        onTabClick(INDEX_ACCOUNT_ASSET)
                    } else if (index == 2) {
                        onTabClick(INDEX_ACCOUNT_CONTRACT)
                    }
                }
            },
            FundAccountFragment().also { it.onFinishListener = this },
            ContractAccountFragment().also { it.onFinishListener = this }
        )
    }

    override fun initBinding() {
        bind = FragmentAssetBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout? {
        return bind?.root
    }

    override fun initImmersionBar() {
        bind?.top?.let {
            showStatusBar(this, it, isDay())
        }
    }

    /**
     * Registration is paired with the unregister in onDestroy.
     */
    override fun initView() {
        eventBus.register(this)
        initViewPager()
    }

    private fun initViewPager() {
        bind?.vpAccount?.apply {
            // With swiping off, pages change only through onTabClick, so tabIndex and the tab
            // highlight stay in sync with the current page.
            isUserInputEnabled = false
            adapter = BaseFragmentViewPagerAdapter(
                this@AssetFragment,
                fragmentList
            )
        }
    }

    override fun initData() {
        // Once the flag is set, the default token list is no longer requested.
        if (!isWalletAddToken()) {
            tokenPresenter.getWalletDefaultToken()
        }
    }

    override fun initListener() {
        bind?.apply {
            refresh.setOnRefreshListener {
                // The current page refreshes itself and calls onFinish here when done, which stops
                // the refresh spinner.
                fragmentList[vpAccount.currentItem].refresh()
            }

            tvOverview.setOnClickListener {
                onTabClick(INDEX_WALLET_OVERVIEW)
            }
            tvAsset.setOnClickListener {
                onTabClick(INDEX_ACCOUNT_ASSET)
            }
            tvContract.setOnClickListener {
                onTabClick(INDEX_ACCOUNT_CONTRACT)
            }

            // Captured by the listener lambda, so it persists across clicks. With a click at 10000
            // ms, one at 11500 ms is dropped (1500 < 2000) and one at 12000 ms is accepted.
            var lastClick = 0L
            tvWallet.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore repeated clicks within 2 seconds
                if (currentTimeMillis - lastClick < 2000L) {
                    return@setOnClickListener
                }
                lastClick = currentTimeMillis
                if (ParticleNetwork.isLogin()) {
                    if (isWalletAddToken()) {
                        openWallet()
                    } else {
                        // The flag is set before adding starts, so later clicks open the wallet
                        // directly even if adding stopped partway.
                        setWalletAddToken(true)
                        showLoading()
                        addCustomToken()
                    }
                } else {
                    jwtPresenter.getWalletJWT()
                }
            }
        }
    }

    /**
     * Re-clicking the current tab does nothing. The unselect must run before tabIndex changes,
     * because tabUnSelect and tabSelect both pick their view from tabIndex.
     */
    private fun onTabClick(index: Int) {
        if (tabIndex != index) {
            tabUnSelect()
            tabIndex = index
            tabSelect()
            bind?.vpAccount?.apply {
                setCurrentItem(index)
            }
        }
    }

    private fun tabSelect() {
        context?.let { context ->
            bind?.apply {
                val tv =
                    when (tabIndex) {
                        INDEX_WALLET_OVERVIEW -> tvOverview
                        INDEX_ACCOUNT_ASSET -> tvAsset
                        else -> tvContract
                    }

                tv.apply {
                    setTextColor(getDefaultTitleColor())
                    setTypeface(Typeface.DEFAULT_BOLD)
                    background = generateBackground(
                        18.px,
                        if (isDay()) Color.WHITE else context.getColor(R.color.df_333333)
                    )
                }
            }
        }
    }

    private fun tabUnSelect() {
        context?.let { context ->
            bind?.apply {
                val tv =
                    when (tabIndex) {
                        INDEX_WALLET_OVERVIEW -> tvOverview
                        INDEX_ACCOUNT_ASSET -> tvAsset
                        else -> tvContract
                    }

                tv.apply {
                    setTextColor(
                        context.getColor(R.color.df_808080)
                    )
                    background = null
                    setTypeface(Typeface.DEFAULT)
                }
            }
        }
    }

    /**
     * The popup is built once and reused until openWallet clears it.
     */
    internal fun showLoading() {
        if (loading == null) {
            loading = XPopup.Builder(context)
                .asCustom(LoadPopup(requireContext()))

        }
        loading?.show()
    }

    /**
     * Recursion walks the queue: each call takes the first entry, switches to its chain and, once
     * the switch succeeds, adds the tokens parsed from its hash. A missing chain, a failed switch
     * and a parse or add exception all move on to the next entry. For example, with [A, B], A and
     * then B are processed, and the empty-queue call opens the wallet.
     */
    internal fun addCustomToken() {
        if (tokenList.isEmpty()) {
            openWallet()
        } else {
            val tokenItem = tokenList.removeAt(0)
            // When no chain is found for this id and name, the entry is skipped and the next one
            // is processed.
            val chain = ChainInfo.getChain(tokenItem.chainId, tokenItem.chainName)
            if (chain == null) {
                addCustomToken()
                return
            }
            chain?.apply {
                ParticleNetwork.switchChain(
                    chain,
                    object : ResultCallback {
                        override fun success() {
                            lifecycleScope.launch {
                                try {
                                    val tokenList: List<String>? = GsonUtils.fromJson(
                                        tokenItem.hash,
                                        object :
                                            TypeToken<List<String>>() {}.type
                                    )

                                    // A null parse result makes the !! throw, which the catch
                                    // treats like any other failure and continues.
                                    addToken(chain, tokenList!!)
                                    addCustomToken()
                                } catch (e: Exception) {
                                    addCustomToken()
                                }
                            }
                        }

                        override fun failure() {
                            addCustomToken()
                        }
                    })
            }
        }
    }

    internal suspend fun addToken(
        chain: ChainInfo,
        tokenList: List<String>
    ) {
        // Chains that are neither EVM nor Solana add nothing.
        if (chain.isEvmChain()) {
            ParticleNetwork.getEvm().addCustomTokens(
                ParticleNetwork.getAddress(), tokenList
            )

        } else if (chain.isSolanaChain()) {
            ParticleNetwork.getSolana().addCustomTokens(
                ParticleNetwork.getAddress(), tokenList
            )
        }
    }

    internal fun openWallet() {
        // Clearing the reference makes the next showLoading build a fresh popup.
        loading?.dismiss()
        loading = null
        PNRouter.build(RouterPath.Wallet).navigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
        eventBus.unregister(this)
    }

    override fun onVisible() {
        super.onVisible()

        // Visibility changes are forwarded only to the last page, the contract account.
        if (fragmentList.last().isVisible) {
            fragmentList.last().onVisible()
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        if (!fragmentList.last().isVisible) {
            fragmentList.last().onInvisible()
        }
    }

    /**
     * An event of type "to_asset" switches to the asset tab; other types are ignored.
     */
    @Subscribe
    fun onEvent(event: Event) {
        when (event.type) {
            "to_asset" -> {
                onTabClick(INDEX_ACCOUNT_ASSET)
            }
        }
    }

    override fun onFinish() {
        bind?.refresh?.finishRefresh()
    }

    companion object {
        private const val IS_WALLET_ADD_COIN = "is_wallet_add_coin"
        /**
         * These public values equal the private tab indexes for the asset and contract tabs.
         */
        const val ACCOUNT_ASSET = 1
        const val ACCOUNT_CONTRACT = 2
        private const val INDEX_WALLET_OVERVIEW = 0
        private const val INDEX_ACCOUNT_ASSET = 1
        private const val INDEX_ACCOUNT_CONTRACT = 2

        /**
         * Stored in the default MMKV instance and read as false until setWalletAddToken writes it.
         */
        internal fun isWalletAddToken(): Boolean {
            return MMKV.defaultMMKV().getBoolean(IS_WALLET_ADD_COIN, false)
        }

        internal fun setWalletAddToken(isAdd: Boolean) {
            MMKV.defaultMMKV().putBoolean(IS_WALLET_ADD_COIN, isAdd)
        }

    }

    /**
     * Logs in with the fetched JWT. On success, it builds the selected wallet from the current
     * address and pnAdapter, names it from resources, and registers it with ParticleWallet before
     * branching on the flag.
     */
    override fun getWalletJWTSuccess(response: WalletJWTResponse) {
        ParticleNetwork.login(
            LoginType.JWT,
            response.data.jwt, SupportAuthType.ALL.value,null,
            object : WebServiceCallback<UserInfo> {
                override fun success(output: UserInfo) {
                    lifecycleScope.launch {
                        val address = ParticleNetwork.getAddress()
                        val selectedWallet = WalletUtils.createSelectedWallet(address, pnAdapter)
                        selectedWallet.name = getString(R.string.wallet_name)
                        ParticleWallet.setWallet(selectedWallet)
                        if (isWalletAddToken()) {
                            openWallet()
                        } else {
                            //首次需要添加token
                            setWalletAddToken(true)
                            showLoading()
                            addCustomToken()
                        }
                    }
                }

                override fun failure(errMsg: ErrorInfo) {
                    // Login errors only show a message; no wallet is set and the flag stays
                    // unchanged.
                    showMessagePopup(errMsg.message)
                }
            }
        )
    }

    override fun getWalletJWTFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun getWalletDefaultTokenSuccess(response: WalletTokenResponse) {
        // Entries for other chains are queued in response order, and the entry for the active
        // chain goes last. With active chain 1 and data [1, 56, 137], tokenList becomes [56, 137,
        // 1]. If several entries match the active chain, only the last of them is kept.
        var token: WalletTokenResponse.Token? = null
        val chainId = ParticleNetwork.chainInfo.id

        response.data.forEach {
            if (it.chainId == chainId) {
                token = it
            } else {
                tokenList.add(it)
            }
        }

        token?.apply {
            tokenList.add(this)
        }
    }

    /**
     * A failure leaves tokenList empty, so a later first wallet open goes straight to openWallet.
     */
    override fun getWalletDefaultTokenFailure(msg: String) {
        showMessagePopup(msg)
    }

}
