/*
 * A form for entering or editing a card holder name, bank name and card number, built on the
 * BasePayFragment hooks. createInstance stores a mode and optional prefill strings in the
 * arguments, and initView reads them back to build the hint labels and fill the fields.
 * onConfirmClick checks the inputs and hands a Param to onActionListener with action type 1, and
 * the two tip labels send action types 4 and 5. Every method reaches the views through the
 * nullable binding, so nothing happens before initBinding has run or after onDestroy has cleared
 * it.
 */
package com.prinoren.app.otc.fragment

import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialImageUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.ImageUtils
import com.prinoren.app.R
import com.prinoren.app.databinding.FragmentBankPayBinding
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.main.entity.Param
import com.prinoren.app.otc.BasePayFragment

/**
 * 银行卡支付fragment
 */

class BankPayFragment : BasePayFragment() {

    /**
     * Set by initBinding and cleared in onDestroy; while it is null, every method that uses it
     * skips its work.
     */
    private var bind: FragmentBankPayBinding? = null
    /**
     * These three hold the values loaded in mode 1 of initView, and are overwritten with the field
     * text on each onConfirmClick.
     */
    private var userName: String = ""
    private var bankName: String = ""
    private var bankCardId: String = ""

    companion object {

        /**
         * Argument keys shared by createInstance and initView; the mode and user name keys are
         * written as literals in both places instead.
         */
        const val BANK_NAME = "bank_name"
        const val BANK_CARD_ID = "bank_card_id"

        /**
         * Mode 0 prefills only the name from saved settings and mode 1 fills all four fields from
         * these strings. Any other value leaves the fields empty, because the when in initView has
         * no else branch.
         */
        fun createInstance(
            action: Int,
            userName: String = "",
            bankName: String = "",
            bankCardId: String = ""
        ): BankPayFragment {
            return BankPayFragment().apply {
                arguments = bundleOf(
                    "bind_or_modify" to action,
                    "user_name" to userName,
                    BANK_NAME to bankName,
                    BANK_CARD_ID to bankCardId
                )
            }
        }
    }

    override fun initBinding() {
        bind = FragmentBankPayBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout? = bind?.root

    /**
     * Does nothing when the fragment has no activity or the binding is gone.
     */
    override fun onConfirmClick() {
        activity?.let {
            bind?.apply {
                userName = etName.text.toString()
                bankName = etBank.text.toString()
                bankCardId = etCard.text.toString()
                val confirmBankCardId = etConfirm.text.toString()

                // isEmpty does not trim, so a field holding only spaces passes this check.
                if (userName.isEmpty() ||
                    bankName.isEmpty() ||
                    bankCardId.isEmpty() ||
                    confirmBankCardId.isEmpty()
                ) {
                    showMessagePopup(it.getString(R.string.information_error))
                    return
                } else {
                    // For example, "6222" against "62220" shows bankcard_error and returns before
                    // anything is sent.
                    if (bankCardId != confirmBankCardId) {
                        showMessagePopup(it.getString(R.string.bankcard_error))
                        return
                    }
                }

                // The Param arguments are name, bank and card, in that order.
                val param = Param(userName, bankName, bankCardId)
                onActionListener?.action(actionType = 1, data = param)
            }
        }
    }

    /**
     * Passing false stops the name field from taking focus, so it cannot be typed into; the bank
     * and card fields are not affected.
     */
    override fun setMerchant(isMerchant: Boolean) {
        bind?.etName?.apply {
            isFocusable = isMerchant
            isFocusableInTouchMode = isMerchant
        }
    }

    /**
     * payType is ignored. The name goes back to the saved identity_name value, or to an empty
     * string when there is no activity or no saved value.
     */
    override fun reset(payType: Int) {
        bind?.apply {
            etName.setText(activity?.getSpString("identity_name") ?: "")
            etBank.setText("")
            etCard.setText("")
            etConfirm.setText("")
        }
    }

    override fun initView() {
        // Falls back to 0 when arguments are null, and getInt also returns 0 when the key is
        // absent, so a bare instance behaves as mode 0.
        val bindOrModifyId: Int = arguments?.getInt("bind_or_modify") ?: 0
        context?.let { context ->
            bind?.apply {
                tvNameTip.text = SimplifySpanBuild(context.getString(R.string.real_username))
                    .append(
                        SpecialTextUnit(context.getString(R.string.real_username_tip))
                            .setTextSize(15f)
                            .setGravity(tvNameTip,Gravity.LEFT)
                    )
                    .build()

                // In mode 1 the confirm field gets the same card number, so confirming without
                // edits passes the match check.
                when (bindOrModifyId) {
                    0 -> {
                        etName.setText(context.getSpString("identity_name"))
                    }
                    1 -> {
                        bankName = arguments?.getString(BANK_NAME) ?: ""
                        bankCardId = arguments?.getString(BANK_CARD_ID) ?: ""
                        userName = arguments?.getString("user_name") ?: ""

                        etName.setText(userName)
                        etBank.setText(bankName)
                        etCard.setText(bankCardId)
                        etConfirm.setText(bankCardId)
                    }
                }

                // Title, a grey 15sp example and a question_round icon; initListener makes this
                // label send action 4.
                tvBankTip.text = SimplifySpanBuild(context.getString(R.string.bank_name))
                    .append(" ")
                    .append(
                        SpecialTextUnit(context.getString(R.string.bank_example))
                            .setTextSize(15f)
                            .setTextColor(context.getColor(R.color.df_808080))
                            .setGravity(tvBankTip,Gravity.LEFT)
                    )
                    .append(" ")
                    .append(
                        SpecialImageUnit(requireContext(), ImageUtils.getBitmap(R.drawable.question_round))
                            .setGravity(2)
                    ).build()

                // Same layout as the bank label; a click on it sends action 5.
                tvCardTip.text = SimplifySpanBuild(context.getString(R.string.bankcard_id))
                    .append(" ")
                    .append(
                        SpecialTextUnit(context.getString(R.string.bankcard_example))
                            .setTextSize(15f)
                            .setTextColor(context.getColor(R.color.df_808080))
                            .setGravity(tvCardTip,Gravity.LEFT)
                    )
                    .append(" ")
                    .append(
                        SpecialImageUnit(requireContext(), ImageUtils.getBitmap(R.drawable.question_round))
                            .setGravity(2)
                    ).build()

                // Unlike the two labels above, this one has no icon and no click handler.
                tvConfirmTip.text = SimplifySpanBuild(context.getString(R.string.confirm_id))
                    .append(" ")
                    .append(
                        SpecialTextUnit(context.getString(R.string.bankcard_example))
                            .setTextSize(15f)
                            .setTextColor(context.getColor(R.color.df_808080))
                            .setGravity(tvConfirmTip,Gravity.LEFT)
                    )
                    .build()
            }
        }
    }

    override fun initListener() {
        bind?.apply {
            // Ignore clicks within 2 seconds of the previous one
            var bankTipLastClick = 0L
            tvBankTip.setOnClickListener {
                val bankTipCurrentClick = System.currentTimeMillis()
                // Clicks at 10000 and 11500 ms differ by 1500, so the second is ignored and
                // lastClick stays 10000; a click at 12100 then passes. The first click always
                // passes because lastClick starts at 0.
                if (bankTipCurrentClick - bankTipLastClick < 2000L) return@setOnClickListener
                bankTipLastClick = bankTipCurrentClick
                onActionListener?.action(actionType = 4)
            }

            // Each label keeps its own timestamp, so the bank tip and card tip throttle
            // independently.
            var cardTipLastClick = 0L
            tvCardTip.setOnClickListener {
                val cardTipCurrentClick = System.currentTimeMillis()
                if (cardTipCurrentClick - cardTipLastClick < 2000L) return@setOnClickListener
                cardTipLastClick = cardTipCurrentClick
                onActionListener?.action(actionType = 5)
            }
        }
    }


    /**
     * Clearing the binding after super turns any later view access in this class into a no-op.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }
}
