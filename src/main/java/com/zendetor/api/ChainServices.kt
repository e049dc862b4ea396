package com.zendetor.api

import com.zendetor.api.service.EvmService
import com.zendetor.api.service.SolanaService
import com.zendetor.base.ParticleNetwork

/** The EVM chain service of the wallet. */
val ParticleNetwork.evm: EvmService
    @JvmName("evmService") get() = EvmService

/** The Solana chain service of the wallet. */
val ParticleNetwork.solana: SolanaService
    @JvmName("solanaService") get() = SolanaService

fun ParticleNetwork.getEvm(): EvmService = EvmService

fun ParticleNetwork.getSolana(): SolanaService = SolanaService

/** The form some callers use, [ParticleNetwork] handed in. */
@JvmName("evmOf")
fun getEvm(network: ParticleNetwork): EvmService = network.getEvm()

@JvmName("solanaOf")
fun getSolana(network: ParticleNetwork): SolanaService = network.getSolana()
