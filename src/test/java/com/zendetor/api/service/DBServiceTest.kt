/*
 * Exercises the Room DAOs that `DBService` exposes, under Robolectric, in the way the wallet's
 * screens query them. Tests write through one DAO and read through joined queries on another:
 * wallet tokens joined with their token definitions and rates, and the search page's paged
 * definitions joined with the wallet's own token rows and section rows. The `displayState`
 * integers act as codes the DAOs filter, order and settle on, so most assertions trace a state
 * value through a query. `setUp` initialises `Utils` with the Robolectric application before every
 * test.
 */
package com.zendetor.api.service

import android.app.Application
import androidx.paging.PagingSource
import com.blankj.utilcode.util.Utils
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.infrastructure.db.table.Rates
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.model.ChainType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigInteger

/** The wallet's local store as its screens use it, through the DAOs Room generates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DBServiceTest {
    /**
     * Every token, transaction, address-book entry and wallet-scoped query in these tests uses
     * this one address.
     */
    private val wallet = "0xabc"

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Fixes the chain ("ethereum", 1), the decimals and the trailing values, so only the address,
     * symbol, amount and display state differ between tokens.
     */
    private fun token(address: String, symbol: String, amount: Long, displayState: Int) = TokenInfo(
        wallet, "ethereum", 1, address, symbol, BigInteger.valueOf(amount), 6, displayState, 0, BigInteger.valueOf(1_000_000),
    )

    @Test
    fun walletPageListsShownTokensWithDefinitionAndRate() = runBlocking {
        val dao = DBService.tokenInfoDao
        DBService.splTokenDao.insertAll(listOf(
            SplToken("ethereum", 1, "0xusdc", "USDC", 6, "USD Coin", "https://logo", SplTokenSource.LIST),
            SplToken("ethereum", 1, "0xscam", "SCAM", 6, null, null, SplTokenSource.SUSPICIOUS),
        ))
        // Only "0xusdc" gets a rate row, so it is the only joined row expected to carry a rate.
        DBService.ratesDao.insertAll(listOf(Rates("ethereum", 1, "0xusdc", 1.0, 0.1, 0)))
        dao.insert(token("native", "ETH", 5, 1))
        dao.insert(token("0xusdc", "USDC", 2_500_000, 1))
        // Inserted with state 0, so this row drops out of the list filtered on state 1 and out of
        // the displayed count.
        dao.insert(token("0xscam", "SCAM", 1, 0))

        // Two rows remain after the filter, in insertion order: native, then USDC.
        val shown = dao.getAllTokenInfo(wallet, "ethereum", 1).filter { it.tokenInfo.displayState == 1 }
        assertEquals(listOf("native", "0xusdc"), shown.map { it.tokenInfo.address })
        assertEquals("USD Coin", shown[1].splToken!!.name)
        assertEquals(1.0, shown[1].rate!!, 0.0)
        assertEquals(BigInteger.valueOf(2_500_000), dao.getTokenInfoJoinByAddress(wallet, "ethereum", 1, "0xusdc").tokenInfo.amount)
        // Counts the two rows inserted with state 1; the scam row with state 0 is left out.
        assertEquals(2, dao.getAllDisplayedCount(wallet, "ethereum", 1))

        // Hiding suspicious tokens leaves them out of the choice list; the native coin has no definition and stays.
        val choice = dao.getAllTokenChoiceList(wallet, "ethereum", 1, SplTokenSource.hiddenSuspicious())
        // The native row has no definition, so the source filter has nothing to exclude it on,
        // while "0xscam", whose definition is SUSPICIOUS, is removed.
        assertEquals(listOf("native", "0xusdc"), choice.map { it.tokenInfo.address })

        // Checked (-1) and unchecked (2) on the search page, then settled.
        dao.updateState(wallet, "ethereum", 1, "0xscam", -1, 1)
        dao.updateState(wallet, "ethereum", 1, "0xusdc", 2, 1)
        // The two settle calls run in this order and turn the pending states into final ones: -1
        // becomes 1 (shown) and 2 becomes 0 (hidden), as the next two assertions check.
        dao.updateDisplayStatus1()
        dao.updateDisplayStatus2()
        assertEquals(1, dao.getWalletTokenByAddress(wallet, "ethereum", 1, "0xscam")!!.displayState)
        assertEquals(0, dao.getWalletTokenByAddress(wallet, "ethereum", 1, "0xusdc")!!.displayState)
    }

    @Test
    fun addingAWalletSelectsItAndListsKeepTheAdaptersOrder() = runBlocking {
        val dao = DBService.walletInfoDao
        // As WalletUtils adds a wallet: the selection is cleared, then the new one is added selected.
        for ((address, adapter) in listOf("0x1" to "Particle", "0x2" to "MetaMask", "0x3" to "Particle")) {
            dao.updateSelectedStatus()
            // Each wallet is created with `selected` 1, which is why the clearing call just before
            // it is needed to keep only one wallet selected.
            dao.addWallet(WalletInfo.createWallet(address, "ethereum", 1, 1, address, adapter))
        }
        // The last wallet added, "0x3", is the one that stays selected.
        assertEquals("0x3", dao.getSelectedWallet()!!.address)
        assertEquals(1, dao.getAllWallets().count { it.selected == 1 })
        // Existence is checked on the pair of address and adapter: "0x2" is only known under
        // MetaMask.
        assertTrue(dao.isAddressExist("0x2", "MetaMask"))
        assertFalse(dao.isAddressExist("0x2", "Particle"))
        // Results follow the order of the adapter list given, so the MetaMask wallet comes first
        // and the Particle wallets follow in insertion order, "0x1" then "0x3".
        assertEquals(listOf("0x2", "0x1", "0x3"), dao.getConnectWalletBySortKey(listOf("MetaMask", "Particle")).map { it.address })

        // This deletes both Particle wallets, including the selected "0x3"; no remaining wallet
        // becomes selected afterwards.
        dao.deleteWalletByType("Particle")
        assertEquals(listOf("0x2"), dao.getAllWallets().map { it.address })
        assertNull(dao.getSelectedWallet())
    }

    @Test
    fun searchPageListsAddedTokensUnderTheirSectionRow() = runBlocking {
        DBService.splTokenDao.insertAll(listOf(
            SplToken("solana", 101, "mintA", "AAA", 6, "Alpha", null, SplTokenSource.LIST),
            SplToken("solana", 101, "mintB", "BBB", 6, "Beta", null, SplTokenSource.LIST),
            SplToken("solana", 101, "mintC", "CCC", 6, "Gamma", null, SplTokenSource.LIST),
        ))
        val dao = DBService.tokenInfoDao
        // Only the address and the state matter to the search query; the symbol is null and the
        // amount is zero.
        fun row(address: String, state: Int) =
            TokenInfo(wallet, "solana", 101, address, null, BigInteger.ZERO, 0, state, 0, BigInteger.ONE)
        // The section rows are stored under the addresses "Separate10" and "Separate20", with 10
        // and 20 as their states, through their own insert.
        dao.insertSeparateAddress(row("Separate10", 10))
        dao.insertSeparateAddress(row("Separate20", 20))
        dao.insert(row("mintB", 1))
        // The lookup is by the state value (20), not by the address.
        assertTrue(dao.isSeparateAddressExist("solana", 101, 20))

        // An empty query with every source lists all three definitions; a page size of 50 covers
        // all five rows in one load.
        val page = DBService.splTokenDao.getPagingSourceByLike(wallet, "solana", 101, "", SplTokenSource.all())
            .load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page
        // Traced order: section 10, the added mintB (state 1), section 20, then mintA and mintC,
        // which have no wallet row and so no state.
        assertEquals(listOf(10, 1, 20, null, null), page.data.map { it.displayState })
        // Section rows carry no definition, hence the nulls at their positions.
        assertEquals(listOf(null, "mintB", null, "mintA", "mintC"), page.data.map { it.splToken?.address })

        val found = DBService.splTokenDao.getPagingSourceByLike(wallet, "solana", 101, "Gam", SplTokenSource.all())
            .load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page
        // "Gam" matches only Gamma's name; `mapNotNull` drops any section rows that the page still
        // includes.
        assertEquals(listOf("mintC"), found.data.mapNotNull { it.splToken?.address })
    }

    @Test
    fun moreHistoryStartsAtTheWalletsOwnOldestTransaction() = runBlocking {
        fun tx(signature: String, blockTime: Long, mint: String, walletAddress: String) =
            TransInfo(signature, "transfer-sol", null, null, 1, blockTime, 5000, null, mint, walletAddress, "solana", 101)
        // Two SOL transfers with an empty mint, one mintA transfer and another wallet's transfer
        // that has the earliest block time, 1.
        DBService.transDao.insertAll(listOf(
            tx("sol2", 20, "", wallet), tx("sol1", 10, "", wallet), tx("token0", 5, "mintA", wallet), tx("other0", 1, "", "0xother"),
        ))
        // Among this wallet's rows with an empty mint, the lowest block time is sol1's, 10; other0
        // (time 1) belongs to another wallet and token0 has a different mint.
        assertEquals("sol1", DBService.transDao.getOldestSignature(wallet, "solana", 101, ""))
        // Only token0 has mintA, so it is the oldest for that mint.
        assertEquals("token0", DBService.transDao.getOldestSignature(wallet, "solana", 101, "mintA"))
    }

    @Test
    fun addressBookAndApprovalsAreKeptPerWalletAndChain() = runBlocking {
        val book = DBService.addressInfoDao
        // Entries are keyed by wallet, chain type and address, so the same address under Solana is
        // a different entry.
        book.insert(AddressInfo(wallet, ChainType.EVM, "0xfriend", "Friend", 1, 1, 0))
        assertEquals("Friend", book.getAddressInfoByAddress(wallet, ChainType.EVM, "0xfriend")!!.name)
        assertNull(book.getAddressInfoByAddress(wallet, ChainType.Solana, "0xfriend"))
        book.deleteAddressInfoByAddress(wallet, ChainType.EVM, "0xfriend")
        assertNull(book.getAddressInfoByAddress(wallet, ChainType.EVM, "0xfriend"))

        val kv = DBService.kvDao
        // The approval is stored under one key and site; the same site under a different key does
        // not count as approved.
        kv.insert(KeyValue("deep_browser_approved_address1", "https://dapp.example", 1))
        assertTrue(kv.isWebsiteApproved("deep_browser_approved_address1", "https://dapp.example"))
        assertFalse(kv.isWebsiteApproved("deep_browser_approved_address56", "https://dapp.example"))
        // After `cleanAll` the earlier approval is gone as well.
        kv.cleanAll()
        assertFalse(kv.isWebsiteApproved("deep_browser_approved_address1", "https://dapp.example"))
    }
}
