/*
 * Runs the address-info DAO against an in-memory Room database under Robolectric. It checks that
 * the paging source keeps only one owner's rows on one chain type, orders them by update value
 * with the highest first, and drops deleted rows.
 */
package com.zendetor.api

import androidx.paging.PagingSource
import androidx.room.Room
import com.zendetor.api.infrastructure.db.PNDatabase
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.base.model.ChainType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The address book screen's list: one wallet's saved addresses on one chain type, the one changed last first. */
@RunWith(RobolectricTestRunner::class)
class AddressBookQueryTest {
    /**
     * allowMainThreadQueries lets the DAO calls run on the test thread inside runBlocking. The
     * database is closed after the test.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PNDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * The updated argument is the value the expected order below follows.
     */
    private fun entry(owner: String, chain: ChainType, address: String, updated: Long) =
        AddressInfo(owner, chain, address, "name of $address", 1L, updated, 0L)

    @Test
    fun listsTheWalletsEntriesOnTheChainLatestChangeFirst() = runBlocking {
        val dao = db.addressInfoDao()
        dao.insert(entry("0xme", ChainType.EVM, "0xa", 10L))
        dao.insert(entry("0xme", ChainType.EVM, "0xb", 30L))
        dao.insert(entry("0xme", ChainType.EVM, "0xc", 20L))
        // Both this Solana row and the 0xother row must be left out of 0xme's EVM list.
        dao.insert(entry("0xme", ChainType.Solana, "So1", 40L))
        dao.insert(entry("0xother", ChainType.EVM, "0xd", 50L))

        // A refresh with a load size of 1000 fetches every row in one page. Update values 30, 20
        // and 10 give the order 0xb, 0xc, 0xa.
        val page = dao.getAddressInfoPagingSource("0xme", ChainType.EVM)
            .load(PagingSource.LoadParams.Refresh(null, 1000, false)) as PagingSource.LoadResult.Page

        assertEquals(listOf("0xb", "0xc", "0xa"), page.data.map { it.address })

        // A deleted entry leaves the list.
        dao.deleteAddressInfoByAddress("0xme", ChainType.EVM, "0xc")
        val after = dao.getAddressInfoPagingSource("0xme", ChainType.EVM)
            .load(PagingSource.LoadParams.Refresh(null, 1000, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("0xb", "0xa"), after.data.map { it.address })
    }
}
