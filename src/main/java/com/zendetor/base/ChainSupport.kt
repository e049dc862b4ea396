package com.zendetor.base

import network.particle.chains.ChainInfo

/*
 * What the wallet offers on each chain. Swap, bridge, buy, DID and ERC-4337 are answered by outside
 * services; these lists say on which chains the wallet screens offer them.
 * Each check can be written as check(chain), chain.check() or chain.check.
 */

private val SWAP_CHAIN_IDS = setOf(1L, 56L, 137L, 43114L, 42161L, 10L, 8453L, 250L, 101L)
private val BRIDGE_CHAIN_IDS = setOf(1L, 56L, 137L, 43114L, 42161L, 10L, 8453L)
private val BUY_CHAIN_IDS = setOf(1L, 56L, 137L, 43114L, 42161L, 10L, 8453L, 101L, 728126428L)
private val DID_CHAIN_IDS = setOf(1L, 56L, 101L)
private val ERC4337_CHAIN_IDS = setOf(1L, 56L, 137L, 43114L, 42161L, 10L, 8453L)

/** The all-zero and 0xeeee… addresses stand for an EVM chain's native coin. */
fun String.isEvmNativeAddress(): Boolean =
    equals("0x0000000000000000000000000000000000000000", true) ||
        equals("0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", true)

@JvmName("isEvmNativeAddressOf")
fun isEvmNativeAddress(address: String): Boolean = address.isEvmNativeAddress()

fun ChainInfo.isSupportedSwap(): Boolean = isMainnet() && id in SWAP_CHAIN_IDS

@JvmName("isSupportedSwapOf")
fun isSupportedSwap(chainInfo: ChainInfo): Boolean = chainInfo.isSupportedSwap()

@get:JvmName("isSupportedSwapValue")
val ChainInfo.isSupportedSwap: Boolean get() = isSupportedSwap()

/** Chains whose swap is a dApp page, given by [getDAppSwapUrl]. */
fun ChainInfo.isSupportedDAppSwap(): Boolean = getDAppSwapUrl() != null

@JvmName("isSupportedDAppSwapOf")
fun isSupportedDAppSwap(chainInfo: ChainInfo): Boolean = chainInfo.isSupportedDAppSwap()

@get:JvmName("isSupportedDAppSwapValue")
val ChainInfo.isSupportedDAppSwap: Boolean get() = isSupportedDAppSwap()

/** The swap page of chains without an in-app swap; none has one yet. */
fun ChainInfo.getDAppSwapUrl(): String? = null

@get:JvmName("dAppSwapUrlValue")
val ChainInfo.dAppSwapUrl: String? get() = getDAppSwapUrl()

fun ChainInfo.isSupportedBuy(): Boolean = isMainnet() && id in BUY_CHAIN_IDS

@JvmName("isSupportedBuyOf")
fun isSupportedBuy(chainInfo: ChainInfo): Boolean = chainInfo.isSupportedBuy()

@get:JvmName("isSupportedBuyValue")
val ChainInfo.isSupportedBuy: Boolean get() = isSupportedBuy()

fun ChainInfo.isSupportedBridge(): Boolean = isEvmChain() && id in BRIDGE_CHAIN_IDS

@JvmName("isSupportedBridgeOf")
fun isSupportedBridge(chainInfo: ChainInfo): Boolean = chainInfo.isSupportedBridge()

@get:JvmName("isSupportedBridgeValue")
val ChainInfo.isSupportedBridge: Boolean get() = isSupportedBridge()

fun ChainInfo.isSupportedDID(): Boolean = id in DID_CHAIN_IDS

@JvmName("isSupportedDIDOf")
fun isSupportedDID(chainInfo: ChainInfo): Boolean = chainInfo.isSupportedDID()

@get:JvmName("isSupportedDIDValue")
val ChainInfo.isSupportedDID: Boolean get() = isSupportedDID()

fun ChainInfo.isSupportedERC4337(): Boolean = isEvmChain() && id in ERC4337_CHAIN_IDS

@JvmName("isSupportedERC4337Of")
fun isSupportedERC4337(chainInfo: ChainInfo): Boolean = chainInfo.isSupportedERC4337()

@get:JvmName("isSupportedERC4337Value")
val ChainInfo.isSupportedERC4337: Boolean get() = isSupportedERC4337()

@JvmName("isTronOf")
fun isTron(chainInfo: ChainInfo): Boolean = chainInfo.isTron()
