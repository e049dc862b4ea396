/*
 * Checks the EVM chain services against a server that `startServer` brings up before each test and
 * `stop` shuts down afterwards. Each of the first two tests seeds rows into the server's store
 * tables, runs a `ParticleNetwork.evm` sync or `RatesLogic` call, and then reads what the
 * `DBService` DAOs hold or what the call returned. `start` sets the chain to Ethereum before any
 * test body runs, and the DAO lookups depend on that with chain name "Ethereum" and id 1. The
 * third test uses no server data and only decodes the call data that `erc20Transfer` builds.
 */
package com.zendetor.api

import com.google.gson.JsonObject
import com.prinoren.app.startServer
import com.zendetor.api.logic.RatesLogic
import com.zendetor.api.service.DBService
import com.zendetor.base.CurrencyEnum
import com.zendetor.base.ParticleNetwork
import java.math.BigInteger
import kotlinx.coroutines.runBlocking
import network.particle.chains.ChainInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The wallet's chain services against the stand-in server: what they fetch, keep and send. */
@RunWith(RobolectricTestRunner::class)
class ChainServicesTest {
    /**
     * Assigned fresh in `start` before every test and stopped in `stop`, so no store rows carry
     * over between tests.
     */
    private lateinit var server: StandInServer
    private val wallet = "0x1111111111111111111111111111111111111111"
    private val usdt = "0xdac17f958d2ee523a2206206994597c13d831ec7"

    /**
     * Numbers keep their numeric JSON type and every other value is stored as its `toString()`;
     * wei amounts are passed as strings, such as "1500000000000000000", so they go in as exact
     * text.
     */
    private fun row(vararg pairs: Pair<String, Any>) = JsonObject().apply {
        pairs.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) }
    }

    @Before
    fun start() {
        server = startServer()
        // Fixes the chain so that the rows seeded with chainId 1 and the lookups under "Ethereum"
        // and 1 refer to the same chain.
        ParticleNetwork.setChainInfo(ChainInfo.Ethereum)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `the wallet's balances and prices come from the chain service and its tokens are kept`() = runBlocking {
        server.store.table("chain_balances").add(row("chainId" to 1, "address" to wallet, "token" to "native", "amount" to "1500000000000000000"))
        server.store.table("chain_balances").add(row("chainId" to 1, "address" to wallet, "token" to usdt, "amount" to "2500000"))
        server.store.table("chain_tokens").add(row("chainId" to 1, "address" to usdt, "symbol" to "USDT", "name" to "Tether", "decimals" to 6, "image" to ""))
        server.store.table("chain_prices").add(row("chainId" to 1, "address" to usdt, "currency" to "usd", "price" to 0.99))

        // Reads the native balance straight from the service: 1.5 ether, written as
        // 1500000000000000000 wei.
        assertEquals(BigInteger("1500000000000000000"), ParticleNetwork.evm.getBalance(wallet))
        // One sync stores both balances as wallet tokens, and the native coin is kept under the
        // address "native", as the next two lookups show.
        ParticleNetwork.evm.getTokensAndNFTsWithTokenAddress(wallet, emptyList(), ChainInfo.Ethereum)
        assertEquals(BigInteger("2500000"), DBService.tokenInfoDao.getWalletTokenByAddress(wallet, "Ethereum", 1, usdt)!!.amount)
        assertEquals(BigInteger("1500000000000000000"), DBService.tokenInfoDao.getWalletTokenByAddress(wallet, "Ethereum", 1, "native")!!.amount)
        ParticleNetwork.setFiatCoin(CurrencyEnum.USD)
        // The fiat coin is set before `getRate` so that the "usd" price row is the one answered;
        // `single()` at both levels requires exactly one token and exactly one currency.
        assertEquals(0.99, RatesLogic.getRate(listOf(usdt)).single().currencies.single().price, 0.0)
    }

    @Test
    fun `an NFT sent away leaves the wallet's NFTs at the next sync`() = runBlocking {
        server.store.table("chain_nfts").add(row("chainId" to 1, "owner" to wallet, "mint" to usdt, "tokenId" to "7", "nftName" to "Fox", "image" to "", "isScam" to 0))
        ParticleNetwork.evm.getTokensAndNFTsWithTokenAddress(wallet, emptyList(), ChainInfo.Ethereum)
        assertEquals("7", DBService.nftInfoDao.getAllNfts("Ethereum", 1).single().tokenId)
        // Moving the NFT to another owner in the store means the second sync has to remove the row
        // the first sync saved, not just add new ones.
        server.store.table("chain_nfts").single().addProperty("owner", "0x2222222222222222222222222222222222222222")
        ParticleNetwork.evm.getTokensAndNFTsWithTokenAddress(wallet, emptyList(), ChainInfo.Ethereum)
        assertEquals(0, DBService.nftInfoDao.getAllNfts("Ethereum", 1).size)
    }

    @Test
    fun `an ERC-20 transfer's call data names the receiver and the amount`() {
        val receiver = "0x2222222222222222222222222222222222222222"
        val data = ParticleNetwork.evm.erc20Transfer(usdt, receiver, BigInteger("2500000"))
        // The call data is a four-byte selector followed by 32-byte words, each written as 64 hex
        // characters.
        assertTrue(data.startsWith("0xa9059cbb"))
        val args = data.removePrefix("0xa9059cbb")
        // The first word is the address left-padded with zeros: 64 hex characters minus the
        // address's 40 leaves 24, so characters 24 to 64 hold the address.
        assertEquals(receiver.removePrefix("0x"), args.substring(24, 64))
        // The second word, read in base 16, is the amount: 2500000 is 0x2625a0, zero-padded to 64
        // characters.
        assertEquals(BigInteger("2500000"), BigInteger(args.substring(64), 16))
    }
}
