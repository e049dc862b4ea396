/*
 * Drives the app's account screens under Robolectric against an HTTP server started afresh for
 * each test, and checks both what the screens show and what rows land in the server's store. Each
 * test first builds its state, either through the server's own paths (register, post) or by
 * editing the store directly. It then puts a session in the preferences with loginThroughServer
 * and starts the app through the splash with startApp. From there it walks the screens: next()
 * takes the intent a screen started and builds that activity, and fill, click and tap act as a
 * finger does. Every controller built is kept in screens so that stop() can tear them all down,
 * and every EventBus event the app posts is gathered in events for the assertions.
 */
package com.prinoren.app.account

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prinoren.app.R
import com.prinoren.app.account.custom.AddInvitePopup
import com.prinoren.app.account.custom.ContractRebateRatePopup
import com.prinoren.app.account.custom.FriendRebatePopup
import com.prinoren.app.account.custom.UpdateMarkPopup
import com.prinoren.app.account.custom.EmergencyContactPopup
import com.prinoren.app.account.custom.EmergencyContactTimePopup
import com.prinoren.app.account.custom.DeleteEmergencyContactPopup
import com.prinoren.app.account.fragment.EmergencyContactFragment
import com.prinoren.app.account.fragment.ContractRebateFragment
import com.prinoren.app.account.fragment.SpotRebateFragment
import com.prinoren.app.readsBeside
import com.prinoren.app.account.custom.PayPasswordPopup
import com.prinoren.app.account.custom.NumberKeyboardPopup
import com.prinoren.app.account.custom.SafeVerifyBottomPopup
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isLogin
import com.prinoren.app.latestToast
import com.prinoren.app.findHint
import com.prinoren.app.markOnline
import com.prinoren.app.onFirstScreen
import com.prinoren.app.row
import com.prinoren.app.launchApp
import com.prinoren.app.tap
import com.prinoren.app.startServer
import com.prinoren.app.main.AboutUsActivity
import com.prinoren.app.main.MainActivity
import com.prinoren.app.main.fragment.IndexFragment
import com.prinoren.app.main.adapter.IndexAdapter
import com.angcyo.tablayout.DslTabLayout
import com.prinoren.app.requestsAnswered
import com.prinoren.app.main.custom.IndexDrawerLayout
import com.prinoren.app.utils.DraftUtil
import com.prinoren.app.utils.Theme
import com.prinoren.app.utils.UpDownColor
import com.prinoren.app.customView.CommonPopup
import com.prinoren.app.customView.HomeGuidePopup
import org.robolectric.android.controller.ActivityController
import com.prinoren.app.utils.CaptchaUtil
import com.prinoren.app.utils.events.Event
import com.prinoren.app.waitFor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import standin.AccountRoutes
import standin.StandInServer
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL

/** The app against the stand-in server: logging in, registering, resetting the password, logging out, the security centre and its bindings and passwords. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * A new server for each test, from start(). Its store holds the tables (users, codes,
     * inviteCodes, emergencyContacts…) and the token map, which tests read and edit directly while
     * the app talks to the same store over HTTP.
     */
    private lateinit var server: StandInServer
    /**
     * The type of each Event posted while this instance is registered. Tests check membership
     * ("login", "logout", "bind_verify") or a count, such as exactly one "change_color" after two
     * taps. JUnit builds a new instance per test method, so the list starts empty each time.
     */
    private val events = mutableListOf<String>()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The controller that startApp built last. It stays null until then, and home(), openLogin,
     * openDrawer and tapInDrawer dereference it with !!, so each of them needs startApp to have
     * run first.
     */
    private var main: ActivityController<MainActivity>? = null
    /**
     * Every controller built by startApp or open, in build order, so that stop() can destroy them
     * newest first.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /**
     * EventBus finds this method by its annotation; register() in start() needs at least one such
     * method on the class. Only the event's type string is kept.
     */
    @Subscribe
    fun onEvent(event: Event) {
        events.add(event.type)
    }

    /**
     * Runs before each test, in an order that matters. markOnline comes first, so that the app's
     * network check passes on its first request. Then the server starts where the app's settings
     * point, and the class registers with EventBus so that events from the very first screen are
     * caught.
     */
    @Before
    fun start() {
        markOnline()
        server = startServer()
        EventBus.getDefault().register(this)
    }

    /**
     * Runs after each test, failed or not. The captcha flag is reset because activationMailIsSent
     * may have turned it on, and a later test's login would otherwise meet a captcha.
     * Unregistering stops events from this instance leaking into the next one.
     */
    @After
    fun stop() {
        screens.asReversed().forEach { it.pause().stop().destroy() } // the utilities' activity stack outlives the test
        CaptchaUtil.setUseCaptcha(false)
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    /**
     * Password login, in which the server asks for an SMS code in a dialog; a successful login
     * leaves the server's token and the user id in the preferences and posts "login".
     */
    @Test
    fun passwordLoginWithSmsCodeSavesSessionAndPostsLogin() {
        val userId = register(PHONE, "secret1")
        val login = openLogin()
        login.click(R.id.tv_login_type) // opens on code login
        // Only the national number is typed. The account was registered as PHONE, whose leading
        // 0086 comes from the screen's default dialling code (compare the 0085212345678 that
        // HK+852 gives below).
        login.fill(R.string.login_phone_hint, "13800000000")
        login.fill(R.string.input_login_password, "secret1")
        login.click(R.id.tv_login)
        // The dialog appears only once the server has answered the login, on another thread, so
        // waitFor spins the main looper until it shows.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // a code dialog closed without a code comes back on the next "Log in"
        ShadowDialog.getLatestDialog().cancel()
        Thread.sleep(2000) // the button ignores taps within 2 s of the last
        login.click(R.id.tv_login)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // Before typing, this checks that the dialog shows the SMS field alone, in reading order,
        // because the user has only the phone bound.
        dialog.window!!.decorView.asksOnlyForTheSmsCode()
        // sentCode reads the code that the server stored for PHONE when the dialog asked it to
        // send one.
        dialog.window!!.decorView.fill(R.string.input_sms_code, sentCode(PHONE))
        dialog.findViewById<View>(R.id.tv_submit).tap()
        // The login screen closes itself only on a successful answer, so isFinishing is the sign
        // that the session was saved.
        waitFor { login.isFinishing }
        assertEquals(server.store.tokens[userId], app.getSpString("user_token"))
        assertEquals(userId, app.getSpString("user_id"))
        assertTrue(app.isLogin())
        assertTrue("login" in events)
    }

    /**
     * Code login: Get code makes the server store a code, and logging in with that code saves the
     * session. The home then offers identity verification, which a visitor never saw.
     */
    @Test
    fun codeLoginSendsCodeAndLogsInAndTheHomeThenAsksToVerify() {
        val userId = register(PHONE, "secret1")
        val login = openLogin()
        assertFalse(home().findViewById<View>(R.id.tv_identity_two).isShown) // nothing to verify for a visitor
        login.fill(R.string.login_phone_hint, "13800000000")
        login.click(R.id.tv_get_code)
        // A row in codes appears only once the send-code request has reached the server, and
        // sentCode needs that row.
        waitFor { server.store.table("codes").isNotEmpty() }
        login.fill(R.string.verify_code_hint, sentCode(PHONE))
        // With a phone and a code filled, the login button must already be enabled; tap() would
        // still click a disabled view, and nothing would happen.
        assertTrue(login.findViewById<View>(R.id.tv_login).isEnabled)
        login.click(R.id.tv_login)
        waitFor { login.isFinishing }
        assertEquals(server.store.tokens[userId], app.getSpString("user_token"))
        assertTrue("login" in events)
        identityPrompt() // the new user is not verified yet
    }

    /**
     * After login, the home refetches its page, and the hot tab must still list the main markets
     * once the user switches tabs and comes back.
     */
    @Test
    fun homeTabsKeepTheirListsAfterLoginWithNoFavourites() {
        val userId = register(PHONE, "secret1")
        server.store.table("users").single().addProperty("loggedIn", true) // a returning user, no guide
        val login = openLogin()
        login.fill(R.string.login_phone_hint, "13800000000")
        login.click(R.id.tv_get_code)
        waitFor { server.store.table("codes").isNotEmpty() }
        login.fill(R.string.verify_code_hint, sentCode(PHONE))
        // Counts the home-page requests made before login, so that the wait below can insist on a
        // new one made after it.
        val pages = server.requests().count { it == "POST /indexPage" }
        login.click(R.id.tv_login)
        // Waits for three things: the login screen gone, a fresh home-page request, and no call
        // still running, so that the home's lists hold the logged-in answer.
        waitFor { login.isFinishing && server.requests().count { it == "POST /indexPage" } > pages && requestsAnswered() }
        assertEquals(server.store.tokens[userId], app.getSpString("user_token"))
        // no favourites: no favourites tab, and the first tab, hot, lists the main markets
        val tabs = home().findViewById<DslTabLayout>(R.id.tab_layout)
        // Five tabs: with no favourites, no favourites tab is added.
        assertEquals(5, tabs.childCount)
        // Tapping the second tab and then the first checks that the hot tab's list survives a
        // switch away and back.
        tabs.getChildAt(1).tap()
        tabs.getChildAt(0).tap()
        val markets = home().findViewById<RecyclerView>(R.id.rv_market).adapter as IndexAdapter
        assertEquals(listOf("BTC", "ETH", "SOL"), markets.data.map { it.coinName })
    }

    /**
     * Picking Hong Kong in the country list must set the login's dialling code, and the code
     * request must carry that prefix.
     */
    @Test
    fun countryPickedForLoginPrefixesItsDiallingCode() {
        val login = openLogin()
        login.click(R.id.tv_area)
        val country = login.next<CountryActivity>()
        val list = country.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the full country list before filtering, so the filter is seen to narrow it
        // down.
        waitFor { list.adapter!!.itemCount > 1 }
        country.type(R.id.et_search, "hong")
        waitFor { list.adapter!!.itemCount == 1 }
        list.row(0).tap()
        assertTrue(country.isFinishing)
        // Robolectric does not hand a finished activity's result back on its own. receiveResult
        // delivers the country screen's code and intent to the login's onActivityResult, as
        // Android would.
        shadowOf(login).receiveResult(country.intent, shadowOf(country).resultCode, shadowOf(country).resultIntent)
        assertEquals("HK+852", login.findViewById<TextView>(R.id.tv_area).text.toString())
        login.fill(R.string.login_phone_hint, "12345678")
        login.click(R.id.tv_get_code)
        waitFor { server.store.table("codes").isNotEmpty() }
        // The server sees 00, then the dialling code 852, then the typed number: 00 + 852 +
        // 12345678 gives 0085212345678.
        assertEquals("0085212345678", server.store.table("codes").single().get("username").asString)
    }

    @Test
    fun registerWithPhoneStoresUserAndLogsIn() {
        // The register link is a clickable span inside the text, so tapLink touches the span
        // itself rather than the whole TextView.
        val register = openLogin().let { it.findViewById<TextView>(R.id.tv_registered).tapLink(); it.next<RegisterActivity>() }
        register.fill(R.string.login_phone_hint, "13800000000")
        register.click(R.id.tv_get_code)
        waitFor { server.store.table("codes").isNotEmpty() }
        register.fill(R.string.verify_code_hint, sentCode(PHONE))
        register.fill(R.string.input_login_password, "secret1")
        register.click(R.id.tv_next)
        waitFor { register.isFinishing }
        // The register screen reports RESULT_OK to the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        val user = server.store.table("users").single()
        assertEquals(PHONE, user.get("phone").asString)
        assertEquals(server.store.tokens[user.get("userId").asString], app.getSpString("user_token"))
        assertTrue("login" in events)
        // a first login: the home's guide points at C2C, and "I know" closes it
        val guide = main!!.get().window.decorView.find<HomeGuidePopup>()!!
        assertTrue(guide.findViewById<TextView>(R.id.tv_content).text.startsWith(app.getString(R.string.activity_tab_c2c_one)))
        guide.findViewById<View>(R.id.tvIknow).tap()
        assertNull(main!!.get().window.decorView.find<HomeGuidePopup>())
    }

    /**
     * Forgot password: a code checked on one screen leads to the set-password screen, and the
     * server then holds the new password.
     */
    @Test
    fun forgottenPasswordIsResetWithCode() {
        register(PHONE, "secret1")
        val forgot = openLogin().let { it.click(R.id.tv_forget_password); it.next<ForgotPasswordActivity>() }
        forgot.fill(R.string.login_phone_hint, "13800000000")
        forgot.click(R.id.tv_get_code)
        waitFor { server.store.table("codes").isNotEmpty() }
        forgot.fill(R.string.verify_code_hint, sentCode(PHONE))
        forgot.click(R.id.tv_next)
        val set = forgot.next<SetPasswordActivity>()
        set.fill(R.string.new_password, "newpass1")
        set.fill(R.string.repeat_password, "newpass1")
        set.click(R.id.tv_confirm)
        // The store keeps the password as it was sent, so the wait compares the row's field
        // directly.
        waitFor { server.store.table("users").single().get("password").asString == "newpass1" }
        waitFor { set.isFinishing } // back to the login screen
    }

    /**
     * Log out from the settings' confirm popup: the login state is cleared, the token removed and
     * "logout" posted.
     */
    @Test
    fun logoutRemovesSessionAndPostsLogout() {
        val userId = register(PHONE, "secret1")
        loginThroughServer(userId)
        startApp()
        // Row 0 of the drawer's menu starts SettingActivity, and open builds it from that intent.
        val settings = open<SettingActivity>(tapInDrawer(R.id.rv_menu, 0))
        settings.click(R.id.tv_operate)
        // The confirm button belongs to a popup added to the window, so it is looked up from the
        // root view once it has appeared.
        waitFor { settings.window.decorView.rootView.findViewById<View>(R.id.tv_confirm) != null }
        settings.window.decorView.rootView.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { settings.isFinishing }
        assertFalse(app.isLogin())
        // getSpString gives an empty string once the token is removed.
        assertEquals("", app.getSpString("user_token"))
        assertTrue("logout" in events)
    }

    /**
     * The security centre keeps the server's answer in the "safe_data" preference and shows one
     * state per verification: phone on, e-mail and Google still to bind, no trade password set
     * yet.
     */
    @Test
    fun securityCentreShowsTheAccountsVerifications() {
        val safe = openSecurityCentre()
        assertTrue(app.getSpString("safe_data").contains(PHONE))
        assertEquals(app.getString(R.string.opened), safe.findViewById<TextView>(R.id.tv_phone_state).text.toString())
        assertEquals(app.getString(R.string.bind), safe.findViewById<TextView>(R.id.tv_email_state).text.toString())
        assertEquals(app.getString(R.string.bind), safe.findViewById<TextView>(R.id.tv_google_state).text.toString())
        assertEquals(app.getString(R.string.set), safe.findViewById<TextView>(R.id.tv_deal_state).text.toString())
    }

    /**
     * Changing the login password needs the old one and an SMS code; the server then stores the
     * new one and the app signs out.
     */
    @Test
    fun loginPasswordChangeWithSmsCodeLogsOut() {
        val safe = openSecurityCentre()
        safe.click(R.id.login_layout)
        val change = safe.next<ChangePasswordActivity>()
        change.fill(R.string.old_password, "secret1")
        change.fill(R.string.new_password, "newpass1")
        change.fill(R.string.repeat_password, "newpass1")
        change.click(R.id.tv_submit)
        // The change asks for a step-up check before anything is sent; confirmWithSmsCode answers
        // it with the phone's code.
        change.confirmWithSmsCode()
        waitFor { change.isFinishing }
        assertEquals("newpass1", server.store.table("users").single().get("password").asString)
        assertFalse(app.isLogin())
        assertTrue("logout" in events)
    }

    /**
     * Binding an e-mail: the code goes to the address, and the server marks the e-mail bound and
     * in use (emailStatus 1).
     */
    @Test
    fun emailIsBoundWithTheCodeSentToIt() {
        val safe = openSecurityCentre()
        safe.click(R.id.email_layout) // not bound yet: the bind screen
        val verify = safe.next<AccountVerifyActivity>()
        // These fields are set by id through type(), not by hint.
        verify.type(R.id.et_account, "me@example.com")
        verify.click(R.id.tv_get_code)
        waitFor { server.store.table("codes").isNotEmpty() }
        // The code is stored under the e-mail address, which is the username of the send request.
        verify.type(R.id.et_code, sentCode("me@example.com"))
        verify.click(R.id.tv_submit)
        waitFor { verify.isFinishing }
        val user = server.store.table("users").single()
        assertEquals("me@example.com", user.get("email").asString)
        assertEquals(1, user.get("emailStatus").asInt)
        assertTrue("bind_verify" in events)
    }

    /**
     * Binding Google Authenticator: the screen shows the key that the server has just generated,
     * and the current time code for that key binds it.
     */
    @Test
    fun googleAuthenticatorIsBoundWithItsCurrentCode() {
        val safe = openSecurityCentre()
        safe.click(R.id.google_layout) // not bound yet: the bind screen
        val google = safe.next<GoogleVerifyActivity>()
        val user = server.store.table("users").single()
        // Waits until the server holds a pending key and the screen shows a key, so that the code
        // below is made from the key the server will check.
        waitFor { user.has("pendingGoogleKey") && google.findViewById<TextView>(R.id.tv_key).text.isNotEmpty() }
        val key = user.get("pendingGoogleKey").asString
        // TOTP counts 30-second steps since the epoch, so currentTimeMillis / 30000 is the current
        // step; at 90 000 ms, for example, the step is 3.
        google.fill(R.string.google_code_hint, AccountRoutes.totp(key, System.currentTimeMillis() / 30000))
        google.click(R.id.tv_start)
        waitFor { google.isFinishing }
        assertEquals(key, user.get("googleKey").asString)
        assertEquals(1, user.get("googleStatus").asInt)
    }

    /**
     * The pay password is set first, confirmed with the SMS code, and then changed with the old
     * one on its own screen, all through the popup's number keypad.
     */
    @Test
    fun payPasswordIsSetWithTheSmsCodeThenChangedWithTheOldOne() {
        Theme.saveMode() // at night, where the theme's words are light
        val safe = openSecurityCentre()
        safe.click(R.id.pay_layout) // no pay password yet: the set popup
        // Twelve digits: six for the entry and six for its repeat, which the keypad fills one
        // after the other.
        safe.typePayPasswords("123456123456")
        safe.confirmWithSmsCode()
        // Once the pay password is set, the row's state word changes from set to modify; this is
        // what the wait looks for.
        waitFor { safe.findViewById<TextView>(R.id.tv_pay_state).text.toString() == app.getString(R.string.modify) }
        val user = server.store.table("users").single()
        // Only the six-digit password reaches the server, not the repeat.
        assertEquals("123456", user.get("payPassword").asString)
        Thread.sleep(2000) // the row ignores taps within 2 s of the last
        safe.click(R.id.pay_layout) // set: its screen, to change it
        val state = safe.next<PayPasswordStateActivity>()
        state.click(R.id.modify_layout)
        state.typePayPasswords("123456654321") // the old one, then the new one
        waitFor { user.get("payPassword").asString == "654321" }
    }

    /** Types both entries of the pay password popup open on this screen on its keypad, closes the keypad and confirms. */
    private fun Activity.typePayPasswords(digits: String) {
        var popup: View? = null
        // The popup appears only after the screen reacts to the tap, so it is caught once it is in
        // the decor view.
        waitFor { window.decorView.find<PayPasswordPopup>()?.also { popup = it } != null }
        val keypad = window.decorView.find<NumberKeyboardPopup>()!! // opened with the popup: the two entries fill in turn
        // Maps a digit to its key's row: '1' to '9' go to rows 0 to 8 (it - '1', so '5' gives 4),
        // and '0' goes to row 10.
        digits.forEach { keypad.findViewById<RecyclerView>(R.id.rv_number).row(if (it == '0') 10 else it - '1').tap() }
        // each digit reads on the white key the keypad paints
        val key = keypad.findViewById<RecyclerView>(R.id.rv_number).row(0).findViewById<TextView>(R.id.tv_value)
        // 4.5:1 is the WCAG contrast minimum for normal text. The cast takes the key's background
        // to be a plain colour.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(key.currentTextColor, (key.background as android.graphics.drawable.ColorDrawable).color) > 4.5)
        // each row of boxes stands under its word, both above the open keypad: the repeat is not typed blind
        fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]
        // Two words and two rows of boxes, in the order a user reads them: old word, its boxes,
        // new word, its boxes.
        val (old, pay1, new, pay2) = listOf(R.id.tv_old, R.id.pay1, R.id.tv_new, R.id.pay2).map { popup!!.findViewById<View>(it) }
        assertTrue((old as TextView).text.isNotEmpty() && (new as TextView).text.isNotEmpty())
        assertTrue(old.top() < pay1.top() && pay1.top() < new.top() && new.top() < pay2.top())
        // The repeat's boxes must end above the keypad's hide arrow, so that the open keypad does
        // not cover them.
        assertTrue(pay2.top() + pay2.height <= keypad.findViewById<View>(R.id.iv_down).top())
        // The keypad is hidden first: tap() fails when another touchable view covers a view's
        // centre, as the open keypad could cover Confirm.
        keypad.findViewById<View>(R.id.iv_down).tap()
        popup!!.findViewById<View>(R.id.tv_confirm).tap()
    }

    /**
     * Five characters, and then two unlike entries, are each refused without a request; seven
     * matching characters are then stored.
     */
    @Test
    fun tradePasswordIsSetOnlyWhenBothEntriesMatchAndHaveSixToSixteenCharacters() {
        val safe = openSecurityCentre()
        safe.click(R.id.deal_layout) // no trade password yet: the set screen
        val screen = safe.next<SetDealPasswordActivity>()
        screen.fill(R.string.new_password, "12345")
        screen.fill(R.string.repeat_password, "12345")
        // Five characters: too short, so nothing is sent (checked at 608).
        screen.click(R.id.tv_submit)
        // Long enough this time, but the repeat differs by its last digit.
        screen.fill(R.string.new_password, "1234567")
        screen.fill(R.string.repeat_password, "1234568")
        Thread.sleep(2000) // the button ignores taps within 2 s of the last
        screen.click(R.id.tv_submit)
        // Neither of the two refused tries sent the set request to the server.
        assertTrue(server.requests().none { it.endsWith("/user/setTransactionPassword") })
        screen.fill(R.string.repeat_password, "1234567")
        Thread.sleep(2000)
        screen.click(R.id.tv_submit)
        waitFor { screen.isFinishing }
        // The server now holds the matching seven-character password.
        assertEquals("1234567", server.store.table("users").single().get("transactionPassword").asString)
        assertTrue("bind_verify" in events)
    }

    /**
     * With SMS the only verification in use, turning its switch off is refused at once: no
     * security popup, no request, and the switch stays on.
     */
    @Test
    fun theLastVerificationCannotBeSwitchedOff() {
        val safe = openSecurityCentre()
        safe.click(R.id.phone_layout) // SMS verification is on: its switch screen
        val state = safe.next<SafeStateActivity>()
        val switch = state.findViewById<CompoundButton>(R.id.switch_button)
        assertTrue(switch.isChecked)
        // flip() presses the switch as a finger would; the screen must undo or refuse the change.
        switch.flip()
        assertTrue(switch.isChecked)
        assertNull(state.window.decorView.find<SafeVerifyBottomPopup>())
        assertTrue(server.requests().none { it.endsWith("/user/switchCheck") })
    }

    /**
     * Turning on a bound but unused e-mail check needs the SMS code; once the server agrees, the
     * user row shows emailStatus 1 and the switch stays on.
     */
    @Test
    fun aVerificationSwitchedOnStaysOnOnceTheServerAgrees() {
        val safe = openSecurityCentre { it.addProperty("email", "me@example.com") } // bound, not in use
        safe.click(R.id.email_layout)
        val state = safe.next<SafeStateActivity>()
        val switch = state.findViewById<CompoundButton>(R.id.switch_button)
        assertFalse(switch.isChecked)
        switch.flip()
        state.confirmWithSmsCode()
        waitFor { "bind_verify" in events }
        assertEquals(1, server.store.table("users").single().get("emailStatus").asInt)
        assertTrue(switch.isChecked)
    }

    /**
     * Changing the bound phone: after the security check, the same number is refused with an error
     * toast, and a different one gets a code and becomes the bound phone.
     */
    @Test
    fun theBoundPhoneIsChangedOnlyToAnotherNumber() {
        val safe = openSecurityCentre()
        safe.click(R.id.phone_layout)
        val state = safe.next<SafeStateActivity>()
        // Modify first asks for the security check; only then is ModifyActivity started.
        state.click(R.id.tv_modify)
        state.confirmWithSmsCode()
        val modify = state.next<ModifyActivity>()
        // Clears the codes from the security check, so that the later isNotEmpty wait and single()
        // see only the code for the new number.
        server.store.table("codes").clear()
        // The number already bound, entered as the new one.
        modify.fill(R.string.modify_phone_hint, "13800000000")
        modify.click(R.id.tv_code)
        // The error toast is shown in a view of its own, so its text is found in the toast's view
        // tree.
        waitFor { ShadowToast.getLatestToast()?.view?.findButton(app.getString(R.string.new_phone_error)) != null }
        modify.fill(R.string.modify_phone_hint, "13900000000")
        Thread.sleep(2000)
        modify.click(R.id.tv_code)
        waitFor { server.store.table("codes").isNotEmpty() }
        // The new number with the default 0086 in front, as the server stores it.
        assertEquals("008613900000000", server.store.table("codes").single().get("username").asString)
        modify.fill(R.string.verify_code_hint, sentCode("008613900000000"))
        modify.click(R.id.tv_confirm)
        waitFor { server.store.table("users").single().get("phone").asString == "008613900000000" }
    }

    /**
     * Receive only: the main switch turns it on for every payment, and a coin's switch adds that
     * coin alone. Reopening the screen shows both as the server keeps them.
     */
    @Test
    fun receiveOnlyIsSwitchedForAllPaymentsAndForOneCoin() {
        val safe = openSecurityCentre()
        safe.click(R.id.receive_layout)
        val receive = safe.next<OnlyReceiveActivity>()
        val coins = receive.findViewById<RecyclerView>(R.id.rv_coin)
        waitFor { coins.adapter!!.itemCount == 2 } // the pay coins after the one payments are received in
        val user = server.store.table("users").single()
        // The screen's main switch, outside the coin list.
        receive.findViewById<CompoundButton>(R.id.switch_button).flip()
        // receiveOnly is absent until the first change, so has() comes before the read.
        waitFor { user.has("receiveOnly") && user.get("receiveOnly").asInt == 1 }
        // Switches on the second coin only; the map of chosen coins then holds one entry.
        coins.row(1).findViewById<CompoundButton>(R.id.switch_button).flip()
        waitFor { user.has("receiveFrom") && user.getAsJsonObject("receiveFrom").size() == 1 }
        receive.finish()
        Thread.sleep(2000) // the row ignores taps within 2 s of the last
        safe.click(R.id.receive_layout)
        val reopened = safe.next<OnlyReceiveActivity>()
        val list = reopened.findViewById<RecyclerView>(R.id.rv_coin)
        waitFor { list.adapter!!.itemCount == 2 }
        // The states shown after reopening come from the server's answer, not from the closed
        // screen.
        assertTrue(reopened.findViewById<CompoundButton>(R.id.switch_button).isChecked)
        assertEquals(listOf(false, true), (0..1).map { list.row(it).findViewById<CompoundButton>(R.id.switch_button).isChecked })
    }

    /**
     * A contact needs a name: saving without one shows an error before any request. With a name
     * and an e-mail, the continue popup sends exactly one add request.
     */
    @Test
    fun emergencyContactIsAddedWithANameAndAnEmail() {
        val safe = openSecurityCentre()
        safe.click(R.id.contact_layout)
        val contact = safe.next<EmergencyContactActivity>()
        // The add button is present only once the page has the server's answer (no contact yet),
        // so the wait is on its presence.
        waitFor { contact.findViewById<View>(R.id.tv_add) != null }
        contact.click(R.id.tv_add)
        val add = contact.next<AddEmergencyContactActivity>()
        add.fill(R.string.emergency_contact_message_email, "ann@example.com")
        add.click(R.id.tv_save) // no name: refused before any request
        // The error is looked for as a view showing the text anywhere in the screen's decor view.
        waitFor { add.window.decorView.findButton(app.getString(R.string.emergency_contact_name_error)) != null }
        add.fill(R.string.emergency_contact_name, "Ann")
        Thread.sleep(2000)
        add.click(R.id.tv_save)
        var popup: View? = null
        // Saving with a name opens a popup; only its continue button sends the request.
        waitFor { add.window.decorView.find<EmergencyContactPopup>()?.also { popup = it } != null }
        popup!!.findViewById<View>(R.id.tv_continue).tap()
        waitFor { add.isFinishing }
        val row = server.store.table("emergencyContacts").single()
        assertEquals(listOf("Ann", "ann@example.com"), listOf(row.get("name").asString, row.get("email").asString))
        // Exactly one add request: the first save, with no name, sent none.
        assertTrue(server.requests().count { it.endsWith("/emergencyContracts/add") } == 1)
    }

    /**
     * A contact's notice window is changed from 1 to 2 on a wheel and saved, then the contact is
     * deleted through a popup that asks first.
     */
    @Test
    fun anEmergencyContactsNoticeWindowIsChangedThenTheContactIsDeleted() {
        val safe = openSecurityCentre {
            // A contact seeded for the user just registered, with chatTime 1, so the wheel starts
            // at its first item.
            server.store.table("emergencyContacts").add(JsonParser.parseString("""{"id":"c1","userId":"${it.get("userId").asString}",
                "name":"Ann","email":"ann@example.com","sleepTime":12,"chatTime":1}""").asJsonObject)
        }
        safe.click(R.id.contact_layout) // set: the contact's page
        val contact = safe.next<EmergencyContactActivity>()
        var page: View? = null
        // Waits until the contact's fragment shows the seeded name, so that its page holds the
        // server's data.
        waitFor { contact.supportFragmentManager.fragments.firstOrNull { it is EmergencyContactFragment }?.view?.also { page = it }
            ?.findViewById<TextView>(R.id.tv_name)?.text.toString() == "Ann" }
        // each button stands at the end of the line it changes
        for ((line, button) in listOf(R.id.tv_name to R.id.iv_delete, R.id.tv_email to R.id.iv_email_edit, R.id.tv_window_time to R.id.iv_time_edit)) {
            // onFirstScreen is called for its layout pass; the rectangles then come from
            // getGlobalVisibleRect.
            val (at, by) = listOf(line, button).map { page!!.findViewById<View>(it).also { v -> v.onFirstScreen() }.let { v -> android.graphics.Rect().also(v::getGlobalVisibleRect) } }
            // The button starts at or after the end of its line and overlaps it vertically, so it
            // sits on the same line to the right.
            assertTrue(at.right <= by.left && by.top < at.bottom && at.top < by.bottom)
        }
        page!!.findViewById<View>(R.id.iv_time_edit).tap()
        val times = contact.next<EmergencyContactTimeActivity>()
        times.click(R.id.tv_window_time)
        var popup: View? = null
        waitFor { times.window.decorView.find<EmergencyContactTimePopup>()?.also { popup = it } != null }
        val wheel = popup!!.findViewById<com.zyyoona7.wheel.WheelView>(R.id.wheel_view).apply { tap() } // a tap below its centre turns it to the next item
        // A press and release at five sixths of the wheel's height, below its centre, which turns
        // it one item further.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, wheel.width / 2f, wheel.height * 5 / 6f, 0))
        // it turns as the screen draws its frames
        waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); wheel.computeScroll(); wheel.selectedPosition == 1 }
        popup!!.findViewById<View>(R.id.tv_confirm).tap()
        // With the second item chosen, the screen shows the month text for 2.
        assertEquals(app.getString(R.string.emergency_contact_time_month, 2), times.findViewById<TextView>(R.id.tv_window_time).text.toString())
        times.click(R.id.tv_save)
        val row = server.store.table("emergencyContacts").single()
        // Saving sends the new window, and the server's row now holds chatTime 2.
        waitFor { row.get("chatTime").asInt == 2 }
        page!!.findViewById<View>(R.id.iv_delete).tap()
        var delete: View? = null
        waitFor { contact.window.decorView.find<DeleteEmergencyContactPopup>()?.also { delete = it } != null }
        // the question reads first, then Cancel and Delete side by side
        val (question, cancel, remove) = listOf(R.id.tv_content, R.id.tv_cancel, R.id.tv_delete).map { delete!!.findViewById<View>(it) }
        // The question ends above the row that holds the buttons, the buttons share a top, and
        // Cancel ends before Delete begins.
        assertTrue(question.onFirstScreen() && question.bottom <= (cancel.parent as View).top && cancel.top == remove.top && cancel.right <= remove.left)
        delete!!.findViewById<View>(R.id.tv_delete).tap()
        waitFor { server.store.table("emergencyContacts").isEmpty() }
    }

    /**
     * One identity submission is shown as under review. After the server rejects it, the state
     * shows the reason and a retry; after approval, it shows the name and the document number.
     */
    @Test
    fun identityReviewIsShownAsReviewingRejectedThenPassed() {
        val userId = register(PHONE, "secret1")
        loginThroughServer(userId)
        // Sends the documents straight to the server with this user's headers, so the review state
        // exists before the app starts.
        post("/user/identityAuthen", """{"name":"Li Lei","attestNumber":"110101199001011234","positivePicture":"a.png","negativePicture":"b.png"}""", userId)
        val main = startApp()
        /** The state screen that the home's prompt opens: the one section it shows, and that section's words. */
        fun shownState(): List<String> {
            identityPrompt().tap()
            val state = main.next<AttestStateActivity>()
            // single() fails unless exactly one of the three sections is shown.
            val section = state.findViewById<ViewGroup>(listOf(R.id.review_layout, R.id.success_layout, R.id.failure_layout).single { state.findViewById<View>(it).isShown })
            // Reads only the section's direct TextView children, in layout order.
            return (0 until section.childCount).mapNotNull { (section.getChildAt(it) as? TextView)?.text?.toString() }
        }
        assertEquals(listOf(app.getString(R.string.to_audit)), shownState())
        // Rejects the submission on the server, with this reason.
        AccountRoutes.review(server.store, userId, false, "the photo is blurred")
        Thread.sleep(2000) // the prompt ignores taps within 2 s of the last
        // The prompt is tapped again, so a new state screen reads the new state.
        assertEquals(listOf(app.getString(R.string.not_through), "the photo is blurred", app.getString(R.string.retry)), shownState())
        AccountRoutes.review(server.store, userId, true, "")
        Thread.sleep(2000)
        assertEquals(listOf(app.getString(R.string.approved), "Li Lei", "110101199001011234"), shownState())
    }

    /**
     * A face check, offered only for the saved language set here, sets checkStatus 2 on the server
     * and posts "certification".
     */
    @Test
    fun faceCheckVerifiesTheIdentity() {
        val userId = register(PHONE, "secret1")
        loginThroughServer(userId)
        app.getSharedPreferences("share_data", 0).edit().putInt("save_language", 2).commit() // face checks are offered in Chinese
        val attest = openAttest()
        attest.click(R.id.tv_face)
        val face = attest.next<FaceActivity>()
        face.click(R.id.tv_start)
        waitFor { face.isFinishing }
        // checkStatus 2 follows the face check, where the form at 1104 leaves 1.
        assertEquals(2, server.store.table("users").single().get("checkStatus").asInt)
        assertTrue("certification" in events)
    }

    /**
     * Clearing the cache from settings, after its confirmation popup, must also drop the saved
     * chat drafts.
     */
    @Test
    fun clearingTheChatCacheDropsTheDrafts() {
        loginThroughServer(register(PHONE, "secret1"))
        DraftUtil.save("friend-1", "see you at")
        DraftUtil.save("group-2", "who is in")
        startApp()
        val settings = open<SettingActivity>(tapInDrawer(R.id.rv_menu, 0))
        settings.click(R.id.tv_clear_cache)
        var popup: View? = null
        waitFor { settings.window.decorView.find<CommonPopup>()?.also { popup = it } != null }
        // the question takes a centre popup's 280 dp, not only its words' width
        val card = popup!!.findViewById<View>(R.id.tv_content).parent.parent as View
        // 280 dp in pixels is 280 × density; at density 2.0 that is 560 px, and the card must be
        // exactly that wide.
        assertTrue(card.onFirstScreen() && card.width == (280 * app.resources.displayMetrics.density).toInt())
        popup!!.findViewById<View>(R.id.tv_confirm).tap()
        // The success message is looked for as a view in the settings' decor view.
        waitFor { settings.window.decorView.findButton(app.getString(R.string.clear_cache_success)) != null }
        // Neither draft is left after the clear.
        assertEquals(listOf(null, null), listOf(DraftUtil.get("friend-1"), DraftUtil.get("group-2")))
    }

    /**
     * Drawer rows 0 and 5 open settings and about us, and row 2 of the media list opens the social
     * channel's link.
     */
    @Test
    fun theDrawerOpensSettingsAboutUsAndTheSocialChannels() {
        startApp()
        val settings = open<SettingActivity>(tapInDrawer(R.id.rv_menu, 0))
        settings.click(R.id.tv_language) // the languages (AppLanguageTest picks one)
        settings.next<SetLanguageActivity>()
        // Row 5 of the menu starts AboutUsActivity.
        val about = open<AboutUsActivity>(tapInDrawer(R.id.rv_menu, 5))
        assertTrue(about.findViewById<TextView>(R.id.tv_service).text.startsWith(app.getString(R.string.about_us_text_six_one)))
        // A media row starts an intent whose data is the channel's link.
        assertEquals("https://t.me/exampleofficial", tapInDrawer(R.id.rv_media, 2).dataString)
    }

    /** The settings' version row opens the version screen, which shows the newer version the server holds; its row opens the download. */
    @Test
    fun theVersionScreenOpensTheNewerVersionsDownload() {
        // A newer version, 1.1.0, held by the server.
        server.store.table("versions").add(JsonParser.parseString("""{"type":"2","version":"1.1.0","minVersion":"1.0.0",
            "downloadUrl":"https://example.org/app.apk","description":"Faster charts","apkUrl":"https://example.org/app.apk"}""").asJsonObject)
        // the server's answer as the splash keeps it (the splash may close before it comes)
        app.getSharedPreferences("share_data", 0).edit()
            .putString("version_data", post("/app/checkVersion", """{"type":"2","version":"1.0.0"}""").toString()).commit()
        startApp()
        val settings = open<SettingActivity>(tapInDrawer(R.id.rv_menu, 0))
        // The version row ends with the word for a new version once settings has read the saved
        // answer.
        waitFor { settings.findViewById<TextView>(R.id.tv_version).text.endsWith(app.getString(R.string.version_new)) }
        settings.click(R.id.tv_version)
        val version = settings.next<VersionActivity>()
        assertEquals("V 1.1.0", version.findViewById<TextView>(R.id.tv_last_version).text.toString())
        // Each version figure must read to the right of its name, on the same line and on screen.
        version.readsBeside(listOf(Triple(R.id.tv_last_version_text, R.id.tv_last_version, R.string.version_new),
            Triple(R.id.tv_version_text, R.id.tv_version, R.string.version_current)))
        version.click(R.id.last_version)
        // started() skips any permission request and returns the download intent, whose data is
        // the apk link.
        assertEquals("https://example.org/app.apk", version.started().dataString)
    }

    /**
     * Choosing red for rises sets it and posts one "change_color"; choosing it again changes
     * nothing. The vibration switch, on at first, stays off once turned off, even on a reopened
     * settings screen.
     */
    @Test
    fun riseColourAndHapticFeedbackAreKeptAsChosen() {
        startApp()
        val settings = open<SettingActivity>(tapInDrawer(R.id.rv_menu, 0))
        settings.click(R.id.tv_color)
        val colour = settings.next<ColorActivity>()
        colour.click(R.id.one) // red for rises
        assertTrue(UpDownColor.isUpRed())
        assertTrue("change_color" in events)
        colour.click(R.id.one) // the option in use: nothing changes
        assertTrue(UpDownColor.isUpRed())
        // Still one event after two taps on the same option, so the second tap posted nothing.
        assertEquals(1, events.count { it == "change_color" })
        val vibration = settings.findViewById<CompoundButton>(R.id.vibration)
        // Haptic feedback starts switched on.
        assertTrue(vibration.isChecked)
        vibration.flip()
        assertFalse(isVibrate())
        settings.finish()
        // A new settings screen reads the stored choice, so its switch shows off.
        assertFalse(open<SettingActivity>(tapInDrawer(R.id.rv_menu, 0)).findViewById<CompoundButton>(R.id.vibration).isChecked)
    }

    /**
     * The drawer's day and night buttons: the mode in use leaves the theme as it is, and the other
     * mode switches it and closes the drawer.
     */
    @Test
    fun theDrawersThemeButtonsSwitchOnlyToTheOtherMode() {
        val main = startApp()
        // the mode in use changes nothing; the other one switches
        for ((button, day) in listOf(R.id.tv_day to true, R.id.tv_night to false)) {
            openDrawer().findViewById<View>(button).tap()
            // The drawer closes after a tap, so each round opens it anew through openDrawer.
            waitFor { main.window.decorView.find<IndexDrawerLayout>() == null }
            assertEquals(day, Theme.isDay())
        }
    }

    /**
     * The futures tab shows the futures code, its top invitees ranked by total futures rebate, and
     * the futures records. Moving the bar to its least end saves the friend's share.
     */
    @Test
    fun futuresRebateShowsTheCodeAndTheTopInviteesAndTakesTheFriendsPart() {
        val userId = register(PHONE, "secret1")
        loginThroughServer(userId)
        // Four rewards: 900101 gets 1.5 and 1, so 2.5; 900102 gets 4; both are futures (type 2).
        // 900103's 9 is a spot reward (type 1), left out below.
        for ((from, qty, type) in listOf(Triple("900101", "1.5", 2), Triple("900102", "4", 2), Triple("900101", "1", 2), Triple("900103", "9", 1))) {
            server.store.table("inviteRewards").add(JsonParser.parseString("""{"userId":"$userId","fromUserId":"$from","qty":$qty,
                "coinName":"USDT","accountType":$type,"time":"${System.currentTimeMillis()}"}""").asJsonObject)
        }
        startApp()
        val invitation = open<InvitationActivity>(tapInDrawer(R.id.rv_menu, 1))
        invitation.click(R.id.tv_contract)
        var page: View? = null
        waitFor { invitation.supportFragmentManager.fragments.firstOrNull { it is ContractRebateFragment }?.view?.also { page = it } != null }
        // The futures code, with accountType 2, that the server keeps for this user.
        val code = server.store.table("inviteCodes").single { it.get("accountType")?.asInt == 2 }
        waitFor { page!!.findViewById<TextView>(R.id.tv_recommend_id).text.toString() == code.get("code").asString }
        val top = page!!.findViewById<RecyclerView>(R.id.rv_rebate)
        waitFor { top.adapter!!.itemCount == 2 && page!!.findViewById<RecyclerView>(R.id.rv_detail).adapter!!.itemCount == 3 } // futures rebates only
        // Ranked by total: 900102 with 4 comes before 900101 with 2.5.
        assertEquals(listOf("900102", "900101"), (0..1).map { top.row(it).findViewById<TextView>(R.id.tv_id).text.toString() })
        // 1.5 + 1 summed for 900101 is 2.5.
        assertEquals("2.5", top.row(1).findViewById<TextView>(R.id.tv_count).text.toString())
        page!!.findViewById<View>(R.id.tv_change).tap()
        var popup: View? = null
        waitFor { invitation.window.decorView.find<ContractRebateRatePopup>()?.also { popup = it } != null }
        val bar = popup!!.findViewById<View>(R.id.seek_bar)
        // A press and release at the bar's left end, x 0, moves it to its least value.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        popup!!.findViewById<View>(R.id.tv_save).tap() // the least for oneself: half, the friend the other half
        // compareTo is used rather than equals, so that 0.1 and 0.10 count as the same.
        waitFor { code.get("referralRate").asBigDecimal.compareTo(BigDecimal("0.1")) == 0 }
        // The friend's share 0.1 is shown on the page as 10%.
        waitFor { page!!.findViewById<TextView>(R.id.tv_right).text.toString() == "10%" }
    }

    /**
     * With a base rebate of 5%, the least for oneself is 2 points and the friend gets the other 3,
     * stored as 0.03.
     */
    @Test
    fun aFuturesRebateUnderTenPercentIsSplitToo() {
        // The base rate that the server gives is set to 0.05 before the app reads it.
        server.store.value("inviteSettings").addProperty("feeRewardRate", BigDecimal("0.05"))
        loginThroughServer(register(PHONE, "secret1"))
        startApp()
        val invitation = open<InvitationActivity>(tapInDrawer(R.id.rv_menu, 1))
        invitation.click(R.id.tv_contract)
        var page: View? = null
        waitFor { invitation.supportFragmentManager.fragments.firstOrNull { it is ContractRebateFragment }?.view?.also { page = it }
            ?.findViewById<TextView>(R.id.tv_recommend_id)?.text?.isNotEmpty() == true }
        page!!.findViewById<View>(R.id.tv_change).tap()
        var popup: View? = null
        waitFor { invitation.window.decorView.find<ContractRebateRatePopup>()?.also { popup = it } != null }
        // The popup shows the base rate as 5%.
        assertEquals(app.getString(R.string.base_rebate) + " 5%", popup!!.findViewById<TextView>(R.id.tv_base).text.toString())
        val bar = popup!!.findViewById<View>(R.id.seek_bar)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        popup!!.findViewById<View>(R.id.tv_save).tap() // the least for oneself: 2 of 5, the friend 3
        val code = server.store.table("inviteCodes").single { it.get("accountType")?.asInt == 2 }
        // 0.05 − 0.02 = 0.03, the friend's share; compareTo ignores scale.
        waitFor { code.get("referralRate").asBigDecimal.compareTo(BigDecimal("0.03")) == 0 }
    }

    /**
     * The spot tab shows code ANN2026, the totals it brought (1 friend, 3 USDT), and the hide
     * toggle. The detail screen lists only the two spot rebates.
     */
    @Test
    fun spotInvitesShowTheDefaultCodeWhatItBroughtAndTheRebates() {
        val invitation = openInvitation()
        var page: View? = null
        waitFor { invitation.supportFragmentManager.fragments.firstOrNull { it is SpotRebateFragment }?.view?.also { page = it } != null }
        waitFor { page!!.findViewById<TextView>(R.id.tv_recommend_id).text.toString() == "ANN2026" }
        invitation.readsBeside(listOf(Triple(R.id.tv_my_rebate_text, R.id.tv_left, R.string.my_rebate), Triple(R.id.tv_friend_rebate_text, R.id.tv_right, R.string.friend_rebate)))
        // One invited friend, and 1 + 2 = 3 USDT of spot rebates; the 7 USDT futures reward is
        // left out.
        assertEquals(listOf("1", "3"), listOf(R.id.tv_total_invite, R.id.tv_total_rebate).map { page!!.findViewById<TextView>(it).text.toString() })
        page!!.findViewById<View>(R.id.iv_eye).tap() // the totals hidden
        // With the eye tapped, the total rebate shows as six stars.
        assertEquals("******", page!!.findViewById<TextView>(R.id.tv_total_rebate).text.toString())
        page!!.findViewById<View>(R.id.iv_detail).tap()
        val detail = invitation.next<InviteDetailActivity>()
        val records = detail.findViewById<RecyclerView>(R.id.rv_detail)
        waitFor { records.adapter!!.itemCount == 2 } // the spot rebates, not the futures one
    }

    /**
     * Saving the invite poster before its image has come only shows the loading message.
     */
    @Test
    fun aPosterSavedBeforeItsImageHasComeIsOnlySaidToBeLoading() {
        val invitation = openInvitation()
        var page: View? = null
        waitFor { invitation.supportFragmentManager.fragments.firstOrNull { it is SpotRebateFragment }?.view?.also { page = it } != null }
        waitFor { page!!.findViewById<TextView>(R.id.tv_recommend_id).text.toString() == "ANN2026" }
        page!!.findViewById<View>(R.id.tv_invite_friend).tap()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Save is tapped at once, before the poster's picture can have loaded from the server.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_save).tap()
        waitFor { latestToast() == app.getString(R.string.poster_loading) }
    }

    /**
     * The link list shows ANN2026's link. Adding a code at mid rate with a remark makes it the
     * default; the first code's remark is then edited, it is made default again, and its friends
     * popup shows 3 USDT.
     */
    @Test
    fun anInviteCodeIsAddedAsTheDefaultMarkedAndShowsItsFriends() {
        val invitation = openInvitation()
        var page: View? = null
        waitFor { invitation.supportFragmentManager.fragments.firstOrNull { it is SpotRebateFragment }?.view?.also { page = it } != null }
        waitFor { page!!.findViewById<TextView>(R.id.tv_recommend_id).text.isNotEmpty() }
        page!!.findViewById<View>(R.id.tv_premium).tap()
        val links = invitation.next<RebateLinkActivity>()
        val rows = links.findViewById<RecyclerView>(R.id.rv_link)
        waitFor { rows.adapter!!.itemCount == 1 }
        // The link joins the server's root, the register path and the code.
        assertEquals(server.root() + "/h5/register?inviteCode=ANN2026", rows.row(0).findViewById<TextView>(R.id.tv_link).text.toString())
        // the code's figures stand under their names
        assertEquals(listOf(R.string.invited_friends, R.string.invite_link, R.string.remark, R.string.rebate_split).map(app::getString),
            listOf(R.id.tv_friend_text, R.id.tv_link_text, R.id.tv_mark_text, R.id.tv_total_text).map { rows.row(0).findViewById<TextView>(it).text.toString() })
        rows.row(0).findViewById<View>(R.id.tv_default).tap() // the default already: nothing is asked
        // Idles the main looper once, so that any request the tap caused would already be on its
        // way.
        waitFor { true }
        // No request was made to change the default.
        assertTrue(server.requests().none { it.endsWith("/invite/updateDefault") })
        links.click(R.id.tv_add)
        var popup: View? = null
        waitFor { links.window.decorView.find<AddInvitePopup>()?.also { popup = it } != null }
        val bar = popup!!.findViewById<View>(R.id.seek_bar)
        waitFor { bar.width > 0 }
        // A press at the middle of the bar, once it has a width, sets a middle rate (0.1 in the
        // stored code).
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.width / 2f, 0f, 0))
        popup!!.findViewById<EditText>(R.id.et_mark).setText("for the club")
        popup!!.findViewById<View>(R.id.iv_select).tap() // as the default
        popup!!.findViewById<View>(R.id.tv_save).tap()
        // The list shows two codes once the add has been answered.
        waitFor { rows.adapter!!.itemCount == 2 }
        // The new code is the last row in the server's table.
        val added = server.store.table("inviteCodes").last()
        assertEquals(listOf("for the club", "0.1", "true"), listOf("mark", "referralRate", "isDefault").map { added.get(it).asString })
        // Row 0 is ANN2026, which is also the first row in the server's table.
        rows.row(0).findViewById<View>(R.id.tv_mark).tap()
        var mark: View? = null
        waitFor { links.window.decorView.find<UpdateMarkPopup>()?.also { mark = it } != null }
        mark!!.findViewById<EditText>(R.id.et_mark).setText("first friends")
        mark!!.findViewById<View>(R.id.tv_confirm).tap()
        val first = server.store.table("inviteCodes").first()
        waitFor { first.get("mark").asString == "first friends" }
        rows.row(0).findViewById<View>(R.id.tv_default).tap()
        // Only one code is the default at a time: the first becomes default, and the added one
        // loses it.
        waitFor { first.get("isDefault").asBoolean && !added.get("isDefault").asBoolean }
        waitFor { "update_invite_default" in events } // the spot page shows the new default
        rows.row(0).findViewById<View>(R.id.tv_friend).tap()
        var friends: View? = null
        waitFor { links.window.decorView.find<FriendRebatePopup>()?.also { friends = it } != null }
        val list = friends!!.findViewById<RecyclerView>(R.id.rv_detail)
        waitFor { list.adapter!!.itemCount == 1 }
        // ANN2026's friend 900201 brought 1 + 2 = 3 USDT of spot rebates.
        assertEquals("3 USDT", list.row(0).findViewById<TextView>(R.id.tv_rebate).text.toString())
    }

    /**
     * Changing the trade password: unlike entries are refused with a toast before any request, and
     * matching ones with the SMS code are stored.
     */
    @Test
    fun tradePasswordIsChangedWithTheOldOneAndTheSmsCode() {
        val state = openTradePassword()
        state.click(R.id.tv_modify)
        val change = state.next<ChangePasswordActivity>()
        change.fill(R.string.old_password, "1234567")
        change.fill(R.string.new_password, "7654321")
        change.fill(R.string.repeat_password, "7654320")
        change.click(R.id.tv_submit) // the entries differ: nothing is asked
        // The mismatch toast appears without the security check.
        waitFor { latestToast() == app.getString(R.string.login_password_error) }
        change.fill(R.string.repeat_password, "7654321")
        Thread.sleep(2000)
        change.click(R.id.tv_submit)
        change.confirmWithSmsCode()
        waitFor { change.isFinishing }
        assertEquals("7654321", server.store.table("users").single().get("transactionPassword").asString)
    }

    @Test
    fun theTradePasswordRequirementIsTurnedOffWithTheSmsCode() {
        // Needing the trade password is switched on for this user, so the switch starts checked.
        val state = openTradePassword { it.addProperty("needTransactionPassword", 1) }
        val switch = state.findViewById<CompoundButton>(R.id.switch_button)
        assertTrue(switch.isChecked)
        switch.flip()
        state.confirmWithSmsCode()
        val user = server.store.table("users").single()
        waitFor { "bind_verify" in events }
        // The server's row now holds 0 once the SMS-confirmed switch-off has been answered.
        assertEquals(0, user.get("needTransactionPassword").asInt)
        assertFalse(switch.isChecked)
    }

    /**
     * Resetting a forgotten trade password takes a code sent to the bound phone; a five-character
     * password is refused, and a seven-character one is stored.
     */
    @Test
    fun forgottenTradePasswordIsResetWithTheSmsCode() {
        val state = openTradePassword()
        state.click(R.id.tv_forget)
        val forget = state.next<ForgetDealPasswordActivity>()
        // This screen has no account field: the code goes to the bound phone, PHONE.
        forget.click(R.id.tv_get_code)
        waitFor { server.store.table("codes").isNotEmpty() }
        forget.fill(R.string.verify_code_hint, sentCode(PHONE))
        forget.fill(R.string.new_password, "12345")
        forget.fill(R.string.repeat_password, "12345")
        forget.click(R.id.tv_submit) // too short: nothing is asked
        // The length toast appears with no reset request made.
        waitFor { latestToast() == app.getString(R.string.illegal_password_length) }
        forget.fill(R.string.new_password, "2468024")
        forget.fill(R.string.repeat_password, "2468024")
        Thread.sleep(2000)
        forget.click(R.id.tv_submit)
        waitFor { forget.isFinishing }
        assertEquals("2468024", server.store.table("users").single().get("transactionPassword").asString)
    }

    /**
     * A user who has lost Google Authenticator can replace it from the login screen. This needs
     * the account and password, then the SMS code, then a code from the new key; after that the
     * app returns to the login screen.
     */
    @Test
    fun aLostGoogleAuthenticatorIsReplacedFromTheLoginScreen() {
        register(PHONE, "secret1")
        // The user is given a bound Google key, in use (googleStatus 1).
        server.store.table("users").single().apply { addProperty("googleKey", "JBSWY3DPEHPK3PXP"); addProperty("googleStatus", 1) }
        val login = openLogin()
        assertFalse(login.findViewById<View>(R.id.tv_forgot_google).isShown) // code login asks no password
        login.click(R.id.tv_login_type)
        login.click(R.id.tv_forgot_google) // no account or password yet: nothing is asked
        waitFor { latestToast() == app.getString(R.string.input_account_or_password) }
        // No password check was asked of the server while the fields were empty.
        assertTrue(server.requests().none { it.endsWith("/user/checkLoginPassword") })
        login.fill(R.string.login_phone_hint, "13800000000")
        login.fill(R.string.input_login_password, "secret1")
        Thread.sleep(2000)
        login.click(R.id.tv_forgot_google)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.window!!.decorView.fill(R.string.input_sms_code, sentCode(PHONE))
        dialog.findViewById<View>(R.id.tv_submit).tap()
        // After the SMS code, the login screen closes and starts GoogleChangeActivity.
        waitFor { login.isFinishing }
        val change = login.next<GoogleChangeActivity>()
        val user = server.store.table("users").single()
        // Waits for the server's new pending key and for the screen to show a key, as in the bind
        // test.
        waitFor { user.has("pendingGoogleKey") && change.findViewById<TextView>(R.id.tv_google_key).text.isNotEmpty() }
        val key = user.get("pendingGoogleKey").asString
        change.fill(R.string.google_code_hint, AccountRoutes.totp(key, System.currentTimeMillis() / 30000))
        change.click(R.id.tv_open)
        waitFor { change.isFinishing }
        assertEquals(key, user.get("googleKey").asString)
        // Once the new key is bound, the change screen starts the login screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(change).nextStartedActivity.component?.className)
    }

    /**
     * An unverified user is led from home to the document form. It refuses a missing id number,
     * then missing photos, before any request; each side's photo goes to storage, and the
     * submission leaves checkStatus 1.
     */
    @Test
    fun anUnverifiedUserIsLedFromHomeToTheDocumentFormAndSendsBothPhotos() {
        loginThroughServer(register(PHONE, "secret1"))
        val attest = openAttest()
        assertEquals(View.GONE, attest.findViewById<View>(R.id.face).visibility) // the face check is offered in Chinese only
        attest.click(R.id.tv_photo)
        val form = attest.next<NormalAttestActivity>()
        form.fill(R.string.real_username, "Li Lei")
        form.click(R.id.tv_commit) // no id number yet
        waitFor { latestToast() == app.getString(R.string.upload_information_error) }
        form.fill(R.string.document_number, "110101199001011234")
        Thread.sleep(2000)
        form.click(R.id.tv_commit) // no photos yet
        waitFor { latestToast() == app.getString(R.string.upload_photo_error) }
        // Neither refused try sent the identity request.
        assertTrue(server.requests().none { it.endsWith("/user/identityAuthen") })
        // both sides' photos, picked from the album, go to the storage; then the documents are sent
        for ((side, uploaded, hint) in listOf(Triple(R.id.iv_positive, 1, R.id.tv_uid_two), Triple(R.id.iv_negative, 2, R.id.tv_uid_three))) {
            // A 1024-byte file in the cache, to stand for the photo picked from the album.
            val photo = java.io.File(app.cacheDir, "side$uploaded.jpg").apply { writeBytes(ByteArray(1024) { it.toByte() }) }
            form.click(side)
            // Picking the photo source in the dialog that the tap on the side opened.
            ShadowDialog.getLatestDialog().window!!.decorView.findButton(app.getString(R.string.choose_photos))!!.tap()
            var pick: Intent? = null
            // The album picker was started for a result; its intent is kept so the result can be
            // handed back.
            waitFor { shadowOf(form).nextStartedActivityForResult?.also { pick = it.intent } != null }
            // Hands the file's URI back as the picker's answer.
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
            // The storage's object count equals the number of sides sent so far: 1 after the
            // front, 2 after the back.
            waitFor { server.store.objects.size == uploaded }
            // the form files an answer under the side tapped last: the next side is tapped once this one's answer is shown
            waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); form.findViewById<View>(hint).visibility == View.GONE }
        }
        Thread.sleep(2000)
        form.click(R.id.tv_commit)
        waitFor { form.isFinishing }
        val user = server.store.table("users").single()
        // checkStatus "1" and the typed name, once the form is sent.
        assertEquals(listOf("1", "Li Lei"), listOf(user.get("checkStatus").asString, user.get("idName").asString))
    }

    /**
     * The login button enables only for a phone or a valid e-mail together with a password of at
     * least six characters.
     */
    @Test
    fun loginButtonNeedsPhoneOrValidEmailAndSixCharacterPassword() {
        val login = openLogin()
        login.click(R.id.tv_login_type)
        val button = login.findViewById<View>(R.id.tv_login)
        login.fill(R.string.login_phone_hint, "13800000000")
        // Five characters keep the button disabled; six enable it.
        login.fill(R.string.input_login_password, "12345")
        assertFalse(button.isEnabled)
        login.fill(R.string.input_login_password, "123456")
        assertTrue(button.isEnabled)
        login.click(R.id.tv_login_way) // e-mail
        login.fill(R.string.login_email_hint, "not-an-address")
        login.fill(R.string.input_login_password, "123456")
        // An address that is not valid keeps the button disabled, even with a six-character
        // password.
        assertFalse(button.isEnabled)
        login.fill(R.string.login_email_hint, "a@b.cd")
        assertTrue(button.isEnabled)
    }

    /**
     * In code login, changing the account after the code keeps the button enabled.
     */
    @Test
    fun codeLoginStaysEnabledWhenTheAccountIsRetypedAfterTheCode() {
        val login = openLogin() // opens on code login
        val button = login.findViewById<View>(R.id.tv_login)
        login.fill(R.string.login_phone_hint, "13800000000")
        login.fill(R.string.verify_code_hint, "123456")
        assertTrue(button.isEnabled)
        login.fill(R.string.login_phone_hint, "13800000001")
        assertTrue(button.isEnabled)
    }

    /**
     * A five-character password, and then unticked terms, each stop registration before any
     * request; no user is stored.
     */
    @Test
    fun registerRefusesShortPasswordBeforeAnyRequest() {
        val register = openLogin().let { it.findViewById<TextView>(R.id.tv_registered).tapLink(); it.next<RegisterActivity>() }
        register.fill(R.string.login_phone_hint, "13800000000")
        register.fill(R.string.verify_code_hint, "123456")
        register.fill(R.string.input_login_password, "12345")
        register.click(R.id.tv_next)
        // Idles once after the first try; the request and user checks below cover both tries.
        waitFor { true }
        // long enough, but the terms (agreed at first) unticked
        register.click(R.id.iv_agreement)
        register.fill(R.string.input_login_password, "secret1")
        Thread.sleep(2000)
        register.click(R.id.tv_next)
        // With the terms unticked, only the reading reminder appears.
        waitFor { latestToast() == app.getString(R.string.register_reading) }
        assertTrue(server.requests().none { it.endsWith("/user/registerApp/v1") })
        assertTrue(server.store.table("users").isEmpty())
    }

    /**
     * The activation mail is sent after the captcha.
     */
    @Test
    fun notActivatedAccountGetsActivationMailAfterCaptcha() = activationMailIsSent(captcha = true)

    /**
     * The same flow, with no captcha asked.
     */
    @Test
    fun notActivatedAccountGetsActivationMailWithTheCaptchaOff() = activationMailIsSent(captcha = false)

    /**
     * A login to an account that is not activated opens a dialog. Its OK, followed by the captcha
     * when that is on, makes the server send an activation mail, and the user stays signed out.
     */
    private fun activationMailIsSent(captcha: Boolean) {
        register(PHONE, "secret1")
        server.store.table("users").single().addProperty("active", false)
        // The server's captcha setting and the app's own flag are set to match.
        server.store.value("captcha").addProperty("isOpen", if (captcha) 1 else 0)
        CaptchaUtil.setUseCaptcha(captcha)
        val login = openLogin()
        login.click(R.id.tv_login_type)
        login.fill(R.string.login_phone_hint, "13800000000")
        login.fill(R.string.input_login_password, "secret1")
        login.click(R.id.tv_login)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.findButton(app.getString(R.string.ok))!!.tap()
        if (captcha) {
            waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            // The captcha's positive button is tapped as its answer.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).tap()
        }
        waitFor { server.store.table("codes").isNotEmpty() }
        val sent = server.store.table("codes").single()
        // The send request carries "2" as both its condition and its type.
        assertEquals("2", sent.get("condition").asString)
        assertEquals("2", sent.get("type").asString)
        waitFor { ShadowToast.getLatestToast()?.view?.findButton(app.getString(R.string.send_active_success)) != null }
        // Asking for activation leaves the user signed out.
        assertFalse(app.isLogin())
    }

    /** Registers an account through the server's own paths, as the register screen does; returns its user id. */
    private fun register(username: String, password: String): String {
        post("/thirdApi/wyy/secondVerify", """{"validate":"","username":"$username","type":"1","condition":"0"}""")
        val reply = post("/user/registerApp/v1", """{"username":"$username","password":"$password",
            "repeatPassword":"$password","inviteCode":"","source":"3","type":"1","code":"${sentCode(username)}"}""")
        // Clears the token that registration gave, so the account has no session until
        // loginThroughServer or a login on screen sets one.
        server.store.tokens.clear()
        return reply.getAsJsonObject("data").get("userId").asString
    }

    /** The security check that pops up on this screen, answered with the code sent to the phone. */
    private fun Activity.confirmWithSmsCode() {
        var popup: View? = null
        waitFor { window.decorView.find<SafeVerifyBottomPopup>()?.also { popup = it } != null }
        popup!!.findViewById<View>(R.id.tv_phone_code).tap()
        // The code row appears only once the send request has reached the server.
        waitFor { server.store.table("codes").isNotEmpty() }
        popup!!.asksOnlyForTheSmsCode()
        popup!!.fill(R.string.input_sms_code, sentCode(PHONE))
        popup!!.findViewById<View>(R.id.tv_submit).tap()
    }

    /**
     * A step-up check for a user who verifies by SMS alone (a bound e-mail not in use asks nothing): only the phone's
     * box shows, read from the top: the title (the sheet's), the number, the code field under it, Get code, Confirm.
     */
    private fun View.asksOnlyForTheSmsCode() {
        val field = findHint(context.getString(R.string.input_sms_code))!!
        field.tap() // a finger on the field, as before typing
        assertEquals(listOf(null, null, null), listOf(R.string.input_email_code, R.string.google_code_hint, R.string.password).map { findHint(context.getString(it)) })
        // listOfNotNull drops views that this tree does not hold, so a dialog without a title is
        // still checked.
        val read = listOfNotNull(findViewById<View>(R.id.tv_safe), findViewById(R.id.tv_phone), field, findViewById(R.id.tv_phone_code), findViewById(R.id.tv_submit))
        val tops = read.map { IntArray(2).also { at -> it.getLocationInWindow(at) }[1] }
        // Strictly rising tops: sorting must leave the list unchanged, and no two tops may be
        // equal. For example, [10, 40, 40] fails, because distinct drops the second 40.
        assertEquals(tops.sorted().distinct(), tops)
    }

    /** The trade password's screen of the security centre, for a user whose trade password is 1234567. */
    private fun openTradePassword(edit: (JsonObject) -> Unit = {}): SafeStateActivity {
        val safe = openSecurityCentre { it.addProperty("transactionPassword", "1234567"); edit(it) }
        safe.click(R.id.deal_layout)
        // next() takes SafeStateActivity from the return type and checks the started intent
        // against it.
        return safe.next()
    }

    /** The invitation screen as the drawer opens it, for a user whose code ANN2026 brought a friend with 1 + 2 USDT of spot rebates. */
    private fun openInvitation(): InvitationActivity {
        val userId = register(PHONE, "secret1")
        loginThroughServer(userId)
        server.store.table("inviteCodes").add(JsonParser.parseString("""{"id":"1","userId":"$userId","code":"ANN2026","mark":"",
            "referralRate":0,"isDefault":true}""").asJsonObject)
        server.store.table("users").add(JsonParser.parseString("""{"userId":"900201","phone":"13900000001","inviteCode":"ANN2026"}""").asJsonObject)
        for ((qty, type) in listOf(1 to 1, 2 to 1, 7 to 2)) {
            server.store.table("inviteRewards").add(JsonParser.parseString("""{"userId":"$userId","fromUserId":"900201","qty":$qty,
                "coinName":"USDT","accountType":$type,"time":"${System.currentTimeMillis()}"}""").asJsonObject)
        }
        startApp()
        // Row 1 of the drawer's menu starts the invitation screen.
        return open(tapInDrawer(R.id.rv_menu, 1))
    }

    /** The identity check's choice of methods, reached from the home's prompt through the declaration, for a user not yet verified. */
    private fun openAttest(): AttestActivity {
        val main = startApp()
        identityPrompt().tap()
        val declare = main.next<DeclareActivity>()
        declare.click(R.id.tv_start)
        assertTrue(declare.isFinishing)
        return declare.next()
    }

    /** The app as a returning user starts it: the launcher's splash plays its clip to the end, then the main screen opens. */
    private fun startApp(): MainActivity {
        // launchApp sets the returning-user flag, plays the splash's clip to its end and destroys
        // the splash; only the main controller is kept.
        main = launchApp()
        screens.add(main!!)
        return main!!.get()
    }

    /** The home page of the open MainActivity. */
    private fun home(): View {
        // The home fragment's view exists only after the MainActivity has added it, so it is
        // waited for.
        var home: View? = null
        waitFor { main!!.get().supportFragmentManager.fragments.firstOrNull { it is IndexFragment }?.view?.also { home = it } != null }
        return home!!
    }

    /** The home's identity prompt, once the home has the user's identity state (it shows to a user not yet verified). */
    private fun identityPrompt(): View = home().findViewById<View>(R.id.tv_identity_two).also { prompt -> waitFor { prompt.isShown } }

    /** The login screen, opened by the home's Log in. */
    private fun openLogin(): LoginActivity {
        startApp()
        home().findViewById<View>(R.id.tv_login).tap()
        return main!!.get().next()
    }

    /** What this screen started next, past permission requests. */
    private fun Activity.started(): Intent {
        var intent: Intent? = null
        waitFor { generateSequence { shadowOf(this).nextStartedActivity }.firstOrNull { it.action != PERMISSIONS }?.also { intent = it } != null }
        return intent!!
    }

    /** The screen that this one started next, opened as Android would. */
    private inline fun <reified T : Activity> Activity.next(): T {
        // Fails if the screen started anything but T, before building T from that intent.
        val intent = started()
        assertEquals(T::class.java.name, intent.component?.className)
        return open(intent)
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible; the
     * controller joins screens so that stop() destroys it.
     */
    private inline fun <reified T : Activity> open(intent: Intent?): T =
        Robolectric.buildActivity(T::class.java, intent).setup().also { screens.add(it) }.get()

    /**
     * When the avatar was last tapped; 0 until the first tap.
     */
    private var headTapped = 0L

    /** Opens the side drawer with the home's avatar. */
    private fun openDrawer(): IndexDrawerLayout {
        val main = main!!.get()
        // Waits out the rest of two seconds since the last tap. Tapped at 10 000 and now 11 200,
        // it sleeps 800 ms; the first time, the result is negative and maxOf gives 0.
        Thread.sleep(maxOf(0L, headTapped + 2000 - System.currentTimeMillis())) // the avatar ignores taps within 2 s of the last
        home().findViewById<View>(R.id.iv_head).tap()
        headTapped = System.currentTimeMillis()
        var drawer: IndexDrawerLayout? = null
        waitFor { main.window.decorView.find<IndexDrawerLayout>()?.also { drawer = it } != null }
        return drawer!!
    }

    /** Taps a row of the side drawer of the open MainActivity; returns what it starts. */
    private fun tapInDrawer(list: Int, position: Int): Intent {
        val main = main!!.get()
        val drawer = openDrawer()
        val rows = drawer.findViewById<RecyclerView>(list)
        waitFor { rows.adapter!!.itemCount > position }
        // the drawer takes most of the window's width (its rows' words on one line), on its own background
        assertTrue(drawer.popupImplView.width > drawer.width * 3 / 4)
        assertNotNull(drawer.popupImplView.background)
        // its header: "Log in" for a guest, the user's own for one signed in
        assertEquals(!app.isLogin(), drawer.findViewById<View>(R.id.tv_login).isShown)
        rows.row(position).tap()
        // Read before the drawer closes, so that the intent the row started is taken from the main
        // screen's queue.
        val next = main.started()
        waitFor { main.window.decorView.find<IndexDrawerLayout>() == null }
        return next
    }

    /** The security centre of a new user, signed in, opened from the drawer, once it shows the server's answer. */
    private fun openSecurityCentre(edit: (JsonObject) -> Unit = {}): SafeActivity {
        val userId = register(PHONE, "secret1")
        edit(server.store.table("users").single())
        loginThroughServer(userId)
        startApp()
        val safe = open<SafeActivity>(tapInDrawer(R.id.rv_menu, 3))
        waitFor { safe.findViewById<TextView>(R.id.tv_phone_state).text.isNotEmpty() }
        return safe
    }

    /**
     * Signs the user in without the login screen: the server gets a token for it, and share_data
     * gets the same token, the user id, PHONE as the account and the logged-in flag.
     */
    private fun loginThroughServer(userId: String) {
        val token = "t-$userId"
        server.store.tokens[userId] = token
        app.getSharedPreferences("share_data", 0).edit().putString("user_token", token).putString("user_id", userId)
            .putString("user_account", PHONE).putBoolean("login_state", true).commit()
    }

    /**
     * The first code stored for this username; first() throws if none has been sent yet.
     */
    private fun sentCode(username: String): String =
        server.store.table("codes").first { it.get("username").asString == username }.get("code").asString

    /**
     * Posts JSON straight to the server. With a userId, it sends that id and its stored token, as
     * the app does for a signed-in user, and it returns the answer parsed as a JSON object.
     */
    private fun post(path: String, body: String, userId: String? = null): JsonObject {
        val c = URL(server.root() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        userId?.let { c.setRequestProperty("userId", it); c.setRequestProperty("accessToken", server.store.tokens[it]) }
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        // HttpURLConnection throws on getInputStream for an error status, so a refused request
        // fails the test here.
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    /**
     * Sets a field's text by its id, for fields that are not told apart by a hint.
     */
    private fun Activity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
    }

    /** Types into the field that shows this hint, as a user tells it from the others. */
    private fun Activity.fill(hint: Int, text: String) = window.decorView.fill(hint, text)

    /**
     * Finds the shown field by its hint; a field not found fails the cast.
     */
    private fun View.fill(hint: Int, text: String) = (findHint(context.getString(hint)) as EditText).setText(text)

    /** A switch flipped under the user's finger (pressed while it is tapped). */
    private fun CompoundButton.flip() {
        isPressed = true
        tap()
        isPressed = false
        // Idles the main looper once, so that what the flip set off has run.
        waitFor { true }
    }

    /**
     * Taps the view with this id as a finger would, then idles the main looper once.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).tap()
        waitFor { true }
    }

    /** A finger on the link of a text (its clickable span), once the text itself is shown where a finger reaches it. */
    private fun TextView.tapLink() {
        tap()
        val text = text as android.text.Spanned
        val link = text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).single()
        // The offset in the middle of the span: a span from 10 to 20 gives 15.
        val offset = (text.getSpanStart(link) + text.getSpanEnd(link)) / 2
        val line = layout.getLineForOffset(offset)
        val x = layout.getPrimaryHorizontal(offset) + totalPaddingLeft
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + totalPaddingTop
        // The press and release go straight to the TextView, in its own coordinates.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        waitFor { true }
    }

    /**
     * Finds the first view of the type in the tree, looking at each view before its children, in
     * child order.
     */
    private inline fun <reified T : View> View.find(): T? = find(T::class.java) as T?

    private fun View.find(type: Class<*>): View? {
        if (type.isInstance(this)) return this
        if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type)?.let { return it }
        return null
    }

    /** The view showing this text: a dialog's button, or the text of a toast's view. */
    private fun View.findButton(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).findButton(text)?.let { return it }
        return null
    }

    companion object {
        /**
         * The account as the server stores it: the 0086 dialling code followed by the 13800000000
         * typed on the screens.
         */
        const val PHONE = "008613800000000"
        /**
         * The action of the permission request intents that started() skips.
         */
        const val PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
    }
}
