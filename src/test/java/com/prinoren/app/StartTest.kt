/*
 * Starts the launcher activity under Robolectric against the local server from startServer, and
 * checks the exchange rates it stores. The first launch must save "usd_rate" JSON with CNY at 7.1
 * and call the host list, exchange rate and version check endpoints. The test then changes the
 * usd_cny rate in the server's store to 7.2 and builds a second launch in the same process. It
 * waits until the saved rate becomes 7.2 and checks that CurrencyUtil.usd2cny gives the same
 * value.
 */
package com.prinoren.app

import android.app.Activity
import com.prinoren.app.ext.getSpString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun launcherReachesServerAndKeepsExchangeRates() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        val first = Robolectric.buildActivity(screen, launch).setup()

        // Waits until the first launch has saved a non-empty rate JSON.
        waitFor { app.getSpString("usd_rate").isNotEmpty() }
        val saved = com.google.gson.JsonParser.parseString(app.getSpString("usd_rate")).asJsonObject
        // compareTo equal to zero ignores scale, so 7.10 matches 7.1.
        assertEquals(0, BigDecimal("7.1").compareTo(saved["CNY"].asBigDecimal))
        assertTrue(server.requests().containsAll(listOf(
            "GET /prod/host/hostList.json", "GET /transactionPage/exchangeRate", "POST /app/checkVersion"
        )))
        // closed and started again, the app still running, after the rates moved: the new rate is kept and converts
        first.pause().stop().destroy()
        // single throws unless exactly one row is named usd_cny.
        server.store.table("rates").single { it.get("name").asString == "usd_cny" }.addProperty("rate", 7.2)
        Robolectric.buildActivity(screen, launch).setup()
        waitFor { BigDecimal("7.2").compareTo(com.google.gson.JsonParser.parseString(app.getSpString("usd_rate")).asJsonObject["CNY"].asBigDecimal) == 0 }
        // Converting one dollar must give exactly the new rate.
        assertEquals(0, BigDecimal("7.2").compareTo(com.prinoren.app.utils.CurrencyUtil.usd2cny(BigDecimal.ONE)))
    }
}
