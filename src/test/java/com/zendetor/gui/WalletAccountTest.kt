package com.zendetor.gui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.prinoren.app.latestToast
import com.prinoren.app.row
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import com.zendetor.gui.ui.wallet_connect.WalletConnectDialogActivity
import com.zendetor.network.controller.WebActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet's own account from its settings: connected sites, wallets and their keys, security and the documents. */
@RunWith(RobolectricTestRunner::class)
class WalletAccountTest {

    private val kit = WalletKit()

    @Before
    fun start() = kit.start()

    @After
    fun stop() = kit.stop()

    @Test
    fun siteConnectedByItsQrCodeIsListedAndDisconnected() {
        val main = kit.fragment<WalletMainFragment>(kit.open(WalletMainActivity::class.java, kit.enterWallet()))
        main.binding.n.performClick()
        val scanner = kit.open(ScanQrActivity::class.java, kit.started(ScanQrActivity::class.java.name))
        // a WalletConnect link of the first version, which the wallet doesn't speak
        scanner.codeScanner.decodeCallback!!.onDecoded(Result("wc:$TOPIC@1?bridge=https%3A%2F%2Fbridge.example&key=$KEY", null, null, BarcodeFormat.QR_CODE))
        kit.await { latestToast() == kit.app.getString(R.string.pn_qr_scan_error) }
        assertFalse(scanner.isFinishing)
        scanner.codeScanner.decodeCallback!!.onDecoded(Result("wc:$TOPIC@2?relay-protocol=irn&symKey=$KEY", null, null, BarcodeFormat.QR_CODE))
        kit.await { scanner.isFinishing }
        // the dApp's proposal comes over the relay, as the paired page sends it
        val methods = listOf("eth_sendTransaction", "personal_sign")
        SignClient.propose(Sign.Model.SessionProposal(TOPIC, "Swap Site", "A dApp", "https://swap.example", emptyList(), "",
            mapOf("eip155" to Sign.Model.Namespace.Proposal(listOf("eip155:1"), methods, listOf("accountsChanged"))), emptyMap(), PROPOSER))
        val approve = kit.fragment<ConnectApproveFragment>(kit.next(WalletConnectDialogActivity::class.java))
        assertEquals("https://swap.example", approve.binding.tvUrl.text.toString())
        tap(approve.binding.btConnect)
        kit.await { SignClient.getListOfActiveSessions().isNotEmpty() }

        main.binding.o.performClick()
        val settings = kit.next(SettingActivity::class.java)
        assertEquals(View.VISIBLE, settings.binding.h.visibility)
        settings.binding.h.performClick()
        val sites = kit.next(ConnectedSiteActivity::class.java)
        kit.await { sites.siteAdapter.itemCount == 1 }
        val row = sites.binding.c.row(0)
        assertEquals("https://swap.example", row.findViewById<TextView>(R.id.tvWalletName).text.toString())
        tap(row.findViewById(R.id.tvDiconnect))
        kit.fragment<DisconnectDialog>(sites).binding!!.disconnectButton.performClick()
        kit.await { sites.siteAdapter.itemCount == 0 }
        assertEquals(View.VISIBLE, sites.binding.a.a.visibility)
        assertEquals(kit.app.getString(R.string.pn_connect_sites_empyt), sites.binding.a.c.text.toString())
        assertEquals(emptyList<Sign.Model.Session>(), SignClient.getListOfActiveSessions())
    }

    @Test
    fun securityOpensTheAccountPageAndTheDocumentsTheirPages() {
        val main = kit.fragment<WalletMainFragment>(kit.open(WalletMainActivity::class.java, kit.enterWallet()))
        main.binding.o.performClick()
        val settings = kit.next(SettingActivity::class.java)
        // no password is known to be set: the security row carries a badge; the master password is an AuthCore wallet's
        kit.await { settings.binding.c.visibility == View.VISIBLE }
        assertEquals(View.GONE, settings.binding.e.visibility)
        // on the account page the user sets the payment password only, then both
        val user = kit.server.store.table("walletUsers").single()
        for (master in listOf(false, true)) {
            user.add("securityAccount", JsonObject().apply {
                addProperty("hasSetPaymentPassword", true)
                addProperty("hasSetMasterPassword", master)
            })
            tap(settings.binding.n)
            kit.open(WebActivity::class.java, kit.started(WebActivity::class.java.name))
            val page = kit.started(Intent.ACTION_VIEW).data!!
            assertEquals(kit.app.getString(com.prinoren.app.R.string.server_root).trimEnd('/') + "/auth", page.toString().substringBefore('?'))
            assertEquals("/account/security", page.fragment)
            assertEquals(View.INVISIBLE, settings.binding.c.visibility)
            kit.await { runBlocking { DBService.kvDao.hasSetMasterPassword()?.value == if (master) "1" else "0" } }
            kit.resume(settings)
            kit.await { settings.binding.c.visibility == if (master) View.INVISIBLE else View.VISIBLE }
        }
        // contact us, privacy and terms open the wallet's documents
        for ((row, url) in listOf(settings.binding.d to "https://docs.wallet.example",
                settings.binding.m to "https://docs.example/resources/terms-and-conditions/privacy-policy",
                settings.binding.o to "https://docs.wallet.example/resources/terms-and-conditions/terms-of-use")) {
            tap(row)
            assertEquals(url, kit.started(Intent.ACTION_VIEW).dataString)
        }
    }

    companion object {
        const val TOPIC = "7f6e504bfad60b485450578e05678ed3e8e8c4751d3c6160be17160d63ec90f9"
        const val KEY = "587d5484ce2a2a6ee3ba1962fdd7e8588e06200c46823bd18fbd67def96ad303"
        const val PROPOSER = "a3ad5e26070ddb2809200c6f56e739333512015bceeadbb8ea1731c4c7ddb207"
    }
}
