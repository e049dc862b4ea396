package com.prinoren.app.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prinoren.app.R
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isLogin
import com.prinoren.app.startServer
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
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/** Area A of the app: logging in, registering, resetting the password and logging out, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private lateinit var server: StandInServer
    private val events = mutableListOf<String>()
    private val app get() = RuntimeEnvironment.getApplication()

    @Subscribe
    fun onEvent(event: Event) {
        events.add(event.type)
    }

    @Before
    fun start() {
        server = startServer()
        EventBus.getDefault().register(this)
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    @Test
    fun passwordLoginWithSmsCodeSavesSessionAndPostsLogin() {
        val userId = register(PHONE, "secret1")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.tv_login_type) // opens on code login
        login.type(R.id.et_account, "13800000000")
        login.type(R.id.et_password, "secret1")
        login.click(R.id.tv_login)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_phone).setText(sentCode(PHONE))
        dialog.findViewById<View>(R.id.tv_submit).performClick()
        waitFor { login.isFinishing }
        assertEquals(server.store.tokens[userId], app.getSpString("user_token"))
        assertEquals(userId, app.getSpString("user_id"))
        assertTrue(app.isLogin())
        assertTrue("login" in events)
    }

    @Test
    fun codeLoginSendsCodeAndLogsIn() {
        val userId = register(PHONE, "secret1")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.et_account, "13800000000")
        login.click(R.id.tv_get_code)
        waitFor { server.store.table("codes").isNotEmpty() }
        login.type(R.id.et_code, sentCode(PHONE))
        assertTrue(login.findViewById<View>(R.id.tv_login).isEnabled)
        login.click(R.id.tv_login)
        waitFor { login.isFinishing }
        assertEquals(server.store.tokens[userId], app.getSpString("user_token"))
        assertTrue("login" in events)
    }

    @Test
    fun registerWithPhoneStoresUserAndLogsIn() {
        val screen = Robolectric.buildActivity(RegisterActivity::class.java).setup()
        val register = screen.get()
        register.type(R.id.et_account, "13800000000")
        register.click(R.id.tv_get_code)
        waitFor { server.store.table("codes").isNotEmpty() }
        register.type(R.id.et_code, sentCode(PHONE))
        register.type(R.id.et_password, "secret1")
        register.click(R.id.tv_next)
        waitFor { register.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        val user = server.store.table("users").single()
        assertEquals(PHONE, user.get("phone").asString)
        assertEquals(server.store.tokens[user.get("userId").asString], app.getSpString("user_token"))
        assertTrue("login" in events)
    }

    @Test
    fun forgottenPasswordIsResetWithCode() {
        register(PHONE, "secret1")
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        forgot.type(R.id.et_account, "13800000000")
        forgot.click(R.id.tv_get_code)
        waitFor { server.store.table("codes").isNotEmpty() }
        forgot.type(R.id.et_code, sentCode(PHONE))
        forgot.click(R.id.tv_next)
        var next: Intent? = null
        waitFor { shadowOf(forgot).nextStartedActivity?.also { next = it } != null }
        val set = Robolectric.buildActivity(SetPasswordActivity::class.java, next).setup().get()
        set.type(R.id.et_password, "newpass1")
        set.type(R.id.et_confirm_password, "newpass1")
        set.click(R.id.tv_confirm)
        waitFor { server.store.table("users").single().get("password").asString == "newpass1" }
    }

    @Test
    fun logoutRemovesSessionAndPostsLogout() {
        val userId = register(PHONE, "secret1")
        loginThroughServer(userId)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.click(R.id.tv_operate)
        waitFor { settings.window.decorView.rootView.findViewById<View>(R.id.tv_confirm) != null }
        settings.window.decorView.rootView.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { settings.isFinishing }
        assertFalse(app.isLogin())
        assertEquals("", app.getSpString("user_token"))
        assertTrue("logout" in events)
    }

    @Test
    fun loginButtonNeedsPhoneOrValidEmailAndSixCharacterPassword() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.tv_login_type)
        val button = login.findViewById<View>(R.id.tv_login)
        login.type(R.id.et_account, "13800000000")
        login.type(R.id.et_password, "12345")
        assertFalse(button.isEnabled)
        login.type(R.id.et_password, "123456")
        assertTrue(button.isEnabled)
        login.click(R.id.tv_login_way) // e-mail
        login.type(R.id.et_account, "not-an-address")
        login.type(R.id.et_password, "123456")
        assertFalse(button.isEnabled)
        login.type(R.id.et_account, "a@b.cd")
        assertTrue(button.isEnabled)
    }

    @Test
    fun registerRefusesShortPasswordBeforeAnyRequest() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.type(R.id.et_account, "13800000000")
        register.type(R.id.et_code, "123456")
        register.type(R.id.et_password, "12345")
        register.click(R.id.tv_next)
        waitFor { true }
        assertTrue(server.requests().none { it.endsWith("/user/registerApp/v1") })
        assertTrue(server.store.table("users").isEmpty())
    }

    @Test
    fun notActivatedAccountGetsActivationMail() {
        register(PHONE, "secret1")
        server.store.table("users").single().addProperty("active", false)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.tv_login_type)
        login.type(R.id.et_account, "13800000000")
        login.type(R.id.et_password, "secret1")
        login.click(R.id.tv_login)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.findButton(app.getString(R.string.ok))!!.performClick()
        waitFor { server.store.table("codes").isNotEmpty() }
        assertEquals("2", server.store.table("codes").single().get("condition").asString)
        assertNull(app.getSpString("user_token").ifEmpty { null })
    }

    /** Registers an account through the server's own paths, as the register screen does; returns its user id. */
    private fun register(username: String, password: String): String {
        post("/thirdApi/wyy/secondVerify", """{"validate":"","username":"$username","type":"1","condition":"0"}""")
        val reply = post("/user/registerApp/v1", """{"username":"$username","password":"$password",
            "repeatPassword":"$password","inviteCode":"","source":"3","type":"1","code":"${sentCode(username)}"}""")
        server.store.tokens.clear()
        return reply.getAsJsonObject("data").get("userId").asString
    }

    private fun loginThroughServer(userId: String) {
        val token = "t-$userId"
        server.store.tokens[userId] = token
        app.getSharedPreferences("share_data", 0).edit()
            .putString("user_token", token).putString("user_id", userId).putBoolean("login_state", true).commit()
    }

    private fun sentCode(username: String): String =
        server.store.table("codes").first { it.get("username").asString == username }.get("code").asString

    private fun post(path: String, body: String): JsonObject {
        val c = URL(server.root() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    private fun Activity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        waitFor { true }
    }

    private fun View.findButton(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).findButton(text)?.let { return it }
        return null
    }

    companion object {
        const val PHONE = "008613800000000"
    }
}
