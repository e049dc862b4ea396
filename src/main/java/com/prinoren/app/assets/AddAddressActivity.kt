/*
 * Lets the user add a withdrawal address for one coin. The coin list comes from the cached
 * "asset_data" preference and is limited to coins with allowWithdraw 1. On commit, the address is
 * checked against the selected chain's or coin's regex, then user-center data is fetched so the
 * verify dialog can show the checks the account has enabled. Phone and email taps set codeType and
 * run captcha verification. Submit stores the entered codes and calls the add-address presenter,
 * which reads everything back through the IAddAddressView, ICaptchaView and IUserView getters.
 */
package com.prinoren.app.assets

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.account.entity.UserResponse
import com.prinoren.app.account.presenter.CaptchaPresenter
import com.prinoren.app.account.presenter.UserPresenter
import com.prinoren.app.account.view.ICaptchaView
import com.prinoren.app.account.view.IUserView
import com.prinoren.app.assets.adapter.ChainAdapter
import com.prinoren.app.assets.custom.WithdrawBottomPopup
import com.prinoren.app.assets.entity.AssetResponse
import com.prinoren.app.assets.entity.AssetResponse.DataBean.CoinListBean
import com.prinoren.app.assets.presenter.AddAddressPresenter
import com.prinoren.app.assets.view.IAddAddressView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.HeadView
import com.prinoren.app.customView.HorizontalDecoration
import com.prinoren.app.databinding.ActivityAddAddressBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.pasteText
import com.prinoren.app.ext.screenWidth
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.ext.toObject
import com.prinoren.app.utils.CaptchaUtil
import com.prinoren.app.utils.VerifyListener
import com.prinoren.app.utils.getVerifyDialog

class AddAddressActivity : BaseBindActivity(), IAddAddressView, ICaptchaView, IUserView {
    private val bind by lazy { ActivityAddAddressBinding.inflate(layoutInflater) }
    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top

    private val addPresenter by lazy { AddAddressPresenter(this) }
    private val captchaPresenter by lazy { CaptchaPresenter(this) }
    private val userPresenter by lazy { UserPresenter(this) }
    private val chainAdapter by lazy {
        ChainAdapter().apply {
            // A tap on the already selected chain is ignored. A tap on any other chain moves the
            // highlight and makes that chain's id the one getCoinId reports.
            setOnItemClickListener { _, _, i ->
                val data = data[i]
                if (i != selectIndex) {
                    selectIndex = i
                    moreChainId = data.id
                }
            }
        }
    }
    /**
     * This stays uninitialized when "coin_id" matches no withdrawable coin. That is why showChain,
     * the commit handler and the coin popup all check isInitialized before reading it.
     */
    private lateinit var currentCoin: CoinListBean
    private val allowList = mutableListOf<CoinListBean>()
    private var coinId = 0
    /**
     * This is the id actually submitted. It holds the selected chain's id for multi-chain coins
     * and the coin's own id otherwise.
     */
    private var moreChainId = 0
    private var dialog: Dialog? = null
    /**
     * Only 0 and 1 are ever assigned here, so getCondition's "2" branch is never reached from this
     * class.
     */
    private var codeType = 0//0-短信  1-邮箱
    private var phoneCode = ""
    private var emailCode = ""
    private var googleCode = ""
    private var phoneAccount = ""
    private var emailAccount = ""
    /**
     * This is set only when the captcha is enabled and returns a non-empty value. Otherwise it
     * keeps its previous content.
     */
    private var validateStr = ""

    override fun initStatusBar() {
        showStatusBarForResize(getTop())
    }

    override fun initView() {
        // initCoinData must run before showChain, because showChain needs currentCoin and the
        // withdrawable list filled in.
        initCoinData()
        showChain()
        initHeadView()
        initRecyclerView()
        initClickListener()
    }

    private fun initCoinData() {
        coinId = intent.getIntExtra("coin_id", 0)
        val assetData = getSpString("asset_data").toObject(AssetResponse.DataBean::class.java)
        assetData.coinList.forEach {
            if (it.allowWithdraw == 1) {
                allowList.add(it)
                // If several withdrawable coins share the requested id, the last one in coinList
                // wins.
                if (coinId == it.id) currentCoin = it
            }
        }
    }

    private fun showChain() {
        if (!this::currentCoin.isInitialized) return
        bind.tvCoin.text = currentCoin.shortName
        // For a multi-chain coin, the first entry of moreWithdrawList is preselected, and its
        // image and id replace the coin's own. For example, if the chains have ids 7 and 9,
        // moreChainId starts at 7 and the chain list is shown.
        if (currentCoin.hasMoreChain == 1) {
            chainAdapter.setList(currentCoin.moreWithdrawList)
            chainAdapter.selectIndex = 0
            val chain = currentCoin.moreWithdrawList?.get(0)
            chain?.let {
                bind.ivCoin.loadPicture(it.image)
                moreChainId = it.id
            }
            bind.rvChain.visibility = View.VISIBLE
        } else {
            bind.ivCoin.loadPicture(currentCoin.image)
            bind.rvChain.visibility = View.GONE
            moreChainId = currentCoin.id
        }
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.add_address), defaultTitleColor, defaultBackIcon)
    }

    private fun initClickListener() {
        // Each button keeps its own last-click time, so each is throttled separately to one action
        // per 2000 ms. A click at 1000 followed by one at 2500 is ignored, because 1500 is less
        // than 2000.
        var lastClickTime: Long = 0
        bind.coinLayout.setOnClickListener {
            val interval = 2000L
            val currentClickTime = System.currentTimeMillis()
            if ((currentClickTime - lastClickTime) < interval) {
                return@setOnClickListener
            }
            lastClickTime = currentClickTime
            showBottomDialog()
        }

        var lastPasteClickTime: Long = 0
        bind.tvPaste.setOnClickListener {
            val interval = 2000L
            val currentClickTime = System.currentTimeMillis()
            if ((currentClickTime - lastPasteClickTime) < interval) {
                return@setOnClickListener
            }
            lastPasteClickTime = currentClickTime
            bind.etAddress.setText(pasteText())
            // This places the cursor at the end of the pasted text.
            bind.etAddress.setSelection(pasteText().length)
        }

        var lastCommitClickTime: Long = 0
        bind.tvCommit.setOnClickListener {
            val interval = 2000L
            val currentClickTime = System.currentTimeMillis()
            if ((currentClickTime - lastCommitClickTime) < interval) {
                return@setOnClickListener
            }
            lastCommitClickTime = currentClickTime

            val withdrawAddress = bind.etAddress.text.toString()
            val withdrawRemark = bind.etRemark.text.toString()
            if (!this::currentCoin.isInitialized) return@setOnClickListener
            // The regex comes from the chain currently highlighted in the adapter, so it always
            // matches the chain whose id will be submitted.
            val regex = if (currentCoin.hasMoreChain == 1) {
                val chain = chainAdapter.data[chainAdapter.selectIndex]
                chain.regex
            } else {
                currentCoin.regex
            }
            // The remark length is checked before the address. An 11-character remark is rejected
            // even when the address is valid.
            if (withdrawRemark.length > 10) {
                showMessagePopup(getString(R.string.remark_hint))
            } else {
                // matches requires the whole address to fit the pattern, not just part of it.
                if (regex.toRegex().matches(withdrawAddress)) {
                    // Validation ends here. The flow continues in getUserDataSuccess or
                    // getUserDataFailure.
                    userPresenter.getUserCenterData()
                } else {
                    showMessagePopup(getString(R.string.input_legal_address))
                }
            }
        }
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bind.rvChain.layoutManager = linearLayoutManager
        bind.rvChain.addItemDecoration(HorizontalDecoration(getPxi(10)))
        bind.rvChain.adapter = chainAdapter
    }

    private fun showBottomDialog() {
        val builder = XPopup.Builder(this).enableDrag(false)
        val popup = WithdrawBottomPopup(this)
        popup.setData(allowList)
        popup.onCoinSelectListener = {
            if (!this::currentCoin.isInitialized || it.id != currentCoin.id) {
                currentCoin = it
                showChain()
            }
        }
        builder.asCustom(popup).show()
    }

    override fun getCoinId(): String {
        return moreChainId.toString()
    }

    override fun getAddress(): String {
        return bind.etAddress.text.toString()
    }

    override fun getRemark(): String {
        return bind.etRemark.text.toString()
    }

    override fun getValidate() = validateStr

    override fun getSmsCode(): String {
        return phoneCode
    }

    override fun getEmailCode(): String {
        return emailCode
    }

    override fun getGoogleCode(): String {
        return googleCode
    }

    /**
     * The captcha target account follows the last tapped channel: the phone for codeType 0, the
     * email otherwise.
     */
    override fun getCodeAccount() = if (codeType == 0) phoneAccount else emailAccount

    override fun getCondition() = when (codeType) {
        0 -> "0"
        1 -> "1"
        else -> "2"
    }

    /**
     * The code user type is "1" for phone and "2" for email.
     */
    override fun getCodeUserType() = if (codeType == 0) "1" else "2"

    override fun getUserDataSuccess(response: UserResponse) {
        response.data?.usercenter?.let {
            // Accounts are filled only when the matching status is 1. A disabled channel keeps an
            // empty string.
            if (it.emailStatus == 1) emailAccount = it.email!!
            if (it.phoneStatus == 1) phoneAccount = it.phone!!
            val verifyDialog = getVerifyDialog(this,
                phoneAccount,
                emailAccount,
                it.phoneStatus == 1,
                it.emailStatus == 1,
                it.googleStatus == 1,
                false,
                0,
                false,
                object : VerifyListener {
                    override fun onPhoneClick() {
                        codeType = 0
                        showCaptcha()
                    }

                    override fun onEmailClick() {
                        codeType = 1
                        showCaptcha()
                    }

                    override fun onSubmitClick(
                        phoneCode: String,
                        emailCode: String,
                        googleCode: String,
                        password: String
                    ) {
                        // The codes must be stored before addAddress runs, because the presenter
                        // reads them through getSmsCode, getEmailCode and getGoogleCode.
                        this@AddAddressActivity.phoneCode = phoneCode
                        this@AddAddressActivity.emailCode = emailCode
                        this@AddAddressActivity.googleCode = googleCode
                        // The dialog is closed and its reference cleared before the request, so a
                        // later user-data response creates a new dialog.
                        dialog?.dismiss()
                        dialog = null
                        addPresenter.addAddress()
                    }
                })
            dialog = verifyDialog
            dialog!!.show()
            // Window attributes are applied after show. The dialog is centered, its width is
            // screenWidth minus getPxi(60), and its height wraps its content.
            dialog!!.window?.let { win ->
                val attributes = win.attributes
                attributes.gravity = Gravity.CENTER
                attributes.width = screenWidth - getPxi(60)
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                win.attributes = attributes
            }
        }
    }

    private fun showCaptcha() {
        // When the captcha is enabled, an empty result shows a failure and stops there. When it is
        // disabled, verification runs at once and validateStr is left unchanged.
        if (CaptchaUtil.useCaptcha) {
            CaptchaUtil.showCaptcha(object : CaptchaUtil.OnCaptchaValidateListener {
                override fun onValidate(value: String) {
                    if (value.isEmpty()) {
                        showMessagePopup(getString(R.string.captcha_failure))
                    } else {
                        this@AddAddressActivity.validateStr = value
                        captchaPresenter.captchaVerify()
                    }
                }
            })
        } else {
            captchaPresenter.captchaVerify()
        }
    }

    override fun getUserDataFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * On success, the caller receives RESULT_OK with "add_address_success" set to true, and this
     * screen closes.
     */
    override fun addAddressResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            showMessagePopup(getString(R.string.add_address_success))
            val intent = Intent().apply {
                putExtra("add_address_success", true)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            showMessagePopup(msg)
        }
    }

    /**
     * Only failures are reported here. A successful verification produces no message.
     */
    override fun captchaResult(isSuccess: Boolean, msg: String) {
        if (!isSuccess) {
            showMessagePopup(msg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Captcha state held by CaptchaUtil is cleared when this screen is destroyed.
        CaptchaUtil.clearCaptcha()
    }
}
