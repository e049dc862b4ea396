/*
 * Robolectric test of withdrawing USDT to the Web3 wallet's own address, run against a WalletKit
 * that is started before the test and stopped after it. It seeds a 100 USDT balance and signs the
 * wallet in from the Assets tab. It then sets a transaction password on the single user row, opens
 * the withdraw screen's web tab and picks ERC20. Finally it checks the minimum-amount message and
 * the stored withdrawal.
 */
package com.prinoren.app.assets

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.prinoren.app.R
import com.prinoren.app.assets.fragment.WebWithdrawFragment
import com.prinoren.app.findText
import com.prinoren.app.tap
import com.prinoren.app.waitFor
import com.zendetor.base.ParticleNetwork
import com.zendetor.network.ParticleNetworkAuth.getAddress
import com.zendetor.gui.WalletKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A withdrawal to the user's own Web3 wallet, once the wallet is signed in from the Assets tab. */
@RunWith(RobolectricTestRunner::class)
class WebWithdrawTest {
    private val kit = WalletKit()

    @Before
    fun start() = kit.start()

    @After
    fun stop() = kit.stop()

    @Test
    fun withdrawalGoesToTheOwnWalletsAddress() {
        val server = kit.server
        server.store.table("balances").add(JsonObject().apply { addProperty("userId", "100001"); addProperty("coinName", "USDT"); addProperty("qty", 100) })
        // the wallet signed in from the Assets tab, the user is back on the tab
        val assets = kit.assetsTab()
        assets.requireView().findViewById<View>(R.id.tv_wallet).tap()
        kit.signInInBrowser()
        kit.started("com.zendetor.gui.ui.wallet.WalletMainActivity")
        // needTransactionPassword 1 together with 123456 matches the password that
        // confirmWithdrawal enters later.
        server.store.table("users").single().apply { addProperty("transactionPassword", "123456"); addProperty("needTransactionPassword", 1) }
        val withdraw = assets.openWithdraw()
        waitFor { withdraw.findViewById<TextView>(R.id.tv_balance).text.contains("100 USDT") }
        withdraw.findViewById<View>(R.id.tv_web).tap()
        val web = kit.fragment<WebWithdrawFragment>(withdraw).requireView()
        web.findViewById<View>(R.id.tv_main_net).tap()
        waitFor { withdraw.window.decorView.findText("Ethereum(ERC20)") != null }
        (withdraw.window.decorView.findText("Ethereum(ERC20)")!!.parent as View).tap()
        val address = ParticleNetwork.getAddress()
        // The wallet field must show the signed-in wallet's address, the same one the stored
        // withdrawal is checked against.
        waitFor { web.findViewById<TextView>(R.id.tv_wallet).text.toString() == address }
        val amount = withdraw.findViewById<EditText>(R.id.et_amount)
        // below the network's minimum of 10 USDT
        amount.setText("5")
        withdraw.findViewById<View>(R.id.tv_withdraw).tap()
        waitFor { withdraw.window.decorView.findText("${kit.app.getString(R.string.withdraw_min)}:10USDT") != null }
        amount.setText("20")
        Thread.sleep(2100)
        server.confirmWithdrawal(withdraw, "123456")
        val done = server.store.table("withdrawals").single()
        // 20 is entered but the row holds 19. stripTrailingZeros turns a scaled value such as
        // 19.00 into "19", so the comparison does not depend on scale.
        assertEquals(listOf(address, "19"), listOf(done.get("toAddress").asString, done.get("qty").asBigDecimal.stripTrailingZeros().toPlainString()))
    }
}
