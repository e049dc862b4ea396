/*
 * Keeps a fiat-estimate label in step with the Solana send amount field. After each edit it reads
 * field b and converts the decimal amount to base units using the token's decimals. It then
 * formats the fiat value into label l.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import java.math.BigDecimal
import kotlin.math.pow

/**
 * TextWatcher for Solana send amount input. Updates the displayed fiat equivalent as the user types.
 */
class SolSendAmountWatcher(
    private val fragment: WalletSolSendFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Until token rates are loaded, edits leave the label untouched.
        val tokenRates = fragment.tokenRates ?: return
        val binding = fragment.binding
        val inputAmount = binding.b.text.toString().trim()
        if (TextUtils.isEmpty(inputAmount)) {
            binding.l.setText("")
        } else {
            // A lone dot is rewritten to "0." with the cursor at the end. That setText fires this
            // watcher again, which parses "0." as zero and clears the label.
            if (inputAmount == ".") {
                binding.b.setText("0.")
                binding.b.setSelection(binding.b.text.length)
            } else {
                val amount = inputAmount.toDouble()
                if (amount == 0.0) {
                    binding.l.setText("")
                } else {
                    // Example: 1.5 with 9 decimals gives 1e9 × 1.5 = 1500000000 base units, which
                    // are then truncated to an integer.
                    val baseAmount =
                        BigDecimal.valueOf(10.0.pow(tokenRates.tokenInfo.decimals.toDouble())).multiply(
                            BigDecimal.valueOf(amount)
                        ).toDouble()
                    // A missing rate counts as 0.0.
                    binding.l.setText(
                        NumberFormatter.formatScaledAmount(
                            (tokenRates.rate?.toDouble()
                                ?: 0.0), BigDecimal.valueOf(baseAmount).toBigInteger(),
                            tokenRates.tokenInfo.decimals,
                            "≈" + ParticleNetwork.getFiatCoin().symbol,
                            ""
                        )
                    )
                }
            }
        }
    }
}
