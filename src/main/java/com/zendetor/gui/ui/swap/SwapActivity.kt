/*
 * Runs a token swap screen: the user picks a from token, a to token and an amount, the amount is
 * checked against the stored balance, and a quote is requested, which then drives the price, fee,
 * price impact and a refresh countdown. Chains without a built-in swap instead get a web page in a
 * DApp browser fragment. Helper classes take this activity and read and write its public fields,
 * such as balance, quoteJob, countdownJob, feeQuotes and selectedToken. Token loading runs in a
 * fixed order: native token row, then intent tokens, then the token rows and price. Each new quote
 * or countdown cancels the job it replaces.
 */
package com.zendetor.gui.ui.swap

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.connect.common.IConnectAdapter
import com.connect.common.IParticleConnectAdapter
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.net.data.resp.ApprovedInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.getDAppSwapUrl
import com.zendetor.base.iaa.FeeModeGasless
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.base.isSupportedDAppSwap
import com.zendetor.base.isSupportedSwap
import com.zendetor.base.model.ChainType
import com.zendetor.connect.ParticleConnect
import com.zendetor.base.utils.ChainUtils
import com.zendetor.gui.AmountUtils
import com.zendetor.gui.ApplyFeeModeCoroutine
import com.zendetor.gui.ApproveClickAction
import com.zendetor.gui.ChainChangeClickAction
import com.zendetor.gui.ConnectAdapterFactory
import com.zendetor.gui.LoadingCountdownTask
import com.zendetor.gui.NumberFormatter
import com.zendetor.gui.OpenTokenChoiceClick
import com.zendetor.gui.PriceImpactInfoClickHandler
import com.zendetor.gui.SetChainAndSwapLambda
import com.zendetor.gui.SlippageSettingClickLambda
import com.zendetor.gui.SlippageTipClickAction
import com.zendetor.gui.SwapActivityTask
import com.zendetor.gui.SwapAmountChangedListener
import com.zendetor.gui.SwapButtonClick
import com.zendetor.gui.SwapChainCallback
import com.zendetor.gui.SwapClickHandler
import com.zendetor.gui.SwapTokenClickHandler
import com.zendetor.gui.FusionModeClickHandler
import com.zendetor.gui.SwapCountdownCoroutine
import com.zendetor.gui.SwapErrorHandler
import com.zendetor.gui.SwapOrderCoroutine
import com.zendetor.gui.SwapTokenChoiceClick
import com.zendetor.gui.SwapTokenInfo
import com.zendetor.gui.SwapTokenLoadCoroutine
import com.zendetor.gui.SwapTokenLoader
import com.zendetor.gui.SwapTokensClickHandler
import com.zendetor.gui.TextFieldUtils
import com.zendetor.gui.TokenLogoLoader
import com.zendetor.gui.fetchRoute
import com.zendetor.gui.refreshSwapQuote
import com.zendetor.gui.ChainSwitchCallback
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.PnActivitySwapBinding
import com.zendetor.gui.R
import com.zendetor.gui.SwapViewModel
import com.zendetor.gui.TokenListFetcher
import com.zendetor.gui.TokenSyncer
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.data.event.ChainChangeEvent
import com.zendetor.gui.ui.browser.DAppBrowserFragment
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectQRFragment
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zendetor.gui.floorToScaleStripped
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class SwapActivity : BaseActivity<PnActivitySwapBinding>(R.layout.pn_activity_swap) {

    /**
     * Set to true when doSwap has to leave fusion mode because the from token is the native EVM
     * coin. It is cleared only when a new top token is picked through the plain search result.
     */
    var retryWithFusion: Boolean = false
    val viewModel: SwapViewModel by viewModels()
    /**
     * Registered in setObserver. The result code it gets back decides whether a token pick, a
     * chain change or an ERC-4337 fee choice is handled.
     */
    lateinit var activityLauncher: ActivityResultLauncher<Intent>
    /**
     * In the code shown, this is read only by onResume, which starts the loading countdown task
     * only when this field is set.
     */
    var connectAdapter: IConnectAdapter? = null
    /**
     * The wallet's row for the native token (address Constants.NATIVE), loaded in loadTokens. Its
     * decimals drive the fee display and the default from token, and its isNative flag feeds the
     * fusion default on chain change.
     */
    var selectedToken: TokenInfoJoinSplTokenRates? = null
    var resumeJob: Job? = null
    /**
     * Cleared to null before each quote request in doSwap, so that a quote from an earlier amount
     * is never reused.
     */
    var quoteAmount: BigInteger? = null
    var approvedInfo: ApprovedInfo? = null
    /**
     * Holds at most one running quote request, because every path that starts a quote cancels the
     * previous job first.
     */
    var quoteJob: Job? = null
    val pendingList = arrayListOf<String>()
    var qrFragment: WalletConnectQRFragment? = null
    /**
     * The from token's balance in smallest units. It is null until updateTopToken finishes its
     * database read or when the token has no stored row. doSwap returns early while it is null.
     */
    var balance: BigInteger? = null
    var countdownJob: Job? = null
    /**
     * Read when the user picks a token-paid, gasless or native-paid fee mode from the fee choice
     * screen.
     */
    var feeQuotes: FeeQuotesResult? = null
    /**
     * Reset to 15 by resetCountdown, which shows it as "0:15".
     */
    var countdownSeconds = 15
    val countdownIntervalMs: Long = 1000L
    /**
     * Set when the soft keyboard opens. After that, the keyboard listener treats each later close
     * as a request to requote; in the code shown, it is never set back to false.
     */
    var pendingRefresh = false
    var dAppFragment: DAppBrowserFragment? = null


    /**
     * The order matters. Fusion mode is forced off before updateThemeColors reads it, so the
     * normal tab starts highlighted. Price impact rows are hidden on EVM chains. The page content
     * is then set up, and the swap button starts disabled with empty values.
     */
    override fun initView() {
        super.initView()
        if (ParticleNetwork.chainInfo.isSolanaChain()) {
            binding.llSwapMode.visibility = View.GONE
        } else {
            binding.llSwapMode.visibility = View.VISIBLE
        }
        viewModel.isFusionMode = false

        updateThemeColors()

        if (ParticleNetwork.isEvmChain()){
            binding.tvPriceImpact.visibility = View.GONE
            binding.tvPriceImpactTitle.visibility = View.GONE
            binding.ivPriceTip.visibility = View.GONE
        } else{
            binding.tvPriceImpact.visibility = View.VISIBLE
            binding.tvPriceImpactTitle.visibility = View.VISIBLE
            binding.ivPriceTip.visibility = View.VISIBLE
        }

        setupSwapPage()
        disableSwapButton()
        resetDisplay()

        if (ParticleNetwork.isAAModeEnable()) {
            binding.llGasSetting.visibility = View.GONE
        }
    }

    /**
     * The default slippage is 1.5 on EVM chains and 0.5 otherwise. fetchSwapQuote parses
     * tvSlippage with toFloat, so this text must stay a plain number.
     */
    fun resetDisplay() {
        binding.tvToAmount.text = ""
        binding.tvPrice.text = "-"
        if (ParticleNetwork.isEvmChain()) {
            binding.tvSlippage.setText("1.5")
        } else
            binding.tvSlippage.setText("0.5")
        binding.tvFee.text = "-"
        binding.tvPriceImpact.text = "-"
        binding.tvToAmount.text = ""
    }

    /**
     * Hides and stops the countdown and puts the counter back to its start. %02d pads one digit,
     * so 15 shows as "0:15" and 5 would show as "0:05".
     */
    fun resetCountdown() {
        binding.llCountdown.isVisible = false
        countdownJob?.cancel()
        countdownSeconds = 15
        binding.tvCountdown.text = "0:${String.format("%02d", countdownSeconds)}"
    }

    /**
     * For mainnets, " Mainnet" is stripped from the name, so "Ethereum Mainnet" shows as
     * "Ethereum". The adapter is found by matching the wallet's walletName. `first` throws if no
     * adapter matches, and wallet!! throws if no wallet is set.
     */
    fun updateChainInfo() {
        val chainInfo = ParticleNetwork.chainInfo
        binding.tvChainName.text = if (chainInfo.isMainnet()) {
            chainInfo.fullname.replace(" Mainnet", "")
        } else {
            chainInfo.fullname
        }
        binding.ivIcon.load(ParticleNetwork.chainInfo.icon) {
            transformations(CircleCropTransformation())
            error(R.drawable.pn_ic_token_normal)
        }
        val info = ParticleWallet.wallet!!
        ParticleConnect.getAdapters().first { it.name == info.walletName }.run {
            val supportChains = this.supportChains
            val supportsBoth = supportChains.contains(ChainType.EVM)
                    && supportChains.contains(ChainType.Solana)

            val onEvm: Boolean
            val onSolana: Boolean
            // An adapter that handles both EVM and Solana leaves both flags false, so every
            // swappable mainnet is listed without a family filter.
            if (supportsBoth) {
                onEvm = false
                onSolana = false
            } else {
                onEvm = supportChains.contains(ChainType.EVM)
                onSolana = supportChains.contains(ChainType.Solana)
            }

            // Mainnet chains that offer a swap, limited to the chain family the wallet supports
            val list = ParticleWallet.supportChainInfos.filter {
                val swappable = (it.isSupportedSwap() || it.isSupportedDAppSwap()) && it.isMainnet()
                if (onSolana)
                    !it.isEvmChain() && swappable
                else if (onEvm)
                    it.isEvmChain() && swappable
                else
                    swappable
            }

            // The chain switch arrow is shown only when there is more than one swappable chain to
            // choose from. With zero or one it is hidden.
            if (list.size <= 1) {
                binding.ivChainArrow.visibility = View.GONE
            } else {
                binding.ivChainArrow.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The active mode tab gets an accent background tint and accent text. The inactive tab gets
     * the tertiary tint and on-primary text. Call this again after any change to isFusionMode.
     */
    fun updateThemeColors() {
        val pnAccent = PnThemeUtils.getThemeColor(this, network.particle.theme.R.attr.pnAccent)
        val pnOnTertiary = PnThemeUtils.getThemeColor(this, network.particle.theme.R.attr.pnTextOnTertiary)
        val pnOnPrimary = PnThemeUtils.getThemeColor(this, network.particle.theme.R.attr.pnTextOnPrimary)

        if (!viewModel.isFusionMode) {
            binding.rlSwapModeNormal.backgroundTintList = ColorStateList.valueOf(pnAccent)
            binding.rlSwapModeFusion.backgroundTintList = ColorStateList.valueOf(pnOnTertiary)
            binding.tvSwapModeNormal.setTextColor(pnAccent)
            binding.tvSwapModeFusion.setTextColor(pnOnPrimary)
        } else {
            binding.rlSwapModeNormal.backgroundTintList = ColorStateList.valueOf(pnOnTertiary)
            binding.rlSwapModeFusion.backgroundTintList = ColorStateList.valueOf(pnAccent)
            binding.tvSwapModeNormal.setTextColor(pnOnPrimary)
            binding.tvSwapModeFusion.setTextColor(pnAccent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the soft-input listener that setObserver registers on this window.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    /**
     * Delivered on the main thread, so it may update views directly. Each chain change event
     * refreshes the chain name, icon and switch arrow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChainChangeEvent) {
        updateChainInfo()
    }

    override fun onResume() {
        super.onResume()
        // The previous resume job is cancelled before a new one starts, so repeated resumes never
        // run two loading countdown tasks at once.
        if (connectAdapter != null) {
            resumeJob?.cancel()
            resumeJob = lifecycleScope.launch { LoadingCountdownTask().run() }
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.back.setSafeOnClickListener {
            finish()
        }

        binding.llTopToken.setSafeOnClickListener(SwapTokenChoiceClick(this))

        binding.llBottomToken.setSafeOnClickListener(OpenTokenChoiceClick(this))

        binding.ivSwapFromTo.setSafeOnClickListener(SwapTokensClickHandler(this))

        binding.llMax.setSafeOnClickListener(SwapClickHandler(this))

        binding.ivSlippageTip.setSafeOnClickListener(SlippageTipClickAction(this))

        binding.ivPriceTip.setSafeOnClickListener(PriceImpactInfoClickHandler(this))

        binding.llSlippageChoice.setSafeOnClickListener(SlippageSettingClickLambda(this))

        // Returns true for every editor action, so all of them are consumed, not only DONE, which
        // also hides the keyboard.
        binding.etAmount.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(v)
            }
            true
        }

        // Each edit recomputes the fiat estimate and the balance tip, and resets the countdown
        // through updateAmountDisplay.
        binding.etAmount.doAfterTextChanged { updateAmountDisplay() }

        binding.btApprove.setSafeOnClickListener(ApproveClickAction(this))

        binding.llChainChange.setSafeOnClickListener(ChainChangeClickAction(this))
    }

    override fun setObserver() {
        super.setObserver()

        // The framework requires result launchers to be registered before the activity reaches
        // STARTED, so this runs during setup rather than on click.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A plain search result replaces the top (from) token, because topOrBottom false means
            // the top row. The swap search result replaces the bottom (to) token.
            if (it.resultCode == Constants.SEARCH_ITEM_RESULT_OK) {
                val value = it.data?.getStringExtra("SEARCH_ITEM_RESULT")
                if (value != null) {
                    selectToken(value, false)
                }
                retryWithFusion = false
            } else if (it.resultCode == Constants.SEARCH_ITEM_SWAP_RESULT_OK) {
                val value = it.data?.getStringExtra("SEARCH_ITEM_RESULT")
                if (value != null) {
                    selectToken(value, true)
                }
            } else if (it.resultCode == Constants.CHAIN_CHANGE_RESULT_OK) {
                // chainName!! and chainId!! throw when the result carries no data. If the data
                // exists but lacks the id extra, chainId falls back to 0.
                val chainName = it.data?.getStringExtra("CHAIN_CHANGE_CHAIN_NAME_RESULT")
                val chainId = it.data?.getLongExtra("CHAIN_CHANGE_CHAIN_ID_RESULT", 0L)
                val chainInfo =
                    ChainUtils.getChainInfo(chainName!!, chainId!!)
                val adapter = ConnectAdapterFactory.getConnectAdapter(ParticleWallet, WalletUtils)
                // Particle adapters switch chain themselves and report back through
                // ChainSwitchCallback. Any other adapter goes straight to onChainSelected.
                if (adapter is IParticleConnectAdapter) {
                    adapter.switchChain(chainInfo, ChainSwitchCallback(this, chainInfo))
                } else {
                    onChainSelected(chainInfo)
                }
            } else if (it.resultCode == Constants.ChoiceERC4337FeeQuotesNO) {
                // The user declined every fee quote, so loading ends and the refresh countdown
                // starts again.
                LoadingDialog.hide()
                startCountdown()
            } else if (it.resultCode == Constants.ChoiceERC4337TokenPaid) {
                val choiceFeeInfo =
                    it.data?.getParcelableExtra<FeeQuote>("ChoiceERC4337FeeQuoteInfo")
                val tokenPaymasterAddress = feeQuotes?.tokenPaymaster?.tokenPaymasterAddress
                // Both !! throw when the chosen quote or the token paymaster address is missing
                // from the result or from feeQuotes.
                val feeModelToken = FeeModeToken(choiceFeeInfo!!, tokenPaymasterAddress!!)
                lifecycleScope.launch { ApplyFeeModeCoroutine(this@SwapActivity, feeModelToken).run() }
            } else if (it.resultCode == Constants.ChoiceERC4337Gasless) {
                // The paymaster quote comes from feeQuotes and is null when feeQuotes has not been
                // loaded.
                val gasless = FeeModeGasless(feeQuotes?.verifyingPaymasterGasless)
                lifecycleScope.launch { ApplyFeeModeCoroutine(this@SwapActivity, gasless).run() }

            } else if (it.resultCode == Constants.ChoiceERC4337NativePaid) {
                lifecycleScope.launch {
                    ApplyFeeModeCoroutine(this@SwapActivity, FeeModeNative(feeQuotes?.verifyingPaymasterNative)).run()
                }
            }
        }

        KeyboardUtils.registerSoftInputChangedListener(this, object :
            KeyboardUtils.OnSoftInputChangedListener {
            // A height of 0 means the keyboard closed. A close before any opening is ignored, and
            // later closes requote and restart the countdown.
            override fun onSoftInputChanged(height: Int) {
                if (height == 0) {
                    if (!pendingRefresh)
                        return
                    doSwap()
                    resetCountdown()
                } else {
                    pendingRefresh = true
                }
            }
        })

        viewModel.price.observe(this, Observer(SwapAmountChangedListener(this)))

        binding.btSwapToken.setSafeOnClickListener(SwapTokenClickHandler(this))

        binding.rlSwapModeNormal.setSafeOnClickListener(SwapButtonClick(this))

        binding.rlSwapModeFusion.setSafeOnClickListener(FusionModeClickHandler(this))
    }

    /**
     * Looks up the stored token row by wallet address, current chain name, chain id and token
     * address, so the same address can give different rows on different chains. Callers treat the
     * result as nullable.
     */
    suspend fun getTokenInfoJoin(address: String) =
        DBService.tokenInfoDao.getTokenInfoJoinByAddress(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            address
        )

    /**
     * Dims the swap button to 0.2 alpha and blocks clicks. enableSwapButton undoes both.
     */
    fun disableSwapButton() {
        binding.btSwapToken.alpha = 0.2f
        binding.btSwapToken.isEnabled = false
    }

    /**
     * Any previous countdown is cancelled first, so only one countdown coroutine updates the timer
     * at a time.
     */
    fun startCountdown() {
        binding.llCountdown.isVisible = true
        countdownJob?.cancel()
        countdownJob = lifecycleScope.launch { SwapCountdownCoroutine(this@SwapActivity)() }
    }

    /**
     * Only an adapter that lists EVM support is asked about the connection. With no adapter, or a
     * non-EVM adapter, the wallet counts as connected. A null wallet makes wallet!! throw.
     */
    fun isWalletConnected(): Boolean {
        val adapter = ConnectAdapterFactory.getConnectAdapter(ParticleWallet, WalletUtils)
        if (adapter != null) {
            val supportChains = adapter.supportChains
            if (supportChains != null && supportChains.contains(ChainType.EVM)) {
                return adapter.connected(ParticleWallet.wallet!!.address)
            }
        }
        return true
    }

    /**
     * Returns without action when either token or the balance is missing, or the amount text is
     * not a positive number. An amount above the balance only sets the not-enough-balance tip.
     */
    fun doSwap() {
        if (viewModel.fromToken == null) return
        if (viewModel.toToken == null) return
        if (balance == null) return
        val amount = TextFieldUtils.getTextOrDefault(binding.etAmount, "0").toDoubleOrNull() ?: return
        if (amount <= 0.0) {
            return
        }
        val amountSmallest = AmountUtils.toMinUnit(amount, viewModel.fromToken!!.decimals)
        if (amountSmallest > balance!!) {
            binding.tvAmountTips.text = getString(R.string.pn_not_enough_balance)
            return
        }
        val fromAddress = viewModel.fromToken!!.address
        // Fusion orders do not take the native EVM coin. So the mode drops to normal, the tab
        // colors update, and doSwap runs once more. That second call cannot loop, because
        // isFusionMode is now false.
        if (fromAddress.isEvmNativeAddress() &&
            ParticleNetwork.isEvmChain() && viewModel.isFusionMode
        ) {
            ToastyUtil.showError(getString(R.string.pn_fusion_tips))
            viewModel.isFusionMode = false
            retryWithFusion = true
            updateThemeColors()
            doSwap()
            return
        }

        quoteAmount = null
        LoadingDialog.show(this)
        // There are three quote paths. Fusion sends the smallest-unit amount to
        // SwapOrderCoroutine. Normal mode on EVM sends the typed amount to refreshSwapQuote.
        // Normal mode on other chains goes through updateQuote(null), which calls fetchRoute.
        if (viewModel.isFusionMode){
            quoteJob?.cancel()
            quoteJob = lifecycleScope.launch { SwapOrderCoroutine(this@SwapActivity, amountSmallest).run() }
        } else{
            if (ParticleNetwork.isEvmChain()) {
                // The field is re-read and parsed again. It holds the same text that already
                // passed the positive-amount check above.
                val amountValue = TextFieldUtils.getTextOrDefault(binding.etAmount, "0").toDouble()
                if (amountValue > 0.0) {
                    LoadingDialog.show(this)
                    disableSwapButton()
                    quoteJob?.cancel()
                    quoteJob = lifecycleScope.launch { refreshSwapQuote(this@SwapActivity, amountValue) }
                }
            } else {
                updateQuote(null)
            }
        }

    }

    /**
     * On chains with a built-in swap, the chain display is refreshed when the setup task
     * completes, whether it finishes, fails or is cancelled. Other chains hide the native swap and
     * load the chain's DApp swap URL, with the title hidden, into webContainer.
     */
    fun setupSwapPage() {
        if (ParticleNetwork.chainInfo.isSupportedSwap()) {
            lifecycleScope.launch { SwapActivityTask(this@SwapActivity).run() }
                .invokeOnCompletion { updateChainInfo() }
        } else {
            binding.llSwapContent.visibility = View.GONE
            binding.llWebContainer.visibility = View.VISIBLE
            updateChainInfo()
            val dAppUrl = ParticleNetwork.chainInfo.getDAppSwapUrl()
            dAppFragment = DAppBrowserFragment().apply {
                arguments = Bundle().apply {
                    putString("URL", dAppUrl)
                    putBoolean("hiddenTitle", true)
                }
            }
            supportFragmentManager.beginTransaction().replace(R.id.webContainer, dAppFragment!!)
                .commit()
        }
    }

    fun updateBottomToken() {
        val toToken = viewModel.toToken
        if (toToken != null) {
            binding.tvBottomTokenSymbol.setText(toToken.symbol)
            binding.ivBottomTokenIcon.load(toToken.icon) {
                transformations(CircleCropTransformation())
                error(R.drawable.pn_ic_token_normal)
            }
            binding.ivBottomTokenIcon.imageTintList = ColorStateList.valueOf(0)
        }
    }

    /**
     * Starts the from token's price load. Does nothing when no from token is set.
     */
    fun fetchPrice() {
        viewModel.fromToken?.let { lifecycleScope.launch(block = SwapTokenLoadCoroutine(this, it)) }
    }

    fun updateTopToken() {
        val fromToken = viewModel.fromToken
        if (fromToken != null) {
            binding.tvTopTokenSymbol.setText(fromToken.symbol)
            binding.ivTopTokenIcon.load(fromToken.icon) {
                transformations(CircleCropTransformation())
                error(R.drawable.pn_ic_token_normal)
            }

            // The balance is read asynchronously and updateAmountDisplay runs right after it. This
            // way the not-enough-balance tip is checked against the new token's balance, not the
            // previous one.
            lifecycleScope.launch {
                balance = getTokenInfoJoin(fromToken.address)?.tokenInfo?.amount
                updateAmountDisplay()
            }
        }
    }

    /**
     * topOrBottom false loads the from (top) token and true loads the to (bottom) token, as the
     * callers in this class use it. SwapErrorHandler runs on completion, including on failure.
     */
    fun selectToken(value: String, topOrBottom: Boolean) {
        lifecycleScope.launch { SwapTokenLoader(topOrBottom, value, this@SwapActivity).load() }
            .invokeOnCompletion(SwapErrorHandler(this))
    }

    /**
     * Puts the page back into native swap mode for a new chain. Slippage defaults and price impact
     * rows follow the new chain family. The to token is cleared and the placeholder restored, the
     * approve button hidden, the countdown stopped, and any added DApp fragment removed.
     */
    fun resetForChainChange() {
        if (ParticleNetwork.isEvmChain()) {
            binding.tvSlippage.setText("1.5")
        } else {
            binding.tvSlippage.setText("0.5")
        }
        updateChainInfo()
        if (ParticleNetwork.isEvmChain()) {
            binding.tvPriceImpact.visibility = View.GONE
            binding.tvPriceImpactTitle.visibility = View.GONE
            binding.ivPriceTip.visibility = View.GONE
        } else {
            binding.tvPriceImpact.visibility = View.VISIBLE
            binding.tvPriceImpactTitle.visibility = View.VISIBLE
            binding.ivPriceTip.visibility = View.VISIBLE
        }
        viewModel.toToken = null
        resetDisplay()
        binding.tvAmountTips.text = ""
        binding.btApprove.visibility = View.GONE
        resetCountdown()
        binding.ivBottomTokenIcon.load(R.drawable.pn_ic_token_unknown) {
            transformations(CircleCropTransformation())
            error(R.drawable.pn_ic_token_normal)
        }
        binding.tvBottomTokenSymbol.text = getString(R.string.pn_select_a_token)
        binding.llSwapContent.visibility = View.VISIBLE
        binding.llWebContainer.visibility = View.GONE
        // The fragment is copied into a local so that the null check and the isAdded check apply
        // to one reference. A mutable property cannot be smart-cast.
        val fragment = dAppFragment
        if (fragment != null && fragment.isAdded) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        // Fusion mode is the default on EVM chains unless the held token is the native one
        viewModel.isFusionMode = !ParticleNetwork.chainInfo.isSolanaChain() &&
                selectedToken?.tokenInfo?.isNative != true
    }

    /**
     * Asks the EVM API about the wallet's approval of spender for amount of tokenAddress, and
     * returns that response unchanged.
     */
    suspend fun checkSwapApprove(tokenAddress: String, amount: BigInteger, spender: String) =
        ParticleNetwork.evm.swapCheckApprove(
            ParticleWallet.getWalletAddress(),
            tokenAddress,
            amount,
            spender
        )

    /**
     * Both tokens must be set, or !! throws. The NATIVE placeholder is sent as
     * Constants.evmAddress on either side. Slippage text that is not a number makes toFloat throw.
     * The response is stored in viewModel.swapResponse.
     */
    suspend fun fetchSwapQuote(amount: BigInteger, extra: String) {
        val fromAddress = viewModel.fromToken!!.address
        val toAddress = viewModel.toToken!!.address
        val slippage = binding.tvSlippage.text.toString().toFloat()
        viewModel.swapResponse = ParticleNetwork.evm.particleSwapGetSwap(
            ParticleWallet.getWalletAddress(),
            if (fromAddress == Constants.NATIVE) Constants.evmAddress else fromAddress,
            if (toAddress == Constants.NATIVE) Constants.evmAddress else toAddress,
            amount,
            slippage,
            extra
        )
    }

    suspend fun loadTokens() {
        // If the native token row is missing, tokens are synced and the chain's token list is
        // fetched under a loading dialog. Failures are only logged, and the dialog is hidden
        // either way before the row is read again.
        selectedToken = getTokenInfoJoin(Constants.NATIVE)
        if (selectedToken == null) {
            LoadingDialog.show(this)
            try {
                TokenSyncer.loadTokens(null)
                TokenListFetcher.fetchTokenList(ParticleNetwork.chainInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                LoadingDialog.hide()
            }
        }
        selectedToken = getTokenInfoJoin(Constants.NATIVE)
        // loadIntentTokens must run before the token rows are drawn and the price is fetched,
        // because it sets fromToken and toToken.
        loadIntentTokens()
        updateTopToken()
        updateBottomToken()
        fetchPrice()
        val fromToken = viewModel.fromToken
        if (fromToken != null) {
            viewModel.loadRate(fromToken.address)
        }
    }

    /**
     * Converts the ratio to a percent shown with a "<" prefix. For example, 0.0005 gives 0.05,
     * which is below 0.1 and so shows "<0.1%". Larger values are shown at two decimal places.
     */
    fun updatePriceImpact(priceImpact: Double) {
        val percent = BigDecimal.valueOf(priceImpact * 100).floorToScaleStripped(4)
        if (percent.toDouble() < 0.1) {
            binding.tvPriceImpact.text = "<0.1%"
        } else {
            binding.tvPriceImpact.text = "<" + percent.floorToScaleStripped(2) + "%"
        }
    }

    /**
     * The from token becomes the selected chain's native coin before anything else runs. The
     * completion handler runs after the wallet update finishes, and also when the job is cancelled
     * or fails.
     */
    fun onChainSelected(info: ChainInfo) {
        viewModel.fromToken = SwapTokenInfo(
            Constants.NATIVE,
            info.nativeCurrency.symbol,
            ChainUtils.getNativeIcon(info),
            info.nativeCurrency.decimals
        )
        // The native from token and the choice of completion handler are both taken from the
        // selected chain.
        val job = lifecycleScope.launch {
            // The current wallet takes the new chain before the page is rebuilt for it.
            val wallet = ParticleWallet.wallet!!.apply {
                // The current wallet object is changed in place and then stored again through
                // setWallet.
                chainName = info.name
                chainId = info.id
            }
            ParticleWallet.setWallet(wallet)
        }
        if (info.isSupportedSwap()) {
            job.invokeOnCompletion(SetChainAndSwapLambda(this, info))
        } else {
            job.invokeOnCompletion(SwapChainCallback(this, info))
        }
    }

    /**
     * Reads an optional SwapConfig from "KEY_TOKENADDRESS" and looks up both addresses in the
     * current chain's token table. Each side is set only when its address is non-empty and a row
     * exists. A null address falls back to NATIVE, a null symbol to the native symbol, and a
     * missing logo to the default icon.
     */
    suspend fun loadIntentTokens() {
        val config = intent.getParcelableExtra<SwapConfig>("KEY_TOKENADDRESS")
        if (config != null) {
            val fromSplToken = DBService.splTokenDao.getSplToken(
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                config.fromTokenAddress
            )
            val toSplToken = DBService.splTokenDao.getSplToken(
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                config.toTokenAddress
            )
            if (!TextUtils.isEmpty(config.fromTokenAddress) && fromSplToken != null) {
                viewModel.fromToken = SwapTokenInfo(
                    fromSplToken.address ?: Constants.NATIVE,
                    fromSplToken.symbol ?: ParticleNetwork.chainInfo.nativeCurrency.symbol,
                    TokenLogoLoader.resolveSplLogo(fromSplToken) ?: R.drawable.pn_ic_token_normal,
                    fromSplToken.decimals
                )
            }
            if (!TextUtils.isEmpty(config.toTokenAddress) && toSplToken != null) {
                viewModel.toToken = SwapTokenInfo(
                    toSplToken.address ?: Constants.NATIVE,
                    toSplToken.symbol ?: ParticleNetwork.chainInfo.nativeCurrency.symbol,
                    TokenLogoLoader.resolveSplLogo(toSplToken) ?: R.drawable.pn_ic_token_normal,
                    toSplToken.decimals
                )
            }
        } else {
            try {
                // Without a config, the from token defaults to the native coin. selectedToken!!
                // throws when no native row exists; that is caught and logged, and fromToken keeps
                // its previous value.
                viewModel.fromToken = SwapTokenInfo(
                    Constants.NATIVE,
                    ParticleNetwork.chainInfo.nativeCurrency.symbol,
                    ChainUtils.getNativeIcon(null),
                    selectedToken!!.tokenInfo.decimals
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Setting the text fires doAfterTextChanged, so updateAmountDisplay also runs here.
        binding.etAmount.setText(config?.fromTokenUIAmount ?: "")
        fetchPrice()
        // When both tokens and an amount come from the intent, both tokens are loaded through
        // selectToken, exactly as if the user had picked them.
        if (viewModel.fromToken != null && viewModel.toToken != null && !TextUtils.isEmpty(
                binding.etAmount.text.toString()
            )
        ) {
            selectToken(viewModel.fromToken!!.address, false)
            selectToken(viewModel.toToken!!.address, true)
        }
    }

    /**
     * Restarts the countdown on every call. The fiat estimate is amount times price, so 2 at a
     * price of 1800 shows about 3600 followed by the fiat coin name. If no price has arrived yet,
     * or balance is null, !! throws and the exception is only logged. For a zero amount the
     * balance tip keeps its previous text.
     */
    fun updateAmountDisplay() {
        if (viewModel.fromToken == null) return
        try {
            resetCountdown()
            val amountText = TextFieldUtils.getTextOrDefault(binding.etAmount, "0")
            if (amountText.toDouble() > 0.0) {
                val toAmount = amountText.toDouble() * viewModel.price.value!!.toDouble()
                binding.tvFiatValue.text = NumberFormatter.formatDouble(
                    toAmount,
                    "\u2248",
                    " " + ParticleNetwork.getFiatCoin().name,
                    3
                )
            } else {
                binding.tvFiatValue.text = "\u22480 " + ParticleNetwork.getFiatCoin().name
                disableSwapButton()
                binding.tvToAmount.text = ""
            }
            val amount = TextFieldUtils.getTextOrDefault(binding.etAmount, "0").toDouble()
            if (amount > 0.0) {
                if (AmountUtils.toMinUnit(amount, viewModel.fromToken!!.decimals) > balance!!) {
                    binding.tvAmountTips.text = getString(R.string.pn_not_enough_balance)
                } else {
                    binding.tvAmountTips.text = ""
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The button is made visible in both cases. Its label asks to approve the from token when a
     * wallet is connected, and to connect otherwise.
     */
    fun updateApproveButton() {
        if (isWalletConnected()) {
            binding.btApprove.visibility = View.VISIBLE
            val tokenSymbol = viewModel.fromToken!!.symbol
            binding.btApprove.text = (getString(R.string.pn_swap_approve, tokenSymbol))
        } else {
            binding.btApprove.visibility = View.VISIBLE
            binding.btApprove.text = (getString(R.string.pn_connect))
        }
    }

    fun enableSwapButton() {
        binding.btSwapToken.alpha = 1.0f
        binding.btSwapToken.isEnabled = true
    }

    /**
     * Returns when the typed amount is not positive. Otherwise it shows loading, disables the swap
     * button, cancels any running quote and calls fetchRoute with the smallest-unit amount (which
     * may be null) and the typed amount.
     */
    fun updateQuote(amount: BigInteger?) {
        LogUtils.d("swapdebug", "getQuoteSOL:$amount")
        val amountValue = TextFieldUtils.getTextOrDefault(binding.etAmount, "0").toDouble()
        if (amountValue <= 0.0) {
            return
        }
        LoadingDialog.show(this)
        disableSwapButton()
        quoteJob?.cancel()
        quoteJob = lifecycleScope.launch { fetchRoute(amount, amountValue) }
    }

    /**
     * Waits 3 seconds and then checks confirmation once, returning that single result.
     */
    suspend fun waitForTransaction(txHash: String) = run {
        delay(3000L)
        ParticleNetwork.evm.checkTransactionConfirmed(txHash)
    }

    /**
     * The direction is chosen so that the rate is at least 1. For 2 ETH to 3600 USDC, fromValue is
     * less than toValue, giving "1 ETH ≈ 1800 USDC". Swapping 3600 USDC for 2 ETH takes the else
     * branch and gives the same text. The quotient is taken to 9 places with HALF_UP and then cut
     * to 4. A zero amount makes divide throw; the exception is logged and the old text stays.
     */
    fun updateExchangeRate(fromAmount: BigInteger, toAmount: BigInteger) {
        if (viewModel.fromToken == null || viewModel.toToken == null) return
        try {
            val fromValue = AmountUtils.toUiAmount(fromAmount, viewModel.fromToken!!.decimals).toDouble()
            val toValue = AmountUtils.toUiAmount(toAmount, viewModel.toToken!!.decimals).toDouble()
            val text = if (fromValue < toValue) {
                val fromSymbol = viewModel.fromToken!!.symbol
                val rate = BigDecimal.valueOf(toValue)
                    .divide(BigDecimal.valueOf(fromValue), 9, RoundingMode.HALF_UP)
                    .floorToScaleStripped(4)
                    .toPlainString()
                "1 " + fromSymbol + " \u2248 " + rate + " " + viewModel.toToken!!.symbol
            } else {
                val toSymbol = viewModel.toToken!!.symbol
                val rate = BigDecimal.valueOf(fromValue)
                    .divide(BigDecimal.valueOf(toValue), 9, RoundingMode.HALF_UP)
                    .floorToScaleStripped(4)
                    .toPlainString()
                " 1 " + toSymbol + " \u2248 " + rate + " " + viewModel.fromToken!!.symbol + " "
            }
            binding.tvPrice.text = text
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing unless both tokens are set. toPlainString keeps large or tiny amounts out of
     * exponent notation.
     */
    fun updateToAmount(amount: BigInteger) {
        if (viewModel.fromToken != null && viewModel.toToken != null) {
            val toToken = viewModel.toToken!!
            binding.tvToAmount.text = AmountUtils.toUiAmount(amount, toToken.decimals).toPlainString()
        }
    }

    /**
     * The fee is shown in the native token, at a scale of three quarters of its decimals using
     * integer division. For example, 18 decimals give 13 places and 9 decimals give 6. Nothing is
     * shown while the native row is missing.
     */
    fun updateFee(fee: BigInteger) {
        val nativeToken = selectedToken ?: return
        binding.tvFee.text = (
                AmountUtils.toUiAmount(fee, nativeToken.tokenInfo.decimals)
                    .floorToScaleStripped(nativeToken.tokenInfo.decimals * 3 / 4)
                    .toPlainString() + " " + ParticleNetwork.chainInfo.nativeCurrency.symbol
                )
    }
}
