/*
 * Builds the encrypted sign-in page uris and reads back what those pages return. launchRequest
 * merges project, device and chain fields with the caller's params into JSON. It AES-encrypts that
 * JSON under a fresh random key, which it keeps in secretKey, and hands a uri to a UriCallback or
 * passes long payloads to AuthSessionRequest. handleAuthResult decrypts the returned fragment with
 * the same secretKey, so a launchRequest made before a result arrives replaces the key that result
 * needs. callback holds the single pending WebServiceCallback and is cleared after each result or
 * failure, once PrefUtils and analytics have been updated.
 */
package com.zendetor.network

import com.zendetor.network.ParticleNetworkAuth.isLogin
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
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
import com.zendetor.base.model.LoginAuthorization
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.UserInfo
import com.zendetor.base.utils.ChainUtils
import com.zendetor.base.utils.DeviceUtils
import com.zendetor.base.utils.PNDeviceUtil
import com.zendetor.base.utils.PrefUtils
import com.zendetor.base.utils.getDefaultBrowserPkg
import com.zendetor.network.controller.WebActivity
import com.zendetor.network.controller.WebParams
import com.zendetor.network.controller.WebType
import com.zendetor.network.service.RedirectType
import com.zendetor.network.service.model.SignInput
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

internal object AuthManager {

    /**
     * One pending callback at a time: setting a new one overwrites any earlier one that has not
     * been answered.
     */
    var callback: WebServiceCallback<*>? = null

    /**
     * The cast lets success receive UserInfo, WebOutput, WalletCreateOutput or SignOutput,
     * depending on the redirect type.
     */
    @Suppress("UNCHECKED_CAST")
    private val resultCallback get() = callback as WebServiceCallback<Any>?

    lateinit var secretKey: String

    var chainInfo: ChainInfo? = null

    fun launchRequest(
        path: String,
        params: Map<String, Any>?,
        chainName: String?,
        handler: UriCallback,
        chainId: Long? = null,
    ) {
        // An explicit chainId takes priority over the globally configured one.
        val chainInfo = ChainUtils.getChainInfo(chainId ?: ParticleNetwork.chainId)
        val data = mutableMapOf<String, Any>(
            "project_uuid" to ParticleNetwork.projectUUID,
            "project_client_key" to ParticleNetwork.projectClientID,
            "project_app_uuid" to ParticleNetwork.projectAppUUID,
            "sdk_version" to "android_2.1.22",
            "device_id" to DeviceUtils.deviceId,
            "chain_name" to if (TextUtils.isEmpty(chainName)) chainInfo.name else chainName!!,
            "chain_id" to chainInfo.id
        )
        // Caller params are added after the base fields, so they override them. login_form_mode
        // becomes a Boolean: only the String "true" gives true, and an absent key gives false. A
        // non-String value would fail the cast. With null params the key is not added at all.
        data.putAll(
            params?.toMutableMap()?.apply {
                val loginFormMode = if (containsKey("login_form_mode")) {
                    get("login_form_mode") as String == "true"
                } else {
                    false
                }
                set("login_form_mode", loginFormMode)
            } ?: mutableMapOf()
        )

        // authorization arrives as a JSON string and is parsed here, so it is serialised as a
        // nested object rather than as an escaped string.
        if (data.containsKey("authorization")) {
            val authorization =
                GsonUtils.fromJson(
                    data["authorization"] as String,
                    LoginAuthorization::class.java
                )
            data["authorization"] = authorization
        }
        val jsonBody = GsonUtils.toJson(data)
        // A UUID without dashes is 32 hex characters, which gives 32 UTF-8 bytes and therefore a
        // 256-bit AES key.
        val uuid = UUID.randomUUID().toString().replace("-", "").uppercase(Locale.ROOT)
        secretKey = uuid
        // ECB takes no IV, hence the null.
        val encryptData = EncryptUtils.encryptAES2Base64(
            jsonBody.toByteArray(charset = Charsets.UTF_8),
            secretKey.toByteArray(charset = Charsets.UTF_8),
            "AES/ECB/PKCS7PADDING",
            null
        )
        // The path becomes the uri fragment "/path". For theme_type, an appearance set on
        // ParticleNetworkAuth wins; otherwise SYSTEM maps to "dark" or "light" by night mode, and
        // any other setting uses its own value.
        var uriBuilder =
            Uri.parse(ParticleNetwork.serverRoot() + "/auth")
                .buildUpon()
                .encodedFragment("/$path")
                .appendQueryParameter("encoding", "base64")
                .appendQueryParameter(
                    "display_wallet",
                    ParticleNetworkAuth.isDisplayWallet().toString()
                )
                .appendQueryParameter(
                    "theme_type",
                    ParticleNetworkAuth.getAppearence()?.value
                        ?: if (ParticleNetwork.appearence == ThemeEnum.SYSTEM) {
                            if (PNDeviceUtil.isNightMode()) {
                                "dark"
                            } else {
                                "light"
                            }
                        } else {
                            ParticleNetwork.appearence.value
                        }
                )
                .appendQueryParameter(
                    "language", ParticleNetwork.getLanguage().locale!!.toString()
                )
                .appendQueryParameter(
                    "security_account", GsonUtils.toJson(
                        ParticleNetwork.getSecurityAccountConfig()
                    )
                )
                .appendQueryParameter("fiat_coin", ParticleNetwork.getFiatCoin().name)

        // AA mode only adds the erc4337 parameter holding the provider's name and version; the
        // delivery below is the same in both branches.
        if (ParticleNetwork.isAAModeEnable()) {
            val iaaProvider = ParticleNetwork.getAAService().iaaProvider
            uriBuilder = uriBuilder.appendQueryParameter(
                "erc4337", GsonUtils.toJson(
                    mapOf(
                        Pair("name", iaaProvider.apiName),
                        Pair("version", iaaProvider.version)
                    )
                )
            )
            val encryptedString = encryptData.toString(charset = Charsets.UTF_8)
            // Payloads over 10000 characters are handed, with the builder and handler, to
            // AuthSessionRequest on an IO coroutine, and no uri is built here. Shorter ones go in
            // "params" as the ciphertext followed by the 32-character key, and the handler is
            // called at once on the caller's thread.
            if (encryptedString.length > 10000) {
                CoroutineScope(Dispatchers.IO).launch {
                    AuthSessionRequest(uriBuilder, handler, encryptedString).send()
                }
            } else {
                uriBuilder = uriBuilder.appendQueryParameter(
                    "params", StringBuilder().append(encryptedString).append(secretKey).toString()
                )
                val uri = uriBuilder.build()
                handler.accept(uri)
            }
        } else {
            val encryptedString = encryptData.toString(charset = Charsets.UTF_8)
            if (encryptedString.length > 10000) {
                CoroutineScope(Dispatchers.IO).launch {
                    AuthSessionRequest(uriBuilder, handler, encryptedString).send()
                }
            } else {
                uriBuilder = uriBuilder.appendQueryParameter(
                    "params", StringBuilder().append(encryptedString).append(secretKey).toString()
                )
                val uri = uriBuilder.build()
                handler.accept(uri)
            }
        }


    }

    /**
     * Uses the same encryption scheme, but with its own key, which is not stored in secretKey. The
     * key is always appended to the ciphertext, whatever the payload's length.
     */
    fun buildWalletUri(userInfo: UserInfo, customStyle: String?): Uri {
        val data = mutableMapOf<String, Any>(
            "projectId" to ParticleNetwork.projectUUID,
            "clientKey" to ParticleNetwork.projectClientID,
            "appId" to ParticleNetwork.projectAppUUID,
            "chainName" to ParticleNetwork.chainName,
            "chainId" to ParticleNetwork.chainId,
            "authUserInfo" to userInfo
        )
        val jsonBody = GsonUtils.toJson(data)
        val uuid = UUID.randomUUID().toString().replace("-", "").uppercase(Locale.ROOT)
        var encryptData = EncryptUtils.encryptAES2Base64(
            jsonBody.toByteArray(charset = Charsets.UTF_8),
            uuid.toByteArray(charset = Charsets.UTF_8),
            "AES/ECB/PKCS7PADDING",
            null
        )
        // Example: a ciphertext of N characters becomes N + 32 characters, with the key at the
        // end.
        encryptData = encryptData.toString(charset = Charsets.UTF_8).plus(uuid).toByteArray()
        var uriBuilder =
            Uri.parse(ParticleNetwork.serverRoot() + "/wallet-page")
                .buildUpon()
                .appendQueryParameter(
                    "params", encryptData.toString(charset = Charsets.UTF_8)
                )
                .appendQueryParameter("encoding", "base64")
                .appendQueryParameter(
                    "theme",
                    ParticleNetworkAuth.getAppearence()?.value
                        ?: if (ParticleNetwork.appearence == ThemeEnum.SYSTEM) {
                            if (PNDeviceUtil.isNightMode()) {
                                "dark"
                            } else {
                                "light"
                            }
                        } else {
                            ParticleNetwork.appearence.value
                        }
                )
                .appendQueryParameter(
                    "language", ParticleNetwork.getLanguage().locale.toString()
                )

        customStyle?.let {
            // The custom style is sent base64-encoded.
            val style = EncodeUtils.base64Encode(it).toString(charset = Charsets.UTF_8)
            uriBuilder = uriBuilder.appendQueryParameter("customStyle", style)
        }
        return uriBuilder.build()
    }

    fun procceedLogin(
        context: Context,
        launcherForActivityResult: ActivityResultLauncher<Intent>,
        loginType: LoginType,
        extMapParams: Map<String, Any>
    ) {
        // login_type is the lowercased LoginType name. extMapParams are added afterwards, so they
        // can override it.
        val map = mutableMapOf<String, Any>(Pair("login_type", loginType.toString().lowercase()))
        if (!extMapParams.isEmpty()) {
            map.putAll(extMapParams)
        }
        // An empty chainName makes launchRequest use the chain's own name.
        launchRequest(
            "login", map, "", ActivityLauncherUriCallback(context, launcherForActivityResult)
        )
    }

    fun openAuthUri(
        context: Context,
        launcherForActivityResult: ActivityResultLauncher<Intent>,
        uri: Uri?
    ) {
        LogUtils.d("openAuthUri: $uri")
        // Falls back to "unset" until a successful login has saved the default browser package in
        // handleAuthResult.
        val loginPkg = PrefUtils.getSettingString("browser_package", "unset")!!
        LogUtils.d("loginPkg: $loginPkg")
        // The context must be an AppCompatActivity, or this cast throws.
        BrowserUtils.loadAuthURI(
            context as AppCompatActivity,
            launcherForActivityResult,
            uri,
            loginPkg,
        )
    }

    fun signTypedData(
        message: String,
        version: SignTypedDataVersion,
        handler: WebServiceCallback<SignOutput>,
        chainId: Long? = null
    ) {
        // Set before the page opens, so handleAuthResult can answer this request.
        callback = handler
        // Example: V4Unique gives the method "eth_signTypedData_v4_uniq".
        val v = when (version) {
            SignTypedDataVersion.V1 -> "v1"
            SignTypedDataVersion.V3 -> "v3"
            SignTypedDataVersion.V4 -> "v4"
            SignTypedDataVersion.V4Unique -> "v4_uniq"
        }
        launchWebActivity(
            SignInput("eth_signTypedData_${v}", message),
            WebType.singMessage,
            chainId
        )
    }

    /**
     * A null uri or an empty fragment does nothing and leaves callback set. The fragment is hex
     * ciphertext, decrypted with the secretKey from the last launchRequest. If secretKey was never
     * assigned, the lateinit access throws, and the catch below reports that as a failure.
     */
    fun handleAuthResult(uri: Uri?) {
        try {
            uri?.let {
                val fragment = it.fragment
                if (!fragment.isNullOrEmpty()) {
                    val decryptData = EncryptUtils.decryptHexStringAES(
                        fragment, secretKey.toByteArray(charset = Charsets.UTF_8),
                        "AES/ECB/PKCS7PADDING", null
                    ).toString(charset = Charsets.UTF_8)
                    val webOutput = GsonUtils.fromJson(decryptData, WebOutput::class.java)
                    // For a signed-in user, error codes 10005 and 8005 also clear all saved
                    // settings. Every error is passed to failure with its own message and code.
                    // The callback is then cleared, and the return skips the success handling.
                    if (webOutput.error != null) {
                        webOutput.error?.let { error ->
                            if (ParticleNetwork.isLogin()) {
                                when (error.code) {
                                    10005 -> {
                                        PrefUtils.clearAll()
                                    }

                                    8005 -> {
                                        PrefUtils.clearAll()
                                    }
                                }
                            }
                            resultCallback?.failure(ErrorInfo(error.message, error.code))
                            callback = null
                            return
                        }
                    }
                    // login parses the whole decrypted JSON as UserInfo and saves it, along with
                    // the current default browser package that openAuthUri reads later.
                    when (webOutput.redirectType) {
                        RedirectType.login.value -> {
                            val userInfo = GsonUtils.fromJson(decryptData, UserInfo::class.java)!!
                            PrefUtils.setSettingString("user_info", GsonUtils.toJson(userInfo))
                            PrefUtils.setSettingString(
                                "browser_package",
                                Utils.getApp().getDefaultBrowserPkg()
                            )
                            AnalyticsService.pageLoginSuccessBack()
                            resultCallback?.success(userInfo)
                            AnalyticsService.logWithParticle(AnalyticsAction.LOGIN)
                        }

                        RedirectType.logout.value -> {
                            PrefUtils.clearAll()
                            resultCallback?.success(webOutput)
                        }

                        // A wallet result needs saved user info. If it is missing or unreadable,
                        // the !! throws and the catch reports a failure.
                        WebType.wallet.toString() -> {
                            val walletOutput =
                                GsonUtils.fromJson(decryptData, WalletCreateOutput::class.java)
                            val userInfo: UserInfo? =
                                PrefUtils.getSettingString(
                                    "user_info",
                                    ""
                                ).takeIf { !it.isNullOrEmpty() }
                                    ?.let {
                                        try {
                                            GsonUtils.fromJson(it, UserInfo::class.java)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            null
                                        }
                                    }
                            userInfo!!.wallets = walletOutput.wallets
                            PrefUtils.setSettingString("user_info", GsonUtils.toJson(userInfo))
                            resultCallback?.success(walletOutput)
                        }

                        else -> {
                            // Any other redirect type is treated as a signing result.
                            val signOutput = GsonUtils.fromJson(decryptData, SignOutput::class.java)
                            AnalyticsService.pageSignSuccessBack()
                            resultCallback?.success(signOutput)
                            AnalyticsService.logWithParticle(AnalyticsAction.SIGN)
                        }
                    }
                    // Cleared after every dispatched result, so a late second result reaches no
                    // one.
                    callback = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A missing exception message becomes a generic text, always reported with code 10000.
            callback?.failure(ErrorInfo(e.message ?: "an error occurred", 10000))
            callback = null
        }
    }

    /**
     * Does not set callback itself; callers such as signTypedData set it first.
     */
    fun launchWebActivity(webInput: SignInput, path: WebType, chainId: Long? = null) {
        val intent: Intent =
            WebActivity.createIntent(
                ParticleNetwork.context,
                WebParams(path, null, webInput),
                chainId
            )
        // The activity is started from ParticleNetwork.context rather than an activity, hence the
        // new-task flag. It fades in with no exit animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ParticleNetwork.context.startActivity(
            intent,
            ActivityOptionsCompat.makeCustomAnimation(
                ParticleNetwork.context,
                androidx.appcompat.R.anim.abc_fade_in, 0
            )
                .toBundle()
        )
    }
}
