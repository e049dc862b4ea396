/*
 * Exercises the wallet's management screens under Robolectric: searching and adding chain tokens,
 * adding a custom token by contract address, hiding and unhiding a token, the address book, and
 * the currency, language and appearance settings. Every test enters through WalletKit, which signs
 * in against a local server whose tables the tests fill with tokens and balances. Screens are
 * reached by tapping bindings and opened with kit.next, which waits for the started intent.
 * Because the screens load data asynchronously, results are polled with kit.await. kit.resume
 * replays coming back to a screen after the one above it closes.
 */
package com.zendetor.gui

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.prinoren.app.findText
import com.prinoren.app.readsBeside
import com.prinoren.app.row
import com.prinoren.app.tap
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.CurrencyEnum
import com.zendetor.base.LanguageEnum
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ThemeEnum
import com.zendetor.gui.ui.setting.appearance.AppearenceActivity
import com.zendetor.gui.ui.setting.currency.CurrencyUnitActivity
import com.zendetor.gui.ui.setting.language.LanguageActivity
import com.zendetor.network.ParticleNetworkAuth.getAddress
import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment
import com.zendetor.gui.ui.token_detail.WalletTokenDetailActivity
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import com.zendetor.gui.ui.token_search.hidden_token.HiddenTokenActivity
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity
import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import java.math.BigInteger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallet's token lists, wallets, address book, sites, preferences and smart accounts, reached from its main screen. */
@RunWith(RobolectricTestRunner::class)
class WalletManageTest {

    /**
     * Each test gets its own kit. stop closes the opened screens in reverse order, stops the
     * server and empties the wallet database, so no rows carry over between tests.
     */
    private val kit = WalletKit()

    @Before
    fun start() = kit.start()

    @After
    fun stop() = kit.stop()

    /**
     * Each call goes through the Assets tab and the browser sign-in again, so it opens a new
     * WalletMainActivity. kit.fragment returns only once the fragment's view exists.
     */
    private fun walletMain(): WalletMainFragment = kit.fragment(kit.open(WalletMainActivity::class.java, kit.enterWallet()))

    private fun settings(): SettingActivity {
        walletMain().binding.o.tap()
        // kit.next waits up to 60 s for the tap to start SettingActivity, then opens that intent.
        // If nothing is started in that time, it throws an AssertionError.
        return kit.next(SettingActivity::class.java)
    }

    @Test
    fun searchAddsAChainTokenToTheWallet() {
        // Both tokens are stored for chain id 1 before the search screen opens, so its first fetch
        // can list them.
        kit.chainToken(DAI, "DAI", 18)
        kit.chainToken(LINK, "LINK", 18)
        val main = walletMain()
        main.binding.j.tap()
        val search = kit.next(WalletSearchTokensActivity::class.java)
        // Only rows with an splToken are kept, as symbol and displayState pairs. A token the
        // wallet has never held reads null here, while a previously hidden one reads 0 later on.
        val rows = { search.searchTokensAdapter.snapshot().items.filter { it.splToken != null }.map { it.splToken!!.symbol to it.displayState } }
        // the chain's tokens the wallet doesn't show yet
        kit.await { rows() == listOf("DAI" to null, "LINK" to null) }
        // a name no token has leaves only the section titles
        search.binding.b.setText("NOSUCH")
        kit.await { rows().isEmpty() && search.searchTokensAdapter.itemCount == 2 }
        // The filter narrows by prefix: "DA" keeps DAI and drops LINK.
        search.binding.b.setText("DA")
        kit.await { rows() == listOf("DAI" to null) }
        // The adapter index of DAI is turned into its row in the list, so the tap lands on DAI
        // whatever position it holds.
        val dai = search.binding.g.row(search.searchTokensAdapter.snapshot().items.indexOfFirst { it.splToken?.symbol == "DAI" })
        // The tap goes to the second child of the ivChecked group, after which DAI's displayState
        // is expected to become 1.
        dai.findViewById<ViewGroup>(R.id.ivChecked).getChildAt(1).tap()
        kit.await { rows() == listOf("DAI" to 1) }
        // The choice reaches the main screen only after the search closes. The main screen's
        // tokens fragment is then polled until DAI shows, while LINK, which was never chosen,
        // stays out.
        search.binding.a.tap()
        val tokens = kit.fragment<WalletTokensFragment>(main.requireActivity())
        kit.await { tokens.adapter.snapshot().items.any { it.symbol == "DAI" } }
        assertFalse(tokens.adapter.snapshot().items.any { it.symbol == "LINK" })
    }

    @Test
    fun customTokenIsAddedByItsContractAddress() {
        val main = walletMain()
        main.binding.j.tap()
        val search = kit.next(WalletSearchTokensActivity::class.java)
        // Waiting for the POST /chain/evm request and the two-row list puts the insert below after
        // the screen's first fetch, so PEPE is not already in that list.
        kit.await { kit.server.requests().contains("POST /chain/evm") && search.searchTokensAdapter.itemCount == 2 }
        // a token deployed after the chain's list was fetched
        kit.chainToken(PEPE, "PEPE", 18)
        // 42000000000000000000 at 18 decimals is 42 whole tokens held by the signed-in address.
        kit.chainBalance(ParticleNetwork.getAddress(), PEPE, "42000000000000000000")
        search.binding.h.tap()
        val add = kit.next(AddCustomTokenActivity::class.java)
        // Each validation is read after a shown-then-hidden keyboard cycle. Here the field is
        // still empty, so the empty-address error is expected.
        keyboard(add, shown = true)
        keyboard(add, shown = false)
        assertEquals(add.getString(R.string.pn_token_address_empty_error), add.binding.tvError.text.toString())
        keyboard(add, shown = true)
        // This is PEPE's address with its last two characters dropped. The screen must report it
        // invalid and keep confirm disabled.
        add.binding.etAddress.setText("0x6982508145454Ce325dDbE47a25d4ec3d23119")
        keyboard(add, shown = false)
        assertEquals(add.getString(R.string.pn_token_address_invalid_error), add.binding.tvError.text.toString())
        assertFalse(add.binding.btnConfirm.isEnabled)
        keyboard(add, shown = true)
        add.binding.etAddress.setText(PEPE)
        // Confirm is awaited because the token's details arrive asynchronously. Symbol and
        // decimals then match what chainToken stored.
        kit.await { add.binding.btnConfirm.isEnabled }
        assertEquals("PEPE", add.binding.tvSymbol.text.toString())
        assertEquals("18", add.binding.tvDecimals.text.toString())
        add.binding.tvName.readsBeside(add.getString(R.string.pn_name))
        add.binding.tvSymbol.readsBeside(add.getString(R.string.pn_symbol))
        add.binding.tvDecimals.readsBeside(add.getString(R.string.pn_decimals))
        add.binding.tvAmount.readsBeside(add.getString(R.string.balance))
        assertEquals(View.INVISIBLE, add.binding.tvError.visibility)
        // the first tap asks for confirmation, the second adds the token
        add.binding.btnConfirm.tap()
        assertFalse(add.isFinishing)
        add.binding.btnConfirm.tap()
        kit.await { add.isFinishing }
        // The search's pending start-for-result is answered by hand through its shadow with
        // RESULT_OK. After that, the search is expected to have finished.
        shadowOf(search).receiveResult(shadowOf(search).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertTrue(search.isFinishing)
        val tokens = kit.fragment<WalletTokensFragment>(main.requireActivity())
        kit.await { tokens.adapter.snapshot().items.any { it.symbol == "PEPE" } }
    }

    @Test
    fun hiddenTokenLeavesTheWalletAndIsTakenOutOfTheHiddenList() {
        // The wallet intent is taken first, and the token and balance are stored before the main
        // screen opens. This way the first load sees 5 DAI (5000000000000000000 at 18 decimals).
        val opened = kit.enterWallet()
        kit.chainToken(DAI, "DAI", 18)
        kit.chainBalance(ParticleNetwork.getAddress(), DAI, "5000000000000000000")
        val wallet = kit.open(WalletMainActivity::class.java, opened)
        val main = kit.fragment<WalletMainFragment>(wallet)
        val tokens = kit.fragment<WalletTokensFragment>(wallet)
        val symbols = { tokens.adapter.snapshot().items.map { it.symbol } }
        // The recycler must also be bound to this adapter, so the row tapped below belongs to the
        // list being read.
        kit.await { "DAI" in symbols() && tokens.binding.recyclerView.adapter === tokens.adapter }
        // the wallet holds the same token address on another chain, where it stays shown
        val elsewhere = { runBlocking { DBService.tokenInfoDao.getWalletTokenByAddress(ParticleWallet.getWalletAddress(), "polygon", 137, DAI) }!!.displayState }
        // The row is written straight into the local database inside runBlocking, so it exists
        // before the hide. Afterwards its displayState must still read 1.
        runBlocking { DBService.tokenInfoDao.insert(TokenInfo(ParticleWallet.getWalletAddress(), "polygon", 137, DAI, "DAI", BigInteger.ONE, 18, 1, 0, BigInteger.TEN)) }
        tokens.binding.recyclerView.row(symbols().indexOf("DAI")).tap()
        val detail = kit.next(WalletTokenDetailActivity::class.java)
        val options = kit.fragment<WalletTokenDetailEvmFragment>(detail)
        tap(options.binding.ivOpt)
        tap(kit.fragment<TokenOptBottomSheetFragment>(detail).binding.llHiddenToken)
        kit.await { detail.isFinishing }
        // kit.resume pauses and resumes the wallet as if the detail above it had closed. DAI must
        // then drop out of the list.
        kit.resume(wallet)
        kit.await { "DAI" !in symbols() }
        // The hide touches only the current chain; the polygon row with the same address is
        // unchanged.
        assertEquals(1, elsewhere())
        main.binding.j.tap()
        val search = kit.next(WalletSearchTokensActivity::class.java)
        tap(search.binding.i)
        val hidden = kit.next(HiddenTokenActivity::class.java)
        val rows = { hidden.hiddenTokenAdapter.snapshot().items.map { it.splToken!!.symbol to it.displayState } }
        // The hidden page lists DAI alone, with displayState -2, while the polygon row still reads
        // 1.
        kit.await { rows() == listOf("DAI" to -2) }
        assertTrue(hidden.window.decorView.findText(hidden.getString(R.string.pn_hidden_tokens))!!.isShown)
        // its toggle takes it out of the hidden list, which it leaves once the page closes
        val toggle = { (hidden.binding.c.row(0) as ViewGroup).getChildAt(2) as ViewGroup }
        assertEquals(View.GONE, toggle().getChildAt(0).visibility)
        toggle().getChildAt(1).tap()
        kit.await { rows() == listOf("DAI" to -3) && toggle().getChildAt(0).visibility == View.VISIBLE }
        hidden.binding.b.tap()
        // kit.resume finds the search screen by identity among the opened screens, so the same
        // search instance is reused.
        kit.resume(search)
        tap(search.binding.i)
        // A second HiddenTokenActivity opens. With DAI no longer hidden, it must show its empty
        // layout.
        val empty = kit.next(HiddenTokenActivity::class.java).binding.layoutEmpty
        kit.await { empty.root.visibility == View.VISIBLE }
        assertEquals(search.getString(R.string.pn_hidden_token_empty_text), empty.titleView.text.toString())
        // back in the search, it can be added again
        val found = { search.searchTokensAdapter.snapshot().items.filter { it.splToken != null }.map { it.splToken!!.symbol to it.displayState } }
        // Unlike the first search test, where an unheld token read null, DAI now reads 0.
        kit.await { found() == listOf("DAI" to 0) }
        search.binding.g.row(search.searchTokensAdapter.snapshot().items.indexOfFirst { it.splToken?.symbol == "DAI" })
            .findViewById<ViewGroup>(R.id.ivChecked).getChildAt(1).tap()
        search.binding.a.tap()
        kit.await { "DAI" in symbols() }
    }

    /**
     * The soft keyboard opens or closes as a device shows it to the screen: the window's content is laid out again
     * with the keyboard's height taken from the visible part of the window.
     */
    private fun keyboard(activity: Activity, shown: Boolean) {
        val decor = activity.window.decorView
        // The visible display frame's bottom is the base for the new layout height.
        val frame = Rect().also { decor.getWindowVisibleDisplayFrame(it) }
        // The decor is laid out 900 px past the visible frame when shown and exactly to it when
        // hidden. So the two differ by 900 only in the shown case.
        decor.layout(decor.left, decor.top, decor.right, frame.bottom + if (shown) 900 else 0)
        // Listeners on the view tree are told of the new layout by an explicit dispatch.
        decor.viewTreeObserver.dispatchOnGlobalLayout()
        // With a condition that is always true, await idles the main looper once for 50 ms and
        // returns, letting work posted by the listeners run.
        kit.await { true }
    }

    @Test
    fun addressBookAddsEditsAndDeletesAddresses() {
        settings().binding.f.tap()
        val book = kit.next(AddressBookActivity::class.java)
        val list = kit.fragment<AddressBookFragment>(book)
        val names = { list.addressInfoAdapter.snapshot().items.map { it.name to it.address } }
        list.binding.a.tap()
        val add = kit.next(NewOrEditAddressActivity::class.java)
        // an address the chain can't take keeps the save button off and shows the hint
        add.binding.b.setText("0x12345")
        assertFalse(add.binding.i.isEnabled)
        assertEquals(View.VISIBLE, add.binding.j.visibility)
        add.binding.b.setText(ALICE)
        add.binding.c.setText("Alice")
        assertTrue(add.binding.i.isEnabled)
        add.binding.i.tap()
        // Saving finishes the form. The list is checked only after both entries, and as a set,
        // since its order isn't asserted.
        kit.await { add.isFinishing }
        list.binding.a.tap()
        val second = kit.next(NewOrEditAddressActivity::class.java)
        second.binding.b.setText(BOB)
        second.binding.c.setText("Bob")
        second.binding.i.tap()
        kit.await { names().toSet() == setOf("Alice" to ALICE, "Bob" to BOB) }
        // a long press offers edit and delete: Alice is renamed
        val alice = names().indexOf("Alice" to ALICE)
        list.binding.c.row(alice).performLongClick()
        menuItem(0).tap()
        val edit = kit.next(NewOrEditAddressActivity::class.java)
        // The edit form fills in the saved name asynchronously, so that name is awaited before it
        // is replaced.
        kit.await { edit.binding.c.text.toString() == "Alice" }
        edit.binding.c.setText("Alice Smith")
        edit.binding.i.tap()
        kit.await { names().toSet() == setOf("Alice Smith" to ALICE, "Bob" to BOB) }
        // and Bob deleted, once confirmed
        list.binding.c.row(names().indexOf("Bob" to BOB)).performLongClick()
        menuItem(1).tap()
        // The delete takes effect only once the ConfirmDialog under the address book is confirmed.
        val confirm = kit.fragment<ConfirmDialog>(book)
        confirm.binding.confirmButton.tap()
        kit.await { names() == listOf("Alice Smith" to ALICE) }
    }

    @Test
    fun preferencesSetTheWalletsCurrencyLanguageAndAppearance() {
        val opened = kit.enterWallet()
        // 1000000000000000000 is one whole coin at 18 decimals, so the wallet's value is the price
        // of one coin.
        kit.chainBalance(ParticleNetwork.getAddress(), "native", "1000000000000000000")
        val wallet = kit.open(WalletMainActivity::class.java, opened)
        val main = kit.fragment<WalletMainFragment>(wallet)
        // the chain's price of ether in the app's currency
        kit.await { main.binding.z.text.toString() == "¥21,000" }
        main.binding.o.tap()
        val first = kit.next(SettingActivity::class.java)
        // choose picks the row at CurrencyEnum.USD's ordinal. This relies on the list rows
        // following the enum's order.
        choose(first, first.binding.j, CurrencyUnitActivity::class.java, { it.binding.b }, CurrencyEnum.USD.ordinal) { it.binding.a }
        assertEquals("USD", first.binding.q.text.toString())
        // each value beside its row
        first.binding.q.readsBeside(first.getString(R.string.pn_currency))
        first.binding.r.readsBeside(first.getString(R.string.language_setting))
        first.binding.p.readsBeside(first.getString(R.string.pn_appearance))
        first.binding.a.tap()
        // back on the wallet, its value is the chain's price in the chosen currency
        kit.resume(wallet)
        kit.await { main.binding.z.text.toString() == "$3,000" }
        tap(main.binding.o)
        val settings = kit.next(SettingActivity::class.java)
        // The language rows are picked by LanguageEnum ordinal in the same way, so KO's ordinal
        // must land on the Korean row.
        choose(settings, settings.binding.l, LanguageActivity::class.java, { it.binding.recyclerView }, LanguageEnum.KO.ordinal) { it.binding.back }
        assertEquals("한국어", settings.binding.r.text.toString())
        settings.binding.g.tap()
        val appearance = kit.next(AppearenceActivity::class.java)
        // Row 2 is the dark choice, as the assertions on the reopened screen confirm.
        appearance.binding.b.row(2).tap()
        // The theme screen finishes at once on the pick, and a new AppearenceActivity is started,
        // which kit.next opens.
        assertTrue(appearance.isFinishing)
        // the screen opens again in the dark theme and, as every wallet screen opened from now on, in Korean
        val again = kit.next(AppearenceActivity::class.java)
        assertEquals(ThemeEnum.DARK, ParticleNetwork.getAppearence())
        assertEquals("ko", again.resources.configuration.locales[0].language)
        again.binding.a.tap()
        // the screens below take the new theme
        assertEquals(settings.getString(R.string.pn_appearence_dark), kit.resume(settings).binding.p.text.toString())
    }

    /** From settings' [entry], picks the row at [position] of the screen's list, closes it and is back on settings. */
    private fun <T : Activity> choose(settings: SettingActivity, entry: View, type: Class<T>, list: (T) -> RecyclerView, position: Int, close: (T) -> View) {
        entry.tap()
        val screen = kit.next(type)
        list(screen).row(position).tap()
        close(screen).tap()
        // The closed screen does not bring settings back to resumed here, so it is paused and
        // resumed explicitly.
        kit.resume(settings)
    }

    /** The item at [position] of the menu that opened last. */
    private fun menuItem(position: Int): View {
        // The popup must be showing before its content is read; otherwise latestPopupWindow could
        // still be an older, closed window.
        kit.await { shadowOf(kit.app).latestPopupWindow?.isShowing == true }
        // The popup's content children are taken in order, so 0 and 1 pick the first and second
        // entries.
        return (shadowOf(kit.app).latestPopupWindow.contentView as ViewGroup).getChildAt(position)
    }

    /**
     * ALICE and BOB appear only as address-book entries, while DAI, LINK and PEPE serve as token
     * contract addresses.
     */
    companion object {
        const val ALICE = "0x1111111111111111111111111111111111111111"
        const val BOB = "0x2222222222222222222222222222222222222222"
        const val DAI = "0x6B175474E89094C44Da98b954EedeAC495271d0F"
        const val LINK = "0x514910771AF9Ca656af840dff83E8264EcF986CA"
        const val PEPE = "0x6982508145454Ce325dDbE47a25d4ec3d2311933"
    }
}
