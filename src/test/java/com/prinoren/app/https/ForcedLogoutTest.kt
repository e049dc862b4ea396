/*
 * Checks that an answer refusing the device's token ends the session on the device, while a
 * refusal for another reason keeps it. The activity holds the saved login state, and the server's
 * token table decides which refusal the version check gets. askForVersion blocks until the
 * listener's onNewData has run, so each assertion follows the handling of that answer.
 */
package com.prinoren.app.https

import android.app.Activity
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.saveSpData
import com.prinoren.app.startServer
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** NetWork.checkLogin: an envelope {success:false, code:-1, msg} ends the session on the device. */
@RunWith(RobolectricTestRunner::class)
class ForcedLogoutTest {
    private val server = startServer()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun stop() = server.stop()

    private fun askForVersion() {
        // Only onNewData sets this; a call that ends in onError alone would never satisfy the wait
        // below.
        var answered = false
        NetWork.postLangIdToken("/app/checkVersion", mapOf("type" to "9"), activity, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                answered = true
            }

            override fun onError(code: String) {
            }
        }, RequestState.STATE_REFRESH)
        waitFor { answered }
    }

    @Test
    fun aSessionTheServerNoLongerHoldsIsLoggedOut() {
        activity.saveSpData(mapOf("login_state" to true, "user_id" to "7", "user_token" to "t1"))
        // The server's token matches the saved one, so the only refusal left is the version
        // check's own.
        server.store.tokens["7"] = "t1"
        // a refusal with another code (no version of this type) keeps the session
        askForVersion()
        assertTrue(activity.isLogin())
        // a login elsewhere replaced the token
        server.store.tokens["7"] = "t2"
        // The device still sends t1, so this answer refuses the token itself.
        askForVersion()
        assertFalse(activity.isLogin())
        // Logging out empties the saved token instead of keeping t1.
        assertEquals("", activity.getSpString("user_token"))
    }
}
