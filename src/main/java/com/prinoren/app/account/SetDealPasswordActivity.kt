/*
 * Collects a deal password typed twice, checks it on screen, and passes it to
 * SetPasswordPresenter, which reports back through setPasswordSuccess or failure. The password
 * field stays empty until a submit passes every check, so getPassword gives the validated value
 * rather than the live text.
 */
package com.prinoren.app.account

import com.prinoren.app.R
import com.prinoren.app.account.presenter.SetPasswordPresenter
import com.prinoren.app.account.view.ISetPasswordView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivitySetDealPasswordBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class SetDealPasswordActivity : BaseBindActivity(), ISetPasswordView {

    private val bind by lazy { ActivitySetDealPasswordBinding.inflate(layoutInflater) }
    /**
     * Set only after a submit passes all checks; until then getPassword returns an empty string.
     */
    private var password: String = ""
    override fun getPassword() = password
    private val setPasswordPresenter by lazy { SetPasswordPresenter(this) }

    override fun getRoot() = bind.root

    override fun getTop() = bind.top

    override fun initView() {
        initHeadView()
    }

    private fun initHeadView() {
        bind.headView.init(
            "",
            defaultTitleColor,
            defaultBackIcon
        )
    }

    override fun initStatusBar() {
        showStatusBarForResize(bind.top)
    }

    override fun initListener() {
        // Captured by the click lambda, so it keeps its value between clicks; starting at 0 lets
        // the first click through, since the current time minus 0 is far above 2000 ms.
        var lastClick = 0L
        bind.tvSubmit.setOnClickListener {
            // ignore clicks within 2 seconds of the last accepted one
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick < 2000L) {
                return@setOnClickListener
            }
            lastClick = currentTimeMillis
            val etFristText = bind.etFirst.text.toString()
            val etSencondText = bind.etSecond.text.toString()
            // The checks run in order: blank, then mismatch, then length. For example, "12345"
            // typed twice passes the first two and fails on length.
            if (etFristText.isBlank() || etSencondText.isBlank()) {
                makeToast(getString(R.string.transaction_password_empty))
                return@setOnClickListener
            }
            if (etFristText != etSencondText) {
                makeToast(getString(R.string.transaction_password_error))
                return@setOnClickListener
            }
            // Allowed length is 6 to 16 inclusive; only the first entry is measured because the
            // second is already known to be equal.
            if (etFristText.length < 6 || etFristText.length > 16) {
                makeToast(getString(R.string.illegal_password_length))
                return@setOnClickListener
            }
            // Stored before the presenter call so getPassword returns this value during
            // setPassword.
            password = etFristText
            setPasswordPresenter.setPassword()
        }
    }

    override fun setPasswordSuccess() {
        makeToast(getString(R.string.success))
        // Posts a "bind_verify" event on the default EventBus before the screen closes.
        EventBus.getDefault().post(Event("bind_verify"))
        finish()
    }

    override fun failure(msg: String) {
        makeToast(msg)
    }


}
