/*
 * Shows the confirmation screen for a batch send of tokens or NFTs and checks the recipient
 * address before the send starts. initView reads the choice type from the intent and fills the
 * list and totals from the static lists held by the two choice fragments. setListeners and
 * setObserver attach helper classes for scanning, the address book, confirming and fee-quote
 * fetching, and route every activity result through launcherResult. The fields expanded, feeQuotes
 * and domainAddressMap are shared state that these helpers and the result callback read and write.
 */
package com.zendetor.gui.ui.batch_operate.confirm

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.iaa.FeeModeGasless
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.isSupportedDID
import com.zendetor.base.isTron
import com.zendetor.gui.AddressBookPickClickListener
import com.zendetor.gui.AddressListAdapter
import com.zendetor.gui.BatchAddressWatcher
import com.zendetor.gui.BatchSendAddressClickListener
import com.zendetor.gui.BatchSendAddressFocus
import com.zendetor.gui.BatchSendConfirmBinding
import com.zendetor.gui.BatchSendConfirmClick
import com.zendetor.gui.BatchSendConfirmRateCoroutine
import com.zendetor.gui.BatchSendConfirmAdapter
import com.zendetor.gui.BatchSendConfirmTokenAdapter
import com.zendetor.gui.batchSend
import com.zendetor.gui.BatchSendScanClickListener
import com.zendetor.gui.ChainInfoUtils
import com.zendetor.gui.DidColorAdapter
import com.zendetor.gui.EthUtils
import com.zendetor.gui.FinishClick
import com.zendetor.gui.BatchSendFetchFeeQuotes
import com.zendetor.gui.NumberFormatter
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.RecentAddress
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.ui.batch_operate.BatchSendChoiceType
import com.zendetor.gui.ui.batch_operate.BatchSendNftInfo
import com.zendetor.gui.ui.batch_operate.BatchSendTokenInfo
import com.zendetor.gui.ui.batch_operate.choice.BatchSendNFTChoiceFragment
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.LinkedHashMap
import java.util.regex.Pattern
import kotlin.math.pow

class BatchSendConfirmActivity : BaseActivity<BatchSendConfirmBinding>(R.layout.pn_batch_operate_confirm_activity) {

    /**
     * Declared lateinit, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: List<String>

    /**
     * Stays false until the soft keyboard has been shown once; a keyboard-hidden event before that
     * does not fetch fee quotes.
     */
    var initialized = false
    /**
     * One flag serves both toggleTokenList and toggleNftList; each screen uses only one of them,
     * chosen by choiceType.
     */
    var expanded = false

    lateinit var launcherResult: ActivityResultLauncher<Intent>

    var loadJob: Job? = null

    /**
     * Read when a paymaster fee choice comes back, so it must be filled before those results
     * arrive or the send receives null paymaster data.
     */
    var feeQuotes: FeeQuotesResult? = null

    /**
     * Maps an entered domain name to its resolved address; isAddressInvalid accepts a dotted entry
     * only if it is a key here. LinkedHashMap keeps insertion order.
     */
    val domainAddressMap = LinkedHashMap<String, String>()

    var recentAddress: RecentAddress? = null
    val recentAdapter = DidColorAdapter()
    val historyAdapter = AddressListAdapter()

    /**
     * Replaced in initView by the intent's "type" extra; the default applies only before then.
     */
    var choiceType: BatchSendChoiceType = BatchSendChoiceType.Token

    val defaultCode = "500"

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Returns true and shows an error when the entered address can't be used as a recipient.
     * Domain names are resolved through [domainAddressMap] first.
     */
    fun isAddressInvalid(address: String): Boolean {
        var target = address
        if (target.isEmpty()) {
            binding.d.requestFocus()
            ToastyUtil.showError(getString(R.string.pn_address_is_empty))
            return true
        }
        // Any input containing a dot is treated as a domain name and is replaced by its mapped
        // address, so later checks run on the resolved address.
        if (target.contains(".")) {
            if (!domainAddressMap.containsKey(target)) {
                ToastyUtil.showError(getString(R.string.pn_address_incorrect))
                return true
            }
            target = domainAddressMap[target]!!
        }
        if (ParticleNetwork.chainInfo.isTron()) {
            if (!Pattern.matches("^[1-9A-HJ-NP-Za-km-z]{32,44}$", target)) {
                binding.d.requestFocus()
                ToastyUtil.showError(getString(R.string.pn_address_incorrect))
                return true
            }
        } else if (!EthUtils.isValidAddress(target)) {
            binding.d.requestFocus()
            ToastyUtil.showError(getString(R.string.pn_address_incorrect))
            return true
        }
        // Sending to the own wallet address is rejected
        if (ParticleNetwork.chainInfo.isTron()) {
            // Both sides are uppercased, so the comparison ignores case.
            if (target.uppercase() == ParticleWallet.getWalletAddressWithTron().uppercase()) {
                binding.d.requestFocus()
                ToastyUtil.showError(getString(R.string.pn_trade_failed))
                return true
            }
        } else {
            if (target.uppercase() == ParticleWallet.getWalletAddress().uppercase()) {
                binding.d.requestFocus()
                ToastyUtil.showError(getString(R.string.pn_trade_failed))
                return true
            }
        }
        return false
    }

    override fun initView() {
        // Builds the hint from the chain's full name and the address label, adding the "or DID"
        // text only when the chain supports DID.
        binding.d.hint =
            ChainInfoUtils.CHAIN_ORDER.let { ParticleNetwork.chainInfo.fullname + " ${ParticleNetwork.context.getString(R.string.pn_address)}" + if (ParticleNetwork.chainInfo.isSupportedDID()) " ${getString(R.string.pn_or_did)}" else "" }
        // The cast throws if the "type" extra is missing or of another type.
        choiceType =
            intent.getSerializableExtra("type") as BatchSendChoiceType
        if (choiceType == BatchSendChoiceType.Token) {
            binding.p.text = getString(R.string.pn_send_tokens)
            val batchSendTokenInfos = BatchSendTokenChoiceFragment.tokenDataList
            val mAdapter = BatchSendConfirmTokenAdapter()
            // With more than three entries only the first three are shown and the toggle on
            // binding.l is made visible; with 5 tokens, 3 rows appear and binding.q reads the
            // total of 5.
            if (batchSendTokenInfos.size > 3) {
                mAdapter.setList(batchSendTokenInfos.subList(0, 3))
                binding.l.visibility = View.VISIBLE
                binding.l.setOnClickListener {
                    toggleTokenList(mAdapter, batchSendTokenInfos, it)
                }
                binding.q.text =
                    "${getString(R.string.pn_network_total)} ${batchSendTokenInfos.size} ${
                        getString(R.string.pn_tokens)
                    }"
            } else {
                binding.l.visibility = View.GONE
                mAdapter.setList(batchSendTokenInfos)
            }

            binding.k.adapter = mAdapter
            binding.m.text =
                "${getString(R.string.pn_network_total)}≈" + run {
                    // Each amount is scaled to integer base units, multiplied by the rate and
                    // scaled back. For uiAmount "1,234.5", 6 decimals and rate 2.0: 1234.5 × 10^6
                    // = 1234500000, × 2 = 2469000000, ÷ 10^6 = 2469.
                    var totalUSD = BigDecimal(0)
                    batchSendTokenInfos.forEach {
                        val decimal = it.tokenInfoJoinSplTokenRates.tokenInfo.decimals
                        // Entries with an empty amount add nothing, and entries with a null or
                        // zero rate are also skipped, so the total covers only priced tokens.
                        if (!TextUtils.isEmpty(it.uiAmount)) {
                            val sendUiAmount = BigDecimal(it.uiAmount.replace(",", ""))
                            val sendAmount =
                                sendUiAmount.multiply(BigDecimal.valueOf(10.0.pow(decimal.toDouble())))
                                    .toBigInteger()
                            val rate = it.tokenInfoJoinSplTokenRates.rate
                            if (rate != 0.0 && rate != null) {
                                val cost = BigDecimal.valueOf(rate)
                                    .multiply(BigDecimal(sendAmount))
                                    .divide(BigDecimal.valueOf(10.0.pow(decimal.toDouble())))
                                totalUSD = totalUSD.add(cost)
                            }
                        }
                    }
                    val fiatDecimals = 2
                    // FLOOR to two places rounds down, so 2469.0049 becomes 2469.00 before
                    // trailing zeros are stripped and the fiat symbol is prefixed.
                    ParticleNetwork.getFiatCoin().symbol + NumberFormatter.amountFormat.format(totalUSD.setScale(fiatDecimals, RoundingMode.FLOOR).stripTrailingZeros())
                }
        } else {
            binding.p.text = getString(R.string.pn_send_nfts)
            val batchSendNFTInfos = BatchSendNFTChoiceFragment.nftDataList
            val mAdapter = BatchSendConfirmAdapter()
            if (batchSendNFTInfos.size > 3) {
                mAdapter.setList(batchSendNFTInfos.subList(0, 3))
                binding.l.visibility = View.VISIBLE
                binding.l.setOnClickListener {
                    toggleNftList(mAdapter, batchSendNFTInfos, it)
                }
                // The count sums each NFT's uiAmount, so it counts copies rather than entries.
                binding.q.text =
                    "${getString(R.string.pn_network_total)} ${batchSendNFTInfos.sumOf { it.uiAmount }} ${
                        getString(R.string.pn_nfts)
                    }"
            } else {
                binding.l.visibility = View.GONE
                mAdapter.setList(batchSendNFTInfos)
            }
            binding.k.adapter = mAdapter

            // INVISIBLE rather than GONE keeps the total's layout space while hiding the fiat
            // total for NFTs.
            binding.m.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // The rate coroutine runs on each resume only while the address text, trimmed, is empty.
        if (TextUtils.isEmpty(binding.d.text.toString().trim()))
            lifecycleScope.launch(block = BatchSendConfirmRateCoroutine(this@BatchSendConfirmActivity))
    }

    override fun setListeners() {
        super.setListeners()
        binding.apply {
            f.setSafeOnClickListener(FinishClick(this@BatchSendConfirmActivity))
            h.setSafeOnClickListener(BatchSendScanClickListener(this@BatchSendConfirmActivity))
            e.setSafeOnClickListener(AddressBookPickClickListener(this@BatchSendConfirmActivity))
            j.setSafeOnClickListener(BatchSendConfirmClick(this@BatchSendConfirmActivity))
            // Clicking a recent or history entry copies that address to the clipboard and does not
            // fill it into binding.d.
            recentAdapter.setOnItemClickListener { adapter, view, position ->
                ClipboardUtils.copyText(recentAdapter.data[position])
                ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
            }
            historyAdapter.setOnItemClickListener {  adapter, view, position ->
                ClipboardUtils.copyText(historyAdapter.data[position])
                ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
            }
            o.setSafeOnClickListener(BatchSendAddressFocus(this@BatchSendConfirmActivity))
            n.setSafeOnClickListener(BatchSendAddressClickListener(this@BatchSendConfirmActivity))
            d.addTextChangedListener(
                BatchAddressWatcher(this@BatchSendConfirmActivity)
            )

        }
    }

    override fun setObserver() {
        super.setObserver()

        // One launcher handles every child screen; the result code decides the action. Address
        // results replace the text of binding.d and move the cursor to the end.
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val text = result.data?.getStringExtra("QR_SCAN_RESULT")
                    binding.d.setText(text.orEmpty())
                    binding.d.setSelection(text.orEmpty().length)
                } else if (result.resultCode == Constants.SEARCH_ITEM_RESULT_OK) {
                    val address = result.data?.getStringExtra("SEARCH_ITEM_RESULT")
                    binding.d.setText(
                        address.orEmpty()
                    )
                    binding.d.setSelection(address.orEmpty().length)
                } else if (result.resultCode == Constants.ADDRESS_BOOK_ITEM_RESULT_OK) {
                    val address = result.data?.getStringExtra("ADDRESS_BOOK_ITEM_RESULT")
                    binding.d.setText(
                        address.orEmpty()
                    )
                    binding.d.setSelection(address.orEmpty().length)
                } else if (result.resultCode == Constants.ChoiceERC4337FeeQuotesNO) {
                    // A "no fee quote" result only hides the loading dialog, so no send is
                    // started.
                    LoadingDialog.hide()
                } else if (result.resultCode == Constants.ChoiceERC4337TokenPaid) {
                    // The fee quote extra is required; `!!` throws if it is absent, and the token
                    // paymaster address from feeQuotes must also be non-null.
                    val feeQuote =
                        result.data?.getParcelableExtra<FeeQuote>(
                            "ChoiceERC4337FeeQuoteInfo"
                        )!!
                    val tokenPaymasterAddress: String? =
                        feeQuotes?.tokenPaymaster?.tokenPaymasterAddress
                    val feeMode = FeeModeToken(feeQuote, tokenPaymasterAddress!!)
                    lifecycleScope.launch { batchSend(this@BatchSendConfirmActivity, feeMode) }
                } else if (result.resultCode == Constants.ChoiceERC4337Gasless) {
                    // Gasless and native modes pass the stored paymaster entry even when it is
                    // null.
                    val feeMode = FeeModeGasless(feeQuotes?.verifyingPaymasterGasless)
                    lifecycleScope.launch { batchSend(this@BatchSendConfirmActivity, feeMode) }
                } else if (result.resultCode == Constants.ChoiceERC4337NativePaid) {
                    val feeMode = FeeModeNative(feeQuotes?.verifyingPaymasterNative)
                    lifecycleScope.launch { batchSend(this@BatchSendConfirmActivity, feeMode) }
                }
            }

        // A height of 0 means the keyboard was hidden. Each hide after the first show launches a
        // new fee-quote fetch, so editing the address and closing the keyboard refreshes the
        // quotes.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height == 0) {
                if (!initialized) return@registerSoftInputChangedListener
                lifecycleScope.launch { BatchSendFetchFeeQuotes(this@BatchSendConfirmActivity).fetch() }
            } else {
                initialized = true
                // binding.a is hidden whenever the keyboard appears.
                binding.a.visibility = View.GONE
            }
        }
    }

    /**
     * Only reachable when the list has more than three entries, so subList(0, 3) stays within
     * bounds. Expanding animates binding.b and switches the arrow on binding.g to point up;
     * collapsing restores the first three rows and the down arrow without a transition.
     */
    private fun toggleTokenList(
        mAdapter: BatchSendConfirmTokenAdapter,
        batchSendTokenInfos: List<BatchSendTokenInfo>,
        view: View
    ) {
        if (!expanded) {
            // Must run before the list changes so that AutoTransition captures the layout before
            // and after the new rows.
            TransitionManager.beginDelayedTransition(binding.b, AutoTransition())
            // The arrow image is loaded asynchronously through Coil's shared loader into
            // binding.g.
            val loader: ImageLoader = Coil.imageLoader(binding.g.context)
            loader.enqueue(
                ImageRequest.Builder(binding.g.context).data(R.drawable.pn_ic_arrow_up).target(binding.g).build()
            )
            mAdapter.setList(batchSendTokenInfos)
            expanded = true
        } else {
            val loader: ImageLoader = Coil.imageLoader(binding.g.context)
            loader.enqueue(
                ImageRequest.Builder(binding.g.context).data(R.drawable.pn_ic_arrow_down).target(binding.g).build()
            )
            mAdapter.setList(batchSendTokenInfos.subList(0, 3))
            expanded = false
        }
    }

    /**
     * Works like toggleTokenList but for NFT entries; the same expanded flag records the state.
     */
    private fun toggleNftList(
        mAdapter: BatchSendConfirmAdapter,
        batchSendNFTInfos: List<BatchSendNftInfo>,
        view: View
    ) {
        if (!expanded) {
            TransitionManager.beginDelayedTransition(binding.b, AutoTransition())
            val loader: ImageLoader = Coil.imageLoader(binding.g.context)
            loader.enqueue(
                ImageRequest.Builder(binding.g.context).data(R.drawable.pn_ic_arrow_up).target(binding.g).build()
            )
            mAdapter.setList(batchSendNFTInfos)
            expanded = true
        } else {
            val loader: ImageLoader = Coil.imageLoader(binding.g.context)
            loader.enqueue(
                ImageRequest.Builder(binding.g.context).data(R.drawable.pn_ic_arrow_down).target(binding.g).build()
            )
            // The list is emptied before the first three entries are set, so the adapter receives
            // the shorter list as new data instead of as the list it already holds.
            mAdapter.setList(null)
            mAdapter.setList(batchSendNFTInfos.subList(0, 3))
            expanded = false
        }
    }

}
