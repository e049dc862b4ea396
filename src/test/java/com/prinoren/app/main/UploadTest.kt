package com.prinoren.app.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.canhub.cropper.CropImageView
import com.google.gson.JsonParser
import com.prinoren.app.R
import com.prinoren.app.account.SettingActivity
import com.prinoren.app.findText
import com.prinoren.app.launchApp
import com.prinoren.app.main.fragment.IndexFragment
import com.prinoren.app.signIn
import com.prinoren.app.startServer
import com.prinoren.app.tap
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * From the app's start: the drawer's avatar opens the profile, its avatar the avatar screen; the photo picked there
 * is cropped on the crop screen, whose picture is signed by the server, put to the storage with the OSS client, served
 * back at the address the app builds, and saved as the user's avatar, which the next community profile read returns.
 */
@RunWith(RobolectricTestRunner::class)
class UploadTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        server = startServer()
        signIn(server, "100001")
    }

    // the utilities' activity stack outlives the test: what a test opens, it closes
    @After
    fun stop() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        server.stop()
    }

    private fun <T : Activity> open(screen: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(screen, intent).setup().also { opened += it }.get()

    @Test
    fun aCroppedAvatarIsStoredServedAndBecomesTheProfilesAvatar() {
        val photo = File(app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val main = launchApp().also { opened += it }.get()
        waitFor { main.supportFragmentManager.fragments.any { it is IndexFragment && it.view != null } }
        main.supportFragmentManager.fragments.first { it is IndexFragment }.requireView().findViewById<View>(R.id.iv_head).tap()
        // the drawer's avatar, once its picture (the server's default) is in
        val drawerAvatar = main.findViewById<android.widget.ImageView>(R.id.iv_head_login)
        waitFor { drawerAvatar.drawable != null }
        drawerAvatar.tap()
        val data = open(UserDataActivity::class.java, generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == UserDataActivity::class.java.name })
        data.findViewById<View>(R.id.ivHead).tap()
        val head = open(HeadActivity::class.java, shadowOf(data).nextStartedActivity)
        // the change button offers the album; the photo picked there opens the crop screen
        head.findViewById<View>(R.id.tv_change).tap()
        ShadowDialog.getLatestDialog().window!!.decorView.findText(app.getString(R.string.choose_photos))!!.tap()
        var pick: Intent? = null
        waitFor { shadowOf(head).nextStartedActivityForResult?.intent?.also { pick = it } != null }
        shadowOf(head).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        var request: Intent? = null
        waitFor { shadowOf(head).nextStartedActivityForResult?.intent?.also { request = it } != null }
        assertEquals(CropImageActivity::class.java.name, request!!.component!!.className)
        // the host has no GL for the cropper to ask its largest texture: a phone's
        com.canhub.cropper.BitmapUtils::class.java.getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
        // back leaves the crop screen with no answer
        val left = open(CropImageActivity::class.java, request)
        left.findViewById<View>(R.id.iv_back).tap()
        assertTrue(left.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).resultCode)
        // confirm, once the photo shows, answers with the cropped picture
        val crop = open(CropImageActivity::class.java, request)
        waitFor { crop.findViewById<CropImageView>(R.id.crop).wholeImageRect != null }
        crop.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { crop.isFinishing }
        shadowOf(head).receiveResult(request, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        waitFor { server.store.table("users").first().has("avatar") }
        val avatar = server.store.table("users").first().get("avatar").asString
        assertTrue(avatar, avatar.startsWith(server.root() + "/uniex/prod/image/"))
        // what is served is the crop screen's square cut of the photo
        val served = get(avatar).second.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertTrue("${served.width}x${served.height}", served.width == served.height && served.width > 0)
        val profile = JsonParser.parseString(String(get(server.root() + "/community/user?userId=", true).second)).asJsonObject
        assertEquals(avatar, profile.getAsJsonObject("data").get("avatar").asString)
        // an object nobody put is not there
        assertEquals(404, get(server.root() + "/uniex/prod/image/none.png").first)
        // signed out in the settings, the next user signs in: their picture is signed for them
        val settings = open(SettingActivity::class.java, Intent(app, SettingActivity::class.java))
        settings.findViewById<View>(R.id.tv_operate).tap()
        waitFor { settings.window.decorView.rootView.findViewById<View>(R.id.tv_confirm) != null }
        settings.window.decorView.rootView.findViewById<View>(R.id.tv_confirm).tap()
        signIn(server, "100002")
        // the change button takes one tap in two seconds
        Thread.sleep(2100)
        head.findViewById<View>(R.id.tv_change).tap()
        ShadowDialog.getLatestDialog().window!!.decorView.findText(app.getString(R.string.choose_photos))!!.tap()
        waitFor { shadowOf(head).nextStartedActivityForResult?.intent?.also { pick = it } != null }
        shadowOf(head).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor { shadowOf(head).nextStartedActivityForResult?.intent?.also { request = it } != null }
        val again = open(CropImageActivity::class.java, request)
        waitFor { again.findViewById<CropImageView>(R.id.crop).wholeImageRect != null }
        again.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { again.isFinishing }
        shadowOf(head).receiveResult(request, shadowOf(again).resultCode, shadowOf(again).resultIntent)
        waitFor { server.store.table("users").last().has("avatar") }
        assertEquals("100002", server.store.table("ossSigns").last().get("userId").asString)
    }

    private fun get(url: String, signedIn: Boolean = false): Pair<Int, ByteArray> {
        val c = URL(url).openConnection() as HttpURLConnection
        if (signedIn) {
            c.setRequestProperty("userId", "100001")
            c.setRequestProperty("accessToken", "token-100001")
        }
        return c.responseCode to (if (c.responseCode == 200) c.inputStream.readBytes() else ByteArray(0))
    }
}
