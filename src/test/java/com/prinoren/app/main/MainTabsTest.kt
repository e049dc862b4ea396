package com.prinoren.app.main

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.angcyo.tablayout.DslTabLayout
import com.google.gson.JsonObject
import com.prinoren.app.R
import com.prinoren.app.account.LoginActivity
import com.prinoren.app.assets.fragment.AssetFragment
import com.prinoren.app.information.fragment.CommunicationFragment
import com.prinoren.app.information.fragment.InfoFragment
import com.prinoren.app.main.fragment.IndexFragment
import com.prinoren.app.quote.fragment.MarketPlaceFragment
import com.prinoren.app.startServer
import com.prinoren.app.trading.fragment.TradeFragment
import com.prinoren.app.utils.SPUtils
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Issue 9: MainActivity's six tabs, each opened by a tap on its word in the tab bar. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    private val app = RuntimeEnvironment.getApplication()
    private var main: ActivityController<MainActivity>? = null

    @After
    fun closeMain() {
        main?.pause()?.stop()?.destroy()
    }

    @Test
    fun signedInUserOpensEachTabThroughTheTabBar() {
        val server = startServer()
        try {
            server.store.table("users").add(JsonObject().apply {
                addProperty("userId", "100001")
                addProperty("phone", "13800000000")
                addProperty("checkStatus", 2)
                addProperty("registerType", 1)
            })
            server.store.tokens["100001"] = "token-100001"
            SPUtils.setParam(app, "login_state", true)
            SPUtils.setParam(app, "user_id", "100001")
            SPUtils.setParam(app, "user_token", "token-100001")
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
            val tabs = tabBar(activity)
            assertEquals(listOf("Home", "Markets", "Trade", "Chat", "News", "Assets"), tabs.tabs().map { (it as TextView).text.toString() })
            val pages = listOf(
                IndexFragment::class.java, MarketPlaceFragment::class.java, TradeFragment::class.java,
                CommunicationFragment::class.java, InfoFragment::class.java, AssetFragment::class.java
            )
            pages.forEachIndexed { index, page ->
                tabs.tabs()[index].performClick()
                waitFor { shown(activity)?.javaClass == page && shown(activity)?.view != null }
                assertEquals(index, tabs.currentItemIndex)
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun guestTappingAssetsIsSentToSignInAndBackHome() {
        val server = startServer()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
            val tabs = tabBar(activity)
            tabs.tabs()[5].performClick()
            waitFor { shown(activity) is IndexFragment }
            assertEquals(0, tabs.currentItemIndex)
            assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        } finally {
            server.stop()
        }
    }

    // the bar of MainActivity itself: the home page holds a tab_layout of its own, found first
    private fun tabBar(activity: MainActivity): DslTabLayout =
        activity.findViewById<ViewGroup>(R.id.main_content).children.first { it.id == R.id.tab_layout } as DslTabLayout

    private fun shown(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.fragments.singleOrNull { it.isAdded && !it.isHidden && it.id == R.id.container }
}
