/*
 * Runs a bridge screen where the user picks a source chain and token, a target chain and token,
 * and an amount, then requests a quote and sends the resulting transactions. Selection screens
 * report back through five activity-result launchers registered in setObserver. Each result
 * handler rewrites fromData or toData, rebinds the layout and disables sending until a new quote
 * arrives. fetchQuote checks the typed amount against the token balance before handing off to
 * BridgeSendCoroutine. On send, AA mode goes through fee quotes, a fee-choice screen and
 * quickSend, while other wallets sign and send the first transaction through the wallet's connect
 * adapter; closing the soft keyboard triggers a requote.
 */
package com.zendetor.gui.ui.bridge

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.ext.statusDisable
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.iaa.FeeModeGasless
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.model.EVMTransaction
import com.zendetor.gui.BridgeQuoteEstimator
import com.zendetor.gui.BridgeSendCoroutine
import com.zendetor.gui.BridgeTextObserver
import com.zendetor.gui.BridgeTokenChoiceClick
import com.zendetor.gui.BridgeTokenChoiceClickListener
import com.zendetor.gui.BridgeTransactionCallback
import com.zendetor.gui.NetworkChoiceClickListener
import com.zendetor.gui.OpenBridgeHistoryClickListener
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.PNBridgeAmountWatcher
import com.zendetor.gui.PNBridgeBinding
import com.zendetor.gui.R
import com.zendetor.gui.SlippageToleranceInfoLambda
import com.zendetor.gui.SwapChoiceDialog
import com.zendetor.gui.ToNetworkChoiceClickListener
import com.zendetor.gui.NumberFormatter
import com.zendetor.gui.PNBridgeCallback
import com.zendetor.gui.ParticleMessageSigner
import com.zendetor.gui.BridgeSendTransactionCoroutine
import com.zendetor.gui.SplTokenLoader
import com.zendetor.gui.AAFeeChoiceIntentFactory
import com.zendetor.gui.TextFieldUtils
import com.zendetor.gui.AmountFormatUtils.removeSpacesAndCommas
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.ui.bridge.data.BridgeData
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog
import network.particle.chains.ChainInfo
import java.math.BigDecimal
import java.math.BigInteger
import java.util.ArrayList
import kotlinx.coroutines.launch

class PNBridgeActivity : BaseActivity<PNBridgeBinding>(R.layout.pn_activity_bridge) {
    /**
     * All five launchers are lateinit and assigned in setObserver, so launching any of them before
     * setObserver has run throws.
     */
    lateinit var launcherFromNetworkResult: ActivityResultLauncher<Intent>

    lateinit var launcherToNetworkResult: ActivityResultLauncher<Intent>

    lateinit var launcherFromTokenResult: ActivityResultLauncher<Intent>

    lateinit var launcherToTokenResult: ActivityResultLauncher<Intent>

    lateinit var swapLauncher: ActivityResultLauncher<Intent>

    /**
     * Source side of the bridge; handlers mutate it in place with apply and then reassign it to
     * binding.fromData so the layout picks up the change.
     */
    lateinit var fromData: BridgeData

    // Setting the target side also rebinds it and disables sending until a new quote arrives
    var toData: BridgeData? = null
        set(value) {
            // The backing field is written before binding so the layout receives the new value
            // rather than the old one.
            field = value
            binding.toData = field
            binding.tvSend.statusDisable()
            binding.mcvSend.statusDisable()
        }

    /**
     * Read from ParticleNetwork in initView; onSendClick uses it to choose between the fee-quote
     * path and the direct wallet send.
     */
    var aaModeEnabled = false

    /**
     * Native-coin balance in smallest units, compared against networkCostAmount in onSendClick;
     * being lateinit, a send click before it is set throws.
     */
    lateinit var nativeAmount: BigInteger

    /**
     * Gas cost in the same smallest units as nativeAmount; onSendClick refuses to send when the
     * native balance cannot cover it.
     */
    lateinit var networkCostAmount: BigInteger

    /**
     * Cleared whenever the source chain or source token changes, so a built transaction does not
     * survive a change of selection.
     */
    var transaction: EVMTransaction? = null

    /**
     * Maintained by onKeyboardChanged; while true, onMaxClick defers the quote until the keyboard
     * closes instead of fetching it at once.
     */
    var keyboardOpen: Boolean = false

    /**
     * Set by fetchFeeQuotes just before the fee-choice screen opens; onFeeModeResult reads its
     * paymaster fields from it.
     */
    var feeQuotesResult: FeeQuotesResult? = null

    companion object {
        const val zero = 0
    }

    val viewModel: BridgeQuoteEstimator by viewModels()

    /**
     * Serialized transactions to send: the AA path passes the whole list to the AA service, while
     * the direct path sends only the first entry.
     */
    val transactions: ArrayList<String> = ArrayList()

    /**
     * Starts with the source on the current chain and no token, and with the target empty.
     */
    public override fun initData() {
        super.initData()
        hideApproveButton()
        binding.tvSend.statusDisable()
        binding.mcvSend.statusDisable()
        fromData = BridgeData(ParticleNetwork.getChainInfo(), null)
        binding.fromData = fromData
        binding.tvSend.statusDisable()
        binding.mcvSend.statusDisable()
        // Goes through the toData setter, so the empty target is also bound and sending is
        // disabled again.
        toData = BridgeData(null, null)
    }

    public override fun initView() {
        super.initView()
        binding.activity = this
        aaModeEnabled = ParticleNetwork.isAAModeEnable()
        binding.run {

        }
    }

    override fun onPause() {
        super.onPause()
        // The keyboard listener exists only while the screen is in the foreground; onResume
        // registers it again, so each registration is paired with this removal.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    override fun onResume() {
        super.onResume()
        registerKeyboardListener()
    }

    override fun setListeners() {
        super.setListeners()
        binding.run {
            btnBack.setOnClickListener(::onBackClick)
            tvHistory.setSafeOnClickListener(OpenBridgeHistoryClickListener(this@PNBridgeActivity))
            rlFromNetwork.setSafeOnClickListener(NetworkChoiceClickListener(this@PNBridgeActivity))
            rlToNetwork.setSafeOnClickListener(ToNetworkChoiceClickListener(this@PNBridgeActivity))
            llFromToken.setSafeOnClickListener(BridgeTokenChoiceClickListener(this@PNBridgeActivity))
            llToToken.setSafeOnClickListener(BridgeTokenChoiceClick(this@PNBridgeActivity))
            btnMax.setOnClickListener(::onMaxClick)
            // Every edit of the amount field is reported to PNBridgeAmountWatcher, which receives
            // the activity itself.
            etFromTokenAmount.addTextChangedListener(PNBridgeAmountWatcher(this@PNBridgeActivity))
            llSlippage.setOnClickListener(::onSlippageClick)
            btnSwap.setOnClickListener(::onSwapClick)
            mcvSend.setOnClickListener(::onSendClick)
            ivSlippageTip.setSafeOnClickListener(SlippageToleranceInfoLambda(
                this@PNBridgeActivity))
        }
    }

    override fun setObserver() {
        super.setObserver()
        // registerForActivityResult has to be called before the activity reaches STARTED, so
        // setObserver must run during creation for these registrations to succeed.
        launcherFromNetworkResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            onFromChainResult(result)
        }
        launcherToNetworkResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            onToChainResult(result)
        }
        launcherFromTokenResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            onFromTokenResult(result)
        }
        launcherToTokenResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            onToTokenResult(result)
        }
        swapLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            onFeeModeResult(result)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Checks that the native balance can pay for gas before sending. When the source token is
     * itself the native coin, the amount being bridged is deducted first.
     */
    private fun onSendClick(view: View) {
        val fromTokenInfo = fromData.tokenInfoJoinSplTokenRates!!
        if (fromTokenInfo.tokenInfo.isNative) {
            val fromNative = fromData.chainInfo!!.nativeCurrency
            // Converts the typed amount to smallest units. For example, "1,000.5" with 18 decimals
            // becomes 1000.5 × 10^18 = 1000500000000000000000; toBigInteger drops any digits
            // beyond the token's decimals.
            val amount = BigDecimal(removeSpacesAndCommas(fromData.uiAmount)).multiply(
                BigDecimal.valueOf(10).pow(fromNative.decimals)).toBigInteger()
            LogUtils.d("mcvSend: fromNative:$amount,nativeAmount:$nativeAmount, networkCostAmount:$networkCostAmount")
            // Example: nativeAmount 10, amount 7 and networkCostAmount 4 leave 3, which is below
            // 4, so an error is shown and nothing is sent.
            if (nativeAmount.subtract(amount) < networkCostAmount) {
                ToastyUtil.showError(getString(R.string.pn_not_enough_token_to_complete))
                return
            }
        } else {
            LogUtils.d("mcvSend: nativeAmount:$nativeAmount, networkCostAmount:$networkCostAmount")
            // A non-native source token needs native coin only for gas, so the whole native
            // balance is compared against the cost.
            if (nativeAmount < networkCostAmount) {
                ToastyUtil.showError(getString(R.string.pn_not_enough_token_to_complete))
                return
            }
        }
        // Each path below that ends without starting a send hides this dialog again.
        LoadingDialog.show(this)
        if (aaModeEnabled) {
            lifecycleScope.launch { fetchFeeQuotes() }
        } else {
            // With an empty list there is nothing to sign, so the dialog is simply hidden.
            if (transactions.isNotEmpty()) {
                try {
                    val wallet = ParticleWallet.getWallet()!!
                    val adapter = WalletUtils.getConnectAdapter(wallet)
                    // With no adapter, the safe call below skips the send, so the dialog has to be
                    // closed here.
                    if (adapter == null) LoadingDialog.hide()
                    adapter?.signAndSendTransaction(ParticleWallet.getWalletAddress(),
                        transactions[0],
                        BridgeTransactionCallback(this),
                        fromData.chainInfo!!.id)
                } catch (e: ServerException) {
                    // This branch is checked before the general one, so a ServerException shows
                    // its error field rather than its message.
                    e.printStackTrace()
                    LoadingDialog.hide()
                    ToastyUtil.showError(e.error.toString() ?: getString(R.string.pn_failed))
                } catch (e: Exception) {
                    e.printStackTrace()
                    LoadingDialog.hide()
                    ToastyUtil.showError(e.message ?: getString(R.string.pn_failed))
                }
            } else {
                LoadingDialog.hide()
            }
        }
    }

    /**
     * Fills the field with the full source balance. If the keyboard is open, it only hides the
     * keyboard, and onKeyboardChanged then requests the quote, so only one fetch happens.
     */
    private fun onMaxClick(view: View) {
        val tokenInfoJoinSplTokenRates = fromData.tokenInfoJoinSplTokenRates
        if (tokenInfoJoinSplTokenRates != null) {
            binding.etFromTokenAmount.setText(
                NumberFormatter.formatTokenJoin(tokenInfoJoinSplTokenRates, "", tokenInfoJoinSplTokenRates.tokenInfo.decimals))
            binding.etFromTokenAmount.setSelection(binding.etFromTokenAmount.text.length)
            if (!keyboardOpen) {
                fetchQuote()
            } else {
                KeyboardUtils.hideSoftInput(this)
            }
        }
    }

    private fun onSlippageClick(view: View) {
        val textView = binding.tvSlippage
        val text = textView.text
        val dialog = SwapChoiceDialog()
        val bundle = Bundle()
        // The dialog receives the current slippage text under "KEY" as its starting value.
        bundle.putString("KEY", binding.tvSlippage.text.toString())
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "javaClass")
        // The confirm handler gets the text captured before the dialog opened, together with this
        // activity.
        val onInputConfirmed = BridgeTextObserver(text, this)
        dialog.onConfirm = onInputConfirmed
    }

    private fun onToTokenResult(result: ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            // A RESULT_OK without this extra throws here because of the !!.
            val searchResult = result.data?.getStringExtra("SEARCH_ITEM_RESULT")!!
            lifecycleScope.launch { SplTokenLoader(this@PNBridgeActivity, searchResult).load() }
        }
    }

    // 502 only closes the loading dialog, 503/501/500 send with token, gasless or native fees
    private fun onFeeModeResult(result: ActivityResult) {
        // Result codes other than the four listed are ignored.
        when (result.resultCode) {
            Constants.ChoiceERC4337FeeQuotesNO -> {
                LoadingDialog.hide()
            }
            Constants.ChoiceERC4337TokenPaid -> {
                val feeQuote = result.data?.getParcelableExtra<FeeQuote>("ChoiceERC4337FeeQuoteInfo")
                // Paying with a token requires both the chosen quote and the token paymaster
                // address; either one missing throws here.
                val feeMode = FeeModeToken(feeQuote!!,
                    feeQuotesResult?.tokenPaymaster?.tokenPaymasterAddress!!)
                lifecycleScope.launch { quickSend(feeMode) }
            }
            Constants.ChoiceERC4337Gasless -> {
                // The gasless and native modes pass the possibly null paymaster data through
                // unchanged.
                val feeMode = FeeModeGasless(feeQuotesResult?.verifyingPaymasterGasless)
                lifecycleScope.launch { quickSend(feeMode) }
            }
            Constants.ChoiceERC4337NativePaid -> {
                val feeMode = FeeModeNative(feeQuotesResult?.verifyingPaymasterNative)
                lifecycleScope.launch { quickSend(feeMode) }
            }
        }
    }

    private fun onFromChainResult(result: ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            // If the extra is absent the id falls back to 1, and getEvmChain followed by !! throws
            // for an id it does not know.
            val searchResult = result.data?.getLongExtra("SEARCH_ITEM_RESULT", 1L)
            LogUtils.d("result: " + searchResult)
            // Captured before apply because apply mutates the same object, so afterwards the old
            // id could no longer be read.
            val orginId = fromData.chainInfo!!.id
            fromData = fromData.apply {
                chainInfo = ChainInfo.getEvmChain(searchResult!!)!!
                // The amount and token are cleared only when the chain actually changed; picking
                // the same chain again keeps them.
                if (chainInfo!!.id != orginId) {
                    uiAmount = ""
                    tokenInfoJoinSplTokenRates = null
                }
            }
            binding.fromData = fromData
            binding.tvSend.statusDisable()
            binding.mcvSend.statusDisable()
            hideApproveButton()
            transaction = null
            // A bridge needs two different chains. If the new source equals the target chain, the
            // target is cleared completely; otherwise it keeps its chain but loses its token and
            // amounts. Example: with the source on 1 and the target on 56, choosing 56 as the
            // source empties the target.
            if (toData?.chainInfo != null) {
                if (fromData.chainInfo!!.id == toData!!.chainInfo!!.id) {
                    hideApproveButton()
                    transaction = null
                    toData = BridgeData(null, null, uiAmount = "", uiAmountUsd = "")
                } else {
                    toData = BridgeData(toData!!.chainInfo, null, uiAmount = "", uiAmountUsd = "")
                }
            }
        }
    }

    private fun onToChainResult(result: ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val searchResult = result.data?.getLongExtra("SEARCH_ITEM_RESULT", 1L)
            LogUtils.d("result: " + searchResult)
            // Read before apply mutates toData in place.
            val originId = toData?.chainInfo?.id
            // An existing target is reused with a new chain and its token and amounts cleared; if
            // there is no target yet, a fresh one is created.
            val data = toData?.apply {
                chainInfo = ChainInfo.getEvmChain(searchResult!!)!!
                splToken = null
                uiAmount = ""
                uiAmountUsd = ""
            } ?: BridgeData(ChainInfo.getEvmChain(searchResult!!)!!, null)
            // apply has already cleared splToken for a reused target; this line covers the newly
            // created object.
            if (originId == null || data.chainInfo!!.id != originId) {
                data.splToken = null
            }
            // Assigning through the setter rebinds the target and disables sending.
            toData = data
        }
    }

    private fun onFromTokenResult(result: ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val searchResult = result.data?.getStringExtra("SEARCH_ITEM_RESULT")!!
            lifecycleScope.launch { loadFromToken(searchResult) }
        }
    }

    fun registerKeyboardListener() {
        KeyboardUtils.registerSoftInputChangedListener(window) { height: Int ->
            onKeyboardChanged(height)
        }
    }

    /**
     * The approve button, shown by updateApproveText, runs BridgeSendTransactionCoroutine inside
     * the activity's lifecycle scope.
     */
    private fun onSwapClick(view: View) {
        lifecycleScope.launch { BridgeSendTransactionCoroutine(this@PNBridgeActivity)() }
    }

    /**
     * Returns silently when there is no source token, when the amount is zero or exceeds the
     * balance, or when no target token is set; only a request that passes every check shows the
     * loading dialog.
     */
    fun fetchQuote() {
        if (fromData.tokenInfoJoinSplTokenRates == null) {
            return
        }
        val splTokenInfo = fromData.tokenInfoJoinSplTokenRates!!
        val fromTokenAmount = splTokenInfo.tokenInfo.amount
        val fromTokenDecimals = splTokenInfo.tokenInfo.decimals
        // An empty field reads as "0", which makes the amount zero, so nothing is requested.
        val uiAmount = TextFieldUtils.getTextOrDefault(binding.etFromTokenAmount, "0")
        val uiDecimal = BigDecimal(removeSpacesAndCommas(uiAmount))
        // Example: "2.5" with 6 decimals gives 2500000. The value stays a BigDecimal, so extra
        // fractional digits such as "0.0000001" with 6 decimals give 0.1 and are passed on
        // unchanged.
        val amount = uiDecimal.multiply(
            BigDecimal.valueOf(10).pow(fromTokenDecimals))
        if (amount.compareTo(BigDecimal.ZERO) == 0) {
            return
        }
        // tokenInfo.amount is treated as the balance in smallest units and compared on the same
        // scale.
        if (amount > fromTokenAmount.toBigDecimal()) {
            LogUtils.d("bridgeGetQuote",
                "uiAmount: $uiDecimal, amount: $fromTokenAmount")
            return
        }
        if (toData?.splToken == null) {
            return
        }
        LoadingDialog.show(
            this@PNBridgeActivity)
        lifecycleScope.launch { BridgeSendCoroutine(this@PNBridgeActivity, amount).send() }
    }

    /** Shows the quote's new target side. */
    fun updateToView(data: BridgeData) {
        toData = data
    }

    /**
     * AA mode: quotes the fees of the batched transactions and opens the fee choice; the chosen
     * mode comes back through swapLauncher.
     */
    suspend fun fetchFeeQuotes() {
        try {
            // The quote is requested for the EOA address, while the direct path signs with the
            // wallet address.
            val resp = ParticleNetwork.getAAService().rpcGetFeeQuotes(ParticleWallet.getEOAPublicAddress(), transactions)
            if (resp.isSuccess) {
                feeQuotesResult = resp.result as FeeQuotesResult
                swapLauncher.launch(AAFeeChoiceIntentFactory.createIntent(this, feeQuotesResult = feeQuotesResult!!))
            } else {
                // Both failure paths close the loading dialog that onSendClick opened.
                LoadingDialog.hide()
                ToastyUtil.showError(resp.error?.message ?: getString(R.string.pn_failed))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(e.message ?: getString(R.string.pn_failed))
        }
    }

    /** AA mode: sends the batched transactions paying in [feeMode]; PNBridgeCallback carries on. */
    suspend fun quickSend(feeMode: FeeMode) {
        try {
            // The transactions are sent on the source chain's id.
            ParticleNetwork.getAAService().quickSendTransaction(
                transactions, feeMode, ParticleMessageSigner(), PNBridgeCallback(this), fromData.chainInfo!!.id
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(e.message ?: getString(R.string.pn_failed))
        }
    }

    /** Sets the chosen source token, clears the amount and the built transaction, and requotes. */
    suspend fun loadFromToken(address: String) {
        val chain = fromData.chainInfo!!
        // The token is looked up by wallet address, lowercased chain name, chain id and token
        // address.
        val token = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
            ParticleWallet.getWalletAddress(), chain.name.lowercase(), chain.id, address
        )
        fromData = fromData.apply {
            tokenInfoJoinSplTokenRates = token
            uiAmount = ""
        }
        binding.fromData = fromData
        binding.etFromTokenAmount.setText("")
        hideApproveButton()
        transaction = null
        fetchQuote()
    }

    /**
     * Called whenever the source chain or token changes, so the approve step does not carry over
     * to a new selection.
     */
    fun hideApproveButton() {
        binding.btnSwap.visibility = View.GONE
    }

    /**
     * Labels the approve button with the source token's symbol; if no token is selected, the
     * symbol passed to the string is null.
     */
    fun updateApproveText() {
        binding.btnSwap.visibility = View.VISIBLE
        binding.tvApproveText.text =
            getString(R.string.pn_swap_approve, fromData.tokenInfoJoinSplTokenRates?.tokenInfo?.tokenSymbol)
    }

    /**
     * A height of 0 means the keyboard is closed. The fee area is hidden while typing, and the
     * quote is refetched only on the change from open to closed, so repeated zero-height callbacks
     * do not trigger new fetches.
     */
    private fun onKeyboardChanged(height: Int) {
        if (height == 0) {
            if (!keyboardOpen) {
                return
            }
            keyboardOpen = false
            binding.llFee.visibility = View.VISIBLE
            fetchQuote()
        } else {
            keyboardOpen = true
            binding.llFee.visibility = View.GONE
        }
    }
}
