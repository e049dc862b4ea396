/*
 * Tests how NetWork.requestErrorHandle chooses between resending a request on the next host and
 * reporting failure. hosts() saves a two-entry list and resets HostUtil.hostIndex to 0. The first
 * entry's root is a local port nothing listens on, and the second is the test server. The first
 * test resends a real request through the retry lambda, then checks Http.FORMAL_ROOT and the
 * answer. The other tests pass lambdas that only set flags, so each outcome is read from which
 * flag was set and from hostIndex.
 */
package com.prinoren.app.https

import android.app.Activity
import com.prinoren.app.main.entity.Host
import com.prinoren.app.startServer
import com.prinoren.app.utils.HostUtil
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.ConnectException
import java.net.ServerSocket
import java.net.SocketTimeoutException

/** NetWork.requestErrorHandle: a timed-out request moves on to the next host of the list and is sent again there. */
@RunWith(RobolectricTestRunner::class)
class HostRotationTest {
    private val server = startServer()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun stop() = server.stop()

    /** The list: first a host where nothing answers, then the stand-in server. */
    private fun hosts(): String {
        val dead = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }
        // Both entries share one socket address: the socket root with its scheme turned to ws:
        // plus the socket.io query.
        val io = server.socketRoot().replace("http:", "ws:") + "/socket.io/?EIO=3&transport=websocket"
        HostUtil.saveHostList(listOf(Host(dead, server.futuresRoot(), io), Host(server.root(), server.futuresRoot(), io)))
        HostUtil.hostIndex = 0
        return dead
    }

    @Test
    fun aTimeoutResendsTheRequestToTheNextHost() {
        // The current root is the dead host, so the resent request can only succeed on the next
        // entry.
        Http.FORMAL_ROOT = hosts()
        var answer: String? = null
        var failed = false
        NetWork.requestErrorHandle(SocketTimeoutException(), true, {
            NetWork.getLang("/serverTime?host=h&time=5", activity, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    answer = data
                }

                override fun onError(code: String) {
                }
            }, RequestState.STATE_REFRESH)
        }, { failed = true })
        waitFor { answer != null }
        // The rotation moved the root to entry 1's address, the server's.
        assertEquals(server.root(), Http.FORMAL_ROOT)
        assertTrue(answer!!, answer!!.contains("\"time\":5"))
        assertFalse(failed)
        // an answer sends the next timeout back to the start of the list
        assertEquals(0, HostUtil.hostIndex)
    }

    @Test
    fun otherFailuresAreReportedWithoutResending() {
        hosts()
        HostUtil.hostIndex = 1
        var resent = false
        var failed = false
        // Neither a connect failure with true nor a timeout with false resends, and reporting
        // still resets the index from 1 to 0.
        NetWork.requestErrorHandle(ConnectException(), true, { resent = true }, { failed = true })
        NetWork.requestErrorHandle(SocketTimeoutException(), false, { resent = true }, { failed = true })
        assertTrue(failed)
        assertFalse(resent)
        assertEquals(0, HostUtil.hostIndex)
    }

    @Test
    fun aTimeoutAtTheLastHostIsReported() {
        hosts()
        HostUtil.hostIndex = 1
        var resent = false
        var failed = false
        // Index 1 is the last of the two entries, so a timeout has no next host and is reported.
        NetWork.requestErrorHandle(SocketTimeoutException(), true, { resent = true }, { failed = true })
        assertTrue(failed)
        assertFalse(resent)
        assertEquals(0, HostUtil.hostIndex)
    }
}
