/*
 * A single-field form for a holder name, following the same BasePayFragment pattern as the bank
 * form. createInstance stores a mode and an optional name. initView builds the label and, in mode
 * 1 only, prefills the name. onConfirmClick sends the raw name string with action type 1, or shows
 * information_error when the field is empty.
 */
package com.prinoren.app.otc.fragment

import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.prinoren.app.R
import com.prinoren.app.databinding.FragmentCashPayBinding
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.otc.BasePayFragment

/**
 * 现金支付fragment
 */
class CashPayFragment : BasePayFragment() {

    private var bind: FragmentCashPayBinding? = null
    private var userName: String = ""

    companion object {

        /**
         * Only mode 1 makes use of userName; any other mode leaves the field blank.
         */
        fun createInstance(
            action: Int,
            userName: String = ""
        ): CashPayFragment {
            return CashPayFragment().apply {
                arguments = bundleOf(
                    "bind_or_modify" to action,
                    "user_name" to userName
                )
            }
        }
    }

    override fun initBinding() {
        bind = FragmentCashPayBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout? = bind?.root

    /**
     * Unlike the bank form, this passes a plain String rather than a Param and does not check for
     * an activity first.
     */
    override fun onConfirmClick() {
        bind?.apply {
            userName = etName.text.toString()
            if (userName.isEmpty()) {
                showMessagePopup(getString(R.string.information_error))
            } else {
                onActionListener?.action(actionType = 1, data = userName)
            }
        }
    }


    /**
     * payType is ignored, and the name is cleared outright rather than restored from saved
     * settings.
     */
    override fun reset(payType: Int) {
        bind?.apply {
            etName.setText("")
        }
    }

    override fun initView() {
        val bindOrModifyId: Int = arguments?.getInt("bind_or_modify") ?: 0
        bind?.apply {
            tvNameTip.text = SimplifySpanBuild(getString(R.string.real_username))
                .append(
                    SpecialTextUnit(getString(R.string.real_username_tip))
                        .setTextSize(15f)
                        .setGravity(tvNameTip,Gravity.LEFT)
                )
                .build()


            // Mode 0 and any other value fall through with no prefill.
            when (bindOrModifyId) {
                1 -> {
                    userName = arguments?.getString("user_name") ?: ""
                    etName.setText(userName)
                }
            }
        }

    }


    /**
     * After this, the methods above do nothing because the binding is null.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }
}
