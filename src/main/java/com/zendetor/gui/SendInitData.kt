/*
 * Carries a rate, a gas limit and an EVM gas result together.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult

data class SendInitData(
    val rate: Double,
    val gasLimit: Int,
    val evmGasResult: EvmGasResult
)
