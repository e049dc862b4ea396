/*
 * Drives the language screen with the server running: it waits for the five language rows, taps
 * the fourth, and checks that the screen finishes. The saved preference must then hold the row
 * index 3, `ParticleNetwork` must report Korean, and `MainActivity` must be the next activity
 * started. The `finally` block stops the server even when an assertion fails.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.account.SetLanguageActivity
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.main.MainActivity
import com.prinoren.app.startServer
import com.prinoren.app.row
import com.prinoren.app.tap
import com.prinoren.app.waitFor
import com.zendetor.base.LanguageEnum
import com.zendetor.base.ParticleNetwork
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The language picked in the app's settings is kept, and the wallet follows it. */
@RunWith(RobolectricTestRunner::class)
class AppLanguageTest {

    @Test
    fun pickedLanguageIsSavedAndServesTheWalletAndTheAppRestarts() {
        val server = startServer()
        try {
            val app = RuntimeEnvironment.getApplication()
            val screen = Robolectric.buildActivity(SetLanguageActivity::class.java).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.rv_language)
            // The row can only be tapped once the adapter holds all five languages.
            waitFor { list.adapter!!.itemCount == 5 }
            list.row(3).tap() // Korean
            waitFor { screen.isFinishing }
            // The stored value is the tapped row's index, 3.
            assertEquals(3, app.getSpInt("save_language"))
            assertEquals(LanguageEnum.KO, ParticleNetwork.getLanguage())
            // The screen starts `MainActivity` after a pick, which the shadow records as the next
            // started activity.
            assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        } finally {
            server.stop()
        }
    }
}
