package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.QueryEvmType

/**
 * The current EVM chain's block explorer page of a transaction or an address, for example
 * "<explorer>/tx/<hash>".
 */
fun buildExplorerUrl(type: QueryEvmType, value: String): String =
    ParticleNetwork.getChainInfo().blockExplorerUrl + "/" + type.value + "/" + value
