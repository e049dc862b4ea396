/*
 * Shows a sheet of login choices and passes each tap to a LoginTypeCallBack. Email, phone and
 * social buttons send a LoginType, and wallet buttons send a wallet name string. Before the
 * buttons are used, initView hides the EVM-only or the Solana-only section based on
 * ParticleWallet.supportChainType. When the sheet was shown with isDismissActivity true,
 * dismissing it also finishes the host activity. Callers get the instance from show() and then
 * call setCallBack.
 */
package com.zendetor.gui.ui.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.gui.BaseBindingFragment
import com.zendetor.gui.LoginOptBinding
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.SupportChainType

class LoginOptFragment : BaseBindingFragment<LoginOptBinding>(R.layout.pn_fragment_login_opt) {

    /**
     * Null until setCallBack is called, and every listener uses a null-safe call, so taps before
     * that do nothing.
     */
    private var callBack: LoginTypeCallBack? = null
    /**
     * Set from the arguments in initView. It stays null if there are no arguments, and onDismiss
     * treats null like false.
     */
    var isDismissActivity:Boolean?=false
    companion object {
        private const val KEY = "IsDismissActivity"
        /**
         * Stores the flag with putSerializable and reads it back with getBoolean in initView.
         * Returns the shown fragment so the caller can attach a callback.
         */
        fun show(fm: FragmentManager, isDismissActivity: Boolean = false): LoginOptFragment {
            val langFragment = LoginOptFragment()
            langFragment.arguments = Bundle().apply {
                putSerializable(KEY, isDismissActivity)
            }
            langFragment.show(fm, "javaClass")
            return langFragment
        }
    }

    fun setCallBack(callBack: LoginTypeCallBack) {
        this.callBack = callBack
    }

    /**
     * dismissAllowingStateLoss lets this dismiss the sheet even after the host's state has been
     * saved.
     */
    fun hide() {
        dismissAllowingStateLoss()
    }

    override fun initView() {
        isDismissActivity = arguments?.getBoolean(KEY,false)
        // Exceptions are printed and swallowed, so a failure here leaves every section visible
        // rather than stopping the sheet.
        try {
            // SOL hides the EVM section and EVM hides the Solana section. Any other value keeps
            // both sections.
            when(ParticleWallet.supportChainType) {
                SupportChainType.SOL -> binding.evmOnlySection.visibility = View.GONE
                SupportChainType.EVM -> binding.solOnlySection.visibility = View.GONE
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only an explicit true finishes the host, so a sheet opened with the default false leaves
        // the activity running.
        if(isDismissActivity == true){
            activity?.finish()
        }
    }

    override fun setListeners() {
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.emailLogin.setOnClickListener {
            callBack?.onLoginType(LoginType.EMAIL)
        }
        binding.phoneLogin.setOnClickListener {
            callBack?.onLoginType(LoginType.PHONE)
        }
        binding.googleLogin.setOnClickListener {
            callBack?.onLoginType(LoginType.GOOGLE)
        }
        binding.facebookLogin.setOnClickListener {
            callBack?.onLoginType(LoginType.FACEBOOK)
        }
        binding.twitterLogin.setOnClickListener {
            callBack?.onLoginType(LoginType.TWITTER)
        }
        binding.appleLogin.setOnClickListener{
            callBack?.onLoginType(LoginType.APPLE)
        }
        binding.discordLogin.setOnClickListener {
            callBack?.onLoginType(LoginType.DISCORD)
        }
        binding.githubLogin.setOnClickListener {
            callBack?.onLoginType(LoginType.GITHUB)
        }
        binding.twitchLogin.setOnClickListener{
            callBack?.onLoginType(LoginType.TWITCH)
        }
        binding.microsoftLogin.setOnClickListener{
            callBack?.onLoginType(LoginType.MICROSOFT)
        }
        binding.linkedinLogin.setOnClickListener {
            callBack?.onLoginType(LoginType.LINKEDIN)
        }
        // Wallet buttons pass the MobileWCWalletName enum constant's name string rather than the
        // enum itself.
        binding.evmConnectWallet.setOnClickListener {
            callBack?.onLoginConnect(MobileWCWalletName.EVMConnect.name)
        }
        binding.metaMaskWallet.setOnClickListener {
            callBack?.onLoginConnect(MobileWCWalletName.MetaMask.name)
        }
        binding.rainbowWallet.setOnClickListener {
            callBack?.onLoginConnect(MobileWCWalletName.Rainbow.name)
        }
        binding.trustWallet.setOnClickListener {
            callBack?.onLoginConnect(MobileWCWalletName.Trust.name)
        }
        binding.imTokenWallet.setOnClickListener {
            callBack?.onLoginConnect(MobileWCWalletName.ImToken.name)
        }
        binding.bitKeepWallet.setOnClickListener {
            callBack?.onLoginConnect(MobileWCWalletName.BitKeep.name)
        }
        binding.walletConnectWallet.setOnClickListener {
            callBack?.onLoginConnect(MobileWCWalletName.WalletConnect.name)
        }
        binding.phantomWallet.setOnClickListener {
            callBack?.onLoginConnect(MobileWCWalletName.Phantom.name)
        }
    }
}
