/*
 * Runs a send screen for EVM chains, with Tron handled separately by its own checks. The recipient
 * comes from typed text, a scan, an address book pick or a dotted name resolved through
 * addressMap. initView, setListeners and setObserver pass this fragment to helper objects and
 * view-model observers, so the public fields below are the state this class shares with them. Gas
 * data reaches the screen through LiveData, and updateGasFee turns it into feeInfo and the fee
 * texts. onSendClicked validates the input, shows the loading state and starts the estimate
 * coroutine. Fee-quote choices come back through launcherResult and are passed to
 * submitTransaction.
 */
package com.zendetor.gui.ui.send.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ClipboardUtils
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.iaa.FeeModeGasless
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.isSupportedDID
import com.zendetor.base.isTron
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.AddressBookLaunchClickListener
import com.zendetor.gui.AddressListAdapter
import com.zendetor.gui.AmountFormatUtils
import com.zendetor.gui.EvmSendAmountTextWatcher
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.ClearAddressClick
import com.zendetor.gui.ConnectAdapterFactory
import com.zendetor.gui.DelayedSuccessFinish
import com.zendetor.gui.DidColorAdapter
import com.zendetor.gui.GasFeeRefreshCoroutine
import com.zendetor.gui.EvmSendClickHandler
import com.zendetor.gui.EvmSendFeeLoader
import com.zendetor.gui.WalletEvmSendTransactionCallback
import androidx.lifecycle.Observer
import com.zendetor.gui.GasFeeEstimateCoroutine
import com.zendetor.gui.GasFeeSheetClickHandler
import com.zendetor.gui.GasFeeViewModel
import com.zendetor.gui.GasParamsObserver
import com.zendetor.gui.GasRefreshLambda
import com.zendetor.gui.GasResultHandler
import com.zendetor.gui.LoadNativeTokenInfoCoroutine
import com.zendetor.gui.NetworkFee
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.RecentAddress
import com.zendetor.gui.ScanQrClickListener
import com.zendetor.gui.SendAddressTextWatcher
import com.zendetor.gui.SendAddressViewModel
import com.zendetor.gui.SendCoinMaxClickListener
import com.zendetor.gui.ShowNewAddressDialogAction
import com.zendetor.gui.NumberFormatter
import com.zendetor.gui.TokenSelectedLambda
import com.zendetor.gui.TransferGasEstimateCoroutine
import com.zendetor.gui.checkWalletEvmSendAddress
import com.zendetor.gui.WalletEvmSendBinding
import com.zendetor.gui.WalletEvmSendTokenClickListener
import com.zendetor.gui.getTextOrDefault
import com.zendetor.gui.isAddress
import com.zendetor.gui.toRawAmount
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.viewmodel.EvmGasParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.BigInteger
import java.util.regex.Pattern
import kotlin.math.pow
import kotlin.properties.Delegates

class WalletEvmSendFragment :
    BaseBindingFragment2<WalletEvmSendBinding>(R.layout.pn_fragment_wallet_evm_send) {
    /**
     * Shared at activity scope, so send parameters and loaded token info set by the activity or
     * sibling screens are visible here.
     */
    val walletViewModel by activityViewModels<SendAddressViewModel>()
    val evmViewModel by activityViewModels<GasFeeViewModel>()
    /**
     * Delegates.notNull throws IllegalStateException if this is read before initView assigns it.
     * Many branches below use it to skip gas estimation and fee checks.
     */
    var isChainEnableAndSupportedERC4337: Boolean by Delegates.notNull()
    /**
     * Starts at zero, and initView overwrites it only with a strictly positive amount from
     * sendParams.
     */
    var toAmount = BigInteger.valueOf(0)
    /**
     * initView always assigns this, in one of its two branches. Constants.NATIVE means the chain's
     * own coin; any other value is a token address.
     */
    lateinit var token: String
    var selectedTokenInfo: TokenInfoJoinSplTokenRates? = null
    lateinit var nativeInfo: TokenInfoJoinSplTokenRates
    var fiatPrice = 0.0
    /** Fiat rate of the selected token; 0 when it has none. */
    var tokenRate = 0.0
    var baseFee: Double = 0.0
    /**
     * Zero means no estimate has been applied yet. On non-Tron chains without ERC-4337,
     * onSendClicked refuses to send while this is zero.
     */
    var gasLimit: Int = 0
    var gasResult: EvmGasResult? = null
    /**
     * GasFeeMode.none selects the gasResult path in updateGasFee, and any other mode selects the
     * gasParams path.
     */
    var feeMode = GasFeeMode.none
    var gasParams: EvmGasParams? = null

    var maxPriorityFee: Double = 0.0
    var maxFee: Double = 0.0
    /**
     * Filled by updateGasFee. onSendClicked adds its fee to the balance checks, or adds 0.0 when
     * it is still null.
     */
    var feeInfo: NetworkFee? = null
    var animator: ValueAnimator? = null
    var recentAddress: RecentAddress? = null
    var job: Job? = null
    /**
     * Must be non-null by the time submitTransaction runs. If it is null, the !! there throws
     * inside the try and the loading state is cleared.
     */
    var transactionData: String? = null
    var feeQuotes: FeeQuotesResult? = null
    lateinit var launcherResult: ActivityResultLauncher<Intent>
    lateinit var receiverAddress: String
    /**
     * Maps dotted names to addresses. estimateGas, onSendClicked and refreshGasEstimate resolve
     * any recipient containing "." through this map.
     */
    val addressMap = mutableMapOf<String, String>()
    val recentAdapter = DidColorAdapter()
    val addressBookAdapter = AddressListAdapter()

    override fun initView() {
        // Runs concurrently with the rest of initView, so nothing below waits for the native token
        // info.
        lifecycleScope.launch { LoadNativeTokenInfoCoroutine(this@WalletEvmSendFragment).run() }
        isChainEnableAndSupportedERC4337 = ParticleNetwork.isAAModeEnable()
        walletViewModel.sendParams?.let {
            // If there is a prefilled recipient, it is put into binding.d and checked right away.
            if (!TextUtils.isEmpty(it.toAddress)) {
                binding.d.setText(it.toAddress)
                lifecycleScope.launch { checkWalletEvmSendAddress() }
            }
            // A blank or null token address falls back to the native coin before the token info is
            // requested.
            token =
                if (!TextUtils.isEmpty(it.tokenAddress)) it.tokenAddress!! else Constants.NATIVE
            walletViewModel.loadAddressInfo(token)
            if (it.toAmount > BigInteger.valueOf(0)) {
                toAmount = it.toAmount
            }
        }
        // Without sendParams the screen defaults to the native coin.
        if (walletViewModel.sendParams == null) {
            token = Constants.NATIVE
            walletViewModel.loadAddressInfo(token)
        }

        // The hint adds the "or DID" text only on chains that support DID names.
        binding.d.hint =
            ParticleNetwork.chainInfo.fullname + " " + ParticleNetwork.context.getString(R.string.pn_address) +
                if (ParticleNetwork.chainInfo.isSupportedDID()) " " + getString(R.string.pn_or_did) else ""
        // ERC-4337 mode skips the up-front estimate; estimateGas would also return early in that
        // mode.
        if (!isChainEnableAndSupportedERC4337) {
            estimateGas()
        }
        if (ParticleNetwork.chainInfo.isTron() || isChainEnableAndSupportedERC4337) {
            binding.j.visibility = View.GONE
        } else {
            binding.j.visibility = View.VISIBLE
        }
        if (ParticleNetwork.isDarkMode()) {
            binding.l.setAnimation(com.zendetor.base.R.raw.circle_dark)
        } else {
            binding.l.setAnimation(com.zendetor.base.R.raw.circle_light)
        }
    }

    /**
     * Cancels the fade animation so its update listener stops touching binding views after the
     * fragment detaches.
     */
    override fun onDetach() {
        super.onDetach()
        animator?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // A fee load is started on resume only while the recipient text is blank.
        if (TextUtils.isEmpty(binding.d.text.toString().trim())) {
            lifecycleScope.launch { EvmSendFeeLoader(this@WalletEvmSendFragment).load() }
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.g.setOnClickListener {
            requireActivity().finish()
        }
        binding.h.setSafeOnClickListener(ScanQrClickListener(this))
        binding.f.setSafeOnClickListener(AddressBookLaunchClickListener(this))
        binding.r.setSafeOnClickListener(WalletEvmSendTokenClickListener(this))
        binding.o.setSafeOnClickListener(EvmSendClickHandler(this))
        binding.q.setSafeOnClickListener(SendCoinMaxClickListener(this))
        binding.a.setSafeOnClickListener(GasFeeSheetClickHandler(this))
        binding.e.addTextChangedListener(EvmSendAmountTextWatcher(this))
        binding.z.setSafeOnClickListener(ClearAddressClick(this))
        binding.t.setSafeOnClickListener(ShowNewAddressDialogAction(this))
        // Both adapters copy the tapped item's string to the clipboard and show a success toast.
        // Their click handling does not fill the recipient.
        recentAdapter.setOnItemClickListener { _, _, position ->
            ClipboardUtils.copyText(recentAdapter.data[position])
            ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
        }
        addressBookAdapter.setOnItemClickListener { _, _, position ->
            ClipboardUtils.copyText(addressBookAdapter.data[position])
            ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
        }
        // Every edit to binding.d goes through SendAddressTextWatcher, and that includes the
        // setText calls from scan and address-book results.
        binding.d.addTextChangedListener( SendAddressTextWatcher(this))
    }

    override fun setObserver() {
        super.setObserver()
        // One launcher serves scanning, token search, the address book and ERC-4337 fee choice.
        // The result code tells them apart, and each code expects its own extra key.
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing extra still clears the field, because null becomes an empty
                    // string. The cursor is moved to the end and any error shown is removed.
                    val displayName: String? = result.data?.getStringExtra("QR_SCAN_RESULT")
                    binding.d.apply {
                        setText(displayName ?: "")
                        setSelection(text.length)
                        error = null
                    }
                } else if (result.resultCode == Constants.SEARCH_ITEM_RESULT_OK) {
                    // Choosing a token in search switches token first, then reloads its info. The
                    // result arrives through addressLiveData and TokenSelectedLambda.
                    result.data?.getStringExtra("SEARCH_ITEM_RESULT")?.let {
                        token = it
                        walletViewModel.loadAddressInfo(it)
                    }
                } else if (result.resultCode == Constants.ADDRESS_BOOK_ITEM_RESULT_OK) {
                    val address: String? = result.data?.getStringExtra("ADDRESS_BOOK_ITEM_RESULT")
                    binding.d.apply {
                        setText(address ?: "")
                        setSelection(text.length)
                        error = null
                    }
                } else if (result.resultCode == Constants.ChoiceERC4337FeeQuotesNO) {
                    // The user left the fee choice without picking, so the button is re-enabled
                    // and the loading indicator hidden.
                    hideLoading()
                } else if (result.resultCode == Constants.ChoiceERC4337TokenPaid) {
                    // Paying fees in a token needs both the chosen quote and the token paymaster
                    // address from feeQuotes. The !! operators throw if either is absent.
                    result.data?.getParcelableExtra<FeeQuote>("ChoiceERC4337FeeQuoteInfo")!!
                        .let { feeQuote ->
                            submitTransaction(
                                FeeModeToken(
                                    feeQuote, feeQuotes?.tokenPaymaster?.tokenPaymasterAddress!!
                                )
                            )
                        }
                } else if (result.resultCode == Constants.ChoiceERC4337Gasless) {
                    // Gasless and native-paid modes pass the matching paymaster object from
                    // feeQuotes, which may be null.
                    submitTransaction(FeeModeGasless(feeQuotes?.verifyingPaymasterGasless))
                } else if (result.resultCode == Constants.ChoiceERC4337NativePaid) {
                    submitTransaction(FeeModeNative(feeQuotes?.verifyingPaymasterNative))
                }
            }
        // estimateLiveData, feeLiveData and errorLiveData each go to their own handler object.
        // This fragment is passed as the lifecycle owner, so delivery stops when it is destroyed.
        evmViewModel.estimateLiveData.observe(
            this,
            Observer(GasParamsObserver(this))
        )
        walletViewModel.addressLiveData.observe(
            this,
            Observer { it?.let(TokenSelectedLambda(this@WalletEvmSendFragment)) }
        )
        evmViewModel.feeLiveData.observe(
            this,
            Observer(GasResultHandler(this))
        )
        evmViewModel.errorLiveData.observe(
            this,
            Observer(GasRefreshLambda(this))
        )
        // Gives the container behind the focused input an accent stroke, and a transparent stroke
        // once it loses focus.
        binding.d.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.p.strokeColor =
                    PnThemeUtils.getThemeColor(requireContext(), network.particle.theme.R.attr.pnAccent)
            } else {
                binding.p.strokeColor = Color.TRANSPARENT
            }
        }
        binding.e.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.n.strokeColor =
                    PnThemeUtils.getThemeColor(requireContext(), network.particle.theme.R.attr.pnAccent)
            } else {
                binding.n.strokeColor = Color.TRANSPARENT
            }
        }

    }

    /**
     * Starts a gas estimate only on non-Tron chains outside ERC-4337 mode, and only when the
     * recipient is a valid address or a dotted name already in addressMap. Dotted names are
     * resolved to their mapped address before the estimate is launched.
     */
    fun estimateGas() {
        if (!ParticleNetwork.chainInfo.isTron() && !isChainEnableAndSupportedERC4337) {
            val sendTo = binding.d.text.toString().trim()
            // An empty amount is read as "0", which blocks the token branch below.
            val amount = binding.e.getTextOrDefault("0")
            val sendcoin = token == Constants.NATIVE
            if (sendTo.isAddress() || (sendTo.contains(".")
                        && addressMap.containsKey(sendTo))
            ) {
                if (sendcoin) {
                    val toAddress = if (sendTo.contains(".")) addressMap[sendTo]!! else sendTo
                    // Only the latest estimation is kept running
                    evmViewModel.estimateJob?.cancel()
                    evmViewModel.estimateJob = evmViewModel.viewModelScope.launch {
                        TransferGasEstimateCoroutine(evmViewModel, toAddress).run()
                    }
                    // For the native coin the amount is not needed, so the transfer estimate runs
                    // without it and the method returns.
                    return
                }
            }
            if (sendTo.isAddress() || (sendTo.contains(".") && addressMap.containsKey(sendTo))) {
                // A token estimate needs a non-"0" amount. For example, "0" skips it while "0.5"
                // launches GasFeeRefreshCoroutine with token, resolved address and "0.5".
                if (!sendcoin && amount != "0") {
                    val toAddress = if (sendTo.contains(".")) addressMap[sendTo]!! else sendTo
                    evmViewModel.estimateJob?.cancel()
                    evmViewModel.estimateJob = evmViewModel.viewModelScope.launch {
                        GasFeeRefreshCoroutine(evmViewModel, token, toAddress, amount).run()
                    }
                }
            }
        }
    }

    /**
     * Signs and sends transactionData from the EOA public address with the given fee mode. The
     * outcome is reported to WalletEvmSendTransactionCallback.
     */
    fun submitTransaction(feeMode: FeeMode) {
        val connectAdapter =
            ConnectAdapterFactory.getConnectAdapter(ParticleWallet, WalletUtils)
        // The chain is set on ParticleConnect before signing, so the adapter works on the current
        // chain.
        ParticleConnect.setChain(ParticleNetwork.chainInfo)

        // When no adapter is returned, nothing is sent and the loading state is left as it is.
        if (connectAdapter != null) {
            // Any exception thrown while starting the call, including a null transactionData,
            // re-enables the send button and hides the loading indicator.
            try {
                connectAdapter.signAndSendTransaction(
                    ParticleWallet.getEOAPublicAddress(),
                    transactionData!!,
                    feeMode,
                    WalletEvmSendTransactionCallback(this@WalletEvmSendFragment)
                )
            } catch (e: Exception) {
                hideLoading()
                e.printStackTrace()
            }
        }
    }

    /**
     * Fades binding.a and binding.b from alpha 0.05 to 1 over 2500 ms, once. The animator is kept
     * so onDetach can cancel it.
     */
    fun startAnimation() {
        animator = ValueAnimator.ofFloat(0.05f, 1f).apply {
            addUpdateListener { valueAnimator ->
                try {
                    val floatValue = valueAnimator.animatedValue as Float
                    binding.a.alpha = floatValue
                    binding.b.alpha = floatValue
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            interpolator = AccelerateDecelerateInterpolator()
            duration = 2500
            start()
        }
    }

    /**
     * Reverses the loading state set at the end of onSendClicked: the indicator is hidden, and
     * binding.o goes back to full opacity and becomes clickable.
     */
    fun hideLoading() {
        try {
            binding.l.visibility = View.INVISIBLE
            binding.o.alpha = 1.0f
            binding.o.isClickable = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * A non-empty hex counts as success. The recipient is saved as a recent address, mapped
         * through addressMap when it is a dotted name, and the delayed finish is started. An empty
         * or null hex only shows a failure toast.
         */
        fun refreshGasEstimate(fragment: WalletEvmSendFragment, hex: String?) {
            if (!TextUtils.isEmpty(hex)) {
                fragment.walletViewModel.saveRecentAddress(
                    if (AmountFormatUtils.hasDecimalPoint(fragment.receiverAddress)
                        && fragment.addressMap.containsKey(fragment.receiverAddress)
                    ) fragment.addressMap[fragment.receiverAddress]!!
                    else fragment.receiverAddress
                )
                fragment.lifecycleScope.launch { DelayedSuccessFinish(fragment).run() }
            } else {
                ToastyUtil.showErrorLong(
                    fragment.getString(R.string.pn_failed)
                )
            }
        }

        /**
         * Builds feeInfo from gasParams when a fee mode is selected, and from the medium tier of
         * gasResult otherwise. If the mode is none and gasResult is null, the previous feeInfo is
         * kept. The fee views are then filled from feeInfo, and nothing is filled while it is
         * null.
         */
        fun updateGasFee(fragment: WalletEvmSendFragment) {
            if (fragment.feeMode != GasFeeMode.none) {
                // A selected fee mode requires gasParams and its evmGasInfo to be present. Both !!
                // operators throw if either is null.
                val evmGasInfo = fragment.gasParams!!.evmGasInfo!!
                val gasLimit = fragment.gasParams!!.gasLimit
                fragment.maxPriorityFee = evmGasInfo.maxPriorityFeePerGas.toDouble()
                fragment.maxFee = evmGasInfo.maxFeePerGas.toDouble()
                val price = fragment.fiatPrice
                // On chains without EIP-1559 the base fee is taken as zero, so the totals use only
                // the per-gas fee values.
                val baseFee = evmGasInfo.baseFee!!.toDouble()
                    .let { if (!ParticleNetwork.chainInfo.isEIP1559Supported) 0.0 else it }
                val maxPriorityFee = fragment.maxPriorityFee
                val maxFee = fragment.maxFee

                // Example: priority fee 2, base fee 30 and gas limit 21000 give 32 × 21000 =
                // 672000, and 672000 / 10^9 = 0.000672. The fiat text is this total times
                // fiatPrice, rounded to 3 places.
                val totalFee =
                    ((maxPriorityFee + baseFee) * gasLimit) / 10.0.pow(9.0)
                val normalFeeUSD = NumberFormatter.formatDouble(
                    (price * totalFee),
                    "≈${ParticleNetwork.getFiatCoin().symbol}",
                    "",
                    3
                )

                // This is the same formula using maxFee instead of the priority fee. It gives the
                // upper bound that is shown as "Max Fee".
                val totalMaxFee =
                    ((maxFee + baseFee) * gasLimit) / 10.0.pow(9.0)
                val maxFeeUSD = NumberFormatter.formatDouble(
                    (price * totalMaxFee),
                    "≈${ParticleNetwork.getFiatCoin().symbol}",
                    "",
                    3
                )

                fragment.feeInfo = NetworkFee(totalFee, normalFeeUSD, totalMaxFee, maxFeeUSD)

            } else if (fragment.gasResult != null) {
                // This path takes the gas limit from the fragment field rather than from
                // gasParams.
                fragment.maxPriorityFee = fragment.gasResult!!.medium.maxPriorityFeePerGas.toDouble()
                fragment.maxFee = fragment.gasResult!!.medium.maxFeePerGas.toDouble()
                val gasLimit = fragment.gasLimit
                val price = fragment.fiatPrice
                val baseFee = fragment.gasResult!!.baseFee.toDouble()
                    .let { if (!ParticleNetwork.chainInfo.isEIP1559Supported) 0.0 else it }
                val maxPriorityFee =
                    fragment.gasResult!!.medium.maxPriorityFeePerGas.toDouble()
                val maxFee =
                    fragment.gasResult!!.medium.maxFeePerGas.toDouble()
                val totalFee =
                    ((maxPriorityFee + baseFee) * gasLimit) / 10.0.pow(9.0)
                val normalFeeUSD = NumberFormatter.formatDouble(
                    (price * totalFee),
                    "≈${ParticleNetwork.getFiatCoin().symbol}",
                    "",
                    3
                )
                val totalMaxFee =
                    ((maxFee + baseFee) * gasLimit) / 10.0.pow(9.0)
                val maxFeeUSD = NumberFormatter.formatDouble(
                    (price * totalMaxFee),
                    "≈${ParticleNetwork.getFiatCoin().symbol}",
                    "",
                    3
                )

                fragment.feeInfo = NetworkFee(totalFee, normalFeeUSD, totalMaxFee, maxFeeUSD)
            }

            fragment.feeInfo?.let {
                // The v, y and E views appear only on EIP-1559 chains. The u, x, F, G and w views
                // are filled in either case.
                if (ParticleNetwork.chainInfo.isEIP1559Supported) {
                    fragment.binding.v.visibility = View.VISIBLE
                    fragment.binding.y.visibility = View.VISIBLE
                    fragment.binding.E.visibility = View.VISIBLE
                } else {
                    fragment.binding.v.visibility = View.GONE
                    fragment.binding.y.visibility = View.GONE
                    fragment.binding.E.visibility = View.GONE
                }
                fragment.binding.v.text = NumberFormatter.formatDouble(
                    it.normalFee,
                    "",
                    " ".plus(ParticleNetwork.chainInfo.nativeCurrency.symbol),
                    6
                )

                fragment.binding.y.text = it.normalFeeUSD
                fragment.binding.u.text = NumberFormatter.formatDouble(
                    it.maxFee,
                    "Max Fee: ",
                    " ".plus(ParticleNetwork.chainInfo.nativeCurrency.symbol),
                    6
                )
                fragment.binding.x.text = it.maxFeeUSD

                // On native sends the typed amount is added to the fee. Example: fee 0.000672 and
                // amount 0.1 show 0.100672 plus the native symbol.
                val toAmount = fragment.binding.e.getTextOrDefault("0")
                val amount = if (TextUtils.isEmpty(toAmount)) 0.0 else toAmount.toDouble()
                val feeAmount =
                    if (fragment.token == Constants.NATIVE) it.normalFee + amount else it.normalFee
                // For tokens the total stays in native units, and the typed token amount appears
                // only as a text prefix. Example: "5 TKN + 0.000672 ETH".
                val prefix = if (fragment.token != Constants.NATIVE && amount > 0)
                    "$toAmount ".plus(fragment.selectedTokenInfo?.tokenInfo?.tokenSymbol)
                        .plus(" + ")
                else ""
                val maxFeeAmount =
                    if (fragment.token == Constants.NATIVE) it.maxFee + amount else it.maxFee
                fragment.binding.E.text = NumberFormatter.formatDouble(
                    feeAmount,
                    prefix,
                    " ".plus(ParticleNetwork.chainInfo.nativeCurrency.symbol),
                    6
                )
                fragment.binding.F.text = NumberFormatter.formatDouble(
                    maxFeeAmount,
                    "Max Amount: ".plus(prefix),
                    " ".plus(ParticleNetwork.chainInfo.nativeCurrency.symbol),
                    6
                )
                // The fiat total uses maxFeeAmount times fiatPrice. For token sends that is the
                // max fee alone, because the token amount is not included.
                fragment.binding.G.text = NumberFormatter.formatDouble(
                    (maxFeeAmount * fragment.fiatPrice),
                    ParticleNetwork.getFiatCoin().symbol,
                    "",
                    3
                )
                // Shows "standard" when no fee mode has been selected.
                fragment.binding.w.text =
                    (if (fragment.feeMode != GasFeeMode.none) fragment.feeMode else GasFeeMode.standard).toString()
            }
        }

        /**
         * Validates in this order: recipient present, dotted name resolvable, address format, not
         * the wallet's own address, amount present and positive, and balance sufficient. Each
         * failure sets an error or toast and stops. Only when all pass does it start the loading
         * state and the estimate coroutine.
         */
        fun onSendClicked(fragment: WalletEvmSendFragment) {
            val sendTo = fragment.binding.d.text.toString().trim()
            fragment.receiverAddress = sendTo
            val amount = fragment.binding.e.text.toString().trim()

            if (fragment.receiverAddress.length == 0) {
                fragment.binding.d.requestFocus()
                fragment.binding.d.error = fragment.getString(R.string.pn_address_is_empty)
                return
            }
            // A recipient containing "." must already be in addressMap. An unknown name is
            // rejected without any lookup.
            val findAddress = if (fragment.receiverAddress.contains(".")) {
                if (fragment.addressMap.containsKey(fragment.receiverAddress)) {
                    fragment.addressMap[fragment.receiverAddress]!!
                } else {
                    fragment.binding.d.requestFocus()
                    fragment.binding.d.error = fragment.getString(R.string.pn_address_incorrect)
                    return
                }
            } else {
                fragment.receiverAddress
            }
            if (if (ParticleNetwork.chainInfo.isTron()) !Pattern.matches(
                    "^[1-9A-HJ-NP-Za-km-z]{32,44}$",
                    findAddress
                ) else !findAddress.isAddress()
            ) {
                fragment.binding.d.requestFocus()
                fragment.binding.d.error = fragment.getString(R.string.pn_address_incorrect)
            } else if (if (ParticleNetwork.chainInfo.isTron()) findAddress.uppercase() == ParticleWallet.getWalletAddressWithTron()
                    .uppercase() else findAddress.uppercase() == ParticleWallet.getWalletAddress()
                    .uppercase()
            ) {
                fragment.binding.d.requestFocus()
                fragment.binding.d.error = fragment.getString(R.string.pn_trade_failed)
            } else if (amount.length == 0) {
                fragment.binding.e.requestFocus()
                fragment.binding.e.error = fragment.getString(R.string.pn_amount_empty)
            } else if (amount.toDouble() <= 0) {
                fragment.binding.e.requestFocus()
                fragment.binding.e.error = fragment.getString(R.string.pn_amount_empty)
            } else {
                // The raw balance check scales the typed amount by 10^decimals. Example: 1.5 with
                // 6 decimals gives 1500000, which must not exceed tokenInfo.amount.
                fragment.selectedTokenInfo?.let {
                    if (BigDecimal.valueOf(amount.toDouble())
                            .multiply(BigDecimal.valueOf(10.0.pow(it.tokenInfo.decimals.toDouble())))
                            .compareTo(BigDecimal(it.tokenInfo.amount)) > 0
                    ) {
                        fragment.binding.e.requestFocus()
                        fragment.binding.e.error =
                            fragment.getString(R.string.pn_amount_insufficient)
                        return
                    }
                }
                if (!fragment.isChainEnableAndSupportedERC4337) {
                    // A gas limit of zero counts as no network fee set, except on Tron, which
                    // never needs it.
                    if (fragment.gasLimit != 0 || ParticleNetwork.chainInfo.isTron()) {
                        // Sending stops silently if no token is selected.
                        val amounted = fragment.selectedTokenInfo?.let { it } ?: run { return }
                        if (fragment.token == Constants.NATIVE) {
                            // For the native coin, the raw amount plus the raw fee must fit the
                            // balance. The fee is normalFee on EIP-1559 chains and maxFee
                            // otherwise.
                            val total = (fragment.binding.e.getTextOrDefault("")
                                .toDouble() * 10.0.pow(fragment.selectedTokenInfo!!.tokenInfo.decimals.toDouble())) +
                                    (fragment.feeInfo?.let {
                                        if (ParticleNetwork.chainInfo.isEIP1559Supported) it.normalFee.toRawAmount()
                                            .toDouble() else it.maxFee.toRawAmount().toDouble()
                                    } ?: 0.0)
                            if (total > amounted.tokenInfo.amount.toDouble()) {
                                ToastyUtil.showErrorLong(
                                    fragment.getString(R.string.pn_amount_insufficient)
                                )
                                return
                            }
                        } else {
                            // For tokens the fee must fit the native balance and the amount must
                            // fit the token balance. The two are checked separately.
                            val fee =
                                (fragment.feeInfo?.let {
                                    if (ParticleNetwork.chainInfo.isEIP1559Supported) it.normalFee.toRawAmount()
                                        .toDouble() else it.maxFee.toRawAmount().toDouble()
                                } ?: 0.0)

                            if (fee > fragment.nativeInfo.tokenInfo.amount.toDouble()) {
                                ToastyUtil.showErrorLong(fragment.getString(R.string.pn_amount_insufficient))
                                return
                            }
                            val total =
                                fragment.binding.e.getTextOrDefault("")
                                    .toDouble() * 10.0.pow(
                                    fragment.selectedTokenInfo!!.tokenInfo.decimals.toDouble()
                                )
                            if (total > amounted.tokenInfo.amount.toDouble()) {
                                ToastyUtil.showErrorLong(fragment.getString(R.string.pn_amount_insufficient))
                                return
                            }
                        }
                    } else {
                        ToastyUtil.showErrorLong(fragment.getString(R.string.pn_network_fee_must_set))
                        return
                    }
                } else {
                    // In ERC-4337 mode no fee is added here; only the amount is checked against
                    // the selected token's balance.
                    val amounted = fragment.selectedTokenInfo?.tokenInfo?.amount ?: return
                    val total =
                        fragment.binding.e.getTextOrDefault("")
                            .toDouble() * 10.0.pow(fragment.selectedTokenInfo!!.tokenInfo.decimals.toDouble())
                    if (total > amounted.toDouble()) {
                        ToastyUtil.showErrorLong(fragment.getString(R.string.pn_amount_insufficient))
                        return
                    }
                }
                // hideLoading undoes these three changes, for example when the fee choice is
                // cancelled or submission throws.
                fragment.binding.l.visibility = View.VISIBLE
                fragment.binding.o.isClickable = false
                fragment.binding.o.alpha = 0.4f
                fragment.lifecycleScope.launch { GasFeeEstimateCoroutine(fragment).run() }
            }
        }
    }
}
