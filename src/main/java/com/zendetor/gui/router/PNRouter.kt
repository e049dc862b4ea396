/*
 * Singleton for wallet screen navigation. Direct navigator methods start activities from
 * ParticleNetwork.context and add FLAG_ACTIVITY_NEW_TASK, while buy, dApp browser and login list
 * calls delegate to ParticleWallet or LoginOptFragment. Path-based routing starts with build,
 * which wraps a RouterPath and optional Parcelable in a RouterNavigation. The internal
 * getRouterClass and getRouterInterceptors expose the path table and the sorted interceptor list
 * to the rest of the module. The init block fills both when the object is first touched,
 * registering LoginInterceptor and six paths.
 */
package com.zendetor.gui.router

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.InterceptorComparator
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.SwapIntentFactory
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.ui.login.LoginOptFragment
import com.zendetor.gui.ui.login.LoginTypeCallBack
import com.zendetor.gui.ui.nft_detail.WalletNftDetailActivity
import com.zendetor.gui.ui.receive.WalletReceiverActivity
import com.zendetor.gui.ui.send.WalletSendActivity
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity
import com.zendetor.gui.ui.swap.SwapConfig
import com.zendetor.gui.ui.token_detail.WalletTokenDetailActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity
import kotlin.jvm.JvmStatic

object PNRouter {

    fun navigatorLoginList(
        supportFragmentManager: FragmentManager,
        callback: LoginTypeCallBack
    ) {
        // The callback is set on the value show returns, so it is attached after showing has been
        // requested.
        LoginOptFragment.show(supportFragmentManager)
            .setCallBack(callback)
    }

    fun navigatorBridge() {
        // NEW_TASK lets the start succeed even when ParticleNetwork.context is not an Activity,
        // which Android requires for non-Activity contexts; the same holds for the other
        // navigators.
        ParticleNetwork.context.startActivity(Intent(ParticleNetwork.context, PNBridgeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    fun navigatorSend() {
        ParticleNetwork.context.startActivity(Intent(ParticleNetwork.context, WalletSendActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    fun navigatorReceive() {
        ParticleNetwork.context.startActivity(Intent(ParticleNetwork.context, WalletReceiverActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    fun navigatorDappBrowser(
        url: String = ""
    ) {
        ParticleWallet.navigatorDAppBrowser(url)
    }

    fun navigatorSwap(swapConfig: SwapConfig? = null) {
        ParticleNetwork.context.startActivity(
            SwapIntentFactory.createSwapIntent(ParticleNetwork.context, swapConfig).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }

    fun navigatorWallet(
        noWalletReturnToLogin: Boolean = false
    ) {
        ParticleNetwork.context.startActivity(Intent(ParticleNetwork.context, WalletMainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The extra is always put, so the receiver finds false rather than a missing key when
            // the default is used.
            putExtra("isNoWalletReturnToLogin", noWalletReturnToLogin)
        })
    }

    /**
     * 打开 一键买币界面
     */
    @JvmStatic
    fun openBuy(activity: Activity) {
        ParticleWallet.openBuy(activity)
    }

    /**
     * 打开 一键买币界面
     */
    @JvmStatic
    fun navigatorBuy(
        activity: Activity,
        walletAddress: String? = null,
        chainName: String? = null,
        cryptoCoin: String? = null,
        fiatCoin: String? = null,
        fiatAmt: Int? = null
    ) {
        ParticleWallet.navigatorBuy(activity, walletAddress, chainName, cryptoCoin, fiatCoin, fiatAmt)
    }

    /**
     * 构造一个路由导航
     *
     * @param path 对应路由路径
     * @return RouterNavigation 导航实体
     */
    @JvmStatic
    fun build(path: RouterPath): RouterNavigation {
        return RouterNavigation(path)
    }

    /**
     * 构造一个路由导航
     *
     * @param path 对应路由路径
     * @param params 要传递到下个页面的参数
     * @return RouterNavigation 导航实体
     */
    @JvmStatic
    fun build(path: RouterPath, params: Parcelable): RouterNavigation {
        return RouterNavigation(path, params)
    }

    /**
     * 添加拦截器
     *
     * @param interceptor 对应拦截器实例
     */
    @JvmStatic
    fun addInterceptor(interceptor: Interceptor) {
        // The whole list is re-sorted on each add, so order always follows InterceptorComparator;
        // with a single entry, such as LoginInterceptor alone after init, sorting is skipped.
        interceptors.add(interceptor)
        if (interceptors.size > 1) {
            interceptors.sortWith(InterceptorComparator())
        }
    }

    /**
     * Throws IllegalArgumentException for unregistered paths, so the !! below never meets null;
     * for example RouterPath.Wallet resolves to WalletMainActivity.
     */
    internal fun getRouterClass(path: RouterPath): Class<*> {
        if (!dict.containsKey(path)) {
            throw IllegalArgumentException("router path not registered")
        }
        return dict[path]!!
    }

    /**
     * Returns the live list typed as read-only, so callers see interceptors added later, in sorted
     * order.
     */
    internal fun getRouterInterceptors(): List<Interceptor> {
        return interceptors
    }

    private var launcherResult: ActivityResultLauncher<Intent>? = null

    /**
     * Maps each RouterPath to its activity class; entries are added only through register.
     */
    private val dict: MutableMap<RouterPath, Class<*>> = mutableMapOf()

    /**
     * Kept sorted by InterceptorComparator after every addInterceptor call.
     */
    private val interceptors: MutableList<Interceptor> = mutableListOf()

    /**
     * A second registration of the same path throws IllegalArgumentException, so each path maps to
     * exactly one class.
     */
    private fun register(path: RouterPath, routerClass: Class<*>) {
        if (dict.containsKey(path)) {
            throw IllegalArgumentException(
                "router path can not repeated registration"
            )
        }
        dict[path] = routerClass
    }

    /**
     * Must stay below the property declarations: Kotlin runs object initializers in text order, so
     * placing this block above dict and interceptors would touch them before they exist.
     */
    init {
        addInterceptor(LoginInterceptor())
        register(RouterPath.Wallet, WalletMainActivity::class.java)
        register(RouterPath.TokenSend, WalletSendActivity::class.java)
        register(RouterPath.TokenReceive, WalletReceiverActivity::class.java)
        register(RouterPath.TokenTransactionRecords, WalletTokenDetailActivity::class.java)
        register(RouterPath.NftDetails, WalletNftDetailActivity::class.java)
        register(RouterPath.AddressBook, AddressBookActivity::class.java)
    }
}
