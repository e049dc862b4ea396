/*
 * Collects an account holder name and account number for a foreign mobile payment method, with
 * labels that name the method chosen by payType. createInstance packs the type, the action and
 * optional prefill values into the arguments. initView reads them back, sets the labels and, for
 * action 1, prefills both fields. onConfirmClick requires both fields to be non-empty before
 * passing them to onActionListener, and reset clears the fields and relabels them for a new type.
 * The binding lives from initBinding until onDestroy, and each view step is skipped while it is
 * null.
 */
package com.prinoren.app.otc.fragment

import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.prinoren.app.R
import com.prinoren.app.databinding.FragmentForeignMobliePayBinding
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.otc.BasePayFragment

class ForeignMobilePayFragment : BasePayFragment() {

    private var bind: FragmentForeignMobliePayBinding? = null
    /**
     * Defaults to 5, which getPayNameByType maps to the paytm string; initView and reset overwrite
     * it.
     */
    private var payType = 5

    companion object {
        fun createInstance(
            payType: Int,
            action: Int,
            userName: String = "",
            account: String = ""
        ) = ForeignMobilePayFragment().apply {
            arguments = bundleOf(
                "payment_type" to payType,
                "bind_or_modify" to action,
                "user_name" to userName,
                "account" to account
            )
        }
    }

    override fun initBinding() {
        bind = FragmentForeignMobliePayBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout? = bind?.root

    override fun initView() {
        // The fallback of 5 applies only when arguments is null; a bundle without the key gives 0
        // from getInt, and 0 maps to an empty method name.
        payType = arguments?.getInt("payment_type") ?: 5
        val action = arguments?.getInt("bind_or_modify") ?: 0

        //展示支付方式
        bind?.run {
            showPayTypeText()
            // action 1: modify, prefill the saved account
            if (action == 1) {
                val userName = arguments?.getString("user_name") ?: ""
                val account = arguments?.getString("account") ?: ""
                etName.setText(userName)
                etNumber.setText(account)
            }
        }
    }

    //展示支付方式
    private fun showPayTypeText() {
        bind?.run {
            // Both labels are formatted with the same name, so an unknown type fills the format
            // argument with "".
            val name = getPayNameByType(payType)
            tvNameTip.setText(getString(R.string.foreign_pay_user_name,name))
            tvNumberTip.setText(getString(R.string.foreign_pay_number,name))
        }
    }

    /**
     * Only types 5 to 8 have a name; any other value, for example 0, returns "".
     */
    private fun getPayNameByType(payType: Int): String {
        return when (payType) {
            5 -> getString(R.string.paytm)
            6 -> getString(R.string.phonepe)
            7 -> getString(R.string.upi)
            8 -> getString(R.string.gpay)
            else -> ""
        }
    }

    //确认
    override fun onConfirmClick() {
        activity?.let {activity ->
            bind?.run {
                val number = etNumber.text.toString()
                val name = etName.text.toString()

                // Text made only of spaces is not empty, so it passes this check; on a failed
                // check the popup shows and the listener is not called.
                if (name.isEmpty() || number.isEmpty()){
                    showMessagePopup(activity.getString(R.string.information_error))
                    return
                }
                // Sends action code 1 with the pair ordered as name first, then number; if
                // onActionListener is null, nothing is sent.
                this@ForeignMobilePayFragment.onActionListener?.action(1, Pair(name,number))
            }
        }
    }

    override fun reset(payType: Int) {
        bind?.run {
            etName.setText("")
            etNumber.setText("")
            // The qualifier is needed because this inside run is the binding; the field must be
            // set before showPayTypeText, which reads it. If bind is null, payType is not updated
            // either.
            this@ForeignMobilePayFragment.payType = payType
            showPayTypeText()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the binding makes later calls fall through their null-safe bind checks.
        bind = null
    }

}
