/*
 * Exposes login, logout, wallet, signing and chain-switching calls as extension functions on
 * ParticleNetwork. Many of them store a result callback in AuthManager and then start WebActivity
 * as a new task, with WebParams naming the page type. The logged-in state lives only in the
 * "user_info" preference string. getUserInfo parses that string on every call, and isLogin,
 * getAddress, createWallet and switchChain all read through it. Calls that act on an account run
 * assertLogin first. The signing calls also check whether the current chain is EVM to pick the
 * signing method or reject the call. AuthManager.callback is a single shared slot, so starting a
 * second web flow before the first ends replaces the first flow's callback.
 */
package com.zendetor.network

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.core.app.ActivityOptionsCompat

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zendetor.auth.AuthCore
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ThemeEnum
import com.zendetor.base.analytics.AnalyticsAction
import com.zendetor.base.analytics.AnalyticsService
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WalletCreateOutput
import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.ext.isEmail
import com.zendetor.base.ext.isPhone
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.isSupportedERC4337
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.LoginAuthorization
import com.zendetor.base.model.LoginPrompt
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.ResultCallback
import com.zendetor.base.model.SecurityAccount
import com.zendetor.base.model.SmartAccountInfo
import com.zendetor.base.model.SupportAuthType
import com.zendetor.base.model.UserInfo
import com.zendetor.base.utils.PrefUtils
import com.zendetor.network.controller.WebActivity
import com.zendetor.network.controller.WebParams
import com.zendetor.network.controller.WebType
import com.zendetor.network.service.model.SignInput

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import network.particle.chains.ChainInfo

/**
 * Holds only the two display settings at the bottom; every other piece of state is read from
 * preferences or written into AuthManager.
 */
object ParticleNetworkAuth {

    /**
     * open login auth window
     */
    @Deprecated("replace with AuthCore.connect()")
    @JvmStatic
    fun ParticleNetwork.login(
        loginType: LoginType,
        account: String = "",
        supportAuthTypeValues: Int = SupportAuthType.ALL.value,
        prompt: LoginPrompt? = null,
        loginCallback: WebServiceCallback<UserInfo>,
        authorization: LoginAuthorization? = null
    ) {
        // Format checks run only when an account is supplied, and only for the PHONE and EMAIL
        // login types. A failure reports through loginCallback with code 100000 or 100001 and
        // returns before any callback is stored or page opened.
        if (account.isNotEmpty()) {
            if (loginType == LoginType.PHONE && !account.isPhone()) {
                loginCallback.failure(ErrorInfo("Incorrect format of mobile phone number", 100000))
                return
            }
            if (loginType == LoginType.EMAIL && !account.isEmail()) {
                loginCallback.failure(ErrorInfo("Incorrect format of email", 100001))
                return
            }
        }
        LogUtils.d("login", "loginType = $loginType")
        AnalyticsService.pageLoginButtonClick()
        // Stored in the shared AuthManager slot before the page starts, replacing whatever
        // callback an earlier flow left there.
        AuthManager.callback = loginCallback

        val parameters = mutableMapOf<String, String>()

        // Each SupportAuthType bit present in supportAuthTypeValues adds that type's toString()
        // text, in the fixed order of the checks below. For example, a mask holding only the
        // GOOGLE and EMAIL bits yields GOOGLE's text, a comma, then EMAIL's text. The default ALL
        // value keeps every bit that ALL shares with the listed types.
        val authTypes = arrayListOf<String>()
        if (supportAuthTypeValues and SupportAuthType.APPLE.value != 0) {
            authTypes.add(SupportAuthType.APPLE.toString())
        }
        if (supportAuthTypeValues and SupportAuthType.GOOGLE.value != 0) {
            authTypes.add(SupportAuthType.GOOGLE.toString())
        }
        if (supportAuthTypeValues and SupportAuthType.FACEBOOK.value != 0) {
            authTypes.add(SupportAuthType.FACEBOOK.toString())
        }
        if (supportAuthTypeValues and SupportAuthType.TWITTER.value != 0) {
            authTypes.add(SupportAuthType.TWITTER.toString())
        }
        if (supportAuthTypeValues and SupportAuthType.DISCORD.value != 0) {
            authTypes.add(SupportAuthType.DISCORD.toString())
        }
        if (supportAuthTypeValues and SupportAuthType.GITHUB.value != 0) {
            authTypes.add(SupportAuthType.GITHUB.toString())
        }
        if (supportAuthTypeValues and SupportAuthType.TWITCH.value != 0) {
            authTypes.add(SupportAuthType.TWITCH.toString())
        }
        if (supportAuthTypeValues and SupportAuthType.MICROSOFT.value != 0) {
            authTypes.add(SupportAuthType.MICROSOFT.toString())
        }
        if (supportAuthTypeValues and SupportAuthType.LINKEDIN.value != 0) {
            authTypes.add(SupportAuthType.LINKEDIN.toString())
        }
        if (supportAuthTypeValues and SupportAuthType.PHONE.value != 0) {
            authTypes.add(SupportAuthType.PHONE.toString())
        }
        if (supportAuthTypeValues and SupportAuthType.EMAIL.value != 0) {
            authTypes.add(SupportAuthType.EMAIL.toString())
        }
        // A mask with none of these bits leaves the key out entirely rather than sending an empty
        // list.
        if (authTypes.size > 0) {
            parameters["support_auth_types"] = authTypes.joinToString(separator = ",")
        }
        if (account.isNotEmpty()) {
            parameters["account"] = account
        }
        // Always sent as the string "false". prompt and authorization are added only when
        // non-null, and authorization is serialized to JSON with Gson.
        parameters["login_form_mode"] = false.toString()
        if (prompt != null) {
            parameters["prompt"] = prompt.value
        }
        if (authorization != null) {
            parameters["authorization"] = GsonUtils.toJson(authorization)
        }
        // No Activity is taken by this method, and Android requires FLAG_ACTIVITY_NEW_TASK when an
        // activity is started from a non-Activity context, so the flag is added before
        // startActivity.
        WebActivity.createIntent(
            ParticleNetwork.getContext(), WebParams(WebType.login, loginType, null, parameters), null
        ).run {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ParticleNetwork.getContext().startActivity(this)
        }
    }

    /**
     * open account and security info page
     */
    @JvmStatic
    fun ParticleNetwork.openAccountAndSecurity(callback: WebServiceCallback<WebOutput>? = null) {
        // The callback is optional here; passing null clears any callback an earlier flow left in
        // AuthManager.
        AuthManager.callback = callback
        WebActivity.createIntent(ParticleNetwork.getContext(), WebParams(WebType.security, null, null), null)
            .run {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ParticleNetwork.getContext().startActivity(this)
            }
    }

    /**
     * load Particle Web Wallet page
     */
    @JvmStatic
    fun ParticleNetwork.openWebWallet(activity: Activity, customStyleJson: String? = null) {
        // assertLogin throws first when no user is stored, so the !! below fails only if the
        // preference changes or stops parsing between the two reads.
        assertLogin()
        BrowserUtils.loadURI(activity, AuthManager.buildWalletUri(ParticleNetwork.getUserInfo()!!, customStyleJson))
        AnalyticsService.logWithParticle(AnalyticsAction.OPEN_WALLET)
    }

    /**
     * get smart account info
     */
    @JvmStatic
    suspend fun ParticleNetwork.getSmartAccount(): SmartAccountInfo? {
        // Only chains for which isSupportedERC4337 is true query the AA service with the current
        // address; other chains return null without calling it.
        return if (getChainInfo().isSupportedERC4337()) {
            return ParticleNetwork.getAAService().getSmartAccount(getAddress())
        } else {
            null
        }
    }

    /**
     * Judge if is logged in
     */
    @JvmStatic
    fun ParticleNetwork.isLogin(): Boolean {
        // Logged in means only that the stored "user_info" preference parses into a UserInfo; the
        // token is not checked with the server here.
        return ParticleNetwork.getUserInfo() != null
    }

    /***
     * get current puublic address(EVM-compatible or solana)
     */
    @JvmStatic
    fun ParticleNetwork.getAddress(): String {
        // The chain family picks which wallet's address is returned. A missing user, wallet or
        // address makes the inner return yield an empty string instead of null.
        return (if (ParticleNetwork.isEvmChain()) {
            getUserInfo()?.getWallet(ChainType.EVM)?.publicAddress ?: return ""
        } else {
            getUserInfo()?.getWallet(ChainType.Solana)?.publicAddress ?: return ""
        })
    }

    /**
     * get current user info
     */
    @JvmStatic
    fun ParticleNetwork.getUserInfo(): UserInfo? {
        // A null preference is treated as empty, and an empty string gives null. JSON that fails
        // to parse is logged and also gives null. The string is parsed again on every call, so
        // each caller gets a new UserInfo object.
        return (PrefUtils.getSettingString("user_info", "") ?: "").let {
            try {
                return if (it.isEmpty()) {
                    null
                } else {
                    GsonUtils.fromJson(it, UserInfo::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * get current user info(async)
     */
    @JvmStatic
    suspend fun ParticleNetwork.isLoginAsync(): UserInfo? {
        // Fetches the security account with the stored token, writes it into the stored user info
        // and saves it back. It then re-reads the preference, so the returned value matches what
        // was saved. With no user stored the !! throws, and the catch turns that into null, as it
        // does for any request or parse failure.
        try {
            val securityAccount =
                UserSimpleInfoApiHolder.api.fetchUserSimpleInfo(
                    ParticleNetwork.getProjectAppUUID(),
                    getUserInfo()!!.token
                ).securityAccount
            val userInfo = getUserInfo()!!
            userInfo.securityAccount = securityAccount
            PrefUtils.setSettingString("user_info", GsonUtils.toJson(userInfo))
            return getUserInfo()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * logout
     */
    @JvmStatic
    fun ParticleNetwork.logout(logoutCallback: WebServiceCallback<WebOutput>) {
        // Unlike fastLogout, no local login check is made, so the logout page opens even when no
        // user is stored.
        assertSdkInitialize()
        AuthManager.callback = logoutCallback
        WebActivity.createIntent(ParticleNetwork.getContext(), WebParams(WebType.logout, null, null), null)
            .run {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ParticleNetwork.getContext().startActivity(this)
            }
    }

    /**
     * Logs out without opening a page. With no user stored it reports success at once. Otherwise
     * AuthCore.particleLogout runs on an IO coroutine, and success is reported afterwards from
     * that background thread even if the call threw.
     */
    @JvmStatic
    fun ParticleNetwork.fastLogout(callBack: ResultCallback) {
        assertSdkInitialize()
        if (!isLogin()) {
            callBack.success()
            return
        }
        try {
            // The outer catch covers only a failure to launch the coroutine; errors inside the
            // coroutine never reach failure().
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    AuthCore.particleLogout()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                callBack.success()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callBack.failure()
        }
    }

    /**
     * sign message
     */
    @JvmStatic
    fun ParticleNetwork.signMessage(
        message: String,
        callback: WebServiceCallback<SignOutput>,
        chainId: Long? = null
    ) {
        // EVM chains sign with personalSign and any other chain with signMessage. The optional
        // chainId is passed to launchWebActivity unchanged.
        assertLogin()
        AuthManager.callback = callback
        AuthManager.launchWebActivity(SignInput(
            if (ParticleNetwork.isEvmChain()) {
                SignInput.Method.personalSign.value
            } else {
                SignInput.Method.signMessage.value
            },
            message
        ), WebType.singMessage, chainId)
    }

    /**
     * sign message (unique)
     */
    @JvmStatic
    fun ParticleNetwork.signMessageUnique(
        message: String,
        callback: WebServiceCallback<SignOutput>,
        chainId: Long? = null
    ) {
        assertLogin()
        // Unlike signMessage, a non-EVM chain is rejected by throwing rather than through the
        // callback. The check follows assertLogin, so a logged-out caller gets the login error
        // first.
        if (!ParticleNetwork.isEvmChain()) {
            throw UnsupportedOperationException("only evm chain support signMessageUnique!")
        }
        AuthManager.callback = callback
        AuthManager.launchWebActivity(SignInput(SignInput.Method.personalSignUnique.value, message), WebType.singMessageUnique, chainId)
    }

    /**
     * EIP-712
     */
    @JvmStatic
    fun ParticleNetwork.signTypedData(
        typedData: String,
        version: SignTypedDataVersion,
        callback: WebServiceCallback<SignOutput>,
    ) {
        assertLogin()
        if (!ParticleNetwork.isEvmChain()) {
            throw UnsupportedOperationException("only evm chain support sign typed data!")
        }
        // The callback is handed to AuthManager.signTypedData rather than stored here. The current
        // chain id is always used, and no chainId override is offered.
        AuthManager.signTypedData(typedData, version, callback, getChainId())
    }

    /**
     * sign transaction
     */
    @JvmStatic
    fun ParticleNetwork.signTransaction(
        transaction: String, callback: WebServiceCallback<SignOutput>
    ) {
        assertLogin()
        // The reverse of the EVM-only checks: signing a raw transaction is allowed only off EVM
        // chains, and a null chainId is passed.
        if (ParticleNetwork.isEvmChain()) {
            throw UnsupportedOperationException("only solana chain support!")
        }
        AuthManager.callback = callback
        AuthManager.launchWebActivity(SignInput(
            SignInput.Method.signTransaction.value, transaction
        ), WebType.signTransaction, null)
    }

    /**
     * sign All transactions
     */
    @JvmStatic
    fun ParticleNetwork.signAllTransactions(
        transactions: List<String>,
        callback: WebServiceCallback<SignOutput>
    ) {
        assertLogin()
        if (ParticleNetwork.isEvmChain()) {
            throw UnsupportedOperationException("only solana chain support!")
        }
        AuthManager.callback = callback
        // The list is sent as one JSON array string inside a single SignInput, through the same
        // signTransaction page type as a single transaction.
        AuthManager.launchWebActivity(SignInput(
            SignInput.Method.signAllTransactions.value, GsonUtils.toJson(transactions)
        ), WebType.signTransaction, null)
    }

    /**
     * sign and send transaction
     * @param transaction original EVM-compatible or solana encoded tx
     * @param callback sign and send callback
     * @param feeMode AA op tx gas fee mode
     * @param chainId chain id
     */
    @JvmStatic
    fun ParticleNetwork.signAndSendTransaction(
        transaction: String,
        callback: WebServiceCallback<SignOutput>,
        feeMode: FeeMode = FeeModeNative(),
        chainId: Long? = null
    ) {
        assertLogin()
        // With AA mode on, the transaction goes to QuickSendTransactionJob on an IO coroutine with
        // the fee mode and chainId, and no page is opened here. feeMode is used only on this
        // branch.
        if (ParticleNetwork.getAAService().isAAModeEnable()) {
            CoroutineScope(Dispatchers.IO).launch { QuickSendTransactionJob(transaction, feeMode, callback, chainId, this@signAndSendTransaction).execute() }
        } else {
            AuthManager.callback = callback
            // Without AA mode the flow matches the overload below. EVM chains use
            // ethSendTransaction and other chains use signAndSendTransaction, with a fade-in enter
            // animation and no exit animation.
            val params = WebParams(
                WebType.signAndSend,
                null,
                SignInput(
                    if (isEvmChain()) {
                        SignInput.Method.ethSendTransaction
                    } else {
                        SignInput.Method.signAndSendTransaction
                    }.value, transaction
                )
            )
            WebActivity.createIntent(ParticleNetwork.getContext(), params, chainId)
                .run {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val options =
                        ActivityOptionsCompat.makeCustomAnimation(ParticleNetwork.getContext(), androidx.appcompat.R.anim.abc_fade_in, 0).toBundle()
                    ParticleNetwork.getContext().startActivity(this, options)
                }
        }
    }

    /**
     * sign and send transaction
     * @param transaction original EVM-compatible or solana encoded tx
     * @param callback sign and send callback
     * @param chainId chain id
     */
    @JvmStatic
    fun ParticleNetwork.signAndSendTransaction(
        transaction: String,
        callback: WebServiceCallback<SignOutput>,
        chainId: Long? = null
    ) {
        // This overload never consults the AA service and takes no fee mode; it always opens the
        // sign-and-send page.
        assertLogin()
        AuthManager.callback = callback
        val params = WebParams(
            WebType.signAndSend,
            null,
            SignInput(
                if (isEvmChain()) {
                    SignInput.Method.ethSendTransaction
                } else {
                    SignInput.Method.signAndSendTransaction
                }.value, transaction
            )
        )
        WebActivity.createIntent(ParticleNetwork.getContext(), params, chainId)
            .run {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val options =
                    ActivityOptionsCompat.makeCustomAnimation(ParticleNetwork.getContext(), androidx.appcompat.R.anim.abc_fade_in, 0).toBundle()
                ParticleNetwork.getContext().startActivity(this, options)
            }
    }

    /**
     * get warmup url
     */
    @JvmStatic
    fun ParticleNetwork.getWarmupUrl(callback: (Uri?) -> Unit) {
        // Requests the "login" URI through AuthManager and hands it to the lambda wrapped in
        // FunctionUriCallback. No login check is made, and nothing is stored in
        // AuthManager.callback.
        AuthManager.launchRequest("login", null, "", FunctionUriCallback(callback), null)
    }

    /**
     * create Solana or EVM-compatible wallet
     */
    @JvmStatic
    fun ParticleNetwork.createWallet(chainInfo: ChainInfo, callback: WebServiceCallback<WalletCreateOutput>) {
        // When the stored user already has a non-empty address for chainInfo's chain family,
        // success returns the existing wallets at once and no page opens. Otherwise the target
        // chain and callback are stored in AuthManager for the wallet page. The current chain is
        // not changed here.
        if (getUserInfo()?.getWallet(if (chainInfo.isEvmChain()) ChainType.EVM else ChainType.Solana)?.publicAddress.orEmpty().isNotEmpty()) {
            callback.success(WalletCreateOutput(getUserInfo()!!.wallets))
            return
        }
        AuthManager.chainInfo = chainInfo
        AuthManager.callback = callback
        WebActivity.createIntent(ParticleNetwork.getContext(), WebParams(WebType.wallet, null, null), null)
            .run {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ParticleNetwork.getContext().startActivity(this)
            }
    }

    /**
     * switch chain
     */
    @JvmStatic
    fun ParticleNetwork.switchChain(chainInfo: ChainInfo, callback: ResultCallback) {
        // Any of the three cases here switches at once and reports success: a logged-out session,
        // an unchanged chain, or an existing wallet for the target chain family.
        if (!ParticleNetwork.isLogin()) {
            ParticleNetwork.setChainInfo(chainInfo)
            callback.success()
            return
        }
        // Compared with ChainInfo's equals; setChainInfo is still called even when the chain is
        // already current.
        if (getChainInfo() == chainInfo) {
            ParticleNetwork.setChainInfo(chainInfo)
            callback.success()
            return
        }

        if (getUserInfo()?.getWallet(if (chainInfo.isEvmChain()) ChainType.EVM else ChainType.Solana)?.publicAddress.orEmpty().isNotEmpty()) {
            ParticleNetwork.setChainInfo(chainInfo)
            callback.success()
            return
        }

        // Only when the user has no wallet for the target family does the switch wait on the
        // wallet page. The caller's ResultCallback is wrapped in WalletCreateCallback together
        // with chainInfo, and setChainInfo is not called here.
        val dataSwitchChain = WalletCreateCallback(chainInfo, callback)
        AuthManager.chainInfo = chainInfo
        AuthManager.callback = dataSwitchChain
        WebActivity.createIntent(ParticleNetwork.getContext(), WebParams(WebType.wallet, null, null), null)
            .run {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ParticleNetwork.getContext().startActivity(this)
            }
    }

    suspend fun ParticleNetwork.getSecurityAccount(): SecurityAccount? {
        return try {
            UserSimpleInfoApiHolder.api.fetchUserSimpleInfo(
                ParticleNetwork.getProjectAppUUID(),
                getUserInfo()!!.token
            ).securityAccount
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Values are held only in this object's fields in memory, with no preference write; the last
     * call wins.
     */
    @JvmStatic
    fun ParticleNetwork.setWebAuthConfig(displayWallet: Boolean, appearenceTheme: ThemeEnum) {
        this@ParticleNetworkAuth.isDisplayWallet = displayWallet
        this@ParticleNetworkAuth.appearence = appearenceTheme
    }

    /**
     * Throws RuntimeException rather than reporting through a callback. Every caller runs it
     * before storing a callback or starting a page.
     */
    private fun ParticleNetwork.assertLogin() {
        if (!ParticleNetwork.isLogin()) {
            throw RuntimeException("Particle Network Sdk Not Login!")
        }
    }

    /**
     * Stays null until setWebAuthConfig is called.
     */
    private var appearence: ThemeEnum? = null

    /**
     * @suppress
     */
    internal fun getAppearence() = appearence

    /**
     * False until setWebAuthConfig sets it.
     */
    private var isDisplayWallet: Boolean = false

    /**
     * @suppress
     */
    internal fun isDisplayWallet() = isDisplayWallet

}
