package com.zendetor.api.service

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.net.ChainRpcClient
import com.zendetor.api.infrastructure.net.data.SerializeSOLTransReq
import com.zendetor.api.infrastructure.net.data.SerializeTokenTransReq
import com.zendetor.api.infrastructure.net.data.TransOptBody
import com.zendetor.api.infrastructure.net.data.resp.CustomTokenResult
import com.zendetor.api.infrastructure.net.data.resp.RateResult
import com.zendetor.api.infrastructure.net.data.resp.RpcOutput
import com.zendetor.api.infrastructure.net.data.resp.SerializeTransResult
import com.zendetor.api.infrastructure.net.data.resp.SerializedTransaction
import com.zendetor.api.infrastructure.net.data.resp.SolanaBalance
import com.zendetor.base.ParticleNetwork
import java.lang.reflect.Type
import java.math.BigInteger
import network.particle.chains.ChainInfo

/**
 * The wallet's Solana chain service: balances, prices, tokens and transactions of the current
 * Solana chain, transfers it builds for signing, sending, and swap routes. Lists it fetches for
 * the wallet's screens are kept in the database, where the screens read them.
 */
object SolanaService {
    private val client = ChainRpcClient("/chain/solana")
    private val gson = Gson()

    private inline fun <reified T> type(): Type = object : TypeToken<T>() {}.type

    suspend fun getBalance(address: String): SolanaBalance = client.result("getBalance", listOf(address), type<SolanaBalance>())

    suspend fun getPrice(tokenAddresses: List<String>, fiat: List<String>): RpcOutput<List<RateResult>> =
        client.output("enhancedGetPrice", listOf(tokenAddresses, fiat), type<List<RateResult>>())

    /** Fetches the chain's known tokens and keeps them as token records. */
    suspend fun getTokenList(chainInfo: ChainInfo) {
        val tokens: List<CustomTokenResult> = client.result("enhancedGetTokenList", emptyList(), type<List<CustomTokenResult>>(), chainInfo.id)
        DBService.splTokenDao.insertAll(tokens.map { it.toSplToken(chainInfo.name, chainInfo.id) })
    }

    /** Fetches the wallet's SOL balance and token balances and keeps them with the token records. */
    suspend fun getTokensAndNFTs(address: String) {
        val chain = ParticleNetwork.getChainInfo()
        val chainName = chain.name
        val answer: JsonObject = client.result("enhancedGetTokensAndNFTs", listOf(address), type<JsonObject>())
        val now = System.currentTimeMillis()
        val decimals = chain.nativeCurrency.decimals
        DBService.tokenInfoDao.insert(
            TokenInfo(address, chainName, chain.id, "native", chain.nativeCurrency.symbol,
                BigInteger(answer.get("native").asString), decimals, 1, now, BigInteger.TEN.pow(decimals))
        )
        val tokens: List<CustomTokenResult> = gson.fromJson(answer.get("tokens"), type<List<CustomTokenResult>>())
        DBService.splTokenDao.insertAll(tokens.map { it.toSplToken(chainName, chain.id) })
        tokens.forEach {
            // a token the wallet keeps keeps the state the user gave it (hidden, removed); a new one is shown
            val state = DBService.tokenInfoDao.getWalletTokenByAddress(address, chainName, chain.id, it.address)?.displayState ?: 1
            DBService.tokenInfoDao.insert(
                TokenInfo(address, chainName, chain.id, it.address, it.symbol, BigInteger(it.amount),
                    it.decimals, state, now, BigInteger.TEN.pow(it.decimals))
            )
        }
        // the chain's NFTs are those held now: one sent away leaves the list
        DBService.nftInfoDao.deleteAll(chainName, chain.id)
        DBService.nftInfoDao.insertAll(answer.nfts(chainName, chain.id))
    }

    suspend fun getTokensByTokenAddresses(address: String, tokenAddresses: List<String>): RpcOutput<List<CustomTokenResult>> =
        client.output("enhancedGetTokensByTokenAddresses", listOf(address, tokenAddresses), type<List<CustomTokenResult>>())

    /** Adds tokens the user named to the wallet's token records of the current chain. */
    suspend fun addCustomTokens(address: String, tokenAddresses: List<String>) {
        val tokens = getTokensByTokenAddresses(address, tokenAddresses).result ?: return
        val chainName = ParticleNetwork.getChainName()
        val chainId = ParticleNetwork.getChainId()
        DBService.splTokenDao.insertAll(tokens.map { it.toSplToken(chainName, chainId, source = 1) })
        tokens.forEach {
            DBService.tokenInfoDao.insert(
                TokenInfo(address, chainName, chainId, it.address, it.symbol, BigInteger(it.amount),
                    it.decimals, 1, System.currentTimeMillis(), BigInteger.TEN.pow(it.decimals))
            )
        }
    }

    /** Fetches one page of the wallet's transactions and keeps them. */
    suspend fun getTransactionsByAddress(address: String, body: TransOptBody): List<TransInfo> {
        val list: List<TransInfo> = client.result("enhancedGetTransactionsByAddress", listOf(address, body), type<List<TransInfo>>())
        DBService.transDao.insertAll(list)
        return list
    }

    /** Fetches one page of the wallet's transactions of the token [mint] and keeps them. */
    suspend fun getTokenTransactionsByAddress(address: String, mint: String, body: TransOptBody): List<TransInfo> {
        val list: List<TransInfo> =
            client.result("enhancedGetTokenTransactionsByAddress", listOf(address, mint, body), type<List<TransInfo>>())
        DBService.transDao.insertAll(list)
        return list
    }

    suspend fun serializeTransaction(req: SerializeSOLTransReq): RpcOutput<SerializeTransResult> =
        client.output("enhancedSerializeTransaction", listOf("transfer-sol", req), type<SerializeTransResult>())

    suspend fun serializeTransaction(req: SerializeTokenTransReq): RpcOutput<SerializeTransResult> =
        client.output("enhancedSerializeTransaction", listOf("transfer-token", req), type<SerializeTransResult>())

    /** Sends a signed, serialized transaction; answers its signature. */
    suspend fun sendTransaction(transaction: String): String =
        client.result("sendTransaction", listOf(transaction), type<String>())

    /** Whether the transaction [signature] is confirmed and succeeded. */
    suspend fun checkTransactionConfirmed(signature: String): Boolean {
        val status: JsonObject? = client.result("getSignatureStatus", listOf(signature), type<JsonObject>())
        return status != null && status.get("err")?.isJsonNull != false &&
            status.get("confirmationStatus")?.asString in setOf("confirmed", "finalized")
    }

    /** Swap routes from [inputMint] to [outputMint] for [amount] base units, best first. */
    suspend fun getQuoteJSONList(address: String, inputMint: String, outputMint: String, amount: BigInteger): RpcOutput<List<JsonObject>> =
        client.output("enhancedSwapQuote", listOf(address, inputMint, outputMint, amount.toString()), type<List<JsonObject>>())

    /** The transactions that carry out the swap [route], for signing. */
    suspend fun swapGetTransactions(address: String, route: JsonObject): List<SerializedTransaction> =
        client.result("enhancedSwapTransactions", listOf(address, route), type<List<SerializedTransaction>>())
}
