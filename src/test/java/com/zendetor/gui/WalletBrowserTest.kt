/*
 * Opens the dApp browser from the main screen, loads pages through its search screen, and answers
 * page requests by calling the `_particle_` JavaScript interface directly. The main test turns
 * down one connect and approves the next, then checks a personal signature and an EIP-712
 * signature by recovering their signers, and checks a 0.5 ether transfer against the server's
 * balances and transaction table. `response` reads each answer back from the last JavaScript the
 * WebView evaluated and waits until that answer carries the matching request id. The other tests
 * check the error codes returned for requests the wallet cannot serve, and that the address icon
 * is redrawn on resume.
 */
package com.zendetor.gui

import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import com.prinoren.app.row
import com.prinoren.app.tap
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.browser.DAppBrowserActivity
import com.zendetor.gui.ui.browser.DAppBrowserFragment
import com.zendetor.gui.ui.browser.DAppBrowserSearchActivity
import com.zendetor.gui.ui.browser.webinterface.WebAppInterface
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import com.zendetor.network.ParticleNetworkAuth.getAddress
import java.math.BigInteger
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.utils.Numeric

/**
 * The wallet's dApp browser opens a page (typed, or a saved search tapped), and the page's requests through the browser's JavaScript bridge
 * (called here as the page's script would: Robolectric's WebView runs none) are approved and answered.
 */
@RunWith(RobolectricTestRunner::class)
class WalletBrowserTest {
    /**
     * A new kit for each instance, started and stopped around every test.
     */
    private val kit = WalletKit()

    @Before
    fun start() = kit.start()

    @After
    fun stop() = kit.stop()

    @Test
    fun pageConnectsOnceApprovedAndGetsItsRequestsSignedAndSent() {
        val opened = kit.enterWallet()
        val address = ParticleNetwork.getAddress()
        // 2 ether covers the 0.5 ether transaction sent later.
        kit.chainBalance(address, "native", "2000000000000000000")
        val main = kit.open(WalletMainActivity::class.java, opened)
        kit.fragment<WalletMainFragment>(main).binding.k.tap()
        val activity = kit.next(DAppBrowserActivity::class.java)
        val browser = kit.fragment<DAppBrowserFragment>(activity)
        val web = browser.binding.browser
        // the search from the browser's bar: what pick enters or taps there opens in the browser
        fun search(url: String, pick: (DAppBrowserSearchActivity) -> Unit) {
            tap(browser.binding.ivSearch)
            val request = kit.started(DAppBrowserSearchActivity::class.java.name)
            val search = kit.open(DAppBrowserSearchActivity::class.java, request)
            pick(search)
            kit.returnResult(activity, request, search)
            // A pick counts as done only once the WebView has loaded the expected URL.
            kit.await { shadowOf(web).lastLoadedUrl == url }
        }
        // Both URLs are typed and submitted with the Go action, which also saves each one as a
        // search.
        for (url in listOf("https://dapp.example/app", "https://other.example/")) search(url) {
            it.binding.etSearch.setText(url)
            it.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_GO)
        }
        // the first page again, from the saved searches, once the other one is deleted
        search("https://dapp.example/app") {
            val saved = it.binding.rvHistory
            // Compared as a set, so the order of saved searches doesn't matter.
            val keys = { it.historyAdapter.data.map { item -> item.key }.toSet() }
            kit.await { keys() == setOf("https://dapp.example/app", "https://other.example/") }
            // The row to delete is found by its key, since the saved searches' order isn't fixed.
            saved.row(it.historyAdapter.data.indexOfFirst { item -> item.key == "https://other.example/" }).findViewById<View>(R.id.ivDel).tap()
            kit.await { keys() == setOf("https://dapp.example/app") }
            // Once the other search is deleted, row 0 is the only one left, the first page.
            saved.row(0).findViewById<View>(R.id.llHistory).tap()
        }
        // The page's bridge object as the browser registered it under `_particle_`; its
        // `postRequest` is what the page's script would call.
        val page = shadowOf(web).getJavascriptInterface("_particle_") as WebAppInterface

        // the user turns the first connect down, and approves the second
        page.postRequest(request(1, "eth_requestAccounts"))
        tap(kit.fragment<ConnectApproveDialog>(activity).binding.ivClose)
        // Closing the dialog answers with 4001, the EIP-1193 code for a request the user rejected.
        assertEquals(4001, response(web, 1).getJSONObject("error").getInt("code"))
        page.postRequest(request(2, "eth_requestAccounts"))
        tap(kit.fragment<ConnectApproveDialog>(activity).binding.btConnect)
        // The first account returned is the wallet's address, compared without regard to case.
        assertEquals(address.lowercase(), response(web, 2).getJSONArray("result").getString(0).lowercase())

        // a message to sign, hex-encoded as pages send it
        val message = "Sign in to dapp.example"
        // The message goes in as hex, followed by the address, in that order.
        page.postRequest(request(3, "personal_sign", "\"${Numeric.toHexString(message.toByteArray())}\", \"$address\""))
        // The 65 signature bytes split into r (0–32), s (32–64) and v (byte 64); recovering the
        // key over the prefixed message has to give back the wallet's address.
        val signature = Numeric.hexStringToByteArray(response(web, 3).getString("result"))
        val signer = Sign.signedPrefixedMessageToKey(message.toByteArray(),
            Sign.SignatureData(signature[64], signature.copyOfRange(0, 32), signature.copyOfRange(32, 64)))
        assertEquals(address.lowercase(), "0x" + Keys.getAddress(signer))

        // typed data (EIP-712)
        val typed = """{"types":{"EIP712Domain":[{"name":"name","type":"string"},{"name":"chainId","type":"uint256"}],""" +
            """"Login":[{"name":"user","type":"address"},{"name":"nonce","type":"uint256"}]},"primaryType":"Login",""" +
            """"domain":{"name":"dapp.example","chainId":1},"message":{"user":"$address","nonce":7}}"""
        page.postRequest(request(4, "eth_signTypedData_v4", "\"$address\", ${JSONObject.quote(typed)}"))
        val typedSignature = Numeric.hexStringToByteArray(response(web, 4).getString("result"))
        // The encoder hashes the typed data itself, so the key is recovered from that hash without
        // further prefixing.
        val typedSigner = Sign.signedMessageHashToKey(StructuredDataEncoder(typed).hashStructuredData(),
            Sign.SignatureData(typedSignature[64], typedSignature.copyOfRange(0, 32), typedSignature.copyOfRange(32, 64)))
        assertEquals(address.lowercase(), "0x" + Keys.getAddress(typedSigner))

        // a transaction: 0.5 ETH to another address, sent to the chain
        val receiver = "0x7777777777777777777777777777777777777777"
        // 0x6f05b59d3b20000 is 500000000000000000 wei, 0.5 ether; the transaction object is passed
        // as a quoted JSON string.
        page.postRequest(request(5, "eth_sendTransaction", JSONObject.quote("""{"from":"$address","to":"$receiver","value":"0x6f05b59d3b20000","data":"0x"}""")))
        val hash = response(web, 5).getString("result")
        assertEquals(BigInteger("500000000000000000"), kit.balance(receiver))
        // The returned hash must match the stored transaction whose recipient equals the receiver,
        // ignoring case.
        assertEquals(hash, kit.server.store.table("chain_transactions").first { it.get("to")?.asString.equals(receiver, true) }.get("hash").asString)
        // its receipt, as the object the chain answers
        page.postRequest(request(6, "eth_getTransactionReceipt", "\"$hash\""))
        // Status "0x1" marks a successful transaction in the receipt object.
        assertEquals("0x1", response(web, 6).getJSONObject("result").getString("status"))
    }

    @Test
    fun pageRequestsTheWalletCannotServeAreAnswered() {
        val main = kit.open(WalletMainActivity::class.java, kit.enterWallet())
        kit.fragment<WalletMainFragment>(main).binding.k.tap()
        val activity = kit.next(DAppBrowserActivity::class.java)
        val browser = kit.fragment<DAppBrowserFragment>(activity)
        val web = browser.binding.browser
        tap(browser.binding.ivSearch)
        val request = kit.started(DAppBrowserSearchActivity::class.java.name)
        val search = kit.open(DAppBrowserSearchActivity::class.java, request)
        search.binding.etSearch.setText("https://dapp.example/app")
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_GO)
        kit.returnResult(activity, request, search)
        kit.await { shadowOf(web).lastLoadedUrl == "https://dapp.example/app" }
        val page = shadowOf(web).getJavascriptInterface("_particle_") as WebAppInterface
        // 31337 is no chain the wallet supports
        page.postRequest(request(1, "wallet_switchEthereumChain", """{"chainId":"0x7a69"}"""))
        // The switch is refused with 4902.
        assertEquals(4902, response(web, 1).getJSONObject("error").getInt("code"))
        // a block, which the chain here doesn't serve
        page.postRequest(request(2, "eth_getBlockByNumber", "\"latest\", false"))
        // -32603 is JSON-RPC's internal error code, returned here when the chain cannot answer.
        assertEquals(-32603, response(web, 2).getJSONObject("error").getInt("code"))
        // a call the contract reverts
        page.postRequest(request(3, "eth_call", """{"to":"0x7777777777777777777777777777777777777777","data":"0x12345678"}, "latest""""))
        // A reverted call comes back with the same internal error code.
        assertEquals(-32603, response(web, 3).getJSONObject("error").getInt("code"))
    }

    @Test
    fun walletIconIsDrawnAgainWhenTheBrowserComesBack() {
        val main = kit.open(WalletMainActivity::class.java, kit.enterWallet())
        kit.fragment<WalletMainFragment>(main).binding.k.tap()
        val activity = kit.next(DAppBrowserActivity::class.java)
        val icon = kit.fragment<DAppBrowserFragment>(activity).binding.ivAddressIcon
        // Clears earlier invalidations so that only a redraw after the resume counts.
        shadowOf(icon).clearWasInvalidated()
        // back on the browser, the icon takes the wallet's address again and is redrawn with it
        kit.resume(activity)
        // Resuming has to invalidate the icon again.
        assertTrue(shadowOf(icon).wasInvalidated())
    }

    /**
     * `params` is placed between the brackets as written, so callers pass values that are already
     * JSON-encoded and comma-separated; an empty string gives an empty array.
     */
    private fun request(id: Long, method: String, params: String = "") =
        """{"id":$id,"network":"ethereum","origin":"https://dapp.example","payload":{"method":"$method","params":[$params]}}"""

    /** The payload of the page's answer to request [id], once the browser hands it to the page's script. */
    private fun response(web: WebView, id: Long): JSONObject {
        // The answer is wrapped twice: the text after ".postResponse(" without the final ")" is a
        // JSON string literal, which `nextValue` turns into the answer's JSON text. The wait keeps
        // polling until that answer's id matches, because an earlier answer can still be the last
        // script evaluated.
        var payload: JSONObject? = null
        kit.await {
            val js = shadowOf(web).lastEvaluatedJavascript ?: return@await false
            val answer = JSONObject(org.json.JSONTokener(js.substringAfter(".postResponse(").removeSuffix(")")).nextValue() as String)
            if (answer.getLong("id") == id) payload = answer.getJSONObject("payload")
            payload != null
        }
        // Non-null here, since the wait only ends once the payload has been set.
        return payload!!
    }

}
