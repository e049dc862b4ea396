package com.zendetor.api.service

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.api.infrastructure.net.ChainRpcClient
import com.zendetor.api.infrastructure.net.data.resp.ApprovedInfo
import com.zendetor.api.infrastructure.net.data.resp.BridgeApproveResult
import com.zendetor.api.infrastructure.net.data.resp.BridgeGetQuoteResp
import com.zendetor.api.infrastructure.net.data.resp.BridgeSupportedToken
import com.zendetor.api.infrastructure.net.data.resp.CustomTokenResult
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.api.infrastructure.net.data.resp.ParticleGetSwapResp
import com.zendetor.api.infrastructure.net.data.resp.QuoteInfoEVM
import com.zendetor.api.infrastructure.net.data.resp.RateResult
import com.zendetor.api.infrastructure.net.data.resp.RpcOutput
import com.zendetor.base.ParticleNetwork
import java.lang.reflect.Type
import java.math.BigInteger
import network.particle.chains.ChainInfo
import okhttp3.ResponseBody
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.DynamicBytes
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.utils.Numeric

/**
 * The wallet's EVM chain service: node calls, balances, prices, tokens and transactions of the
 * current chain (or the one given), swaps, bridges and name lookups. Lists it fetches for the
 * wallet's screens are kept in the database, where the screens read them.
 */
object EvmService {
    private val client = ChainRpcClient("/chain/evm")

    private inline fun <reified T> type(): Type = object : TypeToken<T>() {}.type

    /** Sends a plain node request and hands back the node's whole answer. */
    suspend fun rpc(method: String, params: List<Any?>): ResponseBody = client.call(method, params)

    suspend fun suggestedGasFees(): RpcOutput<EvmGasResult> = client.output("particle_suggestedGasFees", emptyList(), type<EvmGasResult>())

    /** The native balance in wei, as the node's hex quantity. */
    suspend fun ethGetBalance(address: String): String = client.result("eth_getBalance", listOf(address, "latest"), type<String>())

    /** The native balance in wei. */
    suspend fun getBalance(address: String): BigInteger = Numeric.toBigInt(ethGetBalance(address))

    suspend fun getPrice(
        tokenAddresses: List<String>,
        fiat: List<String>,
        evmChain: ChainInfo? = null,
    ): RpcOutput<List<RateResult>> =
        client.output("particle_getPrice", listOf(tokenAddresses, fiat), type<List<RateResult>>(), chainIdOf(evmChain))

    /** Fetches the chain's known tokens and keeps them as token records. */
    suspend fun getTokenList(chainInfo: ChainInfo) {
        val tokens: List<CustomTokenResult> = client.result("particle_getTokenList", emptyList(), type<List<CustomTokenResult>>(), chainInfo.id)
        DBService.splTokenDao.insertAll(tokens.map { it.toSplToken(chainInfo.name, chainInfo.id) })
    }

    /**
     * Fetches the wallet's native balance and its balances of its tokens and of [tokenAddresses],
     * and keeps them with the token records.
     */
    suspend fun getTokensAndNFTsWithTokenAddress(address: String, tokenAddresses: List<String>, chainInfo: ChainInfo?) {
        val chain = chainInfo ?: ParticleNetwork.getChainInfo()
        val chainName = chain.name
        val answer: JsonObject =
            client.result("particle_getTokensAndNFTs", listOf(address, tokenAddresses), type<JsonObject>(), chain.id)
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
        client.output("particle_getTokensByTokenAddresses", listOf(address, tokenAddresses), type<List<CustomTokenResult>>())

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

    /** Fetches the wallet's transactions on the current chain and keeps them. */
    suspend fun getTransactionsByAddress(address: String): List<TransInfoEvm> {
        val list: List<TransInfoEvm> = client.result("particle_getTransactionsByAddress", listOf(address), type<List<TransInfoEvm>>())
        DBService.evmTransDao.insertAll(list)
        return list
    }

    /** The wallet's transactions on the current chain as last kept. */
    suspend fun getTransactionsByAddressFromDB(address: String): List<TransInfoEvm> =
        DBService.getEvmTransDao().getAllEvmTrans(address, ParticleNetwork.chainName, ParticleNetwork.chainId)

    /** Whether the transaction [txHash] is in a block and succeeded. */
    suspend fun checkTransactionConfirmed(txHash: String): Boolean {
        val receipt: JsonObject? = client.result("eth_getTransactionReceipt", listOf(txHash), type<JsonObject>())
        return receipt?.get("status")?.asString == "0x1"
    }

    /** The call data of an ERC-20 transfer(to, amount). */
    fun erc20Transfer(contractAddress: String, to: String, amount: BigInteger): String =
        FunctionEncoder.encode(Function("transfer", listOf(Address(to), Uint256(amount)), emptyList()))

    /** The call data of an ERC-721 safeTransferFrom(from, to, tokenId). */
    fun erc721SafeTransferFrom(contractAddress: String, from: String, to: String, tokenId: String): String =
        FunctionEncoder.encode(
            Function("safeTransferFrom", listOf(Address(from), Address(to), Uint256(BigInteger(tokenId))), emptyList())
        )

    /** The call data of an ERC-1155 safeTransferFrom(from, to, id, amount, data). */
    fun erc1155SafeTransferFrom(
        contractAddress: String,
        from: String,
        to: String,
        tokenId: String,
        amount: BigInteger,
        data: String,
    ): String =
        FunctionEncoder.encode(
            Function(
                "safeTransferFrom",
                listOf(Address(from), Address(to), Uint256(BigInteger(tokenId)), Uint256(amount), DynamicBytes(Numeric.hexStringToByteArray(data))),
                emptyList(),
            )
        )

    suspend fun getQuote(
        address: String,
        fromTokenAddress: String,
        toTokenAddress: String,
        amount: BigInteger,
        providers: String?,
    ): RpcOutput<List<QuoteInfoEVM>> =
        client.output("particle_swap_getQuote", listOf(address, fromTokenAddress, toTokenAddress, amount.toString(), providers), type<List<QuoteInfoEVM>>())

    suspend fun swapCheckApprove(address: String, tokenAddress: String, amount: BigInteger, spender: String): ApprovedInfo =
        client.result("particle_swap_checkApprove", listOf(address, tokenAddress, amount.toString(), spender), type<ApprovedInfo>())

    suspend fun particleSwapGetSwap(
        address: String,
        fromTokenAddress: String,
        toTokenAddress: String,
        amount: BigInteger,
        slippage: Float,
        provider: String,
    ): ParticleGetSwapResp =
        client.result("particle_swap_getSwap", listOf(address, fromTokenAddress, toTokenAddress, amount.toString(), slippage, provider), type<ParticleGetSwapResp>())

    suspend fun particleSwapCreateOrder(address: String, payTokenAddress: String, receiveTokenAddress: String, payAmount: BigInteger?): RpcOutput<JsonObject> =
        client.output("particle_swap_createOrder", listOf(address, payTokenAddress, receiveTokenAddress, payAmount?.toString()), type<JsonObject>())

    suspend fun particleSwapSubmitOrder(address: String, orderInfo: JsonObject): RpcOutput<JsonObject> =
        client.output("particle_swap_submitOrder", listOf(address, orderInfo), type<JsonObject>())

    /** The tokens the bridge carries from the chain [chainId]. */
    suspend fun particleBridgeGetTokens(chainId: Long): List<BridgeSupportedToken> =
        client.result("particle_bridge_getTokens", emptyList(), type<List<BridgeSupportedToken>>(), chainId)

    suspend fun particleBridgeCheckApprove(address: String, chainId: Long, tokenAddress: String, amount: BigInteger): RpcOutput<BridgeApproveResult> =
        client.output("particle_bridge_checkApprove", listOf(address, tokenAddress, amount.toString()), type<BridgeApproveResult>(), chainId)

    suspend fun particleBridgeGetQuote(
        address: String,
        fromChainId: Long,
        fromTokenAddress: String,
        toChainId: Long,
        toTokenAddress: String,
        amount: BigInteger,
        slippage: Float,
    ): RpcOutput<BridgeGetQuoteResp> =
        client.output(
            "particle_bridge_getQuote",
            listOf(address, fromTokenAddress, toChainId, toTokenAddress, amount.toString(), slippage),
            type<BridgeGetQuoteResp>(),
            fromChainId,
        )

    /** Asks the bridge how its transfer [txHash] from the chain [chainId] stands. */
    suspend fun particleBridgeStatus(txHash: String, chainId: Long): RpcOutput<JsonObject> =
        client.output("particle_bridge_status", listOf(txHash), type<JsonObject>(), chainId)

    /** The names registered for [address]. */
    suspend fun particleDidGetDID(address: String, chainId: Long): RpcOutput<List<String>> =
        client.output("particle_did_getDID", listOf(address), type<List<String>>(), chainId)

    /** The address a name stands for, or null when none. */
    suspend fun particleDidGetAddress(name: String, chainId: Long): RpcOutput<String> =
        client.output("particle_did_getAddress", listOf(name), type<String>(), chainId)

    private val gson = com.google.gson.Gson()

    private fun chainIdOf(chain: ChainInfo?): Long = chain?.id ?: ParticleNetwork.getChainId()
}

/** The NFTs an answer of getTokensAndNFTs lists, as the NFT records of the chain keep them. */
internal fun JsonObject.nfts(chainName: String, chainId: Long): List<NftInfo> =
    com.google.gson.Gson().fromJson<List<NftInfo>>(get("nfts") ?: com.google.gson.JsonArray(), object : TypeToken<List<NftInfo>>() {}.type)
        .map { it.copy(chainName = chainName, chainId = chainId) }

/** The token's description as the token records keep it; [source] 1 marks a token the user added. */
internal fun CustomTokenResult.toSplToken(chainName: String, chainId: Long, source: Int = 0): SplToken =
    SplToken(chainName, chainId, address, symbol, decimals, name, image, source)
