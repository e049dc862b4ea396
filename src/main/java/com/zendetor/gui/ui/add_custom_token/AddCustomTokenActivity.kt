/*
 * Screen for adding a custom token by address. It validates the typed address whenever the soft
 * keyboard hides and shows the looked-up token's symbol, decimals, name, image and amount. Confirm
 * starts disabled and is enabled only by showTokenInfo. Confirm, close and back work in two steps
 * through viewModel.showConfirm. The first confirm press opens the confirmation, and the second
 * runs AddCustomTokenCoroutine. Close and back dismiss the confirmation before finishing.
 */
package com.zendetor.gui.ui.add_custom_token

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.zendetor.api.infrastructure.net.data.resp.CustomTokenResult
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.AddCustomTokenBinding
import com.zendetor.gui.AddCustomTokenCoroutine
import com.zendetor.gui.AddTokenViewModel
import com.zendetor.gui.EthUtils
import com.zendetor.gui.NumberFormatter
import com.zendetor.gui.R
import com.zendetor.gui.ShowKeyboardCoroutine
import com.zendetor.gui.TokenAddressTextWatcher
import com.zendetor.gui.getTextOrDefault
import com.zendetor.gui.base.activity.BaseActivity
import java.math.BigInteger
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddCustomTokenActivity : BaseActivity<AddCustomTokenBinding>(R.layout.pn_activity_add_custom_token) {
    private val viewModel by viewModels<AddTokenViewModel>()
    /**
     * Set by showTokenInfo to the token currently shown. It is internal, so other classes in the
     * module can reach it.
     */
    internal var tokenResult: CustomTokenResult? = null
    internal var loadJob: Job? = null

    /**
     * Set once the keyboard has been shown, so the address is not validated
     * on the initial keyboard state change.
     */
    private var inputEdited = false

    /**
     * The keyboard coroutine runs in lifecycleScope, so it is cancelled along with the activity.
     */
    override fun initView() {
        binding.viewModel = viewModel
        disableConfirmButton()

        lifecycleScope.launch {
            ShowKeyboardCoroutine(activity = this@AddCustomTokenActivity).run()
        }
    }

    override fun setListeners() {
        KeyboardUtils.registerSoftInputChangedListener(this) { height -> onKeyboardStateChanged(height) }
        binding.btnClose.setOnClickListener { onCloseClick() }
        binding.etAddress.addTextChangedListener(TokenAddressTextWatcher(activity = this))
        binding.btnConfirm.setOnClickListener { onConfirmClick() }
    }

    /**
     * A first back press only hides the confirmation; a second one finishes the screen.
     * onCloseClick follows the same rule.
     */
    override fun onBackPressed() {
        if (viewModel.showConfirm.get() == true) {
            viewModel.showConfirm.set(false)
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in setListeners.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    /**
     * The list must not be empty, because first() throws otherwise, and only its first entry is
     * shown. With an empty symbol, an address like "0x1234abcd" displays as "0x123...". The amount
     * string is parsed as a BigInteger and scaled by the token's decimals.
     */
    internal fun showTokenInfo(list: List<CustomTokenResult>) {
        tokenResult = list.first()
        binding.tvSymbol.text = if (TextUtils.isEmpty(tokenResult!!.symbol)) {
            tokenResult!!.address.substring(0, 5) + "..."
        } else {
            tokenResult!!.symbol
        }
        binding.tvDecimals.text = tokenResult!!.decimals.toString()

        binding.image = tokenResult!!.image
        binding.tvName.text = tokenResult!!.name

        binding.tvAmount.text = NumberFormatter.formatAmount(
            BigInteger(tokenResult!!.amount),
            tokenResult!!.decimals,
            "",
            " ${tokenResult!!.symbol}"
        )

        binding.btnConfirm.isEnabled = true
        binding.btnConfirm.alpha = 1f
    }

    /**
     * The first press shows the confirmation. A press while it is shown launches the add coroutine
     * in lifecycleScope.
     */
    private fun onConfirmClick() {
        if (viewModel.showConfirm.get() == true) {
            lifecycleScope.launch {
                AddCustomTokenCoroutine(activity = this@AddCustomTokenActivity).run()
            }
        } else {
            viewModel.showConfirm.set(true)
        }
    }

    private fun onCloseClick() {
        if (viewModel.showConfirm.get() == true) {
            viewModel.showConfirm.set(false)
        } else {
            finish()
        }
    }

    /**
     * Clears the symbol and decimals so that stale token details do not stay next to the error.
     */
    internal fun showAddressError() {
        binding.tvError.visibility = View.VISIBLE
        binding.tvError.text = getString(R.string.pn_token_address_invalid_error)

        binding.tvSymbol.text = ""
        binding.tvDecimals.text = ""
    }

    /**
     * A height of 0 means the keyboard has hidden, which triggers validation. Any other height
     * marks the input as edited, so checks happen when the keyboard hides, not on each keystroke.
     */
    private fun onKeyboardStateChanged(keyboardHeight: Int) {

        if (keyboardHeight == 0) {
            if (!inputEdited) {
                return
            }

            val address = binding.etAddress.getTextOrDefault("")

            if (TextUtils.isEmpty(address)) {
                binding.tvError.visibility = View.VISIBLE
                binding.tvError.text = getString(R.string.pn_token_address_empty_error)

                binding.tvSymbol.text = ""
                binding.tvDecimals.text = ""
                return
            }

            if (ParticleNetwork.isEvmChain()) {
                if (!EthUtils.isAddress(address)) {
                    showAddressError()
                }
            } else {
                if (!Pattern.matches("^[1-9A-HJ-NP-Za-km-z]{32,44}$", address)) {
                    showAddressError()
                }
            }
        } else {
            inputEdited = true
        }
    }

    /**
     * The 0.4 alpha dims the disabled button, and showTokenInfo restores it to 1f.
     */
    internal fun disableConfirmButton() {
        binding.btnConfirm.isEnabled = false
        binding.btnConfirm.alpha = 0.4f
    }
}
