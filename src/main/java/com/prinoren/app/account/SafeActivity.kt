/*
 * Builds the security-settings screen, which shows the binding or on/off state of the phone,
 * email, Google key, trade password, pay password and emergency contact, and opens the matching
 * flow when a row is tapped. User-center data is fetched through the presenter when the screen
 * starts, and again whenever a "bind_verify" event arrives on the EventBus. getUserDataSuccess
 * turns the response into the int state fields and row labels. The click listeners read those
 * fields to choose between a setup flow and a state screen. The popup callback and contactLauncher
 * update the pay and contact state locally without fetching again.
 */
package com.prinoren.app.account

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.account.custom.PayPasswordPopup
import com.prinoren.app.account.entity.UserResponse
import com.prinoren.app.account.presenter.UserPresenter
import com.prinoren.app.account.view.IUserView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivitySafeBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SafeActivity : BaseBindActivity(), IUserView {

    private val binding: ActivitySafeBinding by lazy {
        ActivitySafeBinding.inflate(layoutInflater)
    }

    private val userPresenter: UserPresenter by lazy {
        UserPresenter(this)
    }

    /**
     * These fields hold NOT_BIND, CLOSE or OPEN from the companion object. They start at 0, which
     * is NOT_BIND, so a tap before the data loads opens the setup flow.
     */
    private var emailState = 0
    private var googleState = 0
    private var phoneState = 0
    private var email = ""
    private var phone = ""
    var dealState = 0
    var payPasswordState = 0
    var contactState = 0

    private val eventBus = EventBus.getDefault()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        if (event.type == "bind_verify") {
            userPresenter.getUserCenterData()
        }
    }

    override fun getRoot(): LinearLayout {
        return binding.root
    }

    override fun getTop(): View {
        return binding.top
    }

    override fun initView() {
        // This registration is paired with unregister in onDestroy, so the activity stops
        // receiving events once it is destroyed.
        eventBus.register(this)
        initHeadView()
    }

    override fun initData() {
        userPresenter.getUserCenterData()
    }

    private fun initHeadView() {
        binding.headView.init(
            getString(R.string.safety_center),
            defaultTitleColor,
            defaultBackIcon
        )
    }

    // 忽略距上次点击不足2秒的点击
    private fun View.setDebounceListener(onClick: () -> Unit) {
        // lastClick is captured separately for each view, so each row has its own debounce window.
        // An ignored click does not update lastClick. For example, with clicks at 1000, 2500 and
        // 3000 ms, the second is dropped because 1500 < 2000, and the third runs because 2000 is
        // not below 2000.
        var lastClick = 0L
        setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClick < 2000L) {
                return@setOnClickListener
            }
            lastClick = currentTime
            onClick()
        }
    }

    override fun initListener() {
        binding.apply {
            phoneLayout.setDebounceListener {
                if (phoneState == NOT_BIND) {
                    // The verify_type extra is 0 for phone and 1 for email. The toSafeState calls
                    // use 1, 2, 3 and 5 for phone, email, Google and trade password.
                    startActivity("verify_type", 0, AccountVerifyActivity::class.java)
                } else {
                    toSafeState(1)
                }
            }

            emailLayout.setDebounceListener {
                if (emailState == NOT_BIND) {
                    startActivity("verify_type", 1, AccountVerifyActivity::class.java)
                } else {
                    toSafeState(2)
                }
            }

            googleLayout.setDebounceListener {
                if (googleState == NOT_BIND) {
                    startActivity(GoogleVerifyActivity::class.java)
                } else {
                    toSafeState(3)
                }
            }

            loginLayout.setDebounceListener {
                // Changing the login password has no state check and always opens
                // ChangePasswordActivity with password_type 4.
                startActivity("password_type", 4, ChangePasswordActivity::class.java)
            }

            dealLayout.setDebounceListener {
                if (dealState == NOT_BIND) {
                    startActivity(SetDealPasswordActivity::class.java)
                } else {
                    toSafeState(5)
                }
            }

            payLayout.setDebounceListener {
                if (payPasswordState == NOT_BIND) {
                    // On success the popup callback sets payPasswordState to OPEN and relabels the
                    // row without a refetch, so the next tap opens PayPasswordStateActivity
                    // instead of the popup.
                    val payPasswordPopup = PayPasswordPopup(this@SafeActivity).apply {
                        type = 1
                        // 设置支付密码成功回调
                        onSetPaySuccess = {
                            // 支付密码状态变更为修改
                            payPasswordState = OPEN
                            binding.tvPayState.text = getString(R.string.modify)
                            binding.tvPayState.setTextColor(getColor(R.color.df_808080))
                        }
                    }
                    val builder = XPopup.Builder(this@SafeActivity)
                    builder.asCustom(payPasswordPopup).show()
                } else {
                    startActivity(PayPasswordStateActivity::class.java)
                }
            }

            receiveLayout.setDebounceListener {
                startActivity(OnlyReceiveActivity::class.java)
            }

            contactLayout.setDebounceListener {
                // Passes true only when contactState is OPEN, so EmergencyContactActivity learns
                // whether a contact already exists.
                contactLauncher.launch(
                    newIntent(EmergencyContactActivity::class.java).apply {
                        putExtra(
                            "exit_emergency_contact",
                            contactState == OPEN
                        )
                    }
                )
            }
        }
    }

    /**
     * Reads the same "exit_emergency_contact" key back from the result. If the extra is missing it
     * counts as false, which resets the label to "set" and contactState to NOT_BIND.
     */
    val contactLauncher: ActivityResultLauncher<Intent> = getLauncher(this) { result ->
        val isOpenEmergencyContact = result.getBooleanExtra(
            "exit_emergency_contact", false
        )

        contactState = if (isOpenEmergencyContact) {
            binding.tvContactState.text = getString(R.string.modify)
            OPEN
        } else {
            binding.tvContactState.text = getString(R.string.set)
            NOT_BIND
        }
    }

    fun toSafeState(typ: Int) {
        startActivity("safe_state_type", typ, SafeStateActivity::class.java)
    }

    override fun getUserDataSuccess(response: UserResponse) {
        binding.apply {
            // If data or usercenter is null nothing is saved or updated, and the state fields keep
            // their earlier values. Otherwise the usercenter object is stored as JSON under
            // "safe_data".
            response.data?.usercenter?.let {
                saveSpString(this@SafeActivity, "safe_data", it.toJson())
                email = it.email.orEmpty()
                phone = it.phone.orEmpty()

                // For each account, the stored string decides whether it is bound, and the status
                // decides whether it is on or off.
                showState(tvPhoneState, it.phone, it.phoneStatus)
                showState(tvEmailState, it.email, it.emailStatus)
                showState(tvGoogleState, it.googleKey, it.googleStatus)

                // 支付密码状态
                payPasswordState = it.payPasswordStatus
                // Only 0 and 1 change the label. Any other status is still stored in
                // payPasswordState, but the label keeps its previous text.
                when (it.payPasswordStatus) {
                    NOT_BIND -> {
                        binding.tvPayState.text = getString(R.string.set)
                        binding.tvPayState.setTextColor(getColor(R.color.df_FF6A1B))
                    }
                    OPEN -> {
                        binding.tvPayState.text = getString(R.string.modify)
                        binding.tvPayState.setTextColor(getColor(R.color.df_808080))
                    }
                }

                // 紧急联系信息
                contactState = it.hasSetContact
                // Any value other than 0 is treated as set and shows "modify".
                binding.tvContactState.text = if (it.hasSetContact == NOT_BIND) {
                    // 未设置变更为设置
                    getString(R.string.set)
                } else {
                    // 已设置变更为修改
                    getString(R.string.modify)
                }

                // 交易密码
                if (it.transactionPasswordIsNull == 1) {
                    // 未设置变更为设置
                    tvDealState.text = getString(R.string.set)
                    dealState = NOT_BIND
                    tvDealState.setTextColor(getColor(R.color.df_FF6A1B))
                } else {
                    // The trade-password state comes from two flags. transactionPasswordIsNull ==
                    // 1 gives NOT_BIND whatever the other flag is. Otherwise
                    // needTransactionPassword 0 gives CLOSE and any other value gives OPEN. For
                    // example, isNull 0 and need 1 give OPEN with the label "opened".
                    if (it.needTransactionPassword == 0) {
                        // 关闭状态即已设置，但needTransactionPassword是0
                        tvDealState.text = getString(R.string.closed)
                        dealState = CLOSE
                        tvDealState.setTextColor(getColor(R.color.df_808080))
                    } else {
                        // 开启状态
                        tvDealState.text = getString(R.string.opened)
                        dealState = OPEN
                        tvDealState.setTextColor(getColor(R.color.df_808080))
                    }
                }
            }
        }
    }

    /**
     * An empty or null account wins over its status. For example, googleKey "" with googleStatus 1
     * still gives NOT_BIND and "bind". A non-empty account with status 0 gives CLOSE, and any
     * other status gives OPEN.
     */
    private fun showState(tv: TextView, account: String?, accountState: Int) {
        if (account.isNullOrEmpty()) {
            changeState(tv, NOT_BIND)
            tv.text = getString(R.string.bind)
            tv.setTextColor(getColor(R.color.df_FF6A1B))
        } else {
            if (accountState == 0) {
                changeState(tv, CLOSE)
                tv.text = getString(R.string.closed)
                tv.setTextColor(getColor(R.color.df_808080))
            } else {
                changeState(tv, OPEN)
                tv.text = getString(R.string.opened)
                tv.setTextColor(getColor(R.color.df_808080))
            }
        }
    }

    /**
     * Matches by the view instance to choose which state field to write. Any TextView other than
     * these three is a no-op.
     */
    private fun changeState(tv: TextView, state: Int) {
        when (tv) {
            binding.tvPhoneState -> phoneState = state
            binding.tvEmailState -> emailState = state
            binding.tvGoogleState -> googleState = state
        }
    }

    /**
     * A failed fetch only shows the message; the state fields and labels keep their previous
     * values.
     */
    override fun getUserDataFailure(msg: String) {
        makeToast(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
        // The result launcher is unregistered along with the EventBus subscription.
        contactLauncher.unregister()
    }

    companion object {
        /**
         * Server status ints are assigned straight into the state fields and compared with these
         * constants, so the numbers must match the response values: 0 means not set, 1 means on,
         * and 2 marks off.
         */
        private const val NOT_BIND = 0
        const val OPEN = 1
        private const val CLOSE = 2
    }
}
