package com.zendetor.base

import android.content.Context
import android.content.res.Configuration
import com.blankj.utilcode.util.Utils
import com.connect.common.ConnectManager
import com.connect.common.model.Chain
import com.zendetor.base.iaa.IAAService
import com.zendetor.base.iaa.NoAAService
import com.zendetor.base.model.ChainType
import com.zendetor.base.utils.PrefUtils
import network.particle.chains.ChainInfo

/**
 * The wallet's global state: the app context, the current chain, display settings and the
 * account-abstraction service. The current chain and the settings are saved and read back at start.
 *
 * Both the property and the getter forms are offered, as the callers use both.
 */
object ParticleNetwork {
    private var appContext: Context? = null
    private var currentChain: ChainInfo? = null
    private var currentAAService: IAAService = NoAAService
    private var currentLanguage: LanguageEnum? = null
    private val registeredAAServices = linkedMapOf<String, IAAService>()

    private const val KEY_CHAIN_ID = "pn_chain_id"
    private const val KEY_CHAIN_NAME = "pn_chain_name"
    private const val KEY_FIAT = "pn_fiat_coin"
    private const val KEY_LANGUAGE = "pn_language"
    private const val KEY_APPEARANCE = "pn_appearance"

    var projectUUID: String = ""
        @JvmName("projectUUIDValue") get
        private set
    var projectClientID: String = ""
        @JvmName("projectClientIDValue") get
        private set
    var projectAppUUID: String = ""
        @JvmName("projectAppUUIDValue") get
        private set
    private var debug = false

    fun init(
        context: Context,
        chainInfo: ChainInfo,
        projectUUID: String = "",
        projectClientID: String = "",
        projectAppUUID: String = "",
        debug: Boolean = false,
    ) {
        appContext = context.applicationContext ?: context
        this.projectUUID = projectUUID
        this.projectClientID = projectClientID
        this.projectAppUUID = projectAppUUID
        this.debug = debug
        val savedId = PrefUtils.getSettingString(KEY_CHAIN_ID)?.toLongOrNull()
        val savedName = PrefUtils.getSettingString(KEY_CHAIN_NAME)
        val saved = if (savedId != null && savedName != null) ChainInfo.getChain(savedId, savedName) else null
        currentChain = saved ?: chainInfo
        ConnectManager.init(getContext(), getChainInfo().toChain())
    }

    fun isSdkInitialized(): Boolean = appContext != null

    fun assertSdkInitialize() {
        check(isSdkInitialized()) { "ParticleNetwork.init has not been called" }
    }

    fun isDebug(): Boolean = debug

    @get:JvmName("contextValue")
    val context: Context get() = getContext()

    /** The context given to [init]; before that, the application's. */
    fun getContext(): Context = appContext ?: Utils.getApp()

    /** The server the app's settings name (R.string.server_root): the wallet's services stand under it. */
    fun serverRoot(): String = getContext().getString(R.string.server_root).trimEnd('/')

    @get:JvmName("chainInfoValue")
    val chainInfo: ChainInfo get() = getChainInfo()

    fun getChainInfo(): ChainInfo = currentChain ?: ChainInfo.Ethereum

    fun setChainInfo(chainInfo: ChainInfo) {
        currentChain = chainInfo
        PrefUtils.setSettingString(KEY_CHAIN_ID, chainInfo.id.toString())
        PrefUtils.setSettingString(KEY_CHAIN_NAME, chainInfo.name)
        if (ConnectManager.isInitialized()) ConnectManager.setChain(chainInfo.toChain())
    }

    @get:JvmName("chainIdValue")
    val chainId: Long get() = getChainId()

    fun getChainId(): Long = getChainInfo().id

    @get:JvmName("chainNameValue")
    val chainName: String get() = getChainName()

    fun getChainName(): String = getChainInfo().name

    fun isEvmChain(): Boolean = getChainInfo().isEvmChain()

    fun getProjectUUID(): String = projectUUID

    fun getProjectClientID(): String = projectClientID

    fun getProjectAppUUID(): String = projectAppUUID

    fun getFiatCoin(): CurrencyEnum =
        PrefUtils.getSettingString(KEY_FIAT)?.let { name -> CurrencyEnum.values().firstOrNull { it.name == name } }
            ?: CurrencyEnum.USD

    fun setFiatCoin(currency: CurrencyEnum) {
        PrefUtils.setSettingString(KEY_FIAT, currency.name)
    }

    fun getLanguage(): LanguageEnum = currentLanguage
        ?: PrefUtils.getSettingString(KEY_LANGUAGE)?.let { name -> LanguageEnum.values().firstOrNull { it.name == name } }
            ?: LanguageEnum.values().firstOrNull { it.locale?.language == java.util.Locale.getDefault().language }
            ?: LanguageEnum.EN

    /** Saves [language]; with [persist] false it is used only until the next start. */
    fun setLanguage(language: LanguageEnum, persist: Boolean = true) {
        currentLanguage = language
        if (persist) PrefUtils.setSettingString(KEY_LANGUAGE, language.name)
    }

    @get:JvmName("appearenceValue")
    val appearence: ThemeEnum get() = getAppearence()

    fun getAppearence(): ThemeEnum =
        PrefUtils.getSettingString(KEY_APPEARANCE)?.let { name -> ThemeEnum.values().firstOrNull { it.name == name } }
            ?: ThemeEnum.SYSTEM

    fun setAppearence(theme: ThemeEnum) {
        PrefUtils.setSettingString(KEY_APPEARANCE, theme.name)
    }

    /** Dark when chosen, or when following a system that is in night mode. */
    fun isDarkMode(): Boolean = when (getAppearence()) {
        ThemeEnum.DARK -> true
        ThemeEnum.LIGHT -> false
        ThemeEnum.SYSTEM -> getContext().resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    /** The security prompts the sign-in pages are asked for; none are set by this app. */
    fun getSecurityAccountConfig(): Map<String, Int> = emptyMap()

    @get:JvmName("aaServiceValue")
    val aaService: IAAService get() = getAAService()

    fun getAAService(): IAAService = currentAAService

    fun setAAService(service: IAAService) {
        currentAAService = service
    }

    fun registerAAService(service: IAAService) {
        registeredAAServices[service.name] = service
    }

    fun getRegisterAAServices(): Map<String, IAAService> = registeredAAServices

    @get:JvmName("isAAModeEnableValue")
    val isAAModeEnable: Boolean get() = isAAModeEnable()

    fun isAAModeEnable(): Boolean = isEvmChain() && currentAAService.isAAModeEnable()

    /** Throws unless a transaction can be sent through the account-abstraction service. */
    fun assertAASend() {
        check(isAAModeEnable()) { "AA mode is not enabled" }
        check(currentAAService.iaaProvider.supportedChainIds.contains(getChainId())) {
            "the AA service does not support chain ${getChainId()}"
        }
    }

    private fun ChainInfo.toChain() =
        Chain(if (isEvmChain()) ChainType.EVM else ChainType.Solana, id)
}
