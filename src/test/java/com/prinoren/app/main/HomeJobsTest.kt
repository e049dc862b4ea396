package com.prinoren.app.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.kevin.gridpager.GridPagerView
import com.prinoren.app.R
import com.prinoren.app.main.adapter.LabAdapter
import com.prinoren.app.main.adapter.SearchCoinAdapter
import com.prinoren.app.main.adapter.SearchFunctionAdapter
import com.prinoren.app.main.adapter.SearchRecommendAdapter
import com.prinoren.app.main.adapter.SwapSearchAdapter
import com.prinoren.app.main.entity.IndexIconCategory
import com.prinoren.app.main.fragment.IndexFragment
import com.prinoren.app.signIn
import com.prinoren.app.startServer
import com.prinoren.app.utils.SPUtils
import com.prinoren.app.utils.events.Event
import com.prinoren.app.waitFor
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.time.Duration

/** Area B from the home screen: scanning, the QR login, the help centre, the Lab, customer service and the update. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun start() {
        server = startServer()
    }

    private val opened = mutableListOf<ActivityController<*>>()

    // the utilities' activity stack outlives the test: what a test opens, it closes
    @After
    fun stop() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        main?.pause()?.stop()?.destroy()
        server.stop()
    }

    private fun <T : Activity> open(screen: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(screen, intent).setup().also { opened += it }.get()

    @Test
    fun scannedLoginCodeIsApprovedAndUnknownTextIsShown() {
        signIn(server, "100001")
        server.store.table("qrLogins").add(JsonObject().apply {
            addProperty("token", "T1")
            addProperty("ip", "10.0.0.2")
            addProperty("browser", "Firefox")
            addProperty("address", "Berlin")
            addProperty("status", 0)
        })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val home = openHome()
        home.requireView().findViewById<View>(R.id.iv_scan).performClick()
        scan(home, "https://app.example/qrCodeLogin/T1")
        val login = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(ScanLoginActivity::class.java.name, login.component!!.className)
        val screen = open(ScanLoginActivity::class.java, login)
        waitFor { screen.findViewById<TextView>(R.id.tv_ip).text.toString() == "10.0.0.2" }
        assertEquals("Firefox", screen.findViewById<TextView>(R.id.tv_device).text.toString())
        screen.findViewById<View>(R.id.tv_confirm).performClick()
        val row = server.store.table("qrLogins")[0]
        waitFor { row["status"].asInt == 1 }
        assertEquals("100001", row["userId"].asString)
        // the chat menu's scan: a text the routing doesn't know is shown as it is
        EventBus.getDefault().post(Event("index_scan"))
        scan(home, "hello")
        waitFor { ShadowToast.getLatestToast()?.view?.let { view -> find(view) { it is TextView && it.text.toString() == "hello" } } != null }
    }

    @Test
    fun customerServiceOpensFromHomeAndTheFinanceButton() {
        val home = openHome()
        home.requireView().findViewById<View>(R.id.iv_service).performClick()
        val service = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(WebServiceActivity::class.java.name, service.component!!.className)
        assertEquals("to_customer_service", service.getStringExtra("web_service_type"))
        // the floating button App builds shows where a screen asks for it, and opens the same page
        com.prinoren.app.utils.FinanceFloatUtil.show()
        val button = home.requireActivity().findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }
        button.performClick()
        assertEquals(WebServiceActivity::class.java.name, shadowOf(home.requireActivity()).nextStartedActivity.component!!.className)
        com.prinoren.app.utils.FinanceFloatUtil.hide()
    }

    @Test
    fun newerVersionIsOfferedAndTheCurrentOneIsNot() {
        // the seed's version is the app's own: nothing newer, nothing kept
        val first = launch()
        waitFor { server.requests().contains("POST /app/checkVersion") }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("", SPUtils.getParamString(app, "version_data", ""))
        first.pause().stop().destroy()
        server.store.table("versions").add(JsonObject().apply {
            addProperty("type", "2")
            addProperty("version", "1.1.0")
            addProperty("minVersion", "1.0.0")
            addProperty("downloadUrl", "https://example.org/app.apk")
            addProperty("description", "Faster charts")
            addProperty("apkUrl", "https://example.org/app.apk")
        })
        val second = launch()
        waitFor { SPUtils.getParamString(app, "version_data", "").isNotEmpty() }
        second.pause().stop().destroy()
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .putExtra("show_log_anim", 1)).setup().also { main = it }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val version = controller.get().window.decorView.findViewById<TextView>(R.id.tv_version)
        assertNotNull(version)
        assertEquals("V1.1.0", version.text.toString())
        assertEquals("Faster charts", controller.get().window.decorView.findViewById<TextView>(R.id.tv_content).text.toString())
    }

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()

    private fun notice(id: String, name: String, type: Int) {
        server.store.table("notices").add(JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            addProperty("type", type)
            addProperty("releaseTime", "2026-12-01 10:00:00")
            addProperty("content", "<p>$name</p>")
        })
    }

    private fun openHome(): IndexFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { this.main = it }.get()
        waitFor { main.supportFragmentManager.fragments.any { it is IndexFragment && it.view != null } }
        return main.supportFragmentManager.fragments.first { it is IndexFragment } as IndexFragment
    }

    /** Hands the scanner's text back to the screen that asked for the scan. */
    private fun scan(home: IndexFragment, text: String) {
        val activity = home.requireActivity()
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, request.intent.component!!.className)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("scan_result", text))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The home grid's cell of one symbol, on the page that holds it. */
    private fun tile(home: IndexFragment, symbol: Int): View {
        val pager = home.requireView().findViewById<GridPagerView>(R.id.grid_pager)
        val index = IndexIconCategory.generateIndexIconCategory().indexOfFirst { it.symbol == symbol }
        pager.setCurrentItem(index / 5, false)
        layOut(pager)
        return find(pager) { (it.getTag(R.id.tag_clickable_grid_view_adapter_data) as? IndexIconCategory)?.symbol == symbol }
            ?: throw AssertionError("no tile $symbol")
    }

    private fun <T : Activity> openFrom(home: IndexFragment, view: View, screen: Class<T>): T {
        view.performClick()
        val intent = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return open(screen, intent)
    }

    private fun started(from: Activity, list: RecyclerView, position: Int): Intent {
        clickRow(list, position)
        return shadowOf(from).nextStartedActivity
    }

    private fun articles(from: Activity, list: RecyclerView, position: Int): List<String> {
        val screen = open(AnnouncementActivity::class.java, started(from, list, position))
        val rows = screen.findViewById<RecyclerView>(R.id.rv_announcement)
        waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST")
        return ((rows.adapter as com.chad.library.adapter.base.BaseQuickAdapter<com.prinoren.app.main.entity.Announcement, *>).data).map { it.name }
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}

internal fun layOut(view: View) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
    view.layout(0, 0, 1080, view.measuredHeight.coerceAtLeast(1))
}

/** Taps one row of a list, as a finger does once the list is laid out. */
internal fun clickRow(list: RecyclerView, position: Int) {
    layOut(list)
    (list.findViewHolderForAdapterPosition(position) ?: throw AssertionError("no row $position")).itemView.performClick()
}
