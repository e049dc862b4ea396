package com.prinoren.app.main

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonParser
import com.prinoren.app.signIn
import com.prinoren.app.startServer
import com.prinoren.app.tap
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * B11 through the storage: the avatar cropped on HeadActivity (a file on the device's storage) is signed by the
 * server, put to the storage with the OSS client, served back at the address the app builds, and saved as the
 * user's avatar, which the next community profile read returns.
 */
@RunWith(RobolectricTestRunner::class)
class UploadTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = startServer()
        signIn(server, "100001")
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun aCroppedAvatarIsStoredServedAndBecomesTheProfilesAvatar() {
        val bytes = ByteArray(2048) { (it * 7).toByte() }
        val cropped = File(app.cacheDir, "crop.png").apply { writeBytes(bytes) }
        // the profile's avatar opens the avatar screen (the profile opens from the drawer: HomeJobsTest)
        val data = Robolectric.buildActivity(UserDataActivity::class.java).setup().get()
        data.findViewById<android.view.View>(com.prinoren.app.R.id.ivHead).tap()
        val head = Robolectric.buildActivity(HeadActivity::class.java, shadowOf(data).nextStartedActivity).setup().get()
        // the crop screen's answer, as the photo picker's choice leads to it
        head.launcherForCrop.launch(Intent(app, CropImageActivity::class.java))
        shadowOf(head).receiveResult(shadowOf(head).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("crop_image_path", cropped.path))
        waitFor { server.store.table("users").first().has("avatar") }
        val avatar = server.store.table("users").first().get("avatar").asString
        assertTrue(avatar, avatar.startsWith(server.root() + "/uniex/prod/image/"))
        assertArrayEquals(bytes, get(avatar).second)
        val profile = JsonParser.parseString(String(get(server.root() + "/community/user?userId=", true).second)).asJsonObject
        assertEquals(avatar, profile.getAsJsonObject("data").get("avatar").asString)
        // an object nobody put is not there
        assertEquals(404, get(server.root() + "/uniex/prod/image/none.png").first)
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
