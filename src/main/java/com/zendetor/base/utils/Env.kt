/*
 * App-wide helpers that lean on ParticleNetwork's context and current chain. They cover chain
 * lookup with fallbacks, spotting optional adapters by class name, a shared OkHttp client, the
 * device id, night mode, drawable lookup, the on-ramp page address and the default browser.
 */
package com.zendetor.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import com.zendetor.base.ParticleNetwork
import java.util.concurrent.TimeUnit
import network.particle.chains.ChainInfo
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ChainUtils {
    /** The chain with this id (EVM first, then Solana); the current chain when none has it. */
    fun getChainInfo(chainId: Long): ChainInfo =
        ChainInfo.getEvmChain(chainId) ?: ChainInfo.getSolanaChain(chainId) ?: ParticleNetwork.getChainInfo()

    /**
     * Looks up by id and name together first, then by id alone, and finally falls back to the
     * current chain.
     */
    fun getChainInfo(chainName: String, chainId: Long): ChainInfo =
        ChainInfo.getChain(chainId, chainName) ?: getChainInfo(chainId)

    /** The icon of [chainInfo]'s native coin (of the current chain when null). */
    fun getNativeIcon(chainInfo: ChainInfo?): String {
        val info = chainInfo ?: ParticleNetwork.getChainInfo()
        return info.nativeIcon ?: info.icon
    }
}

/** Which optional wallet adapters are in this build. */
object PnModuleUtils {
    /**
     * Class.forName also runs the class's static initializer when the class is found. Only a
     * missing class gives false; other errors propagate.
     */
    private fun present(className: String): Boolean =
        try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }

    fun isWalletConnectAdapterImplementation(): Boolean = present("com.wallet.connect.adapter.WalletConnectAdapter")

    fun isParticleWalletConnectImplementation(): Boolean =
        present("com.wallet.connect.adapter.ParticleWalletConnectAdapter")

    fun isEvmAdapterImplementation(): Boolean = present("com.solvetra.adapter.EVMConnectAdapter")

    fun isSolanaAdapterImplementation(): Boolean = present("com.ixririo.adapter.SolanaConnectAdapter")
}

object NetworkUtil {
    /**
     * Built once on first use and then shared, with a 30 s connect timeout and a 60 s read
     * timeout.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    @JvmName("okHttpClientOf")
    fun getOkHttpClient(): OkHttpClient = okHttpClient

    /**
     * Keeps the other settings of the Retrofit that NetworkProvider.createRetrofit builds for
     * baseUrl and replaces only its HTTP client.
     */
    fun getRetrofit(baseUrl: String, client: OkHttpClient): Retrofit =
        com.connect.common.provider.NetworkProvider.createRetrofit(baseUrl).newBuilder().client(client).build()
}

object DeviceUtils {
    /** The Android id of this device and user. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(): String =
        Settings.Secure.getString(ParticleNetwork.getContext().contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /**
     * Reads Settings.Secure on every access rather than caching. An absent id becomes an empty
     * string.
     */
    val deviceId: String @JvmName("deviceIdValue") get() = getDeviceId()
}

object PNDeviceUtil {
    /**
     * Masks uiMode down to its night bits, so an undefined night setting gives false.
     */
    fun isNightMode(): Boolean =
        ParticleNetwork.getContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
}

object ResUtils {
    /** The drawable named [name] in this app, or 0. */
    fun getChainIconId(name: String): Int {
        val context = ParticleNetwork.getContext()
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }
}

/** Builds the address of the fiat on-ramp page; [buyBaseUrl] is a setting. */
object WebUrlBuilder {
    /**
     * Read each time buildBuyUrl runs, so a new value applies only to later calls.
     */
    var buyBaseUrl: String = com.zendetor.base.ParticleNetwork.serverRoot() + "/ramp"

    fun buildBuyUrl(
        walletAddress: String,
        fiatAmount: Int? = null,
        fiatCoin: String,
        cryptoCoin: String,
        appearance: String,
        language: String,
        chain: String,
    ): Uri {
        val builder = Uri.parse(buyBaseUrl).buildUpon()
            .appendQueryParameter("walletAddress", walletAddress)
            .appendQueryParameter("fiatCoin", fiatCoin)
            .appendQueryParameter("cryptoCoin", cryptoCoin)
            .appendQueryParameter("theme", appearance)
            .appendQueryParameter("language", language)
            .appendQueryParameter("network", chain)
        // fiatAmt is added only when an amount is given. appendQueryParameter percent-encodes each
        // value, and the other six parameters are always sent.
        fiatAmount?.let { builder.appendQueryParameter("fiatAmt", it.toString()) }
        return builder.build()
    }
}

/** The package of the browser that opens web links, or null when there is none. */
fun Context.getDefaultBrowserPkg(): String? {
    // A bare https address stands for any web link when asking which activity handles it.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://"))
    val pkg = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
    // When no default browser is set, resolveActivity may return the chooser. Requiring the
    // package to be among the matching activities turns that case into null.
    return pkg?.takeIf { p ->
        packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            .any { it.activityInfo?.packageName == p }
    }
}
