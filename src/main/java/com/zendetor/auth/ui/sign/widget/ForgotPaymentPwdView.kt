/*
 * Wraps a data-binding layout that has a forgot-password button and a countdown text, and switches
 * its own visibility. Every constructor inflates the layout into this view and wires the button,
 * so binding is set before any public method can run. Tapping the button hands the view's context
 * to AuthCore.openAccountAndSecurity. showCountDown makes the view visible before it writes the
 * time, so callers need not call show first.
 */
package com.zendetor.auth.ui.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.zendetor.auth.AuthCore
import com.zendetor.auth.R
import com.zendetor.auth.databinding.AcFragmentForgotPaymentpwdBinding

class ForgotPaymentPwdView : RelativeLayout {

    /**
     * Assigned in initView during construction, so reading it earlier throws.
     */
    lateinit var binding: AcFragmentForgotPaymentpwdBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ac_fragment_forgot_paymentpwd,this, true)
        setListeners()
    }

    fun setListeners() {
        binding.btForgotPwd.setOnClickListener(View.OnClickListener {
            AuthCore.openAccountAndSecurity(context)
        })
    }

    fun showCountDown(formatTime: String) {
        show()
        binding.tvCountCown.text = formatTime
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hidden() {
        // INVISIBLE keeps the view's layout space, unlike gone.
        visibility = INVISIBLE
    }

    fun gone() {
        visibility = GONE
    }
}
