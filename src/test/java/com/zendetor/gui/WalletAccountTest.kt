/*
 * Walks the wallet's settings flows through `WalletKit`, which a new instance of this class starts
 * before each test and stops after it. One test pairs with a dApp by a scanned WalletConnect link,
 * approves the proposal and disconnects the session from the connected-sites list; the list has to
 * mirror `SignClient`'s active sessions. Another test checks the security badge against the
 * password flags that the server's `walletUsers` row reports, and the document links. The third
 * imports a wallet from a private key, then renames, exports and deletes it, and expects the
 * signed-in wallet to be active again. Screens are chained by reading the intent just started and
 * opening it, then handing a result back with `returnResult`.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.prinoren.app.latestToast
import com.prinoren.app.row
import com.prinoren.app.tap
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import com.zendetor.gui.ui.wallet_connect.WalletConnectDialogActivity
import com.zendetor.network.controller.WebActivity
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.web3j.crypto.Credentials
import org.robolectric.RobolectricTestRunner

/** The wallet's own account from its settings: connected sites, wallets and their keys, security and the documents. */
@RunWith(RobolectricTestRunner::class)
class WalletAccountTest {

    /**
     * One kit per test class instance; `start` and `stop` bracket every test.
     */
    private val kit = WalletKit()

    @Before
    fun start() = kit.start()

    @After
    fun stop() = kit.stop()

    @Test
    fun siteConnectedByItsQrCodeIsListedAndDisconnected() {
        val main = kit.fragment<WalletMainFragment>(kit.open(WalletMainActivity::class.java, kit.enterWallet()))
        main.binding.n.tap()
        val scanner = kit.open(ScanQrActivity::class.java, kit.started(ScanQrActivity::class.java.name))
        // a WalletConnect link of the first version, which the wallet doesn't speak
        scanner.codeScanner.decodeCallback!!.onDecoded(Result("wc:$TOPIC@1?bridge=https%3A%2F%2Fbridge.example&key=$KEY", null, null, BarcodeFormat.QR_CODE))
        kit.await { latestToast() == kit.app.getString(R.string.pn_qr_scan_error) }
        assertFalse(scanner.isFinishing)
        // A version 2 link with a relay protocol and `symKey` is accepted, and the scanner closes.
        scanner.codeScanner.decodeCallback!!.onDecoded(Result("wc:$TOPIC@2?relay-protocol=irn&symKey=$KEY", null, null, BarcodeFormat.QR_CODE))
        kit.await { scanner.isFinishing }
        // the dApp's proposal comes over the relay, as the paired page sends it
        val methods = listOf("eth_sendTransaction", "personal_sign")
        // The proposal uses the same `TOPIC` as the scanned link, with one `eip155` namespace on
        // chain `eip155:1` offering the two methods and the `accountsChanged` event.
        SignClient.propose(Sign.Model.SessionProposal(TOPIC, "Swap Site", "A dApp", "https://swap.example", emptyList(), "",
            mapOf("eip155" to Sign.Model.Namespace.Proposal(listOf("eip155:1"), methods, listOf("accountsChanged"))), emptyMap(), PROPOSER))
        val approve = kit.fragment<ConnectApproveFragment>(kit.next(WalletConnectDialogActivity::class.java))
        // The approval dialog shows the URL from the proposal's metadata.
        assertEquals("https://swap.example", approve.binding.tvUrl.text.toString())
        tap(approve.binding.btConnect)
        // Approving creates the session that the connected-sites list is later built from.
        kit.await { SignClient.getListOfActiveSessions().isNotEmpty() }

        main.binding.o.tap()
        val settings = kit.next(SettingActivity::class.java)
        assertEquals(View.VISIBLE, settings.binding.h.visibility)
        settings.binding.h.tap()
        val sites = kit.next(ConnectedSiteActivity::class.java)
        // The list fills after the screen opens, so the test waits for its single row.
        kit.await { sites.siteAdapter.itemCount == 1 }
        val row = sites.binding.c.row(0)
        assertEquals("https://swap.example", row.findViewById<TextView>(R.id.tvWalletName).text.toString())
        tap(row.findViewById(R.id.tvDiconnect))
        // Disconnecting asks for confirmation in `DisconnectDialog`, and only that dialog's button
        // ends the session.
        kit.fragment<DisconnectDialog>(sites).binding!!.disconnectButton.tap()
        kit.await { sites.siteAdapter.itemCount == 0 }
        assertEquals(View.VISIBLE, sites.binding.a.a.visibility)
        assertEquals(kit.app.getString(R.string.pn_connect_sites_empyt), sites.binding.a.c.text.toString())
        // The session is also gone from `SignClient` itself, not just from the list.
        assertEquals(emptyList<Sign.Model.Session>(), SignClient.getListOfActiveSessions())
    }

    @Test
    fun securityOpensTheAccountPageAndTheDocumentsTheirPages() {
        val main = kit.fragment<WalletMainFragment>(kit.open(WalletMainActivity::class.java, kit.enterWallet()))
        main.binding.o.tap()
        val settings = kit.next(SettingActivity::class.java)
        // no password is known to be set: the security row carries a badge; the master password is an AuthCore wallet's
        settled(settings)
        assertEquals(View.VISIBLE, settings.binding.c.visibility)
        assertEquals(settings.binding.n.parent, settings.binding.c.parent) // beside "Account security"
        assertEquals(View.GONE, settings.binding.e.visibility)
        // on the account page the user sets the payment password only, then both
        val user = kit.server.store.table("walletUsers").single()
        for (master in listOf(false, true)) {
            user.add("securityAccount", JsonObject().apply {
                addProperty("hasSetPaymentPassword", true)
                addProperty("hasSetMasterPassword", master)
            })
            // A tap starts `WebActivity`, which is opened in turn and then starts an `ACTION_VIEW`
            // intent for the account page.
            tap(settings.binding.n)
            kit.open(WebActivity::class.java, kit.started(WebActivity::class.java.name))
            val page = kit.started(Intent.ACTION_VIEW).data!!
            // The page is the `server_root` string with any trailing slash removed, plus "/auth";
            // the query string is ignored here.
            assertEquals(kit.app.getString(com.prinoren.app.R.string.server_root).trimEnd('/') + "/auth", page.toString().substringBefore('?'))
            assertEquals("/account/security", page.fragment)
            // The badge is hidden as soon as the page is opened, before any sync has run.
            assertEquals(View.INVISIBLE, settings.binding.c.visibility)
            // The sync stores the master-password flag as "1" or "0" in the key-value table.
            kit.await { runBlocking { DBService.kvDao.hasSetMasterPassword()?.value == if (master) "1" else "0" } }
            kit.resume(settings)
            settled(settings)
            // After resuming and settling, the badge shows again only while no master password is
            // set: visible on the first pass, hidden on the second.
            assertEquals(if (master) View.INVISIBLE else View.VISIBLE, settings.binding.c.visibility)
        }
        // contact us, privacy and terms open the wallet's documents
        for ((row, url) in listOf(settings.binding.d to "https://docs.wallet.example",
                settings.binding.m to "https://docs.example/resources/terms-and-conditions/privacy-policy",
                settings.binding.o to "https://docs.wallet.example/resources/terms-and-conditions/terms-of-use")) {
            tap(row)
            assertEquals(url, kit.started(Intent.ACTION_VIEW).dataString)
        }
    }

    @Test
    fun walletImportedByItsKeyIsRenamedExportedAndRemoved() {
        val main = kit.fragment<WalletMainFragment>(kit.open(WalletMainActivity::class.java, kit.enterWallet()))
        // Kept so the test can check that this wallet is active again once the imported one is
        // deleted.
        val signedIn = ParticleWallet.wallet!!.address
        main.binding.o.tap()
        val settings = kit.next(SettingActivity::class.java)
        settings.binding.i.tap()
        val manage = kit.next(ManageWalletActivity::class.java)
        tap(manage.binding.btAddNewWallet)
        tap(kit.fragment<AddWalletFragment>(manage).binding.rlImportWallet)
        val request = kit.started(PrivateKeyLoginActivity::class.java.name)
        val importer = kit.open(PrivateKeyLoginActivity::class.java, request)
        importer.binding.etWalletName.setText("Savings")
        // a key no account can have
        importer.binding.etPrivateKey.setText("0x1234")
        tap(importer.binding.btLogin)
        kit.await { latestToast() == kit.app.getString(R.string.pn_import_wallet_error_tips) }
        importer.binding.etPrivateKey.setText(PRIVATE_KEY)
        tap(importer.binding.btLogin)
        // Hands the importer's result back to the manage screen for the request that started it.
        kit.returnResult(manage, request, importer)
        // the imported wallet is the wallet now, and the screens close
        val address = Credentials.create(PRIVATE_KEY).address
        kit.await { manage.isFinishing }
        assertEquals(address, ParticleWallet.wallet!!.address.lowercase())
        assertEquals("Savings", ParticleWallet.wallet!!.name)

        tap(settings.binding.i)
        val again = kit.next(ManageWalletActivity::class.java)
        val names = { wallets(again).map { it.name to it.address.lowercase() } }
        // the signed-in wallet, and the imported one under its section
        kit.await { names().map { it.second } == listOf(signedIn.lowercase(), address) }
        assertEquals("Savings", names().last().first)
        val items = (again.binding.recyclerView.adapter as WalletListAdapter).items
        // a wallet's name, then its address under it
        val saved = again.binding.recyclerView.row(items.indexOfLast { it.walletInfo != null })
        // The address's top edge lies at or below the name's bottom edge, so the address is laid
        // out under the name.
        assertTrue(saved.findViewById<View>(R.id.tvAddress).top >= saved.findViewById<View>(R.id.tvWalletName).bottom)
        again.binding.recyclerView.row(items.indexOfLast { it.walletInfo != null }).findViewById<View>(R.id.ivOption).tap()
        val options = kit.fragment<ParentFragment>(again)
        // renamed: an empty name can't be confirmed
        tap(options.binding.llRename)
        val rename = kit.fragment<ChangeWalletNameFragment>(again)
        // A name made only of a space leaves the confirm button disabled.
        rename.binding.etWalletName.setText(" ")
        assertFalse(rename.binding.mcvConfirm.isEnabled)
        rename.binding.etWalletName.setText("Cold storage")
        tap(rename.binding.mcvConfirm)
        kit.await { names().last() == ("Cold storage" to address) }
        // its key, as it was imported
        tap(options.binding.llExport)
        val export = kit.fragment<ExportPrivateKeyFragment>(again)
        // The exported key is the imported one without its "0x" prefix.
        kit.await { export.binding.tvPrivateKey.text.toString() == PRIVATE_KEY.removePrefix("0x") }
        export.dismiss()
        // removed, once confirmed: the signed-in wallet is the wallet again
        tap(options.binding.llAction)
        // Removal happens only through the confirm fragment's delete button.
        kit.fragment<DeletePrivateKeyConfirmFragment>(again).binding.deleteButton.tap()
        kit.await { names().map { it.second } == listOf(signedIn.lowercase()) }
        assertEquals(signedIn, ParticleWallet.wallet!!.address)
    }

    /** Once the screen's own coroutines (its checks on resume, the password sync) have ended. */
    private fun settled(activity: SettingActivity) =
        kit.await { activity.lifecycleScope.coroutineContext.job.children.none { it.isActive } }

    /** The wallets the manage-wallet list shows, in its order. */
    private fun wallets(manage: ManageWalletActivity) =
        (manage.binding.recyclerView.adapter as WalletListAdapter).items.mapNotNull { it.walletInfo }

    /**
     * `PRIVATE_KEY` is both imported and used to derive the expected address; `TOPIC`, `KEY` and
     * `PROPOSER` fill the pairing links and the session proposal.
     */
    companion object {
        const val PRIVATE_KEY = "0x41722a621b64a7d76e3b1e1648d6c78fd7457b50260fd9d158f37c8ffd9ebfb4"
        const val TOPIC = "7f6e504bfad60b485450578e05678ed3e8e8c4751d3c6160be17160d63ec90f9"
        const val KEY = "587d5484ce2a2a6ee3ba1962fdd7e8588e06200c46823bd18fbd67def96ad303"
        const val PROPOSER = "a3ad5e26070ddb2809200c6f56e739333512015bceeadbb8ea1731c4c7ddb207"
    }
}
