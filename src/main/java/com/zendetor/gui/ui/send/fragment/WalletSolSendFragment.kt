/*
 * Drives the Solana send form. initView takes the token from the shared view model's sendParams,
 * or the native token, and asks the view model to load its info. setListeners wires the form
 * controls to helper listener classes, and setObserver registers the activity-result handler and
 * watches the view model's data. Loaded token info is cached in tokenRates and used by
 * checkAndSend, which validates address and amount before launching sendTransaction. checkAndSend
 * sets a busy state, and hideSendProgress clears it when sendLiveData emits.
 */
package com.zendetor.gui.ui.send.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.AddressBookClick
import com.zendetor.gui.BaseBindingFragment
import com.zendetor.gui.MaxAmountClickListener
import com.zendetor.gui.sendTransaction
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.RecentAddress
import com.zendetor.gui.SendAddressViewModel
import com.zendetor.gui.SolAddressWatcher
import com.zendetor.gui.SolSendAddressPickerLambda
import com.zendetor.gui.SolSendAmountWatcher
import com.zendetor.gui.SolSendClearAddressListener
import com.zendetor.gui.SolSendClickListener
import com.zendetor.gui.TokenChoiceClickListener
import com.zendetor.gui.WalletSolScanQrClickListener
import com.zendetor.gui.WalletSolSendBinding
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.utils.Constants
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WalletSolSendFragment : BaseBindingFragment<WalletSolSendBinding>(R.layout.pn_fragment_wallet_sol_send) {

    /**
     * Scoped to the host activity, so it holds the sendParams that WalletSendActivity stored
     * before adding this fragment.
     */
    val viewModel by activityViewModels<SendAddressViewModel>()
    /**
     * Holds the address of the token being sent, or Constants.NATIVE; it is set in initView and
     * replaced by a token-search result, and reading it before initView runs throws.
     */
    lateinit var token: String
    /**
     * Assigned in setObserver; its callback handles QR-scan, token-search and address-book
     * results, told apart by result code.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Not assigned in this class; onResume makes tvClickToAdd visible only when this is non-null.
     */
    var recentAddress: RecentAddress? = null
    var sendJob: Job? = null

    var sendParams: WalletSendParams? = null

    /**
     * Taken from sendParams only when the preset amount is above zero, otherwise it stays zero.
     */
    var toAmount: BigInteger = BigInteger.valueOf(0)
    /**
     * Holds the last non-null token info from addressLiveData; while it is null, checkAndSend
     * skips the balance check.
     */
    var tokenRates: TokenInfoJoinSplTokenRates? = null

    override fun initView() {
        sendParams = viewModel.sendParams
        sendParams?.apply {
            // TextUtils.isEmpty treats null and zero-length alike, so a missing preset address
            // leaves the field untouched.
            if (!TextUtils.isEmpty(toAddress)) binding.etAddress.setText(toAddress)
            // The !! runs only after the emptiness check has passed, so tokenAddress is non-null
            // there.
            if (!TextUtils.isEmpty(tokenAddress)) this@WalletSolSendFragment.token = this.tokenAddress!!
            else this@WalletSolSendFragment.token = Constants.NATIVE
            viewModel.loadAddressInfo(this@WalletSolSendFragment.token)
            // A preset of 0 keeps the default zero, while a preset of 5 overwrites it.
            if (this.toAmount.compareTo(BigInteger.valueOf(0)) > 0) this@WalletSolSendFragment.toAmount = this.toAmount
        }
        // Without sendParams the native token is loaded here, so token is set on both paths once
        // initView returns.
        if (sendParams == null) {
            token = Constants.NATIVE
            viewModel.loadAddressInfo(token)
        }
        viewModel.loadSolFreeAmountFiat()
        // Shows a placeholder fiat balance with the current fiat symbol before any token info
        // arrives.
        binding.tvBalance.text = "≈" + ParticleNetwork.getFiatCoin().symbol + "0 "
        // Picks the progress animation to match the theme; checkAndSend makes it visible.
        if (ParticleNetwork.isDarkMode()) {
            binding.lottieSendProgress.setAnimation(com.zendetor.base.R.raw.circle_dark)
        } else {
            binding.lottieSendProgress.setAnimation(com.zendetor.base.R.raw.circle_light)
        }
    }

    override fun setListeners() {
        binding.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        binding.ivScan.setSafeOnClickListener(
            WalletSolScanQrClickListener(
                this
            )
        )
        binding.mcvSend.setSafeOnClickListener(SolSendClickListener(this))
        binding.rlToken.setSafeOnClickListener(TokenChoiceClickListener(this))
        binding.tvSendCoinMax.setSafeOnClickListener(MaxAmountClickListener(this))
        binding.etSendAmount.addTextChangedListener(SolSendAmountWatcher(this))
        binding.etAddress.addTextChangedListener(SolAddressWatcher(this))
        binding.ivAddressBook.setSafeOnClickListener(AddressBookClick(this))
        binding.tvRecent.setSafeOnClickListener(SolSendClearAddressListener(this))
        binding.tvClickToAdd.setSafeOnClickListener(SolSendAddressPickerLambda(this))

        // Highlights the card around the focused field with the theme's accent colour and clears
        // it on blur; the amount field below does the same.
        binding.etAddress.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.mcvAddress.strokeColor = PnThemeUtils.getThemeColor(requireContext(), network.particle.theme.R.attr.pnAccent)
            } else {
                binding.mcvAddress.strokeColor = Color.TRANSPARENT
            }
        }
        binding.etSendAmount.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.mcvSendAmount.strokeColor = PnThemeUtils.getThemeColor(requireContext(), network.particle.theme.R.attr.pnAccent)
            } else {
                binding.mcvSendAmount.strokeColor = Color.TRANSPARENT
            }
        }
    }

    override fun setObserver() {
        // The result code picks the source: RESULT_OK is a QR scan, and the two Constants codes
        // are a token search and an address-book pick; any other code is ignored.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // A missing extra becomes an empty address; the cursor moves to the end and any
                // earlier validation error is cleared.
                val result = activityResult.data?.getStringExtra("QR_SCAN_RESULT") ?: ""
                binding.etAddress.setText(result)
                binding.etAddress.setSelection(result.length)
                binding.etAddress.error = null
            } else if (activityResult.resultCode == Constants.SEARCH_ITEM_RESULT_OK) {
                val result = activityResult.data?.getStringExtra("SEARCH_ITEM_RESULT")
                // A null result keeps the current token; otherwise the token is switched and its
                // info reloaded.
                result?.let {
                    token = it
                    viewModel.loadAddressInfo(token)
                }
            } else if (activityResult.resultCode == Constants.ADDRESS_BOOK_ITEM_RESULT_OK) {
                val result = activityResult.data?.getStringExtra("ADDRESS_BOOK_ITEM_RESULT") ?: ""
                binding.etAddress.setText(result)
                binding.etAddress.setSelection(result.length)
                binding.etAddress.error = null
            }
        }
        // Null emissions are ignored, so tokenRates keeps the previous token's data until new data
        // arrives.
        viewModel.addressLiveData.observe(this, Observer<TokenInfoJoinSplTokenRates?> { rates ->
            if (rates != null) {
                tokenRates = rates
            }
        })
        // Any emission, whatever its string, ends the busy state so the send button works again.
        viewModel.sendLiveData.observe(this, Observer<String> {
            hideSendProgress()
        })
    }

    /**
     * The checks run in order and stop at the first failure, which focuses the offending field and
     * sets its error. They test for an empty address, an address not matching the pattern, the
     * wallet's own address compared ignoring case, an empty amount, an amount not above zero, and,
     * when token info is loaded, an amount above the balance.
     */
    fun checkAndSend() {
        val amount = binding.etSendAmount.text.toString().trim()
        val address = binding.etAddress.text.toString().trim()
        if (address.isEmpty()) {
            binding.etAddress.requestFocus()
            binding.etAddress.error = getString(R.string.pn_address_is_empty)
        } else if (!Pattern.matches("^[1-9A-HJ-NP-Za-km-z]{32,44}$", address)) {
            // base58 Solana address
            binding.etAddress.requestFocus()
            binding.etAddress.error = getString(R.string.pn_address_incorrect)
        } else if (address.uppercase(Locale.ROOT) == ParticleWallet.getWalletAddress().uppercase(Locale.ROOT)) {
            binding.etAddress.requestFocus()
            // Sending to the wallet's own address is rejected with the trade-failed message.
            binding.etAddress.error = getString(R.string.pn_trade_failed)
        } else if (amount.isEmpty()) {
            binding.etSendAmount.requestFocus()
            binding.etSendAmount.error = getString(R.string.pn_amount_empty)
        } else if ((amount.toDoubleOrNull() ?: 0.0) <= 0.0) {
            // Text that doesn't parse as a number counts as 0.0, so "abc" and "0" both fail here
            // with the empty-amount message.
            binding.etSendAmount.requestFocus()
            binding.etSendAmount.error = getString(R.string.pn_amount_empty)
        } else {
            // Copied to a local so the smart cast holds, since tokenRates is a mutable property.
            val rates = tokenRates
            if (rates != null) {
                val value = amount.toDouble()
                // Converts the typed amount to base units. With decimals 9, "1.5" gives 10^9 × 1.5
                // = 1500000000, which is compared with tokenInfo.amount, and toBigInteger drops
                // any fractional base units.
                if (BigDecimal.valueOf(Math.pow(10.0, rates.tokenInfo.decimals.toDouble()) * value)
                        .toBigInteger() > rates.tokenInfo.amount
                ) {
                    binding.etSendAmount.requestFocus()
                    binding.etSendAmount.error = getString(R.string.pn_amount_insufficient)
                    return
                }
            }
            // Sets the busy state: the progress is shown and the button is dimmed and made
            // unclickable, which blocks a second send until hideSendProgress runs.
            binding.lottieSendProgress.visibility = View.VISIBLE
            binding.mcvSend.alpha = .4f
            binding.mcvSend.isClickable = false
            val value = amount.toDouble()
            // Runs in the fragment's lifecycleScope, so the call is cancelled if the fragment is
            // destroyed.
            lifecycleScope.launch {
                sendTransaction(address, value)
            }
        }
    }

    fun hideSendProgress() {
        // Reverses the busy state set by checkAndSend, and any exception during the reset is
        // caught and ignored.
        try {
            binding.lottieSendProgress.visibility = View.INVISIBLE
            binding.mcvSend.alpha = 1f
            binding.mcvSend.isClickable = true
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // With an empty address, tvClickToAdd is shown only when recentAddress is set.
        if (TextUtils.isEmpty(binding.etAddress.text.toString().trim())) {
            binding.tvClickToAdd.visibility = View.INVISIBLE
            // recentAddress is read when this coroutine runs, not at the moment onResume is
            // called.
            lifecycleScope.launch {
                recentAddress?.let {
                    binding.tvClickToAdd.visibility = View.VISIBLE
                }
            }
        }
    }
}
