/*
 * Walks the finance screens from the home grid's tile: the product list by risk, the purchase
 * sheet with its two terms pages, the holdings by coin, and the earnings records. Each test checks
 * what the test server stores. The base class supplies server, main and the open, started and
 * popup helpers. tapFinanceTile launches the app, and products then opens the FinancialActivity
 * that tap leads to. holding seeds one order with three payouts, which the last two tests read
 * back as totals by month.
 */
package com.prinoren.app.financial

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.kevin.gridpager.GridPagerView
import com.prinoren.app.R
import com.prinoren.app.account.LoginActivity
import com.prinoren.app.customView.SharePopup
import com.prinoren.app.ext.getSpString
import com.prinoren.app.financial.custom.ReserveSuccessPopup
import com.prinoren.app.information.StandInTest
import com.prinoren.app.information.open
import com.prinoren.app.information.passTime
import com.prinoren.app.information.popup
import com.prinoren.app.information.row
import com.prinoren.app.information.started
import com.prinoren.app.find
import com.prinoren.app.onFirstScreen
import com.prinoren.app.latestToast
import com.prinoren.app.main.entity.IndexIconCategory
import com.prinoren.app.main.fragment.IndexFragment
import com.prinoren.app.row
import com.prinoren.app.signIn
import com.prinoren.app.tap
import com.prinoren.app.launchApp
import com.prinoren.app.information.fragment
import com.prinoren.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The financial products, from the home screen's finance tile. */
@RunWith(RobolectricTestRunner::class)
class FinancialTest : StandInTest() {

    /** The home grid's finance tile, tapped. */
    private fun tapFinanceTile() {
        // The launch is kept in the base class's main so a test can later pause, stop and destroy
        // it, as the guest test does.
        main = launchApp()
        val home = main!!.get().fragment(IndexFragment::class.java).requireView()
        val pager = home.findViewById<GridPagerView>(R.id.grid_pager)
        // The page is the tile's index in the category list divided by 5 in integer division:
        // indexes 0 to 4 give page 0 and index 7 gives page 1. Jumping without animation lets the
        // search below find the tile at once.
        pager.setCurrentItem(IndexIconCategory.generateIndexIconCategory().indexOfFirst { it.symbol == IndexIconCategory.FINANCE } / 5, false)
        // A depth-first search for the first shown view whose tag holds the FINANCE category; a
        // view that doesn't match and isn't a group yields null.
        fun View.tile(): View? = if ((getTag(R.id.tag_clickable_grid_view_adapter_data) as? IndexIconCategory)?.symbol == IndexIconCategory.FINANCE && isShown) this
            else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).tile() } }
        var tile: View? = null
        // The pager lays out its tiles asynchronously, so the search is retried and its hit is
        // kept in tile.
        waitFor { pager.tile()?.also { tile = it } != null }
        tile!!.tap()
    }

    private fun products(): FinancialActivity {
        tapFinanceTile()
        return open(FinancialActivity::class.java)
    }

    private fun RecyclerView.names(): List<String> {
        // Waits for the first rows, then reads every row's name; callers use it both to compare
        // names and only to wait for the list to load.
        waitFor { adapter!!.itemCount > 0 }
        return (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    /** A holding of 200 USDT in the first product, paid twice in November and once in December. */
    private fun holding(user: String) {
        // The order holds 200 USDT, locked for 90 days, in project 1, "Steady USDT".
        server.row("quantOrders", """{"id":"1","userId":"$user","projectId":1,"projectName":"Steady USDT","type":1,"coinName":"USDT","image":"",
            "feeRate":0.01,"qtyDecimal":4,"hand":2,"lockDay":90,"buyQty":200,"holdQty":200,"createTime":"2026-11-01 10:00:00",
            "startTime":"2026-11-01 10:00:00","endTime":"2027-01-30 10:00:00"}""")
        // The payouts add up to 1 + 1.5 + 2 = 4.5. The first two make November's 2.5 and the last
        // makes December's 2, the numbers the holdings and records tests assert.
        server.row("quantRewards", """{"id":"11","orderId":"1","sendTime":"2026-11-08 00:00:00","rewardQty":1,"rateWeek":0.005,"rateYear":0.26,"rateDrawdown":0}""")
        server.row("quantRewards", """{"id":"12","orderId":"1","sendTime":"2026-11-15 00:00:00","rewardQty":1.5,"rateWeek":0.0075,"rateYear":0.39,"rateDrawdown":0}""")
        server.row("quantRewards", """{"id":"13","orderId":"1","sendTime":"2026-12-06 00:00:00","rewardQty":2,"rateWeek":0.01,"rateYear":0.52,"rateDrawdown":0}""")
    }

    /** A guest is sent to log in; a user sees the products of the risk chosen. */
    @Test
    fun productsShowByRiskAndAGuestLogsInFirst() {
        // No one is signed in yet, so the tile leads to LoginActivity instead.
        tapFinanceTile()
        started(LoginActivity::class.java)
        // The guest's launch is torn down so products launches a fresh one after the sign-in.
        main?.pause()?.stop()?.destroy()

        signIn(server, "7")
        val screen = products()
        val list = screen.findViewById<RecyclerView>(R.id.rv_product)
        assertEquals(listOf("Steady USDT"), list.names())
        assertEquals("+0.5%", list.row(0).findViewById<TextView>(R.id.tv_rate).text.toString())
        // tv_high switches to the high-risk list, which holds only "Trend quant".
        screen.findViewById<View>(R.id.tv_high).tap()
        waitFor { list.names() == listOf("Trend quant") }
        assertEquals("+1%-3%", list.row(0).findViewById<TextView>(R.id.tv_rate).text.toString())
        waitFor { screen.findViewById<TextView>(R.id.tv_time).text.toString() == "0" }
    }

    /** The terms are read (the service page only after its countdown), then parts within the balance are bought. */
    @Test
    fun partsAreBoughtOnceBothTermsAreRead() {
        signIn(server, "7")
        // Each part costs 100 USDT, as the 200 held and the 50 left after two parts show, so 250
        // covers two parts but not three.
        server.row("balances", """{"userId":"7","coinName":"USDT","qty":250}""")
        val list = products().findViewById<RecyclerView>(R.id.rv_product)
        // Called only to wait for the list to load before row 0 is tapped.
        list.names()
        list.row(0).findViewById<View>(R.id.tv_reserve).tap()
        val detail = open(FinancialDetailActivity::class.java)
        waitFor { detail.findViewById<TextView>(R.id.tv_name).text.toString() == "Steady USDT" }
        detail.findViewById<View>(R.id.tv_reserve).tap()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        // the shares' box says what it takes; the lock period has its name beside it
        assertEquals(detail.getString(R.string.input_part), sheet.findViewById<EditText>(R.id.et_part).hint.toString())
        assertTrue(sheet.findViewById<View>(R.id.tv_lock_text).parent === sheet.findViewById<View>(R.id.tv_left).parent)
        // The label's first word is replaced, so only the amount and coin are compared, whatever
        // the label's wording.
        assertEquals("Available 250 USDT", sheet.findViewById<TextView>(R.id.tv_available).text.toString().replace(Regex("^\\S+"), "Available"))

        // the terms not agreed: nothing is bought
        sheet.findViewById<EditText>(R.id.et_part).setText("2")
        // With the terms unchecked, the reserve tap only shows the not_read_rule toast.
        sheet.findViewById<View>(R.id.tv_reserve).tap()
        assertEquals(detail.getString(R.string.not_read_rule), latestToast())

        // the check opens the service terms: confirmed after its countdown, the risk page follows
        sheet.findViewById<View>(R.id.iv_check).tap()
        val pact = open(FinancialPactActivity::class.java)
        val web = pact.findViewById<WebView>(R.id.web_view)
        val confirm = pact.findViewById<TextView>(R.id.tv_confirm)
        // Reporting 100% progress marks the page as loaded; confirm stays disabled until its
        // countdown ends.
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertFalse(confirm.isEnabled)
        // Idling the main looper for 11 seconds runs the countdown out and enables confirm.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(confirm.isEnabled)
        confirm.tap()
        // The first confirm loads the risk page into the same WebView, so the second confirm
        // belongs to that page.
        assertTrue(shadowOf(web).lastLoadedUrl.contains(RISK_URL))
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        passTime(2100)
        confirm.tap()
        // The second confirm closes the terms screen and returns to the sheet.
        assertTrue(pact.isFinishing)

        sheet.findViewById<View>(R.id.iv_check).tap()
        // more parts than the balance pays for
        sheet.findViewById<EditText>(R.id.et_part).setText("3")
        // Three parts cost 300 USDT against a balance of 250, so the toast is
        // purchase_balance_not_enough.
        sheet.findViewById<View>(R.id.tv_reserve).tap()
        assertEquals(detail.getString(R.string.purchase_balance_not_enough), latestToast())
        passTime(2100)
        // the most whole parts the balance pays for
        sheet.findViewById<View>(R.id.tv_max).tap()
        // Max fills in the whole parts the balance covers: 250 / 100 rounds down to 2.
        assertEquals("2", sheet.findViewById<EditText>(R.id.et_part).text.toString())
        sheet.findViewById<TextView>(R.id.tv_right).tap()
        sheet.findViewById<View>(R.id.tv_reserve).tap()
        val success = detail.popup(ReserveSuccessPopup::class.java)
        assertEquals(detail.getString(R.string.reserve_success), success.findViewById<TextView>(R.id.tv_content).text.toString())
        // the message reads first, its Confirm under it
        val ok = success.findViewById<View>(R.id.tv_confirm)
        assertTrue(ok.onFirstScreen() && success.findViewById<View>(R.id.tv_content).bottom <= ok.top)
        success.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { detail.window.decorView.find<ReserveSuccessPopup>() == null }
        // single() fails unless exactly one order exists, so the purchase made one order and no
        // more.
        val order = server.store.table("quantOrders").single()
        assertEquals(90, order.get("lockDay").asInt)
        // compareTo ignores scale, so 200 and 200.00 match where equals would not.
        assertEquals(0, order.get("holdQty").asBigDecimal.compareTo(200.toBigDecimal()))
        val balance = server.store.table("balances").first { it.get("userId").asString == "7" }
        // 250 less the two parts' 200 leaves 50.
        assertEquals(0, balance.get("qty").asBigDecimal.compareTo(50.toBigDecimal()))
    }

    /** The holdings of the coin chosen, and one holding's earnings by month. */
    @Test
    fun holdingsOfTheChosenCoinShowTheirEarningsByMonth() {
        signIn(server, "7")
        holding("7")
        products().findViewById<View>(R.id.tv_position).tap()
        val position = open(FinancialPositionActivity::class.java)
        // the first coin shown holds nothing
        waitFor { position.findViewById<TextView>(R.id.tv_asset).text.toString() == "0 UCNY" }
        // takeIf yields null when tv_empty is hidden, so the comparison then fails against "null"
        // rather than reading hidden text.
        assertEquals(position.getString(R.string.no_data), position.findViewById<TextView>(R.id.tv_empty).takeIf { it.isVisible }?.text.toString())
        // the title bar stands above the holdings
        assertTrue(position.findViewById<View>(R.id.head_view).bottom <= position.findViewById<View>(R.id.tv_asset).top)
        // iv_right moves to the next coin, USDT, which holds the seeded order.
        position.findViewById<View>(R.id.iv_right).tap()
        val list = position.findViewById<RecyclerView>(R.id.rv_position)
        assertEquals(listOf("Steady USDT"), list.names())
        assertEquals("200 USDT", position.findViewById<TextView>(R.id.tv_asset).text.toString())
        // 1 + 1.5 + 2 gives the cumulative 4.5.
        assertEquals("${position.getString(R.string.cumulative_income)}+4.5 USDT", list.row(0).findViewById<TextView>(R.id.tv_income).text.toString())

        list.row(0).tap()
        val current = open(CurrentPositionActivity::class.java)
        val months = current.findViewById<RecyclerView>(R.id.rv_detail)
        // Two month rows, December's and November's, before either is expanded.
        waitFor { months.adapter!!.itemCount == 2 }
        val december = months.row(0)
        // Row 0 is the newest month, December, whose only payout is 2.
        assertTrue(december.findViewById<TextView>(R.id.tv_expect).text.contains("+2"))
        // the newest month first, its weeks folded until its detail is tapped
        december.findViewById<View>(R.id.tv_detail).tap()
        // Expanding December adds one row, so two rows become three.
        waitFor { months.adapter!!.itemCount == 3 }
        // the month's share draws its poster into the share sheet
        waitFor { current.getSpString("invite_address").isNotEmpty() }
        // The share is tapped only once getSpString returns a non-empty invite_address.
        months.row(0).findViewById<View>(R.id.iv_share).tap()
        assertNotNull(current.popup(SharePopup::class.java).findViewById<ImageView>(R.id.iv_share).drawable)
    }

    /** The records of subscriptions and of earnings by month, one month's weeks, and no redemption yet. */
    @Test
    fun recordsListSubscriptionsAndEarningsByMonth() {
        signIn(server, "7")
        holding("7")
        products().findViewById<View>(R.id.tv_position).tap()
        // The records screen is reached through the image in the holdings screen's head view.
        open(FinancialPositionActivity::class.java).findViewById<View>(R.id.head_view).findViewById<View>(R.id.iv_image).tap()
        val records = open(FinancialRecordActivity::class.java)
        val list = records.findViewById<RecyclerView>(R.id.rv_record)
        assertEquals(listOf("Steady USDT"), list.names())

        val tabs = records.findViewById<android.view.ViewGroup>(R.id.tab_layout)
        // Tab 1 lists earnings by month; its two rows replace the one subscription row.
        tabs.getChildAt(1).tap()
        waitFor { list.adapter!!.itemCount == 2 }
        // the floating service button, last on the content, leaves the Redemptions tab's word whole
        val content = records.findViewById<android.view.ViewGroup>(android.R.id.content)
        // Each view's visible area on screen is read into a Rect: the Redemptions tab at index 2,
        // and the content's last child, the service button.
        val (tab, service) = listOf(tabs.getChildAt(2), content.getChildAt(content.childCount - 1)).map { android.graphics.Rect().also(it::getGlobalVisibleRect) }
        // The content must hold exactly two children, and the two areas must not overlap.
        assertTrue(content.childCount == 2 && !android.graphics.Rect.intersects(tab, service))
        // the newest month first: December's one payout, then November's two
        assertTrue(list.row(0).findViewById<TextView>(R.id.tv_right).text.endsWith("2"))
        // November's row sums its two payouts, 1 + 1.5 = 2.5.
        assertTrue(list.row(1).findViewById<TextView>(R.id.tv_right).text.endsWith("2.5"))
        list.row(1).tap()
        val month = open(PositionDetailActivity::class.java)
        assertEquals("2.5 USDT", month.findViewById<TextView>(R.id.tv_actual_income).text.toString())
        val weeks = month.findViewById<RecyclerView>(R.id.rv_detail)
        // two weeks paid, the month's other weeks shown empty
        waitFor { weeks.adapter!!.itemCount == 4 }
        month.finish()

        // nothing redeemed: the empty list shows
        tabs.getChildAt(2).tap()
        // The empty count only passes once the redeemList request has been made, so a list emptied
        // before that request doesn't satisfy the wait.
        waitFor { server.requests().contains("POST /quantization/redeemList") && list.adapter!!.itemCount == 0 }
        assertTrue(records.findViewById<View>(R.id.tv_empty).isVisible)
        assertEquals(records.getString(R.string.no_data), records.findViewById<TextView>(R.id.tv_empty).text.toString())
    }
}
